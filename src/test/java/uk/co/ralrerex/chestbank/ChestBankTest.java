package uk.co.ralrerex.chestbank;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.Configuration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;
import uk.co.ralrerex.chestbank.util.config.DataConfig;

class ChestBankTest {
    /**
     * Alex's name-derived id with an item suffix; the join test appends a slot number to it.
     */
    private static final String ALEX = "36532b5e-c442-3dbb-a24c-c7e55d0f979a.item";
    private static final String BANK = "block 1 64 1 CHEST\njoin Steve\nop Steve\nlook Steve 1 64 1\nSteve /chestbank setbank\njoin Alex\n";
    private static final String OPEN = BANK + "perm Alex chestbank.use\nclick Alex 1 64 1\n";

    @TempDir
    Path folder;

    // What the stand-in server, started on the folder, prints for the lines
    private String run(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Input is swapped before main starts because the server reads console lines from
        // System.in until they run out.
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(printed));
        // Every call starts a fresh server on the same folder, so files written by an earlier call
        // in the same test are read again; saveBank and immunity rely on that.
        StandInServer.main(new String[] {folder.toString()});
        System.setOut(out);
        return printed.toString();
    }

    private static Configuration data() {
        return DataConfig.getInstance().getConfig();
    }

    @Test
    void setBank() throws Exception {
        // With stone under Steve's gaze, setbank is refused. Bare /chestbank gets the
        // invalid-arguments reply, the console is told it must be a player, and no chest key is
        // saved.
        String out = run(BANK.replace("CHEST", "STONE") + "Steve /chestbank\nconsole /chestbank setbank\n");
        assertTrue(out.contains("not a chest") && out.contains("Invalid arguments") && out.contains("be a player") && !data().contains("chest"));
        run(BANK);
        // The bank is saved with the world's name and its coordinates as numbers, so y 64 reads
        // back as 64.0.
        assertEquals("world 64.0", data().getString("chest.world") + " " + data().getDouble("chest.y"));
    }

    @Test
    void removeBank() throws Exception {
        // After removebank, clicking the old spot opens nothing and chest.x is gone.
        assertFalse(run(BANK + "Steve /chestbank removebank\nclick Steve 1 64 1\n").contains("opened") || data().contains("chest.x"));
    }

    @Test
    void join() throws Exception {
        run("join Alex\n");
        // Joining creates Alex's keys, one ending in 26 but none in 27.
        assertTrue(data().contains(ALEX + 26) && !data().contains(ALEX + 27));
    }

    @Test
    void openBank() throws Exception {
        // The no-permission reply and its cancelled click come first, then a single Bank opening
        // with no items listed, then one cancelled click.
        assertTrue(run(BANK + "click Alex 1 64 1\nperm Alex chestbank.use\nclick Alex 1 64 1\nblock 5 64 5 CHEST\nclick Alex 5 64 5\n")
                .endsWith("permission!\nAlex's click was cancelled\nAlex opened Bank:\nAlex's click was cancelled\n"));
    }

    @Test
    void saveBank() throws Exception {
        // put fills slot 4 of the open bank and close fires the close listener; the second run on
        // the same folder shows the item, so closing must have saved it.
        run(OPEN + "put Alex 4 GOLD_INGOT 12\nclose Alex\n");
        assertTrue(run(OPEN).contains("Alex opened Bank: 4=GOLD_INGOT x12"));
    }

    @Test
    void immunity() throws Exception {
        // While the bank is open, damage is cancelled; closing prints a line with Saved, and
        // damage then lands.
        assertTrue(run(OPEN + "damage Alex\nclose Alex\ndamage Alex\n").matches("(?s).*damage was cancelled\n.*Saved.*\nAlex took damage\n"));
        // saveDefaultConfig leaves an existing file alone, so this overwrite is what the next run
        // reads.
        Files.writeString(folder.resolve("plugins/ChestBank/config.yml"), "PlayerImmuneInBank: false");
        assertTrue(run(OPEN + "damage Alex\n").endsWith("took damage\n"));
    }

    @Test
    void explosion() throws Exception {
        // With no blocks placed, the explosion reaches nothing and the plugin prints nothing, even
        // with no bank set.
        assertEquals("", run("explode 1 65 1\n"));
        // The 3x3x3 cube around 1 65 1 spans y 64 to 66, taking in both the bank chest at 1 64 1
        // and the stone at 2 64 1; only the stone may go.
        String out = run(BANK + "block 2 64 1 STONE\nexplode 1 65 1\n");
        assertTrue(out.contains("destroyed STONE at 2 64 1") && !out.contains("destroyed CHEST"));
    }
}
