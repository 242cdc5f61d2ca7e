/*
 * Derives per-row figures from BallData.numbers once, in the constructor, and paints them in three
 * ways on a Graphics: a scrolling table, a star grid or a pillar chart. computeStats fills stats,
 * valueCounts and lastCounts, and paintExcel reads stats. The static paintPillars and countPillars
 * keep their own tallies in pillarHeights. All painters share static state: scrollIndex picks the
 * first column of the page, scrollRow the row drawn on the top line, and
 * LotteryCanvas.pickCounts[1] how many rows are shown. Each painter loads its images into
 * LotteryCanvas.listImages only while that field is null, so the caller must reset it when
 * switching views or types.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Per-row statistics over BallData.numbers plus three views of them: a numeric table, a star grid
 * and a pillar chart. Type 0 draws from the first six entries of a row and type 1 from entry 6.
 */
public class ResultBoard {
	
	  /**
	   * One entry per row of BallData.numbers, in the same order, filled by computeStats.
	   */
	  public RowStats[] stats;
	  
	  /**
	   * Indexed by the value itself, so index 0 stays unused and each of the first six entries
	   * must lie in 0..33.
	   */
	  public short[] valueCounts;// 1-33号出现的总次数
	  /**
	   * Indexed by entry 6 of each row, so that entry must lie in 0..16.
	   */
	  public short[] lastCounts;// 0-16 蓝球数字 出现的总次数

	  /**
	   * First data column of the current page; paintExcel turns it into an image index by dividing
	   * by columnsPerPage, and the other painters divide by columnCount.
	   */
	  public static int scrollIndex = 0;
	  /**
	   * Row index painted on the top line; lower indices are painted on the lines below it, one
	   * line per row.
	   */
	  public static int scrollRow = 0;

	 /**
	  * Header for the issue column followed by 15 labels, matching the type 0 table columns j =
	  * 0..14 in paintExcel.
	  */
	 public static String[] columnLabels = {"期号","红球1","红球2","红球3","红球4","红球5","红球6","奇数","平均值","和数","连号数","间隔号","重复上期","摇摆号","跨度","同尾数",};
	 
	  public static byte kind = 0;
    /**
     * Replaced in the constructor by the number of rows in BallData.numbers.
     */
    public int rowCount = 10;
    public static byte CELL_W = 10;
    
    /**
     * Table columns per page in paintExcel; scrollIndex 5 selects overlay image 1 and scrollIndex
     * 10 selects image 2.
     */
    public static byte columnsPerPage = 5;
    /**
     * Extra vertical offset added to every table line in paintExcel.
     */
    public static byte topMargin = 6;

    /**
     * Most rows painted on one page when pickCounts[1] exceeds it.
     */
    public static byte maxRows = 10;
    /**
     * Columns per page of the star grid and the pillar chart; with 11, page 0 holds values 1..11,
     * page 1 holds 12..22 and page 2 holds 23..33.
     */
    public static byte columnCount = 11;
    /**
     * Vertical offset added to each star-grid line.
     */
    public static byte innerMargin = 1;
    /**
     * Per-value tallies for paintPillars, rebuilt only when that method reloads its images.
     */
    public static short[] pillarHeights = null;


    /**
     * Sizes stats to the current row count and fills it at once, so BallData.numbers must be
     * loaded before construction; rows added afterwards are not counted.
     */
    public ResultBoard() {
        this.rowCount = BallData.numbers.length;
        this.stats = new RowStats[this.rowCount];

        for (int i = 0; i < this.stats.length; ++i) {
            this.stats[i] = new RowStats();
        }

        // Sizes 34 and 17 let values serve directly as indices.
        this.valueCounts = new short[34];
        this.lastCounts = new short[17];
        this.computeStats();
    }

    /**
     * Makes one pass over every row. The first six entries feed the per-row figures and
     * valueCounts, and entry 6 feeds lastCounts and the entry-6 fields. Example: row
     * {1,2,5,12,22,33} gives oddCount 3 (1, 5, 33), sum 75, average 12, span 32, stepOneCount 1 (1
     * to 2) and sameTailCount 6, since 2, 12 and 22 each match the other two.
     */
    private void computeStats() {
        int grandTotal = 0;
        int grandOdds = 0;

        for (int i = 0; i < this.rowCount; ++i) {
            // These start values let the first entry become both max and min, as long as entries
            // lie in 0..127.
            byte maxNum = 0;
            byte minNum = Byte.MAX_VALUE;

            for (int j = 0; j < 6; ++j) {
                if (BallData.numbers[i][j] > maxNum) {
                    maxNum = BallData.numbers[i][j];
                }

                if (BallData.numbers[i][j] < minNum) {
                    minNum = BallData.numbers[i][j];
                }

                this.valueCounts[BallData.numbers[i][j]]++;
                if (BallData.numbers[i][j] % 2 == 1) {
                    this.stats[i].oddCount++;
                }

                this.stats[i].sum += BallData.numbers[i][j];
                // The j != 0 test keeps j - 1 a valid index.
                if (j != 0 && Math.abs(BallData.numbers[i][j] - BallData.numbers[i][j - 1]) == 1) {
                    // Compares neighbours in stored order only, so 1 and 2 count only when they
                    // are stored side by side.
                    this.stats[i].stepOneCount++;
                }

                if (j != 0 && Math.abs(BallData.numbers[i][j] - BallData.numbers[i][j - 1]) == 2) {
                    this.stats[i].stepTwoCount++;
                }

                // Row 0 has no row above it, so its repeatFromAbove and neighborFromAbove stay 0.
                if (i != 0) {
                    int k;
                    for (k = 0; k < 6; ++k) {
                        if (BallData.numbers[i][j] == BallData.numbers[i - 1][k]) {
                            this.stats[i].repeatFromAbove++;
                            // The break counts each entry at most once, even if the row above
                            // holds it twice.
                            break;
                        }
                    }

                    // There is no break here, so one entry can count twice: 7 against a 6 and an 8
                    // above adds 2.
                    for (k = 0; k < 6; ++k) {
                        if (Math.abs(BallData.numbers[i][j] - BallData.numbers[i - 1][k]) == 1) {
                            this.stats[i].neighborFromAbove++;
                        }
                    }
                }

                // Counts ordered pairs, so each pair of entries sharing a last digit adds 2.
                for (int k = 0; k < 6; ++k) {
                    if (k != j && BallData.numbers[i][j] % 10 == BallData.numbers[i][k] % 10) {
                        this.stats[i].sameTailCount++;
                    }
                }
            }

            // Integer division truncates: sum 75 gives 12.
            this.stats[i].average = (byte) (this.stats[i].sum / 6);
            this.stats[i].span = (byte) (maxNum - minNum);
            this.lastCounts[BallData.numbers[i][6]]++;
            // 1 when entry 6 is odd, else 0.
            this.stats[i].lastOdd = (byte) (BallData.numbers[i][6] % 2 == 1 ? 1 : 0);
            this.stats[i].last = BallData.numbers[i][6];
            this.stats[i].lastShort = BallData.numbers[i][6];
            // Masking with 0 sets this field and the three below marked the same way to 0 for
            // every row.
            this.stats[i].reservedK = (byte) (BallData.numbers[i][6] & 0);
            this.stats[i].reservedL = (byte) (BallData.numbers[i][6] & 0);
            // Row 0 always gets 0 because it has no previous row.
            this.stats[i].repeatsPrevRow = (byte) (i != 0 && BallData.numbers[i][6] == BallData.numbers[i - 1][6] ? 1 : 0);
            this.stats[i].reservedN = (byte) (BallData.numbers[i][6] & 0);
            this.stats[i].reservedO = (byte) (BallData.numbers[i][6] & 0);
            this.stats[i].reservedP = (byte) (BallData.numbers[i][6] & 0);
        }
    }
    
	
    
    
	/**
	 * Draws one page of the numeric table: the issue number in the first cell, then columnsPerPage
	 * values from column scrollIndex onward. Type 0 columns 0..5 are the six entries and columns
	 * 6..14 are row stats; type 1 columns 0..9 are entry 6 and its fields. Columns with no case
	 * stay blank.
	 */
	public void paintExcel(byte type,Graphics g)
	{
	    int candidate = 0;
	    String display = null;

	    // Images load only while LotteryCanvas.listImages is null, so the cached set is reused until
	    // that field is reset, whatever type is passed.
	    if(LotteryCanvas.listImages==null)
	    {
		switch(type)
		{
		case 0 :
		    LotteryCanvas.listImages=new Image[3];
		    LotteryCanvas.listImages[0]=Draw.loadImage("red_excel1");
		    LotteryCanvas.listImages[1]=Draw.loadImage("red_excel2");
		    LotteryCanvas.listImages[2]=Draw.loadImage("red_excel3");
		    break;
		case 1 :
		    LotteryCanvas.listImages=new Image[2];
		    LotteryCanvas.listImages[0]=Draw.loadImage("blue_excel1");
		    LotteryCanvas.listImages[1]=Draw.loadImage("bule_excel2");
		    break;
		}
	    }
	    g.drawImage(LotteryCanvas.listImages[0],0,0,Graphics.TOP|Graphics.LEFT);
	    switch(ResultBoard.scrollIndex)
	    {
	    case 0:
		break;
	    default:
		// Page 1 overlays image 1 and page 2 overlays image 2; type 1 loads only two images, so
		// its scrollIndex must stay below 10.
		g.drawImage(LotteryCanvas.listImages[ResultBoard.scrollIndex/columnsPerPage],ScreenLayout.tabPositions[2][0],ScreenLayout.tabPositions[2][1],Graphics.TOP|Graphics.LEFT);
		break;

	    }
	    g.setColor(0xffffff);
	    int xb=0;
	    int yb=0;
	    String[]data=null;
	    // When more rows are selected than fit, at most maxRows are painted, stopping at the
	    // oldest of the last pickCounts[1] rows. With 100 rows and pickCounts[1] of 30 that is row 70.
	    if(LotteryCanvas.pickCounts[1] > maxRows)//控制显示行到一页
	    {
		for ( int i = ResultBoard.scrollRow; i > ResultBoard.scrollRow - maxRows && i >= BallData.numbers.length - LotteryCanvas.pickCounts[1]; --i )
		{
		    byte lottery = 0;
		    // Issue number from the raw table; only its last two or three digits are drawn.
		    int qihao = Integer.parseInt(BallData.rawTable[i][0]);//获取期号
		    // A zero hundreds digit draws the last two digits narrow, otherwise the last three
		    // wide: 10057 draws 57 and 12345 draws 345.
		    if (qihao / 100 % 10 == 0) {
			LotteryCanvas.drawNumberNarrow(qihao % 10 + qihao / 10 % 10 * 10, 1, ScreenLayout.excelX + ScreenLayout.excelCellWidth/ 2+2, ScreenLayout.topMargin+ ScreenLayout.rowHeight* (ResultBoard.scrollRow - i) + topMargin, true);
		    } else {
			LotteryCanvas.drawNumberWide(qihao % 10 + qihao / 10 % 10 * 10 + qihao / 100 % 10* 100, 1, ScreenLayout.excelX + ScreenLayout.excelCellWidth/ 2 + 2,ScreenLayout.topMargin + ScreenLayout.rowHeight* (ResultBoard.scrollRow - i) + topMargin, true);
		    }
		    
		    int start = ResultBoard.scrollIndex;
		    int count = ResultBoard.scrollIndex + columnsPerPage;
		    //开始控制各个属性	
		    for ( int j = start; j < count; ++j )
		    {		   
			// The first cell holds the issue number, so data starts one cell in; j %
			// columnsPerPage gives the slot on this page, and the half cell centres the value.
			int xw = ScreenLayout.excelX + ScreenLayout.excelCellWidth+ ScreenLayout.excelCellWidth* (j % columnsPerPage) + ScreenLayout.excelCellWidth/ 2;
			// The offset grows as i falls, so row scrollRow sits on top.
			int yw = ScreenLayout.topMargin + ScreenLayout.rowHeight* (ResultBoard.scrollRow - i) + topMargin;
			display = null;
			switch ( type )
			{
			    case 0 :
				    switch ( j )
				    {
				    case 0:
				    case 1:
				    case 2:
				    case 3:
				    case 4:
				    case 5:
						display = "" + BallData.numbers[i][j];
						break;                                                                                                               

                        			
                        case 6:
                            display = "" + this.stats[i].oddCount;
                            break;
                        case 7:
                            display = "" + this.stats[i].average;
                            break;
                        case 8:
                            display = "" + this.stats[i].sum;
                            break;
                        case 9:
                            display = "" + this.stats[i].stepOneCount;
                            break;
                        case 10:
                            display = "" + this.stats[i].stepTwoCount;
                            break;
                        case 11:
                            display = "" + this.stats[i].repeatFromAbove;
                            break;
                        case 12:
                            display = "" + this.stats[i].neighborFromAbove;
                            break;                            
                        case 13:
                            display = "" + this.stats[i].span;
                            break;
                        case 14:
                        	display = "" + this.stats[i].sameTailCount;
                        	break;


				    }
				    break;
			    case 1 :
				    switch ( j )
				    {
				    case 0:
							// parseInt below turns "07" back into 7, so the padding does not reach
							// drawNumber.
							display = ((BallData.numbers[i][6] < 10) ? "0" : "") + BallData.numbers[i][6];
							break;
                        case 1:
                            display = "" + this.stats[i].lastOdd;
                            break;
                        case 2:
                            display = "" + this.stats[i].last;
                            break;
                        case 3:
                            display = "" + this.stats[i].lastShort;
                            break;
                        case 4:
                            display = "" + this.stats[i].reservedK;
                            break;
                        case 5:
                            display = "" + this.stats[i].reservedL;
                            break;
                        case 6:
                            display = "" + this.stats[i].repeatsPrevRow;
                            break;
                        case 7:
                            display = "" + this.stats[i].reservedN;
                            break;
                        case 8:
                            display = "" + this.stats[i].reservedO;
                            break;
                        case 9:
                            display = "" + this.stats[i].reservedP;
                            break;

				    }
				    break;
			    default :
				    break;
			}

			if (null != display) {
			    // display always holds the decimal text of a number, so the parse reads it back.
			    candidate = Integer.parseInt(display);
			    boolean isHot = false;
			    // Only columns that hold raw entries pass true; derived figures pass false.
			    if((type==0&&j<6 )||(type==1&&j<1))
			    {
				isHot=true;			    
			    }
			    LotteryCanvas.drawNumber(candidate,1,xw,yw, isHot);
			}
		    }
		}
	    }
	    else
	    {
		// This branch paints all pickCounts[1] rows, counting down from scrollRow and stopping at
		// row 0.
		for ( int i = ResultBoard.scrollRow; i > ResultBoard.scrollRow - LotteryCanvas.pickCounts[1] && i >= 0; --i )
		{
		    byte lottery = 0;
		    int qihao = Integer.parseInt(BallData.rawTable[i][0]);//获取期号
		    if (qihao / 100 % 10 == 0) {
			LotteryCanvas.drawNumberNarrow(qihao % 10 + qihao / 10 % 10 * 10, 1, ScreenLayout.excelX + ScreenLayout.excelCellWidth/ 2+2, ScreenLayout.topMargin+ ScreenLayout.rowHeight* (ResultBoard.scrollRow - i) + topMargin, true);
		    } else {
			LotteryCanvas.drawNumberWide(qihao % 10 + qihao / 10 % 10 * 10 + qihao / 100 % 10* 100, 1, ScreenLayout.excelX + ScreenLayout.excelCellWidth/ 2 + 2,ScreenLayout.topMargin + ScreenLayout.rowHeight* (ResultBoard.scrollRow - i) + topMargin, true);
		    }

		    int start = ResultBoard.scrollIndex;
		    int count = ResultBoard.scrollIndex + columnsPerPage;
		    //开始控制各个属性	
		    for ( int j = start; j < count; ++j )
		    {


			// Same cell layout as the branch above.
			int xw = ScreenLayout.excelX + ScreenLayout.excelCellWidth+ ScreenLayout.excelCellWidth* (j % columnsPerPage) + ScreenLayout.excelCellWidth/ 2;
			int yw = ScreenLayout.topMargin + ScreenLayout.rowHeight* (ResultBoard.scrollRow - i) + topMargin;
			display = null;
			switch ( type )
			{
			    case 0 :
				    switch ( j )
				    {			
					    case 0:
					    case 1:
					    case 2:
					    case 3:
					    case 4:
					    case 5:
							    display = "" + BallData.numbers[i][j];
							    break;
					    case 6:
						    display = "" + this.stats[i].oddCount;
						    break;
					    case 7:
						    display = "" + this.stats[i].average;
						    break;
					    case 8:
						    display = "" + this.stats[i].sum;
						    break;
					    case 9:
						    display = "" + this.stats[i].stepOneCount;
						    break;
					    case 10:
						    display = "" + this.stats[i].stepTwoCount;
						    break;
					    case 11:
						    display = "" + this.stats[i].repeatFromAbove;
						    break;
					    case 12:
						    display = "" + this.stats[i].neighborFromAbove;
						    break;                            
					    case 13:
						    display = "" + this.stats[i].span;
						    break;
					    case 14:
							    display = "" + this.stats[i].sameTailCount;
							    break;


				    }
				    break;			    
			    case 1 :
				    switch ( j )
				    {
				    case 0:
							display = ((BallData.numbers[i][6] < 10) ? "0" : "") + BallData.numbers[i][6];
							break;
				    case 1:
                            display = "" + this.stats[i].lastOdd;
                            break;
                        case 2:
                            display = "" + this.stats[i].last;
                            break;
                        case 3:
                            display = "" + this.stats[i].lastShort;
                            break;
                        case 4:
                            display = "" + this.stats[i].reservedK;
                            break;
                        case 5:
                            display = "" + this.stats[i].reservedL;
                            break;
                        case 6:
                            display = "" + this.stats[i].repeatsPrevRow;
                            break;
                        case 7:
                            display = "" + this.stats[i].reservedN;
                            break;
                        case 8:
                            display = "" + this.stats[i].reservedO;
                            break;
                        case 9:
                            display = "" + this.stats[i].reservedP;
                            break;

				    }
				    break;
				    default :
					    break;
			}
			if (null != display) {
			    candidate = Integer.parseInt(display);
			    boolean isHot = false;
			    if((type==0&&j<6 )||(type==1&&j<1))
			    {
				isHot=true;			    
			    }			
			    LotteryCanvas.drawNumber(candidate,1,xw,yw, isHot);
			}
		    }
		}
	    }
	}
	
	/**
	 * Marks a grid where column j stands for value j + 1 and a star appears wherever a painted row
	 * holds that value. times counts the stars per column, and the totals are printed on a line
	 * below the tenth grid line.
	 */
	public void paintStars(byte type,Graphics g)
	{
	    int candidate = 0;
	    int seq = 0;
		
	    if(LotteryCanvas.listImages==null)
	    {
		// The star image is loaded once and kept even when listImages is reset.
		if(LotteryCanvas.starImage==null)
		{
		    LotteryCanvas.starImage=Draw.loadImage("star");			
		}					 	
		switch(type)
		{
		case 0 :
		    LotteryCanvas.listImages=new Image[3];
		    LotteryCanvas.listImages[0]=Draw.loadImage("red_starBack1");
		    LotteryCanvas.listImages[1]=Draw.loadImage("red_starBack2");
		    LotteryCanvas.listImages[2]=Draw.loadImage("red_starBack3");				
		    LotteryCanvas.listImagesB=new Image[3];
		    // Slot 0 stays null and is read only when scrollIndex is 1..columnCount - 1, so type 0
		    // needs scrollIndex to be 0 or at least columnCount.
		    LotteryCanvas.listImagesB[0]=null;			
		    LotteryCanvas.listImagesB[1]=Draw.loadImage("red_head_b");
		    LotteryCanvas.listImagesB[2]=Draw.loadImage("red_head_c");			
		    break;
		case 1 :
		    LotteryCanvas.listImages=new Image[2];
		    LotteryCanvas.listImages[0]=Draw.loadImage("blue_starBack1");
		    LotteryCanvas.listImages[1]=Draw.loadImage("bule_starBack2");			
		    break;
		}
	    }
	    g.drawImage(LotteryCanvas.listImages[0],0,0,Graphics.TOP|Graphics.LEFT);
	    switch(type)
	    {
	    case 0 :			
		switch(ResultBoard.scrollIndex)
		{
		case 0:				
		    break;
		default:
		    g.drawImage(LotteryCanvas.listImagesB[ResultBoard.scrollIndex/columnCount],0,ScreenLayout.tabPositions[2][1],Graphics.TOP|Graphics.LEFT);
		    g.drawImage(LotteryCanvas.listImages[ResultBoard.scrollIndex/columnCount],ScreenLayout.tabPositions[0][0],ScreenLayout.tabPositions[0][1],Graphics.TOP|Graphics.LEFT);
		    g.drawImage(LotteryCanvas.listImages[ResultBoard.scrollIndex/columnCount],ScreenLayout.tabPositions[1][0],ScreenLayout.tabPositions[1][1],Graphics.TOP|Graphics.LEFT);
		    break;
		}
		break;
	    case 1 :
		// Type 1 always draws a page image over the whole screen, image 0 on the first page.
		g.drawImage(LotteryCanvas.listImages[ResultBoard.scrollIndex/columnCount],0,0,Graphics.TOP|Graphics.LEFT);
		break;			
	    }
	    int index = 0;
	    // Indexed by value % columnCount, which matches the column slot when scrollIndex is a
	    // multiple of columnCount.
	    byte times[] = new byte[columnCount];

	    g.setColor(0xffffff);

	    if(LotteryCanvas.pickCounts[1] > maxRows)//控制显示行到一页
	    {
		for ( int i = ResultBoard.scrollRow; i > ResultBoard.scrollRow - maxRows
		&& i >= BallData.numbers.length - LotteryCanvas.pickCounts[1]; --i )
		{
		    LotteryCanvas.drawNumberNarrow(Integer.parseInt(BallData.rawTable[i][0]),1,ScreenLayout.excelX + ScreenLayout.rowHeight+ 10, ScreenLayout.topMargin + ScreenLayout.starRowHeight* (ResultBoard.scrollRow - i) + innerMargin,false);

		    //开始控制各个属性	
		    for ( int j = ResultBoard.scrollIndex; j < ResultBoard.scrollIndex + columnCount; ++j )
		    {
			int xw=ScreenLayout.starX + ScreenLayout.rowHeight * (j % columnCount)+ ScreenLayout.rowHeight / 2;
			int yw=ScreenLayout.topMargin + ScreenLayout.starRowHeight* (ResultBoard.scrollRow - i) + innerMargin;
			boolean isHot=false;
			switch ( type )
			{
			case 0 :				
			    for ( int k = 0; k < 6; ++k )
			    {
				if (BallData.numbers[i][k] == j+1) {
				    isHot=true;
				    // With columnCount 11 and scrollIndex 11, value 12 lands in times[1] and value
				    // 22 in times[0].
				    ++times[BallData.numbers[i][k] % columnCount];
				    break;
				}
			    }				
			    break;
			case 1 :
			    if (BallData.numbers[i][6] == j+1) {
				isHot=true;
				++times[BallData.numbers[i][6] % columnCount];
			    }
			    break;
			default:
			    break;
			}
			if (isHot) {
			    g.drawImage(LotteryCanvas.starImage,xw, yw,Graphics.TOP|Graphics.HCENTER);
			}
		    }
		}
	    }
	    else
	    {		
		// This loop has no lower bound on i, so scrollRow must be at least pickCounts[1] - 1.
		for ( int i = ResultBoard.scrollRow; i > ResultBoard.scrollRow - LotteryCanvas.pickCounts[1]; --i )
		{
		    LotteryCanvas.drawNumberNarrow(Integer.parseInt(BallData.rawTable[i][0]),1,ScreenLayout.excelX + ScreenLayout.rowHeight+ 10, ScreenLayout.topMargin + ScreenLayout.starRowHeight* (ResultBoard.scrollRow - i) + innerMargin,false);
                
		    //开始控制各个属性	
		    for ( int j = ResultBoard.scrollIndex; j < ResultBoard.scrollIndex + columnCount; ++j )
		    {
			int xw=ScreenLayout.starX + ScreenLayout.rowHeight * (j % columnCount)+ ScreenLayout.rowHeight / 2;
			int yw=ScreenLayout.topMargin + ScreenLayout.starRowHeight* (ResultBoard.scrollRow - i) + innerMargin;
			boolean isHot=false;
			switch ( type )
			{
			case 0 :				
			    for ( int k = 0; k < 6; ++k )
			    {
				if (BallData.numbers[i][k] == j+1) {
				    isHot=true;
				    ++times[BallData.numbers[i][k] % columnCount];
				    break;
				}
			    }				
			    break;
			case 1 :
			    if (BallData.numbers[i][6] == j+1) {
				isHot=true;
				++times[BallData.numbers[i][6] % columnCount];
			    }
			    break;
			default:
			    break;
			}
			if (isHot) {
			    g.drawImage(LotteryCanvas.starImage,xw, yw,Graphics.TOP|Graphics.HCENTER);
			}
		    }
		}			
	    }
		    
	    // 底部一行显示本页各列的出现次数
	    for ( int i = ResultBoard.scrollIndex; i < ResultBoard.scrollIndex + columnCount; ++i )
	    {
		boolean pastLastValue=false;
		switch(type)
		{
		case 1 :	
		    if(ResultBoard.scrollIndex/columnCount>0)//翻页后只显示前五列
		    {
			// On any later page only offsets 0..4 are printed; with scrollIndex 11 those are
			// values 12..16.
			if(i-ResultBoard.scrollIndex>4)
			{
			    pastLastValue = true;
			}    
		    }
		    break;
		}					
		if ( pastLastValue
)
		{
		    break;
		}

		int x = ScreenLayout.starX + ScreenLayout.rowHeight * (i % columnCount) + ScreenLayout.rowHeight / 2;
		// 9 % maxRows is 9 with maxRows 10, so the totals sit one line below the tenth grid line.
		int y = ScreenLayout.topMargin + ScreenLayout.starRowHeight* (9 % maxRows) + innerMargin + ScreenLayout.starRowHeight;
		// (offset + 1) % columnCount reads the same slot the star loop filled: with scrollIndex
		// 11, offset 0 is value 12 in slot 1 and offset 10 is value 22 in slot 0.
		LotteryCanvas.drawNumber(times[(i-ResultBoard.scrollIndex+1)%columnCount],1,x,y,false);
	    }
	}
	
	/**
	 * Bar chart of how often each value occurred in the newest pickCounts[1] rows, with columnCount
	 * bars per page.
	 */
	public static void paintPillars(byte type,Graphics g)
	{
	    int candidate = 0;
	    int seq = 0;

	    // Images and tallies are built together, so pillarHeights reflects pickCounts[1] as it was
	    // when listImages was last null.
	    if(LotteryCanvas.listImages==null)
	    {			
		switch(type)
		{
		case 0 :
		    LotteryCanvas.listImages=new Image[3];
		    LotteryCanvas.listImages[0]=Draw.loadImage("pillar1");
		    LotteryCanvas.listImages[1]=Draw.loadImage("pillar2_red");
		    LotteryCanvas.listImages[2]=Draw.loadImage("pillar3_red");
		    break;
		case 1 :
		    LotteryCanvas.listImages=new Image[2];
		    LotteryCanvas.listImages[0]=Draw.loadImage("pillar1");
		    LotteryCanvas.listImages[1]=Draw.loadImage("pillar2_bule");

		    break;
		}
		LotteryCanvas.listImagesB=new Image[1];
		LotteryCanvas.listImagesB[0]=Draw.loadImage("pillar");

		pillarHeights = null;
		// 33 bars for type 0 and 16 for type 1, indexed by value - 1.
		pillarHeights = new short[(type == 0 ? 33 : 16)];
		
		countPillars(type);
		
	    }
	    g.drawImage(LotteryCanvas.listImages[0],0,0,Graphics.TOP|Graphics.LEFT);			
	    switch(ResultBoard.scrollIndex)
	    {
	    case 0:
		break;
	    default:
		// Both cases draw the same page image at tabPositions[1][1].
		switch ( ResultBoard.scrollIndex )
		{
				    case 0 :
						g.drawImage(LotteryCanvas.listImages[ResultBoard.scrollIndex/columnCount],0,ScreenLayout.tabPositions[1][1],Graphics.TOP|Graphics.LEFT);
					break;
				    default :
						g.drawImage(LotteryCanvas.listImages[ResultBoard.scrollIndex/columnCount],0,ScreenLayout.tabPositions[1][1],Graphics.TOP|Graphics.LEFT);	
					break;
		}						
		break;
	    }
	    g.setColor(0xffffff);

	    int xb=0;
	    int yb=0;

	    int start = ResultBoard.scrollIndex;
	    int count = ResultBoard.scrollIndex + columnCount;

	    //开始控制各个属性	
	    for ( int j = start; j <count && j<pillarHeights.length; ++j )
	    {
		xb = ScreenLayout.starX + ScreenLayout.rowHeight * (j % columnCount)+ ScreenLayout.rowHeight / 2;
		yb=ScreenLayout.pillarBaseY;
		// Clips to a 6-pixel strip rising 4 pixels per count above the base, so the
		// bottom-anchored bar image shows only that much: 5 hits show 20 pixels, and 0 shows
		// nothing.
		g.setClip(xb-3, yb-pillarHeights[j]*4, 6, pillarHeights[j]*4);
		
		g.drawImage(LotteryCanvas.listImagesB[0],xb,yb,Graphics.HCENTER|Graphics.BOTTOM);
	    
		// Widens the clip again so the count label above the bar is not cut off.
		g.setClip(0,0, 400, 400);
		// The label sits on the top of the bar, or on the base when the count is 0.
		Draw.drawText(g,""+pillarHeights[j],xb,yb-pillarHeights[j]*4,0,0xffffff,Graphics.HCENTER|Graphics.BOTTOM);
	    }
	}
	
	/**
	 * Walks the newest pickCounts[1] rows. pickCounts[1] must not exceed BallData.numbers.length, and
	 * values must be 1..33 or 1..16 because value - 1 is the index.
	 */
	public static void countPillars(byte type) {
		// Counts down from the last row and takes pickCounts[1] rows: 100 rows with pickCounts[1]
		// of 30 visits rows 99 down to 70. Counts add to what pillarHeights already holds, so it
		// must be freshly allocated first, as paintPillars does.
		for (int i = BallData.numbers.length - 1; i > BallData.numbers.length - 1- LotteryCanvas.pickCounts[1]; --i) {
			switch (type) {
			case 0:
				   for (int k = 0; k < 6; ++k) {
				    ++pillarHeights[(BallData.numbers[i][k]) - 1];
				   }
						break;
			case 1:
				    ++pillarHeights[(BallData.numbers[i][6]) - 1];
						break;
			}
		}
	}
    
    /**
     * Figures for one row, written by computeStats and read by paintExcel.
     */
    private class RowStats {

        public byte oddCount;
        public byte average;
        public byte stepOneCount;
        public byte stepTwoCount;
        /**
         * Entries also present in the row above, each counted once.
         */
        public byte repeatFromAbove;
        /**
         * Pairs with the row above whose values differ by 1.
         */
        public byte neighborFromAbove;
        public byte span;
        /**
         * Ordered pairs within the row that share a last digit.
         */
        public byte sameTailCount;
        /**
         * Kept as a short because six entries can sum past the byte range: 28..33 sums to 183.
         */
        public short sum;
        public byte lastOdd;
        public byte last;

        public byte reservedK;
        public byte reservedL;
        /**
         * 1 when entry 6 equals the previous row's entry 6.
         */
        public byte repeatsPrevRow;
        public byte reservedN;
        public byte reservedO;
        public byte reservedP;
        public short lastShort;

        private RowStats() {}
    }
}
