// Stand-in for the app's server: Mine-tab area (the published shipper black list, the driver's
// car-team captains, the collection (payout) account: its application, opening stage and account state;
// new ID photos the bank asks for; payees (car owner or relative collecting the freight); the update of an expired ID card).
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
        s.on("619c4a316d4f", "applyAccountInfo", r -> apply(s.store, r));
        s.on("0b37958a1033", "requestPhysicalAccountInfo", r -> physicalAccount(r.user()));
        s.on("5cf1ffbbf197", "requestAccountOtherStatus", r -> {
            if (r.user().state != 1) throw Fail.biz("请先完成实名认证");
            return "成功";
        });
        s.on("f179668c0cbd", "OCRIdCard", r -> {
            String[] read = idCardReads.get(r.user().driverCode);
            if (read == null) throw Fail.biz("未识别到身份证信息，请重新上传");
            Map<String, Object> m = obj("idCardNum", read[0], "realname", read[1]);
            if (read.length > 4) m.putAll(obj("issueOrg", read[2], "idCardValidDateBegin", read[3], "idCardValidDateEnd", read[4]));
            return m;
        });
        s.on("900aeb73952d", "upIdCardFront", r -> {
            Store.User u = r.user();
            if (r.str("idPicOther").isEmpty()) throw Fail.biz("请上传身份证国徽面");
            for (String k : new String[]{"issueOrg", "idCardValidDateBegin", "idCardValidDateEnd", "idPicOther"}) u.info.put(k, r.str(k));
            return "提交成功";
        });
        s.on("52c530f75c72", "getDriverByPhone", r -> {
            Store.User u = r.user();
            Store.User p = s.store.userOf(r.str("username"), false);
            if (p == null) throw Fail.biz("该手机号未注册");
            if (p == u) throw Fail.biz("不能添加自己为收款人");
            return payee(p, 0, 0);
        });
        s.on("9481036a9c3c", "getTakeDriver", r -> {
            Store.User u = r.user();
            Map<String, Object> p = r.str("orderNumber").isEmpty() ? null : orderPayees.get(r.str("orderNumber"));
            return p != null ? p : payees.getOrDefault(u.driverCode, obj("uid", 0));
        });
        s.on("e4a082fa65c5", "addTakeDriver", r -> addPayee(s.store, r));
        // The letter of authority for a payee (contract "DSHT"), as an H5 page of the stand-in.
        s.on("299abd0f0c1d", "contractPreview/contractUnPreview", r -> {
            r.user();
            for (Store.User p : s.store.usersByPhone.values()) {
                if (String.valueOf(p.uid).equals(r.str("takerUid"))) {
                    return s.baseUrl() + "h5/contract.html#/" + r.str("contractCode") + "?unionNo=" + r.str("unionNo") + "&takerUid=" + p.uid;
                }
            }
            throw Fail.biz("收款人不存在");
        });
        s.on("7148185fbc1f", "setOrderTakeDriver", r -> {
            r.user();
            Store.User p = null;
            for (Store.User x : s.store.usersByPhone.values()) if (x.driverCode.equals(r.str("driverCode"))) p = x;
            if (p == null || r.str("orderNumber").isEmpty()) throw Fail.biz("收款人或订单不存在");
            orderPayees.put(r.str("orderNumber"), payee(p, 2, 3));
            return "设置成功";
        });
        s.on("b1bc4105d2d6", "idCardUpdateOCR", r -> readIdCard(r.user()));
        s.on("fafb91a71d7c", "idCardUpdateResult", r -> {
            Store.User u = r.user();
            readIdCard(u);
            for (String k : new String[]{"idPicMain", "idPicOther", "idPicMainKey", "idPicOtherKey"}) u.info.put(k, r.str(k));
            return "更新成功";
        });
    }

    /** Before taking a source: the driver's ID card, driving licence and main car's licence must not have expired. */
    @SuppressWarnings("unchecked")
    Object checkCertificate(Store.User u) {
        if (expired(u.info.get("idCardValidDateEnd"))) throw new Fail("FOSJDKK50022", "您的身份证已过期，请更新身份证");
        Object q = u.info.get("qualification");
        if (q instanceof Map && expired(((Map<String, Object>) q).get("driveLicenseValidDateEnd"))) {
            throw new Fail("FOS50017", "您的驾驶证已过期，请更新驾驶证");
        }
        Object cars = u.info.get("cars");
        if (cars instanceof List) {
            for (Map<String, Object> c : (List<Map<String, Object>>) cars) {
                if (Boolean.TRUE.equals(c.get("main")) && expired(c.get("drivingLicenseValidDate"))) {
                    throw new Fail("FOS50018", "您的行驶证已过期，请更新行驶证");
                }
            }
        }
        return "校验通过";
    }

    /** A date (yyyy-MM-dd, maybe with a time) before today; other values (empty, 长期) never expire. */
    private static boolean expired(Object date) {
        String d = date == null ? "" : date.toString();
        return d.matches("\\d{4}-\\d{2}-\\d{2}.*") && d.substring(0, 10).compareTo(java.time.LocalDate.now().toString()) < 0;
    }

    /** Each driver's (by driver code) standing payee: a car owner (binding type 2) or a relative (1). */
    public final Map<String, Map<String, Object>> payees = new ConcurrentHashMap<>();
    /** Payees set for single orders, by order number. */
    public final Map<String, Map<String, Object>> orderPayees = new ConcurrentHashMap<>();

    private static Map<String, Object> payee(Store.User p, int bindingType, int bindingStatus) {
        return obj("uid", p.uid, "driverCode", p.driverCode, "realname", String.valueOf(p.info.getOrDefault("realname", "")),
                "username", p.phone, "logo", String.valueOf(p.info.getOrDefault("logo", "")),
                "carNumber", String.valueOf(p.info.getOrDefault("carNumber", "")), "bindingType", bindingType,
                "bindingStatus", bindingStatus, "relationshipProof", new ArrayList<>(), "auditFailReason", "");
    }

    /** id "0" removes the payee; a relative needs a proof of the relationship and is reviewed (status 2), an owner is bound (3). */
    private Object addPayee(Store store, Req r) {
        Store.User u = r.user();
        if ("0".equals(r.str("id"))) {
            payees.remove(u.driverCode);
            return "删除成功";
        }
        Store.User p = null;
        for (Store.User x : store.usersByPhone.values()) if (String.valueOf(x.uid).equals(r.str("id"))) p = x;
        if (p == null || p == u) throw Fail.biz("收款人不存在");
        int type = "1".equals(r.str("bindingType")) ? 1 : 2;
        if (type == 1 && r.str("relationshipProof").isEmpty()) throw Fail.biz("请上传关系证明");
        Map<String, Object> entry = payee(p, type, type == 1 ? 2 : 3);
        if (type == 1) entry.put("relationshipProof", java.util.Collections.singletonList(r.str("relationshipProof")));
        if (r.str("orderNumber").isEmpty()) payees.put(u.driverCode, entry);
        else orderPayees.put(r.str("orderNumber"), entry);
        return "添加成功";
    }

    /**
     * What the newly photographed ID card of a driver (by driver code) reads as: {card number, name}, and for
     * its back side also {issuing office, valid from, valid until}.
     * The stand-in reads no image: a test says what the photos show; without it nothing is recognised.
     */
    public final Map<String, String[]> idCardReads = new ConcurrentHashMap<>();

    /** The new card must be the verified driver's own (same ID number). */
    private Object readIdCard(Store.User u) {
        String[] read = idCardReads.get(u.driverCode);
        if (read == null) throw new Fail("FCSID10001", "人像面识别失败");
        if (!read[0].equals(String.valueOf(u.info.getOrDefault("idCode", "")))) throw new Fail("FCSID10003", "上传资料与原资料不一致");
        return obj("idCardNum", read[0], "realName", read[1]);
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
    private Object apply(Store store, Req r) {
        Store.User u = r.user();
        if (u.state != 1) throw Fail.biz("请先完成实名认证");
        if ("3".equals(stages.get(u.driverCode))) throw Fail.biz("账户已开通");
        int left = commitsLeft.getOrDefault(u.driverCode, 5);
        if (left <= 0) throw Fail.biz("提交次数已用完");
        JsonObject a = r.obj();
        // The ID card already verified under another phone: FCS50001, its message the old phone's last four digits.
        for (Store.User x : store.usersByPhone.values()) {
            if (x != u && field(a, "documentId").equals(x.info.get("idCode"))) throw new Fail("FCS50001", x.phone.substring(x.phone.length() - 4));
        }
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

    /** Accounts the bank wants new ID photos for, by driver code: {accountStatus "1" 资料异常 or "2" 冻结, status "1" to upload or "2" in review}. */
    private final Map<String, String[]> documentChecks = new ConcurrentHashMap<>();
    /** The photos sent for them (the last replenish body). */
    private final Map<String, JsonObject> replenished = new ConcurrentHashMap<>();

    /** The bank's review of an account (not run here; tests and runs by hand): its documents are wanting ("1") or it is frozen ("2"). */
    public void needsDocuments(Store.User u, String accountStatus) {
        documentChecks.put(u.driverCode, new String[]{accountStatus, "1"});
    }

    /** New ID photos ({roleType, frontImagePath, backImagePath, ...}) for an account that needs them: kept and in review. */
    Object replenish(Req r) {
        Store.User u = r.user();
        String[] c = documentChecks.get(u.driverCode);
        if (c == null) throw Fail.biz("账户无需补充资料");
        replenished.put(u.driverCode, r.obj());
        documentChecks.put(u.driverCode, new String[]{c[0], "2"});
        return "提交成功";
    }

    /** The account state the Mine tab shows: status "3" (nothing to do) unless the bank wants documents; the last ID photos. */
    private Object physicalAccount(Store.User u) {
        JsonObject a = replenished.getOrDefault(u.driverCode, applications.get(u.driverCode));
        String[] c = documentChecks.getOrDefault(u.driverCode, new String[]{"0", "3"});
        return obj("accountStatus", c[0], "status", c[1], "msg", c[1].equals("3") ? "账户正常" : c[1].equals("2") ? "资料已提交" : "请重新上传身份证",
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
