import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Test;

/** The rules the screens rest on. */
public class RulesTest {

    @Test
    public void xmlNodeReadsTheDrawResultsAndRejectsMalformedInput() {
        XmlNode root = new XmlNode();
        root.parse(LotteryCanvasTest.draws(3).replace("<ssq>", "<!-- draws --><ssq note=\"a &amp; b\">"));
        assertEquals("ssq", root.getTag());
        assertEquals("a & b", root.getAttribute("note"));
        Vector children = root.children();
        assertEquals(3, children.size());
        XmlNode last = (XmlNode) children.elementAt(2);
        assertEquals("data", last.getTag());
        assertEquals("2010003", last.getAttribute("id"));
        assertEquals("16", last.getAttribute("r1"));
        assertEquals("3", last.getAttribute("b1"));
        assertNull(last.getAttribute("b2"));
        String[] malformed = {"<ssq>\n<data id=\"1\"/>", "<ssq>\n<data id=\"1\"></ssq>", "<ssq>\n<data id=1/></ssq>", "<ssq a=\"&x;\"/>", ""};
        int[] lines = {2, 2, 2, 1, 1};
        for (int i = 0; i < malformed.length; i++) {
            try {
                new XmlNode().parse(malformed[i]);
                fail("parsed " + malformed[i]);
            } catch (XmlParseException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("at line " + lines[i] + ":"));
            }
        }
    }

    /** The indicator table's figures for two rows, worked out by hand from the six reds. */
    @Test
    public void indicatorFiguresComeFromTheSixRedsAlone() throws Exception {
        BallData.numbers = new byte[][] {{3, 8, 9, 15, 22, 33, 5}, {2, 4, 9, 10, 21, 31, 7}};
        ResultBoard board = new ResultBoard();
        String[] figures = {"oddCount", "average", "sum", "stepOneCount", "stepTwoCount", "repeatFromAbove", "neighborFromAbove", "span", "sameTailCount"};
        int[][] expected = {{4, 15, 90, 1, 0, 0, 0, 30, 2}, {3, 12, 77, 1, 1, 1, 5, 29, 2}};
        for (int row = 0; row < 2; row++) {
            for (int f = 0; f < figures.length; f++) {
                assertEquals("row " + row + " " + figures[f], expected[row][f], ((Number) Phone.get(board.stats[row], figures[f])).intValue());
            }
        }
        assertEquals(2, board.valueCounts[9]);
        assertEquals("blues are no reds", 0, board.valueCounts[5] + board.valueCounts[7]);
    }

    @Test
    public void wrapTextKeepsLinesWithinTheWidthAndSplitsAtNewlines() throws Exception {
        Phone phone = new Phone();
        Class util = phone.type("LotteryUtil");
        Font font = Font.getDefaultFont();
        assertArrayEquals(new String[] {"a\u3000\u3000b", "c", ""}, (String[]) Phone.call(util, "wrapText", "a\tb\nc\n", font, 240));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            text.append('\u5b57');
        }
        String[] lines = (String[]) Phone.call(util, "wrapText", text.toString(), font, 100);
        assertTrue(lines.length > 1);
        StringBuilder joined = new StringBuilder();
        for (String line : lines) {
            assertTrue(line, font.stringWidth(line) <= 92);
            joined.append(line);
        }
        assertEquals(text.toString(), joined.toString());
        String[] narrow = (String[]) Phone.call(util, "wrapText", "\u5b57\u5b57\u5b57", font, 1);
        assertArrayEquals("a line holds at least one glyph", new String[] {"\u5b57", "\u5b57", "\u5b57"}, narrow);
        assertNull(Phone.call(util, "wrapText", null, font, 240));
    }

    @Test
    public void randomInRangeIsInclusiveAndSwapsReversedBounds() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 2000; i++) {
            int value = LotteryUtil.randomInRange(3, 1);
            assertTrue(value >= 1 && value <= 3);
            seen.add(value);
        }
        assertEquals(3, seen.size());
        assertEquals(7, LotteryUtil.randomInRange(7, 7));
    }

    @Test
    public void combinationCountsTheNotes() {
        assertEquals(1107568, LotteryUtil.combination(33, 6));
        assertEquals(84, LotteryUtil.combination(9, 6));
        assertEquals(1, LotteryUtil.combination(6, 6));
        assertEquals(1, LotteryUtil.combination(16, 0));
    }

    @Test
    public void scoreStoreSavesUpdatesAndLoadsTheFirstRecord() throws Exception {
        Phone phone = new Phone();
        Class store = phone.type("ScoreStore");
        Phone.call(store, "updateScore", 1, 1);
        assertArrayEquals("a missing store is created", new byte[] {0, 0, 0, 1, 0, 0, 0, 1}, phone.record("SMS-DCball"));
        Phone.call(store, "updateScore", 1, 2);
        Phone.call(store, "saveScore", 5, 6);
        assertArrayEquals(new int[] {1, 2}, (int[]) Phone.call(store, "loadScore"));
    }
}
