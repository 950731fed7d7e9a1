/*
 * Stand-in for the app's quiz game server (Config.NETWORK.BASE_URL and CHECK_URL), which can't be
 * had here. A plain HTTP server on 127.0.0.1 that answers every service method of the app in the
 * shapes its callers parse, from state kept in memory and the questionnaires, tasks, categories
 * and other players of data.json beside it. It checks no reward signature.
 *
 * In-process: GameServer.start(0) picks a free port; setAppProperties() points the app at it.
 * For a person: mvn -q exec:java -Dexec.mainClass=server.GameServer [-Dexec.args=PORT]
 * Settings (system properties): server.showad, server.showProduct (0 or 1).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class GameServer {
    static final int QUOTA_FULL = 20001;
    static final int BATTLE_QUESTIONS = 2;
    private static GameServer running;

    private final HttpServer http;
    private final JSONObject data;
    private final JSONObject settings;
    private final long startTime = System.currentTimeMillis();
    private final Random random = new Random();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JSONObject> cashouts = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private Room lastRoom;

    /** What the server keeps of one user beside the user object the app reads. */
    static class Player {
        JSONObject user;
        Set<String> filled = new HashSet<>();
        Map<LocalDate, Integer> started = new HashMap<>();
        Map<LocalDate, Integer> finished = new HashMap<>();
        Map<LocalDate, Integer> answered = new HashMap<>();
        List<LocalDate> signDays = new ArrayList<>();
        Map<Integer, LocalDate> claimed = new HashMap<>();
        Map<LocalDate, Integer> videos = new HashMap<>();
        Map<LocalDate, Integer> shares = new HashMap<>();
        List<JSONObject> notifications = new ArrayList<>();
        int cashoutCount;
    }

    /** A friend battle of BATTLE_QUESTIONS questions (status: Config.FRIEND_BATTLE_STATUS). */
    static class Room {
        int status;
        int questionIndex;
        int rightTotal;
    }

    /** Starts one server for this JVM (port 0: a free one) and returns it. */
    public static synchronized GameServer start(int port) throws IOException {
        if (running == null) {
            running = new GameServer(port);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in game server at " + server.baseUrl());
        System.out.println("Start the app with -Dphone.base_url=" + server.baseUrl() + "phone/ -Dphone.check_url=" + server.baseUrl() + "appsystem/");
    }

    private GameServer(int port) throws IOException {
        try (InputStream in = GameServer.class.getResourceAsStream("data.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        settings = data.getJSONObject("settings");
        for (String key : new String[]{"showad", "showProduct"}) {
            String value = System.getProperty("server." + key);
            if (value != null) settings.put(key, Integer.parseInt(value));
        }
        for (Object seed : data.getJSONArray("publishedCashouts")) {
            JSONObject record = new JSONObject();
            record.put("user_name", ((JSONObject) seed).getString("user_name"));
            record.put("amount", ((JSONObject) seed).getFloatValue("amount"));
            record.put("date", new Date(startTime - ((JSONObject) seed).getIntValue("minutesAgo") * 60_000L));
            cashouts.add(record);
        }
        for (Object seed : data.getJSONArray("players")) {
            JSONObject other = (JSONObject) seed;
            Player p = newPlayer(other.getString("user_id"));
            p.user.put("user_name", other.getString("user_name"));
            p.user.put("inviteCode", other.getString("inviteCode"));
            addGold(p, other.getIntValue("gold"));
            addExp(p, other.getIntValue("credit"));
        }
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's Config.NETWORK at this server (read when Config is first used). */
    public void setAppProperties() {
        System.setProperty("phone.base_url", baseUrl() + "phone/");
        System.setProperty("phone.check_url", baseUrl() + "appsystem/");
    }

    /** A setting of this server (showad, showProduct, ...), for a person or a test to change. */
    public synchronized void setSetting(String key, Object value) {
        settings.put(key, value);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=UTF-8";
        int code = 200;
        try {
            if (path.startsWith("/phone/questionnaire/downloadQuestImage/")) {
                body = placeholderPng(path.hashCode());
                type = "image/png";
            } else {
                Map<String, String> params = params(exchange);
                Function<Map<String, String>, Object> route = routes.get(path);
                Object answer;
                if (route == null) {
                    code = 404;
                    answer = fail("no such method: " + path);
                } else {
                    synchronized (this) {
                        answer = route.apply(params);
                    }
                }
                body = JSON.toJSONStringWithDateFormat(answer, "yyyy-MM-dd HH:mm:ss").getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            body = JSON.toJSONString(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query, form and JSON body parameters in one map. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JSONObject json = JSON.parseObject(body);
            for (String key : json.keySet()) params.put(key, json.getString(key));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(body, params);
        }
        return params;
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- answers ----

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", 0);
        answer.put("msg", "ok");
        if (data != null) answer.put("data", data);
        return answer;
    }

    private static JSONObject fail(String msg) {
        return status(1, msg);
    }

    private static JSONObject status(int status, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    /** The shape of callers that re-parse OutputResult.data: the answer inside another. */
    private static JSONObject wrapped(JSONObject inner) {
        return ok(inner);
    }

    private static JSONObject with(JSONObject answer, String key, Object value) {
        answer.put(key, value);
        return answer;
    }

    // ---- users ----

    private Player newPlayer() {
        return newPlayer("u" + (100000 + players.size() + 1));
    }

    private Player newPlayer(String id) {
        Player p = new Player();
        JSONObject u = new JSONObject(true);
        u.put("user_id", id);
        u.put("user_name", "用户" + id.substring(1));
        u.put("head_img", "");
        u.put("create_time", format(new Date()));
        u.put("level", 1);
        u.put("exp", 0);
        u.put("balance", 0);
        u.put("total_amount", 0);
        u.put("continue_sign", 0);
        u.put("totalSign", 0);
        u.put("is_sign_in", 0);
        u.put("inviteCode", Integer.toString(random.nextInt(900000) + 100000));
        u.put("beInviteCode", "");
        u.put("inviteTotal", 0);
        u.put("dailer_quota", 5);
        u.put("limited_quota", 3);
        u.put("answer_total", 0);
        u.put("loginType", 0);
        u.put("sex", 0);
        p.user = u;
        players.put(id, p);
        notify(p, "0", "欢迎加入，填写问卷即可赚取金币");
        return p;
    }

    private Player player(Map<String, String> params) {
        Player p = players.get(params.get("user_id"));
        if (p == null) throw new IllegalArgumentException("unknown user " + params.get("user_id"));
        return p;
    }

    /** Adds gold to the balance and the running total; every 1000 of total is a level's exp. */
    private static void addGold(Player p, int gold) {
        JSONObject u = p.user;
        u.put("balance", u.getIntValue("balance") + gold);
        u.put("total_amount", u.getIntValue("total_amount") + gold);
    }

    private static void addExp(Player p, int exp) {
        JSONObject u = p.user;
        u.put("exp", u.getIntValue("exp") + exp);
        u.put("level", 1 + u.getIntValue("exp") / 100);
    }

    private static void notify(Player p, String type, String content) {
        JSONObject n = new JSONObject(true);
        n.put("content", content);
        n.put("notification_type", type);
        n.put("is_read", 0);
        n.put("create_time", new Date());
        p.notifications.add(0, n);
    }

    private static int count(Map<LocalDate, Integer> perDay, LocalDate day) {
        return perDay.getOrDefault(day, 0);
    }

    private static void bump(Map<LocalDate, Integer> perDay) {
        perDay.merge(LocalDate.now(), 1, Integer::sum);
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    // ---- questionnaires ----

    private JSONObject questionnaire(String id) {
        for (Object q : data.getJSONArray("questionnaires")) {
            if (((JSONObject) q).getString("questionnaire_id").equals(id)) return (JSONObject) q;
        }
        throw new IllegalArgumentException("unknown questionnaire " + id);
    }

    /** A questionnaire as the user sees it: its remaining time and whether the user filled it. */
    private JSONObject forUser(JSONObject q, Player p) {
        JSONObject uq = new JSONObject(true);
        for (String key : new String[]{"questionnaire_id", "title", "questionnaire_type", "recommend", "gold", "limited"}) {
            uq.put(key, q.get(key));
        }
        uq.put("create_time", format(new Date(startTime)));
        uq.put("remain", Math.max(0, q.getIntValue("remain") - (int) (System.currentTimeMillis() - startTime)));
        uq.put("filled", p != null && p.filled.contains(q.getString("questionnaire_id")) ? 1 : 0);
        return uq;
    }

    private JSONObject questionnaires(Map<String, String> params, boolean recommended) {
        Player p = players.get(params.get("user_id"));
        String type = params.get("type");
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("questionnaires")) {
            JSONObject q = (JSONObject) o;
            int qType = q.getIntValue("questionnaire_type");
            boolean wanted = recommended ? q.getIntValue("recommend") == 1
                    : type == null ? qType == 0 : qType == Integer.parseInt(type);
            if (wanted && !(qType == 1 && forUser(q, p).getIntValue("remain") == 0)) list.add(forUser(q, p));
        }
        return wrapped(ok(list));
    }

    /** 0: may fill; QUOTA_FULL: today's quota of that kind is used; else why not. */
    private JSONObject mayFill(Player p, JSONObject q) {
        if (p.filled.contains(q.getString("questionnaire_id"))) return fail("你已经填写过这份问卷了");
        boolean limited = q.getIntValue("questionnaire_type") == 1;
        int quota = p.user.getIntValue(limited ? "limited_quota" : "dailer_quota");
        if (count(p.started, LocalDate.now()) >= quota) return status(QUOTA_FULL, "今日填写次数已用完，提升信誉等级可增加次数");
        return ok(null);
    }

    // ---- tasks ----

    private int progress(Player p, String what) {
        JSONObject u = p.user;
        LocalDate today = LocalDate.now();
        switch (what) {
            case "login": return 1;
            case "wechat": return u.getIntValue("loginType") == 1 ? 1 : 0;
            case "answers": return u.getIntValue("answer_total");
            case "answersToday": return count(p.finished, today);
            case "invites": return u.getIntValue("inviteTotal");
            case "invited": return u.getString("beInviteCode").isEmpty() ? 0 : 1;
            case "signs": return u.getIntValue("totalSign");
            case "gold": return u.getIntValue("total_amount");
            case "cashouts": return p.cashoutCount;
            case "videos": return count(p.videos, today);
            case "shares": return count(p.shares, today);
            default: return 0;
        }
    }

    /** A task with its state for the user: 0 reward waiting, 1 done, 2 not yet reached. */
    private JSONObject task(Player p, JSONObject t) {
        JSONObject model = new JSONObject(true);
        for (String key : new String[]{"taskId", "taskName", "des", "type", "amount", "limite"}) {
            model.put(key, t.get(key));
        }
        int done = Math.min(progress(p, t.getString("count")), t.getIntValue("limite"));
        LocalDate claimed = p.claimed.get(t.getIntValue("taskId"));
        boolean daily = t.getIntValue("type") == 1;
        boolean isClaimed = claimed != null && (!daily || claimed.equals(LocalDate.now()));
        boolean reached = done >= t.getIntValue("limite");
        model.put("finishCount", done);
        if (t.getBooleanValue("credit")) {
            // Credited as it is done (the video task): never waits to be claimed.
            model.put("state", reached ? 1 : 2);
        } else {
            model.put("state", isClaimed ? 1 : reached ? 0 : 2);
        }
        return model;
    }

    private JSONObject taskDef(String id) {
        for (Object t : data.getJSONArray("tasks")) {
            if (((JSONObject) t).getString("taskId").equals(id)) return (JSONObject) t;
        }
        throw new IllegalArgumentException("unknown task " + id);
    }

    // ---- routes ----

    private void addRoutes() {
        routes.put("/appsystem/main/checkConfig", params -> {
            JSONObject answer = ok(null);
            answer.put("showad", settings.getIntValue("showad"));
            answer.put("showProduct", settings.getIntValue("showProduct"));
            answer.put("tbk", "");
            answer.put("adList", new JSONArray());
            return answer;
        });
        routes.put("/appsystem/main/beijingTime", params -> ok(format(new Date())));

        routes.put("/phone/user/info", params -> {
            String id = params.get("user_id");
            if (id == null || id.isEmpty()) return ok(newPlayer().user);
            Player p = players.get(id);
            if (p != null) return ok(p.user);
            // An id of this server's form that it doesn't hold (kept from before a restart) gets
            // a new user; any other text is an authorization code it never gave.
            return id.matches("u\\d{6}") ? ok(newPlayer().user) : fail("无效的授权码");
        });
        routes.put("/phone/user/modify", params -> ok(null));
        routes.put("/phone/user/bind", params -> {
            Player p = player(params);
            if (params.getOrDefault("code", "").isEmpty()) return fail("授权失败");
            p.user.put("loginType", 1);
            p.user.put("is_sign_in", 1);
            p.user.put("user_name", "微信用户" + p.user.getString("user_id").substring(1));
            return ok(p.user);
        });
        routes.put("/phone/user/loginTestAccount", params -> {
            if (!settings.getJSONArray("testAccounts").contains(params.get("account"))) return fail("账号不存在");
            for (Player p : players.values()) {
                if (params.get("account").equals(p.user.getString("test_account"))) return ok(p.user);
            }
            Player p = newPlayer();
            p.user.put("test_account", params.get("account"));
            p.user.put("is_sign_in", 1);
            return ok(p.user);
        });

        routes.put("/phone/questionnaire/fetch", params -> questionnaires(params, false));
        routes.put("/phone/questionnaire/recommend", params -> questionnaires(params, true));
        routes.put("/phone/questionnaire/hasFill", params ->
                mayFill(player(params), questionnaire(params.get("questionnaire_id"))));
        routes.put("/phone/questionnaire/start", params -> {
            Player p = player(params);
            JSONObject q = questionnaire(params.get("questionnaire_id"));
            JSONObject may = mayFill(p, q);
            if (may.getIntValue("status") != 0) return may;
            bump(p.started);
            return wrapped(with(ok(q.getJSONArray("questions")), "user", p.user));
        });
        routes.put("/phone/questionnaire/finish", params -> {
            Player p = player(params);
            JSONObject q = questionnaire(params.get("questionnaire_id"));
            if (!p.filled.add(q.getString("questionnaire_id"))) return fail("你已经填写过这份问卷了");
            addGold(p, q.getIntValue("gold"));
            addExp(p, 10);
            p.user.put("answer_total", p.user.getIntValue("answer_total") + 1);
            bump(p.finished);
            p.answered.merge(LocalDate.now(), q.getJSONArray("questions").size(), Integer::sum);
            return wrapped(ok(p.user));
        });

        routes.put("/phone/task/list", params -> {
            Player p = player(params);
            JSONArray list = new JSONArray();
            for (Object t : data.getJSONArray("tasks")) list.add(task(p, (JSONObject) t));
            return ok(list);
        });
        routes.put("/phone/task/get", params -> ok(task(player(params), taskDef(params.get("task_id")))));
        routes.put("/phone/task/reward", params -> {
            Player p = player(params);
            JSONObject def = taskDef(params.get("task_id"));
            JSONObject before = task(p, def);
            if (before.getIntValue("state") != 0) return with(fail(before.getIntValue("state") == 1 ? "奖励已领取" : "任务未完成"), "data", before);
            p.claimed.put(def.getIntValue("taskId"), LocalDate.now());
            addGold(p, def.getIntValue("amount"));
            JSONObject answer = ok(task(p, def));
            answer.put("reward", def.getIntValue("amount"));
            answer.put("user", p.user);
            return answer;
        });
        routes.put("/phone/task/video", params -> {
            Player p = player(params);
            JSONObject def = taskDef(params.get("task_id"));
            if (progress(p, def.getString("count")) >= def.getIntValue("limite")) return fail("今日次数已用完");
            bump(p.videos);
            addGold(p, def.getIntValue("amount"));
            return ok(p.user);
        });

        routes.put("/phone/sign/data", params -> {
            Player p = player(params);
            JSONArray records = new JSONArray();
            int from = Math.max(0, p.signDays.size() - 7);
            for (LocalDate day : p.signDays.subList(from, p.signDays.size())) {
                JSONObject r = new JSONObject(true);
                r.put("date", java.sql.Date.valueOf(day));
                r.put("reward", signReward(p, p.signDays.indexOf(day)));
                records.add(r);
            }
            return with(ok(records), "has_sign", p.signDays.contains(LocalDate.now()) ? 1 : 0);
        });
        routes.put("/phone/sign/post", params -> {
            Player p = player(params);
            LocalDate today = LocalDate.now();
            if (p.signDays.contains(today)) return fail("今天已经签到过了");
            JSONObject u = p.user;
            boolean streak = p.signDays.contains(today.minusDays(1));
            u.put("continue_sign", streak ? u.getIntValue("continue_sign") + 1 : 1);
            u.put("totalSign", u.getIntValue("totalSign") + 1);
            p.signDays.add(today);
            addGold(p, signReward(p, p.signDays.size() - 1));
            return ok(u);
        });

        routes.put("/phone/cash/published", params -> {
            List<JSONObject> latest = new ArrayList<>(cashouts);
            latest.sort(Comparator.comparing((JSONObject c) -> (Date) c.get("date")).reversed());
            return wrapped(ok(latest.subList(0, Math.min(10, latest.size()))));
        });
        routes.put("/phone/cash/records", params -> {
            Player p = player(params);
            List<JSONObject> mine = new ArrayList<>();
            for (int i = cashouts.size() - 1; i >= 0; i--) {
                if (p.user.getString("user_id").equals(cashouts.get(i).getString("user_id"))) mine.add(cashouts.get(i));
            }
            return ok(page(mine, params));
        });
        routes.put("/phone/cash/out", params -> {
            Player p = player(params);
            float amount = Float.parseFloat(params.getOrDefault("amount", "0"));
            if (amount <= 0 || amount > p.user.getIntValue("balance")) return fail("余额不足，提现失败");
            p.user.put("balance", p.user.getIntValue("balance") - (int) amount);
            p.cashoutCount++;
            JSONObject record = new JSONObject(true);
            record.put("user_id", p.user.getString("user_id"));
            record.put("user_name", p.user.getString("user_name"));
            record.put("amount", amount / 10000f);
            record.put("date", new Date());
            cashouts.add(record);
            notify(p, "0", "提现申请已提交：" + record.getFloatValue("amount") + "元");
            return ok(p.user);
        });

        routes.put("/phone/vip/info", params -> {
            JSONObject u = player(params).user;
            JSONObject vip = new JSONObject(true);
            vip.put("level", u.getIntValue("level"));
            vip.put("exp", u.getIntValue("exp"));
            vip.put("toNextPoint", 100 - u.getIntValue("exp") % 100);
            vip.put("percent", u.getIntValue("exp") % 100);
            vip.put("increment", 1);
            vip.put("dialerQuota", u.getIntValue("dailer_quota"));
            vip.put("limitedQuota", u.getIntValue("limited_quota"));
            return ok(vip);
        });
        routes.put("/phone/invite/bind", params -> {
            Player p = player(params);
            String code = params.getOrDefault("code", "");
            if (!p.user.getString("beInviteCode").isEmpty()) return fail("你已经填写过邀请码了");
            for (Player inviter : players.values()) {
                if (inviter != p && code.equals(inviter.user.getString("inviteCode"))) {
                    p.user.put("beInviteCode", code);
                    inviter.user.put("inviteTotal", inviter.user.getIntValue("inviteTotal") + 1);
                    return ok(p.user);
                }
            }
            return fail("邀请码无效");
        });
        routes.put("/phone/feedback/add", params -> {
            feedback.add(new JSONObject(new HashMap<>(params)));
            return ok(null);
        });
        routes.put("/phone/notification/list", params -> {
            Player p = player(params);
            List<JSONObject> shown = page(p.notifications, params);
            List<JSONObject> copies = new ArrayList<>();
            for (JSONObject n : shown) {
                copies.add((JSONObject) n.clone());
                n.put("is_read", 1);
            }
            return ok(copies);
        });
        routes.put("/phone/notification/unread", params -> {
            int unread = 0;
            for (JSONObject n : player(params).notifications) unread += n.getIntValue("is_read") == 0 ? 1 : 0;
            return with(ok(null), "count", unread);
        });
        routes.put("/phone/share/add", params -> {
            bump(player(params).shares);
            return ok(null);
        });

        routes.put("/phone/rank/exp", params -> rank("exp", "rank_exp"));
        routes.put("/phone/rank/gold", params -> rank("total_amount", "rank_gold"));

        routes.put("/phone/category/list", params -> {
            JSONArray all = categories(null);
            return ok(page(all.toJavaList(JSONObject.class), params));
        });
        routes.put("/phone/category/find", params -> ok(categories(params.getOrDefault("name", ""))));

        routes.put("/phone/analyse/statics", params -> {
            Player p = player(params);
            JSONObject answer = ok(null);
            JSONArray answers = new JSONArray();
            JSONArray rates = new JSONArray();
            boolean answeredThisWeek = false;
            for (int i = 6; i >= 0; i--) answeredThisWeek |= count(p.finished, LocalDate.now().minusDays(i)) > 0;
            // The seven days, those without answers as 0, once the user answered this week.
            for (int i = 6; i >= 0 && answeredThisWeek; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                JSONObject a = new JSONObject(true);
                a.put("create_time", format(java.sql.Date.valueOf(day)));
                a.put("totalAnswerInDay", count(p.answered, day));
                answers.add(a);
                JSONObject r = new JSONObject(true);
                r.put("create_time", a.getString("create_time"));
                r.put("answerRate", 100 * count(p.finished, day) / Math.max(1, count(p.started, day)));
                rates.add(r);
            }
            answer.put("answer_statics", answers);
            answer.put("rate_statics", rates);
            answer.put("category_statics", new JSONArray());
            return answer;
        });
        routes.put("/phone/gold/rand", params -> {
            Player p = player(params);
            int gold = 10 + random.nextInt(91);
            addGold(p, gold);
            return with(ok(p.user), "gold", gold);
        });

        routes.put("/phone/room/sync", params -> {
            Room room = rooms.get(params.getOrDefault("token", ""));
            if (room == null) {
                // A new room waits (0); each later sync moves it on: sending a question (1),
                // answering (2), resting (3) and the next question, or after the last answer all
                // finished (4).
                room = new Room();
                rooms.put(params.getOrDefault("token", ""), room);
            } else if (room.status < 4) {
                room.status = room.status == 2 ? (room.questionIndex >= BATTLE_QUESTIONS ? 4 : 3) : room.status == 3 ? 1 : room.status + 1;
                if (room.status == 1) room.questionIndex++;
            }
            lastRoom = room;
            return with(ok(battle(room)), "is_right", 0);
        });
        routes.put("/phone/room/answer", params -> {
            player(params);
            // The answer names no room: it is for the battle synced last.
            Room room = lastRoom;
            boolean right = "0".equals(params.get("answer"));
            if (room != null && right) room.rightTotal++;
            return with(ok(room == null ? null : battle(room)), "is_right", right ? 1 : 0);
        });
        routes.put("/phone/battle/result", params -> {
            Player p = player(params);
            String win = "1".equals(params.get("result")) ? "battle_win_times" : "battle_lose_times";
            p.user.put(win, p.user.getIntValue(win) + 1);
            return ok(p.user);
        });

        routes.put("/phone/account/stepReward", params -> {
            Player p = player(params);
            int reward = Integer.parseInt(params.getOrDefault("reward", "0"));
            addGold(p, reward);
            return with(ok(p.user), "addition", reward);
        });
        routes.put("/phone/account/rewardByAddition", params -> {
            Player p = player(params);
            int addition = Integer.parseInt(params.getOrDefault("addition", "0"));
            addGold(p, addition);
            JSONObject answer = new JSONObject(true);
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", with(new JSONObject(), "addition", addition));
            return answer;
        });
    }

    private int signReward(Player p, int index) {
        JSONArray rewards = data.getJSONArray("signRewards");
        return rewards.getIntValue(index % rewards.size());
    }

    private static List<JSONObject> page(List<JSONObject> all, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("size", "10"));
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private JSONArray categories(String part) {
        JSONArray list = new JSONArray();
        JSONArray names = data.getJSONArray("categories");
        for (int i = 0; i < names.size(); i++) {
            if (part != null && !names.getString(i).contains(part)) continue;
            JSONObject c = new JSONObject(true);
            c.put("category_id", i + 1);
            c.put("category_name", names.getString(i));
            list.add(c);
        }
        return list;
    }

    /** The users by the field by, each row showing that figure as shownAs. */
    private JSONObject rank(String by, String shownAs) {
        List<JSONObject> users = new ArrayList<>();
        for (Player p : players.values()) users.add(with((JSONObject) p.user.clone(), shownAs, p.user.getIntValue(by)));
        users.sort(Comparator.comparingInt((JSONObject u) -> u.getIntValue(by)).reversed());
        return wrapped(ok(users));
    }

    private JSONObject battle(Room room) {
        JSONObject battle = new JSONObject(true);
        battle.put("status", room.status);
        battle.put("cur_question_num", room.questionIndex);
        battle.put("user1_right_total", room.rightTotal);
        JSONObject element = new JSONObject(true);
        element.put("battle", battle);
        JSONArray questions = questionnaire("q1").getJSONArray("questions");
        element.put("question", questions.get(Math.max(0, room.questionIndex - 1) % questions.size()));
        return element;
    }

    /** A small PNG of one solid colour that the id picks. */
    private static byte[] placeholderPng(int seed) {
        int size = 64;
        byte[] rgb = {(byte) (0x40 + (seed & 0x7f)), (byte) (0x40 + (seed >> 8 & 0x7f)), (byte) (0x40 + (seed >> 16 & 0x7f))};
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) System.arraycopy(rgb, 0, raw, y * (1 + size * 3) + 1 + x * 3, 3);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(body);
        int32(out, body.length);
        out.writeBytes(head);
        out.writeBytes(body);
        int32(out, crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, long v) {
        out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }
}
