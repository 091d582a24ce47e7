// Stand-in for the app's backend (the unavailable gaapp SOAP services): a local HTTP server for tests and manual runs.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves POST /gaapp/services/{endpoint} (SOAP 1.2; the method is chosen by the first element
 * under Body) and GET/POST /gaapp/files/{path} on 127.0.0.1. Handlers are registered per endpoint
 * and method by the service areas listed in {@link #defaultAreas()}.
 *
 * <p>Tests: {@code StandInServer.ensureStarted()} (port 8731, shared by the whole JVM),
 * {@code StandInServer.reset()} to reseed, {@code StandInServer.store()} to look at or change
 * data (e.g. {@code store().lastCaptcha(phone)}). Manual runs: {@code main [port]}.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8731;
    public static final String SERVICES_PATH = "/gaapp/services/";
    public static final String FILES_PATH = "/gaapp/files/";
    private static final String SHUTDOWN_PATH = "/standin/shutdown";
    private static final String ENV_NS = "http://www.w3.org/2003/05/soap-envelope";

    private static StandInServer shared;

    private final Store store = new Store();
    private final List<ServiceArea> areas = new ArrayList<ServiceArea>();
    private final Map<String, SoapHandler> handlers = new ConcurrentHashMap<String, SoapHandler>();
    private HttpServer http;
    private ExecutorService executor;

    /** The areas every server serves. Add new areas here. */
    static List<ServiceArea> defaultAreas() {
        return Arrays.<ServiceArea>asList(new AccountService(), new VersionService(),
                new ReflectService(),
                new TransactionService(),
                new ShopService(),
                new ResidentService(),
                new NoticeService(), new ArticleService());
    }

    public StandInServer() {
        store.reset();
        for (ServiceArea area : defaultAreas()) {
            addArea(area);
        }
    }

    /** Installs an area (its handlers and counters) and loads its seed. */
    public void addArea(ServiceArea area) {
        areas.add(area);
        area.install(this);
        area.reset(store);
    }

    /** Serves method at POST /gaapp/services/{endpoint} (endpoint = the address.properties key, e.g. "login"). */
    public void register(String endpoint, String method, SoapHandler handler) {
        if (handlers.putIfAbsent(endpoint + "#" + method, handler) != null) {
            throw new IllegalStateException(method + " is already registered at " + endpoint);
        }
    }

    public Store getStore() {
        return store;
    }

    /** Drops all run-time changes: the store and every area reload their seed files. */
    public void reseed() {
        synchronized (store) {
            store.reset();
            for (ServiceArea area : areas) {
                area.reset(store);
            }
        }
    }

    public synchronized boolean isRunning() {
        return http != null;
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    public synchronized void start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already running on port " + port());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-http");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext(SERVICES_PATH, this::handleSoap);
        server.createContext(FILES_PATH, this::handleFile);
        server.createContext(SHUTDOWN_PATH, this::handleShutdown);
        server.start();
        http = server;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    // ---- the shared server for in-process tests

    /**
     * Starts (once per class loader) the shared server on port 8731. If the port is held by a
     * stand-in server of another class loader (e.g. an earlier Robolectric sandbox) or a manual
     * run, that one is asked to shut down and this one takes over.
     */
    public static synchronized StandInServer ensureStarted() {
        if (shared == null) {
            shared = new StandInServer();
        }
        if (!shared.isRunning()) {
            for (int attempt = 0; ; attempt++) {
                try {
                    shared.start(DEFAULT_PORT);
                    break;
                } catch (BindException busy) {
                    if (attempt == 20) {
                        throw new IllegalStateException("port " + DEFAULT_PORT + " is in use", busy);
                    }
                    if (attempt == 0) {
                        askToShutDown(DEFAULT_PORT);
                    }
                    sleep(100);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot start the stand-in server", e);
                }
            }
        }
        return shared;
    }

    /** Reseeds the shared server (starting it if needed). */
    public static void reset() {
        ensureStarted().reseed();
    }

    /** The shared server's store (starting it if needed). */
    public static Store store() {
        return ensureStarted().getStore();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("Stand-in server: http://127.0.0.1:" + port + SERVICES_PATH
                + "{endpoint}  files: http://127.0.0.1:" + port + FILES_PATH);
        for (Account account : server.getStore().accounts()) {
            System.out.println("  account " + account.loginName + " / " + account.password
                    + "  " + account.realName + " (" + account.role + ")");
        }
    }

    private static void askToShutDown(int port) {
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL("http://127.0.0.1:" + port + SHUTDOWN_PATH).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(1000);
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException notOurs) {
            // not a stand-in server: the retries will fail with a clear message
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- HTTP handling

    private void handleSoap(HttpExchange exchange) throws IOException {
        try {
            String endpoint = exchange.getRequestURI().getPath().substring(SERVICES_PATH.length());
            if (endpoint.endsWith("/")) {
                endpoint = endpoint.substring(0, endpoint.length() - 1);
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain; charset=utf-8", "POST a SOAP 1.2 envelope".getBytes(StandardCharsets.UTF_8));
                return;
            }
            SoapRequest request;
            try {
                request = SoapRequest.parse(endpoint, readAll(exchange.getRequestBody()));
            } catch (Exception e) {
                sendFault(exchange, 400, "Sender", "Malformed SOAP request: " + e.getMessage());
                return;
            }
            SoapHandler handler = handlers.get(endpoint + "#" + request.method);
            if (handler == null) {
                log(request, "FAULT unknown method");
                sendFault(exchange, 400, "Sender", "Unknown method " + request.method + " at endpoint " + endpoint);
                return;
            }
            String json;
            try {
                json = answer(request, handler);
            } catch (Exception e) {
                log(request, "FAULT " + e);
                e.printStackTrace();
                sendFault(exchange, 500, "Receiver", e.toString());
                return;
            }
            log(request, json.length() > 300 ? json.substring(0, 300) + "..." : json);
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"" + ENV_NS + "\"><Body><"
                    + request.method + "Response><return>" + escape(json) + "</return></"
                    + request.method + "Response></Body></Envelope>";
            send(exchange, 200, "application/soap+xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Checks the credentials (if any) and runs the handler, one request at a time. */
    private String answer(SoapRequest request, SoapHandler handler) throws Exception {
        Object result;
        synchronized (store) {
            if (request.hasCredentials()) {
                Account caller = store.authenticate(request.authUser, request.authPassword);
                if (caller == null) {
                    return Reply.fail(Reply.BAD_CREDENTIALS, "用户名或密码错误").toString();
                }
                request.setCaller(caller);
            }
            try {
                result = handler.handle(request);
            } catch (Refusal refusal) {
                result = refusal.reply();
            }
        }
        if (result instanceof Reply) {
            return result.toString();
        }
        return Reply.GSON.toJson(result instanceof JsonElement ? (JsonElement) result : Reply.GSON.toJsonTree(result));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!"GET".equals(method) && !"POST".equals(method)) {
                send(exchange, 405, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            String path = URLDecoder.decode(
                    exchange.getRequestURI().getRawPath().substring(FILES_PATH.length()), "UTF-8");
            byte[] data = store.files().read(path);
            if (data == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("No file " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type != null ? type : "application/octet-stream", data);
        } finally {
            exchange.close();
        }
    }

    private void handleShutdown(HttpExchange exchange) throws IOException {
        send(exchange, 200, "text/plain; charset=utf-8", "bye".getBytes(StandardCharsets.UTF_8));
        exchange.close();
        new Thread(this::stop, "standin-shutdown").start();
    }

    private static void sendFault(HttpExchange exchange, int status, String code, String reason) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><env:Envelope xmlns:env=\"" + ENV_NS + "\"><env:Body>"
                + "<env:Fault><env:Code><env:Value>env:" + code + "</env:Value></env:Code>"
                + "<env:Reason><env:Text xml:lang=\"en\">" + escape(reason) + "</env:Text></env:Reason>"
                + "</env:Fault></env:Body></env:Envelope>";
        send(exchange, status, "application/soap+xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void log(SoapRequest request, String outcome) {
        String who = request.caller() != null ? " [" + request.caller().loginName + "]" : "";
        System.out.println("[standin] " + request.endpoint + "#" + request.method + who + " -> " + outcome);
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '\r': out.append("&#13;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
