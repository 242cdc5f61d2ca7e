import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Test;

/**
 * The billing form run by ResourceDownloadScreen, ProtocolWorker and NetworkTask2
 * against the local billing stand-in.
 */
public class BillingTest {
    private BillingServer billing;
    private Phone phone;
    private Class screen;
    private Form form;

    @After
    public void stop() throws Exception {
        if (billing != null) {
            billing.stop();
        }
        Phone.closeAll();
    }

    /** Opens the form on another thread, since its constructor waits until the form is done. */
    private Thread open(BillingServer server, int mode) throws Exception {
        billing = server;
        phone = new Phone().behindProtection();
        phone.awaitState(1, 5000);
        Phone.appProperty("ACT", "ACT001");
        Phone.appProperty("GOOD", "GOOD001");
        if (mode == 0) {
            // activation asks for payment where the store exists without its record
            Phone.call(Phone.call(javax.microedition.rms.RecordStore.class, "openRecordStore", "textName", true), "closeRecordStore");
        }
        Phone.set(phone.type("PurchaseResponse"), "serverUrl", billing.feeInfoUrl());
        Phone.set(phone.type("NetworkTask2"), "proxyMode", 0);
        screen = phone.type("ResourceDownloadScreen");
        Thread thread = new Thread(() -> {
            try {
                screen.getConstructors()[0].newInstance(phone.midlet, phone.canvas, mode);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        form = (Form) Phone.get(screen, "messageForm");
        awaitCommand("connectCommand");
        awaitCommand("exitCommand");
        Phone.await("the form", () -> Display.getDisplay(phone.midlet).getCurrent() == form, 5000);
        return thread;
    }

    private Command command(String name) throws Exception {
        return (Command) Phone.get(screen, name);
    }

    private Vector commands() throws Exception {
        return (Vector) Phone.call(form, "getCommands");
    }

    private void awaitCommand(String name) throws Exception {
        Command command = command(name);
        Phone.await(name, () -> commands().contains(command), 10000);
    }

    private void choose(String name) throws Exception {
        ((CommandListener) Phone.call(form, "getCommandListener")).commandAction(command(name), form);
    }

    private String[] shown() {
        String[] texts = new String[form.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((StringItem) form.get(i)).getText();
        }
        return texts;
    }

    private String message(String name) throws Exception {
        return (String) Phone.get(phone.type("PurchaseResponse"), name);
    }

    /** Connect shows the fee, confirm sends it, and the unpaid answer shows the failure and exit. */
    @Test
    public void unpaidPurchaseShowsTheFailureAndExitsToTheCanvas() throws Exception {
        Thread thread = open(new BillingServer(0), 1);
        choose("connectCommand");
        awaitCommand("confirmCommand");
        assertArrayEquals(new String[] {"Activation of GOOD001\n",
                message("activateNeedsPayMsg") + "2" + message("currencyUnit"),
                message("receivePrefix") + "GOOD001" + message("receiveSuffix")}, shown());
        choose("confirmCommand");
        awaitCommand("exitCommand");
        String connecting = "\u7f51\u7edc\u8fde\u63a5\u4e2d\uff0c\u8bf7\u7a0d\u540e\uff01";
        assertArrayEquals(new String[] {connecting, message("purchaseFailMsg"), "unpaid: GOOD001 was not bought"}, shown());
        choose("exitCommand");
        thread.join(5000);
        assertTrue(!thread.isAlive());
        Phone.await("the canvas", () -> Display.getDisplay(phone.midlet).getCurrent() == phone.canvas, 5000);
    }

    /**
     * Paid here by the tests alone: the start command, and mode 0 keeps its record. The first
     * result requests are dropped, so the answer comes from NetworkTask2's retries.
     */
    @Test
    public void paidActivationSavesTheRecordAndStarts() throws Exception {
        int[] dropped = {0};
        BillingServer paid = new BillingServer(0) {
            @Override
            protected String result(String code) {
                if (dropped[0]++ < 2) {
                    throw new IllegalStateException("connection dropped");
                }
                return "OK\nhRet=0\nstatus=paid\n";
            }
        };
        Thread thread = open(paid, 0);
        assertEquals(false, Phone.get(screen, "hasRecord"));
        choose("connectCommand");
        awaitCommand("confirmCommand");
        assertEquals("Activation of ACT001\n", shown()[0]);
        choose("confirmCommand");
        awaitCommand("startCommand");
        assertEquals(message("purchaseSuccessMsg"), shown()[1]);
        assertEquals(true, Phone.get(screen, "hasRecord"));
        assertArrayEquals(new byte[] {1}, phone.record("textName"));
        thread.join(5000);
        choose("startCommand");
        Phone.await("the canvas", () -> Display.getDisplay(phone.midlet).getCurrent() == phone.canvas, 5000);
    }

    @Test
    public void parsesEveryFieldOfTheServersAnswers() {
        String info = "OK\nurl=http://h/fee?M=A\r\ndescription=Game\r\nprice=2\r\ncontent=Pack\r\n";
        assertEquals("http://h/fee?M=A", PurchaseResponse.parseUrl(info));
        assertEquals("Game", PurchaseResponse.parseDescription(info));
        assertEquals("2", PurchaseResponse.parsePrice(info));
        assertEquals("Pack", PurchaseResponse.parseContent(info));
        String result = "OK\nhRet=0\nstatus=1800\n";
        assertEquals("0", PurchaseResponse.parseHRet(result));
        assertEquals("1800", PurchaseResponse.parseStatus(result));
    }
}
