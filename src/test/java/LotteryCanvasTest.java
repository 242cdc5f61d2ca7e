import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Each feature of the MIDlet through MainMIDlet.setUpCanvas and the real LotteryCanvas
 * state machine, with keys fed to keyPressed and keyReleased and frames run by its own thread.
 */
public class LotteryCanvasTest {
    static final String DRAWS = draws(12);

    /** A draw-result document of n draws, 2010001 up, in the form the server sends. */
    static String draws(int n) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ssq>\n");
        for (int i = 0; i < n; i++) {
            xml.append("  <data id=\"").append(2010001 + i).append('"');
            for (int r = 1; r <= 6; r++) {
                xml.append(" r").append(r).append("=\"").append(1 + (i * 5 + r * 5) % 33).append('"');
            }
            xml.append(" b1=\"").append(1 + i % 16).append("\"/>\n");
        }
        return xml.append("</ssq>\n").toString();
    }

    @After
    public void endMIDlets() throws Exception {
        Phone.closeAll();
    }

    static Phone atMenu(boolean helpSeen) throws Exception {
        Phone phone = new Phone().behindProtection();
        phone.awaitState(1, 5000);
        phone.frames(3);
        Phone.set(phone.canvas, "helpSeen", helpSeen);
        return phone;
    }

    static Phone menuEntry(Phone phone, int entry) throws Exception {
        phone.press(Phone.DOWN, entry);
        assertEquals(entry, phone.number("selection"));
        return phone.press(Phone.FIRE);
    }

    static void assertDistinct(byte[] values, int from, int count, int min, int max) {
        Set<Byte> seen = new HashSet<>();
        for (int i = from; i < from + count; i++) {
            assertTrue("value " + values[i] + " out of " + min + ".." + max, values[i] >= min && values[i] <= max);
            assertTrue("value " + values[i] + " repeated", seen.add(values[i]));
        }
    }

    @Test
    public void startEndsAtTheProtectionCheckWithoutTheBlob() throws Exception {
        Phone phone = new Phone();
        try {
            MIDletBridge.getMIDletAccess(phone.midlet).startApp();
        } catch (NullPointerException destroyed) {
            // MicroEmulator refuses the splash's setCurrent once the MIDlet has ended
        }
        assertNull("the MIDlet has ended", MIDletBridge.getMIDletContext(phone.midlet));
        assertEquals(0, Phone.get(phone.type("LotteryCanvas"), "runLevel"));
        assertNull(Phone.get(phone.type("MainMIDlet"), "canvas"));
    }

    @Test
    public void menuMovesOverEightEntriesTogglesMusicAndExits() throws Exception {
        Phone phone = atMenu(true);
        phone.press(Phone.UP);
        assertEquals(7, phone.number("selection"));
        phone.press(Phone.RIGHT);
        assertEquals(0, phone.number("selection"));
        Class midiPlayer = phone.type("MidiPlayer");
        menuEntry(phone, 4);
        assertEquals(false, Phone.get(midiPlayer, "enabled"));
        phone.press(Phone.FIRE);
        assertEquals(true, Phone.get(midiPlayer, "enabled"));
        phone.press(Phone.DOWN, 3);
        assertEquals(7, phone.number("selection"));
        Phone.call(phone.canvas, "keyPressed", Phone.FIRE);
        long end = System.currentTimeMillis() + 5000;
        while (MIDletBridge.getMIDletContext(phone.midlet) != null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertNull("exit ends the MIDlet through quit", MIDletBridge.getMIDletContext(phone.midlet));
    }

    @Test
    public void singlePickShowsSixDistinctRedsAndOneBlueOneByOne() throws Exception {
        Phone phone = menuEntry(atMenu(true), 0);
        phone.awaitState(16, 2000);
        phone.frames(2);
        phone.press(Phone.FIRE);
        assertEquals(1, phone.number("subState"));
        byte[] pick = ((byte[][]) Phone.get(phone.canvas, "picks"))[0];
        assertDistinct(pick, 0, 6, 1, 33);
        assertTrue(pick[6] >= 1 && pick[6] <= 16);
        int shown = phone.number("ballCount");
        assertTrue(shown < 7);
        phone.frames(16);
        assertEquals(7, phone.number("ballCount"));
    }

    @Test
    public void compoundPickCountsItsCostAndKeepsThePurchaseFlag() throws Exception {
        Phone phone = menuEntry(atMenu(true), 0);
        phone.awaitState(16, 2000);
        phone.frames(2);
        phone.press(Phone.DOWN).press(Phone.FIRE);
        assertEquals(2, phone.number("subState"));
        byte[] counts = (byte[]) Phone.get(phone.canvas, "pickCounts");
        phone.press(Phone.LEFT);
        assertEquals("six reds at the least", 6, counts[0]);
        phone.press(Phone.RIGHT, 3).press(Phone.DOWN).press(Phone.RIGHT, 2);
        assertArrayEquals(new byte[] {9, 3}, counts);
        phone.press(Phone.FIRE);
        assertEquals(3, phone.number("subState"));
        byte[][] picks = (byte[][]) Phone.get(phone.canvas, "picks");
        byte[] all = new byte[12];
        for (int i = 0; i < 12; i++) {
            all[i] = picks[i / 6][i % 6];
        }
        assertDistinct(all, 0, 9, 1, 33);
        assertDistinct(all, 9, 3, 51, 66);
        assertEquals(-1, picks[2][0]);
        assertEquals("C(9,6) x 3 notes", 252, phone.number("cost"));
        assertArrayEquals(new int[] {1, 0}, (int[]) Phone.call(phone.type("ScoreStore"), "loadScore"));
    }

    @Test
    public void drawSimulationPlaysAllSequencesAndDrawsSevenBalls() throws Exception {
        Phone phone = atMenu(true);
        Phone.set(phone.type("LotteryCanvas"), "frameDelay", 5);
        menuEntry(phone, 1);
        phone.awaitState(15, 2000);
        phone.awaitState(6, 60000);
        byte[] results = (byte[]) Phone.get(phone.canvas, "results");
        assertDistinct(results, 0, 6, 1, 33);
        assertTrue(results[6] >= 1 && results[6] <= 16);
        assertEquals(10, ((Number) Phone.get(Phone.get(phone.canvas, "ballAnimator"), "currentAnim")).intValue());
        assertArrayEquals(new int[] {0, 1}, (int[]) Phone.call(phone.type("ScoreStore"), "loadScore"));
    }

    /** Menu entry 2, the prompt, then the server's answer handed to HttpLoader.parseResponse. */
    static Phone download(Phone phone, String xml) throws Exception {
        menuEntry(phone, 2);
        phone.awaitState(21, 2000);
        phone.frames(2);
        Class lotteryCanvas = phone.type("LotteryCanvas");
        assertEquals((byte) 1, Phone.get(lotteryCanvas, "netStep"));
        phone.press(Phone.FIRE);
        assertEquals((byte) 2, Phone.get(lotteryCanvas, "netStep"));
        Phone.call(phone.type("HttpLoader"), "parseResponse", (Object) xml.getBytes("UTF-8"));
        assertEquals((byte) 4, Phone.get(lotteryCanvas, "netStep"));
        return phone;
    }

    /** The answer also holds a Frames element, which gives no row. */
    @Test
    public void downloadFillsBallDataSavesTheGridAndOpensTheStatistics() throws Exception {
        Phone phone = download(atMenu(true), DRAWS.replace("<ssq>\n", "<ssq>\n<Frames/>\n"));
        Class ballData = phone.type("BallData");
        String[][] raw = (String[][]) Phone.get(ballData, "rawTable");
        byte[][] numbers = (byte[][]) Phone.get(ballData, "numbers");
        assertEquals(12, numbers.length);
        assertArrayEquals(new String[] {"2010001", "6", "11", "16", "21", "26", "31", "1"}, raw[0]);
        assertArrayEquals(new byte[] {11, 16, 21, 26, 31, 3, 2}, numbers[1]);
        assertNotNull(Phone.get(phone.type("LotteryCanvas"), "listView"));
        byte[] grid = phone.record("cjc");
        assertEquals(8 + 12 * 7 + 1, grid.length);
        assertArrayEquals(new byte[] {0, 0, 0, 12, 0, 0, 0, 7, 6, 11}, java.util.Arrays.copyOf(grid, 10));
        assertEquals(numbers[11][6], grid[8 + 11 * 7 + 6]);
        phone.press(Phone.FIRE);
        phone.awaitState(14, 2000);
    }

    @Test
    public void statisticsViewsPageScrollAndOpenTheirHelp() throws Exception {
        Phone phone = download(atMenu(true), DRAWS).press(Phone.FIRE);
        phone.awaitState(14, 2000);
        phone.frames(2);
        byte[] counts = (byte[]) Phone.get(phone.type("LotteryCanvas"), "pickCounts");
        assertArrayEquals("red, every draw", new byte[] {0, 12}, counts);
        phone.press(Phone.RIGHT);
        assertEquals("blue", 1, counts[0]);
        phone.press(Phone.LEFT).press(Phone.DOWN).press(Phone.LEFT);
        assertArrayEquals(new byte[] {0, 11}, counts);
        phone.press(Phone.RIGHT);
        Class board = phone.type("ResultBoard");
        int[][] views = {{2, 1, 31, 11}, {3, 2, 4, 5}, {4, 3, 5, 11}};
        for (int[] view : views) {
            phone.press(Phone.DOWN, view[0] - phone.number("selection")).press(Phone.FIRE);
            assertEquals(view[1], phone.number("subState"));
            phone.frames(2);
            phone.press(Phone.RIGHT);
            assertEquals("next page", view[3], Phone.get(board, "scrollIndex"));
            phone.press(Phone.LEFT);
            assertEquals(0, Phone.get(board, "scrollIndex"));
            if (view[1] != 3) {
                phone.press(Phone.DOWN);
                assertEquals("scrolled to older draws", 1, Phone.get(board, "scrollRow"));
                phone.press(Phone.UP);
                assertEquals(11, Phone.get(board, "scrollRow"));
            }
            phone.press(Phone.LEFT_SOFT);
            assertEquals("help", view[2], phone.number("screenState"));
            phone.frames(2);
            assertNotNull(Phone.get(phone.canvas, "infoLines"));
            phone.press(Phone.RIGHT_SOFT);
            assertEquals(14, phone.number("screenState"));
            assertEquals(view[1], phone.number("subState"));
            phone.press(Phone.RIGHT_SOFT);
            assertEquals(0, phone.number("subState"));
        }
    }

    @Test
    public void textPagesWrapScrollAndReturnToTheMenu() throws Exception {
        Phone phone = atMenu(true);
        Class util = phone.type("LotteryUtil");
        Object font = Phone.get(phone.type("LotteryCanvas"), "font");
        int[][] pages = {{3, 13}, {5, 3}, {6, 7}};
        String[] texts = {"ruleDetailText", "introText", "rulesText"};
        for (int i = 0; i < pages.length; i++) {
            menuEntry(phone, pages[i][0]);
            phone.awaitState(pages[i][1], 2000);
            phone.frames(3);
            String[] lines = (String[]) Phone.get(phone.canvas, "infoLines");
            assertArrayEquals(texts[i], (String[]) Phone.call(util, "wrapText", Phone.get(util, texts[i]), font, 240), lines);
            if (lines.length > 9) {
                phone.press(Phone.DOWN, 2).press(Phone.UP);
                assertEquals(1, phone.number("selection"));
            }
            phone.press(Phone.RIGHT_SOFT);
            assertEquals(1, phone.number("screenState"));
        }
    }

    @Test
    public void firstUseHelpGatesEachFeatureUntilActivated() throws Exception {
        Phone phone = atMenu(false);
        menuEntry(phone, 1);
        assertEquals(123, phone.number("screenState"));
        phone.frames(2);
        phone.press(Phone.RIGHT_SOFT);
        assertEquals(1, phone.number("screenState"));
        menuEntry(phone, 0);
        assertEquals(123, phone.number("screenState"));
        phone.press(Phone.LEFT_SOFT);
        phone.awaitState(16, 2000);
        assertEquals(true, Phone.get(phone.canvas, "helpSeen"));
        assertArrayEquals("help-seen flag in lj", new byte[] {1}, phone.record("lj"));
    }

    @Test
    public void pauseReleasesTheMusicAndResumeStartsItAgain() throws Exception {
        Phone phone = atMenu(true);
        phone.frames(3);
        Class midiPlayer = phone.type("MidiPlayer");
        Object display = Phone.get(phone.type("MainMIDlet"), "display");
        Phone.call(phone.canvas, "hideNotify");
        Phone.call(phone.canvas, "showNotify");
        assertNotNull(Phone.get(phone.canvas, "menuMidi"));
        Phone.call(display, "setCurrent", new javax.microedition.lcdui.Form("paused"));
        phone.frames(3);
        assertEquals(false, Phone.call(phone.canvas, "isShown"));
        assertNull("released while hidden", Phone.get(phone.canvas, "menuMidi"));
        assertEquals(false, Phone.get(midiPlayer, "playing"));
        Phone.call(display, "setCurrent", phone.canvas);
        phone.frames(3);
        assertNotNull("started again when shown", Phone.get(phone.canvas, "menuMidi"));
        assertEquals(true, Phone.get(midiPlayer, "playing"));
    }
}
