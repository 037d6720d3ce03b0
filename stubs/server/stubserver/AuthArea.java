// Stand-in for the app's server: auth and user area (SMS codes, login/register, token, user and driver
// info, real-name/qualification/vehicle verification, phone change, service phone).
package stubserver;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.GatewayServer.obj;

/**
 * Answers the auth and user calls, each registered on the gateway under a code and a name, with
 * handlers that read the request and throw Fail for a refusal. register must run first, since it
 * sets the store and money fields that every handler uses. Phone sign-in checks a phone pattern
 * and an SMS code through the store, then issues a token; identity, qualification and vehicle data
 * are kept in the user's info map, and each check passes only on whether the required fields are
 * filled in. Vehicles live in a list under "cars", where carState 2 means verified, and
 * refreshCarState copies the verified main car onto the user's own fields.
 */
public final class AuthArea implements Area {
    /** The salt of the SMS-code request signature (as the app's login presenter signs it). */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern CAR_NUMBER = Pattern.compile("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}");

    private Store store;
    private MoneyArea money;

    @Override
    public void register(GatewayServer s) {
        store = s.store;
        money = s.money;
        s.on("2966c88b3b5b", "getLoginRegisterCode", this::loginRegisterCode);
        s.on("e495a3f51daa", "getLoginMsgCode", r -> sendCode(r, true, false));
        s.on("7ea54d504132", "getRegisterMsgCode", r -> sendCode(r, false, true));
        s.on("537086e1368d", "login", r -> login(r, false));
        s.on("7b99021b8628", "register", r -> login(r, true));
        s.on("c7dfa02e6a57", "loginOrRegister", this::loginOrRegister);
        s.on("2ad7ee25ebb1", "loginOut", r -> {
            store.dropToken(r.user());
            return "退出成功";
        });
        s.on("fda354d1342a", "getUserInfo", r -> userInfo(r.user()));
        s.on("ee73e9b84c74", "getDriverInfo", r -> driverInfo(r.user()));
        s.on("66a3eb43cd40", "getDriverMsg", r -> driverInfo(r.user()));
        s.on("68358e0137d9", "getDriverAllInfo", r -> driverAllInfo(r.user()));
        // An edit of the avatar alone (no identity field) is saved without verifying the identity again.
        s.on("91a8bd14ba1f", "editDriver", r -> r.any("realname", "idCode", "idPicMain").isEmpty()
                ? savePortrait(r, r.str("logo")) : saveIdentity(r));
        s.on("f2d2b57f8b3d", "authInfo", this::saveIdentity);
        s.on("f89a4b5fa4d9", "authUserV2", this::saveIdentity);
        s.on("ee9348f79690", "authUsersubmit", this::saveIdentity);
        s.on("9c77bdbdd48d", "authUserGet", r -> authUser(r.user()));
        s.on("88f102c83226", "authUpdateUserV2", r -> savePortrait(r, r.str("logo")));
        s.on("ffb2f06bb468", "updatePortrait", r -> savePortrait(r, r.any("portrait", "logo", "url")));
        s.on("6d4947117fa9", "qualificationSubmit", this::qualificationSubmit);
        s.on("3843db734bc9", "qualificationGet", r -> qualification(r.user()));
        // Driving-licence OCR is an outside service: nothing is recognised here, so the licence is typed in.
        s.on("7ecc84b1861e", "OCRDriverlicense", r -> {
            r.user();
            throw Fail.biz("未识别到驾驶证信息，请手动输入");
        });
        s.on("ec5775613f19", "authCar/editCarInfo", this::saveCar);
        s.on("2175dfbbdfe9", "carAuthEdit", this::saveCar);
        s.on("5dd70cec681a", "getCarInfoV2", r -> carByNumber(r.user(), r.str("carNumber")));
        s.on("a4bfa523d1d0", "getCarInfo", r -> car(r.user(), r.pathArg));
        s.on("5adc05aac89e", "getOftenCarList", r -> r.page0(cars(r.user())));
        s.on("8e06a53cf69f", "getMainOftenCarList", r -> mainCar(r.user()));
        s.on("2e7e12c08685", "modifyMainDrivingVehicle", r -> setMain(r.user(), r.str("carCode")));
        s.on("6e6541ea38ef", "setMainCar", r -> setMain(r.user(), r.str("carNumber")));
        s.on("b7862ff6c84f", "carNumberAvailable", this::carNumberAvailable);
        s.on("7aa9197f956d", "getCarType", r -> carTypes());
        s.on("df46d2b7deef", "requestUpdateSendCode", r -> {
            r.user();
            String phone = r.any("phone", "mobile", "newPhone");
            checkPhone(phone);
            store.issueSmsCode(phone);
            return "验证码已发送";
        });
        s.on("6d13fd8105db", "requestUpdatePhone", this::changePhone);
        s.on("4591048e1464", "changeNewPhone", this::changePhone);
        s.on("36ebf4865f9c", "reportDriverDevice", r -> {
            Store.User u = r.user();
            u.info.put("device", r.obj().toString());
            return "成功";
        });
        s.on("a5997059ad15", "sendLocation", r -> {
            Store.User u = r.user();
            if (r.str("lat").isEmpty() || r.str("lng").isEmpty()) throw Fail.biz("缺少位置");
            u.info.put("lastLat", r.str("lat"));
            u.info.put("lastLng", r.str("lng"));
            return "成功";
        });
        s.on("d8e680f2387b", "checkDriverLimited", r -> driverLimit(r.user()));
        s.on("37ca2066d703", "requestActivityInfo", r -> {
            Store.User u = r.user();
            return obj("hasMktAccount", false, "canJoinActivity", u.state == 1, "chbIsOverdue", false, "xiShangState", false,
                    "identityState", u.state == 1, "userIdCardNo", str(u.info, "idCode"), "availableBalance", "0");
        });
        s.on("a83ea5c0ffb5", "getServiceMobile", r -> GatewayServer.SERVICE_PHONE);
        s.on("0fP7kFWubpcq", "getCustomerServicePhone", r -> GatewayServer.SERVICE_PHONE);
    }

    /** A risk level found on the driver (info "riskLevel", 0 none) limits them, as a disabled account does. */
    private static Object driverLimit(Store.User u) {
        int risk = u.info.get("riskLevel") instanceof Integer ? (Integer) u.info.get("riskLevel") : 0;
        return obj("state", u.state == 2 || risk > 0 ? 1 : 0, "riskLevel", risk);
    }

    private static void checkPhone(String phone) {
        if (!PHONE.matcher(phone).matches()) throw Fail.biz("手机号码格式错误");
    }

    /** SMS code for login-or-register; the request is signed with the timestamp split around phone and salt. */
    private Object loginRegisterCode(Req r) {
        String phone = r.any("mobile", "phone");
        checkPhone(phone);
        String ts = r.str("timestamp");
        if (ts.length() < 8 || !md5(ts.substring(0, 7) + phone + SIGN_SALT + ts.substring(7)).equalsIgnoreCase(r.str("sign"))) {
            throw Fail.biz("签名错误");
        }
        Store.User u = store.userOf(phone, false);
        if (u != null && u.state == 2) throw new Fail("1005", "账号已被冻结");
        store.issueSmsCode(phone);
        return "验证码已发送";
    }

    private Object sendCode(Req r, boolean mustExist, boolean mustNotExist) {
        String phone = r.any("phone", "mobile");
        checkPhone(phone);
        boolean exists = store.userOf(phone, false) != null;
        if (mustExist && !exists) throw Fail.biz("该手机号未注册");
        if (mustNotExist && exists) throw Fail.biz("该手机号已注册");
        store.issueSmsCode(phone);
        return "验证码已发送";
    }

    private Object login(Req r, boolean register) {
        String phone = r.str("phone");
        checkPhone(phone);
        boolean exists = store.userOf(phone, false) != null;
        if (!register && !exists) throw Fail.biz("该手机号未注册");
        if (register && exists) throw Fail.biz("该手机号已注册");
        store.checkSmsCode(phone, r.str("code"));
        Store.User u = store.userOf(phone, true);
        return token(u, register ? "register" : "login");
    }

    /** quickAuthen "0": SMS code checked; otherwise the one-click login's carrier token stands for the code. */
    private Object loginOrRegister(Req r) {
        String phone = r.str("phone");
        checkPhone(phone);
        if ("0".equals(r.str("quickAuthen"))) {
            store.checkSmsCode(phone, r.str("code"));
        } else if (r.str("code").isEmpty()) {
            throw Fail.biz("一键登录失败");
        }
        Store.User existing = store.userOf(phone, false);
        if (existing != null && existing.state == 2) throw new Fail("1005", "账号已被冻结");
        Store.User u = store.userOf(phone, true);
        Map<String, Object> t = token(u, existing == null ? "register" : "login");
        t.put("lat", r.str("lat"));
        t.put("lng", r.str("lng"));
        return t;
    }

    private Map<String, Object> token(Store.User u, String fromType) {
        String token = store.newToken(u);
        return obj("phone", u.phone, "token", token, "uid", String.valueOf(u.uid), "fromType", fromType);
    }

    private static Object str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v;
    }

    private Map<String, Object> driverInfo(Store.User u) {
        Map<String, Object> m = u.toEntity();
        for (String k : new String[]{"realname", "idCode", "logo", "idPicMain", "idPicOther", "driverLicensePic",
                "logoKey", "idPicMainKey", "idPicOtherKey", "driverLicensePicKey", "carNumber", "carType", "carLength"}) {
            m.put(k, str(m, k));
        }
        m.put("portrait", str(m, "logo"));
        m.put("webUrl", "");
        return m;
    }

    private Map<String, Object> driverAllInfo(Store.User u) {
        Map<String, Object> m = driverInfo(u);
        m.put("bankCode", str(m, "bankCode"));
        return m;
    }

    private Map<String, Object> authUser(Store.User u) {
        Map<String, Object> i = u.info;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"idPicMain", "idPicOther", "idPicMainKey", "idPicOtherKey", "transportNature", "realname",
                "idCardAddress", "idCardValidDateBegin", "idCardValidDateEnd", "inviteCode", "issueOrg"}) {
            m.put(k, str(i, k));
        }
        m.put("idCard", str(i, "idCode"));
        m.put("state", u.state);
        return m;
    }

    /** Saves the driver's identity fields; complete ones (name, ID number, ID photo) pass verification. */
    private Object saveIdentity(Req r) {
        Store.User u = r.user();
        JsonObject o = r.obj();
        // Empty values are skipped: the app reads some of these fields as numbers.
        for (String k : o.keySet()) {
            if (o.get(k).isJsonPrimitive() && !o.get(k).getAsString().isEmpty()) u.info.put(k, o.get(k).getAsString());
        }
        for (Map.Entry<String, String> e : r.form.entrySet()) if (!e.getValue().isEmpty()) u.info.put(e.getKey(), e.getValue());
        String idCode = r.any("idCode", "idCard");
        if (!idCode.isEmpty()) u.info.put("idCode", idCode);
        boolean complete = !str(u.info, "realname").toString().isEmpty()
                && str(u.info, "idCode").toString().length() >= 15
                && !str(u.info, "idPicMain").toString().isEmpty();
        u.state = complete ? 1 : 3;
        if (!complete) throw Fail.biz("身份信息不完整");
        return "认证成功";
    }

    private Object savePortrait(Req r, String url) {
        Store.User u = r.user();
        if (url.isEmpty()) throw Fail.biz("请上传头像");
        u.info.put("logo", url);
        if (!r.str("logoKey").isEmpty()) u.info.put("logoKey", r.str("logoKey"));
        return "修改成功";
    }

    private Object qualificationSubmit(Req r) {
        Store.User u = r.user();
        JsonObject o = r.obj();
        Map<String, Object> q = new LinkedHashMap<>();
        for (String k : o.keySet()) {
            if (o.get(k).isJsonPrimitive()) q.put(k, o.get(k).getAsString());
        }
        boolean complete = !r.any("driveLicensePic", "driverLicensePic").isEmpty();
        u.qualificationLicenseState = complete ? 3 : 4;
        q.put("qualificationLicenseErrorMsg", complete ? "" : "请上传驾驶证");
        u.info.put("qualification", q);
        if (!r.str("allowCarModel").isEmpty()) u.info.put("allowCarModel", r.str("allowCarModel"));
        return obj("state", u.qualificationLicenseState, "qualificationLicenseState", u.qualificationLicenseState,
                "msg", q.get("qualificationLicenseErrorMsg"));
    }

    @SuppressWarnings("unchecked")
    private Object qualification(Store.User u) {
        Map<String, Object> q = new LinkedHashMap<>();
        for (String k : new String[]{"driveLicensePic", "driveLicensePicKey", "qualificationLicensePicKey", "driverLicenseCode",
                "driveLicenseFirstGetDate", "allowCarModel", "driveLicenseValidDateBegin", "driveLicenseValidDateEnd",
                "qualificationLicensePic", "qualificationLicenseNum", "qualificationLicenseIssueDate",
                "qualificationLicenseValidDateBegin", "qualificationLicenseValidDateEnd", "qualificationLicenseIssueOrg",
                "qualificationCategory", "qualificationLicenseErrorMsg", "issueProvinceCode"}) {
            q.put(k, "");
        }
        Object saved = u.info.get("qualification");
        if (saved instanceof Map) q.putAll((Map<String, Object>) saved);
        q.put("driveValidExpiredStatus", 0);
        q.put("qualificationLicenseValidDateStatus", 0);
        q.put("qualificationLicenseState", u.qualificationLicenseState);
        return q;
    }

    // ---- vehicles ----

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cars(Store.User u) {
        return (List<Map<String, Object>>) u.info.computeIfAbsent("cars", k -> new ArrayList<Map<String, Object>>());
    }

    /** Saves a vehicle (new or edited, by carCode or plate); one with a valid plate and licence photo passes. */
    private Object saveCar(Req r) {
        Store.User u = r.user();
        String number = r.str("carNumber");
        if (!CAR_NUMBER.matcher(number).matches()) throw Fail.biz("车牌号格式错误");
        for (Store.User other : store.usersByPhone.values()) {
            if (other == u) continue;
            for (Map<String, Object> c : cars(other)) {
                if (number.equals(c.get("carNumber")) && Integer.valueOf(2).equals(c.get("carState"))) {
                    throw Fail.biz("该车辆已被其他司机认证");
                }
            }
        }
        Map<String, Object> car = null;
        String code = r.str("carCode");
        for (Map<String, Object> c : cars(u)) {
            if (c.get("carCode").equals(code) || c.get("carNumber").equals(number)) car = c;
        }
        if (car == null) {
            car = new LinkedHashMap<>();
            car.put("carCode", "C" + store.nextId());
            cars(u).add(car);
        }
        for (String k : new String[]{"carNumber", "carType", "carLength", "carLoad", "transportCode", "drivingLicensePic",
                "drivingLicensePicKey", "transportPic", "transportPicKey", "drivingLicenseValidDate", "vin", "owner"}) {
            String v = r.str(k);
            if (!v.isEmpty() || !car.containsKey(k)) car.put(k, v);
        }
        String color = r.str("color");
        car.put("color", color.isEmpty() ? 1 : (int) Double.parseDouble(color));
        boolean ok = !String.valueOf(car.get("drivingLicensePic")).isEmpty();
        car.put("carState", ok ? 2 : 3);
        car.put("carStateStr", ok ? "认证成功" : "认证失败");
        car.put("auditFailReason", ok ? "" : "请上传行驶证");
        if (ok && !car.containsKey("main")) {
            boolean anyMain = false;
            for (Map<String, Object> c : cars(u)) anyMain |= Boolean.TRUE.equals(c.get("main"));
            car.put("main", !anyMain);
        }
        refreshCarState(u);
        return car.get("carCode");
    }

    private void refreshCarState(Store.User u) {
        Map<String, Object> main = mainCar(u);
        u.carState = main == null ? (cars(u).isEmpty() ? 5 : 3) : 2;
        if (main != null) {
            u.info.put("carNumber", main.get("carNumber"));
            u.info.put("carType", main.get("carType"));
            u.info.put("carLength", main.get("carLength"));
            u.info.put("carCode", main.get("carCode"));
            u.info.put("color", main.get("color"));
        }
    }

    private Map<String, Object> carEntity(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.put("colorStr", ((Integer) c.get("color")) == 2 ? "黄色" : "蓝色");
        m.put("drivingLicenseValidExpiredStatus", 0);
        m.put("drivingLicenseValidExpiredStatusStr", "");
        m.put("transportValidExpiredStatus", 0);
        m.put("transportValidExpiredStatusStr", "");
        m.put("warnInfo", "");
        return m;
    }

    private Object car(Store.User u, String key) {
        for (Map<String, Object> c : cars(u)) {
            if (key.equals(c.get("carCode")) || key.equals(c.get("carNumber"))) return carEntity(c);
        }
        throw Fail.biz("车辆不存在");
    }

    /** The user with the wallet and oil-card balances that the Mine tab shows (the money area's, unless set on the user). */
    private Map<String, Object> userInfo(Store.User u) {
        Map<String, Object> m = u.toEntity();
        m.putIfAbsent("account", String.valueOf(money.balance.getOrDefault(u.uid, 0.0)));
        m.putIfAbsent("oilCardBalance", String.valueOf(money.oilBalance.getOrDefault(u.uid, 0.0)));
        return m;
    }

    /** A plate lookup (vehicle edit): isExist 0 for an unknown plate, else the plate's state and its stored record to reuse. */
    private Object carByNumber(Store.User u, String number) {
        for (Store.User owner : store.usersByPhone.values()) {
            for (Map<String, Object> c : cars(owner)) {
                if (!number.equals(c.get("carNumber"))) continue;
                Map<String, Object> model = carEntity(c);
                model.put("webUrl", "");
                return obj("isExist", 1, "carState", c.get("carState"), "carNumber", number,
                        "transportCode", c.get("transportCode"), "userCarModel", model);
            }
        }
        return obj("isExist", 0, "carNumber", number);
    }

    private Map<String, Object> mainCar(Store.User u) {
        for (Map<String, Object> c : cars(u)) {
            if (Boolean.TRUE.equals(c.get("main")) && Integer.valueOf(2).equals(c.get("carState"))) return carEntity(c);
        }
        return null;
    }

    private Object setMain(Store.User u, String key) {
        Map<String, Object> found = null;
        for (Map<String, Object> c : cars(u)) {
            if (key.equals(c.get("carCode")) || key.equals(c.get("carNumber"))) found = c;
        }
        if (found == null) throw Fail.biz("车辆不存在");
        if (!Integer.valueOf(2).equals(found.get("carState"))) throw Fail.biz("车辆未认证，不能设为常用车辆");
        for (Map<String, Object> c : cars(u)) c.put("main", c == found);
        refreshCarState(u);
        return "设置成功";
    }

    /** type 2: the caller already has this plate verified; 3: another driver has it; 1: free. */
    private Object carNumberAvailable(Req r) {
        Store.User u = r.user();
        String number = r.str("carNumber");
        for (Store.User other : store.usersByPhone.values()) {
            for (Map<String, Object> c : cars(other)) {
                if (number.equals(c.get("carNumber")) && Integer.valueOf(2).equals(c.get("carState"))) {
                    return obj("type", other == u ? 2 : 3);
                }
            }
        }
        return obj("type", 1);
    }

    private static Object carTypes() {
        List<Object> colors = new ArrayList<>();
        colors.add(obj("colorDesc", "蓝色", "code", "1"));
        colors.add(obj("colorDesc", "黄色", "code", "2"));
        colors.add(obj("colorDesc", "黄绿色", "code", "93"));
        List<Object> types = new ArrayList<>();
        for (String t : new String[]{"平板", "高栏", "厢式", "冷藏", "自卸"}) types.add(obj("name", t, "code", t, "value", t));
        List<Object> lengths = new ArrayList<>();
        for (String l : new String[]{"4.2", "6.8", "9.6", "13", "17.5"}) lengths.add(obj("name", l, "code", l, "value", l));
        return obj("carColorList", colors, "carTypeList", types, "carLengthList", lengths);
    }

    private Object changePhone(Req r) {
        Store.User u = r.user();
        String phone = r.any("newPhone", "phone", "mobile");
        checkPhone(phone);
        if (store.userOf(phone, false) != null) throw Fail.biz("该手机号已注册");
        store.checkSmsCode(phone, r.any("code", "smsCode", "verifyCode"));
        store.changePhone(u, phone);
        return "修改成功";
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
