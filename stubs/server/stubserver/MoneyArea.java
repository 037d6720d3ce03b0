// Stand-in for the app's server: money area (wallet balance and records, withdrawal by SMS code,
// bank cards, oil-card balance, records and transfer, oil stations, deposits, payment orders that
// are never paid here, freight QR codes).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.GatewayServer.obj;
import static stubserver.SourceArea.now;

public final class MoneyArea implements Area {
    /** The error code the app singles out when a withdrawal names a card that is not bound. */
    public static final String CARD_NOT_BOUND = "FCS40035";
    private static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行"};

    /** Wallet balances (withdrawable) and oil-card balances by uid. */
    public final Map<Long, Double> balance = new ConcurrentHashMap<>();
    public final Map<Long, Double> oilBalance = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> incomes = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> oilRecords = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> deposits = new ConcurrentHashMap<>();
    /** Payment orders issued by getPayOrderInfo/getPayMoney: none is ever paid here. */
    public final List<Map<String, Object>> payOrders = new CopyOnWriteArrayList<>();

    private GatewayServer server;

    @Override
    public void register(GatewayServer s) {
        server = s;
        s.on("f2660573725a", "getMyMoney", r -> wallet(r.user()));
        s.on("6cddf351bd97", "getWithdrawCode", r -> {
            server.store.issueSmsCode(r.user().phone);
            return "验证码已发送";
        });
        s.on("facca74a099c", "withdraw", r -> withdraw(r, r.str("money"), r.any("code", "smsCode"), null));
        s.on("658d61e11ee8", "withdrawall", r -> withdraw(r, r.str("couldCrashMoney"), r.str("smsCode"), null));
        s.on("4257c22621ce", "getRecordMoneyList", r -> r.page(byMonth(list(incomes, r.user()), "incomeMoney", "incomeList", "monthIncomeMoney")));
        s.on("deb3da8dfd7a", "getDrawMoneyList", r -> r.page0(byMonth(list(withdrawals, r.user()), "allMoney", "crashRecordModelList", "withdrawalMonthSumAmount")));
        s.on("bc5bed11ec6f", "getRecordDetailList", r -> r.page0(list(incomes, r.user())));
        s.on("abdf611e7d81", "getDrawMoneyDetail", r -> {
            for (Map<String, Object> w : list(withdrawals, r.user())) {
                if (w.get("serialNumber").equals(r.str("serialNumber"))) return r.page(paidOrders(w));
            }
            throw Fail.biz("提现记录不存在");
        });
        s.on("b201abb01814", "getBankCarList", r -> list(cards, r.user()));
        // Income through a partner bank's pay channel ("4", "13"): none here, so cards bind the plain way.
        s.on("tpkGlELOL13K", "checkExistChannelIncomeBatch", r -> {
            List<Object> out = new ArrayList<>();
            r.obj().getAsJsonArray("payChannels").forEach(c -> out.add(obj("payChannel", c.getAsString(), "exists", false)));
            return out;
        });
        s.on("3ae7f4f0dfdc", "addEditBackCard", this::saveCard);
        s.on("b3541fec6bf7", "addEditBackCardV2", this::saveCard);
        s.on("b599436a5d20", "personalBindBankCard", this::saveCard);
        s.on("123bbb04c77d", "requestQuickAddCard", this::saveCard);
        s.on("5d5b0006bce5", "delBankCard", r -> removeCard(r.user(), r.str("id")));
        s.on("1a2fcbc8baf3", "unbind", r -> removeCard(r.user(), r.pathArg));
        s.on("9e317813b91f", "getBankList", r -> {
            List<Object> out = new ArrayList<>();
            for (String b : BANKS) out.add(obj("name", b, "bank", b, "check", false));
            return out;
        });
        s.on("3d8c21974613", "queryBankCardStatus", r -> list(cards, r.user()).isEmpty()
                ? obj("status", "0", "statusStr", "未绑定") : obj("status", "1", "statusStr", "已绑定"));
        // WeChat sign-in is an outside service that never completes here, so no account has WeChat bound.
        s.on("e3cfebd4b7c3", "requestWechatState", r -> {
            r.user();
            return obj("bindSuccess", false, "subFyDriverState", false, "subMsgState", false);
        });
        s.on("c44dc7810300", "getOilListNew", r -> r.page(oilFiltered(r)));
        s.on("ed38cf07c83a", "getOilList", r -> r.page0(oilFiltered(r)));
        s.on("263ec09ea3a0", "getOilList", r -> r.page(byMonth(oilFiltered(r, modelIncomeType(r)), "incomeMoney", "incomeList", "monthIncomeMoney")));
        s.on("0200db475591", "getOildrawCode", r -> {
            server.store.issueSmsCode(r.user().phone);
            return "验证码已发送";
        });
        s.on("0d596b683dea", "getTransferDriverInfo", r -> {
            Store.User to = server.store.userOf(r.str("phone"), false);
            if (to == null) throw Fail.biz("该司机不存在");
            return obj("driverCode", to.driverCode, "uid", to.uid, "phone", to.phone,
                    "realname", to.info.getOrDefault("realname", ""), "state", to.state, "carState", to.carState);
        });
        s.on("81ed3ee4c83c", "getOildraw", this::oilTransfer);
        s.on("1f9a398e8d8b", "withdrawmuti", r -> withdrawOrders(r));
        // Before withdrawing by orders: the orders' drivers without a collection account (none here), and their face
        // verification (an outside service that is not run here: answered as done, no driver missing).
        s.on("4b9345fdf448", "requestNoAccountDrivers", r -> new ArrayList<>());
        s.on("0d59c4b8295e", "requestTakeDriverFaceAuth", r -> obj("state", 1, "driverNotFaceAuthList", new ArrayList<>(),
                "driverCode", String.valueOf(r.user().uid), "businessCompanyCode", "", "faceAntiSpoofingNo", "", "miniAppUserName", ""));
        s.on("d27c24a1cc59", "driverOnceCrash", r -> balance.getOrDefault(r.user().uid, 0.0) > 0
                ? obj("checkStatus", true, "hintMessage", "") : obj("checkStatus", false, "hintMessage", "暂无可提现金额"));
        s.on("ffcef65947ca", "searchBankBranch", r -> {
            List<Object> rows = new ArrayList<>();
            String bank = bankOf(r.str("code"));
            for (String branch : new String[]{"营业部", "城东支行", "城西支行", "高新区支行"}) {
                String name = bank + branch;
                if (name.contains(r.str("key"))) rows.add(obj("name", name, "bank", name, "check", false));
            }
            return obj("rows", rows);
        });
        // Bank-card OCR is an outside service: nothing is recognised here, so the card number is typed in.
        s.on("84627721467f", "requestOcrBankCard", r -> {
            throw Fail.biz("未识别到银行卡，请手动输入");
        });
        s.on("4eace2b726e6", "getBankDeposit", r -> obj("bankAilasName", bankOf(r.str("code"))));
        s.on("5b894cdb264a", "getOilRecept", r -> "油卡余额已收回");
        s.on("eea84bdbc8e0", "getHuiToken", r -> obj("token", "hui-" + r.user().uid));
        s.on("dd020ddfb0da", "getOilSwitch", r -> server.baseUrl() + "h5/oil?type=" + r.str("type"));
        s.on("812bdf36d8b3", "getOilDataList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> st : stations()) list.add(st);
            return obj("oilCardAccount", oilBalance.getOrDefault(r.user().uid, 0.0), "list", list);
        });
        s.on("7123b8df2690", "getOilDetail", r -> {
            for (Map<String, Object> st : stations()) {
                if (st.get("id").equals(r.str("stationId"))) {
                    return obj("oilCardAccount", oilBalance.getOrDefault(r.user().uid, 0.0), "oilStationModel", obj(
                            "stationName", st.get("stationName"), "distance", st.get("distance"), "address", st.get("address"),
                            "areaCode", "", "cityCode", "", "lng", "121.47", "lat", "31.23", "oilInfoModelList", List.of(
                                    obj("oilId", st.get("id") + "-0", "oilName", "0#", "oilType", "柴油", "price", st.get("price"), "originalPrice", st.get("originalPrice")))));
                }
            }
            throw Fail.biz("油站不存在");
        });
        s.on("d722be30e40f", "getOilCodeData", r -> {
            double liters = round(oilBalance.getOrDefault(r.user().uid, 0.0) / 7.5);
            return obj("volume", String.valueOf(liters), "webUrl", server.baseUrl() + "h5/oil-code", "data", r.str("oilId") + ":" + r.user().uid);
        });
        s.on("34c11166e3e2", "getOilBillList", r -> new ArrayList<>());
        s.on("caa546408964", "getDepositList", r -> r.page(list(deposits, r.user())));
        // The money of the driver's locked deposits (state 20, the list's 冻结; the Mine tab shows it as "¥..."); none locked: empty (hidden).
        s.on("985a32b82ca0", "getDepositLockCount", r -> {
            double locked = 0;
            boolean any = false;
            for (Map<String, Object> d : list(deposits, r.user())) {
                if (Integer.valueOf(20).equals(d.get("depositState"))) {
                    locked += Double.parseDouble(String.valueOf(d.get("depositAmount")));
                    any = true;
                }
            }
            return any ? String.format("%.2f", locked) : "";
        });
        s.on("612c2f277a20", "getDepositInfo", r -> {
            Map<String, Object> src = server.source.source(r.pathArg.isEmpty() ? r.str("cargoSourceNumber") : r.pathArg);
            if (src == null) throw Fail.biz("货源不存在");
            Object amount = src.get("depositAmount");
            return obj("depositAmount", amount == null || "0".equals(amount) ? "100.00" : amount, "depositMaxTime", // the time by which the deposit is to be paid: 30 minutes from now
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 60_000L)));
        });
        s.on("3ebf699e296e", "getPayOrderInfo", r -> payOrder(r.user(), r.str("cargoSourceNumber"), r.dbl("countMoney", 0)));
        s.on("c38886264f0d", "getPayMoney", r -> payOrder(r.user(), r.str("orderNumber"), r.dbl("amount", 0)));
        s.on("6f369bbdee21", "getQrCodeUrl", r -> {
            if (!server.order.orders.containsKey(r.str("orderNumber"))) throw Fail.biz("运单不存在");
            return server.baseUrl() + "h5/pay-qr?orderNumber=" + r.str("orderNumber");
        });
    }

    private static String bankOf(String code) {
        // A real card's issuing bank is known from the number's leading digits. Here the bank is
        // instead picked from the five names by the number's hash, so a given number always gets
        // the same name, but that name need not be its card's actual bank.
        return code.isEmpty() ? BANKS[0] : BANKS[Math.abs(code.hashCode()) % BANKS.length];
    }

    private static List<Map<String, Object>> stations() {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(obj("id", "1", "stationName", "中石化城东加油站", "distance", "1.2", "address", "城东路1号", "price", "7.50", "originalPrice", "7.80"));
        out.add(obj("id", "2", "stationName", "中石油高新加油站", "distance", "3.5", "address", "高新大道8号", "price", "7.45", "originalPrice", "7.80"));
        return out;
    }

    /** Binds a card to the driver (tests and runs by hand); returns its id. */
    public String addCard(Store.User u, String number) {
        Map<String, Object> card = obj("id", String.valueOf(server.store.nextId()), "code", number, "bankName", bankOf(number),
                "realname", u.info.getOrDefault("realname", ""), "phone", u.phone, "statusType", 0, "bankLogoPath", "",
                "showOperate", true, "isShowOperate", true);
        list(cards, u).add(card);
        return (String) card.get("id");
    }

    /** The driver's bound cards. */
    public List<Map<String, Object>> cardsOf(Store.User u) {
        return list(cards, u);
    }

    /** A deposit the driver has paid for a source (tests and runs by hand; payments are never made here); state as the list reads it: 20 locked, 30 refunded, 41 mortgaged. */
    public void addDeposit(Store.User u, String cargoSourceNumber, String orderNumber, String amount, int state) {
        list(deposits, u).add(obj("orderNumber", orderNumber, "cargoSourceNumber", cargoSourceNumber, "depositAmount", amount, "depositState", state));
    }

    /** The prepay data a payment SDK would be started with; the order stays unpaid. */
    private Object payOrder(Store.User u, String number, double amount) {
        String id = "PAY" + server.store.nextId();
        payOrders.add(obj("payOrderId", id, "number", number, "amount", amount, "uid", u.uid, "paid", false));
        // appid, mch_id and sign are fixed texts, not values that WeChat Pay issues or accepts, so
        // a WeChat Pay SDK started with this data cannot carry out a payment.
        return obj("appid", "wx-stub", "mch_id", "stub-mch", "prepay_id", id, "nonce_str", id, "timestamp",
                String.valueOf(System.currentTimeMillis() / 1000), "packageStr", "Sign=WXPay", "sign", "stub", "trade_type", "APP",
                "return_msg", "OK", "result_code", "SUCCESS", "device_info", "", "body", "order_id=" + id, "payOrderId", id);
    }

    /** Withdraws the freight of the chosen orders (their incomes) after checking the SMS code. */
    private Object withdrawOrders(Req r) {
        Store.User u = r.user();
        double amount = 0;
        List<String> numbers = new ArrayList<>();
        for (String n : r.str("orderNumberArray").split(",")) if (!n.trim().isEmpty()) numbers.add(n.trim());
        List<Map<String, Object>> drawn = new ArrayList<>();
        for (Map<String, Object> in : list(incomes, u)) {
            if (numbers.contains(String.valueOf(in.get("orderNumber"))) && Integer.valueOf(NOT_DRAWN).equals(in.get("crashStatus"))) {
                amount += ((Number) in.get("incomeMoney")).doubleValue();
                drawn.add(in);
            }
        }
        if (amount <= 0) throw Fail.biz("所选运单没有可提现金额");
        return withdraw(r, String.valueOf(round(amount)), r.str("smsCode"), drawn);
    }

    private static List<Map<String, Object>> list(Map<Long, List<Map<String, Object>>> m, Store.User u) {
        return m.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** An income's crashStatus as the app reads it: 1 not yet withdrawn, 2 withdrawn. */
    static final int NOT_DRAWN = 1, DRAWN = 2;

    /** Adds money to the driver's wallet (order freight, by the order area). */
    public void credit(Store.User u, double amount, String note) {
        balance.merge(u.uid, amount, (a, b) -> round(a + b));
        String number = note.contains(" ") ? note.substring(note.lastIndexOf(' ') + 1) : "";
        Map<String, Object> order = server.order.orders.get(number);
        // isTakeDriver 1: the freight of an order another driver hauled, collected by this one
        Store.User hauler = null;
        for (Store.User x : server.store.usersByPhone.values()) if (order != null && x.uid != u.uid && order.get("uid").equals(x.uid)) hauler = x;
        list(incomes, u).add(0, obj("incomeId", String.valueOf(server.store.nextId()), "incomeMoney", amount,
                "orderTotalMoney", amount, "remark", note, "type", 1, "payType", "运费", "arrivalTime", now(), "createTime", now(),
                "month", now().substring(0, 7), "serialNumber", "IN" + server.store.nextId(), "crashStatus", NOT_DRAWN,
                "orderNumber", number, "initiatorName", order == null ? "" : String.valueOf(order.get("shipperName")),
                "orderDeliveryAdd", order == null ? "" : order.get("loadingAddress"), "orderHarvestAdd", order == null ? "" : order.get("unloadAddress"),
                "orderReciveTime", order == null ? "" : order.get("createTime"), "isTakeDriver", hauler == null ? 0 : 1,
                "realDriverName", hauler == null ? "" : String.valueOf(hauler.info.getOrDefault("realname", "")),
                "realDriverCarNumber", hauler == null ? "" : String.valueOf(hauler.info.getOrDefault("carNumber", ""))));
    }

    /** The orders a withdrawal paid out, as its detail lists them: each with its total and the incomes drawn. */
    private List<Map<String, Object>> paidOrders(Map<String, Object> w) {
        Map<String, Map<String, Object>> byOrder = new LinkedHashMap<>();
        for (List<Map<String, Object>> l : incomes.values()) {
            for (Map<String, Object> in : l) {
                if (!w.get("serialNumber").equals(in.get("crashSerialNumber"))) continue;
                Map<String, Object> row = byOrder.computeIfAbsent(String.valueOf(in.get("orderNumber")), k -> {
                    Map<String, Object> m = new LinkedHashMap<>(in);
                    m.put("serialNumber", w.get("serialNumber"));
                    m.put("orderTotalMoney", 0.0);
                    m.put("crashDetail", new ArrayList<Map<String, Object>>());
                    return m;
                });
                row.put("orderTotalMoney", round((Double) row.get("orderTotalMoney") + ((Number) in.get("incomeMoney")).doubleValue()));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> detail = (List<Map<String, Object>>) row.get("crashDetail");
                detail.add(obj("incomeId", in.get("incomeId"), "orderNumber", in.get("orderNumber"), "arrivalTime", in.get("arrivalTime"),
                        "initiatorName", in.get("initiatorName"), "serialNumber", in.get("serialNumber"), "crashStatus", in.get("crashStatus"),
                        "payType", in.get("payType"), "incomeMoney", String.valueOf(in.get("incomeMoney"))));
            }
        }
        return new ArrayList<>(byOrder.values());
    }

    /** Adds money to the driver's oil card (tests and runs by hand). */
    public void creditOil(Store.User u, double amount, String note) {
        oilBalance.merge(u.uid, amount, (a, b) -> round(a + b));
        list(oilRecords, u).add(0, oilRecord(amount, 1, note, ""));
    }

    private Map<String, Object> oilRecord(double amount, int type, String note, String other) {
        return obj("incomeId", String.valueOf(server.store.nextId()), "incomeMoney", amount, "type", type, "remark", note,
                "initiatorName", other, "arrivalTime", now(), "createTime", now(), "month", now().substring(0, 7),
                "orderDeliveryAdd", "", "orderHarvestAdd", "");
    }

    private Object wallet(Store.User u) {
        List<Map<String, Object>> c = list(cards, u);
        double could = balance.getOrDefault(u.uid, 0.0);
        double taking = 0;
        for (Map<String, Object> o : server.order.orders.values()) {
            int st = (Integer) o.get("state");
            if (o.get("uid").equals(u.uid) && (st == OrderArea.IN_TRANSIT || st == OrderArea.WAIT_RECEIPT)) {
                taking += ((Number) o.get("payMoney")).doubleValue();
            }
        }
        return obj("couldCrashMoney", could, "takingMoney", Math.round(taking), "oilCardBalance", oilBalance.getOrDefault(u.uid, 0.0),
                "driverPhone", u.phone, "bankCard", c.isEmpty() ? null : c.get(0),
                "bankName", c.isEmpty() ? "" : c.get(0).get("bankName"), "realname", u.info.getOrDefault("realname", ""));
    }

    /** Withdraws to a bound card after checking the SMS code; refused above the balance. It pays out the given incomes (null: the oldest that fit). */
    private Object withdraw(Req r, String money, String smsCode, List<Map<String, Object>> drawn) {
        Store.User u = r.user();
        Map<String, Object> card = null;
        for (Map<String, Object> c : list(cards, u)) if (String.valueOf(c.get("id")).equals(r.str("bankCardId"))) card = c;
        if (card == null) throw new Fail(CARD_NOT_BOUND, "请先绑定银行卡");
        double amount;
        try {
            amount = round(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            throw Fail.biz("请输入提现金额");
        }
        if (amount <= 0) throw Fail.biz("提现金额必须大于0");
        synchronized (this) {
            double have = balance.getOrDefault(u.uid, 0.0);
            if (amount > have) throw Fail.biz("提现金额超过可提现余额");
            server.store.checkSmsCode(u.phone, smsCode);
            balance.put(u.uid, round(have - amount));
        }
        addWithdrawal(u, amount, card, drawn);
        server.misc.notify(u, "提现申请已提交", "提现" + amount + "元至" + card.get("bankName"));
        return "提现申请已提交";
    }

    /** Records a withdrawal to the card (also seeds the records for tests), paying out the oldest incomes that fit; returns its serial number. */
    public String addWithdrawal(Store.User u, double amount, Map<String, Object> card) {
        return addWithdrawal(u, amount, card, null);
    }

    private String addWithdrawal(Store.User u, double amount, Map<String, Object> card, List<Map<String, Object>> drawn) {
        if (drawn == null) {
            drawn = new ArrayList<>();
            double left = amount;
            List<Map<String, Object>> oldestFirst = new ArrayList<>(list(incomes, u));
            java.util.Collections.reverse(oldestFirst);
            for (Map<String, Object> in : oldestFirst) {
                double money = ((Number) in.get("incomeMoney")).doubleValue();
                if (Integer.valueOf(NOT_DRAWN).equals(in.get("crashStatus")) && money <= left + 0.001) {
                    drawn.add(in);
                    left -= money;
                }
            }
        }
        String serial = "WD" + server.store.nextId();
        for (Map<String, Object> in : drawn) {
            in.put("crashStatus", DRAWN);
            in.put("crashSerialNumber", serial);
        }
        // "money"/"state" (0 = under review) as the records list reads them; its detail lists the incomes it paid out.
        list(withdrawals, u).add(0, obj("serialNumber", serial, "allMoney", amount, "money", String.valueOf(amount), "state", 0,
                "bankName", card.get("bankName"), "bankCode", card.get("code"), "createTime", now(),
                "month", now().substring(0, 7), "time", now().substring(0, 7)));
        return serial;
    }

    /** The operators' review of a withdrawal (not run here; tests and runs by hand): 1 failed, 2 at the bank, 3 succeeded; the reason they give is a failed one's failReason, else its reviewRemark. */
    public void reviewWithdrawal(Store.User u, String serial, int state, String reason) {
        for (Map<String, Object> w : list(withdrawals, u)) if (w.get("serialNumber").equals(serial)) {
            w.put("state", state);
            w.put(state == 1 ? "failReason" : "reviewRemark", reason);
        }
    }

    /** Groups records by month ("yyyy-MM"), newest first, with each month's sum. */
    private List<Map<String, Object>> byMonth(List<Map<String, Object>> records, String amountKey, String listKey, String sumKey) {
        Map<String, List<Map<String, Object>>> months = new LinkedHashMap<>();
        for (Map<String, Object> x : records) months.computeIfAbsent((String) x.get("month"), k -> new ArrayList<>()).add(x);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : months.entrySet()) {
            double sum = 0;
            // a withdrawal (the records with a state) counts once it has succeeded (3)
            for (Map<String, Object> x : e.getValue()) if (!x.containsKey("state") || Integer.valueOf(3).equals(x.get("state"))) sum += ((Number) x.get(amountKey)).doubleValue();
            out.add(obj("month", e.getKey(), "time", e.getKey(), sumKey, String.valueOf(round(sum)), listKey, e.getValue()));
        }
        return out;
    }

    private Object saveCard(Req r) {
        Store.User u = r.user();
        String number = r.any("code", "bankCode", "cardNo", "bankCardNo", "linkedBaseAcctNo").replace(" ", "");
        if (!number.matches("\\d{12,19}")) throw Fail.biz("银行卡号格式错误");
        String id = r.str("id");
        Map<String, Object> card = null;
        for (Map<String, Object> c : list(cards, u)) {
            if (String.valueOf(c.get("id")).equals(id)) card = c;
            else if (c.get("code").equals(number)) throw Fail.biz("该银行卡已绑定");
        }
        if (card == null) {
            card = obj("id", String.valueOf(server.store.nextId()));
            list(cards, u).add(card);
        }
        String bank = r.any("bankName", "bank");
        card.put("code", number);
        card.put("bankName", bank.isEmpty() ? BANKS[Math.abs(number.hashCode()) % BANKS.length] : bank);
        card.put("realname", r.any("realname", "realName").isEmpty() ? u.info.getOrDefault("realname", "") : r.any("realname", "realName"));
        card.put("phone", r.str("phone").isEmpty() ? u.phone : r.str("phone"));
        card.put("statusType", 0); // 1-4 are the collection account's application states (申请中 ...), not a bound card's
        card.put("bankLogoPath", "");
        card.put("showOperate", true);
        card.put("isShowOperate", true);
        return card.get("id");
    }

    private Object removeCard(Store.User u, String id) {
        if (!list(cards, u).removeIf(c -> String.valueOf(c.get("id")).equals(id))) throw Fail.biz("银行卡不存在");
        return "解绑成功";
    }

    /** The request body's model.incomeType (1 recharges, 2 spending), 0 when absent. */
    private static int modelIncomeType(Req r) {
        com.google.gson.JsonObject body = r.obj();
        if (!body.has("model") || !body.get("model").isJsonObject()) return 0;
        com.google.gson.JsonObject model = body.getAsJsonObject("model");
        return model.has("incomeType") ? model.get("incomeType").getAsInt() : 0;
    }

    /** Records of one type: 1 recharge, 2 spending, 3 transfer in, 4 transfer out; 0 all. */
    private List<Map<String, Object>> oilFiltered(Req r) {
        return oilFiltered(r, r.num("type", 0));
    }

    private List<Map<String, Object>> oilFiltered(Req r, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : list(oilRecords, r.user())) if (type == 0 || x.get("type").equals(type)) out.add(x);
        return out;
    }

    /** Transfers oil-card money to another driver after checking the SMS code; refused above the balance. */
    private Object oilTransfer(Req r) {
        Store.User u = r.user();
        Store.User to = null;
        for (Store.User x : server.store.usersByPhone.values()) if (x.driverCode.equals(r.str("receiveDriverCode"))) to = x;
        if (to == null) throw Fail.biz("收款司机不存在");
        if (to == u) throw Fail.biz("不能转给自己");
        double amount;
        try {
            amount = round(Double.parseDouble(r.str("transferMoney")));
        } catch (NumberFormatException e) {
            throw Fail.biz("请输入转账金额");
        }
        if (amount <= 0) throw Fail.biz("转账金额必须大于0");
        synchronized (this) {
            double have = oilBalance.getOrDefault(u.uid, 0.0);
            if (amount > have) throw Fail.biz("油卡余额不足");
            server.store.checkSmsCode(u.phone, r.str("smsCode"));
            oilBalance.put(u.uid, round(have - amount));
        }
        list(oilRecords, u).add(0, oilRecord(amount, 4, "转出", to.phone));
        oilBalance.merge(to.uid, amount, (a, b) -> round(a + b));
        list(oilRecords, to).add(0, oilRecord(amount, 3, "转入", u.phone));
        return "转账成功";
    }
}
