// Stand-in for the app's server, the chat model and the text-to-image host, for local runs and tests.
// Not the real backend: one JDK com.sun.net.httpserver on 127.0.0.1, all state in memory.
//
// Run:   mvn -q test-compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.classpathScope=test -Dexec.arguments=8080
// Tests: StandInServer s = StandInServer.start(0); ... s.baseUrl() ... s.stop();
//
// Paths on the one port:
//   /service/*                          the app server (see AppService), query/form/multipart parameters
//   /files/<name>                       files this server made (drawings, videos, uploads, catalogue media)
//   POST /api/v3/chat/completions       the chat model: Server-Sent Events when "stream":true (needs Authorization)
//   POST /api/generate/webui/text2img/ultra, POST /api/generate/webui/status
//                                       the text-to-image host of MyReikiActivity (needs AccessKey, Signature,
//                                       Timestamp, SignatureNonce in the query string)
// Test-only calls (also public Java methods below); each answers {"code":1,"msg":"","result":...} or code 0 + msg:
//   /test/order_paid?orderid=N          mark an order paid: grants VIP or credits (+ ledger row)   markOrderPaid(int)
//   /test/orders?userid=U               a user's orders, oldest first: order_id, product_id, paid  orders(int)
//   /test/credits?userid=U&credits=C    set a user's credits (+ ledger row "测试调整")             setCredits(int,int)
//   /test/vip?userid=U&vip=true|false   set a user's VIP flag (true = no expiry)                 setVip(int,boolean)
//   /test/instant                       tasks finish at once, chat chunks are not delayed          instantTasks()
//   /test/durations?queued=MS&generating=MS   set task phase durations                          setDurations(long,long)
//   /test/vericode?phonenum=P           the last SMS code issued for a phone (result null if none) lastVericode(String)
//   /test/complaints                    the complaints recorded so far                            complaints()
// Tasks (drawings, videos, text-to-image host jobs) are queued for queuedMs, then generating for generatingMs,
// then finished (defaults 1000 ms + 3000 ms). Billing never marks an order paid on its own.
// Data: the catalogues come from standin-data.json, read as a classpath resource next to this class if present,
// else from stubs/server/standin/standin-data.json relative to the working directory.
package standin;

import static standin.Media.map;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public final class StandInServer {
    static final String DATA_FILE = "standin-data.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    record Part(String name, String filename, String contentType, byte[] data) {
        String label() { return filename != null ? filename : name != null ? name : "part"; }
    }

    /** One request: query + form/multipart fields in params, file parts in files, raw body. */
    static final class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        byte[] body = new byte[0];

        String p(String key) { return params.getOrDefault(key, "").trim(); }

        int i(String key, int dflt) {
            try { return Integer.parseInt(p(key)); } catch (NumberFormatException e) { return dflt; }
        }
    }

    record ReikiTask(String uuid, String accessKey, String prompt, int width, int height, int steps, String outcome, long createdAt) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Set<String> catalogueFiles = new HashSet<>();     // names under files/ in the data file
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, ReikiTask> reikiTasks = new ConcurrentHashMap<>();
    private final AppService app;
    private volatile long queuedMs = 1000, generatingMs = 3000, chunkDelayMs = 40;

    private StandInServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        String text = loadData();
        data = JsonParser.parseString(text).getAsJsonObject();
        Matcher m = Pattern.compile("\"files/([^\"]+)\"").matcher(text);
        while (m.find()) catalogueFiles.add(m.group(1));
        app = new AppService(this, data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- public API (tests and main)
    public static StandInServer start(int port) {
        try { return new StandInServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[standin] listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Marks an order paid; throws IllegalArgumentException/IllegalStateException for unknown or paid orders. */
    public String markOrderPaid(int orderId) { return app.markOrderPaid(orderId); }
    public List<Map<String, Object>> orders(int userId) { return app.orders(userId); }
    public void setCredits(int userId, int credits) { app.setCredits(userId, credits); }
    public void setVip(int userId, boolean vip) { app.setVip(userId, vip); }
    public void setDurations(long queuedMs, long generatingMs) { this.queuedMs = queuedMs; this.generatingMs = generatingMs; }
    public void instantTasks() { setDurations(0, 0); chunkDelayMs = 0; }
    public String lastVericode(String phone) { return app.lastVericode(phone); }
    public List<Map<String, Object>> complaints() { synchronized (app) { return new ArrayList<>(app.complaints); } }

    // ---------------------------------------------------------------- task timing
    /** 0 queued, 1 generating, 2 finished. */
    int phase(long createdAt) {
        long e = System.currentTimeMillis() - createdAt;
        return e < queuedMs ? 0 : e < queuedMs + generatingMs ? 1 : 2;
    }

    /** 0 while queued, 100 when finished, else the generating share done (one decimal, at most 99). */
    double percent(long createdAt) {
        int phase = phase(createdAt);
        long e = System.currentTimeMillis() - createdAt;
        return phase == 0 ? 0 : phase == 2 ? 100 : Math.min(99.0, Math.round((e - queuedMs) * 1000.0 / generatingMs) / 10.0);
    }

    long remainingMs(long createdAt) {
        return Math.max(0, queuedMs + generatingMs - (System.currentTimeMillis() - createdAt));
    }

    // ---------------------------------------------------------------- data and files
    /** The data file's text: a classpath resource next to this class, else stubs/server/standin/ under the working dir. */
    private static String loadData() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(DATA_FILE)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/server/standin", DATA_FILE));
    }

    /** A catalogue from the data file, with every "files/..." string turned into a URL on this server. */
    JsonElement catalogue(String name) {
        return JsonParser.parseString(GSON.toJson(data.get(name)).replace("\"files/", "\"" + baseUrl() + "/files/"));
    }

    boolean hasFile(String name) { return files.containsKey(name); }
    void putFile(String name, byte[] bytes) { files.put(name, bytes); }
    void removeFile(String name) { files.remove(name); }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b = files.get(name);
        if (b == null && catalogueFiles.contains(name)) {         // catalogue media are made from their names
            b = name.endsWith(".mp4") ? Media.video(name, null) : Media.image(name, 256, 256, name.endsWith(".png") ? "png" : "jpg");
            files.put(name, b);
        }
        if (b == null) { send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8)); return; }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        send(ex, 200, type, ex.getRequestMethod().equals("HEAD") ? null : b);
    }

    // ---------------------------------------------------------------- HTTP plumbing
    private final java.util.concurrent.atomic.AtomicInteger serving = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastServed = System.currentTimeMillis();

    /** Milliseconds since the last request was answered; 0 while one is being served. */
    public long quietMillis() { return serving.get() > 0 ? 0 : System.currentTimeMillis() - lastServed; }

    private void handle(HttpExchange ex) {
        serving.incrementAndGet();
        try { serve(ex); } finally { lastServed = System.currentTimeMillis(); serving.decrementAndGet(); }
    }

    private void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try (ex) {
            if (!path.startsWith("/files/")) System.out.println("[standin] " + ex.getRequestMethod() + " " + ex.getRequestURI());
            Req r = read(ex);
            if (path.startsWith("/service/")) json(ex, 200, app.handle(path.substring("/service/".length()), r));
            else if (path.startsWith("/files/")) serveFile(ex, path.substring("/files/".length()));
            else if (path.startsWith("/test/")) json(ex, 200, test(path.substring("/test/".length()), r));
            else if (!ex.getRequestMethod().equals("POST") && path.startsWith("/api/")) json(ex, 405, map("error", "POST only"));
            else if (path.equals("/api/v3/chat/completions")) chat(ex, r);
            else if (path.equals("/api/generate/webui/text2img/ultra")) json(ex, 200, reikiGenerate(ex, r));
            else if (path.equals("/api/generate/webui/status")) json(ex, 200, reikiStatus(ex, r));
            else json(ex, 404, AppService.fail(0, "not found: " + path));
        } catch (Exception e) {
            e.printStackTrace();
            try { json(ex, 500, AppService.fail(0, "stand-in error: " + e)); } catch (IOException ignored) { }
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        r.body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (ct.toLowerCase().startsWith("application/x-www-form-urlencoded"))
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        else if (ct.toLowerCase().startsWith("multipart/")) parseMultipart(ct, r);
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            into.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)[;:]\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:(.*)$");

    /** A part with a filename or its own Content-Type is a file; any other part is a field. */
    private static void parseMultipart(String contentType, Req r) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return;
        String b = new String(r.body, StandardCharsets.ISO_8859_1), delim = "--" + m.group(1);   // byte-for-byte as chars
        for (int pos = b.indexOf(delim); pos >= 0 && !b.startsWith("--", pos + delim.length()); ) {
            int start = pos + delim.length() + 2, next = b.indexOf(delim, start), headEnd = b.indexOf("\r\n\r\n", start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(head), filename = FILENAME.matcher(head), type = TYPE.matcher(head);
            byte[] content = b.substring(headEnd + 4, Math.max(headEnd + 4, next - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String n = name.find() ? name.group(1) : null, f = filename.find() ? filename.group(1) : null, t = type.find() ? type.group(1).trim() : null;
            if (f == null && t == null && n != null) r.params.putIfAbsent(n, new String(content, StandardCharsets.UTF_8));
            else r.files.add(new Part(n, f, t, content));
            pos = next;
        }
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---------------------------------------------------------------- test-only calls
    private Map<String, Object> test(String name, Req r) {
        try {
            return switch (name) {
                case "order_paid" -> AppService.ok(markOrderPaid(r.i("orderid", 0)));
                case "orders" -> AppService.ok(orders(r.i("userid", 0)));
                case "credits" -> { setCredits(r.i("userid", 0), r.i("credits", 0)); yield AppService.ok("credits set"); }
                case "vip" -> { setVip(r.i("userid", 0), Boolean.parseBoolean(r.p("vip"))); yield AppService.ok("vip set"); }
                case "instant" -> { instantTasks(); yield AppService.ok("tasks are instant"); }
                case "durations" -> {
                    setDurations(Long.parseLong(r.p("queued")), Long.parseLong(r.p("generating")));
                    yield AppService.ok("durations set");
                }
                case "vericode" -> AppService.ok(lastVericode(r.p("phonenum")));
                case "complaints" -> AppService.ok(complaints());
                default -> AppService.fail(0, "unknown test call: " + name);
            };
        } catch (RuntimeException e) {
            return AppService.fail(0, e.getMessage());
        }
    }

    /** The body as a JSON object, or an empty one when it is not one. */
    private static JsonObject jsonBody(Req r) {
        try {
            return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ---------------------------------------------------------------- chat model
    private void chat(HttpExchange ex, Req r) throws IOException, InterruptedException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank()) {
            json(ex, 401, map("error", map("code", "AuthenticationError", "message", "missing or malformed Authorization header")));
            return;
        }
        JsonObject body = jsonBody(r);
        JsonArray messages = body.has("messages") && body.get("messages").isJsonArray() ? body.getAsJsonArray("messages") : new JsonArray();
        if (messages.isEmpty()) {
            json(ex, 400, map("error", map("code", "InvalidParameter", "message", "body must be JSON with a non-empty messages array")));
            return;
        }
        String model = body.has("model") ? body.get("model").getAsString() : "";
        String reply = reply(messages), id = "chatcmpl-" + Media.md5(reply + System.nanoTime()).substring(0, 16);
        long created = System.currentTimeMillis() / 1000;
        if (!body.has("stream") || !body.get("stream").getAsBoolean()) {
            json(ex, 200, map("id", id, "object", "chat.completion", "created", created, "model", model,
                    "choices", List.of(map("index", 0, "message", map("role", "assistant", "content", reply), "finish_reason", "stop"))));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            int[] cps = reply.codePoints().toArray();
            for (int i = 0; i < cps.length + 6; i += 6) {               // the chunk after the text says "stop"
                boolean last = i >= cps.length;
                String piece = last ? "" : new String(cps, i, Math.min(6, cps.length - i));
                Map<String, Object> chunk = map("id", id, "object", "chat.completion.chunk", "created", created, "model", model,
                        "choices", List.of(map("index", 0, "delta", map("role", "assistant", "content", piece), "finish_reason", last ? "stop" : null)));
                out.write(("data: " + GSON.toJson(chunk) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (!last && chunkDelayMs > 0) Thread.sleep(chunkDelayMs);
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply: names the last question, its turn number and the system prompt's first words. */
    static String reply(JsonArray messages) {
        String system = "", question = "";
        int turns = 0;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            String role = m.has("role") ? m.get("role").getAsString() : "", content = m.has("content") ? m.get("content").getAsString() : "";
            if (role.equals("system") && system.isEmpty()) system = content;
            if (role.equals("user")) { question = content; turns++; }
        }
        String head = system.codePointCount(0, system.length()) <= 12 ? system
                : system.substring(0, system.offsetByCodePoints(0, 12)) + "…";
        return "【本地替身模型】你问的是：「" + question + "」。这是本次对话中你的第" + turns + "个问题，我共收到" + messages.size()
                + "条消息；系统提示的开头是「" + (head.isEmpty() ? "（无）" : head) + "」。";
    }

    // ---------------------------------------------------------------- text-to-image host (MyReikiActivity)
    private static Map<String, Object> reikiReply(int code, String msg, Object data) { return map("code", code, "msg", msg, "data", data); }

    private static String signatureProblem(Req r) {
        for (String k : List.of("AccessKey", "Signature", "Timestamp", "SignatureNonce"))
            if (r.p(k).isEmpty()) return "missing query parameter " + k;
        return null;
    }

    private Map<String, Object> reikiGenerate(HttpExchange ex, Req r) {
        String bad = signatureProblem(r);
        if (bad != null) return reikiReply(100000, bad, null);
        JsonObject params = jsonBody(r).getAsJsonObject("generateParams"), size = params == null ? null : params.getAsJsonObject("imageSize");
        String prompt = params == null || !params.has("prompt") ? "" : params.get("prompt").getAsString();
        int w = size == null ? 0 : size.get("width").getAsInt(), h = size == null ? 0 : size.get("height").getAsInt();
        if (prompt.isBlank() || w <= 0 || h <= 0) return reikiReply(100001, "generateParams needs prompt and positive imageSize.width/height", null);
        int steps = params.has("steps") ? params.get("steps").getAsInt() : 30;
        String outcome = !app.hits(prompt).isEmpty() ? "violation" : steps < 1 || steps > 60 ? "failed" : "done";
        String uuid = Media.md5(prompt + "|" + System.nanoTime());
        reikiTasks.put(uuid, new ReikiTask(uuid, r.p("AccessKey"), prompt, w, h, steps, outcome, System.currentTimeMillis()));
        return reikiReply(0, "", map("generateUuid", uuid));
    }

    private Map<String, Object> reikiStatus(HttpExchange ex, Req r) {
        String bad = signatureProblem(r);
        if (bad != null) return reikiReply(100000, bad, null);
        JsonObject body = jsonBody(r);
        String uuid = body.has("generateUuid") ? body.get("generateUuid").getAsString() : "";
        ReikiTask t = reikiTasks.get(uuid);
        if (t == null) return reikiReply(100010, "task not found: " + uuid, null);
        int phase = phase(t.createdAt());
        boolean done = phase == 2 && t.outcome().equals("done");
        int spent = reikiTasks.values().stream()                 // each key starts with 1000 points
                .filter(x -> x.accessKey().equals(t.accessKey()) && x.outcome().equals("done") && phase(x.createdAt()) == 2).mapToInt(ReikiTask::steps).sum();
        List<Map<String, Object>> images = new ArrayList<>();
        if (done) {                                              // the picture, scaled so its longer side is at most 512
            String name = "reiki/" + t.uuid() + ".png";
            double k = Math.min(1.0, 512.0 / Math.max(t.width(), t.height()));
            files.computeIfAbsent(name, n -> Media.image(t.prompt(), (int) Math.round(t.width() * k), (int) Math.round(t.height() * k), "png"));
            images.add(map("imageUrl", baseUrl() + "/files/" + name, "seed", t.prompt().hashCode() & 0xffffffffL, "auditStatus", 3));
        }
        return reikiReply(0, "", map("generateUuid", t.uuid(),
                "generateStatus", phase < 2 ? phase + 1 : switch (t.outcome()) { case "done" -> 5; case "failed" -> 6; default -> 7; },
                "percentCompleted", percent(t.createdAt()) / 100.0,
                "generateMsg", phase < 2 ? "" : switch (t.outcome()) { case "done" -> ""; case "failed" -> "steps must be 1..60"; default -> "内容违规"; },
                "pointsCost", done ? t.steps() : 0, "accountBalance", 1000 - spent, "images", images));
    }
}
