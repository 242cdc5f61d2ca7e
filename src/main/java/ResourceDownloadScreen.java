/*
 * Shows the resource form and blocks the constructing thread until the player leaves it. The
 * constructor stores ACT or GOOD from the application properties in
 * PurchaseResponse.pendingResult. It then either checks a record-store flag through enterGame or
 * goes straight to the waiting form. Both waits poll the static waitFlag every 100 ms; in this
 * class only the Exit command clears it, while Connect and Confirm start a ProtocolWorker.
 * saveRecordFlag writes the record that loadRecordFlag later counts.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

public class ResourceDownloadScreen implements CommandListener {

	public MainMIDlet midlet = null;

	public LotteryCanvas returnScreen = null;

	public static Form messageForm = new Form("资源下载");

	public static Command connectCommand = new Command("连接", Command.ITEM, 1);

	public static Command exitCommand = new Command("退出", Command.EXIT, 2);

	public static Command confirmCommand = new Command("确认", Command.ITEM, 3);

	public static Command startCommand = new Command("开始", Command.ITEM, 4);

	//为1表示阻塞中，0为非阻塞
	public static int waitFlag = 0;

	//程序模式 0：激活 1：游戏资源下载
	public static int mode = 0;

	//应用属性ACT
	public static String actParam = MainMIDlet.instance
			.getAppProperty("ACT");

	//应用属性GOOD
	public static String goodParam = MainMIDlet.instance
			.getAppProperty("GOOD");

	public static String recordStoreName = "textName";

	/**
	 * Set by loadRecordFlag: true when the store holds at least one record.
	 */
	public static boolean hasRecord = true;

	public static boolean firstRun = true;

	/**
	 * When a wait is entered, the constructor returns only after waitFlag drops to 0. Mode values
	 * other than 0 and 1 only store the arguments.
	 */
	public ResourceDownloadScreen(MainMIDlet m, LotteryCanvas r, int mo) {
		midlet = m;
		returnScreen = r;
		mode = mo;
		//程序分为两种模式下执行，一种为计费激活，一种为游戏资源的下载
		switch (mo) {
		case 0:
			// actParam was read from MainMIDlet.instance when this class was first initialized, so
			// that instance must exist before any use of this class.
			setPendingAct(actParam);
			// 激活游戏
			enterGame(m, r);
			break;
		case 1:
			// 下载游戏资源
			setPendingGood(goodParam);
			firstRun = false;
			waitForResources(r);
			break;
		}
	}

	//等待用户下载游戏资源
	private void waitForResources(LotteryCanvas lr) {
		// Set before the form is shown, so an Exit handled right after display cannot be
		// overwritten and leave the loop below waiting.
		waitFlag = 1;
		messageForm.deleteAll();
		messageForm.append(PurchaseResponse.resourceHintMsg);
		messageForm.addCommand(connectCommand);
		messageForm.addCommand(exitCommand);
		messageForm.setCommandListener(this);
		Display.getDisplay(midlet).setCurrent(messageForm);

		// Blocks the calling thread, sleeping 100 ms between checks, until waitFlag is 0.
		while (waitFlag == 1) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}

	//进入游戏
	public void enterGame(MainMIDlet dlet, LotteryCanvas lr) {
		//得到存储在RecordStore内的标志
		loadRecordFlag();
		//如果曾经获取过资源，则直接开始游戏
		if (hasRecord) {
			// A stored flag skips the form: waitFlag is cleared and the game canvas is shown at
			// once.
			messageForm.deleteAll();
			waitFlag = 0;
			Display.getDisplay(dlet).setCurrent(lr);
		} else {
			//否则提示玩家获取资源数据
			waitFlag = 1;
			System.out.println(hasRecord);
			messageForm.deleteAll();
			messageForm.append(PurchaseResponse.resourceHintMsg);
			messageForm.addCommand(connectCommand);
			messageForm.addCommand(exitCommand);
			messageForm.setCommandListener(this);
			Display.getDisplay(midlet).setCurrent(messageForm);
			while (waitFlag == 1) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * setPendingAct and setPendingGood write the same field, so whichever runs last decides its
	 * value.
	 */
	public static void setPendingAct(String k) {
		PurchaseResponse.pendingResult = k;
	}

	public static void setPendingGood(String k) {
		PurchaseResponse.pendingResult = k;
	}

	public void commandAction(Command c, Displayable s) {
		// Connect and Exit are removed while the worker runs, so neither can be chosen again from
		// this form until something re-adds them.
		if (c.equals(connectCommand)) {
			ProtocolWorker pw = new ProtocolWorker();
			pw.start();
			messageForm.deleteAll();
			messageForm.append("网络连接中，请稍后！");
			messageForm.removeCommand(connectCommand);
			messageForm.removeCommand(exitCommand);
		}
		if (c.equals(exitCommand)) {
			messageForm.deleteAll();
			Display.getDisplay(midlet).setCurrent(returnScreen);
			waitFlag = 0;
			messageForm.removeCommand(exitCommand);
		}
		if (c.equals(confirmCommand)) {
			ProtocolWorker pw = new ProtocolWorker();
			pw.start();
			messageForm.deleteAll();
			messageForm.append("网络连接中，请稍后！");
			messageForm.removeCommand(confirmCommand);
		}
		if (c.equals(startCommand)) {
			ProtocolWorker.state = 0;
			messageForm.removeCommand(startCommand);
			messageForm.deleteAll();
			Display.getDisplay(midlet).setCurrent(returnScreen);
		}
	}

	//将获取过游戏资源的标志存储进RecordStore内
	public static final void saveRecordFlag() {
		// Each call opens or creates the store and appends one more record holding the single byte
		// written by writeBoolean. loadRecordFlag only counts records and never reads this value.
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(recordStoreName, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeBoolean(true);
			dos.close();
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] b = baos.toByteArray();
		try {
			rs.addRecord(b, 0, b.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	//从RecordStore内获取游戏资源标志
	private static final void loadRecordFlag() {
		RecordStore rs = null;
		try {
			// Opened without create, so checking the flag never makes the store; any record at all
			// counts as the flag being set.
			rs = RecordStore.openRecordStore(recordStoreName, false);
		} catch (Exception e) {
		}
		try {
			System.out.println("saveCount-->" + rs.getNumRecords());
			if (rs.getNumRecords() > 0) {
				hasRecord = true;
				rs.closeRecordStore();
			} else {
				rs.closeRecordStore();
				hasRecord = false;
			}
		} catch (Exception e) {
		}

	}
}
