// Stand-in for the app's server: its in-memory state shared by the areas (users, tokens, SMS codes,
// uploaded files).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    /** A driver account. Profile fields (driver, vehicle, verification) live in {@link #info}. */
    public static final class User {
        public final long uid;
        public final String driverCode;
        public String phone;
        public String token;
        /** Real-name state: 0 none, 1 verified, 2 disabled, 3 failed, 4 in review. */
        public int state;
        /** Vehicle state, as the app reads it: 1 in review, 2 verified, 3 failed, 4 disabled, 5 none. */
        public int carState = 5;
        /** Qualification (driving licence) state, as the app reads it: 1 none, 2 in review, 3 verified, 4 failed, 5 disabled. */
        public int qualificationLicenseState = 1;
        public final Map<String, Object> info = new LinkedHashMap<>();

        User(long uid, String phone) {
            this.uid = uid;
            this.phone = phone;
            this.driverCode = "D" + uid;
        }

        /** The user as the app's UserEntity reads it. */
        public Map<String, Object> toEntity() {
            Map<String, Object> m = new LinkedHashMap<>();
            // Nested records (vehicles, qualification) are read through their own calls.
            for (Map.Entry<String, Object> e : info.entrySet()) {
                if (!(e.getValue() instanceof Map) && !(e.getValue() instanceof List)) m.put(e.getKey(), e.getValue());
            }
            m.put("uid", uid);
            m.put("id", uid);
            m.put("driverCode", driverCode);
            m.put("phone", phone);
            m.put("mobile", phone);
            m.put("userName", phone);
            m.put("state", state);
            m.put("carState", carState);
            m.put("qualificationLicenseState", qualificationLicenseState);
            m.put("customerServicePhone", GatewayServer.SERVICE_PHONE);
            m.putIfAbsent("realname", "");
            m.putIfAbsent("userType", 1);
            // The verified driver's ID number, and his ID card's validity: 1 valid, 2 expiring within 30 days, 3 expired.
            m.put("certificateCode", state == 1 ? String.valueOf(info.getOrDefault("idCode", "")) : "");
            m.put("drivingValidExpiredStatus", expiryStatus(info.get("idCardValidDateEnd")));
            return m;
        }

        /** A date (yyyy-MM-dd, maybe with a time) as an expiry status; other values (empty, 长期) never expire. */
        static int expiryStatus(Object date) {
            String d = date == null ? "" : date.toString();
            if (!d.matches("\\d{4}-\\d{2}-\\d{2}.*")) return 1;
            java.time.LocalDate end = java.time.LocalDate.parse(d.substring(0, 10)), today = java.time.LocalDate.now();
            return end.isBefore(today) ? 3 : end.isBefore(today.plusDays(30)) ? 2 : 1;
        }
    }

    private final Random random = new Random();
    private final AtomicLong seq = new AtomicLong(1000);
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone (what the phone would have received). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Uploaded files by id. */
    public final Map<String, Req.Part> uploads = new ConcurrentHashMap<>();

    public long nextId() {
        return seq.incrementAndGet();
    }

    /** Issues a new 4-digit SMS code for the phone (the app's code screen submits at 4 digits). */
    public String issueSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks and consumes the phone's SMS code. */
    public void checkSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) throw Fail.biz("请先获取验证码");
        if (!sent.equals(code)) throw Fail.biz("验证码错误");
        smsCodes.remove(phone);
    }

    /** The last SMS code the phone received (for tests: what the driver would read from the SMS). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized User userOf(String phone, boolean create) {
        User u = usersByPhone.get(phone);
        if (u == null && create) {
            u = new User(nextId(), phone);
            usersByPhone.put(phone, u);
        }
        return u;
    }

    /** Gives the user a fresh token; the old one stops working. */
    public synchronized String newToken(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        return u.token;
    }

    public synchronized void dropToken(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = null;
    }

    public User byToken(String token) {
        return token == null || token.isEmpty() ? null : usersByToken.get(token);
    }

    public synchronized void changePhone(User u, String phone) {
        usersByPhone.remove(u.phone);
        u.phone = phone;
        usersByPhone.put(phone, u);
    }

    /** Keeps an uploaded file; returns its id. */
    public String keepUpload(Req.Part part) {
        String id = Long.toString(nextId());
        uploads.put(id, part);
        return id;
    }

    public static <T> List<T> listOf(Iterable<T> items) {
        List<T> out = new ArrayList<>();
        for (T t : items) out.add(t);
        return out;
    }
}
