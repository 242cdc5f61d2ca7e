/*
 * Downloads a URL on a background thread and keeps the whole reply in memory. execute stores the
 * URL and starts the thread. run opens the connection through openConnection, which rewrites the
 * address with resolveUrl when proxyMode is nonzero, and reads the body into responseBytes.
 * Failures pass through onError to countFailure, which limits retries, and cancel ends the loop
 * from another thread. The inherited running flag works as a stop flag: the loop repeats while it
 * is false.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class NetworkTask2 extends NetworkTask implements Runnable {
    private HttpConnection connection;
    private InputStream inputStream;
    
    private byte[] responseBytes = null;// 应答的字节数组
    /**
     * Only the value 1 also adds the X-Online-Host header in openConnection; other nonzero values
     * rewrite the URL without that header.
     */
    public static int proxyMode = 1;// 0为直接连接，非0经代理连接
    public static long timeoutMs = 2000;

    public NetworkTask2() {
        setState(-1);
    }

    /**
     * running is cleared before the thread starts because run skips its loop entirely when it is
     * already true. retryCount is reset so the failure limit counts this request alone.
     */
    public synchronized void execute(String url) {
        this.url = url;
        retryCount = 0;
        try {
            running = false;
            workerThread = new Thread(this);
            workerThread.start();
            setState(1);
        } catch (IllegalArgumentException e) {
        }
    }

    // URL结构 http://<host>:<port>/RelativePath/Page.template
    // 以host:port作为X-Online-Host传给代理 (url代表传来的完整URL) && 返回结构为http://proxy:port/RelativePath/Page.template
    public String resolveUrl(String url, boolean usePortal) {
        String result;
        String portal;
        String hostport;
        
        // 获得主机字符串的开始和结束索引
        int routeIndex = url.indexOf("//");
        // The first slash after the two slashes marks where host:port ends. For a URL whose text
        // after "//" is "h:81/a/p.do", hostport becomes "h:81" and the portal keeps "/a/p.do"
        // after the fixed prefix. With no such slash, everything after "//" is host:port and the
        // portal is the bare prefix.
        int pathIndex = url.indexOf('/', routeIndex + 2);
        
        // 如果URL中含有路径
        if (pathIndex != -1) {
            // 获得主机字符串并且门户
            hostport = url.substring(routeIndex + 2, pathIndex);
            portal = "http://10.0.0.172:80" + url.substring(pathIndex);
        } 
        else {
            hostport = url.substring(routeIndex + 2);
            portal = "http://10.0.0.172:80";
        }
        
        if (usePortal) {
            result = portal;
        } else {
            result = hostport;
        }
        
        return result;
    }

    /**
     * true selects GET and false selects POST; run always passes true. The method and headers are
     * set while the connection is still in its setup state, before getResponseCode sends the
     * request.
     */
    public HttpConnection openConnection(String url, boolean manyTrials) throws IOException {
        try {
            HttpConnection conn = null;
            //proxyMode值影响URL打开的结果
            if (proxyMode == 0) {
                conn = (HttpConnection) Connector.open(url);
            } else {
                conn = (HttpConnection) Connector.open(resolveUrl(url, true));
            }

            conn.setRequestProperty("User-Agent", System.getProperty("microedition.profiles"));
            conn.setRequestProperty("x-wap-profile", "");
            conn.setRequestProperty("Cache-Control", "no-store no-cache");
            conn.setRequestProperty("Pragma", "no-cache");
            
            //proxyMode值为1时，增加有效的host:port
            if (proxyMode == 1) {
                conn.setRequestProperty("X-Online-Host", resolveUrl(url, false));
            }
            
            if (manyTrials) {
                conn.setRequestMethod("GET");
            } else {
                conn.setRequestMethod("POST");
            }

            return conn;
        } catch (IOException ex) {
            throw ex;
        }
    }

    // 实现Runnable接口
    public void run() {
        setState(0);

        // 执行联网操作
        while (!running) {
            try {
                //联网中
                setState(1);
                connection = openConnection(url, true);
                int rc = connection.getResponseCode();
                // A 302 reply is not followed: responseBytes receives the text of the Location
                // header instead of a body, and the return still passes through the finally block.
                // If that header is missing, the resulting NullPointerException is handled like
                // any other failure and the request is retried.
                if (rc == HttpConnection.HTTP_MOVED_TEMP) {
                    responseBytes = connection.getHeaderField("location").getBytes();
                    connection.close();
                    running = true;
                    return;
                } 
                else {
                    setState(2);
                    inputStream = connection.openInputStream();
                    setState(3);

                    setState(4);
                    //output
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int ch;
                    
                    // 连接内容下载
                    while ((ch = inputStream.read()) != -1) {
                        bytesReceived++;
                        baos.write(ch);
                    }
                    
                    responseBytes = baos.toByteArray();
                    baos.close();

                    setState(5);
                    retryCount = 0;
                    running = true;
                }
            } 
            // 下载失败
            catch (SecurityException ex) {
                // Every exception type gets the same handling: onError records the failure, and
                // unless countFailure has set running, the while loop opens a fresh connection.
                onError(ex);
            } catch (NullPointerException ex) {
                onError(ex);
            } catch (IOException ex) {
                onError(ex);
            } catch (Exception ex) {
                onError(ex);
            } 
            // 无论成功下载或失败，关闭输入流，关闭连接；失败时由countFailure决定是否停止重试
            finally {
                // Runs after success, failure and the 302 return alike. Close errors are ignored,
                // and both fields are nulled so the next pass starts without stale objects.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    connection.close();
                } catch (Exception ex2) {
                } finally {
                    inputStream = null;
                    connection = null;
                }
            }
        }
    }

    public void onError(Exception ex) {
        ex.printStackTrace();
        setState(-2);
        countFailure();
    }

    // 记录失败次数，超过10次则停止
    public void countFailure() {
        // retryCount starts at 0 from execute. The tenth failure brings it to 10, which still
        // allows another pass, and the eleventh makes it 11 and stops the loop, so there are at
        // most eleven attempts.
        retryCount++;
        if (retryCount > 10) {
            running = true;
        }
    }

    // 停止连接并释放资源
    public synchronized void cancel() {
        // Setting running stops the loop once the current pass ends; the thread is not waited for.
        // Close errors, including a null connection, are ignored, and state returns to -1 as in
        // the constructor.
        running = true;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            connection.close();
        } catch (Exception ex) {
        } finally {
            inputStream = null;
            connection = null;
            state = -1;
        }
        workerThread = null;
    }

    public String getResponseText() {
        // 获得应答文本
        try {
            return new String(responseBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return new String(responseBytes);
        }
    }
}
