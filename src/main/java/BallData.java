/**
 * Draw results filled by HttpLoader.parserXML: rawTable holds the id and r1..r6, b1 of each draw,
 * valueTable the same without the id, and numbers those values as bytes.
 */
public class BallData {
    public static String[][] rawTable;
    public static String[][] valueTable;
    public static byte[][] numbers;
}
