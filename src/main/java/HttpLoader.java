/*
 * Fetches lottery draw results over HTTP on a worker thread and turns the XML reply into static
 * tables on BallData. startRequest stores the URL and starts a thread whose run method opens the
 * connection, directly or through the gateway depending on mode, reads the whole body and hands it
 * to parseResponse. parserXML fills rawTable, valueTable and numbers, and on success parseResponse
 * puts a new ResultBoard on LotteryCanvas, saves and sets netStep to 4. The state goes -1 at
 * construction, then 0 through 5 during one request.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HttpLoader extends NetworkTask implements Runnable{

	private HttpConnection connection;
	private InputStream inputStream;

	// 0: direct connection; otherwise through the WAP gateway
	public static int mode = 1;
	private final long timeoutMs = 1000L;
	
	
	public static long startTime = 0L;
	public static long lastDuration = 0L;
	
	/**
	 * Initializes a newly created HttpLoader object
	 */
	public HttpLoader() {

		setState(-1);
	}

	public synchronized void startRequest(String url) {
		setUrl(url);
		retryCount = 0;
		try {
			// Clearing running before the thread starts is what lets run's loop execute; run's
			// finally always sets it back to true, so each startRequest gives exactly one pass.
			running = false;
			workerThread = new Thread(this);
			workerThread.start();
		}
		catch (IllegalArgumentException e) {
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the gateway URL with the original path when domain is true,
	 * otherwise the original host.
	 */
	public static String buildUrl(String serverUrl, boolean domain)
	{
		String server = "";
	    int loc = serverUrl.indexOf("//");
	    int loc2 = serverUrl.indexOf('/',loc+2);
	    if(loc2!=-1)
	    {
	    	server = serverUrl.substring(loc+2, loc2);
	    	serverUrl = serverUrl.substring(loc2);
	    	serverUrl = "http://10.0.0.172"+":80" + serverUrl;
	    	System.out.println(serverUrl);
	    }
	    else 
    	{
	    	server = serverUrl.substring(loc+2);
	    	serverUrl = "http://10.0.0.172"+":80";
    	}
	    if(domain)
	      return serverUrl;
	    else 
		  return server;
	}

	/**
	 * Internal method. Opens a GET connection to the web server.
	 * 
	 * @throws IOException
	 */
	private HttpConnection openConnection(String url) throws IOException {
		HttpConnection hc = null;
        // When this check is true, null is returned and the later call on connection in run throws
        // NullPointerException, which ends in handleError.
        if (LotteryCanvas.verifyStringHash5()) return null;
		try {
			String fullUrl = null;
			if(mode == 0)
				fullUrl = url;
			else
				fullUrl = buildUrl(url, true);
			hc = (HttpConnection)Connector.open(fullUrl);
			// Through the gateway the request goes to the gateway address with only the path, so
			// the real host is passed in X-Online-Host.
			if(mode == 1)
				hc.setRequestProperty("X-Online-Host", buildUrl(url, false));
			hc.setRequestProperty("Accept", "*/*");
			hc.setRequestMethod(HttpConnection.GET);
		}
		catch (IOException e) {
			throw e;
		}
		return hc;
	}

	  /**
	   * Byte.parseByte throws NumberFormatException for null, non-numeric text or values outside
	   * -128 to 127.
	   */
	  public static byte parseByte(String str){
		 byte value = Byte.parseByte(str);
		 System.out.println(value);
	     return value;
	    }
	/**
	 * Performs this task. To be executed inside the worker thread - don't call this directly!
	 */
	public void run() {
		setState(0);
		startTime = LotteryCanvas.getTimeIfRunning();
		while (!running) {
			try {
				setState(1);
				connection = openConnection(url);

				setState(2);
				inputStream = connection.openInputStream();
				System.out.println(inputStream);

				setState(3);

				// Checked after the stream is opened; any status but 200 becomes an IOException,
				// which skips reading and parsing.
				int responseCode = connection.getResponseCode();

				if (responseCode != HttpConnection.HTTP_OK) {
					System.out.println("hcm.getResponseCode():"
							+ connection.getResponseCode());
					throw new IOException();
				}
				setState(4);

				ByteArrayOutputStream buf = new ByteArrayOutputStream();

				int i1 = 0;
				// Reads one byte at a time until end of stream, so the body length need not be
				// known in advance.
				while ((i1 = inputStream.read()) != -1) {
					
					// bytesReceived is reset to 0 once the pass ends.
					bytesReceived++;
					buf.write(i1);
				}
				byte[] data = buf.toByteArray();
				buf.close();
				System.out.println(new String(data));
				// Exceptions thrown while parsing, such as a bad number in parserXML, reach the
				// catch blocks below and skip setState(5).
				parseResponse(data);
				setState(5);
				retryCount = 0;
			}
			catch (ConnectionNotFoundException e) 
			{
				running = true;
				handleError(e);
			} catch (SecurityException e) 
			{
				running = true;
				handleError(e);
			}
			catch (NullPointerException e) {
				handleError(e);
			}
			catch (IOException e) {
				handleError(e);
			}
			catch (Exception e) {
				handleError(e);
			}
			finally {
				// Closes whatever was opened and nulls both fields whether the pass succeeded or
				// not; an exception while closing, including when connection is null, is ignored.
				bytesReceived = 0;
				running = true;
				try {
					if (inputStream != null) {
						inputStream.close();
					}
					connection.close();
				}
				catch (Exception ign) {}
				finally {
					inputStream = null;
					connection = null;
				}
			}
		}
	}
	
	/**
	 * Ends the loop and closes the stream and connection from outside run; unlike run's finally,
	 * it leaves both fields set.
	 */
	public void closeStreams() {

			bytesReceived = 0;
			running = true;

			try {
				if (inputStream != null) {
					inputStream.close();
				}
				connection.close();
			}
			catch (Exception ign) {}
	}
	
	  public void handleError(Exception e)
	    {
		e.printStackTrace();
	    }
	
	  public synchronized static void parseResponse(byte[] rawData) {

			if (rawData == null) {
				System.out.println("err: no data return");
			}
			// The body is decoded as UTF-8 and parsed into this node; a decode or parse failure
			// prints the trace and returns, leaving the board unchanged.
			XmlNode xmlRoot = new XmlNode();
			try {
				System.out.println("server : "+ new String(rawData, "UTF-8"));
				xmlRoot.parse(new String(rawData, "UTF-8"));

			}
			catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// Only a parse that yields at least one data row replaces the board, saves and moves
			// netStep to 4.
			if(parserXML(xmlRoot))
			{
		    	LotteryCanvas.listView = new ResultBoard();
	    	 	LotteryCanvas.gridSaver.save();
		    	LotteryCanvas.netStep = 4;
		     }
			System.gc();
	  }

	 public static boolean parserXML(XmlNode xmlRoot)
		{
				boolean parsed = false;
					try
					{
						Vector childs = xmlRoot.children();
						BallData.rawTable = null;
						// There is one row per "data" child; other children are skipped.
						int rows = 0;
						// Counted in a first pass so rawTable is sized exactly: for children data,
						// data, Frames, rows is 2 and rawTable is 2 by 8, with column 0 from id, 1
						// to 6 from r1 to r6 and 7 from b1.
						for (int i = 0; i < childs.size(); i++)
						{
							if (((XmlNode)childs.elementAt(i)).getTag().equals("data"))
								rows++;
						}
						BallData.rawTable = new String[rows][8];
						rows = 0;
						for (int i = 0; i < childs.size(); i++)
						{
							XmlNode child = (XmlNode)childs.elementAt(i);
							String tag = child.getTag();
							if (tag.equals("data"))
							{
								BallData.rawTable[rows][0] = child.getAttribute("id");
								BallData.rawTable[rows][1] = child.getAttribute("r1");
								BallData.rawTable[rows][2] = child.getAttribute("r2");
								BallData.rawTable[rows][3] = child.getAttribute("r3");
								BallData.rawTable[rows][4] = child.getAttribute("r4");
								BallData.rawTable[rows][5] = child.getAttribute("r5");
								BallData.rawTable[rows][6] = child.getAttribute("r6");
								BallData.rawTable[rows][7] = child.getAttribute("b1");
								System.out.println("cai:" + rows + ",Head:" + BallData.rawTable[rows][0]);
								rows++;
							}
							else if (tag.equals("Frames"))
							{
							}
						}
						parsed = true;					
				}catch(Exception e1)
					{
						System.out.println("parserXML flase");
						e1.printStackTrace();
					}
				// A failed parse or an answer without draws leaves the numbers and the board as they were.
				if (!parsed || BallData.rawTable.length == 0)
					return false;
				
				BallData.valueTable = null;
				// The id column is dropped: each row keeps r1 to r6 and b1, so a 2 by 8 rawTable
				// gives 2 by 7 here, and numbers takes the same shape as bytes.
				BallData.valueTable = new String[BallData.rawTable.length][BallData.rawTable[0].length - 1];
				for (int lzk = 0;lzk < BallData.rawTable.length;lzk ++)
				{
					for (int l = 0;l < BallData.rawTable[0].length - 1;l ++)
					{
						BallData.valueTable[lzk][l] = BallData.rawTable[lzk][l + 1]; // 开奖结果
					}
				}
					
				BallData.numbers = null;
				BallData.numbers = new byte[BallData.valueTable.length][BallData.valueTable[0].length];
			    for(int a = 0; a < BallData.valueTable.length; a++)
			    {
			    	for(int b = 0; b < BallData.valueTable[0].length;b++)
			    	{
			    		// These loops sit outside the try, so a bad value throws out of parserXML
			    		// after valueTable and numbers have been replaced, leaving numbers only
			    		// partly filled.
			    		BallData.numbers[a][b] = parseByte(BallData.valueTable[a][b]);
			    		
			    	}
			    }
			    
				for (int i = 0; i < BallData.numbers.length; i++)
				{
					System.out.println("DataLuck["+i+"]");
					for (int j = 0; j < BallData.numbers[0].length; j++)
					{
						System.out.print(BallData.numbers[i][j]+",");
					}
					System.out.println("");
				}		    
		    return parsed;
		}

}
