/**
 * Base for network jobs run on a thread: subclasses override run, while setState stores a progress
 * code in the static state and prints its label together with the code. getStatusText gives labels
 * for codes 0 to 5 and -2; any other code falls back to the code-4 label. Because state and
 * bytesReceived are static, all task instances share one progress value. running and workerThread
 * are volatile so that changes made on one thread are seen by the others.
 */
public abstract class NetworkTask implements Runnable {
    public static int state = -1;
    public int retryCount = 0;
    public String url;
    public static int bytesReceived = 0;

    public volatile boolean running;
    public volatile Thread workerThread;

    public String getStatusText() {
        String statusDesc = "";
        switch (state) {
            case 0:
                statusDesc = "初始化网络连接";
                break;
            case 1:
                statusDesc = "打开网络地址";
                break;
            case 2:
                statusDesc = "获得输入流";
                break;
            case 3:
                statusDesc = "获得当前连接状态";
                break;
            case 4:
                statusDesc = "开始获取数据";
                break;
            case 5:
                statusDesc = "完成连接接收";
                break;
            case -2:
                statusDesc = "Io异常处理";
                break;
            default:
                statusDesc = "开始获取数据"; // 默认显示信息
                break;
        }
        return statusDesc;
    }

    public void setState(int newState) {
        state = newState;
        StringBuffer buffer = new StringBuffer();
        buffer.append(getStatusText()).append(": ");
        buffer.append(newState);
        System.out.println(buffer.toString()); // 调试输出
    }

    // 空实现的线程执行体
    public void run() {
    }
}
