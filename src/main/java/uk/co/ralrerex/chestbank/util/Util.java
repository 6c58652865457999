/*
 * Empty utility class with no members.
 */
package uk.co.ralrerex.chestbank.util;

public class Util {
}
