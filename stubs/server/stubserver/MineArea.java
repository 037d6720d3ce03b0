// Stand-in for the app's server: Mine-tab area (the published shipper black list, the driver's
// car-team captains, the collection (payout) account: its application, opening stage and account state).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.GatewayServer.obj;

public final class MineArea implements Area {
    /** Shippers on the published black list; searched by name, phone or car number, paged. */
    public final List<Map<String, Object>> blackList = new ArrayList<>();

    @Override
    public void register(GatewayServer s) {
        blackList.add(obj("name", "张某某", "phone", "13800000001", "idCard", "110101198001010011",
                "carNumber", "京A12345", "reason", "恶意拖欠运费"));
        blackList.add(obj("name", "李某某", "phone", "13800000002", "idCard", "310101198502020022",
                "carNumber", "沪B54321", "reason", "虚假发货信息"));
        blackList.add(obj("name", "王某某", "phone", "13800000003", "idCard", "440101199003030033",
                "carNumber", "粤C11111", "reason", "无故扣押押金"));
        s.on("b7df1154e638", "getBlackList", this::blackList);
        s.on("87ffc6f883aa", "requestCaptain", r -> r.page(captains.getOrDefault(r.user().driverCode, new ArrayList<>())));
        s.on("d8744c1d2c9c", "queryAccountStepInfo", r -> stepInfo(r.user()));
        s.on("ec45ad58dc71", "queryHasApplyAccountInfo", r -> appliedInfo(r.user()));
        s.on("619c4a316d4f", "applyAccountInfo", this::apply);
        s.on("0b37958a1033", "requestPhysicalAccountInfo", r -> physicalAccount(r.user()));
        s.on("5cf1ffbbf197", "requestAccountOtherStatus", r -> {
            if (r.user().state != 1) throw Fail.biz("请先完成实名认证");
            return "成功";
        });
        s.on("f179668c0cbd", "OCRIdCard", r -> {
            r.user();
            throw Fail.biz("未识别到身份证信息，请重新上传");
        });
    }

    /** The captains whose car teams each driver (by driver code) drives for; tests add them. */
    public final Map<String, List<Map<String, Object>>> captains = new ConcurrentHashMap<>();

    /** Adds a captain to the driver's car team. */
    public void addCaptain(Store.User driver, String name, String phone, String carNumber) {
        captains.computeIfAbsent(driver.driverCode, k -> new ArrayList<>()).add(obj("driverCode", "C" + phone,
                "realName", name, "phone", phone, "safePhone", phone.substring(0, 3) + "****" + phone.substring(7),
                "logo", "", "carNumber", carNumber, "carLength", "9.6", "carType", "厢式"));
    }

    /** Collection-account applications by driver code: the last submitted body and its stage. */
    public final Map<String, JsonObject> applications = new ConcurrentHashMap<>();
    /** Opening stage by driver code: 1 to fill in, 2 in review, 3 opened, 4 refused (with a reason). */
    public final Map<String, String> stages = new ConcurrentHashMap<>();
    private final Map<String, String> refusals = new ConcurrentHashMap<>();
    private final Map<String, Integer> commitsLeft = new ConcurrentHashMap<>();

    private static String field(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
    }

    private static String filePath(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? field(o.getAsJsonObject(name), "filePath") : "";
    }

    private Object stepInfo(Store.User u) {
        JsonObject a = applications.get(u.driverCode);
        return obj("openStage", stages.getOrDefault(u.driverCode, "1"),
                "openStageStr", stages.getOrDefault(u.driverCode, "1").equals("3") ? "开户成功" : "待开户",
                "commitNumber", commitsLeft.getOrDefault(u.driverCode, 5),
                "enterpriseWalletBindCard", obj("openApplySeqNo", a == null ? "" : "A" + u.driverCode,
                        "linkedBaseAcctNo", field(a, "linkedBaseAcctNo"), "linkedAcctName", field(a, "userName"),
                        "linkedBankName", "", "linkedBankCode", "", "phone", a == null ? u.phone : field(a, "phone")),
                "errorMessage", refusals.getOrDefault(u.driverCode, ""));
    }

    /** What was applied for, else the driver's verified name and ID number to start from. */
    private Object appliedInfo(Store.User u) {
        JsonObject a = applications.get(u.driverCode);
        String name = a == null ? String.valueOf(u.info.getOrDefault("realname", "")) : field(a, "userName");
        String id = a == null ? String.valueOf(u.info.getOrDefault("idCode", "")) : field(a, "documentId");
        return obj("applyInfo", obj("seqNo", a == null ? "" : "A" + u.driverCode, "partNo", u.driverCode, "partName", name,
                        "xsBaseAccountNo", "", "phone", a == null ? u.phone : field(a, "phone"), "idNumber", id,
                        "idCardFrontPath", filePath(a, "frontImagePath"), "idCardBackPath", filePath(a, "backImagePath"),
                        "ivepImagePath", "", "checkAgreement", a == null ? "0" : "1", "remark", ""),
                "enterpriseWalletBindCardRequest", obj("openApplySeqNo", "", "linkedBaseAcctNo", field(a, "linkedBaseAcctNo"),
                        "linkedAcctName", name, "linkedBankName", "", "linkedBankCode", "", "phone", u.phone));
    }

    /** An application opens the account when it names the verified driver and a 12-20 digit card; else it is refused. */
    private Object apply(Req r) {
        Store.User u = r.user();
        if (u.state != 1) throw Fail.biz("请先完成实名认证");
        if ("3".equals(stages.get(u.driverCode))) throw Fail.biz("账户已开通");
        int left = commitsLeft.getOrDefault(u.driverCode, 5);
        if (left <= 0) throw Fail.biz("提交次数已用完");
        JsonObject a = r.obj();
        applications.put(u.driverCode, a);
        String reason = "";
        if (!field(a, "documentId").equals(String.valueOf(u.info.getOrDefault("idCode", "")))) reason = "身份证号与实名信息不一致";
        else if (!field(a, "linkedBaseAcctNo").matches("\\d{12,20}")) reason = "银行卡号有误";
        else if (filePath(a, "frontImagePath").isEmpty() || filePath(a, "backImagePath").isEmpty()) reason = "请上传身份证正反面";
        if (reason.isEmpty()) {
            stages.put(u.driverCode, "3");
            refusals.remove(u.driverCode);
        } else {
            stages.put(u.driverCode, "4");
            refusals.put(u.driverCode, reason);
            commitsLeft.put(u.driverCode, left - 1);
        }
        return "提交成功";
    }

    /** The account state the Mine tab shows: status "3" once opened; accountStatus "0" normal. */
    private Object physicalAccount(Store.User u) {
        JsonObject a = applications.get(u.driverCode);
        boolean opened = "3".equals(stages.get(u.driverCode));
        return obj("accountStatus", "0", "status", opened ? "3" : "1", "msg", opened ? "账户正常" : "未开户",
                "partName", String.valueOf(u.info.getOrDefault("realname", "")),
                "idCard", String.valueOf(u.info.getOrDefault("idCode", "")),
                "idCardFrontPath", filePath(a, "frontImagePath"), "idCardBackPath", filePath(a, "backImagePath"));
    }

    private Object blackList(Req r) {
        r.user();
        String q = r.str("queryParam").trim();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> b : blackList) {
            if (q.isEmpty() || b.get("name").toString().contains(q) || b.get("phone").toString().contains(q)
                    || b.get("carNumber").toString().contains(q)) {
                hits.add(b);
            }
        }
        return r.page(hits);
    }
}
