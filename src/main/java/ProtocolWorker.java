/**
 * Background worker thread for the purchase flow.
 * Sends the requests step by step and shows the results on the message form.
 */
public class ProtocolWorker implements Runnable {

    // Running instance; set while a worker thread is active.
    public static ProtocolWorker instance = null;

    private static NetworkTask2 channel;
    private static volatile Thread worker;

    public static int state = 0;
    public static String resultCode = "";
    public static String resultMessage = "";

    public boolean stopRequested = false;

    public void start() {
        if (instance == null) {
            instance = this;
            channel = new NetworkTask2();
            worker = new Thread(instance);
            worker.start();
        }
    }

    @Override
    public void run() {
        Thread currentThread = Thread.currentThread();
        try {
            while (worker == currentThread && !stopRequested) {
                // Send the request for the current step while the channel is idle.
                switch (state) {
                    case 0:
                        if (channel.state == -1) {
                            synchronized (this) {
                                channel.execute(PurchaseResponse.serverUrl + PurchaseResponse.pendingResult);
                            }
                        }
                        break;
                    case 1:
                        if (channel.state == -1) {
                            System.out.println(PurchaseResponse.feeResult);
                            synchronized (this) {
                                channel.execute(PurchaseResponse.feeResult);
                            }
                        }
                        break;
                    case 2:
                        if (channel.state == -1) {
                            synchronized (this) {
                                channel.execute(PurchaseResponse.lastResponse);
                            }
                        }
                        break;
                    default:
                        stopRequested = true;
                        break;
                }

                if (isResponseReady()) {
                    switch (state) {
                        case 0: {
                            // Each getResponseText() call consumes the next part of the response.
                            if (channel.getResponseText().startsWith("OK\n")) {
                                channel.getResponseText();
                                ResourceDownloadScreen.messageForm.deleteAll();
                                PurchaseResponse.feeResult = PurchaseResponse.parseUrl(channel.getResponseText());

                                ResourceDownloadScreen.messageForm.append(PurchaseResponse.parseDescription(channel.getResponseText()) + "\n");
                                ResourceDownloadScreen.messageForm.append(PurchaseResponse.activateNeedsPayMsg
                                        + PurchaseResponse.parsePrice(channel.getResponseText())
                                        + PurchaseResponse.currencyUnit);
                                ResourceDownloadScreen.messageForm.append(PurchaseResponse.receivePrefix
                                        + PurchaseResponse.parseContent(channel.getResponseText())
                                        + PurchaseResponse.receiveSuffix);

                                state = 1;
                                channel.cancel();
                                ResourceDownloadScreen.messageForm.addCommand(ResourceDownloadScreen.confirmCommand);
                                stopRequested = true;
                                finish();
                                return;
                            }
                            channel.cancel();
                        }
                        break;
                        case 1: {
                            PurchaseResponse.lastResponse = channel.getResponseText();
                            channel.cancel();
                            state = 2;
                        }
                        break;
                        case 2: {
                            if (channel.getResponseText().indexOf("OK") >= 0) {
                                resultCode = PurchaseResponse.parseHRet(channel.getResponseText());
                                resultMessage = PurchaseResponse.parseStatus(channel.getResponseText());
                                channel.cancel();
                                stopRequested = true;
                                finish();

                                if (resultCode.equals("0")) {
                                    ResourceDownloadScreen.messageForm.append(PurchaseResponse.purchaseSuccessMsg);
                                    ResourceDownloadScreen.messageForm.addCommand(ResourceDownloadScreen.startCommand);
                                    if (ResourceDownloadScreen.mode == 0) {
                                        ResourceDownloadScreen.saveRecordFlag();
                                    }
                                    ResourceDownloadScreen.hasRecord = true;
                                    ResourceDownloadScreen.firstRun = true;
                                    ResourceDownloadScreen.waitFlag = 0;
                                } else {
                                    ResourceDownloadScreen.messageForm.append(PurchaseResponse.purchaseFailMsg);
                                    ResourceDownloadScreen.messageForm.append(resultMessage);
                                    ResourceDownloadScreen.messageForm.addCommand(ResourceDownloadScreen.exitCommand);
                                }
                            } else {
                                channel.cancel();
                            }
                        }
                        break;
                    }
                }

                Thread.sleep(100L);
            }
        } catch (Exception e) {
            ResourceDownloadScreen.messageForm.append("EXCEPTION[" + state + "]= " + e.toString());
            e.printStackTrace();
        }
    }

    public boolean isResponseReady() {
        return channel.running && channel.state != -2;
    }

    private void clearReferences() {
        channel = null;
        instance = null;
        worker = null;
    }

    private void finish() {
        channel.cancel();
        clearReferences();
    }
}
