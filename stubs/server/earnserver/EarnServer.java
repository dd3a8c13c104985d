/*
 * Each path maps to a lambda that takes the request's form fields and answers a map that goes out
 * as JSON, or else a string or bytes. Unlike a live server, which would hear from WeChat Pay or
 * Alipay when an order is paid, this one credits a recharge only when markPaid is called directly,
 * since no route takes a payment notice.
 */
package earnserver;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server, which cannot be had: an in-memory HTTP server on a loopback
 * port that answers the paths of api.DevMvpService with the JSON that the app's beans read.
 * A refused request answers code 0 with a msg. Run main to serve on a port (default 8080).
 */
public class EarnServer {
    private final Gson gson = new Gson();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer http;

    /** The paths asked for, in order. */
    public final List<String> requests = new ArrayList<>();
    /** Users by phone. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** The SMS code last sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** The newest app version, offered by /userInfo with its download. */
    public int appVersion = 1;
    public byte[] apk = "earn apk".getBytes(StandardCharsets.UTF_8);
    /** Uploaded files by path. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The lowest unit price of each task type. */
    public final Map<String, Double> minPrices = new HashMap<>();
    /** Released tasks by id, oldest first. */
    public final Map<String, Task> tasks = new LinkedHashMap<>();
    public final Map<String, Receipt> receipts = new LinkedHashMap<>();

    public static class User {
        public String uid;
        public String phone;
        public String password;
        public String name;
        public String face = "";
        public String unionId;
        public double balance;
        /** Who invited the user (the poster's QR link); null for none. */
        public User inviter;
        public String createTime = now();
        /** Account lines, newest last. */
        public final List<Detail> details = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        /** Tasks the user does not want offered again. */
        public final Set<String> skipped = new HashSet<>();
    }

    public static class Message {
        String title;
        String content;
        String img = "";
        String push_time;
        transient boolean read;
    }

    /** A task accepted by a user. Status 1 to do, 2 in review, 3 passed, 4 given up, 5 appealing, 7 complained. */
    public static class Receipt {
        public String id;
        public Task task;
        public User user;
        public int status = 1;
        public List<String> examine = new ArrayList<>();
        public String createTime = now();
    }

    /** One account line; accounts 1 is money paid in and spent, 2 is earnings and withdrawals. */
    public static class Detail {
        transient String accounts;
        String order_type;
        String create_time;
        int model;
        String total;
    }

    public static class Task {
        public String id;
        public User owner;
        public int type;
        public String title;
        public double price;
        public double topPrice;
        public int stock;
        public int surplus;
        public String link;
        public String shareImage;
        public String details;
        public String sentence;
        public String endTime;
        public String limitNum;
        public List<String> images = new ArrayList<>();
        public int repeat;
        /** What the publisher has paid for it. */
        public double total;
        /** 1 running, 2 paused, 3 complete. */
        public int status = 1;
    }

    public static class Order {
        public String id;
        public User user;
        public double amount;
        public boolean paid;
    }

    public EarnServer() {
        double[] lowest = {0.3, 1, 0.5, 0.5, 0.3, 0.3, 0.2, 0.1, 0.5};
        for (int type = 1; type <= 9; type++) {
            minPrices.put(String.valueOf(type), lowest[type - 1]);
        }
        routes.put("/login", f -> {
            User u = users.get(f.get("phone"));
            if (u == null || !u.password.equals(f.get("password"))) {
                return fail("手机号或密码错误");
            }
            return login(u, "登录成功");
        });
        routes.put("/getCode", f -> {
            // The code only goes to standard output and to the codes map; no SMS is sent, so a
            // test reads it from codes or the console.
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(f.get("phone"), code);
            System.out.println("SMS code for " + f.get("phone") + ": " + code);
            return answer(1, "发送成功");
        });
        routes.put("/register", f -> {
            String phone = f.get("phone");
            if (!checkCode(phone, f.get("code"))) {
                return fail("验证码错误");
            }
            if (users.containsKey(phone)) {
                return fail("该手机号已注册");
            }
            User u = addUser(phone, f.getOrDefault("password", ""), f.getOrDefault("nickname", phone));
            u.unionId = f.get("unionId");
            u.face = f.getOrDefault("face", "");
            return login(u, "注册成功");
        });
        routes.put("/backPassword", f -> {
            User u = users.get(f.get("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!checkCode(u.phone, f.get("code"))) {
                return fail("验证码错误");
            }
            u.password = f.get("password");
            return answer(1, "密码已修改");
        });
        routes.put("/wxLogin", f -> {
            for (User u : users.values()) {
                if (u.unionId != null && u.unionId.equals(f.get("unionId"))) {
                    return login(u, "登录成功");
                }
            }
            return fail("请绑定手机号");
        });
        routes.put("/userInfo", f -> {
            User u = user(f);
            Map<String, Object> m = answer(1, "");
            m.put("name", u.name);
            m.put("face", u.face);
            m.put("balance", money(u.balance));
            m.put("version", appVersion);
            m.put("link", baseUrl() + "download/earn.apk");
            m.put("note", "新版本 " + appVersion);
            return m;
        });
        routes.put("/download/earn.apk", f -> apk);
        routes.put("/bindWx", f -> {
            User u = user(f);
            for (User other : users.values()) {
                if (other != u && f.get("unionid").equals(other.unionId)) {
                    return fail("该微信已绑定其他账号");
                }
            }
            u.unionId = f.get("unionid");
            u.face = f.get("face");
            return answer(1, "绑定成功");
        });
        routes.put("/wxpay", f -> {
            Order o = order(f);
            if (o == null) {
                return fail("金额有误");
            }
            Map<String, Object> m = answer(1, "");
            m.put("appid", "wx-stand-in");
            m.put("partnerid", "earn");
            m.put("prepayid", o.id);
            m.put("noncestr", Integer.toHexString(random.nextInt()));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", Integer.toHexString((o.id + o.amount).hashCode()));
            return m;
        });
        routes.put("/alipay", f -> {
            Order o = order(f);
            // Alipay's app payment expects a signed order string that carries fields such as
            // app_id, method and sign. This one has only out_trade_no, total_amount and subject
            // and is unsigned, so it can drive the app's code path but not the real Alipay SDK.
            return o == null ? fail("金额有误")
                    : "out_trade_no=" + o.id + "&total_amount=" + money(o.amount) + "&subject=充值";
        });
        routes.put("/tiXian", f -> {
            User u = user(f);
            double amount = Double.parseDouble(f.get("price"));
            if (amount < 1) {
                return fail("最低提现金额为1元");
            }
            if (amount > u.balance) {
                return fail("余额不足");
            }
            u.balance -= amount;
            detail(u, "2", "提现", 1, amount);
            return answer(1, "申请提现已成功");
        });
        routes.put("/releaseTaskView", f -> {
            Map<String, Object> m = answer(1, "");
            m.put("minPrice", money(minPrices.get(f.get("type"))));
            return m;
        });
        routes.put("/upload", this::uploaded);
        routes.put("/uploadImage", this::uploaded);
        routes.put("/releaseTask", f -> {
            User u = user(f);
            double price = Double.parseDouble(f.get("price"));
            double topPrice = f.get("topPrice").isEmpty() ? 0 : Double.parseDouble(f.get("topPrice"));
            int stock = Integer.parseInt(f.get("stock"));
            if (price < minPrices.get(f.get("type"))) {
                return fail("单价低于最低价");
            }
            double cost = (price + topPrice) * stock;
            if (cost > u.balance) {
                return answer(2, "余额不足，请充值");
            }
            u.balance -= cost;
            detail(u, "1", "发布任务", 1, cost);
            Task t = addTask(u, Integer.parseInt(f.get("type")), f.get("title"), price, stock);
            t.topPrice = topPrice;
            t.link = f.get("link");
            t.shareImage = f.get("share_image");
            t.details = f.get("details");
            t.sentence = f.get("sentence");
            t.endTime = f.get("endTime");
            t.limitNum = f.get("limitNum");
            t.images = new ArrayList<>(Arrays.asList(f.get("images").split(",")));
            t.repeat = Integer.parseInt(f.get("repeat"));
            t.total = cost;
            return answer(1, "发布成功");
        });
        routes.put("/myTask", f -> {
            User u = user(f);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Task t : tasks.values()) {
                if (t.owner == u) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("task_id", t.id);
                    d.put("type", t.type);
                    d.put("status", t.status);
                    d.put("auth", 1);
                    d.put("title", t.title);
                    d.put("details", t.details);
                    d.put("price", t.price);
                    d.put("surplus", t.surplus);
                    d.put("top_price", money(t.topPrice));
                    d.put("total", money(t.total));
                    d.put("stock", t.stock);
                    d.put("done_num", receiptsOf(t, 3).size());
                    mine.add(0, d);
                }
            }
            return list(mine, f.get("page"));
        });
        routes.put("/suspend", f -> running(f, 1, 2));
        routes.put("/start", f -> running(f, 2, 1));
        routes.put("/addStock", f -> charge(f, t -> {
            int amount = Integer.parseInt(f.get("amount"));
            t.stock += amount;
            t.surplus += amount;
            return null;
        }));
        routes.put("/setTop", f -> charge(f, t -> {
            t.topPrice = Double.parseDouble(f.get("topPrice"));
            return null;
        }));
        routes.put("/updatePrice", f -> charge(f, t -> {
            double price = Double.parseDouble(f.get("money"));
            if (price <= t.price) {
                return fail("加价须高于原价");
            }
            t.price = price;
            return null;
        }));
        routes.put("/taskView", f -> {
            Task t = own(f);
            Map<String, Object> m = answer(1, "");
            m.put("type", t.type);
            m.put("price", money(t.price));
            m.put("stock", t.stock);
            m.put("top_price", money(t.topPrice));
            m.put("title", t.title);
            m.put("details", t.details);
            m.put("end_time", t.endTime);
            m.put("link", t.link);
            m.put("sentence", t.sentence);
            m.put("limit_num", t.limitNum);
            m.put("repeat", t.repeat);
            m.put("images", t.images);
            m.put("share_image", t.shareImage == null ? "" : t.shareImage);
            return m;
        });
        routes.put("/updateTask", f -> {
            Task t = own(f);
            if (t.status == 1) {
                return fail("修改请先暂停任务");
            }
            t.title = f.get("title");
            t.details = f.get("details");
            t.endTime = f.get("end_time");
            t.limitNum = f.get("limit_num");
            t.sentence = f.get("sentence");
            t.repeat = Integer.parseInt(f.get("repeat"));
            if (!f.get("share_link").isEmpty()) {
                t.link = f.get("share_link");
            }
            if (!f.get("share_image").isEmpty()) {
                t.shareImage = f.get("share_image");
            }
            if (!f.get("images").isEmpty()) {
                t.images = new ArrayList<>(Arrays.asList(f.get("images").split(",")));
            }
            return answer(1, "修改成功");
        });
        routes.put("/examineList", f -> {
            Task t = own(f);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Receipt r : receipts.values()) {
                if (r.task == t && r.status != 1 && r.status != 4) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("rid", r.id);
                    row.put("face", r.user.face);
                    row.put("phone", r.user.phone);
                    row.put("examine", r.examine);
                    row.put("status", r.status);
                    rows.add(row);
                }
            }
            Map<String, Object> m = list(rows, f.get("page"));
            m.put("title", t.title);
            m.put("details", t.details);
            m.put("share", t.link);
            return m;
        });
        routes.put("/passTask", f -> {
            Receipt r = review(f);
            if (r == null) {
                return fail("该提交不能审核");
            }
            r.status = 3;
            r.user.balance += r.task.price;
            detail(r.user, "2", "任务收益", 2, r.task.price);
            message(r.user, "任务已通过", "您提交的任务已通过：" + r.task.title);
            if (receiptsOf(r.task, 3).size() >= r.task.stock) {
                r.task.status = 3;
            }
            return answer(1, "已通过");
        });
        routes.put("/complaint", f -> {
            Receipt r = review(f);
            if (r == null) {
                return fail("该提交不能投诉");
            }
            r.status = 7;
            message(r.user, "任务被投诉", "您提交的任务被投诉，可申诉：" + r.task.title);
            return answer(1, "已投诉");
        });
        routes.put("/home", f -> {
            User u = user(f);
            Map<String, Object> task = new LinkedHashMap<>();
            Receipt doing = doing(u);
            Task t = doing != null ? doing.task : f.containsKey("tid") ? open(u, tasks.get(f.get("tid"))) : null;
            for (Iterator<Task> it = tasks.values().iterator(); t == null && it.hasNext(); ) {
                Task next = open(u, it.next());
                t = next != null && !u.skipped.contains(next.id) ? next : null;
            }
            task.put("id", doing != null ? doing.id : t != null ? t.id : "0");
            task.put("isConduct", doing != null ? "1" : "0");
            task.put("images", t != null ? t.images : new ArrayList<>());
            if (t != null) {
                task.put("type", t.type);
                task.put("title", t.title);
                task.put("link", t.link);
                task.put("price", money(t.price));
                task.put("details", t.details);
                task.put("sentence", t.sentence);
                task.put("share_image", t.shareImage);
            }
            Map<String, Object> m = answer(1, "");
            m.put("task", task);
            m.put("count", u.messages.stream().filter(msg -> !msg.read).count());
            return m;
        });
        routes.put("/acceptTask", f -> {
            User u = user(f);
            if (doing(u) != null) {
                return fail("请先完成当前任务");
            }
            Task t = open(u, tasks.get(f.get("tid")));
            if (t == null) {
                return fail("任务已结束");
            }
            t.surplus--;
            Receipt r = new Receipt();
            r.id = String.valueOf(ids.incrementAndGet());
            r.task = t;
            r.user = u;
            receipts.put(r.id, r);
            message(u, "接受任务", "您已接受任务：" + t.title);
            return answer(1, "接受成功");
        });
        routes.put("/uninterested", f -> {
            user(f).skipped.add(f.get("tid"));
            return answer(1, "已为您换一个任务");
        });
        routes.put("/cancelTask", f -> {
            Receipt r = receipt(f, 1);
            if (r == null) {
                return fail("该任务不能放弃");
            }
            r.status = 4;
            r.task.surplus++;
            return answer(1, "已放弃任务");
        });
        routes.put("/submitTask", f -> {
            Receipt r = receipt(f, 1);
            if (r == null || f.get("examine[]") == null) {
                return fail(r == null ? "该任务不能提交" : "请上传任务图片");
            }
            r.examine = Arrays.asList(f.get("examine[]").split(","));
            r.status = 2;
            message(r.task.owner, "新的提交", r.user.name + " 提交了任务：" + r.task.title);
            return answer(1, "提交成功");
        });
        routes.put("/myReceipt", f -> {
            User u = user(f);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Receipt r : receipts.values()) {
                if (r.user == u) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", r.id);
                    row.put("status", r.status);
                    row.put("type", r.task.type);
                    row.put("title", r.task.title);
                    row.put("price", r.task.price);
                    row.put("details", r.task.details);
                    row.put("link", r.task.link);
                    row.put("images", r.task.images);
                    row.put("examine", String.join(",", r.examine));
                    row.put("create_time", r.createTime);
                    mine.add(0, row);
                }
            }
            return list(mine, f.get("page"));
        });
        routes.put("/appeal", f -> {
            Receipt r = receipt(f, 7);
            if (r == null) {
                return fail("该任务不能申诉");
            }
            r.status = 5;
            return answer(1, "申诉已提交");
        });
        routes.put("/myTeam", f -> {
            User u = user(f);
            List<User> one = team(Collections.singletonList(u), "");
            List<User> two = team(one, "");
            String today = LocalDate.now().toString();
            String yesterday = LocalDate.now().minusDays(1).toString();
            String month = today.substring(0, 7);
            String lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
            Map<String, Object> m = answer(1, "");
            m.put("face", u.face);
            m.put("nickname", u.name);
            m.put("referee", u.inviter == null ? "无" : u.inviter.name);
            m.put("total", String.valueOf(one.size() + two.size()));
            m.put("totalTaskNum", String.valueOf(receipts.values().stream().filter(r -> r.user == u && r.status == 3).count()));
            m.put("totalIncome", income(u, ""));
            m.put("oneLevel", String.valueOf(one.size()));
            m.put("twoLevel", String.valueOf(two.size()));
            m.put("todayIncome", income(u, today));
            m.put("yesterdayIncome", income(u, yesterday));
            m.put("monthIncome", income(u, month));
            m.put("lastMonthIncome", income(u, lastMonth));
            return m;
        });
        routes.put("/oneLevel", f -> members(team(Collections.singletonList(user(f)), f.get("name")), f.get("page")));
        routes.put("/twoLevel", f -> members(team(team(Collections.singletonList(user(f)), ""), f.get("name")), f.get("page")));
        routes.put("/invitation", f -> {
            Map<String, Object> m = answer(1, "");
            m.put("qr", store(qrPng(baseUrl() + "invite?inviter=" + user(f).uid)));
            return m;
        });
        routes.put("/messageList", f -> {
            List<Message> all = new ArrayList<>(user(f).messages);
            Collections.reverse(all);
            all.forEach(msg -> msg.read = true);
            return list(all, f.get("page"));
        });
        routes.put("/accountsDetailed", f -> {
            List<Detail> lines = new ArrayList<>();
            for (Detail d : user(f).details) {
                if (d.accounts.equals(f.get("accounts"))) {
                    lines.add(0, d);
                }
            }
            return list(lines, f.get("page"));
        });
    }

    private Object uploaded(Map<String, String> f) {
        user(f);
        String urls = f.get("images[]");
        if (urls == null) {
            return fail("没有图片");
        }
        Map<String, Object> m = answer(1, "上传成功");
        m.put("url", urls);
        return m;
    }

    /** The request's task (tid), which must be its user's own. */
    private Task own(Map<String, String> f) {
        Task t = tasks.get(f.get("tid"));
        if (t == null || t.owner != user(f)) {
            throw new IllegalArgumentException("not your task " + f.get("tid"));
        }
        return t;
    }

    private Object running(Map<String, String> f, int from, int to) {
        Task t = own(f);
        if (t.status != from) {
            return fail("任务状态已变");
        }
        t.status = to;
        return answer(1, "");
    }

    /**
     * Charges the cost, read from the number at the start of the total text, then applies the
     * change (which may refuse); answers the task's new figures, or code 2 when the balance is short.
     */
    private Object charge(Map<String, String> f, Function<Task, Object> change) {
        Task t = own(f);
        Matcher number = Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(f.get("total"));
        double cost = number.find() ? Double.parseDouble(number.group(1)) : 0;
        User u = t.owner;
        if (cost > u.balance) {
            return answer(2, "余额不足，请充值");
        }
        Object refused = change.apply(t);
        if (refused != null) {
            return refused;
        }
        u.balance -= cost;
        t.total += cost;
        detail(u, "1", "任务追加", 1, cost);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", money(t.total));
        data.put("price", t.price);
        data.put("stock", t.stock);
        data.put("surplus", t.surplus);
        data.put("top_price", money(t.topPrice));
        Map<String, Object> m = answer(1, "");
        m.put("data", data);
        return m;
    }

    private List<Receipt> receiptsOf(Task t, int status) {
        List<Receipt> found = new ArrayList<>();
        for (Receipt r : receipts.values()) {
            if (r.task == t && r.status == status) {
                found.add(r);
            }
        }
        return found;
    }

    /** A submission (rid) to the request user's task, waiting for review. */
    private Receipt review(Map<String, String> f) {
        Receipt r = receipts.get(f.get("rid"));
        return r != null && r.task.owner == user(f) && r.status == 2 ? r : null;
    }

    /** The users invited by any of these, whose name contains name. */
    private List<User> team(List<User> inviters, String name) {
        List<User> found = new ArrayList<>();
        for (User u : users.values()) {
            if (inviters.contains(u.inviter) && u.name.contains(name)) {
                found.add(u);
            }
        }
        return found;
    }

    private Map<String, Object> members(List<User> team, String page) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : team) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", u.name);
            row.put("create_time", u.createTime);
            row.put("phone", u.phone);
            row.put("face", u.face);
            row.put("count", team(Collections.singletonList(u), "").size());
            rows.add(row);
        }
        return list(rows, page);
    }

    /** The user's task income on the days whose date starts with prefix. */
    private static String income(User u, String prefix) {
        double sum = 0;
        for (Detail d : u.details) {
            if (d.model == 2 && "2".equals(d.accounts) && d.create_time.startsWith(prefix)) {
                sum += Double.parseDouble(d.total);
            }
        }
        return money(sum);
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Publishes a running task, as /releaseTask does once paid for. */
    public synchronized Task addTask(User owner, int type, String title, double price, int stock) {
        Task t = new Task();
        t.id = String.valueOf(ids.incrementAndGet());
        t.owner = owner;
        t.type = type;
        t.title = title;
        t.price = price;
        t.stock = stock;
        t.surplus = stock;
        t.total = price * stock;
        tasks.put(t.id, t);
        return t;
    }

    /** The task, if u may take it: running, stock left, not u's own, not taken by u before. */
    private Task open(User u, Task t) {
        if (t == null || t.status != 1 || t.surplus <= 0 || t.owner == u) {
            return null;
        }
        for (Receipt r : receipts.values()) {
            if (r.task == t && r.user == u) {
                return null;
            }
        }
        return t;
    }

    private Receipt doing(User u) {
        for (Receipt r : receipts.values()) {
            if (r.user == u && r.status == 1) {
                return r;
            }
        }
        return null;
    }

    /** The request's receipt (rid) of its user, if it has that status. */
    private Receipt receipt(Map<String, String> f, int status) {
        Receipt r = receipts.get(f.get("rid"));
        return r != null && r.user == user(f) && r.status == status ? r : null;
    }

    public void message(User u, String title, String content) {
        Message msg = new Message();
        msg.title = title;
        msg.content = content;
        msg.push_time = now();
        u.messages.add(msg);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A payment notice: the order is paid and the balance credited. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (!o.paid) {
            o.paid = true;
            o.user.balance += o.amount;
            detail(o.user, "1", "充值", 2, o.amount);
        }
    }

    private Order order(Map<String, String> f) {
        double amount;
        try {
            amount = Double.parseDouble(f.get("price"));
        } catch (NumberFormatException e) {
            return null;
        }
        if (amount <= 0) {
            return null;
        }
        Order o = new Order();
        o.id = "P" + ids.incrementAndGet();
        o.user = user(f);
        o.amount = amount;
        orders.put(o.id, o);
        return o;
    }

    /** The user that the request's uid names. */
    public User user(Map<String, String> f) {
        for (User u : users.values()) {
            if (u.uid.equals(f.get("uid"))) {
                return u;
            }
        }
        throw new IllegalArgumentException("no user " + f.get("uid"));
    }

    public void detail(User u, String accounts, String type, int model, double amount) {
        Detail d = new Detail();
        d.accounts = accounts;
        d.order_type = type;
        d.create_time = now();
        d.model = model;
        d.total = money(amount);
        u.details.add(d);
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** Page p (from 1) of ten, as {code 1, list}. */
    static Map<String, Object> list(List<?> all, String p) {
        int from = Math.min(all.size(), (Integer.parseInt(p) - 1) * 10);
        Map<String, Object> m = answer(1, "");
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        return m;
    }

    /** A code is good once: the last one sent to that phone. */
    private boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    public static void main(String[] args) throws IOException {
        EarnServer server = new EarnServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("earn server stand-in at " + server.baseUrl());
    }

    public synchronized EarnServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a user with a phone and password, as /register would. */
    public synchronized User addUser(String phone, String password, String name) {
        User u = new User();
        u.uid = String.valueOf(ids.incrementAndGet());
        u.phone = phone;
        u.password = password;
        u.name = name;
        users.put(phone, u);
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Function<Map<String, String>, Object> route = routes.get(ex.getRequestURI().getPath());
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = fail("no such path");
        } else {
            synchronized (this) {
                requests.add(ex.getRequestURI().getPath());
                try {
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    answer = route.apply(type != null && type.startsWith("multipart/")
                            ? parseMultipart(body, type.substring(type.indexOf("boundary=") + 9))
                            : parseForm(new String(body, StandardCharsets.UTF_8)));
                } catch (RuntimeException e) {
                    answer = fail("请求有误：" + e);
                }
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : answer instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /**
     * Text parts by name; the files of a part name are stored and their URLs comma-joined under it.
     */
    private Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> form = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                String url = store(content.getBytes(StandardCharsets.ISO_8859_1));
                form.merge(name.group(1), url, (a, b) -> a + "," + b);
            } else {
                form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Keeps an uploaded file and answers the URL that serves it back. */
    public String store(byte[] data) {
        String path = "/files/" + ids.incrementAndGet() + ".png";
        files.put(path, data);
        routes.put(path, f -> data);
        return baseUrl() + path.substring(1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return answer(0, msg);
    }

    private static Map<String, Object> login(User u, String msg) {
        Map<String, Object> m = answer(1, msg);
        m.put("uid", u.uid);
        m.put("username", u.name);
        m.put("face", u.face);
        return m;
    }
}
