import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class LotteryCanvas extends FullCanvas implements Runnable {
    public static DirectGraphics directGraphics;
    public MainMIDlet midlet;
    public Thread thread;
    public Random random;
    public boolean exitRequested;
    public HttpLoader loader;
    public static Graphics graphics;
    public static int frameDelay = 80;
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public byte charWidth;
    public byte fontHeight;
    public byte lineSpacing;
    public static long lastKeyTime;
    public static boolean inputEnabled = true;
    public boolean keyReady;
    public static int holdFrames;
    public static int currentKey = -1;
    public static int previousKey = -1;
    public static byte[] keyState = new byte[14];
    public static byte[] keyPending = new byte[14];
    public Image[] menuImages;
    public Image bgImage;
    public Image bufferImage;
    public Image tempImage;
    public Image iconNo;
    public Image[] arrowImages;
    public Image extraImage;
    public static Image[] numberImages;
    public Image[] resultImages;
    public Image backgroundImage;
    public static Image[] listImages;
    public static Image[] listImagesB;
    public static Image starImage;
    public Image indexImage;
    public static ResultBoard listView;
    public static Image spareImage2;
    public byte screenState;
    public static byte rowIndex;
    public static int tickCount;
    public static int maxScroll = 224;
    public static int maxScrollY = 224;
    public static int minScroll = maxScroll - 240;
    public static int minScrollY = maxScrollY - 240;
    public static int frameTick;
    public byte progress;
    public static byte initialState = 1;
    public byte selection;
    public MidiPlayer menuMidi;
    public static GridRecordSaver gridSaver;
    private int[] purchaseFlags;
    public static byte netStep;
    public static LotteryCanvas instance;
    private boolean firstRun;
    private Object lock;
    public int scrollX;
    public Item item;
    public Item[] items;
    public byte[] numberBuffer;
    public static boolean gameOver;
    public short waitLimit;
    public byte ballSize;
    public byte menuCount;
    public String[] modeNames;
    private byte[][] picks;
    private int cost;
    public static byte[] pickCounts;
    public static Image xmlImage;
    public SpriteAnimation ballAnimator;
    public byte subState;
    public byte tick;
    public byte counter;
    public byte layoutMode;
    public byte ballIndex;
    public byte[] results;
    public byte drawDelay;
    public byte ballCount;
    public Image[] startImages;
    private byte swayPhase;
    private byte swaySpeed;
    private short swayOffset;
    public Image[][] ballImages;
    public int pageIndex;
    public int pageCount;
    public String[] infoLines;
    public Image menuIcon;
    public Image helpIcon;
    public Image helpText;
    public Image helpPicture;
    public boolean helpSeen;
    public int helpType;
    public byte returnIndex;
    public byte returnState;
    private static String[] stringTable = new String[20];
    private static byte[] data = new byte[3213];
    private int decodeIndex = 0;
    private int frameInterval;
    private long frameLimit;
    private static long elapsedTime;
    private static MIDlet midletInstance;
    private Image splashImage;
    private byte magic = 2;
    private final byte[] rc4State = new byte[256];
    private int rc4I;
    private int rc4J;
    private int sha1H0;
    private int sha1H1;
    private int sha1H2;
    private int sha1H3;
    private int sha1H4;
    private long byteCount;
    private int bufferLength;
    private byte[] blockBuffer;
    private int[] wordBuffer;
    private static int runLevel;
    private static int checkConst0 = -1634563036;
    private static long checkConst1 = -136150828L;
    private static int checkConst2 = 333655046;
    private static long checkConst3 = -1256792633L;
    private static int checkConst4 = -126577053;
    private static long checkConst5 = -136150828L;
    private static int checkConst6 = -1256792633;
    private static long checkConst7 = -664336614L;
    private static int checkConst8 = 408513641;
    private static long checkConst9 = -624049017L;
    private static int checkConst10 = 1249314696;
    private static long checkConst11 = 183730398L;
    private static int checkConst12 = -1814324598;
    private static long checkConst13 = -108681091L;
    private static int checkConst14 = -1757983097;
    private static long checkConst15 = -1867857405L;
    private static int checkConst16 = 456141970;
    private static long checkConst17 = -380046988L;
    private static int checkConst18 = 466668252;
    private static long checkConst19 = -136150828L;

    static {
        // Reads the encrypted startup blob (string table and splash image)
        try {
            InputStream resourceStream = "".getClass().getResourceAsStream("/_bb");
            resourceStream.read(data);
            resourceStream.close();
        }
        catch (Exception ex) {}
    }

    public LotteryCanvas(MainMIDlet _midlet) {
        this.random = new Random();
        this.exitRequested = false;
        this.loader =  new HttpLoader();
        this.charWidth = (byte)LotteryCanvas.font.stringWidth("\u5b57");
        this.fontHeight = (byte)LotteryCanvas.font.getHeight();
        this.lineSpacing = 2;
        this.keyReady = true;
        this.menuImages = null;
        this.bgImage = null;
        this.bufferImage = null;
        this.tempImage = null;
        this.iconNo = null;
        this.arrowImages = null;
        this.extraImage = null;
        this.resultImages = null;
        this.backgroundImage = null;
        this.indexImage = null;
        this.screenState = 0;
        this.progress = 0;
        this.menuMidi =  null;
        this.purchaseFlags = new int[2];
        this.firstRun = true;
        this.lock = new Object();
        this.scrollX = 0;
        this.item = null;
        this.items = null;
        this.numberBuffer = null;
        this.waitLimit = 999;
        this.ballSize = 16;
        this.menuCount = 8;
        this.modeNames = new String[] { "\u5355\u5f0f", "\u590d\u5f0f" };
        this.picks = null;
        this.cost = 0;
        this.ballAnimator = null;
        this.subState = 1;
        this.tick = 0;
        this.counter = 0;
        this.layoutMode = 1;
        this.ballIndex = 0;
        this.results = null;
        this.drawDelay = 40;
        this.ballCount = 0;
        this.startImages = null;
        this.swayPhase = 0;
        this.swaySpeed = 24;
        this.ballImages = null;
        this.pageIndex = 0;
        this.pageCount = 0;
        this.infoLines = null;
        this.menuIcon = null;
        this.helpIcon = null;
        this.helpSeen = false;
        this.helpType = 0;
        this.returnIndex = 0;
        this.returnState = 0;
        LotteryCanvas.instance = this;
        this.midlet = _midlet;
        this.loadHelpFlag();
    }

    public final void start() {
        (this.thread = new Thread(this)).start();
    }

    public final void stop() {
        this.thread = null;
        this.exitRequested = true;
        System.gc();
    }

    public void hideNotify() {
        if (LotteryCanvas.runLevel == 1) {
            ++LotteryCanvas.runLevel;
        }
        else {
            this.releaseMenuMusic();
        }
    }

    public void showNotify() {
        if (MidiPlayer.enabled && !MidiPlayer.playing) {
            if (this.menuMidi != null && this.menuMidi.trackIndex == 1) {
                this.menuMidi.play();
            }
            else {
                this.releaseMenuMusic();
                this.menuMidi = new MidiPlayer(1, "/menu.mid");
            }
        }
        else if (!MidiPlayer.enabled && MidiPlayer.playing) {
            this.releaseMenuMusic();
        }
    }

    private final int confirm(final String title, final String message) {
        return 10;
    }

    private final int confirmSend(final String title, final String message) {
        return 10;
    }

    public final void paint(final Graphics g) {
        if (LotteryCanvas.runLevel < 1) {
            if (this.decodeIndex < 20) {
                LotteryCanvas.stringTable[this.decodeIndex] = this.decodeString(LotteryCanvas.stringTable[this.decodeIndex]);
                ++this.decodeIndex;
            }
            g.setColor(0);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.setColor(16777215);
            if (this.splashImage != null) {
                g.drawImage(this.splashImage, this.getWidth() / 2, this.getHeight() / 2, 3);
            }
            return;
        }
        if (LotteryCanvas.graphics == null) {
            LotteryCanvas.graphics = g;
            LotteryCanvas.graphics.setFont(LotteryCanvas.font);
        }
        LotteryCanvas.directGraphics = DirectUtils.getDirectGraphics(g);
        try {
            switch (this.screenState) {
                case 0: {
                	LotteryCanvas.graphics.setColor(0);
                	LotteryCanvas.graphics.fillRect(0, 0, 300, 400);
                	this.changeState((byte)1);
                    break;
                }
                case 1: {
                    this.drawMenu();
                    break;
                }
                case 2: {
                    this.drawLoadingBar();
                    break;
                }
                case 3: {
                    this.drawPagedList((byte)3);
                    break;
                }
                case 4: {
                    this.drawPagedList((byte)4);
                    break;
                }
                case 5: {
                    this.drawPagedList((byte)5);
                    break;
                }
                case 6: {
                    this.drawSimResult();
                    break;
                }
                case 7: {
                    this.drawPagedList((byte)7);
                    break;
                }
                case 9: {
                    this.drawLoading();
                    break;
                }
                case 10: {
                    this.exitRequested = true;
                    break;
                }
                case 11: {
                    this.drawDebugError();
                    break;
                }
                case 13: {
                    this.drawPagedList((byte)13);
                    break;
                }
                case 14: {
                    this.drawInfo();
                    break;
                }
                case 15: {
                    this.drawSwayGame();
                    break;
                }
                case 16: {
                    this.drawResult();
                    break;
                }
                case 21: {
                    this.drawNetLoad();
                    break;
                }
                case 31: {
                    this.drawPagedList((byte)31);
                    break;
                }
                case 123: {
                    this.drawHelpScroll(g);
                    break;
                }
            }
            if (DebugConfig.showOverlay) {
                this.drawOverlay();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawHelpScroll(final Graphics g) {
        g.drawImage(this.helpText, 0, 320 - this.helpText.getHeight(), 0);
        g.setClip(60, 0, 120, this.helpPicture.getHeight());
        g.drawImage(this.helpPicture, this.scrollX, 0, 0);
        g.drawImage(this.helpPicture, this.scrollX + this.helpPicture.getWidth(), 0, 0);
        this.scrollX -= 2;
        if (this.scrollX == -this.helpPicture.getWidth()) {
            this.scrollX = 0;
        }
    }

    public void releaseMenuMusic() {
        if (this.menuMidi != null && MidiPlayer.playing) {
            this.menuMidi.stop();
            this.menuMidi = null;
            System.gc();
        }
    }

    public final void run() {
        if (LotteryCanvas.runLevel < 1) {
            while (LotteryCanvas.elapsedTime < this.frameLimit) {
                if (this.isShown()) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    this.tickIdle();
                    this.repaint();
                    this.serviceRepaints();
                    final int elapsed = (int)(System.currentTimeMillis() - currentTimeMillis);
                    if (elapsed < this.frameInterval) {
                        try {
                            Thread.sleep(this.frameInterval - elapsed);
                        }
                        catch (Exception ex) {}
                        LotteryCanvas.elapsedTime += this.frameInterval;
                    }
                    else {
                        LotteryCanvas.elapsedTime += this.frameInterval;
                    }
                }
            }
            this.incrementRunLevel();
            try {
                this.finishStartup();
            }
            catch (Exception ex) {}
            return;
        }
        System.out.println("run" + this.screenState);
        LotteryUtil.errorStep = 1;
        try {
            this.purchaseFlags = ScoreStore.loadScore();
            while (!this.exitRequested) {
                long frameTime = System.currentTimeMillis();
                LotteryCanvas.frameTick = (LotteryCanvas.frameTick + 1) % 1999999;
                switch (this.screenState) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 31: {
                        if (MidiPlayer.enabled && !MidiPlayer.playing && this.isShown()) {
                            if (this.menuMidi != null && this.menuMidi.trackIndex == 1) {
                                this.menuMidi.play();
                                break;
                            }
                            this.releaseMenuMusic();
                            this.menuMidi = new MidiPlayer(1, "/menu.mid");
                            break;
                        }
                        else if (!MidiPlayer.enabled && MidiPlayer.playing) {
                            this.releaseMenuMusic();
                            break;
                        }
                        break;
                    }
                    default: {
                        this.releaseMenuMusic();
                        break;
                    }
                }
                if (this.isShown()) {
                    this.updateFrame();
                    this.repaint();
                    this.serviceRepaints();
                }
                frameTime = System.currentTimeMillis() - frameTime;
                DebugConfig.frameBudget = 9999L;
                if (frameTime < LotteryCanvas.frameDelay) {
                    DebugConfig.frameBudget = LotteryCanvas.frameDelay - frameTime;
                    Thread.sleep(LotteryCanvas.frameDelay - frameTime);
                }
            }
        }
        catch (Exception ex) {
            System.out.println("e1:" + ex.toString());
            System.out.println("e2:" + LotteryUtil.errorStep);
            System.out.println("state:" + this.screenState);
            LotteryUtil.errorState = "" + this.screenState;
            LotteryUtil.errorMessage = "" + ex;
            this.screenState = 11;
            ex.printStackTrace();
        }
        this.midlet.quit();
    }

    public void keyPressed(final int keyCode) {
        if (!LotteryCanvas.inputEnabled) {
            return;
        }
        if (this.keyReady) {
            if (getTimeIfRunning() - LotteryCanvas.lastKeyTime <= 300L) {
                return;
            }
            this.keyReady = false;
            LotteryCanvas.lastKeyTime = 0L;
        }
        int key = -1;
        switch (keyCode) {
            case -1:
            case KEY_NUM2: {
                key = 0;
                break;
            }
            case -2:
            case KEY_NUM8: {
                key = 1;
                break;
            }
            case -3:
            case KEY_NUM4: {
                key = 2;
                break;
            }
            case -4:
            case KEY_NUM6: {
                key = 3;
                break;
            }
            case -5:
            case KEY_NUM5: {
                key = 4;
                break;
            }
            case -6: {
                key = 6;
                break;
            }
            case -7: {
                key = 5;
                break;
            }
            case KEY_NUM1: {
                key = 8;
                break;
            }
            case KEY_NUM3: {
                key = 9;
                break;
            }
            case KEY_NUM7: {
                key = 10;
                break;
            }
            case KEY_NUM9: {
                key = 11;
                break;
            }
            case KEY_NUM0: {
                key = 7;
                break;
            }
            case KEY_STAR: {
                key = 12;
                break;
            }
            case KEY_POUND: {
                key = 13;
                break;
            }
        }
        if (key > -1) {
            if (LotteryCanvas.currentKey != key || (LotteryCanvas.currentKey != -6 && LotteryCanvas.currentKey != -7) || LotteryCanvas.holdFrames > 4) {
                LotteryCanvas.holdFrames = 0;
                LotteryCanvas.previousKey = LotteryCanvas.currentKey;
                LotteryCanvas.currentKey = key;
                if (LotteryCanvas.keyState[key] == -1) {
                    LotteryCanvas.keyPending[key] = 1;
                }
                else {
                    LotteryCanvas.keyState[key] = 1;
                    LotteryCanvas.keyPending[key] = 0;
                }
            }
            else {
                LotteryCanvas.keyState[key] = 3;
            }
        }
    }

    public void keyReleased(final int keyCode) {
        if (!LotteryCanvas.inputEnabled) {
            return;
        }
        int key = -1;
        switch (keyCode) {
            case -1:
            case KEY_NUM2: {
                key = 0;
                break;
            }
            case -2:
            case KEY_NUM8: {
                key = 1;
                break;
            }
            case -3:
            case KEY_NUM4: {
                key = 2;
                break;
            }
            case -4:
            case KEY_NUM6: {
                key = 3;
                break;
            }
            case -5:
            case KEY_NUM5: {
                key = 4;
                break;
            }
            case -6: {
                key = 6;
                break;
            }
            case -7: {
                key = 5;
                break;
            }
            case KEY_NUM1: {
                key = 8;
                break;
            }
            case KEY_NUM3: {
                key = 9;
                break;
            }
            case KEY_NUM7: {
                key = 10;
                break;
            }
            case KEY_NUM9: {
                key = 11;
                break;
            }
            case KEY_NUM0: {
                key = 7;
                break;
            }
            case KEY_STAR: {
                key = 12;
                break;
            }
            case KEY_POUND: {
                key = 13;
                break;
            }
        }
        if (key > -1) {
            if (LotteryCanvas.keyState[key] == 1) {
                LotteryCanvas.keyPending[key] = -1;
            }
            else {
                LotteryCanvas.keyState[key] = -1;
                LotteryCanvas.keyPending[key] = 0;
            }
        }
    }

    public static void updateKeys() {
        ++LotteryCanvas.holdFrames;
        for (int i = 0; i <= 13; ++i) {
            switch (i) {
                default: {
                    if (LotteryCanvas.keyPending[i] == 0) {
                        if (LotteryCanvas.keyState[i] == 1) {
                            LotteryCanvas.keyState[i] = 2;
                            continue;
                        }
                        if (LotteryCanvas.keyState[i] == -1) {
                            LotteryCanvas.keyState[i] = 0;
                            continue;
                        }
                        continue;
                    }
                    else {
                        LotteryCanvas.keyState[i] = LotteryCanvas.keyPending[i];
                        LotteryCanvas.keyPending[i] = 0;
                        continue;
                    }
                }
                case 5:
                case 6:
                case 7:
                case 12:
                case 13: {
                    continue;
                }
            }
        }
        for (int i = 5; i <= 7; ++i) {
            LotteryCanvas.keyState[i] = 0;
        }
        for (int i = 12; i <= 13; ++i) {
            LotteryCanvas.keyState[i] = 0;
        }
    }

    public static void clearKeys() {
        LotteryCanvas.holdFrames = 0;
        LotteryCanvas.currentKey = -1;
        for (int i = 0; i < LotteryCanvas.keyState.length; ++i) {
            LotteryCanvas.keyState[i] = 0;
            LotteryCanvas.keyPending[i] = 0;
        }
    }

    public final void updateState() {
        switch (this.screenState) {
            case 0: {
                this.updateIdle();
                break;
            }
            case 1: {
                this.updateMenu();
                break;
            }
            case 3: {
                this.updateList((byte)3);
                break;
            }
            case 4: {
                this.updateList((byte)4);
                break;
            }
            case 5: {
                this.updateList((byte)5);
                break;
            }
            case 6: {
                this.updateBack();
                break;
            }
            case 7: {
                this.updateList((byte)7);
                break;
            }
            case 13: {
                this.updateList((byte)13);
                break;
            }
            case 16: {
                this.updateMode();
                break;
            }
            case 15: {
                this.handleBuyConfirm();
                break;
            }
            case 21: {
                this.updateNet();
                break;
            }
            case 10: {
                this.exitRequested = true;
                break;
            }
            case 11: {
                this.midlet.quit();
                break;
            }
            case 14: {
                this.updateLotto();
                break;
            }
            case 31: {
                this.updateList((byte)31);
                break;
            }
            case 123: {
                this.handleHelpInput();
                break;
            }
        }
    }

    private void handleHelpInput() {
        if (LotteryCanvas.keyState[6] == 1) {
            new ResourceDownloadScreen(MainMIDlet.instance, this, 0);
            if (ResourceDownloadScreen.hasRecord) {
                this.helpText = null;
                this.helpPicture = null;
                this.helpSeen = true;
                this.saveHelpFlag();
                switch (this.helpType) {
                    case 0: {
                        this.changeState((byte)16);
                        break;
                    }
                    case 1: {
                        this.changeState((byte)15);
                        break;
                    }
                    case 2: {
                        this.changeState((byte)21);
                        break;
                    }
                }
            }
        }
        if (LotteryCanvas.keyState[5] == 1) {
            this.changeState((byte)1);
        }
    }

    public void handleBuyConfirm() {
        if (this.purchaseFlags[1] == 0) {
            if (this.confirm("\u64cd\u4f5c\u786e\u8ba4", "\u53d1\u90012\u6761\u77ed\u4fe1\u5373\u53ef\u6c38\u4e45\u5f00\u542f\u6a21\u62df\u6447\u5956\u529f\u80fd\uff0c\u4eff\u771f\u6447\u5956\u8eab\u4e34\u5176\u5883\uff01\u6bcf\u67611\u5143\uff0c\u51712\u5143\u3002\u662f\u5426\u53d1\u9001\u77ed\u4fe1\uff1f") > 0) {
                this.purchaseFlags[1] = 1;
                if (LotteryCanvas.keyState[5] == 1) {
                    this.changeState(this.returnState);
                }
                ScoreStore.updateScore(this.purchaseFlags[0], this.purchaseFlags[1]);
            }
            else {
                this.screenState = 1;
                ScoreStore.updateScore(this.purchaseFlags[0], this.purchaseFlags[1]);
            }
        }
        else if (LotteryCanvas.keyState[5] == 1) {
            this.changeState(this.returnState);
            ScoreStore.updateScore(this.purchaseFlags[0], this.purchaseFlags[1]);
        }
    }

    public void updateIdle() {
    }

    public void drawDebugError() {
        this.fillRectColor(0, 0, 240, 320, 16777215);
        LotteryCanvas.graphics.setColor(0);
        LotteryCanvas.graphics.drawString("game_state:" + LotteryUtil.errorState, 0, 20, Graphics.TOP | Graphics.LEFT);
        LotteryCanvas.graphics.drawString("err1:" + LotteryUtil.errorStep, 0, 40, Graphics.TOP | Graphics.LEFT);
        LotteryCanvas.graphics.drawString("err2:" + LotteryUtil.errorMessage, 0, 60, Graphics.TOP | Graphics.LEFT);
        System.out.println("draw_GAME_ERROR");
        this.screenState = -1;
        this.exitRequested = true;
    }

    public void drawOverlay() {
        this.resetTranslate();
        LotteryCanvas.graphics.setClip(0, 0, 240, 320);
        final int width = this.getWidth();
        final int height = this.getHeight();
        this.fillRectColor(240, 0, width - 240, 320, 255);
        this.fillRectColor(0, 320, width, height - 320, 255);
        LotteryCanvas.graphics.setClip(0, 0, 240, 320);
        LotteryCanvas.graphics.setColor(16777215);
        LotteryCanvas.graphics.setColor(255);
    }

    public void resetTranslate() {
        if (LotteryCanvas.graphics.getTranslateX() != 0 || LotteryCanvas.graphics.getTranslateY() != 0) {
            LotteryCanvas.graphics.translate(-LotteryCanvas.graphics.getTranslateX(), -LotteryCanvas.graphics.getTranslateY());
        }
    }

    public void updateFrame() {
        this.updateState();
        updateKeys();
    }

    public void drawLoading() {
        final String s = "\u6b63\u5728\u8f7d\u5165\u58f0\u97f3";
        Draw.drawText(LotteryCanvas.graphics, s, (240 - LotteryCanvas.font.stringWidth(s)) / 2, (320 - LotteryCanvas.font.getHeight()) / 2, 0, 16777215, Graphics.TOP | Graphics.LEFT);
    }

    public void drawMenu() {
        if (this.menuImages == null) {
            this.changeState((byte)2);
            (this.menuImages = new Image[12])[0] = Draw.loadImage("menu_word1");
            this.advanceProgress();
            this.menuImages[1] = Draw.loadImage("menu_word2");
            this.advanceProgress();
            this.menuImages[2] = Draw.loadImage("menu_word3");
            this.advanceProgress();
            this.menuImages[3] = Draw.loadImage("menu_word4");
            this.advanceProgress();
            this.menuImages[4] = Draw.loadImage("menu_word8");
            this.advanceProgress();
            this.menuImages[5] = Draw.loadImage("menu_word5");
            this.advanceProgress();
            this.menuImages[6] = Draw.loadImage("menu_word6");
            this.menuImages[7] = Draw.loadImage("menu_word7");
            this.advanceProgress();
            this.menuImages[8] = Draw.loadImage("menu_word9");
            this.advanceProgress();
            this.menuImages[9] = Draw.loadImage("logo");
            this.advanceProgress();
            this.menuImages[10] = Draw.loadImage("ball_menu_red");
            this.menuImages[11] = Draw.loadImage("ball_menu_blue");
            this.advanceProgress();
            this.screenState = 1;
        }
        LotteryCanvas.graphics.drawImage(this.menuImages[9], 0, 0, Graphics.TOP | Graphics.LEFT);
        LotteryCanvas.graphics.setColor(16777215);
        LotteryCanvas.graphics.drawImage(this.menuImages[this.selection == 4 && MidiPlayer.enabled ? 8 : this.selection], 120, ScreenLayout.bottomY, Graphics.TOP | Graphics.HCENTER);
        LotteryCanvas.graphics.drawImage(this.menuImages[10], 72 + LotteryCanvas.frameTick % 6, ScreenLayout.bottomY, Graphics.TOP | Graphics.HCENTER);
        LotteryCanvas.graphics.drawImage(this.menuImages[11], 168 - LotteryCanvas.frameTick % 6, ScreenLayout.bottomY, Graphics.TOP | Graphics.HCENTER);
    }

    public void drawResult() {
        if (this.resultImages == null) {
            this.resultImages = new Image[2];
            this.resultImages[0] = Draw.loadImage("resultBack_red");
            this.resultImages[1] = Draw.loadImage("resultBack_blue");
            if (LotteryCanvas.pickCounts == null) {
                LotteryCanvas.pickCounts = new byte[2];
                LotteryCanvas.pickCounts[0] = 6;
                LotteryCanvas.pickCounts[1] = 1;
            }
        }
        switch (this.subState) {
            case 0: {
                if (this.backgroundImage == null) {
                    this.backgroundImage = Draw.loadImage("chooseModel");
                }
                LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                if (this.indexImage == null) {
                    this.indexImage = Draw.loadImage("index");
                }
                LotteryCanvas.graphics.drawImage(this.indexImage, ScreenLayout.pagePositions[this.selection][0] - 32 + LotteryCanvas.frameTick % 8, ScreenLayout.pagePositions[this.selection][1] + 1, Graphics.TOP | Graphics.LEFT);
                this.drawButtons(true, true, false);
                break;
            }
            case 1: {
                if (this.backgroundImage == null) {
                    this.backgroundImage = Draw.loadImage("onlyChoose");
                }
                LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                for (int i = 0; i < this.ballCount; ++i) {
                    this.drawNumber(this.picks[0][i], 0, ScreenLayout.redNumberPositions[i][0], ScreenLayout.redNumberPositions[i][1], true);
                }
                this.revealBalls(7);
                this.drawButtons(false, true, false);
                break;
            }
            case 2: {
                if (this.backgroundImage == null) {
                    this.backgroundImage = Draw.loadImage("doubleChoose");
                }
                LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                this.drawPickArrows(ScreenLayout.arrowPositions[this.selection][0], ScreenLayout.arrowPositions[this.selection][1]);
                this.drawNumber(LotteryCanvas.pickCounts[0], 1, ScreenLayout.arrowPositions[0][0], ScreenLayout.arrowPositions[0][1] - 8, false);
                this.drawNumber(LotteryCanvas.pickCounts[1], 1, ScreenLayout.arrowPositions[1][0], ScreenLayout.arrowPositions[1][1] - 8, false);
                this.drawButtons(true, true, false);
                break;
            }
            case 3: {
                if (this.backgroundImage == null) {
                    this.backgroundImage = Draw.loadImage("resultBack");
                }
                LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                final int startX = 48;
                final int startY = 104;
                for (int i = 0; i < 6; ++i) {
                    for (int j = 0; j < 6; ++j) {
                        if (i * 6 + j >= this.ballCount || this.picks[i][j] == -1) {
                            break;
                        }
                        LotteryCanvas.graphics.drawImage(this.resultImages[(this.picks[i][j] / 50 == 1) ? 1 : 0], startX + j * 24, startY + i * 28, Graphics.TOP | Graphics.LEFT);
                        this.drawNumber(this.picks[i][j] % 50, 0, startX + j * 24 + 9, startY + i * 28 + 4, true);
                    }
                }
                this.revealBalls(36);
                final String summary = this.cost + "\u6ce8," + "\u82b1\u8d39" + this.cost * 2 + "\u5143";
                LotteryCanvas.graphics.setColor(16777215);
                Draw.drawText(LotteryCanvas.graphics, summary, 120, 320 - LotteryCanvas.font.getHeight() - 6, 0, 16777215, Graphics.TOP | Graphics.HCENTER);
                this.drawButtons(false, true, false);
                break;
            }
        }
    }

    public void drawSwayGame() {
        if (this.ballAnimator == null) {
            final byte previousState = this.screenState;
            this.changeState((byte)2);
            this.advanceProgress();
            this.advanceProgress();
            LotteryCanvas.xmlImage = Draw.loadImage("imgXml");
            this.advanceProgress();
            this.ballAnimator = new SpriteAnimation("/xml.bin", 0);
            this.advanceProgress();
            this.ballAnimator.posX = 119;
            this.advanceProgress();
            this.ballAnimator.posY = 166 - ScreenLayout.ballAnimatorOffsetY;
            this.advanceProgress();
            this.results = new byte[7];
            this.advanceProgress();
            LotteryUtil.fill(this.results, (byte)(-1));
            this.advanceProgress();
            this.tick = 0;
            this.advanceProgress();
            if (this.backgroundImage == null) {
                this.backgroundImage = Draw.loadImage("320");
            }
            this.ballIndex = 0;
            this.advanceProgress();
            this.swayOffset = -120;
            this.swayPhase = 0;
            this.subState = 2;
            this.screenState = previousState;
        }
        LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        this.ballAnimator.draw(LotteryCanvas.graphics);
        switch (this.subState) {
            case 0: {
                this.drawBallField();
                if (++this.tick > this.drawDelay) {
                    this.ballAnimator.changeAnimation((byte)(this.ballAnimator.currentAnim + 1));
                    this.subState = 1;
                    break;
                }
                break;
            }
            case 1: {
                switch (this.ballAnimator.currentAnim) {
                    case 7: {
                        if (this.ballAnimator.advanceFrame()) {
                            System.out.println("sway redBall over");
                            this.tick = 0;
                            this.ballIndex = 1;
                            this.swayOffset = -120;
                            this.swayPhase = 0;
                            this.subState = 3;
                            break;
                        }
                        break;
                    }
                    case 10: {
                        if (this.ballAnimator.advanceFrame()) {
                            System.out.println("sway buleBall over");
							this.changeState((byte)6);
                            break;
                        }
                        break;
                    }
                    default: {
                        if (this.ballAnimator.advanceFrameSkipLast()) {
                            this.tick = 0;
                            this.subState = 0;
                            this.ballAnimator.advanceFrame();
                            this.drawDelay = 40;
                            int slot = -1;
                            switch (this.ballAnimator.currentAnim) {
                                case 1: {
                                    slot = 0;
                                    break;
                                }
                                case 2: {
                                    slot = 1;
                                    break;
                                }
                                case 3: {
                                    slot = 2;
                                    break;
                                }
                                case 4: {
                                    slot = 3;
                                    break;
                                }
                                case 5: {
                                    slot = 4;
                                    break;
                                }
                                case 6: {
                                    slot = 5;
                                    this.drawDelay = 10;
                                    break;
                                }
                                case 9: {
                                    slot = 6;
                                    this.drawDelay = 10;
                                    break;
                                }
                            }
                            if (slot != -1) {
                                switch (this.ballAnimator.currentAnim) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6: {
                                        this.results[slot] = this.randomUniqueByte(this.results, 1, 33);
                                        break;
                                    }
                                    case 9: {
                                        this.results[slot] = (byte)LotteryUtil.randomInRange(1, 16);
                                        break;
                                    }
                                }
                                break;
                            }
                            break;
                        }
                        break;
                    }
                }
                break;
            }
            case 2: {
                this.drawStartAnim((byte)0);
                break;
            }
            case 3: {
                this.drawStartAnim((byte)1);
                break;
            }
        }
        LotteryCanvas.graphics.setClip(0, 0, 400, 400);
        for (int i = 0; i < this.results.length; ++i) {
            if (this.results[i] >= 0) {
                this.drawNumber(this.results[i], 0, ScreenLayout.blueNumberPositions[i][0], ScreenLayout.blueNumberPositions[i][1] - 8, true);
            }
        }
        this.drawButtons(false, true, false);
    }

    public void drawSimResult() {
        if (this.backgroundImage == null) {
            this.backgroundImage = Draw.loadImage("Sim_result");
        }
        LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        LotteryCanvas.graphics.setClip(0, 0, 400, 400);
        for (int i = 0; i < this.ballCount; ++i) {
            this.drawNumber(this.results[i], 0, ScreenLayout.redNumberPositions[i][0], ScreenLayout.redNumberPositions[i][1], true);
        }
        this.revealBalls(7);
        this.drawButtons(false, true, false);
    }

    public void revealBalls(final int limit) {
        if (this.ballCount < limit && LotteryCanvas.frameTick % 2 == 0) {
            ++this.ballCount;
        }
    }

    public void drawStartAnim(final byte color) {
        if (this.startImages == null) {
            (this.startImages = new Image[2])[0] = Draw.loadImage("start_red");
            this.startImages[1] = Draw.loadImage("start_blue");
        }
        switch (this.swayPhase) {
            case 0: {
                this.swayOffset += this.swaySpeed;
                if (this.swayOffset > 4) {
                    this.swayOffset = 4;
                    this.swayPhase = 1;
                    this.tick = 0;
                    break;
                }
                break;
            }
            case 1: {
                if (++this.tick > 20) {
                    this.swayPhase = 2;
                    break;
                }
                break;
            }
            case 2: {
                this.swayOffset -= this.swaySpeed;
                if (this.swayOffset < -this.startImages[color].getHeight()) {
                    this.subState = 1;
                    this.swayOffset = (short)(-this.startImages[color].getHeight());
                    this.swayPhase = 0;
                    switch (color) {
                        case 0: {
                            this.ballAnimator.changeAnimation((byte)0);
                            break;
                        }
                        case 1: {
                            this.ballAnimator.changeAnimation((byte)8);
                            break;
                        }
                    }
                    break;
                }
                break;
            }
        }
        LotteryCanvas.graphics.drawImage(this.startImages[color], 120, this.swayOffset, Graphics.TOP | Graphics.HCENTER);
    }

    public void drawBallField() {
        for (int i = 22, ballTotal = 22; i > 0; --i) {
            if (this.ballImages == null) {
                this.ballImages = new Image[2][3];
                this.ballImages[0][0] = Draw.loadImage("ball_red_1");
                this.ballImages[0][1] = Draw.loadImage("ball_red_2");
                this.ballImages[0][2] = Draw.loadImage("ball_red_3");
                this.ballImages[1][0] = Draw.loadImage("ball_blue_1");
                this.ballImages[1][1] = Draw.loadImage("ball_blue_2");
                this.ballImages[1][2] = Draw.loadImage("ball_blue_3");
            }
            final short angle = (short)LotteryUtil.randomInRange(-150, 150);
            final short radius = (short)LotteryUtil.randomInRange(6, 42);
            LotteryCanvas.graphics.drawImage(this.ballImages[this.ballIndex][i / (ballTotal / 3 + 1)], ScreenLayout.startX + (radius * TrigTable.sin(angle) >> 8), ScreenLayout.startY + (radius * TrigTable.cos(angle) >> 8), Graphics.TOP | Graphics.LEFT);
        }
    }

    public static void drawNumber(int value, final int style, final int x, final int y, final boolean padZero) {
        if (LotteryCanvas.numberImages == null) {
            LotteryCanvas.numberImages = new Image[2];
            LotteryCanvas.numberImages[0] = Draw.loadImage("number");
            LotteryCanvas.numberImages[1] = Draw.loadImage("number1");
        }
        final int digitWidth = LotteryCanvas.numberImages[style].getWidth() / 10;
        final int height = LotteryCanvas.numberImages[style].getHeight();
        byte digits = 0;
        int position = 0;
        while (true) {
            drawImageClipped(LotteryCanvas.numberImages[style], x - position * (0 + digitWidth), y, value % 10 * digitWidth, 0, digitWidth, height);
            ++digits;
            value /= 10;
            if (value == 0) {
                if (padZero && digits == 1) {
                    ++position;
                    drawImageClipped(LotteryCanvas.numberImages[style], x - position * (2 + digitWidth), y, 0 * digitWidth, 0, digitWidth, height);
                }
                return;
            }
            ++position;
        }
    }

    public static void drawImageClipped(final Image image, final int x, final int y, final int srcX, final int srcY, final int width, final int height) {
        LotteryCanvas.graphics.setClip(x, y, width, height);
        LotteryCanvas.graphics.drawImage(image, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
        LotteryCanvas.graphics.setClip(0, 0, 400, 400);
    }

    public static void drawNumberWide(int value, final int style, final int x, final int y, final boolean padZero) {
        if (LotteryCanvas.numberImages == null) {
            LotteryCanvas.numberImages = new Image[2];
            LotteryCanvas.numberImages[0] = Draw.loadImage("number");
            LotteryCanvas.numberImages[1] = Draw.loadImage("number1");
        }
        final int digitWidth = LotteryCanvas.numberImages[style].getWidth() / 10;
        final int height = LotteryCanvas.numberImages[style].getHeight();
        byte digits = 0;
        byte padded = 0;
        int position = 0;
        while (true) {
            if (position == 4) {
                drawImageClipped(LotteryCanvas.numberImages[style], x - position * (0 + digitWidth), y, 0 * digitWidth, 0, digitWidth, height);
                return;
            }
            drawImageClipped(LotteryCanvas.numberImages[style], x - position * (0 + digitWidth), y, value % 10 * digitWidth, 0, digitWidth, height);
            ++digits;
            if (position != 3) {
                value /= 10;
            }
            if (value == 0) {
                break;
            }
            ++position;
        }
        if (padZero && digits == 1) {
            padded = 1;
            ++position;
            drawImageClipped(LotteryCanvas.numberImages[style], x - position * digitWidth, y, 0 * digitWidth, 0, digitWidth, height);
        }
        if (digits == 2 || padded != 0) {
            ++position;
            drawImageClipped(LotteryCanvas.numberImages[style], x - position * digitWidth, y, 0 * digitWidth, 0, digitWidth, height);
        }
    }

    public static void drawNumberNarrow(int value, final int style, final int x, final int y, final boolean padZero) {
        if (LotteryCanvas.numberImages == null) {
            LotteryCanvas.numberImages = new Image[2];
            LotteryCanvas.numberImages[0] = Draw.loadImage("number");
            LotteryCanvas.numberImages[1] = Draw.loadImage("number1");
        }
        final int digitWidth = LotteryCanvas.numberImages[style].getWidth() / 10;
        final int height = LotteryCanvas.numberImages[style].getHeight();
        byte digits = 0;
        for (int i = 0; i < 3; ++i) {
            drawImageClipped(LotteryCanvas.numberImages[style], x - i * (0 + digitWidth), y, value % 10 * digitWidth, 0, digitWidth, height);
            ++digits;
            if (i != 2) {
                value /= 10;
            }
            if (value == 0 && padZero) {
                ++i;
                drawImageClipped(LotteryCanvas.numberImages[style], x - i * digitWidth, y, 0 * digitWidth, 0, digitWidth, height);
            }
        }
    }

    public void drawInfo() {
        switch (this.subState) {
            case 0: {
                if (this.infoLines != null) {
                    this.infoLines = null;
                }
                if (this.backgroundImage == null) {
                    this.backgroundImage = Draw.loadImage("menu_info");
                }
                LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                switch (this.selection) {
                    case 0:
                    case 1: {
                        this.drawPickArrows(ScreenLayout.betTypePositions[this.selection][0], ScreenLayout.betTypePositions[this.selection][1]);
                        break;
                    }
                    case 2:
                    case 3:
                    case 4: {
                        if (this.indexImage == null) {
                            this.indexImage = Draw.loadImage("index");
                        }
                        LotteryCanvas.graphics.drawImage(this.indexImage, ScreenLayout.betTypePositions[this.selection][0] - 32 + LotteryCanvas.frameTick % 8, ScreenLayout.betTypePositions[this.selection][1] + 1, Graphics.TOP | Graphics.LEFT);
                        break;
                    }
                }
                if (LotteryCanvas.pickCounts == null) {
                    LotteryCanvas.pickCounts = new byte[2];
                    LotteryCanvas.pickCounts[0] = 0;
                    LotteryCanvas.pickCounts[1] = (byte)BallData.numbers.length;
                }
                Draw.drawText(LotteryCanvas.graphics, (LotteryCanvas.pickCounts[0] == 0) ? "\u7ea2" : "\u84dd", ScreenLayout.betTypePositions[0][0], ScreenLayout.betTypePositions[0][1] + 2, 0, (LotteryCanvas.pickCounts[0] == 0) ? 16711680 : 255, Graphics.BOTTOM | Graphics.HCENTER);
                Draw.drawText(LotteryCanvas.graphics, "" + LotteryCanvas.pickCounts[1], ScreenLayout.betTypePositions[1][0], ScreenLayout.betTypePositions[1][1], 0, 16777215, Graphics.BOTTOM | Graphics.HCENTER);
                this.drawButtons(false, true, false);
                break;
            }
            case 1: {
                this.fillRectColor(0, 0, 240, 320, 0);
                LotteryCanvas.listView.paintStars(LotteryCanvas.pickCounts[0], LotteryCanvas.graphics);
                this.drawHorizontalArrows(ResultBoard.scrollIndex, (LotteryCanvas.listImages.length - 1) * ResultBoard.columnCount);
                int position = 0;
                int limit = 0;
                if (ResultBoard.scrollRow - ResultBoard.maxRows > BallData.numbers.length - 1 - LotteryCanvas.pickCounts[1]) {
                    limit = 100;
                }
                if (ResultBoard.scrollRow < BallData.numbers.length - 1) {
                    position = 1;
                }
                this.drawVerticalArrows(position, limit);
                this.drawButtons(false, true, true);
                break;
            }
            case 2: {
                this.fillRectColor(0, 0, 240, 320, 0);
                LotteryCanvas.listView.paintExcel(LotteryCanvas.pickCounts[0], LotteryCanvas.graphics);
                this.drawHorizontalArrows(ResultBoard.scrollIndex, (LotteryCanvas.listImages.length - 1) * ResultBoard.columnsPerPage);
                int position = 0;
                int limit = 0;
                if (ResultBoard.scrollRow - ResultBoard.maxRows > BallData.numbers.length - 1 - LotteryCanvas.pickCounts[1]) {
                    limit = 100;
                }
                if (ResultBoard.scrollRow < BallData.numbers.length - 1) {
                    position = 1;
                }
                this.drawVerticalArrows(position, limit);
                this.drawButtons(false, true, true);
                break;
            }
            case 3: {
                this.fillRectColor(0, 0, 240, 320, 0);
                ResultBoard.paintPillars(LotteryCanvas.pickCounts[0], LotteryCanvas.graphics);
                this.drawHorizontalArrows(ResultBoard.scrollIndex, (LotteryCanvas.listImages.length - 1) * ResultBoard.columnCount);
                this.drawButtons(false, true, true);
                break;
            }
        }
    }

    public void drawNetLoad() {
        if (this.menuImages == null) {
            this.menuImages = new Image[4];
            this.menuImages[0] = Draw.loadImage("load1");
            this.menuImages[1] = Draw.loadImage("load2");
            this.menuImages[2] = Draw.loadImage("load3");
            this.menuImages[3] = Draw.loadImage("load4");
            if (this.backgroundImage == null) {
                this.backgroundImage = Draw.loadImage("resultBack");
            }
        }
        final String[][] messages = { { "\u201c\u5f00\u5956\u4fe1\u606f\u201d\u529f\u80fd", "\u9700\u8981\u8fde\u7f51\u83b7\u53d6\u6570\u636e\uff0c", "\u662f\u5426\u8fde\u63a5\uff1f" }, { "\u672c\u673a\u4e2d\u5df2\u5b58", "\u6709\u5386\u53f2\u6570\u636e\uff0c", "\u4f46\u4e0d\u662f\u6700\u65b0\u7684\u3002", "\u662f\u5426\u9700\u8981\u83b7\u53d6", "\u6700\u65b0\u6570\u636e\uff1f" }, { "\u6b63\u5728\u8fde\u63a5\u7f51\u7edc\uff0c", "\u83b7\u53d6\u6570\u636e\u3002", "\u8bf7\u7b49\u5f85..." }, { "\u6b63\u5728\u5904\u7406\u6570\u636e", "\u8bf7\u7a0d\u5019..." }, { "\u6700\u65b0\u6570\u636e\u66f4\u65b0\u5b8c\u6210\u3002" } };
        LotteryCanvas.graphics.drawString(NetworkTask.state + "", 0, 0, Graphics.TOP | Graphics.LEFT);
        int messageIndex = 0;
        switch (LotteryCanvas.netStep) {
            case 0: {
                messageIndex = 1;
                break;
            }
            case 1: {
                messageIndex = 0;
                break;
            }
            case 2: {
                messageIndex = 2;
                break;
            }
            case 3: {
                LotteryCanvas.listView = new ResultBoard();
                LotteryCanvas.gridSaver.save();
                LotteryCanvas.netStep = 4;
                return;
            }
            case 4: {
                messageIndex = 4;
                break;
            }
        }
        LotteryCanvas.graphics.drawImage(this.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < messages[messageIndex].length; ++i) {
            HttpLoader.lastDuration = getTimeIfRunning() - HttpLoader.startTime;
            if (messageIndex == 2 && HttpLoader.lastDuration > 25000L) {
                Draw.drawText(LotteryCanvas.graphics, "\u7f51\u7edc\u7e41\u5fd9\u8bf7\u9000\u51fa\u91cd\u8bd5", 120, 140, 0, 16777215, Graphics.TOP | Graphics.HCENTER);
            }
            else {
                Draw.drawText(LotteryCanvas.graphics, messages[messageIndex][i], 120, 160 - 20 * (messages[messageIndex].length / 2) + 20 * i, 0, 16777215, Graphics.TOP | Graphics.HCENTER);
            }
        }
        switch (LotteryCanvas.netStep) {
            case 2: {
                this.drawButtons(false, true, false);
                break;
            }
            default: {
                this.drawButtons(true, true, false);
                break;
            }
        }
        switch (LotteryCanvas.netStep) {
            case 2: {
                LotteryCanvas.graphics.drawImage(this.menuImages[LotteryUtil.getDigit(LotteryCanvas.frameTick, 1, 4)], 120, 320 - this.menuImages[0].getHeight() - 80, Graphics.TOP | Graphics.HCENTER);
                break;
            }
        }
    }

    public void drawPagedList(final byte textId) {
        if (this.infoLines == null) {
            switch (textId) {
                case 3: {
                    this.infoLines = LotteryUtil.wrapText(LotteryUtil.introText, LotteryCanvas.font, 240);
                    break;
                }
                case 4: {
                    this.infoLines = LotteryUtil.wrapText(LotteryUtil.indicatorDescription, LotteryCanvas.font, 240);
                    break;
                }
                case 5: {
                    this.infoLines = LotteryUtil.wrapText(LotteryUtil.operationHelp, LotteryCanvas.font, 240);
                    break;
                }
                case 13: {
                    this.infoLines = LotteryUtil.wrapText(LotteryUtil.ruleDetailText, LotteryCanvas.font, 240);
                    break;
                }
                case 7: {
                    this.infoLines = LotteryUtil.wrapText(LotteryUtil.rulesText, LotteryCanvas.font, 240);
                    break;
                }
                case 31: {
                    this.infoLines = LotteryUtil.wrapText(LotteryUtil.statisticsHelp, LotteryCanvas.font, 240);
                    break;
                }
            }
        }
        if (this.menuImages == null) {
            (this.menuImages = new Image[1])[0] = Draw.loadImage("resultBack");
        }
        LotteryCanvas.graphics.drawImage(this.menuImages[0], 0, 0, Graphics.TOP | Graphics.LEFT);
        LotteryCanvas.graphics.setColor(16777215);
        for (int i = this.selection; i < this.selection + LotteryUtil.maxItems && i < this.infoLines.length; ++i) {
            Draw.drawText(LotteryCanvas.graphics, this.infoLines[i], 4, 104 + (LotteryCanvas.font.getHeight() + 2) * (i - this.selection), 0, 16777215, Graphics.TOP | Graphics.LEFT);
        }
        this.drawVerticalArrows(this.selection, this.infoLines.length - LotteryUtil.maxItems);
        this.drawButtons(false, true, false);
    }

    private void loadArrowImages() {
        if (this.arrowImages == null) {
            this.arrowImages = new Image[4];
            this.arrowImages[0] = Draw.loadImage("san_up");
            this.arrowImages[1] = Draw.loadImage("san_down");
            this.arrowImages[2] = Draw.loadImage("san_left");
            this.arrowImages[3] = Draw.loadImage("san_right");
        }
    }

    public void drawVerticalArrows(final int position, final int maxPosition) {
        final int bounce = LotteryCanvas.frameTick % 3;
        if (this.arrowImages == null) {
            this.loadArrowImages();
        }
        if (position > 0) {
            LotteryCanvas.graphics.drawImage(this.arrowImages[0], 120, 2 + bounce, Graphics.TOP | Graphics.HCENTER);
        }
        if (position < maxPosition) {
            LotteryCanvas.graphics.drawImage(this.arrowImages[1], 120, 318 - this.arrowImages[1].getHeight() - bounce, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void drawHorizontalArrows(final int position, final int maxPosition) {
        if (this.arrowImages == null) {
            this.loadArrowImages();
        }
        final int bounce = LotteryCanvas.frameTick % 3;
        if (position > 0) {
            LotteryCanvas.graphics.drawImage(this.arrowImages[2], 2 + bounce, 160 - this.arrowImages[2].getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }
        if (position < maxPosition) {
            LotteryCanvas.graphics.drawImage(this.arrowImages[3], 240 - bounce, 160 - this.arrowImages[3].getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void drawPickArrows(final int x, final int y) {
        final int bounce = LotteryCanvas.frameTick % 3;
        if (this.arrowImages == null) {
            this.loadArrowImages();
        }
        LotteryCanvas.graphics.drawImage(this.arrowImages[2], x - 16 + bounce, y, Graphics.BOTTOM | Graphics.HCENTER);
        LotteryCanvas.graphics.drawImage(this.arrowImages[3], x + 16 - bounce, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    public void releaseImages() {
        this.bgImage = null;
        if (this.menuImages != null) {
            for (int i = 0; i < this.menuImages.length; ++i) {
                if (this.menuImages[i] != null) {
                    this.menuImages[i] = null;
                }
            }
            this.menuImages = null;
        }
        System.gc();
    }

    public void drawButtons(final boolean showYes, final boolean showNo, final boolean showHelp) {
        if (showHelp) {
            if (this.helpIcon == null) {
                this.helpIcon = Draw.loadImage("icon_help");
            }
            LotteryCanvas.graphics.drawImage(this.helpIcon, this.alignLeft(this.helpIcon.getWidth()), 320 - this.helpIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        else if (showYes) {
            if (this.helpIcon == null) {
                this.helpIcon = Draw.loadImage("icon_yes");
            }
            LotteryCanvas.graphics.drawImage(this.helpIcon, this.alignLeft(this.helpIcon.getWidth()), 320 - this.helpIcon.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        if (showNo) {
            if (this.iconNo == null) {
                this.iconNo = Draw.loadImage("icon_no");
            }
            LotteryCanvas.graphics.drawImage(this.iconNo, this.alignRight(this.iconNo.getWidth()), 320 - this.iconNo.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    public int alignRight(final int width) {
        return 240 - width;
    }

    public int alignLeft(final int width) {
        return 0;
    }

    public void fillRectColor(final int x, final int y, final int width, final int height, final int color) {
        LotteryCanvas.graphics.setColor(color);
        LotteryCanvas.graphics.fillRect(x, y, width, height);
    }

    private void loadHelpFlag() {
        try {
            final RecordStore store = RecordStore.openRecordStore("lj", true);
            if (store.getNumRecords() == 0) {
                this.helpSeen = false;
            }
            else {
                final byte[] record = new byte[store.getRecordSize(1)];
                store.getRecord(1, record, 0);
                final ByteArrayInputStream byteStream = new ByteArrayInputStream(record);
                final DataInputStream dataStream = new DataInputStream(byteStream);
                this.helpSeen = dataStream.readBoolean();
                dataStream.close();
                byteStream.close();
            }
            store.closeRecordStore();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void saveHelpFlag() {
        try {
            final RecordStore store = RecordStore.openRecordStore("lj", false);
            final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            final DataOutputStream dataStream = new DataOutputStream(byteStream);
            dataStream.writeBoolean(this.helpSeen);
            final byte[] record = byteStream.toByteArray();
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, record.length);
            }
            else {
                store.setRecord(1, record, 0, record.length);
            }
            dataStream.close();
            byteStream.close();
            store.closeRecordStore();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateMenu() {
        if (LotteryCanvas.keyState[0] == 1 || LotteryCanvas.keyState[2] == 1) {
            this.selection = (byte)((this.selection + (this.menuCount - 1)) % this.menuCount);
        }
        if (LotteryCanvas.keyState[1] == 1 || LotteryCanvas.keyState[3] == 1) {
            this.selection = (byte)((this.selection + 1) % this.menuCount);
        }
        if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
            switch (this.selection) {
                case 0: {
                    if (helpSeen) {
                        changeState((byte)16);
                    }
                    else {
                        helpType = 0;
                        screenState = 123;
                        try {
                            helpText = Image.createImage("/ljshuoming.png");
                            helpPicture = Image.createImage("/ljguntu.png");
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 1: {
                    if (helpSeen) {
                        changeState((byte)15);
                    }
                    else {
                        helpType = 1;
                        screenState = 123;
                        try {
                            helpText = Image.createImage("/ljshuoming.png");
                            helpPicture = Image.createImage("/ljguntu.png");
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 2: {
                    if (helpSeen) {
                        changeState((byte)21);
                    }
                    else {
                        helpType = 2;
                        screenState = 123;
                        try {
                            helpText = Image.createImage("/ljshuoming.png");
                            helpPicture = Image.createImage("/ljguntu.png");
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 3: {
                    returnState = 1;
                    this.changeState((byte)13);
                    break;
                }
                case 5: {
                    this.returnState = 1;
                    this.changeState((byte)3);
                    break;
                }
                case 6: {
                    this.returnState = 1;
                    this.changeState((byte)7);
                    break;
                }
                case 7: {
                    this.exitRequested = true;
                   	break;
                }
                case 4: {
                    MidiPlayer.enabled = !MidiPlayer.enabled;
                    break;
                }
            }
        }
    }

    public void updateMode() {
        switch (this.subState) {
            case 0: {
                if (LotteryCanvas.keyState[0] == 1 || LotteryCanvas.keyState[2] == 1 || LotteryCanvas.keyState[1] == 1 || LotteryCanvas.keyState[3] == 1) {
                    this.selection = (byte)((this.selection + 1) % 2);
                }
                if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
                    this.ballCount = 1;
                    LotteryCanvas.frameTick = 0;
                    switch (this.selection) {
                        case 0: {
                            this.buildPicks(0);
                            this.backgroundImage = null;
                            this.subState = 1;
                            break;
                        }
                        case 1: {
                            if (this.purchaseFlags[0] == 0) {
                                if (this.confirm("\u64cd\u4f5c\u786e\u8ba4", "\u53d1\u90012\u6761\u77ed\u4fe1\u5373\u53ef\u6c38\u4e45\u5f00\u542f\u590d\u5f0f\u9009\u53f7\u529f\u80fd\uff0c\u3002\u6bcf\u67611\u5143\uff0c\u51712\u5143\u3002\u662f\u5426\u53d1\u9001\u77ed\u4fe1\uff1f") > 0) {
                                    this.purchaseFlags[0] = 1;
                                    ScoreStore.updateScore(this.purchaseFlags[0], this.purchaseFlags[1]);
                                    this.selection = 0;
                                    this.backgroundImage = null;
                                    this.subState = 2;
                                    break;
                                }
                                this.subState = 0;
                                break;
                            }
                            else {
                                ScoreStore.updateScore(this.purchaseFlags[0], this.purchaseFlags[1]);
                                this.selection = 0;
                                this.backgroundImage = null;
                                this.subState = 2;
                                break;
                            }
                        }
                    }
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.changeState((byte)1);
                    break;
                }
                break;
            }
            case 1: {
                if (LotteryCanvas.keyState[5] == 1) {
                    this.backgroundImage = null;
                    this.subState = 0;
                    break;
                }
                break;
            }
            case 2: {
                if (LotteryCanvas.keyState[0] == 1) {
                    this.selection = (byte)((this.selection + 1) % 2);
                }
                else if (LotteryCanvas.keyState[2] == 1) {
                    if (LotteryCanvas.pickCounts[this.selection] > ((this.selection == 0) ? 6 : 1)) {
                        --LotteryCanvas.pickCounts[this.selection];
                    }
                }
                else if (LotteryCanvas.keyState[1] == 1) {
                    this.selection = (byte)((this.selection + 1) % 2);
                }
                else if (LotteryCanvas.keyState[3] == 1) {
                    if (LotteryCanvas.pickCounts[this.selection] < ((this.selection == 0) ? 20 : 16)) {
                        ++LotteryCanvas.pickCounts[this.selection];
                    }
                }
                if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
                    this.ballCount = 1;
                    LotteryCanvas.frameTick = 0;
                    this.buildPicks(1);
                    this.backgroundImage = null;
                    this.subState = 3;
                }
                else if (LotteryCanvas.keyState[5] == 1) {
                    LotteryCanvas.pickCounts[0] = 6;
                    LotteryCanvas.pickCounts[1] = 1;
                    this.backgroundImage = null;
                    this.subState = 0;
                    break;
                }
                break;
            }
            case 3: {
                if (LotteryCanvas.keyState[5] == 1) {
                    this.backgroundImage = null;
                    this.subState = 2;
                    break;
                }
                break;
            }
        }
    }

    public void buildPicks(final int selection) {
        this.picks = null;
        this.cost = 0;
        switch (selection) {
            case 0: {
                (this.picks = new byte[1][7])[0][0] = this.randomUniqueByte(this.picks[0], 1, 33);
                this.picks[0][1] = this.randomUniqueByte(this.picks[0], 1, 33);
                this.picks[0][2] = this.randomUniqueByte(this.picks[0], 1, 33);
                this.picks[0][3] = this.randomUniqueByte(this.picks[0], 1, 33);
                this.picks[0][4] = this.randomUniqueByte(this.picks[0], 1, 33);
                this.picks[0][5] = this.randomUniqueByte(this.picks[0], 1, 33);
                this.picks[0][6] = (byte)LotteryUtil.randomInRange(1, 16);
                break;
            }
            case 1: {
                int redLeft = LotteryCanvas.pickCounts[0];
                int blueLeft = LotteryCanvas.pickCounts[1];
                this.picks = new byte[6][6];
                for (int i = 0; i < this.picks.length; ++i) {
                    for (int j = 0; j < this.picks[0].length; ++j) {
                        this.picks[i][j] = -1;
                    }
                }
                int redNumberCount = 0;
                int blueNumberCount = 0;
                short redIndex = 0;
                short blueIndex = 0;
                final byte[] redPicks = new byte[LotteryCanvas.pickCounts[0]];
                final byte[] bluePicks = new byte[LotteryCanvas.pickCounts[1]];
                for (int k = 0; k < 6; ++k) {
                    for (int l = 0; l < 6; ++l) {
                        if (redLeft == 0 && blueLeft == 0) {
                            break;
                        }
                        if (redLeft > 0) {
                            --redLeft;
                            ++redNumberCount;
                            this.picks[k][l] = this.randomUniqueByte(redPicks, 1, 33);
                            redPicks[redIndex++] = this.picks[k][l];
                        }
                        else if (blueLeft > 0) {
                            --blueLeft;
                            ++blueNumberCount;
                            this.picks[k][l] = this.randomUniqueByte(bluePicks, 51, 66);
                            bluePicks[blueIndex++] = this.picks[k][l];
                        }
                    }
                }
                this.cost = LotteryUtil.combination(redNumberCount, 6) * blueNumberCount;
                break;
            }
        }
    }

    private byte randomUniqueByte(final byte[] existing, final int min, final int max) {
        while (true) {
            boolean duplicate = false;
            byte value = (byte)LotteryUtil.randomInRange(min, max);
            for (int i = 0; i < existing.length; ++i) {
                if (value == existing[i]) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                return value;
            }
        }
    }

    public void updateLotto() {
        switch (this.subState) {
            case 0: {
                if (LotteryCanvas.keyState[0] == 1 && this.selection > 0) {
                    --this.selection;
                }
                if (LotteryCanvas.keyState[1] == 1 && this.selection < 4) {
                    ++this.selection;
                }
                if (this.selection < 2) {
                    if (LotteryCanvas.keyState[2] == 1) {
                        switch (this.selection) {
                            case 0: {
                                ++LotteryCanvas.pickCounts[this.selection];
                                LotteryCanvas.pickCounts[this.selection] %= 2;
                                break;
                            }
                            case 1: {
                                --LotteryCanvas.pickCounts[this.selection];
                                if (LotteryCanvas.pickCounts[this.selection] < 1) {
                                    LotteryCanvas.pickCounts[this.selection] = 1;
                                    break;
                                }
                                break;
                            }
                        }
                    }
                    if (LotteryCanvas.keyState[3] == 1) {
                        switch (this.selection) {
                            case 0: {
                                ++LotteryCanvas.pickCounts[this.selection];
                                LotteryCanvas.pickCounts[this.selection] %= 2;
                                break;
                            }
                            case 1: {
                                ++LotteryCanvas.pickCounts[this.selection];
                                if (LotteryCanvas.pickCounts[this.selection] > (byte)BallData.numbers.length) {
                                    LotteryCanvas.pickCounts[this.selection] = (byte)BallData.numbers.length;
                                    break;
                                }
                                break;
                            }
                        }
                    }
                }
                if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
                    switch (this.selection) {
                        case 0:
                        case 1: {
                            break;
                        }
                        default: {
                            if (LotteryCanvas.listImages != null) {
                                for (int i = 0; i < LotteryCanvas.listImages.length; ++i) {
                                    if (LotteryCanvas.listImages[i] != null) {
                                        LotteryCanvas.listImages[i] = null;
                                    }
                                }
                                LotteryCanvas.listImages = null;
                            }
                            if (LotteryCanvas.listImagesB != null) {
                                for (int j = 0; j < LotteryCanvas.listImagesB.length; ++j) {
                                    if (LotteryCanvas.listImagesB[j] != null) {
                                        LotteryCanvas.listImagesB[j] = null;
                                    }
                                }
                                LotteryCanvas.listImagesB = null;
                            }
                            ResultBoard.scrollIndex = 0;
                            ResultBoard.scrollRow = BallData.numbers.length - 1;
                            this.backgroundImage = null;
                            this.subState = (byte)(this.selection - 1);
                            this.selection = 0;
                            break;
                        }
                    }
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.changeState((byte)1);
                    break;
                }
                break;
            }
            case 1: {
                if (LotteryCanvas.keyState[0] == 1 && ResultBoard.scrollRow < BallData.numbers.length - 1) {
                    ResultBoard.scrollRow += ResultBoard.scrollRow + 1 - BallData.numbers.length % ResultBoard.maxRows - ((ResultBoard.scrollRow + 1) / ResultBoard.maxRows - 1) * ResultBoard.maxRows;
                }
                if (LotteryCanvas.keyState[1] == 1 && ResultBoard.scrollRow - ResultBoard.maxRows > BallData.numbers.length - 1 - LotteryCanvas.pickCounts[1]) {
                    ResultBoard.scrollRow -= ResultBoard.scrollRow + 1 - BallData.numbers.length % ResultBoard.maxRows - ((ResultBoard.scrollRow + 1) / ResultBoard.maxRows - 1) * ResultBoard.maxRows;
                }
                if (LotteryCanvas.keyState[2] == 1 && ResultBoard.scrollIndex > 0) {
                    ResultBoard.scrollIndex -= ResultBoard.columnCount;
                }
                if (LotteryCanvas.keyState[3] == 1 && ResultBoard.scrollIndex < (LotteryCanvas.listImages.length - 1) * ResultBoard.columnCount) {
                    ResultBoard.scrollIndex += ResultBoard.columnCount;
                }
                if (LotteryCanvas.keyState[6] == 1) {
                    this.returnState = 14;
                    this.returnIndex = 1;
                    this.screenState = 31;
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.subState = 0;
                    break;
                }
                break;
            }
            case 2: {
                if (LotteryCanvas.keyState[0] == 1 && ResultBoard.scrollRow < BallData.numbers.length - 1) {
                    ResultBoard.scrollRow += ResultBoard.scrollRow + 1 - BallData.numbers.length % ResultBoard.maxRows - ((ResultBoard.scrollRow + 1) / ResultBoard.maxRows - 1) * ResultBoard.maxRows;
                }
                if (LotteryCanvas.keyState[1] == 1 && ResultBoard.scrollRow - ResultBoard.maxRows > BallData.numbers.length - 1 - LotteryCanvas.pickCounts[1]) {
                    ResultBoard.scrollRow -= ResultBoard.scrollRow + 1 - BallData.numbers.length % ResultBoard.maxRows - ((ResultBoard.scrollRow + 1) / ResultBoard.maxRows - 1) * ResultBoard.maxRows;
                }
                if (LotteryCanvas.keyState[2] == 1 && ResultBoard.scrollIndex > 0) {
                    ResultBoard.scrollIndex -= ResultBoard.columnsPerPage;
                }
                if (LotteryCanvas.keyState[3] == 1 && ResultBoard.scrollIndex < (LotteryCanvas.listImages.length - 1) * ResultBoard.columnsPerPage) {
                    ResultBoard.scrollIndex += ResultBoard.columnsPerPage;
                }
                if (LotteryCanvas.keyState[6] == 1) {
                    this.returnState = 14;
                    this.returnIndex = 2;
                    this.screenState = 4;
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.subState = 0;
                    break;
                }
                break;
            }
            case 3: {
                if (LotteryCanvas.keyState[2] == 1 && ResultBoard.scrollIndex > 0) {
                    ResultBoard.scrollIndex -= ResultBoard.columnCount;
                }
                if (LotteryCanvas.keyState[3] == 1 && ResultBoard.scrollIndex < (LotteryCanvas.listImages.length - 1) * ResultBoard.columnCount) {
                    ResultBoard.scrollIndex += ResultBoard.columnCount;
                }
                if (LotteryCanvas.keyState[6] == 1) {
                    this.returnState = 14;
                    this.returnIndex = 3;
                    this.screenState = 5;
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.subState = 0;
                    break;
                }
                break;
            }
        }
    }

    public void updateNet() {
        switch (LotteryCanvas.netStep) {
            case 0: {
                if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
                    this.loader.startRequest("http://203.0.113.10/ssq/data.xml");
                    LotteryCanvas.netStep = 2;
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.changeState((byte)14);
                    break;
                }
                break;
            }
            case 1: {
                if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
                    this.loader.startRequest("http://203.0.113.10/ssq/data.xml");
                    LotteryCanvas.netStep = 2;
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.changeState((byte)1);
                    break;
                }
                break;
            }
            case 2: {
                if (LotteryCanvas.keyState[5] == 1) {
                    this.loader.closeStreams();
                    this.changeState((byte)1);
                    break;
                }
                break;
            }
            case 3: {
                if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
                    this.loader.startRequest("http://203.0.113.10/ssq/data.xml");
                    LotteryCanvas.netStep = 2;
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.changeState((byte)1);
                    break;
                }
                break;
            }
            case 4: {
                if (LotteryCanvas.keyState[4] == 1 || LotteryCanvas.keyState[6] == 1) {
                    if (this.confirmSend("\u64cd\u4f5c\u786e\u8ba4", "\u53d1\u90011\u6761\u77ed\u606f\uff0c\u5373\u523b\u83b7\u5f97\u6700\u65b0\u6447\u5956\u4fe1\u606f\uff0c\u968f\u65f6\u968f\u5730\u67e5\u8be2\u4e2d\u5956\uff01\u6bcf\u67611\u5143\u3002\u662f\u5426\u53d1\u9001\u77ed\u4fe1\uff1f") > 0) {
                        this.changeState((byte)14);
                    }
                    else {
                        this.screenState = 1;
                    }
                }
                if (LotteryCanvas.keyState[5] == 1) {
                    this.changeState((byte)1);
                    break;
                }
                break;
            }
        }
    }

    public void updateList(final byte listState) {
        if ((LotteryCanvas.keyState[0] == 1 || LotteryCanvas.keyState[2] == 1) && this.selection > 0) {
            --this.selection;
        }
        if ((LotteryCanvas.keyState[1] == 1 || LotteryCanvas.keyState[3] == 1) && this.selection < this.infoLines.length - LotteryUtil.maxItems) {
            ++this.selection;
        }
        if (LotteryCanvas.keyState[5] == 1) {
            this.selection = 0;
            switch (listState) {
                case 3:
                case 7:
                case 13: {
                    this.changeState(this.returnState);
                    break;
                }
                case 4:
                case 5:
                case 31: {
                    this.screenState = this.returnState;
                    this.subState = this.returnIndex;
                    break;
                }
            }
        }
    }

    public void updateReturn() {
        if (LotteryCanvas.keyState[5] == 1) {
            this.changeState(this.returnState);
        }
    }

    public void updateBack() {
        if (LotteryCanvas.keyState[5] == 1) {
            this.changeState((byte)1);
        }
    }

    public void releaseAll() {
        LotteryCanvas.pickCounts = null;
        this.releaseImages();
        this.tempImage = null;
        this.bufferImage = null;
        this.iconNo = null;
        this.extraImage = null;
        this.backgroundImage = null;
        if (this.arrowImages != null) {
            for (int i = 0; i < this.arrowImages.length; ++i) {
                if (this.arrowImages[i] != null) {
                    this.arrowImages[i] = null;
                }
            }
            this.arrowImages = null;
        }
        if (this.resultImages != null) {
            for (int j = 0; j < this.resultImages.length; ++j) {
                if (this.resultImages[j] != null) {
                    this.resultImages[j] = null;
                }
            }
            this.resultImages = null;
        }
        if (this.resultImages != null) {
            for (int k = 0; k < this.resultImages.length; ++k) {
                if (this.resultImages[k] != null) {
                    this.resultImages[k] = null;
                }
            }
            this.resultImages = null;
        }
        if (LotteryCanvas.listImages != null) {
            for (int l = 0; l < LotteryCanvas.listImages.length; ++l) {
                if (LotteryCanvas.listImages[l] != null) {
                    LotteryCanvas.listImages[l] = null;
                }
            }
            LotteryCanvas.listImages = null;
        }
        if (LotteryCanvas.listImagesB != null) {
            for (int m = 0; m < LotteryCanvas.listImagesB.length; ++m) {
                if (LotteryCanvas.listImagesB[m] != null) {
                    LotteryCanvas.listImagesB[m] = null;
                }
            }
            LotteryCanvas.listImagesB = null;
        }
        System.gc();
    }

    public void drawLoadingBar() {
        final int barWidth = 160;
        final int barX = (240 - barWidth) / 2;
        final int centerY = 160;
        this.fillRectColor(0, 0, 240, 320, 0);
        final String title = "\u6b63\u5728\u8f7d\u5165\u8d44\u6e90";
        final String hint = "\u8bf7\u7a0d\u5019";
        LotteryCanvas.graphics.setColor(16777215);
        Draw.drawText(LotteryCanvas.graphics, title, (240 - LotteryCanvas.font.stringWidth(title)) / 2, centerY - this.fontHeight - 8, 0, 16777215, Graphics.TOP | Graphics.LEFT);
        Draw.drawText(LotteryCanvas.graphics, hint, (240 - LotteryCanvas.font.stringWidth(hint)) / 2, centerY - this.fontHeight - 8 + 2 + this.fontHeight, 0, 16777215, Graphics.TOP | Graphics.LEFT);
        final int barY = 240;
        final int barHeight = 4;
        LotteryCanvas.graphics.setColor(16711680);
        LotteryCanvas.graphics.drawRect(barX - 1 - 1, barY, barWidth + 2 + 1, barHeight + 2 + 1);
        this.fillRectColor(barX, barY + 1 + 1, barWidth * this.progress / 10, barHeight, 16711680);
    }

    public void advanceProgress() {
        if (this.progress >= 10) {
            this.progress = 10;
        }
        else {
            ++this.progress;
            this.repaint();
            this.serviceRepaints();
        }
    }

    public void changeState(final byte screenState) {
        clearKeys();
        this.releaseAll();
        this.infoLines = null;
        this.selection = 0;
        switch (screenState) {
            case 1: {
                this.selection = 0;
                break;
            }
            case 2: {
                this.progress = 0;
                break;
            }
            case 3: {
                this.infoLines = null;
                this.releaseImages();
                this.selection = 0;
                break;
            }
            case 4:
            case 5:
            case 7:
            case 13: {
                this.infoLines = null;
                break;
            }
            case 6: {
                this.ballCount = 1;
                LotteryCanvas.frameTick = 0;
                break;
            }
            case 10: {
                LotteryCanvas.frameTick = 0;
                break;
            }
            case 14: {
                this.selection = 0;
                this.subState = 0;
                this.changeState((byte)2);
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                this.advanceProgress();
                break;
            }
            case 15: {
                this.ballAnimator = null;
                break;
            }
            case 16: {
                this.subState = 0;
                break;
            }
            case 21: {
                if (LotteryCanvas.gridSaver == null) {
                    LotteryCanvas.gridSaver = new GridRecordSaver(this);
                }
                LotteryCanvas.netStep = 1;
                break;
            }
        }
        System.gc();
        this.screenState = screenState;
        System.out.println("gone");
    }

    private void rc4Init(final byte[] key) {
        for (int i = 0; i < 256; ++i) {
            this.rc4State[i] = (byte)i;
        }
        int swapIndex = 0;
        for (int j = 0; j < 256; ++j) {
            swapIndex = (swapIndex + this.rc4State[j] + key[j % key.length] & 0xFF);
            final byte temp = this.rc4State[j];
            this.rc4State[j] = this.rc4State[swapIndex];
            this.rc4State[swapIndex] = temp;
        }
        this.rc4I = 0;
        this.rc4J = 0;
    }

    private static final int hashString(final String s) {
        final byte[] bytes = s.getBytes();
        int hash = 147;
        try {
            int length = bytes.length;
            while (length > 0) {
                --length;
                hash = hash * 147 ^ bytes[length];
            }
        }
        catch (Exception ex) {}
        return hash;
    }

    public static long getTimeIfRunning() {
        if (LotteryCanvas.runLevel >= 1) {
            return System.currentTimeMillis();
        }
        return 0L;
    }

    public static InputStream openResource(final Class clazz, String path) {
        if (LotteryCanvas.runLevel >= 1) {
            if (clazz != null) {
                return clazz.getResourceAsStream(path);
            }
            if (!path.startsWith("/")) {
                path = new StringBuffer().append("/").append(path).toString();
            }
            return "".getClass().getResourceAsStream(path);
        }
        return null;
    }

    private String decodeString(final String s) {
        final char[] chars = new char[s.length()];
        s.getChars(0, s.length(), chars, 0);
        char mask = '\0';
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char)(chars[i] - '\u0001' ^ mask++);
        }
        return new String(chars);
    }

    private void rc4Crypt(final byte[] input, final int inOffset, final byte[] output, final int outOffset, final int length) {
        int rc4I = this.rc4I;
        int rc4J = this.rc4J;
        for (int i = 0; i < length; ++i) {
            rc4I = (rc4I + 1 & 0xFF);
            rc4J = (rc4J + this.rc4State[rc4I] & 0xFF);
            final byte temp = this.rc4State[rc4I];
            this.rc4State[rc4I] = this.rc4State[rc4J];
            this.rc4State[rc4J] = temp;
            output[outOffset + i] = (byte)(input[inOffset + i] ^ this.rc4State[(this.rc4State[rc4I] + this.rc4State[rc4J] & 0xFF)]);
        }
        this.rc4I = rc4I;
        this.rc4J = rc4J;
    }

    private final void shaReset() {
        this.sha1H0 = 1732584193;
        this.sha1H1 = -271733879;
        this.sha1H2 = -1732584194;
        this.sha1H3 = 271733878;
        this.sha1H4 = 0;
        this.byteCount = 0L;
        this.bufferLength = 0;
        this.sha1H4 = -1009589776;
        this.blockBuffer = new byte[64];
        this.wordBuffer = new int[80];
    }

    private static void writeInt(final byte[] buffer, final int offset, final int value) {
        buffer[offset] = (byte)(value >>> 24);
        buffer[offset + 1] = (byte)(value >>> 16);
        buffer[offset + 2] = (byte)(value >>> 8);
        buffer[offset + 3] = (byte)value;
    }

    private void shaProcessBlock(final byte[] block, int offset) {
        final int[] wordBuffer = this.wordBuffer;
        for (int i = 0; i < 16; ++i) {
            wordBuffer[i] = ((block[offset] << 24) | ((block[offset + 1] & 0xFF) << 16) | ((block[offset + 2] & 0xFF) << 8) | (block[offset + 3] & 0xFF));
            offset += 4;
        }
        for (int j = 16; j < 80; ++j) {
            final int mixed = wordBuffer[j - 3] ^ wordBuffer[j - 8] ^ wordBuffer[j - 14] ^ wordBuffer[j - 16];
            wordBuffer[j] = (mixed << 1 | mixed >>> 31);
        }
        int a = this.sha1H0;
        int b = this.sha1H1;
        int c = this.sha1H2;
        int d = this.sha1H3;
        int e = this.sha1H4;
        int round;
        for (round = 0; round < 20; ++round) {
            final int temp = (a << 5 | a >>> 27) + ((b & c) | (~b & d)) + e + wordBuffer[round] + 1518500249;
            e = d;
            d = c;
            c = (b << 30 | b >>> 2);
            b = a;
            a = temp;
        }
        while (round < 40) {
            final int temp = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + wordBuffer[round] + 1859775393;
            e = d;
            d = c;
            c = (b << 30 | b >>> 2);
            b = a;
            a = temp;
            ++round;
        }
        while (round < 60) {
            final int temp = (a << 5 | a >>> 27) + ((b & c) | (b & d) | (c & d)) + e + wordBuffer[round] + -1894007588;
            e = d;
            d = c;
            c = (b << 30 | b >>> 2);
            b = a;
            a = temp;
            ++round;
        }
        while (round < 80) {
            final int temp = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + wordBuffer[round] + -899497514;
            e = d;
            d = c;
            c = (b << 30 | b >>> 2);
            b = a;
            a = temp;
            ++round;
        }
        this.sha1H0 += a;
        this.sha1H1 += b;
        this.sha1H2 += c;
        this.sha1H3 += d;
        this.sha1H4 += e;
        this.byteCount += 512L;
    }

    private final void shaFinish(final byte[] out, final int offset) {
        final byte[] blockBuffer = this.blockBuffer;
        if (blockBuffer != null) {
            int bufferLength = this.bufferLength;
            final long bitCount = this.byteCount + (bufferLength << 3);
            blockBuffer[bufferLength++] = -128;
            if (bufferLength > 56) {
                while (bufferLength < 64) {
                    blockBuffer[bufferLength++] = 0;
                }
                this.shaProcessBlock(blockBuffer, 0);
                bufferLength = 0;
            }
            while (bufferLength < 56) {
                blockBuffer[bufferLength++] = 0;
            }
            writeInt(blockBuffer, 56, (int)(bitCount >> 32));
            writeInt(blockBuffer, 60, (int)bitCount);
            this.shaProcessBlock(blockBuffer, 0);
            this.blockBuffer = null;
            this.wordBuffer = null;
        }
        writeInt(out, offset, this.sha1H0);
        writeInt(out, offset + 4, this.sha1H1);
        writeInt(out, offset + 8, this.sha1H2);
        writeInt(out, offset + 12, this.sha1H3);
        writeInt(out, offset + 16, this.sha1H4);
    }

    private final byte[] shaDigest() {
        final byte[] digest = new byte[20];
        this.shaFinish(digest, 0);
        return digest;
    }

    private final void shaUpdate(final byte[] input, int offset, int length) {
        if (this.bufferLength > 0) {
            final int space = 64 - this.bufferLength;
            if (length >= space) {
                System.arraycopy(input, offset, this.blockBuffer, this.bufferLength, space);
                this.shaProcessBlock(this.blockBuffer, 0);
                this.bufferLength = 0;
                offset += space;
                length -= space;
            }
        }
        while (length >= 64) {
            this.shaProcessBlock(input, offset);
            offset += 64;
            length -= 64;
        }
        System.arraycopy(input, offset, this.blockBuffer, this.bufferLength, length);
        this.bufferLength += length;
    }

    public static Displayable getCurrentDisplayable() {
        return Display.getDisplay(LotteryCanvas.midletInstance).getCurrent() == null ? null : ((LotteryCanvas.runLevel >= 1) ? Display.getDisplay(LotteryCanvas.midletInstance).getCurrent() : null);
    }

    private void incrementRunLevel() {
        ++LotteryCanvas.runLevel;
    }

    private static int readInt(final byte[] buffer, final int offset) {
        return (buffer[offset] & 0xFF) << 24 | (buffer[offset + 1] & 0xFF) << 16 | (buffer[offset + 2] & 0xFF) << 8 | (buffer[offset + 3] & 0xFF);
    }

    private byte[] decryptData(final byte[] key, final byte[] blob) {
        final int length = blob.length;
        if (length < 36 || blob[0] != this.magic) {
            throw new IllegalArgumentException();
        }
        this.shaReset();
        this.shaUpdate(blob, 1, 7);
        this.shaUpdate(key, 0, key.length);
        this.rc4Init(this.shaDigest());
        final byte[] plain = new byte[length - 8];
        this.rc4Crypt(blob, 8, plain, 0, length - 8);
        this.shaReset();
        this.shaUpdate(blob, 0, 8);
        this.shaUpdate(plain, 0, length - 28);
        final byte[] shaDigest = this.shaDigest();
        for (int i = 0; i < 20; ++i) {
            if (shaDigest[i] != plain[length - 28 + i]) {
                throw new IllegalArgumentException();
            }
        }
        final int size = readInt(plain, 0);
        final int marker = readInt(plain, 4);
        final byte[] result = new byte[size];
        if (marker == -1) {
            System.arraycopy(plain, 8, result, 0, length - 36);
            return result;
        }
        throw new IllegalArgumentException();
    }

    private byte[] loadDecryptedData() {
        try {
            final byte[] key = new byte[16];
            System.arraycopy(this.decodeString("291f=b6d").getBytes(), 0, key, 0, 8);
            System.arraycopy(this.decodeString("2cg2h>c7").getBytes(), 0, key, 8, 8);
            return this.decryptData(key, LotteryCanvas.data);
        }
        catch (Exception ex) {
            return null;
        }
    }

    private void initStrings() {
        try {
            LotteryCanvas.data = this.loadDecryptedData();
            int offset = 0;
            for (int i = 0; i < LotteryCanvas.stringTable.length; ++i) {
                LotteryCanvas.stringTable[i] = new StringBuffer().append("").append((LotteryCanvas.data[offset] & 0xFF) << 24 | (LotteryCanvas.data[offset + 1] & 0xFF) << 16 | (LotteryCanvas.data[offset + 2] & 0xFF) << 8 | (LotteryCanvas.data[offset + 3] & 0xFF)).toString();
                offset += 4;
            }
            this.splashImage = Image.createImage(LotteryCanvas.data, 80, LotteryCanvas.data.length - 80);
            LotteryCanvas.data = null;
            if (this.splashImage == null) {
                LotteryCanvas.midletInstance.notifyDestroyed();
            }
        }
        catch (Exception ex) {
            LotteryCanvas.data = null;
            LotteryCanvas.midletInstance.notifyDestroyed();
        }
    }

    private static final void drawEffect(final Graphics graphics, final String text, final int x, final int y) {
        graphics.setColor(0);
        graphics.drawString(text, x, y - 1, Graphics.TOP | Graphics.LEFT);
        graphics.drawString(text, x - 1, y, Graphics.TOP | Graphics.LEFT);
        graphics.drawString(text, x + 1, y, Graphics.TOP | Graphics.LEFT);
        graphics.drawString(text, x, y + 1, Graphics.TOP | Graphics.LEFT);
        graphics.setColor(16777215);
        graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void finishStartup() throws Exception {
        ((MainMIDlet)LotteryCanvas.midletInstance).reinitialize();
        ((MainMIDlet)LotteryCanvas.midletInstance).reactivate();
    }

    private void tickIdle() {
    }

    public LotteryCanvas(final MIDlet midlet, final int mode) {
        this.frameInterval = 64;
        this.frameLimit = 2048L;
        LotteryCanvas.elapsedTime = 0L;
        LotteryCanvas.midletInstance = midlet;
        this.initStrings();
        Display.getDisplay(LotteryCanvas.midletInstance).setCurrent(this);
    }

    public void startThread() {
        new Thread(this).start();
    }

    public static boolean verifyStringHash16() {
        return checkConst16 != hashString(stringTable[16]) - elapsedTime;
    }

    public static boolean verifyStringHash5() {
        return checkConst5 != hashString(stringTable[5]) - elapsedTime;
    }

    public static boolean verifyStringHash13() {
        return checkConst13 != hashString(stringTable[13]) - elapsedTime;
    }
}
