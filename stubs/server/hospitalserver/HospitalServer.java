/*
 * Stand-in for the hospital server. This is NOT the real hospital server: it is a small local
 * replacement, written from the app's own callers, so that the app can be run and tested here.
 *
 * It answers every path the app's ApiService posts to under /eHospital2/, in the app's wire format
 * (request {requestToken, requestData[, pageNumber, pageSize]}, answer {responseStatus "success" |
 * "fail" | "token_invalid", responseCode, responseMessage, responseData}), on 127.0.0.1 only. All
 * state lives in memory and is lost on restart. What the hospital itself owns (departments, doctors,
 * schedules, news, charge items, reports ...) comes from seed.json beside this file, read from the
 * class path.
 *
 * There is no SMS gateway here: a verification code is "sent" by printing it to the log (tests read
 * it from the public codes map). There is no payment service either: nothing here pays an order. An
 * order is created with order_status "1" (unpaid) and only code outside the server, e.g. a test, can
 * set it to "9" (paid) in the public orders map; everything that depends on payment is worked out
 * from that.
 */
package hospitalserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Runs as one HttpServer context under PREFIX: serve reads each request, answer builds the reply
 * envelope around a Handler chosen by path, and the handlers read and change the public maps
 * below. The constructor registers every handler, and start must be called before any request or
 * before port, baseUrl or stop. Handlers run one at a time while holding this object's lock, so
 * they share seq and the maps without further locking.
 */
public class HospitalServer {

    /**
     * serve strips this from the request path, so handler keys are relative paths such as
     * "auth/appLogin" and head pictures are looked up under "headpic/".
     */
    private static final String PREFIX = "/eHospital2/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Used for clinic dates, report dates and the dates read back by date(), which takes the first
     * ten characters of a text.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Eight-digit day inside schedule ids: doctor id, underscore, the day as yyyyMMdd, underscore,
     * period; sched() parses it back with the same pattern.
     */
    private static final DateTimeFormatter DAY_ID = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Gives the timestamp part of each trade_no; seq is appended to it in order/createOrder.
     */
    private static final DateTimeFormatter TRADE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /**
     * Indexed by DayOfWeek value minus one, so Monday (value 1) reads the first entry and Sunday
     * (value 7) the last.
     */
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Schedules are open from today up to this many days ahead. */
    private static final int DAYS_AHEAD = 7;

    // ---- state, public so that test code can read it and change it directly ----
    public final JsonObject seed;
    /** accounts by user_name (the phone number) */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** login token -> account; every login adds one */
    public final Map<String, Account> tokens = new HashMap<>();
    /** codes "sent" and not yet used, by phone + "/" + info_type */
    public final Map<String, String> codes = new HashMap<>();
    /** the hospital's card index: id_card -> {real_name, patient_card} */
    public final Map<String, JsonObject> cardIndex = new LinkedHashMap<>();
    /**
     * Patients by patient_id; a patient belongs to the account it holds by reference, and mine()
     * and own() compare that reference rather than a user name.
     */
    public final Map<String, Patient> patients = new LinkedHashMap<>();
    /** appointments (预约, type "1") and registrations (挂号, type "2") by id */
    public final Map<String, Booking> appointments = new LinkedHashMap<>();
    /**
     * Registrations are kept apart from appointments but take ids from the same seq counter, so
     * bookings() can merge both maps into one order of creation.
     */
    public final Map<String, Booking> registrations = new LinkedHashMap<>();
    /** orders by trade_no; order_status "1" unpaid, "9" paid (set only from outside) */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** uploaded head pictures by file name, served at headpic/NAME */
    public final Map<String, byte[]> pictures = new HashMap<>();

    /**
     * Copied from the seed's hospital object; it is written into orders, surveys and booking
     * details.
     */
    private final String hospitalId;
    /**
     * Handlers by path relative to PREFIX; a path absent here gets a 404 from serve.
     */
    private final Map<String, Handler> handlers = new HashMap<>();
    /**
     * Paths that answer without a valid requestToken; every other registered path is refused with
     * token_invalid by answer().
     */
    private final Set<String> open = new HashSet<>();
    /**
     * Only draws the six-digit verification codes.
     */
    private final Random random = new SecureRandom();
    /**
     * One counter behind every generated id and number (patients, bookings, orders, new cards,
     * bills, visits, stays, reports, picture names); it is only ever incremented, so ids never
     * repeat across kinds, and the first one handed out is 1001.
     */
    private int seq = 1000;
    /**
     * Set only by start(); port(), baseUrl() and stop() read it, and so does
     * userinfo/changeHeadPic through baseUrl(), so a server built with the public constructor
     * alone cannot answer those.
     */
    private HttpServer http;

    /**
     * An app account, keyed in accounts by its user_name; login tokens point at the same object,
     * so a change made through one token is seen through every other.
     */
    public static class Account {
        /**
         * The key in accounts as well; userinfo/updateLoginName removes and re-puts the entry when
         * it changes, which keeps key and field equal.
         */
        public String user_name;
        /**
         * Stored exactly as register or reset sends it, and compared as plain text in
         * auth/appLogin.
         */
        public String password_digest;
        public String user_nick, head_pic, sex, gmt_birth, work_unit, addr;
        /** 孕期设置: menstrual, expected_date, for_check_date, if_remind */
        public JsonObject pregnancy;
    }

    /**
     * A person the account books and pays for; records copied from the seed at creation make each
     * patient's visits, stays and reports independent of the seed.
     */
    public static class Patient {
        /**
         * Compared by identity in mine(), own() and register/queryRegisterByCusId.
         */
        public Account account;
        public String patient_id, real_name, relationship, id_card, phone, serial_number;
        /**
         * setDefault and keepOneDefault keep at most one default per account, and at least one
         * while the account has patients.
         */
        public boolean is_default;
        /** card numbers; the first one is the patient's patient_card */
        public final List<String> cards = new ArrayList<>();
        /**
         * The seed's starting balance; top-ups are not added here but summed from paid eCardPay
         * orders each time eCard/qryECardBalance is asked.
         */
        public String ecard_balance;
        /** hospital records copied from the seed when the patient was added */
        public final List<JsonObject> visits = new ArrayList<>(), stays = new ArrayList<>(), reports = new ArrayList<>();

        /**
         * The front card is the patient_card reported everywhere; an empty string stands for a
         * patient without cards.
         */
        public String card() {
            return cards.isEmpty() ? "" : cards.get(0);
        }
    }

    /** An appointment or a registration. */
    public static class Booking {
        /**
         * schedule_id names doctor, day and period, so sched() can rebuild the session from it
         * even after the booking window has passed.
         */
        public String id, type, patient_id, schedule_id, visit_time, subscription_id, registration_type;
        public String sub_diagnostic_fee, create_date, update_date, cancel_time;
        /**
         * Cancelled bookings stay in their map with this flag set; free(), refuseDuplicate and
         * registrationOf all skip them, so a cancelled slot becomes bookable again.
         */
        public boolean cancelled;
    }

    /** Field names are those of the app's OrderInfoBean, and pay_type (set by order/UnifiedOrder). */
    public static class Order {
        /**
         * his_id holds the registration id, the comma-joined bill ids or the stay's serial number,
         * depending on data_src.
         */
        public String id, trade_no, his_id, hospital_id, patient_id, real_name, patient_card, department_name;
        public String fee_type, order_amount, data_src, create_time, pay_type;
        /**
         * Starts unpaid; no handler changes it, only code holding the public orders map.
         */
        public String order_status = "1";

        /**
         * Only "9" counts as paid; any other value, including the "2" that order/qryPaidRecord
         * writes into its copies, does not.
         */
        public boolean paid() {
            return "9".equals(order_status);
        }
    }

    /** One clinic session: a doctor on a day, morning ("1") or afternoon ("2"). */
    private class Sched {
        /**
         * Both are the seed's own objects, not copies.
         */
        final JsonObject doctor, dept;
        final LocalDate date;
        final String time, id;

        /**
         * The department is found through the doctor's department_id, so a doctor moved to another
         * department in the seed moves all its sessions with it.
         */
        Sched(JsonObject doctor, LocalDate date, String time) {
            this.doctor = doctor;
            this.dept = department(str(doctor, "department_id"));
            this.date = date;
            this.time = time;
            // For example doctor "D1" in the morning gives "D1_" + the yyyyMMdd day + "_1".
            this.id = str(doctor, "doctor_id") + "_" + date.format(DAY_ID) + "_" + time;
        }

        /**
         * The visit times of a period are the same for every doctor and day: the seed's visitSlots
         * array for "1" or "2".
         */
        List<String> slots() {
            List<String> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonObject("visitSlots").getAsJsonArray(time)) out.add(e.getAsString());
            return out;
        }

        /**
         * Removes the visit time of every active booking on this schedule; a registration made
         * from an appointment shares that appointment's visit time, and the second removal of the
         * same time finds nothing, so the slot is taken once.
         */
        List<String> free() {
            List<String> out = slots();
            for (Booking b : bookings()) if (!b.cancelled && id.equals(b.schedule_id)) out.remove(b.visit_time);
            return out;
        }

        /**
         * Prices come from the doctor, so every session of one doctor has the same money and
         * clinic_fee.
         */
        JsonObject json() {
            return obj("schedule_id", id, "clinic_date", date.format(DAY), "clinic_time", time,
                    "money", str(doctor, "money"), "clinic_fee", str(doctor, "clinic_fee"));
        }
    }

    /**
     * Any object Gson can turn into a tree may be returned; answer() sends null as an empty
     * responseData object.
     */
    private interface Handler {
        Object handle(Call c);
    }

    /**
     * What answer() takes from the request body before calling a handler; acc stays null on open
     * paths when no valid token is given.
     */
    private static class Call {
        JsonObject requestData;
        Account acc;
        int pageNumber, pageSize;
    }

    /** A refused request: answered with this status, code and message. */
    private static class Refusal extends RuntimeException {
        final String status;
        final int code;

        Refusal(String status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- start / stop

    public static void main(String[] args) throws IOException {
        // Port 8090 unless a number is given; a non-numeric argument ends main with
        // NumberFormatException.
        HospitalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in hospital server (not the real one) listening on " + server.baseUrl());
        System.out.println("Point the app at it with -Dtorrivio.server.url=" + server.baseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static HospitalServer start(int port) throws IOException {
        HospitalServer server = new HospitalServer(readSeed());
        // Bound to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // createContext matches by path prefix, so every request under /eHospital2/ reaches serve,
        // including head picture GETs.
        server.http.createContext(PREFIX, server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /**
     * A delay of 0 stops at once, without waiting for exchanges in progress.
     */
    public void stop() {
        http.stop(0);
    }

    private static JsonObject readSeed() throws IOException {
        // seed.json must sit in the hospitalserver package on the class path, beside the compiled
        // class.
        try (Reader reader = new InputStreamReader(HospitalServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /**
     * Builds the card index before any handler is registered or any request can arrive, so card
     * lookups always see every seed person.
     */
    public HospitalServer(JsonObject seed) {
        this.seed = seed;
        hospitalId = str(seed.getAsJsonObject("hospital"), "hospital_id");
        for (JsonElement e : seed.getAsJsonArray("people")) {
            JsonObject p = e.getAsJsonObject();
            // Keyed by id_card; a later seed person with the same id_card replaces an earlier one.
            cardIndex.put(str(p, "id_card"), obj("real_name", str(p, "real_name"), "patient_card", str(p, "patient_card")));
        }
        // Handlers are registered group by group; each group's paths are distinct, so none
        // replaces another.
        accountPaths();
        patientPaths();
        hospitalPaths();
        schedulePaths();
        bookingPaths();
        payPaths();
        recordPaths();
        servicePaths();
    }

    // ---------------------------------------------------------------- HTTP

    private void on(String path, boolean needsToken, Handler handler) {
        // A second registration of the same path replaces the first handler.
        handlers.put(path, handler);
        // A path registered once as open and once as closed would stay open, since open is never
        // removed from.
        if (!needsToken) open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // For example /eHospital2/auth/appLogin gives "auth/appLogin"; query strings are not
            // part of getPath().
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            // Head pictures need no token and no POST: the URL stored in head_pic is fetched
            // directly.
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("headpic/")) {
                byte[] picture;
                // The same lock as the handlers, because userinfo/changeHeadPic puts into pictures
                // while holding it.
                synchronized (this) {
                    picture = pictures.get(path.substring("headpic/".length()));
                }
                // The media type comes from the text after the last dot, so "head1001.png" is
                // served as image/png; a missing picture is a 404 without a body.
                send(ex, picture == null ? 404 : 200, "image/" + path.substring(path.lastIndexOf('.') + 1),
                        picture == null ? new byte[0] : picture);
                return;
            }
            Handler handler = handlers.get(path);
            // Both an unknown path and a known path asked with another method than POST get the
            // same 404.
            if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            InputStream in = ex.getRequestBody();
            // read() returns -1 at the end of the body, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            // A body that parses to something other than a JSON object is answered as if it were
            // an empty request.
            JsonElement request = new JsonParser().parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
            JsonObject answer;
            // Every handler runs while holding this object's monitor, so two requests never change
            // the maps or seq at the same time.
            synchronized (this) {
                answer = answer(path, handler, request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
            }
            // Refusals are also sent with HTTP 200; the outcome is in responseStatus inside the
            // JSON.
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            // Runs on every path, including the early returns and any exception, so each exchange
            // is released.
            ex.close();
        }
    }

    /**
     * Status and headers must go out before the body; a length of -1 tells HttpExchange that no
     * body follows.
     */
    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * Wraps a handler's result in the wire envelope; every outcome, success or not, yields the
     * same four-member shape apart from responseData.
     */
    private JsonObject answer(String path, Handler handler, JsonObject request) {
        JsonObject out = new JsonObject();
        try {
            Call c = new Call();
            JsonElement data = request.get("requestData");
            // Without a requestData object every str() lookup returns null, so handlers see each
            // member as absent.
            c.requestData = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            // Missing page members give 0, and page() then returns the whole list.
            c.pageNumber = request.has("pageNumber") ? request.get("pageNumber").getAsInt() : 0;
            c.pageSize = request.has("pageSize") ? request.get("pageSize").getAsInt() : 0;
            String token = str(request, "requestToken");
            // Any token not handed out by login(), or no token, leaves acc null.
            c.acc = token == null ? null : tokens.get(token);
            // Checked before the handler runs, so closed handlers can use c.acc without a null
            // test.
            if (c.acc == null && !open.contains(path)) throw new Refusal("token_invalid", 0, "登录已失效，请重新登录");
            Object result = handler.handle(c);
            out.addProperty("responseStatus", "success");
            out.addProperty("responseCode", 0);
            out.addProperty("responseMessage", "");
            // Returned Order and Account data is serialized by field name; JSON objects from the
            // seed go out unchanged.
            out.add("responseData", result == null ? new JsonObject() : GSON.toJsonTree(result));
        } catch (Refusal r) {
            out.addProperty("responseStatus", r.status);
            out.addProperty("responseCode", r.code);
            out.addProperty("responseMessage", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("responseStatus", "fail");
            out.addProperty("responseCode", 0);
            out.addProperty("responseMessage", "服务器内部错误");
        }
        return out;
    }

    /**
     * Never returns normally; callers that must still compile after it write an unreachable
     * return, as ownByCard does.
     */
    private static void fail(String message) {
        throw new Refusal("fail", 0, message);
    }

    // ---------------------------------------------------------------- accounts

    private void accountPaths() {
        // info_type 1 register, 2 reset password, 3 change mobile (to this new number), 4 dynamic login
        on("auth/sendValidCode", false, c -> {
            // The code is stored under the phone and info_type as sent, and later checks must send
            // the same pair.
            String phone = str(c.requestData, "user_name"), type = str(c.requestData, "info_type");
            boolean known = accounts.containsKey(phone);
            // Register and change-mobile need a number without an account; reset and dynamic login
            // need one with an account. Other info_type values pass both tests.
            if (("1".equals(type) || "3".equals(type)) && known) fail("该手机号已注册");
            if (("2".equals(type) || "4".equals(type)) && !known) fail("该手机号未注册");
            // Six digits with leading zeros kept, so a draw of 4217 becomes "004217".
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            // Sending again for the same number and type replaces the earlier code, so only the
            // latest one is accepted.
            codes.put(phone + "/" + type, code);
            System.out.println("SMS to " + phone + ": " + code + " (info_type " + type + ")");
            return null;
        });
        on("auth/validateShort", false, c -> {
            // Checks without using the code up, so the same code can then be sent to registerUser,
            // updatePwd or another path that uses it.
            checkCode(c.requestData, false);
            return null;
        });
        on("auth/registerUser", false, c -> {
            // The code is removed once checked, so a second register with it fails with 验证码错误.
            checkCode(c.requestData, true);
            Account a = new Account();
            a.user_name = str(c.requestData, "user_name");
            // Stored as sent; the app sends a digest here, which appLogin later compares as text.
            a.password_digest = str(c.requestData, "user_password");
            accounts.put(a.user_name, a);
            return null;
        });
        on("auth/updatePwd", false, c -> {
            checkCode(c.requestData, true);
            // The account must exist; the code was sent under this number with info_type 2, which
            // itself required a known account.
            accounts.get(str(c.requestData, "user_name")).password_digest = str(c.requestData, "user_password");
            return null;
        });
        // Answers without a token: "Y" when the account has a patient of that name, or any patient
        // at all when no name is given; an unknown account gives "N".
        on("auth/qryPatientsByUName", false, c -> {
            Account a = accounts.get(str(c.requestData, "user_name"));
            String name = str(c.requestData, "patient_name");
            boolean exists = false;
            if (a != null) for (Patient p : mine(a)) exists |= empty(name) || name.equals(p.real_name);
            return obj("isExists", exists ? "Y" : "N");
        });
        on("auth/appLogin", false, c -> {
            Account a = accounts.get(str(c.requestData, "user_name"));
            // An unknown user and a wrong password get the same message.
            if (a == null || !a.password_digest.equals(str(c.requestData, "user_password"))) fail("用户名或密码错误");
            // Each login adds a new token and leaves the older ones valid.
            return login(a, false);
        });
        on("auth/dynamicLogin", false, c -> {
            checkCode(c.requestData, true);
            // Dynamic login also returns the stored digest, so the app can keep a password after a
            // code login.
            return login(accounts.get(str(c.requestData, "user_name")), true);
        });
        on("userinfo/updateLoginName", true, c -> {
            // The code was sent to the new number (info_type 3), so user_name in this request is
            // the new number, not the signed-in one.
            checkCode(c.requestData, true);
            // Removing and re-putting keeps the accounts key equal to user_name; tokens still
            // point at the same object, so existing logins go on working.
            accounts.remove(c.acc.user_name);
            c.acc.user_name = str(c.requestData, "user_name");
            accounts.put(c.acc.user_name, c.acc);
            return null;
        });
        on("userinfo/modifyPassword", true, c -> {
            // Both passwords arrive in plain text and are digested here before the comparison and
            // the store.
            if (!c.acc.password_digest.equals(digest(str(c.requestData, "pwd_old")))) fail("原始密码错误，请重新输入");
            c.acc.password_digest = digest(str(c.requestData, "pwd_digest"));
            return null;
        });
        // phone is always reported equal to user_name; obj() leaves out fields that are still
        // null.
        on("userinfo/qryUserInfo", true, c -> obj("user_name", c.acc.user_name, "phone", c.acc.user_name,
                "user_nick", c.acc.user_nick, "head_pic", c.acc.head_pic, "sex", c.acc.sex,
                "gmt_birth", c.acc.gmt_birth, "work_unit", c.acc.work_unit, "addr", c.acc.addr));
        on("userinfo/modifyUserInfo", true, c -> {
            Account a = c.acc;
            // Only members present in the request change; a member present as JSON null sets the
            // field to null.
            if (c.requestData.has("user_nick")) a.user_nick = str(c.requestData, "user_nick");
            if (c.requestData.has("sex")) a.sex = str(c.requestData, "sex");
            if (c.requestData.has("gmt_birth")) a.gmt_birth = str(c.requestData, "gmt_birth");
            if (c.requestData.has("work_unit")) a.work_unit = str(c.requestData, "work_unit");
            if (c.requestData.has("addr")) a.addr = str(c.requestData, "addr");
            if (c.requestData.has("head_pic")) a.head_pic = str(c.requestData, "head_pic");
            return null;
        });
        on("userinfo/changeHeadPic", true, c -> {
            // The name is "head", the next seq and the extension, for example "head1002.jpg"; a
            // new upload never replaces an old picture.
            String name = "head" + (++seq) + "." + str(c.requestData, "fileExtName");
            // The MIME decoder accepts base64 broken into lines, as some encoders send it.
            pictures.put(name, Base64.getMimeDecoder().decode(str(c.requestData, "fileContent")));
            // An absolute URL that serve answers with a GET, outside the token check.
            c.acc.head_pic = baseUrl() + "headpic/" + name;
            return null;
        });
    }

    /**
     * MD5 hex digest. Login, register and reset send the digest itself; the logged-in password change
     * (userinfo/modifyPassword) sends plain passwords, which are digested here.
     */
    private static String digest(String password) {
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character
        // string.
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 is a standard algorithm of every Java platform, so this wrap only turns the
            // checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fails when no code is stored for user_name/info_type or the code differs; with use true the
     * code is removed only after it matched.
     */
    private void checkCode(JsonObject requestData, boolean use) {
        String key = str(requestData, "user_name") + "/" + str(requestData, "info_type");
        String code = codes.get(key);
        if (code == null || !code.equals(str(requestData, "valid_code"))) fail("验证码错误");
        if (use) codes.remove(key);
    }

    /**
     * The token is a random UUID without its dashes, 32 hex characters.
     */
    private JsonObject login(Account a, boolean withPassword) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        JsonObject out = obj("token", token, "name", a.user_name);
        if (withPassword) out.addProperty("password", a.password_digest);
        return out;
    }

    // ---------------------------------------------------------------- patients and cards

    private void patientPaths() {
        // Lists only the caller's patients, in the order they were added.
        on("patient/patientList", true, c -> {
            JsonArray list = new JsonArray();
            for (Patient p : mine(c.acc)) list.add(patientJson(p));
            return obj("list", list);
        });
        // without patient_id: add a patient; with one: change it
        on("patient/updatePatient", true, c -> {
            // An empty patient_id adds a patient; the new one gets the next seq after "P", for
            // example "P1003".
            String id = str(c.requestData, "patient_id");
            Patient p;
            if (empty(id)) {
                p = new Patient();
                p.account = c.acc;
                p.patient_id = "P" + (++seq);
                patients.put(p.patient_id, p);
            } else {
                // Changing a patient requires that it belongs to the caller; otherwise the request
                // fails before any field changes.
                p = own(c, id);
            }
            if (c.requestData.has("real_name")) p.real_name = str(c.requestData, "real_name");
            if (c.requestData.has("relationship")) p.relationship = str(c.requestData, "relationship");
            if (c.requestData.has("id_card")) p.id_card = str(c.requestData, "id_card");
            if (c.requestData.has("phone")) p.phone = str(c.requestData, "phone");
            // A card sent here is moved, or added, to the front so it becomes the patient_card:
            // cards [A, B] with B sent become [B, A].
            String card = str(c.requestData, "patient_card");
            if (!empty(card)) {
                p.cards.remove(card);
                p.cards.add(0, card);
            }
            // A patient with no card gets the hospital's card for that id_card and name, or a
            // newly issued number.
            if (p.cards.isEmpty()) p.cards.add(issueCard(p.real_name, p.id_card));
            // Only a new id_card is indexed; a seed person's entry is never replaced.
            if (!cardIndex.containsKey(p.id_card)) cardIndex.put(p.id_card, obj("real_name", p.real_name, "patient_card", p.card()));
            // Seed records are copied only for a new patient, so changing a patient keeps its
            // visits, stays and reports.
            if (empty(id)) addHospitalRecords(p);
            // is_default must be present in every request; a missing member makes this throw and
            // the request fails.
            if (c.requestData.get("is_default").getAsBoolean()) setDefault(p);
            else p.is_default = false;
            // After turning a default off, the account's first patient becomes the default again
            // if no other is.
            keepOneDefault(c.acc);
            return null;
        });
        on("patient/delPatient", true, c -> {
            // Only the patient entry is removed; bookings and orders that name its id stay in
            // their maps.
            patients.remove(own(c, str(c.requestData, "patient_id")).patient_id);
            // Deleting the default patient makes the account's first remaining patient the
            // default.
            keepOneDefault(c.acc);
            return null;
        });
        // the app only ever makes a patient the default
        on("patient/updateDefaultPatient", true, c -> {
            setDefault(own(c, str(c.requestData, "patient_id")));
            return null;
        });
        on("patient/qryPatientCardByIdCard", true, c -> {
            // The id_card must be known and the name must match exactly; either miss gives the
            // same message.
            JsonObject known = cardIndex.get(str(c.requestData, "id_card"));
            if (known == null || !str(known, "real_name").equals(str(c.requestData, "real_name"))) fail("未查询到就诊卡信息");
            return obj("patientCard", str(known, "patient_card"));
        });
        on("patient/qryPatientCardList", true, c -> {
            JsonArray list = new JsonArray();
            // All of the patient's cards, the current patient_card first.
            for (String card : own(c, str(c.requestData, "patient_id")).cards) list.add(obj("patientCard", card));
            return obj("list", list);
        });
        on("patient/addPatientCard", true, c -> {
            // Appended at the back, so the patient_card does not change.
            own(c, str(c.requestData, "patient_id")).cards.add(str(c.requestData, "patient_card"));
            return null;
        });
        on("patient/deletePatientCard", true, c -> {
            // When the removed card was the first, the next one becomes the patient_card; removing
            // the last leaves card() empty.
            own(c, str(c.requestData, "patient_id")).cards.remove(str(c.requestData, "patient_card"));
            return null;
        });
    }

    /**
     * Account objects are compared by reference; the result keeps the order in which patients were
     * added.
     */
    private List<Patient> mine(Account a) {
        List<Patient> out = new ArrayList<>();
        for (Patient p : patients.values()) if (p.account == a) out.add(p);
        return out;
    }

    /**
     * An unknown id and another account's patient are refused alike, so a caller cannot tell them
     * apart.
     */
    private Patient own(Call c, String patientId) {
        Patient p = patients.get(patientId);
        if (p == null || p.account != c.acc) fail("未查询到就诊人信息");
        return p;
    }

    /** The account's patient with this card and name. */
    private Patient ownByCard(Call c, String card, String name) {
        // Matches any of the patient's cards, not only the first, and the name must be equal too.
        for (Patient p : mine(c.acc)) if (p.cards.contains(card) && p.real_name.equals(name)) return p;
        fail("未查询到就诊人信息");
        // Not reached: fail() always throws.
        return null;
    }

    /**
     * Makes p the only default among its account's patients.
     */
    private void setDefault(Patient p) {
        for (Patient other : mine(p.account)) other.is_default = other == p;
    }

    /**
     * Returns at once when any patient is default; otherwise the first added patient is made
     * default.
     */
    private void keepOneDefault(Account a) {
        List<Patient> list = mine(a);
        for (Patient p : list) if (p.is_default) return;
        if (!list.isEmpty()) list.get(0).is_default = true;
    }

    /** The card the hospital has for this person, or a new number. */
    private String issueCard(String name, String idCard) {
        // A seed person with the same id_card and name keeps their hospital card; anyone else gets
        // 81000000 plus the next seq, for example seq 1004 gives "81001005".
        JsonObject known = cardIndex.get(idCard);
        if (known != null && str(known, "real_name").equals(name)) return str(known, "patient_card");
        return String.valueOf(81000000 + (++seq));
    }

    /**
     * Null fields are left out by obj(); is_default is added after it because obj() would turn a
     * boolean into the text "true".
     */
    private JsonObject patientJson(Patient p) {
        JsonObject o = obj("patient_id", p.patient_id, "real_name", p.real_name, "relationship", p.relationship,
                "id_card", p.id_card, "patient_card", p.card(), "phone", p.phone, "serial_number", p.serial_number);
        o.addProperty("is_default", p.is_default);
        return o;
    }

    /** Copies the seed's per-patient hospital records (bills, stays, reports, e-card) for a new patient. */
    private void addHospitalRecords(Patient p) {
        // Records are dated relative to the day the patient is added, so they keep the same age in
        // days whenever the server runs.
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("outpatient")) {
            JsonObject v = e.getAsJsonObject();
            String dept = str(department(str(v, "department_id")), "department_name");
            // For example days_ago 3 gives three days before today at 09:30.
            String when = today.minusDays(v.get("days_ago").getAsInt()).atTime(9, 30).format(TIME);
            JsonArray bills = new JsonArray();
            for (JsonElement b : v.getAsJsonArray("bills")) {
                // Each bill's amount is the sum of its item amounts, each item being price times
                // num.
                JsonArray items = items(b.getAsJsonObject().getAsJsonArray("items"));
                bills.add(obj("his_id", "H" + (++seq), "fee_type", str(b.getAsJsonObject(), "fee_type"), "department_name", dept,
                        "update_time", when, "order_amount", amount(sum(items)), "items", items));
            }
            // Each visit and each bill gets its own clinic_no or his_id from seq, so two patients
            // never share a bill id.
            p.visits.add(obj("clinic_no", "MZ" + (++seq), "department_name", dept,
                    "doctor_name", str(doctor(str(v, "doctor_id")), "doctor_name"), "registration_time", when, "bills", bills));
        }
        for (JsonElement e : seed.getAsJsonArray("inpatient")) {
            JsonObject s = e.getAsJsonObject();
            // A stay without out_days_ago has no discharge: outHospitalTime is empty and the stay
            // counts as current.
            JsonElement out = s.get("out_days_ago");
            JsonObject stay = obj("serial_number", "ZY" + (++seq), "department_name", str(department(str(s, "department_id")), "department_name"),
                    "hospitalTime", today.minusDays(s.get("in_days_ago").getAsInt()).atTime(9, 0).format(TIME),
                    "outHospitalTime", out == null ? "" : today.minusDays(out.getAsInt()).atTime(10, 0).format(TIME),
                    "diagnosis", str(s, "diagnosis"), "prepaid", str(s, "prepaid"), "daily_items", items(s.getAsJsonArray("daily_items")));
            p.stays.add(stay);
            // The last stay still in hospital sets serial_number; when every stay has ended, the
            // first stay's number stays set.
            if (out == null || p.serial_number == null) p.serial_number = str(stay, "serial_number");
        }
        for (JsonElement e : seed.getAsJsonArray("reports")) {
            // Copied so that the added report_id and report_date never change the seed or another
            // patient's reports.
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("report_id", "BG" + (++seq));
            r.addProperty("report_date", today.minusDays(r.get("days_ago").getAsInt()).format(DAY));
            p.reports.add(r);
        }
        // Every new patient starts from the same seed balance.
        p.ecard_balance = str(seed, "ecard_balance");
    }

    // ---------------------------------------------------------------- hospital information

    private void hospitalPaths() {
        // Returns the seed's hospital object unchanged, including any member the app does not
        // read.
        on("hospital/qryHospitalById", false, c -> seed.getAsJsonObject("hospital"));
        // Keeps the seed's order of categories and departments and sends only ids and names.
        on("department/qryAllDepartment", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject cat = e.getAsJsonObject();
                JsonArray depts = new JsonArray();
                for (JsonElement d : cat.getAsJsonArray("departments")) {
                    depts.add(obj("department_id", str(d.getAsJsonObject(), "department_id"), "department_name", str(d.getAsJsonObject(), "department_name")));
                }
                list.add(obj("department_category_id", str(cat, "department_category_id"),
                        "department_category_name", str(cat, "department_category_name"), "departmentList", depts));
            }
            return obj("list", list);
        });
        // An unknown department_id gives an object with no members, because str() returns null for
        // a null object and obj() drops nulls.
        on("department/qryDeptIntroduce", false, c -> deptJson(department(str(c.requestData, "department_id"))));
        on("doctor/qryDoctorsByDepartmentId", false, c -> {
            JsonArray list = new JsonArray();
            // No doctor_id filter here; search_condition matches name, specialty or department
            // name.
            for (JsonObject doc : doctors(str(c.requestData, "department_id"), null, str(c.requestData, "search_condition"))) list.add(doctorJson(doc));
            return obj("list", list);
        });
        on("doctor/qryDocIntroduce", false, c -> {
            JsonObject doc = doctor(str(c.requestData, "doctor_id"));
            JsonObject o = doctorJson(doc);
            o.addProperty("doctor_summary", str(doc, "doctor_summary"));
            return o;
        });
        on("content/queryColumnList", false, c -> obj("list", seed.getAsJsonArray("columns")));
        // An empty category_id lists all news; the result is paged with the request's pageNumber
        // and pageSize.
        on("content/queryCategories", false, c -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("news")) {
                if (empty(str(c.requestData, "category_id")) || str(c.requestData, "category_id").equals(str(e.getAsJsonObject(), "category_id"))) news.add(e.getAsJsonObject());
            }
            return obj("list", page(news, c));
        });
        on("department/queryItemList", false, c -> {
            List<JsonObject> items = new ArrayList<>();
            String name = str(c.requestData, "item_name");
            for (JsonElement e : seed.getAsJsonArray("chargeItems")) {
                // A plain substring match on item_name; an empty name lists every charge item.
                if (empty(name) || str(e.getAsJsonObject(), "item_name").contains(name)) items.add(e.getAsJsonObject());
            }
            return obj("list", page(items, c));
        });
        // every part: the app asks with suit_gender "3" and picks the parts for the chosen sex itself
        on("smartGuide/getPartList", false, c -> {
            // Each part is sent with its symptoms' ids and names only; the seed's sources stay out
            // of this answer.
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("parts")) {
                JsonObject part = e.getAsJsonObject();
                JsonArray symptoms = new JsonArray();
                for (JsonElement s : part.getAsJsonArray("symptoms")) {
                    symptoms.add(obj("symptom_id", str(s.getAsJsonObject(), "symptom_id"), "symptom_name", str(s.getAsJsonObject(), "symptom_name")));
                }
                list.add(obj("part_id", str(part, "part_id"), "part_name", str(part, "part_name"), "symptomList", symptoms));
            }
            return obj("partList", list);
        });
        // Collects the seed sources of the symptom with this id, each copied and given its
        // department's name.
        on("smartGuide/queryOutpatientSource", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("parts")) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("symptoms")) {
                    if (!str(s.getAsJsonObject(), "symptom_id").equals(str(c.requestData, "symptom_id"))) continue;
                    for (JsonElement src : s.getAsJsonObject().getAsJsonArray("sources")) {
                        JsonObject o = src.getAsJsonObject().deepCopy();
                        o.addProperty("department_name", str(department(str(o, "department_id")), "department_name"));
                        list.add(o);
                    }
                }
            }
            return obj("outpatientSourceList", list);
        });
        // Every survey is copied so that the added hospital_id does not change the seed.
        on("survey/myQa", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("surveys")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("hospital_id", hospitalId);
                list.add(s);
            }
            return obj("list", list);
        });
        on("forcheck/qryForCheck", false, c -> obj("list", seed.getAsJsonArray("checkPlan")));
    }

    /**
     * A linear search through all categories; an unknown id gives null.
     */
    private JsonObject department(String id) {
        for (JsonObject d : departments()) if (str(d, "department_id").equals(id)) return d;
        return null;
    }

    private List<JsonObject> departments() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("departments")) out.add(d.getAsJsonObject());
        }
        return out;
    }

    /**
     * An unknown id gives null, and the doctors built from it then read null for every member.
     */
    private JsonObject doctor(String id) {
        for (JsonElement e : seed.getAsJsonArray("doctors")) if (str(e.getAsJsonObject(), "doctor_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Doctors of a department (any when empty), with this id (any when empty), matching a search text. */
    private List<JsonObject> doctors(String deptId, String doctorId, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("doctors")) {
            JsonObject doc = e.getAsJsonObject();
            if (!empty(deptId) && !deptId.equals(str(doc, "department_id"))) continue;
            if (!empty(doctorId) && !doctorId.equals(str(doc, "doctor_id"))) continue;
            if (!empty(search) && !(str(doc, "doctor_name").contains(search) || str(doc, "doctor_specialty").contains(search)
                    || str(department(str(doc, "department_id")), "department_name").contains(search))) continue;
            out.add(doc);
        }
        return out;
    }

    /**
     * Only these six members are sent; other seed members of the department stay out.
     */
    private JsonObject deptJson(JsonObject dept) {
        return obj("department_id", str(dept, "department_id"), "department_name", str(dept, "department_name"),
                "department_address", str(dept, "department_address"), "department_feature", str(dept, "department_feature"),
                "department_summary", str(dept, "department_summary"), "dep_phone", str(dept, "dep_phone"));
    }

    /**
     * department_name is looked up from department_id on every call rather than stored on the
     * doctor.
     */
    private JsonObject doctorJson(JsonObject doc) {
        return obj("doctor_id", str(doc, "doctor_id"), "doctor_code", str(doc, "doctor_code"), "doctor_name", str(doc, "doctor_name"),
                "cli_job_title", str(doc, "cli_job_title"), "photo", str(doc, "photo"), "doctor_specialty", str(doc, "doctor_specialty"),
                "department_id", str(doc, "department_id"), "department_name", str(department(str(doc, "department_id")), "department_name"));
    }

    // ---------------------------------------------------------------- schedules

    private void schedulePaths() {
        // one day: the doctors who see patients that day, each with its sessions of that day
        // (specialScheduleList) and the days with sessions; a doctor without a session that day is
        // left out (the app then reports "无排班数据" for a query by doctor)
        on("schedule/qrySchedule", false, c -> {
            // clinic_date is required; its first ten characters must read yyyy-MM-dd.
            LocalDate day = date(str(c.requestData, "clinic_date")), today = LocalDate.now();
            // doctors holds every doctor of the filter; working keeps those with a session on the
            // asked day.
            List<JsonObject> doctors = doctors(str(c.requestData, "department_id"), str(c.requestData, "doctor_id"), null), working = new ArrayList<>();
            for (JsonObject doc : doctors) if (!sessions(doc, day).isEmpty()) working.add(doc);
            // The source list covers the whole department over today to today + DAYS_AHEAD
            // inclusive, eight days, even for doctors not working on the asked day.
            return obj("doctorList", page(doctorSchedules(working, today, today.plusDays(DAYS_AHEAD), day), c),
                    "scheduleSourceList", empty(str(c.requestData, "department_id")) ? new JsonArray() : sources(doctors, today, today.plusDays(DAYS_AHEAD)),
                    "departmentList", new JsonArray(), "clinicList", new JsonArray());
        });
        // a period: the days on which each doctor has sessions; with search_condition also the
        // departments (科室) and bookable clinics (诊室) whose name matches
        on("schedule/qryByClinicDate", false, c -> {
            // start and end are both required and both bound the days inclusively; days outside
            // the booking window simply have no sessions.
            LocalDate from = date(str(c.requestData, "start")), to = date(str(c.requestData, "end"));
            String search = str(c.requestData, "search_condition");
            List<JsonObject> doctors = doctors(str(c.requestData, "department_id"), null, search);
            JsonArray depts = new JsonArray(), clinics = new JsonArray();
            // Departments are matched only when search_condition is given; a department with no
            // session in the period is listed but not as a clinic.
            for (JsonObject dept : empty(search) ? new ArrayList<JsonObject>() : departments()) {
                if (!str(dept, "department_name").contains(search)) continue;
                depts.add(deptJson(dept));
                // A clinic is a matching department with at least one day of sessions in the
                // period, free or full.
                if (sources(doctors(str(dept, "department_id"), null, null), from, to).size() > 0) clinics.add(deptJson(dept));
            }
            return obj("doctorList", page(doctorSchedules(doctors, from, to, null), c),
                    "scheduleSourceList", empty(str(c.requestData, "department_id")) ? new JsonArray() : sources(doctors, from, to),
                    "departmentList", depts, "clinicList", clinics);
        });
        // Finds the doctor by doctor_code; when several share a code the last one in the seed
        // wins.
        on("schedule/qryVisitTime", true, c -> {
            JsonObject doc = null;
            for (JsonElement e : seed.getAsJsonArray("doctors")) if (str(e.getAsJsonObject(), "doctor_code").equals(str(c.requestData, "doctor_code"))) doc = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            // A day outside the booking window gives no sessions and an empty list.
            for (Sched s : sessions(doc, date(str(c.requestData, "clinic_date")))) {
                if (!s.time.equals(str(c.requestData, "clinic_time"))) continue;
                List<String> slots = s.slots(), free = s.free();
                for (int i = 0; i < slots.size(); i++) {
                    // hava_no "1" means the time is free; source_no and source_order count from 1
                    // in the order of visitSlots.
                    list.add(obj("hava_no", free.contains(slots.get(i)) ? "1" : "0", "clinic_time", s.time,
                            "department_code", str(s.dept, "department_code"), "department_name", str(s.dept, "department_name"),
                            "source_no", String.valueOf(i + 1), "source_order", String.valueOf(i + 1), "visit_time", slots.get(i),
                            "clinic_date", s.date.format(DAY), "doctor_code", str(doc, "doctor_code"), "source_type", "1"));
                }
            }
            return obj("list", list);
        });
        // For each department, every session of each of its doctors from today to today +
        // DAYS_AHEAD inclusive, day by day.
        on("schedule/qryScheduleTablesByDept", false, c -> {
            LocalDate today = LocalDate.now();
            JsonArray list = new JsonArray();
            for (JsonObject dept : departments()) {
                JsonArray table = new JsonArray();
                for (LocalDate d = today; !d.isAfter(today.plusDays(DAYS_AHEAD)); d = d.plusDays(1)) {
                    for (JsonObject doc : doctors(str(dept, "department_id"), null, null)) {
                        for (Sched s : sessions(doc, d)) {
                            table.add(obj("cli_job_title", str(doc, "cli_job_title"), "resource_id", s.id, "clinic_week", week(d),
                                    "clinic_time", s.time, "doctor_name", str(doc, "doctor_name"), "clinic_date", d.format(DAY),
                                    "doctor_id", str(doc, "doctor_id"), "doctor_code", str(doc, "doctor_code")));
                        }
                    }
                }
                list.add(obj("department_id", str(dept, "department_id"), "department_name", str(dept, "department_name"),
                        "department_code", str(dept, "department_code"), "list", table));
            }
            return obj("list", list);
        });
    }

    /** The doctor's sessions on a day, if the day is open for booking (today .. today + DAYS_AHEAD). */
    private List<Sched> sessions(JsonObject doctor, LocalDate day) {
        List<Sched> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        // Outside today..today + DAYS_AHEAD there are no sessions, so past days and days too far
        // ahead are never bookable.
        if (day.isBefore(today) || day.isAfter(today.plusDays(DAYS_AHEAD))) return out;
        boolean works = false;
        for (JsonElement w : doctor.getAsJsonArray("weekdays")) works |= w.getAsInt() == day.getDayOfWeek().getValue();
        if (!works) return out;
        for (JsonElement t : doctor.getAsJsonArray("times")) out.add(new Sched(doctor, day, t.getAsString()));
        return out;
    }

    /** The session a schedule id (doctor_yyyyMMdd_time) names, whether or not it is still open. */
    private Sched sched(String id) {
        String[] parts = id.split("_");
        return new Sched(doctor(parts[0]), LocalDate.parse(parts[1], DAY_ID), parts[2]);
    }

    /**
     * With day null, as in schedule/qryByClinicDate, specialScheduleList is sent empty.
     */
    private List<JsonObject> doctorSchedules(List<JsonObject> doctors, LocalDate from, LocalDate to, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doc : doctors) {
            JsonObject o = doctorJson(doc);
            o.add("scheduleSourceList", sources(Collections.singletonList(doc), from, to));
            JsonArray special = new JsonArray();
            if (day != null) for (Sched s : sessions(doc, day)) special.add(s.json());
            o.add("specialScheduleList", special);
            out.add(o);
        }
        return out;
    }

    /** The days from..to on which these doctors have sessions; has_num "1" while a visit time is free. */
    private JsonArray sources(List<JsonObject> doctors, LocalDate from, LocalDate to) {
        JsonArray out = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            boolean any = false, free = false;
            for (JsonObject doc : doctors) {
                for (Sched s : sessions(doc, d)) {
                    any = true;
                    free |= !s.free().isEmpty();
                }
            }
            if (any) out.add(obj("clinic_date", d.format(DAY), "has_num", free ? "1" : "0"));
        }
        return out;
    }

    // ---------------------------------------------------------------- appointments and registrations

    private void bookingPaths() {
        // The appointment's registration_type is taken from the request; the checks in book()
        // apply.
        on("subscription/addSubscription", true, c -> bookingJson(book(c, "1", str(c.requestData, "registration_type"))));
        // with the id of an appointment: the registration of that appointment (made once); without: a new one
        on("register/addRegister", true, c -> {
            // An id not found among appointments, including no id, leads to a direct registration.
            Booking a = appointments.get(str(c.requestData, "subscription_id"));
            // A direct registration goes through book(), so the same free-slot and duplicate
            // checks apply, with registration_type "2".
            if (a == null) return bookingJson(book(c, "2", "2"));
            // An existing active registration is returned again, so asking twice does not make a
            // second one.
            Booking r = registrationOf(a);
            if (r == null) {
                // Made without book(): it takes the appointment's own visit time, which is still
                // marked as taken by that appointment.
                r = newBooking("2", patients.get(a.patient_id), sched(a.schedule_id), a.visit_time, "2");
                r.subscription_id = a.id;
            }
            return bookingJson(r);
        });
        on("subscription/cancelSubscription", true, c -> {
            Booking a = appointments.get(str(c.requestData, "subscription_id"));
            Booking r = registrationOf(a);
            // A paid registration must be cancelled with register/cancelRegister; an unpaid one is
            // cancelled together with the appointment.
            if (r != null && paid(r)) fail("该预约已完成挂号缴费，请取消挂号");
            if (r != null) cancel(r);
            cancel(a);
            return bookingJson(a);
        });
        on("register/cancelRegister", true, c -> {
            // Cancelling a registration also cancels the appointment it was made from, if any.
            Booking r = registrations.get(str(c.requestData, "register_id"));
            cancel(r);
            Booking a = appointments.get(r.subscription_id);
            if (a != null) cancel(a);
            return bookingJson(r);
        });
        // the account's appointments and registrations, newest first; total > 0 keeps that many
        on("register/queryRegisterByCusId", true, c -> {
            // An empty patient_id lists bookings of all the caller's patients.
            String patientId = str(c.requestData, "patient_id");
            List<Booking> all = bookings();
            // bookings() is oldest first, so reversing gives newest first.
            Collections.reverse(all);
            // total must be present; 0 or less keeps every booking.
            int total = c.requestData.get("total").getAsInt();
            JsonArray list = new JsonArray();
            for (Booking b : all) {
                Patient p = patients.get(b.patient_id);
                // Bookings of deleted patients and of other accounts are skipped.
                if (p == null || p.account != c.acc || (!empty(patientId) && !patientId.equals(b.patient_id))) continue;
                if (total > 0 && list.size() >= total) break;
                list.add(bookingJson(b));
            }
            return obj("list", list);
        });
        // type "2" a registration, otherwise an appointment
        on("register/queryRegSubDetailById", true, c ->
                bookingJson(("2".equals(str(c.requestData, "type")) ? registrations : appointments).get(str(c.requestData, "id"))));
    }

    /** Appointments then registrations, in the order they were made. */
    private List<Booking> bookings() {
        // Sorting by the number after the letter gives order of creation, since appointments and
        // registrations draw ids from the same seq.
        List<Booking> all = new ArrayList<>(appointments.values());
        all.addAll(registrations.values());
        all.sort((a, b) -> Integer.compare(number(a.id), number(b.id)));
        return all;
    }

    /**
     * Drops the first character: "S1005" gives 1005, which is why every booking id is one letter
     * and digits.
     */
    private static int number(String id) {
        return Integer.parseInt(id.substring(1));
    }

    /** A new appointment (type "1") or registration ("2") for the request's patient, schedule and visit time. */
    private Booking book(Call c, String type, String registrationType) {
        // Checks run in this order: own patient, then free visit time, then duplicate; the first
        // to fail decides the message.
        Patient p = own(c, str(c.requestData, "patient_id"));
        Sched s = sched(str(c.requestData, "schedule_id"));
        String visit = str(c.requestData, "visit_time");
        // A visit time not in the period's slots counts as taken as well.
        if (!s.free().contains(visit)) fail("该就诊时间已约满，请重新选择");
        refuseDuplicate(p, s);
        return newBooking(type, p, s, visit, registrationType);
    }

    /**
     * Same patient, same department, same day and period: refused with code 1 (an appointment still
     * to be registered or paid: see its details to finish or cancel it), 2 (an appointment already
     * registered and paid), 3 (an unpaid registration) or 4 (a paid registration); the message is
     * the id of that record.
     */
    private void refuseDuplicate(Patient p, Sched s) {
        // The first active appointment for the same session wins; the code says whether its
        // registration is paid.
        for (Booking a : appointments.values()) {
            if (a.cancelled || !sameSession(a, p, s)) continue;
            Booking r = registrationOf(a);
            throw new Refusal("fail", r != null && paid(r) ? 2 : 1, a.id);
        }
        for (Booking r : registrations.values()) {
            // Reached only when no appointment matched; the code tells an unpaid registration from
            // a paid one.
            if (!r.cancelled && sameSession(r, p, s)) throw new Refusal("fail", paid(r) ? 4 : 3, r.id);
        }
    }

    /**
     * Same patient, day, period and department; a different doctor of the same department in the
     * same period still counts as the same session.
     */
    private boolean sameSession(Booking b, Patient p, Sched s) {
        Sched other = sched(b.schedule_id);
        return p.patient_id.equals(b.patient_id) && other.date.equals(s.date) && other.time.equals(s.time)
                && str(other.dept, "department_id").equals(str(s.dept, "department_id"));
    }

    /** Makes the booking and keeps it with the appointments (type "1") or the registrations. */
    private Booking newBooking(String type, Patient p, Sched s, String visit, String registrationType) {
        Booking b = new Booking();
        // "S" for appointments, "R" for registrations, followed by the next seq.
        b.id = ("1".equals(type) ? "S" : "R") + (++seq);
        b.type = type;
        b.patient_id = p.patient_id;
        b.schedule_id = s.id;
        b.visit_time = visit;
        b.registration_type = registrationType;
        // The fee is the doctor's money at booking time; later seed changes do not alter existing
        // bookings.
        b.sub_diagnostic_fee = str(s.doctor, "money");
        // update_date and cancel_time stay null until the booking is cancelled.
        b.create_date = LocalDateTime.now().format(TIME);
        ("1".equals(type) ? appointments : registrations).put(b.id, b);
        return b;
    }

    private void cancel(Booking b) {
        b.cancelled = true;
        // Both times get the same text.
        b.cancel_time = b.update_date = LocalDateTime.now().format(TIME);
    }

    /** The registration made from an appointment, if any. */
    private Booking registrationOf(Booking appointment) {
        // Only an active registration counts, so after cancelling one a new registration can be
        // made from the same appointment.
        for (Booking r : registrations.values()) if (!r.cancelled && appointment.id.equals(r.subscription_id)) return r;
        return null;
    }

    /**
     * A registration is paid once a paid order for it exists. With a zero fee there is nothing to
     * pay: it is settled once its zero-amount order has been confirmed through order/UnifiedOrder
     * (the app's createSpecialPayOrder); the order itself stays unpaid.
     */
    private boolean paid(Booking registration) {
        // Only orders of source register or subscription whose his_id is this registration's id
        // are considered.
        for (Order o : orders.values()) {
            if (!registration.id.equals(o.his_id) || !("register".equals(o.data_src) || "subscription".equals(o.data_src))) continue;
            // For example a fee of "0.00" with pay_type set by order/UnifiedOrder settles the
            // registration; a nonzero amount needs order_status "9".
            if (o.paid() || (o.pay_type != null && money(o.order_amount).signum() == 0)) return true;
        }
        return false;
    }

    /**
     * Registration: 1 待支付, 2 待就诊 (paid), 0 已就诊 (paid, day passed), 3 已取消.
     * Appointment: 0 待挂号, 7 registered but not paid, 2 registered and paid, 4 爽约 (day passed), 3 已取消.
     */
    private String status(Booking b) {
        // Cancellation wins over every other state.
        if (b.cancelled) return "3";
        // Past means the clinic day is before today; the clinic day itself is not past.
        boolean past = sched(b.schedule_id).date.isBefore(LocalDate.now());
        // An unpaid registration stays "1" even after its day has passed.
        if ("2".equals(b.type)) return paid(b) ? (past ? "0" : "2") : "1";
        Booking r = registrationOf(b);
        // Once registered, an appointment reports its registration's payment and no longer becomes
        // "4".
        if (r != null) return paid(r) ? "2" : "7";
        return past ? "4" : "0";
    }

    /** A booking in the form of the app's SubscriptionRegisterInfoBean. */
    private JsonObject bookingJson(Booking b) {
        // The patient must still exist; its account supplies customer_id.
        Sched s = sched(b.schedule_id);
        Patient p = patients.get(b.patient_id);
        JsonObject hospital = seed.getAsJsonObject("hospital");
        String status = status(b);
        boolean registration = "2".equals(b.type);
        // For an appointment this is its active registration, or null when it has none.
        Booking reg = registration ? b : registrationOf(b);
        // obj() drops nulls, so an appointment has no reg_status and an unregistered one no
        // register_id.
        JsonObject o = obj("id", b.id, "type", b.type, "status", status, "reg_status", registration ? status : null,
                "subscription_id", registration ? b.subscription_id : b.id, "register_id", reg == null ? null : reg.id,
                "schedule_id", b.schedule_id, "registration_type", b.registration_type, "sub_diagnostic_fee", b.sub_diagnostic_fee,
                "patient_id", b.patient_id, "customer_id", p.account.user_name, "real_name", p.real_name, "patient_card", p.card(),
                "patient_phone", p.phone, "id_card", p.id_card, "patient_gender", gender(p.id_card), "patient_birthday", birthday(p.id_card),
                "department_id", str(s.dept, "department_id"), "department_code", str(s.dept, "department_code"),
                "department_name", str(s.dept, "department_name"), "department_address", str(s.dept, "department_address"),
                "tel", str(s.dept, "dep_phone"), "doctor_id", str(s.doctor, "doctor_id"), "doctor_code", str(s.doctor, "doctor_code"),
                "doctor_name", str(s.doctor, "doctor_name"), "photo", str(s.doctor, "photo"),
                "clinic_date", s.date.format(DAY), "registration_date", s.date.format(DAY), "clinic_week", week(s.date),
                "clinic_time", s.time, "clinic_time_quantum", quantum(s.time), "visit_time", b.visit_time,
                "registration_address", str(s.dept, "department_address"), "hospital_id", hospitalId,
                "hospital_name", str(hospital, "hospital_name"), "hospital_addr", str(hospital, "hospital_addr"),
                "create_date", b.create_date, "update_date", b.update_date, "cancel_time", b.cancel_time);
        // Added after obj(), which would have turned the boolean into text.
        o.addProperty("isPay", reg != null && paid(reg));
        return o;
    }

    // ---------------------------------------------------------------- orders and payment

    private void payPaths() {
        // data_src: register / subscription (biz_id = register id), hisSrc (biz_id = his ids, comma
        // separated), prepaySrc (inpatient prepayment), eCardPay (e-card top-up)
        on("order/createOrder", true, c -> {
            // The patient must be the caller's; data_src decides how amount, fee_type and his_id
            // are found.
            Patient p = own(c, str(c.requestData, "patient_id"));
            String src = str(c.requestData, "data_src"), biz = str(c.requestData, "biz_id");
            Order o = new Order();
            BigDecimal amount = BigDecimal.ZERO;
            if ("register".equals(src) || "subscription".equals(src)) {
                // biz_id must be a registration id; an unknown one fails the request.
                Booking r = registrations.get(biz);
                amount = money(r.sub_diagnostic_fee);
                o.fee_type = "挂号费";
                o.his_id = r.id;
                o.department_name = str(sched(r.schedule_id).dept, "department_name");
            } else if ("hisSrc".equals(src)) {
                // Adds the bills named in biz_id, which must all be this patient's;
                // department_name is that of the last bill.
                for (String id : ids(biz)) {
                    JsonObject bill = bill(p, id);
                    amount = amount.add(money(str(bill, "order_amount")));
                    o.department_name = str(bill, "department_name");
                }
                o.fee_type = "门诊缴费";
                // The ids are trimmed and empty ones dropped, so " H1, H2 ," is stored as "H1,H2".
                o.his_id = String.join(",", ids(biz));
            } else if ("prepaySrc".equals(src)) {
                // The amount comes from totle_amt; his_id ties the order to the current stay for
                // qryPrepaidRecord.
                JsonObject stay = currentStay(p);
                amount = money(str(c.requestData, "totle_amt"));
                o.fee_type = "住院预缴";
                o.his_id = str(stay, "serial_number");
                o.department_name = str(stay, "department_name");
            } else {
                // Any other data_src, including eCardPay, is charged totle_amt with no his_id.
                amount = money(str(c.requestData, "totle_amt"));
                o.fee_type = "一卡通充值";
            }
            o.id = "O" + (++seq);
            // seq was just raised for the order id, so the trade_no ends with the same number as
            // the id.
            o.trade_no = "T" + LocalDateTime.now().format(TRADE) + seq;
            o.hospital_id = hospitalId;
            o.patient_id = p.patient_id;
            o.real_name = p.real_name;
            o.patient_card = p.card();
            o.data_src = src;
            // Stored with two decimals, the text paid() and paidSum later read back with money().
            o.order_amount = amount(amount);
            o.create_time = LocalDateTime.now().format(TIME);
            orders.put(o.trade_no, o);
            // Sent as the Order's fields; order_status starts as "1".
            return o;
        });
        // pay channel data for the app's WeChat and Alipay SDK calls; it does not pay anything
        on("order/UnifiedOrder", true, c -> {
            // Records pay_type, which paid() needs to settle a zero-fee registration; the trade_no
            // must name an existing order.
            Order o = orders.get(str(c.requestData, "trade_no"));
            o.pay_type = str(c.requestData, "pay_type");
            JsonObject pay = seed.getAsJsonObject("pay");
            // The WeChat fields are signed by the MD5 of the parameters in this fixed order with
            // the seed's key appended, in upper case.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepayId = "wx" + o.trade_no;
            String signed = "appid=" + str(pay, "wechat_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + str(pay, "wechat_partnerid") + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + str(pay, "wechat_key");
            // The Alipay order text holds the trade_no, amount and fee type as JSON inside
            // biz_content.
            String body = "app_id=" + str(pay, "alipay_app_id") + "&biz_content=" + GSON.toJson(obj("out_trade_no", o.trade_no,
                    "total_amount", o.order_amount, "subject", o.fee_type, "product_code", "QUICK_MSECURITY_PAY"))
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + LocalDateTime.now().format(TIME) + "&version=1.0";
            return obj("appid", str(pay, "wechat_appid"), "partnerid", str(pay, "wechat_partnerid"), "prepayid", prepayId,
                    "noncestr", nonce, "timestamp", timestamp, "sign", digest(signed).toUpperCase(), "body", body);
        });
        // order_status "1" unpaid, "9" paid
        on("order/qryOrderStatus", true, c -> orders.get(str(c.requestData, "trade_no")));
        // the patient's paid orders; qry_type 1 outpatient, 2 inpatient prepayment, 3 e-card; listed
        // with order_status "2" (已支付), the code the record screens use
        on("order/qryPaidRecord", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            String type = str(c.requestData, "qry_type");
            // qry_type other than "1" or "2" lists e-card top-ups.
            String src = "1".equals(type) ? "hisSrc" : "2".equals(type) ? "prepaySrc" : "eCardPay";
            // Reversed from insertion order, so the newest order comes first.
            List<Order> all = new ArrayList<>(orders.values());
            Collections.reverse(all);
            JsonArray list = new JsonArray();
            for (Order o : all) {
                if (!o.paid() || !p.patient_id.equals(o.patient_id) || !src.equals(o.data_src)) continue;
                JsonObject row = GSON.toJsonTree(o).getAsJsonObject();
                // Only the copy sent to the app is changed; the stored order keeps "9".
                row.addProperty("order_status", "2");
                list.add(row);
            }
            return obj("list", list);
        });
        on("outpatient/qryOutpatientPaidDetails", true, c -> {
            Order o = orders.get(str(c.requestData, "trade_no"));
            // Outpatient orders list the items of every bill they paid; other sources list one
            // line for the whole amount.
            if ("hisSrc".equals(o.data_src)) return obj("list", billItems(patients.get(o.patient_id), ids(o.his_id)));
            JsonArray list = new JsonArray();
            list.add(obj("item_name", o.fee_type, "price", o.order_amount, "num", "1", "unit", "次", "amount", o.order_amount));
            return obj("list", list);
        });
        on("eCard/qryECardBalance", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            // Seed balance plus every paid top-up of this patient, with two decimals.
            return obj("balance", amount(money(p.ecard_balance).add(paidSum("eCardPay", p.patient_id, null))));
        });
    }

    /** What the patient's paid orders of this source (with this his_id, when given) add up to. */
    private BigDecimal paidSum(String src, String patientId, String hisId) {
        BigDecimal total = BigDecimal.ZERO;
        for (Order o : orders.values()) {
            if (o.paid() && src.equals(o.data_src) && patientId.equals(o.patient_id) && (hisId == null || hisId.equals(o.his_id))) {
                total = total.add(money(o.order_amount));
            }
        }
        return total;
    }

    // ---------------------------------------------------------------- outpatient, inpatient, reports

    private void recordPaths() {
        // One entry per copied visit, in the seed's order.
        on("outpatient/qryClinicNoList", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            JsonArray list = new JsonArray();
            for (JsonObject v : p.visits) {
                list.add(obj("clinic_no", str(v, "clinic_no"), "patient_id", p.patient_id, "patient_card", p.card(), "real_name", p.real_name,
                        "department_name", str(v, "department_name"), "doctor_name", str(v, "doctor_name"),
                        "registration_time", str(v, "registration_time")));
            }
            return obj("list", list);
        });
        // the unpaid bills (of one clinic visit when clinic_no is given)
        on("outpatient/qryOutpatientPayRecords", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            String clinicNo = str(c.requestData, "clinic_no");
            JsonArray list = new JsonArray();
            for (JsonObject v : p.visits) {
                if (!empty(clinicNo) && !clinicNo.equals(str(v, "clinic_no"))) continue;
                for (JsonElement e : v.getAsJsonArray("bills")) {
                    JsonObject bill = e.getAsJsonObject();
                    // A bill is left out once any paid outpatient order names its his_id.
                    if (billPaid(str(bill, "his_id"))) continue;
                    list.add(obj("his_id", str(bill, "his_id"), "fee_type", str(bill, "fee_type"), "order_amount", str(bill, "order_amount"),
                            "update_time", str(bill, "update_time"), "patient_card", p.card()));
                }
            }
            return obj("list", list);
        });
        // Every his_id must be one of this patient's bills; items are listed in the order of the
        // ids.
        on("outpatient/qryOutpatientPayDetails", true, c ->
                obj("list", billItems(own(c, str(c.requestData, "patient_id")), ids(str(c.requestData, "his_id")))));
        // the current stay (or the one with this serial number): prepaid, used and remaining
        on("inhospital/qryPrepaidRecord", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            // Without serial_number the current stay is used; no such stay gives 暂无住院记录.
            JsonObject stay = empty(str(c.requestData, "serial_number")) ? currentStay(p) : stay(p, str(c.requestData, "serial_number"));
            if (stay == null) fail("暂无住院记录");
            // Total is the seed prepayment plus paid prepayments for this stay; used is the stay's
            // charge so far, so remain_amt can go below zero.
            BigDecimal total = money(str(stay, "prepaid")).add(paidSum("prepaySrc", p.patient_id, str(stay, "serial_number")));
            BigDecimal used = stayTotal(stay);
            return obj("totle_amt", amount(total), "used_amt", amount(used), "remain_amt", amount(total.subtract(used)));
        });
        on("inhospital/qryDayExpense", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            LocalDate day = date(str(c.requestData, "fee_date"));
            JsonArray list = new JsonArray();
            // the app sends the patient's serial number (the latest stay) for every stay it shows: the day finds the stay
            for (JsonObject stay : p.stays) {
                // The last stay whose days include fee_date wins; no such stay leaves the empty
                // list and a total of 0.00.
                if (!day.isBefore(stayStart(stay)) && !day.isAfter(stayEnd(stay))) list = stay.getAsJsonArray("daily_items");
            }
            return obj("totle_amt", amount(sum(list)), "list", list);
        });
        // stays that began within the last month_from months
        on("inhospital/getPatientExpenseByDate", true, c -> {
            Patient p = ownByCard(c, str(c.requestData, "patient_card"), str(c.requestData, "real_name"));
            // month_from must be an integer; 3 keeps stays that began on or after the same day
            // three months ago.
            LocalDate since = LocalDate.now().minusMonths(Integer.parseInt(str(c.requestData, "month_from")));
            JsonArray list = new JsonArray();
            for (JsonObject stay : p.stays) {
                if (stayStart(stay).isBefore(since)) continue;
                list.add(obj("hospitalTime", str(stay, "hospitalTime"), "outHospitalTime", str(stay, "outHospitalTime"),
                        "totalAmount", amount(stayTotal(stay))));
            }
            return obj("inHospitalRecodeHisList", list);
        });
        // the latest discharge (出院记录)
        on("patient/qryOutPatientInfo", true, c -> {
            Patient p = ownByCard(c, str(c.requestData, "patient_card"), str(c.requestData, "real_name"));
            JsonObject last = null;
            for (JsonObject stay : p.stays) {
                // The discharged stay with the latest start date; stays still in hospital are not
                // considered.
                if (!empty(str(stay, "outHospitalTime")) && (last == null || stayStart(stay).isAfter(stayStart(last)))) last = stay;
            }
            if (last == null) fail("未查询到出院记录");
            return obj("serial_number", str(last, "serial_number"), "real_name", p.real_name, "patient_card", p.card(),
                    "department_name", str(last, "department_name"), "hospitalTime", str(last, "hospitalTime"),
                    "outHospitalTime", str(last, "outHospitalTime"), "diagnosis", str(last, "diagnosis"));
        });
        // query_type 1 检验, 2 检查, 3 体检; report_scope 1 门诊, 2 住院; report_time: within so many days
        on("report/reportList", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            String type = str(c.requestData, "query_type"), scope = str(c.requestData, "report_scope"), days = str(c.requestData, "report_time");
            JsonArray list = new JsonArray();
            for (JsonObject r : p.reports) {
                if (!empty(type) && !type.equals(str(r, "report_type"))) continue;
                if (!empty(scope) && !scope.equals(str(r, "report_scope"))) continue;
                // report_time 30 keeps reports dated 30 days ago or later.
                if (!empty(days) && date(str(r, "report_date")).isBefore(LocalDate.now().minusDays(Integer.parseInt(days)))) continue;
                list.add(obj("report_id", str(r, "report_id"), "report_date", str(r, "report_date"), "real_name", p.real_name,
                        "age", age(p.id_card), "report_name", str(r, "report_name"), "report_scope", str(r, "report_scope"),
                        "report_type", str(r, "report_type"), "status", "1"));
            }
            return obj("list", list);
        });
        on("report/reportDetail", true, c -> {
            Patient p = own(c, str(c.requestData, "patient_id"));
            // An unknown report_id leaves r null, so every field but the patient's is left out.
            JsonObject r = report(p, str(c.requestData, "report_id"));
            return obj("report_name", str(r, "report_name"), "report_date", str(r, "report_date"), "real_name", p.real_name,
                    "age", age(p.id_card), "gender", gender(p.id_card), "inspect_name", str(r, "inspect_name"),
                    "inspect_date", str(r, "report_date"), "report_message", str(r, "report_message"),
                    "report_result", str(r, "report_result"), "itemList", r.get("itemList"));
        });
        // physical examination: medical_no is the id of the patient's type 3 report
        on("report/reportMainPh", true, c -> {
            // Looks through all the caller's patients, so medical_no alone finds the report
            // whatever patient_id is sent.
            JsonArray list = new JsonArray();
            for (Patient p : mine(c.acc)) {
                for (JsonObject r : p.reports) {
                    if (!str(r, "report_id").equals(str(c.requestData, "medical_no"))) continue;
                    list.add(obj("medical_no", str(r, "report_id"), "real_name", p.real_name, "gender", gender(p.id_card),
                            "age", age(p.id_card), "exam_date", str(r, "report_date"), "summary", str(r, "summary"), "advice", str(r, "advice")));
                }
            }
            return obj("list", list);
        });
        // details is taken as stored in the report copy.
        on("report/reportPhDetail", true, c ->
                obj("list", report(own(c, str(c.requestData, "patient_id")), str(c.requestData, "report_id")).get("details")));
    }

    private JsonObject report(Patient p, String id) {
        for (JsonObject r : p.reports) if (str(r, "report_id").equals(id)) return r;
        return null;
    }

    /** The outpatient bill with this his_id (it carries its visit's department_name). */
    private JsonObject bill(Patient p, String hisId) {
        // Searches every visit; an unknown his_id gives null.
        for (JsonObject v : p.visits) {
            for (JsonElement b : v.getAsJsonArray("bills")) if (str(b.getAsJsonObject(), "his_id").equals(hisId)) return b.getAsJsonObject();
        }
        return null;
    }

    private boolean billPaid(String hisId) {
        // Matches any paid outpatient order whose comma-joined his_id contains this id.
        for (Order o : orders.values()) if (o.paid() && "hisSrc".equals(o.data_src) && ids(o.his_id).contains(hisId)) return true;
        return false;
    }

    private JsonArray billItems(Patient p, List<String> hisIds) {
        JsonArray out = new JsonArray();
        // Each bill's items are appended whole, in the order of hisIds.
        for (String id : hisIds) out.addAll(bill(p, id).getAsJsonArray("items"));
        return out;
    }

    private JsonObject currentStay(Patient p) {
        // The first stay without a discharge time; addHospitalRecords copies stays in seed order.
        for (JsonObject stay : p.stays) if (empty(str(stay, "outHospitalTime"))) return stay;
        return null;
    }

    private JsonObject stay(Patient p, String serial) {
        for (JsonObject stay : p.stays) if (str(stay, "serial_number").equals(serial)) return stay;
        return null;
    }

    private static LocalDate stayStart(JsonObject stay) {
        return date(str(stay, "hospitalTime"));
    }

    /** The last day charged: the discharge day, or today while in hospital. */
    private static LocalDate stayEnd(JsonObject stay) {
        // An empty discharge time means the stay is still running, so its charges grow each day.
        return empty(str(stay, "outHospitalTime")) ? LocalDate.now() : date(str(stay, "outHospitalTime"));
    }

    private static BigDecimal stayTotal(JsonObject stay) {
        // Both ends count: admitted three days ago and discharged one day ago is 3 days, so a
        // daily total of 120.00 gives 360.00.
        long days = stayEnd(stay).toEpochDay() - stayStart(stay).toEpochDay() + 1;
        return sum(stay.getAsJsonArray("daily_items")).multiply(BigDecimal.valueOf(days));
    }

    // ---------------------------------------------------------------- queue, pregnancy, appraisal, suggestions

    private void servicePaths() {
        // per doctor of the department seeing patients today: numbers called so far and still waiting
        on("queueRemind/queryQueueInformation", false, c -> {
            // Needs no token; doctors without a session today are left out.
            JsonArray list = new JsonArray();
            for (JsonObject doc : doctors(str(c.requestData, "department_id"), null, null)) {
                if (sessions(doc, LocalDate.now()).isEmpty()) continue;
                List<Booking> queue = queue(str(doc, "doctor_id"));
                // called counts the queue's visit times that have begun; the rest are waiting.
                int called = called(queue);
                list.add(obj("doctor_name", str(doc, "doctor_name"), "clinic_room", str(doc, "clinic_room"),
                        "current_num", String.valueOf(called), "wait_num", String.valueOf(queue.size() - called)));
            }
            return obj("list", list);
        });
        // no screen sets a queue reminder: none is kept, so the list is always empty
        on("queueRemind/getQueueRemindRecord", true, c -> obj("list", new JsonArray()));
        // Accepted and answered with an empty object; nothing is stored.
        on("queueRemind/addQueueRemindRecord", true, c -> null);
        on("queueRemind/updateQueueRemindRecord", true, c -> null);
        on("queueRemind/deleteQueueRemindRecord", true, c -> null);
        on("forcheck/addForCheckRemind", true, c -> {
            // Replaces the whole object, so an earlier for_check_date and if_remind are dropped.
            c.acc.pregnancy = obj("menstrual", str(c.requestData, "menstrual"), "expected_date", str(c.requestData, "expected_date"));
            return null;
        });
        on("forcheck/updForCheckRemind", true, c -> {
            // addForCheckRemind must have been called first; if_remind must be present as a
            // boolean.
            if (c.acc.pregnancy == null) fail("请先设置孕期信息");
            c.acc.pregnancy.addProperty("for_check_date", str(c.requestData, "for_check_date"));
            c.acc.pregnancy.addProperty("if_remind", c.requestData.get("if_remind").getAsBoolean());
            return null;
        });
        on("forcheck/qryForCheckRemind", true, c -> {
            // Returns the stored object itself, with whichever members have been set.
            if (c.acc.pregnancy == null) fail("未设置孕期信息");
            return c.acc.pregnancy;
        });
        // no screen sends an appraisal or a suggestion: answered, and nothing is kept
        on("appraise/getAppraiseTemplate", true, c -> null);
        on("appraise/addAppraise", true, c -> null);
        on("suggest/addSuggestInfo", true, c -> null);
    }

    /** Today's paid registrations with this doctor, in visit time order. */
    private List<Booking> queue(String doctorId) {
        // Only paid, active registrations for today count; appointments are never in the queue.
        List<Booking> out = new ArrayList<>();
        for (Booking r : bookings()) {
            Sched s = sched(r.schedule_id);
            if ("2".equals(r.type) && !r.cancelled && paid(r) && s.date.equals(LocalDate.now()) && doctorId.equals(str(s.doctor, "doctor_id"))) out.add(r);
        }
        // Visit times are compared as text, which orders them correctly while they start with
        // zero-padded HH:mm.
        out.sort((a, b) -> a.visit_time.compareTo(b.visit_time));
        return out;
    }

    /** How many of the queue have been called: those whose visit time has begun. */
    private static int called(List<Booking> queue) {
        int called = 0;
        // The first five characters are read as HH:mm; a time equal to now counts as called.
        for (Booking r : queue) if (!LocalTime.parse(r.visit_time.substring(0, 5)).isAfter(LocalTime.now())) called++;
        return called;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject obj(Object... keysAndValues) {
        // Arguments are key, value pairs; JSON values are added as they are, null values are
        // skipped, and anything else is stored as its toString() text.
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof JsonElement) o.add((String) keysAndValues[i], (JsonElement) v);
            else if (v != null) o.addProperty((String) keysAndValues[i], v.toString());
        }
        return o;
    }

    /** A string member; null when absent or null. */
    private static String str(JsonObject o, String key) {
        // Any primitive is returned as its text, so the number 5 gives "5"; a missing object gives
        // null too.
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The date at the start of a "yyyy-MM-dd..." text. */
    private static LocalDate date(String text) {
        // Takes the first ten characters, so both "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" texts
        // work; a null text throws.
        return LocalDate.parse(text.substring(0, 10), DAY);
    }

    private static String week(LocalDate d) {
        return WEEK[d.getDayOfWeek().getValue() - 1];
    }

    private static String quantum(String time) {
        // Any period other than "1" or "2" gives an empty text.
        return "1".equals(time) ? "上午" : "2".equals(time) ? "下午" : "";
    }

    private static BigDecimal money(String text) {
        // A null or non-numeric text throws, which answer() reports as a generic fail.
        return new BigDecimal(text);
    }

    private static String amount(BigDecimal value) {
        // Always two decimals, rounded half up: 12.345 gives "12.35" and 5 gives "5.00".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Seed items with amount = price x num. */
    private static JsonArray items(JsonArray seedItems) {
        // Items are copied and given an amount: price 12.5 with num 2 gives "25.00".
        JsonArray out = new JsonArray();
        for (JsonElement e : seedItems) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("amount", amount(money(str(item, "price")).multiply(money(str(item, "num")))));
            out.add(item);
        }
        return out;
    }

    private static BigDecimal sum(JsonArray items) {
        // Every item must have an amount, which items() adds.
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : items) total = total.add(money(str(e.getAsJsonObject(), "amount")));
        return total;
    }

    private static List<String> ids(String commaSeparated) {
        // Null gives an empty list; blanks around ids and empty entries are dropped.
        List<String> out = new ArrayList<>();
        if (commaSeparated != null) for (String id : commaSeparated.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    private static JsonArray page(List<JsonObject> all, Call c) {
        // pageNumber counts from 1, and 0 is read as 1; page 2 of size 10 holds items 10 to 19.
        int from = c.pageSize > 0 ? Math.max(0, c.pageNumber - 1) * c.pageSize : 0;
        // A page beyond the end gives an empty array, because to then falls below from.
        int to = c.pageSize > 0 ? Math.min(all.size(), from + c.pageSize) : all.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) out.add(all.get(i));
        return out;
    }

    private static String age(String idCard) {
        // Only 18-character id numbers give an age: the current year minus the year in characters
        // 7 to 10, without regard to the birthday.
        return idCard == null || idCard.length() != 18 ? "" : String.valueOf(LocalDate.now().getYear() - Integer.parseInt(idCard.substring(6, 10)));
    }

    private static String birthday(String idCard) {
        // Characters 7 to 14 read as year, month and day, joined with dashes.
        return idCard == null || idCard.length() != 18 ? "" : idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
    }

    private static String gender(String idCard) {
        // An odd 17th character gives 男 and an even one 女.
        return idCard == null || idCard.length() != 18 ? "" : (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }
}
