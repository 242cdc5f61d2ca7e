/**
 * Fixed pixel coordinates and sizes for drawing the lottery screens, kept as mutable public
 * statics with nothing computed here. Each position table is an array of pairs of shorts.
 * redNumberPositions has seven entries: six share 171 as the second value at 26-pixel steps from
 * 60, and one sits at (138, 224). blueNumberPositions steps by 22 from 51 at 260, with its last
 * entry 28 further on. Entries are looked up by index, so changing a table's count or order
 * changes what each index reaches. selectedCount is a counter rather than a layout value.
 */
public class ScreenLayout {
    public static short startX = 113;
    public static short startY = 151;

    public static short[][] redNumberPositions = new short[][] {
        {60, 171},
        {86, 171},
        {112, 171},
        {138, 171},
        {164, 171},
        {190, 171},
        {138, 224}
    };

    public static short[][] blueNumberPositions = new short[][] {
        {51, 260},
        {73, 260},
        {95, 260},
        {117, 260},
        {139, 260},
        {161, 260},
        {189, 260}
    };

    public static short[][] betTypePositions = new short[][] {
        {86, 141},
        {132, 141},
        {64, 172},
        {64, 215},
        {64, 258}
    };

    public static short[][] arrowPositions = new short[][] {
        {188, 151},
        {188, 193}
    };

    public static short[][] pagePositions = new short[][] {
        {49, 155},
        {49, 203}
    };

    public static byte defaultSelection = 1;
    public static byte buttonSpacing = 89;
    public static byte excelCellWidth = 38;
    public static byte iconSize = 19;
    public static byte starX = 42;
    public static byte labelWidth = 94;
    public static byte rowHeight = 18;
    public static byte starRowHeight = 16;
    public static short excelX = 0;
    public static short topMargin = 53;
    public static short[][] tabPositions = new short[][] {
        {0, 69},
        {0, 264},
        {0, 53}
    };
    public static short bottomY = 294;

    public static byte ballAnimatorOffsetY = 3;
    public static short pillarBaseY = 264;
    public static int panelWidth = 223;
    public static int selectedCount = 0;
}
