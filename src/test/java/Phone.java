import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.Injected;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.app.util.MIDletResourceLoader;
import org.microemu.app.util.MIDletThread;
import org.microemu.app.util.MIDletTimer;
import org.microemu.app.util.MIDletTimerTask;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * The MIDlet on MicroEmulator's own classes, set up as org.microemu.app.Headless sets them up.
 * Each Phone loads the MIDlet's classes afresh through a MIDletClassLoader, so their statics
 * start clean, and its record stores start empty.
 */
public class Phone {
    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    private static Common emulator;
    private static final ArrayList<Phone> running = new ArrayList<>();

    public final MIDletClassLoader loader;
    public final MIDlet midlet;
    public Object canvas;
    public final Graphics screen;

    private static synchronized void startEmulator() {
        if (emulator != null) {
            return;
        }
        emulator = new Common(new EmulatorContext() {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() { return displayComponent; }
            public InputMethod getDeviceInputMethod() { return inputMethod; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fontManager; }
            public InputStream getResourceAsStream(String name) {
                return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
            }
            public boolean platformRequest(String url) { return false; }
        });
        emulator.initParams(new ArrayList(Arrays.asList("--rms", "memory", "--resizableDevice", "240", "320")),
                new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
    }

    /** Creates the MIDlet the way MicroEmulator starts one, without calling startApp. */
    public Phone() throws Exception {
        startEmulator();
        ((MemoryRecordStoreManager) MIDletBridge.getRecordStoreManager()).deleteStores();
        loader = new MIDletClassLoader(Phone.class.getClassLoader());
        loader.addURL(new File("target/classes").toURI().toURL());
        loader.disableClassPreporcessing(Injected.class);
        loader.disableClassPreporcessing(MIDletThread.class);
        loader.disableClassPreporcessing(MIDletTimer.class);
        loader.disableClassPreporcessing(MIDletTimerTask.class);
        MIDletResourceLoader.classLoader = loader;
        MIDletContext context = new MIDletContext();
        MIDletBridge.setThreadMIDletContext(context);
        try {
            midlet = (MIDlet) loader.loadClass("MainMIDlet").newInstance();
        } finally {
            MIDletBridge.setThreadMIDletContext(null);
        }
        MIDletBridge.setCurrentMIDlet(midlet);
        screen = Image.createImage(240, 320).getGraphics();
    }

    /** Behind the startup protection: runLevel 1 and setUpCanvas, as after a valid splash. */
    public Phone behindProtection() throws Exception {
        set(type("LotteryCanvas"), "runLevel", 1);
        call(midlet, "setUpCanvas");
        canvas = get(midlet, "canvas");
        running.add(this);
        return this;
    }

    /** Ends every canvas thread through the MIDlet's own exit, so that none loads the next test. */
    public static void closeAll() throws Exception {
        for (Phone phone : running) {
            Thread thread = (Thread) get(phone.canvas, "thread");
            set(phone.canvas, "exitRequested", true);
            if (thread != null) {
                thread.join(5000);
            }
        }
        running.clear();
    }

    public Class type(String name) throws ClassNotFoundException {
        return loader.loadClass(name);
    }

    public static Field field(Object target, String name) throws NoSuchFieldException {
        for (Class c = target instanceof Class ? (Class) target : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object get(Object target, String name) throws Exception {
        return field(target, name).get(target instanceof Class ? null : target);
    }

    public static void set(Object target, String name, Object value) throws Exception {
        Field f = field(target, name);
        Object owner = target instanceof Class ? null : target;
        if (f.getType() == byte.class) {
            f.setByte(owner, ((Number) value).byteValue());
        } else {
            f.set(owner, value);
        }
    }

    public static Object call(Object target, String name, Object... args) throws Exception {
        for (Class c = target instanceof Class ? (Class) target : target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    try {
                        return m.invoke(target instanceof Class ? null : target, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    public int number(String name) throws Exception {
        return ((Number) get(canvas, name)).intValue();
    }

    /** Waits until the canvas thread has run n more frames. */
    public void frames(int n) throws Exception {
        Class lotteryCanvas = type("LotteryCanvas");
        for (int i = 0; i < n; i++) {
            Object tick = get(lotteryCanvas, "frameTick");
            long end = System.currentTimeMillis() + 5000;
            while (tick.equals(get(lotteryCanvas, "frameTick"))) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("the canvas thread ran no frame");
                }
                Thread.sleep(2);
            }
        }
    }

    /** A key pressed and released on the canvas, a few frames apart, as a phone's keypad does. */
    public Phone press(int keyCode) throws Exception {
        call(canvas, "keyPressed", keyCode);
        frames(2);
        call(canvas, "keyReleased", keyCode);
        frames(1);
        return this;
    }

    public Phone press(int keyCode, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            press(keyCode);
        }
        return this;
    }

    /** Waits up to the given time for the canvas to reach a screen state. */
    public void awaitState(int state, long millis) throws Exception {
        await("screen state " + state, () -> number("screenState") == state, millis);
    }

    /** The first record of a record store, read through the MIDlet's own RMS. */
    public byte[] record(String store) throws Exception {
        Object rs = call(type("javax.microedition.rms.RecordStore"), "openRecordStore", store, false);
        try {
            return (byte[]) call(rs, "getRecord", 1);
        } finally {
            call(rs, "closeRecordStore");
        }
    }

    /** A property of the MIDlet suite, as its jad or manifest gives it. */
    public static void appProperty(String key, String value) throws Exception {
        ((java.util.jar.Manifest) get(emulator, "jad")).getMainAttributes().putValue(key, value);
    }

    /** Waits up to the given time for a condition. */
    public static void await(String what, java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }
}
