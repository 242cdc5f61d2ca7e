/*
 * MIDlet entry point that starts the lottery canvas on first launch and keeps static handles to
 * itself, the canvas and the display.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MainMIDlet extends MIDlet {
	public static MainMIDlet instance;

	public static LotteryCanvas canvas;
	public static Display display;
	public static int startCount = 0;

	
	public MainMIDlet() {
	}

	public void pauseApp() {
	}

	public void startApp() {
		// Only the first startApp creates a canvas; later calls go to onResume, which does
		// nothing.
		if(startCount == 0){
			new LotteryCanvas(this, 0).startThread();
			startCount++;
		}else
			onResume();		
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
	
	public void reinitialize()
	{
	    setUpCanvas();
	}
	public void reactivate()
	{
		onResume();
	}
	public void setUpCanvas()
	{
		// instance is set before the canvas is built, and the canvas is made current before it
		// starts.
		instance = this;
	    canvas = new LotteryCanvas(this);
        display = Display.getDisplay(this);
	    display.setCurrent(canvas);
	    canvas.start();
	}
	public void onResume()
	{
	}
	 public void quit(){
	     // Stops the canvas, clears the screen, then ends the MIDlet through destroyApp.
	     canvas.stop();
	     Display.getDisplay(this).setCurrent(null);
	     destroyApp(true);
	}
}
