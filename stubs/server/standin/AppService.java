// Stand-in for the app's server (the /service/* endpoints), for local runs and tests only.
// All state is in memory: users, credit ledgers, orders, drawing and video tasks, complaints, SMS codes.
// Envelope {"code":int,"msg":string,"result":...}, code 1 = success; field names follow the app's beans.
// New users start with INITIAL_CREDITS (10, ledger row "新用户赠送"). Drawings cost text_to_image_material.
// consumer_credits, videos photo_to_video.consumer_credits; a task that will end in violation/failure is not charged.
package standin;

import static standin.Media.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.*;
import javax.imageio.ImageIO;

final class AppService {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";     // the app's placeholder sign key
    static final int INITIAL_CREDITS = 10, DEFAULT_CHAT_COUNT = 2;
    static final long SIGN_WINDOW_MS = 10 * 60_000L, CODE_LIFETIME_MS = 5 * 60_000L;
    static final String NO_CREDITS = "火灵值不足，请购买火灵值";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, int[]> SIZES = Map.of("11", new int[] {512, 512}, "34", new int[] {384, 512},
            "43", new int[] {512, 384}, "916", new int[] {288, 512}, "169", new int[] {512, 288});

    static final class User {
        int id, credits, activeCount;
        String phone = "", openId = "", userName, vipName = "";
        boolean vip, deleted;
        long vipUntil;                                   // Long.MAX_VALUE = no expiry
        final LocalDateTime regAt = LocalDateTime.now();
        final List<Map<String, Object>> ledger = new ArrayList<>();   // newest first
    }

    /** A drawing ('d') or video ('v') task; its outcome (done/failed/violation) is decided from the input. */
    static final class Task {
        int id, userId, makingType, width, height;
        char kind;
        String prompt, cfg = "", imageUrl = "", fileName, outcome;
        byte[] input;
        long createdAt = System.currentTimeMillis();
        boolean deleted;
    }

    record Order(int userId, int productId) {}
    record Code(String code, long at) {}

    private final StandInServer server;
    private final JsonObject data;
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<Integer, Task> tasks = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private final Set<Integer> paidOrders = new HashSet<>();
    private final Map<String, Code> codes = new HashMap<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    private int nextUser = 10001, nextTask = 1, nextOrder = 1, conversationCalls;

    AppService(StandInServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static Map<String, Object> ok(Object result) { return map("code", 1, "msg", "", "result", result); }
    static Map<String, Object> fail(int code, String msg) { return map("code", code, "msg", msg, "result", null); }

    synchronized Map<String, Object> handle(String name, StandInServer.Req r) {
        return switch (name) {
            case "initialization" -> r.p("oaid").isEmpty() && r.p("deviceinfo").isEmpty() ? fail(0, "缺少设备信息")
                    : ok(map("user_id", newUser().id));
            case "get_vericode" -> getVericode(r);
            case "check_vericode" -> checkVericode(r);
            case "login_wechat" -> loginWechat(r);
            case "user_info" -> withUser(r, u -> ok(userBean(u)));
            case "active" -> withUser(r, u -> ok("已记录第" + (++u.activeCount) + "次活跃"));
            case "delete_user" -> signed(r, r.p("userid") + "|" + r.p("timespan"), () -> withUser(r, u -> {
                u.deleted = true;
                return ok("账号已注销");
            }));
            case "text_sensitive" -> ok(map("isSensitive", hits(r.p("text")).isEmpty() ? 0 : 1, "hitText", String.join("、", hits(r.p("text")))));
            case "text_to_image_material", "photo_to_video", "character_roles" -> ok(server.catalogue(name));
            case "ai_conversation" -> ok(map("ai_conversation", conversation()));
            case "text_to_image" -> withUser(r, u -> textToImage(u, r));
            case "text_to_image_status" -> drawStatus(task(r.i("texttoimageid", 0), 'd'));
            case "generate_video" -> withUser(r, u -> generateVideo(u, r));
            case "video_task_id" -> Optional.ofNullable(task(r.i("assignid", 0), 'v')).map(t -> ok(videoBean(t))).orElse(fail(0, "任务不存在"));
            case "get_video_list" -> withUser(r, u -> ok(tasks.values().stream().filter(t -> t.kind == 'v' && !t.deleted && t.userId == u.id)
                    .sorted(Comparator.comparingInt((Task t) -> -t.id)).map(this::videoBean).toList()));
            case "delete_video" -> signed(r, r.p("userid") + "|" + r.p("timespan"), () -> withUser(r, u -> deleteTask(u, r.i("assignid", 0))));
            case "member_product" -> withUser(r, u -> ok(products(u)));
            case "place_order" -> withUser(r, u -> placeOrder(u, r));
            case "credit_detail" -> withUser(r, u -> creditDetail(u, Math.max(1, r.i("page", 1)), Math.max(1, r.i("size", 10))));
            case "complaint" -> complaint(r);
            default -> fail(0, "接口不存在: " + name);
        };
    }

    // ---------------------------------------------------------------- users and signing
    private Map<String, Object> withUser(StandInServer.Req r, Function<User, Map<String, Object>> f) {
        User u = users.get(r.i("userid", 0));
        return u == null ? fail(0, "用户不存在") : u.deleted ? fail(0, "用户已注销") : f.apply(u);
    }

    /** Runs f only when sign = md5("{fields}|YOUR_SIGN_KEY") and timespan (epoch ms) is recent. */
    private Map<String, Object> signed(StandInServer.Req r, String fields, Supplier<Map<String, Object>> f) {
        long ts;
        try { ts = Long.parseLong(r.p("timespan")); } catch (NumberFormatException e) { return fail(0, "参数错误：timespan"); }
        if (Math.abs(System.currentTimeMillis() - ts) > SIGN_WINDOW_MS) return fail(0, "请求已过期");
        if (!Media.md5(fields + "|" + SIGN_KEY).equals(r.p("sign").toLowerCase())) return fail(0, "签名错误");
        return f.get();
    }

    private User newUser() {
        User u = new User();
        u.id = nextUser++;
        users.put(u.id, u);
        addCredits(u, INITIAL_CREDITS, "新用户赠送");
        return u;
    }

    /** The live user already holding this identity, else the caller if it has none yet, else a new user. */
    private User signIn(int callerId, Predicate<User> holds, Predicate<User> free) {
        Optional<User> owner = users.values().stream().filter(x -> !x.deleted && holds.test(x)).findFirst();
        if (owner.isPresent()) return owner.get();
        User caller = users.get(callerId);
        return caller != null && !caller.deleted && free.test(caller) ? caller : newUser();
    }

    private Map<String, Object> getVericode(StandInServer.Req r) {
        String phone = r.p("phonenum");
        if (!phone.matches("1[3-9]\\d{9}")) return fail(0, "手机号格式错误");
        return signed(r, r.p("userid") + "|" + phone + "|" + r.p("timespan"), () -> {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone, new Code(code, System.currentTimeMillis()));
            System.out.println("[standin] vericode for " + phone + ": " + code);   // the SMS service's stand-in
            return ok("验证码已发送");
        });
    }

    synchronized String lastVericode(String phone) { return codes.containsKey(phone) ? codes.get(phone).code() : null; }

    private Map<String, Object> checkVericode(StandInServer.Req r) {
        String phone = r.p("phonenum");
        return signed(r, r.p("userid") + "|" + phone + "|" + r.p("timespan"), () -> {
            Code c = codes.get(phone);
            if (c == null || System.currentTimeMillis() - c.at() > CODE_LIFETIME_MS) return fail(0, "验证码已过期，请重新获取");
            if (!c.code().equals(r.p("code"))) return fail(0, "验证码错误");
            codes.put(phone, new Code(c.code(), 0));      // used: still readable by lastVericode, no longer valid
            User u = signIn(r.i("userid", 0), x -> phone.equals(x.phone), x -> x.phone.isEmpty());
            u.phone = phone;
            if (u.userName == null) u.userName = "用户" + phone.substring(7);
            return ok(userBean(u));
        });
    }

    private Map<String, Object> loginWechat(StandInServer.Req r) {
        if (r.p("code").isEmpty()) return fail(0, "微信授权失败");
        // The openId is an md5 of the authorization code alone, with no call to WeChat, so the
        // same code always maps to the same openId and user. A real WeChat sign-in instead trades
        // the code for the openId through WeChat's OAuth API, and each code can be used only once
        // there.
        String openId = "o" + Media.md5("wechat|" + r.p("code")).substring(0, 27);
        User u = signIn(r.i("userid", 0), x -> openId.equals(x.openId), x -> x.openId.isEmpty());
        u.openId = openId;
        if (u.userName == null) u.userName = "微信用户" + openId.substring(24);
        return ok(userBean(u));
    }

    private boolean isVip(User u) {
        if (u.vip && System.currentTimeMillis() > u.vipUntil) u.vip = false;
        return u.vip;
    }

    private Map<String, Object> userBean(User u) {
        boolean vip = isVip(u);
        String expire = !vip ? null : u.vipUntil == Long.MAX_VALUE ? "永久"
                : LocalDateTime.ofInstant(Instant.ofEpochMilli(u.vipUntil), ZoneId.systemDefault()).format(TIME);
        return map("userName", u.userName, "age", 0, "userId", u.id, "phoneNum", u.phone, "regTime", u.regAt.format(TIME),
                "appId", 1001, "regDate", Integer.parseInt(u.regAt.format(DateTimeFormatter.BASIC_ISO_DATE)), "isSale", false,
                "isDel", u.deleted, "currentCredits", u.credits, "expireTime", expire, "defaultChatCount", DEFAULT_CHAT_COUNT,
                "lastVipName", u.vipName, "vip", vip, "openId", u.openId);
    }

    // ---------------------------------------------------------------- credits, VIP, orders
    private void addCredits(User u, int delta, String rule) {
        u.credits += delta;
        u.ledger.add(0, map("addTime", LocalDateTime.now().format(TIME), "changeAmount", delta, "currentCredits", u.credits, "ruleName", rule));
    }

    private User user(int id) {
        return Optional.ofNullable(users.get(id)).orElseThrow(() -> new IllegalArgumentException("no user " + id));
    }

    synchronized void setCredits(int userId, int credits) { addCredits(user(userId), credits - user(userId).credits, "测试调整"); }

    synchronized void setVip(int userId, boolean vip) {
        User u = user(userId);
        u.vip = vip;
        u.vipUntil = vip ? Long.MAX_VALUE : 0;
        if (vip) u.vipName = "测试会员";
    }

    private Map<String, Object> creditDetail(User u, int page, int size) {
        int from = (int) Math.min(u.ledger.size(), (long) (page - 1) * size);
        return ok(new ArrayList<>(u.ledger.subList(from, Math.min(u.ledger.size(), from + size))));
    }

    private Map<String, Object> products(User u) {
        JsonObject p = server.catalogue("member_product").getAsJsonObject();
        return map("is_member", isVip(u) ? 1 : 0, "products_credits", p.get("products_credits"),
                "products_member", p.get("products_member"), "video_samples", p.get("video_samples"));
    }

    private JsonObject product(int id) {
        JsonObject p = data.getAsJsonObject("member_product");
        for (String k : List.of("products_credits", "products_member"))
            for (JsonElement e : p.getAsJsonArray(k))
                if (e.getAsJsonObject().get("product_id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** An unpaid order; the pay bodies are made from the order (they pay nothing: see markOrderPaid). */
    private Map<String, Object> placeOrder(User u, StandInServer.Req r) {
        JsonObject p = product(r.i("productid", -1));
        if (p == null) return fail(0, "商品不存在");
        String payType = r.p("paytype");
        if (!payType.equals("wx") && !payType.equals("ali")) return fail(0, "不支持的支付方式");
        double price = p.get("now_cost").getAsDouble();
        try {
            if (Math.abs(Double.parseDouble(r.p("price")) - price) > 0.001) return fail(0, "价格已变动，请刷新后重试");
        } catch (NumberFormatException e) { return fail(0, "价格参数错误"); }
        int id = nextOrder++;
        orders.put(id, new Order(u.id, p.get("product_id").getAsInt()));
        String no = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id;
        String nonce = Media.md5(no + RANDOM.nextLong()).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "prepay_" + Media.md5(no + "|" + u.id + "|" + p.get("product_id")).substring(0, 20);
        String wxSign = Media.md5("appid=standin-app&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=standin-partner&prepayid="
                + prepay + "&timestamp=" + ts + "&key=" + SIGN_KEY).toUpperCase();
        String ali = "app_id=standin-app&out_trade_no=" + no + "&total_amount=" + price + "&subject=" + p.get("product_des").getAsString() + "&timestamp=" + ts;
        Map<String, Object> body = map("appid", "standin-app", "noncestr", nonce, "orderid", no, "package", "Sign=WXPay",
                "packagevalue", "Sign=WXPay", "partnerid", "standin-partner", "prepayid", prepay, "sign", wxSign, "timestamp", ts);
        return ok(map("body", body, "body_ali", ali + "&sign=" + Media.md5(ali + "|" + SIGN_KEY), "order_id", id, "pay_type", payType));
    }

    /** A user's orders, oldest first: order_id, product_id, paid. */
    synchronized List<Map<String, Object>> orders(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        new TreeMap<>(orders).forEach((id, o) -> {
            if (o.userId() == userId) out.add(map("order_id", id, "product_id", o.productId(), "paid", paidOrders.contains(id)));
        });
        return out;
    }

    /** Marks an order paid and grants what its product gives (data file product_grants). */
    synchronized String markOrderPaid(int orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (!paidOrders.add(orderId)) throw new IllegalStateException("order " + orderId + " already paid");
        User u = user(o.userId());
        JsonObject grant = data.getAsJsonObject("product_grants").getAsJsonObject(String.valueOf(o.productId()));
        String name = product(o.productId()).get("product_des").getAsString();
        if (grant.has("credits")) {
            addCredits(u, grant.get("credits").getAsInt(), "购买" + name);
            return "user " + u.id + " +" + grant.get("credits").getAsInt() + " credits";
        }
        int days = grant.get("days").getAsInt();
        boolean vip = isVip(u);
        if (days < 0 || (vip && u.vipUntil == Long.MAX_VALUE)) u.vipUntil = Long.MAX_VALUE;
        else u.vipUntil = (vip ? u.vipUntil : System.currentTimeMillis()) + days * 86_400_000L;   // extends a running VIP
        u.vip = true;
        u.vipName = name;
        return "user " + u.id + " VIP " + name;
    }

    // ---------------------------------------------------------------- text checks, suggestions
    List<String> hits(String text) {
        List<String> hits = new ArrayList<>();
        for (JsonElement w : data.getAsJsonArray("sensitive_words"))
            if (text.toLowerCase().contains(w.getAsString().toLowerCase())) hits.add(w.getAsString());
        return hits;
    }

    /** Four suggestions, moving on through the list with every call (the app's refresh button). */
    private List<String> conversation() {
        List<String> all = new ArrayList<>(), out = new ArrayList<>();
        data.getAsJsonArray("ai_conversation").forEach(e -> all.add(e.getAsString()));
        for (int i = 0; i < Math.min(4, all.size()); i++) out.add(all.get((conversationCalls * 4 + i) % all.size()));
        conversationCalls++;
        return out;
    }

    // ---------------------------------------------------------------- drawing and video tasks
    private Task newTask(char kind, User u, String prompt, String outcome) {
        Task t = new Task();
        t.id = nextTask++;                               // one id sequence: delete_video gets drawing ids too
        t.kind = kind;
        t.userId = u.id;
        t.prompt = prompt;
        t.outcome = outcome;
        t.fileName = (kind == 'd' ? "draw/" : "video/") + t.id + "_" + Media.md5(prompt + t.createdAt).substring(0, 8) + (kind == 'd' ? ".png" : ".mp4");
        tasks.put(t.id, t);
        return t;
    }

    private Task task(int id, char kind) {
        Task t = tasks.get(id);
        return t == null || t.deleted || t.kind != kind ? null : t;
    }

    /** Makes the task's output file once and returns its URL. */
    private String output(Task t) {
        if (!server.hasFile(t.fileName))
            server.putFile(t.fileName, t.kind == 'd' ? Media.image(t.prompt, t.width, t.height, "png") : Media.video(t.prompt, t.input));
        return server.baseUrl() + "/files/" + t.fileName;
    }

    private Map<String, Object> textToImage(User u, StandInServer.Req r) {
        int[] size = SIZES.get(r.p("aspectratio"));     // aspectratio -> picture width, height
        if (size == null) return fail(0, "参数错误：aspectratio");
        String cat = r.p("samplecategoryid"), prompt = r.p("prompt");
        boolean sample = !cat.isEmpty() && !cat.equals("0");
        if (sample && data.getAsJsonObject("text_to_image_material").getAsJsonArray("samples").asList().stream()
                .noneMatch(s -> s.getAsJsonObject().get("categoryid").getAsString().equals(cat))) return fail(0, "样例不存在");
        int cost = data.getAsJsonObject("text_to_image_material").get("consumer_credits").getAsInt();
        if (u.credits < cost) return fail(3, NO_CREDITS);
        int sampleId = 1;                                // sample path: the first of 10 pictures not in sampleids, ready at once
        while (sample && sampleId < 10 && Arrays.asList(r.p("sampleids").split(",")).contains(String.valueOf(sampleId))) sampleId++;
        Task t = newTask('d', u, sample ? "sample " + cat + "/" + sampleId : prompt,
                sample || !prompt.isBlank() && hits(prompt).isEmpty() ? "done" : prompt.isBlank() ? "failed" : "violation");
        t.width = size[0];
        t.height = size[1];
        if (sample) {
            t.createdAt = 0;
            t.fileName = "sample/" + cat + "_" + sampleId + "_" + t.id + ".png";   // own file: deleting it spares others
        }
        if (t.outcome.equals("done")) addCredits(u, -cost, "AI绘画");
        return ok(map("imageUrl", sample ? output(t) : "", "sampleId", sample ? sampleId : 0, "textToImageId", t.id));
    }

    private Map<String, Object> drawStatus(Task t) {
        if (t == null) return fail(0, "任务不存在");
        boolean finished = server.phase(t.createdAt) == 2;
        if (finished && t.outcome.equals("failed")) return fail(0, "生成失败");
        if (finished && t.outcome.equals("violation")) return fail(2, "图片违规");
        return ok(map("imageUrl", finished ? output(t) : "", "percentCompleted", server.percent(t.createdAt)));
    }

    private Map<String, Object> generateVideo(User u, StandInServer.Req r) {
        int making = r.i("makingtype", 1);
        if (making != 1 && making != 2) return fail(0, "参数错误：makingtype");
        StandInServer.Part img = r.files.isEmpty() ? null : r.files.get(0);
        if (r.p("url").isEmpty() && img == null) return fail(0, "请先上传图片");
        if (!isVip(u)) return fail(4, "该功能仅限会员使用，请先开通会员");
        int cost = data.getAsJsonObject("photo_to_video").get("consumer_credits").getAsInt();
        if (u.credits < cost) return fail(3, NO_CREDITS);
        String imageName = img == null ? r.p("url") : img.label();
        if (!hits(imageName).isEmpty()) return fail(2, "图片违规，请更换图片");
        boolean readable = true;
        if (img != null) {
            try { readable = ImageIO.read(new ByteArrayInputStream(img.data())) != null; } catch (java.io.IOException e) { readable = false; }
        }
        Task t = newTask('v', u, r.p("prompt"), !hits(r.p("prompt")).isEmpty() ? "violation" : readable ? "done" : "failed");
        t.cfg = r.p("cfg");
        t.makingType = making;
        t.input = img != null ? img.data() : r.p("url").getBytes(StandardCharsets.UTF_8);
        t.imageUrl = r.p("url");
        if (img != null) {                               // the uploaded picture is served back as the task's imageUrl
            String upload = "upload/" + t.id + (imageName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            server.putFile(upload, img.data());
            t.imageUrl = server.baseUrl() + "/files/" + upload;
        }
        if (t.outcome.equals("done")) addCredits(u, -cost, "AI视频");
        return ok(map("assignId", t.id));
    }

    private Map<String, Object> videoBean(Task t) {
        int phase = server.phase(t.createdAt);
        int status = phase < 2 ? phase + 1 : switch (t.outcome) { case "done" -> 3; case "violation" -> 4; default -> 5; };
        return map("makingType", t.makingType, "etaMinutes", (int) Math.ceil(server.remainingMs(t.createdAt) / 60000.0),
                "videoUrl", status == 3 ? output(t) : "", "cfg", t.cfg, "imageUrl", t.imageUrl, "prompt", t.prompt,
                "taskStatus", status, "assignId", t.id);
    }

    /** delete_video: the app sends video ids and drawing ids (textToImageId) alike. */
    private Map<String, Object> deleteTask(User u, int id) {
        Task t = tasks.get(id);
        if (t == null || t.deleted || t.userId != u.id) return fail(0, "作品不存在");
        t.deleted = true;
        server.removeFile(t.fileName);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- complaints
    private Map<String, Object> complaint(StandInServer.Req r) {
        if (r.p("description").isEmpty() && r.p("content").isEmpty() && r.files.isEmpty()) return fail(0, "举报内容不能为空");
        List<String> files = r.files.stream().map(p -> p.label() + " (" + p.data().length + " bytes)").toList();
        complaints.add(map("id", complaints.size() + 1, "userid", r.i("userid", 0), "type", r.i("type", 0), "description", r.p("description"),
                "content", r.p("content"), "files", files, "time", LocalDateTime.now().format(TIME)));
        return ok("举报已提交，编号 " + complaints.size() + (files.isEmpty() ? "" : "，收到图片 " + files.size() + " 张"));
    }
}
