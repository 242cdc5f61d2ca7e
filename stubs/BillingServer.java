/*
 * Plain stand-in for the billing server that ProtocolWorker talks to (no real billing is done):
 * a small Java SE HTTP server on 127.0.0.1. It answers the three requests of the purchase flow
 * in the form PurchaseResponse parses, and always answers unpaid.
 *
 * Start: java -cp target/classes BillingServer 8090
 * then point PurchaseResponse.serverUrl at http://127.0.0.1:8090/WapOnline/getFeeInfo.do?M=
 * and set NetworkTask2.proxyMode to 0.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BillingServer {
    private final HttpServer server;

    public BillingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BillingServer billing = new BillingServer(Integer.parseInt(args[0]));
        System.out.println("billing stand-in at " + billing.feeInfoUrl());
    }

    /** The value for PurchaseResponse.serverUrl: the product code is appended to it. */
    public String feeInfoUrl() {
        return base() + "/WapOnline/getFeeInfo.do?M=";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The answer to the result request: hRet is not 0, nothing was paid. */
    protected String result(String code) {
        return "OK\nhRet=1\nstatus=unpaid: " + code + " was not bought\n";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String code = query != null && query.startsWith("M=") ? query.substring(2) : "";
        String body;
        int status = 200;
        if (path.endsWith("/getFeeInfo.do")) {
            body = "OK\nurl=" + base() + "/fee?M=" + code + "\r\n"
                    + "description=Activation of " + code + "\r\n"
                    + "price=2\r\n"
                    + "content=" + code + "\r\n";
        } else if (path.equals("/fee")) {
            body = base() + "/result?M=" + code;
        } else if (path.equals("/result")) {
            body = result(code);
        } else {
            body = "unknown request";
            status = 404;
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
