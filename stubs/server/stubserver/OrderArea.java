// Stand-in for the app's server: order area. Orders move through their states: 1 assigned, waiting for the
// driver's acceptance, 2 waiting departure, 3 in transit, 4 waiting receipt, 5 done, 6 cancelled, 8 cancel asked
// by the shipper, 9 a change by the shipper waiting for the driver's consent; plus the shipper's change of the
// freight's collector, appeals, complaints, the positions reported for each order (its track) and its
// provincial-platform report state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.GatewayServer.obj;

public final class OrderArea implements Area {
    /** The app's order states (OrderDetailActivity.orderState, OrderPageFragment): 4 arrived, 5 done, 6 cancelled. */
    public static final int WAIT_ACCEPT = 1, WAIT_DEPART = 2, IN_TRANSIT = 3, WAIT_RECEIPT = 4, DONE = 5, CANCELLED = 6, CANCEL_ASKED = 8,
            CHANGE_ASKED = 9;

    /** Orders by number. */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> complaints = new ConcurrentHashMap<>();

    private GatewayServer server;

    @Override
    public void register(GatewayServer s) {
        server = s;
        s.on("af6f5e20a464", "getOrderList", this::list);
        s.on("d4af5ecc1902", "getOrderPendingList", r -> r.page(pendingQuotes(r.user())));
        s.on("eabd5bc8ba63", "getOrderDetail", r -> detail(order(r.user(), r.str("orderNumber"))));
        s.on("332fffe7226f", "checkPendingNum", r -> pendingQuotes(r.user()).size());
        s.on("75485fa71725", "departureConfirmInfo", this::departureInfo);
        s.on("5d4de7722aaf", "departureConfirmSubmit", r -> depart(r, r.str("orderNumber")));
        s.on("69b89973405f", "affirmOrderLoading", r -> depart(r, r.str("orderNumber")));
        s.on("e96688ef7045", "arrivalsConfirmInfo", this::arrivalInfo);
        s.on("a4e4de74a4f6", "arrivalsConfirmSubmit", this::arrive);
        s.on("a7d79f71c660", "affirmOrderReceiving", this::arrive);
        s.on("554351e17dbd", "uploadReceipt", this::receipt);
        s.on("307dea0f15de", "getReceiptList", r -> {
            Map<String, Object> o = order(r.user(), r.any("number", "orderNumber"));
            return obj("number", o.get("number"), "list", o.get("receipts"), "isReceipt", o.get("isReceipt"), "state", o.get("state"));
        });
        s.on("465b77013da6", "delReceipt", this::deleteReceipt);
        // One api code serves three calls: with pictures it confirms the receipt, otherwise it cancels.
        s.on("86192f94de5c", "driverCancelOrder/orderCancel/affirmOrderReceipt",
                r -> r.str("pics").isEmpty() ? cancel(r) : receipt(r));
        s.on("930c8f79f786", "refuseCancelOrder", r -> answerCancel(r, false));
        s.on("d96380e79e41", "driverDisagree", r -> answerCollector(r, false));
        s.on("a6f8d212798a", "driverAgree", r -> answerCollector(r, true));
        s.on("1358626d8605", "getTakeDriverByOrderNumber", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            Store.User p = null;
            for (Store.User x : server.store.usersByPhone.values()) if (x.driverCode.equals(o.get("collectorAsked"))) p = x;
            if (p == null) throw Fail.biz("货主未修改代收人");
            return obj("takeDriverCode", p.driverCode, "takeDriverName", String.valueOf(p.info.getOrDefault("realname", "")),
                    "takeDriverPhone", p.phone, "takeDriverLogo", String.valueOf(p.info.getOrDefault("logo", "")));
        });
        s.on("5d8877a26568", "reciveOrder", this::accept);
        s.on("63bad61d8b02", "driverEditOrder", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            if (!Integer.valueOf(CHANGE_ASKED).equals(o.get("state"))) throw Fail.biz("货主未修改订单");
            @SuppressWarnings("unchecked")
            Map<String, Object> change = (Map<String, Object>) o.remove("changeAsked");
            o.putAll(change);
            setState(o, (Integer) o.remove("stateBeforeChange"));
            return "已同意修改";
        });
        // How the paid performance bond goes back when the shipper's cancel is agreed: 20 refunded, 30 kept by the shipper.
        s.on("b9f9e2a85c39", "requestPerformanceBondRefundType", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            @SuppressWarnings("unchecked")
            Map<String, Object> bond = (Map<String, Object>) o.get("performanceBond");
            if (bond == null) throw Fail.biz("该订单没有履约金");
            if (!Integer.valueOf(CANCEL_ASKED).equals(o.get("state"))) throw Fail.biz("货主未申请取消");
            return obj("performanceBondNumber", bond.get("performanceBondNumber"), "orderNumber", o.get("number"),
                    "cargoSourceNumber", o.get("cargoSourceNumber"), "refundType", Boolean.TRUE.equals(o.get("bondKept")) ? 30 : 20,
                    "payState", 1, "performanceBondAmount", Double.parseDouble((String) bond.get("performanceBondAmount")));
        });
        s.on("cc585899cf55", "getReasonList", r -> reasons());
        s.on("4020aa099086", "requestSubmitOrderAppeal", this::appeal);
        s.on("60b05f20a9b0", "requestCancelOrderAppeal", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            if (o.get("appeal") == null) throw Fail.biz("没有进行中的申诉");
            o.put("appeal", null);
            return "已撤销申诉";
        });
        s.on("bd0f02536c1d", "requestOrderAppealDetail", r -> appealDetail(r.user(), order(r.user(), r.pathArg)));
        s.on("fa595a03ec0c", "addComplainRecord", this::complain);
        s.on("5cd08f312d17", "getComplainRecord", r -> r.page(complaintsOf(r.user())));
        s.on("da63d33e218a", "getComplainRecordDetail", r -> complaint(r.user(), r.pathArg));
        s.on("3b1dfdac0a50", "requestComplaint", r -> {
            for (Map<String, Object> c : complaintsOf(r.user())) if (c.get("orderNumber").equals(r.str("orderNumber"))) return c;
            return null; // no complaint yet: the app opens the page to file one
        });
        s.on("2b38d16436c2", "getLine", r -> track(r.user(), order(r.user(), r.str("orderNumber"))));
        s.on("b3dc29cd46d7", "getZeroLine", r -> track(r.user(), order(r.user(), r.str("orderNumber"))));
        s.on("9ddda0fdee57", "requestProvinceSendInfoByOrder", r -> provinceInfo(r.user(), order(r.user(), r.str("orderNumber"))));
        s.on("29a5eaa4fc3b", "requestProvinceSendInfoByDriver", r -> {
            Store.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : orders.values()) {
                if (o.get("uid").equals(u.uid) && Integer.valueOf(IN_TRANSIT).equals(o.get("state"))) out.add(provinceInfo(u, o));
            }
            return out;
        });
        s.on("91b07f4ea3b1", "requestSendSDKLocationState", r -> {
            Store.User u = r.user();
            if (r.json == null || !r.json.isJsonArray()) throw Fail.biz("参数错误");
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                Map<String, Object> o = order(u, item.get("orderNumber").getAsString());
                o.put("provinceSdkState", item.get("type").getAsInt());
            }
            return "成功";
        });
        // Cargo-loss cover is offered for an order until it departs.
        s.on("cab8febc1790", "getDriverInsuranceCheckShow",
                r -> String.valueOf(Integer.valueOf(WAIT_DEPART).equals(order(r.user(), r.str("orderNumber")).get("state"))));
        s.on("8a6ab6f86ac8", "getDriverInsuranceCheckCanBuy", r -> {
            order(r.user(), r.str("orderNumber"));
            return "true";
        });
        s.on("6800ef5dc807", "licensePlateConfig", r -> {
            order(r.user(), r.str("orderNumber"));
            return "1";
        });
        s.on("ef13d9e1a13a", "licensePlate", r -> {
            List<Object> plates = new ArrayList<>();
            String car = String.valueOf(r.user().info.getOrDefault("carNumber", ""));
            if (!r.str("imageUrl").isEmpty() && !car.isEmpty()) plates.add(car);
            return plates;
        });
        s.on("8de8712a5bc5", "requestSendLocationAlarm", r -> {
            r.user();
            return "成功";
        });
        s.on("7c36bb8f5145", "submitComplainRecord", r -> {
            Map<String, Object> c = complaint(r.user(), r.str("complainCode"));
            c.put("feedback", r.num("feedback", 0));
            c.put("feedbackRemark", r.str("feedbackRemark"));
            c.put("satisfyDesc", r.num("feedback", 0) == 1 ? "满意" : "不满意");
            return "评价成功";
        });
        s.on("70befa187746", "getOrderAddress", r -> route(order(r.user(), r.str("orderNumber")), r.str("driverAppLngLat")));
        // An order waiting departure may be departed automatically from the detail screen.
        s.on("065c7e78e151", "requestCheckAutoDeparture", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            if (!Integer.valueOf(WAIT_DEPART).equals(o.get("state"))) throw Fail.biz("当前订单不能自动发车");
            return "true";
        });
        s.on("d0c21c631a60", "requestAutoDepartureSubmit", r -> depart(r, r.str("orderNumber")));
        // The driver's evaluation of the order's shipper (made on the Flutter evaluate page, not run here): none.
        s.on("b945c79ee381", "multiByOrderNum", r -> {
            order(r.user(), r.str("associatedCode"));
            return null;
        });
        registerTransport(s);
        registerChecklist(s);
    }

    /** Makes an order from a source taken by the driver at the given price. */
    public String create(Store.User u, Map<String, Object> src, double amount) {
        String number = "DD" + server.store.nextId();
        Map<String, Object> o = new LinkedHashMap<>(src);
        o.put("number", number);
        o.put("orderNumber", number);
        o.put("uid", u.uid);
        o.put("driverCode", u.driverCode);
        o.put("driverPhone", u.phone);
        o.put("carNumber", u.info.getOrDefault("carNumber", ""));
        o.put("payMoney", amount);
        o.put("freight", amount);
        o.put("isReceipt", src.get("needReceipt"));
        o.remove("depositState"); // the source gives it as text, the order detail as a number (1: deposit received)
        o.put("receipts", new CopyOnWriteArrayList<Map<String, Object>>());
        o.put("takeDriverState", 0);
        o.put("takeUnloadState", 0);
        o.put("largeType", 1);
        o.put("type", 1);
        o.put("isContacted", true);
        o.put("multiUnloadingCheckIn", 0);
        o.put("evaluateButton", 0);
        o.put("createTime", SourceArea.now());
        o.put("bulkCancleSet", 30); // minutes after taking it in which the driver may cancel the order
        o.put("appeal", null);
        o.put("fromCity", src.get("loadingCity"));
        o.put("toCity", src.get("unloadCity"));
        o.put("fromDate", java.time.LocalDate.now().toString()); // the loading day: the day the order is made
        o.put("fromCityLines", List.of(obj("fromCity", src.get("loadingCity"), "fromAddress", src.get("loadingAddress"),
                "fromContact", src.get("shipperName"), "fromContactPhone", src.get("shipperPhone"),
                "fromCityId", src.get("departureCityCode"), "orderNumber", number, "distance", "", "time", "")));
        o.put("toCityLines", List.of(obj("toCity", src.get("unloadCity"), "toAddress", src.get("unloadAddress"),
                "toContact", src.get("shipperName"), "toContactPhone", src.get("shipperPhone"),
                "toCityId", src.get("arrivalCityCode"), "orderNumber", number, "distance", "", "time", "")));
        String money = String.format("%.2f", amount);
        o.put("orderFreightDetailModelList", List.of(obj("id", number + "-1", "freightName", "运费", "freightType", 1,
                "freightMoney", amount, "freightMoneyStr", money, "orderNumber", number, "state", 1, "type", 0, "payState", 0,
                "prepaymentToGasCard", 0, "remark", "")));
        o.put("freightTotal", money);
        o.put("orderContractModel", obj("driverContractId", ""));
        setState(o, WAIT_DEPART);
        orders.put(number, o);
        src.put("state", 2);
        src.put("cargoSourceState", 2);
        server.misc.notify(u, "接单成功", "订单" + number + "已生成，请按时发车");
        return number;
    }

    static void setState(Map<String, Object> o, int state) {
        o.put("state", state);
        o.put("stateStr", state == WAIT_ACCEPT ? "待接单" : state == WAIT_DEPART ? "待发车" : state == IN_TRANSIT ? "运输中"
                : state == WAIT_RECEIPT ? "待回单" : state == DONE ? "已完成" : state == CANCEL_ASKED ? "货主申请取消"
                : state == CHANGE_ASKED ? "修改待确认" : "已取消");
        o.put("stateTime_" + state, SourceArea.now());
    }

    Map<String, Object> order(Store.User u, String number) {
        Map<String, Object> o = orders.get(number);
        if (o == null || !o.get("uid").equals(u.uid)) throw Fail.biz("订单不存在");
        return o;
    }

    /** The states each order-list tab ("stateTag") shows. */
    private static boolean inTab(int state, String tag) {
        switch (tag) {
            case "2": return state == WAIT_DEPART;
            case "3": return state == IN_TRANSIT;
            case "4": return state == WAIT_RECEIPT;
            case "5": return state == DONE;
            case "6": return state == CANCEL_ASKED || state == CANCELLED;
            default: return true;
        }
    }

    private Object list(Req r) {
        Store.User u = r.user();
        String tag = r.any("stateTag", "state");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            if (o.get("uid").equals(u.uid) && inTab((Integer) o.get("state"), tag)) out.add(detail(o));
        }
        out.sort((a, b) -> Long.compare(seq(b, "number"), seq(a, "number"))); // newest first
        int size = r.num("pageSize", 20);
        int page = Math.max(1, r.num("pageId", 1));
        int from = (page - 1) * size;
        return from >= out.size() ? new ArrayList<>() : out.subList(from, Math.min(out.size(), from + size));
    }

    /** Its place in the making: orders' numbers ("DD") and complaints' codes ("TS") are two letters and the store's next id. */
    private static long seq(Map<String, Object> o, String key) {
        return Long.parseLong(((String) o.get(key)).substring(2));
    }

    private List<Map<String, Object>> pendingQuotes(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : server.source.offers.values()) {
            if (o.get("uid").equals(u.uid) && Integer.valueOf(SourceArea.QUOTED).equals(o.get("state"))) {
                Map<String, Object> m = new LinkedHashMap<>(o);
                m.put("price", String.valueOf(o.get("priceDriver")));
                m.put("priceShipper", String.valueOf(o.get("priceShipper")));
                m.put("type", 1);
                m.put("cargoSourceWaitTakeOrderState", 1);
                out.add(m);
            }
        }
        return out;
    }

    private Map<String, Object> detail(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.put("receiptList", o.get("receipts"));
        m.put("payMoney", o.get("collectMoney")); // to the app, the freight the driver collects (收款); the store's payMoney is his whole freight
        return m;
    }

    private Object departureInfo(Req r) {
        Map<String, Object> o = order(r.user(), r.str("orderNumber"));
        if (!Integer.valueOf(WAIT_DEPART).equals(o.get("state"))) throw Fail.biz("当前订单状态不能发车");
        String[] here = SourceArea.nearest(r.dbl("lat", 0), r.dbl("lng", 0));
        boolean atLoading = here[2].equals(o.get("departureCityCode"));
        return obj("orderDepartureBeforeTime", "", "orderDepartureAddress", o.get("loadingAddress"),
                "currentAddress", r.str("currentAddress"), "isDepartureAddress", atLoading, "isLate", false,
                "isMustSnapshot", false, "receiveTime", o.get("createTime"), "needLoadingPic", "0",
                "recommendDepartureTime", "", "earliestDepartureTime", "", "allowAlbum", "1", "notAllowed", false,
                "carNumber", o.get("carNumber"), "peopleCarCargoValue", "", "needOcr", false, "neePopInfoFeeNotice", false);
    }

    private Object depart(Req r, String number) {
        Map<String, Object> o = order(r.user(), number);
        if (!Integer.valueOf(WAIT_DEPART).equals(o.get("state"))) throw Fail.biz("当前订单状态不能发车");
        o.put("departurePics", r.obj().get("imgList") == null ? "" : r.obj().get("imgList").toString());
        o.put("departureAddress", r.str("currentAddress"));
        addTrackPoint(o, r);
        setState(o, IN_TRANSIT);
        return "发车成功";
    }

    private Object arrivalInfo(Req r) {
        Map<String, Object> o = order(r.user(), r.str("orderNumber"));
        if (!Integer.valueOf(IN_TRANSIT).equals(o.get("state"))) throw Fail.biz("当前订单状态不能确认到达");
        String[] here = SourceArea.nearest(r.dbl("lat", 0), r.dbl("lng", 0));
        return obj("orderArrivalsBeforeTime", "", "orderArrivalsAddress", o.get("unloadAddress"),
                "currentAddress", r.str("currentAddress"), "isArrivalsAddress", here[2].equals(o.get("arrivalCityCode")),
                "isLate", false, "priceUnit", 1, "isMustSnapshot", false, "recommendTime", "", "unloadCargoPic", "0",
                "departureTime", o.get("stateTime_" + IN_TRANSIT), "isTonLoss", false, "settleMode", 1, "allowAlbum", "1",
                "notAllowed", false, "carNumber", o.get("carNumber"), "peopleCarCargoValue", "", "needOcr", false);
    }

    /** Arrival: an order that needs a receipt waits for it, others are done (and paid). */
    private Object arrive(Req r) {
        Map<String, Object> o = order(r.user(), r.str("orderNumber"));
        if (!Integer.valueOf(IN_TRANSIT).equals(o.get("state"))) throw Fail.biz("当前订单状态不能确认到达");
        addTrackPoint(o, r);
        for (String k : new String[]{"unloadWeight", "unloadVolume"}) if (!r.str(k).isEmpty()) o.put(k, r.str(k));
        JsonElement receipts = r.obj().get("receiptImgList");
        if (receipts != null && receipts.isJsonArray()) {
            for (JsonElement e : receipts.getAsJsonArray()) addReceipt(o, e.getAsString());
        }
        // the freight the consignee pays on delivery (到付运费) is the driver's to collect once unloaded
        for (Object f : (List<?>) o.get("shipperOfferDetail")) {
            Map<?, ?> part = (Map<?, ?>) f;
            if (Integer.valueOf(3).equals(part.get("freightType"))) o.put("collectMoney", String.format("%.2f", ((Number) part.get("freightMoney")).doubleValue()));
        }
        if (Integer.valueOf(1).equals(o.get("isReceipt")) && ((List<?>) o.get("receipts")).isEmpty()) {
            setState(o, WAIT_RECEIPT);
        } else {
            finish(r.user(), o);
        }
        return "确认到达成功";
    }

    /** Driving distance (km) and time from the driver ("lng,lat") to the order's loading and unloading city. */
    private static Object route(Map<String, Object> o, String lngLat) {
        String[] p = lngLat.split(",");
        if (p.length != 2) throw Fail.biz("定位信息错误");
        double lng = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]);
        List<Object> from = new ArrayList<>(), to = new ArrayList<>();
        from.add(line((String) o.get("departureCityCode"), lat, lng, o.get("loadingLatitude"), o.get("loadingLongitude")));
        to.add(line((String) o.get("arrivalCityCode"), lat, lng, o.get("unloadLatitude"), o.get("unloadLongitude")));
        return obj("fromCityLines", from, "toCityLines", to);
    }

    static Object line(String cityId, double lat, double lng, Object toLat, Object toLng) {
        long km = Math.round(SourceArea.km(lat, lng, Double.parseDouble(String.valueOf(toLat)), Double.parseDouble(String.valueOf(toLng))));
        long minutes = km; // about 60 km/h
        return obj("cityId", cityId, "distance", String.valueOf(km),
                "time", (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟");
    }

    /** A position the driver reported for the order (departure, arrival). */
    @SuppressWarnings("unchecked")
    private void addTrackPoint(Map<String, Object> o, Req r) {
        double lat = r.dbl("lat", 0), lng = r.dbl("lng", 0);
        if (lat == 0 || lng == 0) return;
        List<Map<String, Object>> track = (List<Map<String, Object>>) o.computeIfAbsent("track", k -> new CopyOnWriteArrayList<Map<String, Object>>());
        track.add(obj("id", String.valueOf(server.store.nextId()), "lat", lat, "lng", lng, "address", r.str("currentAddress"),
                "mktime", String.valueOf(System.currentTimeMillis())));
    }

    /** The order's route ("lng,lat" of loading and unloading) and the positions reported for it. */
    private Object track(Store.User u, Map<String, Object> o) {
        List<Object> points = new ArrayList<>();
        Object t = o.get("track");
        if (t != null) points.addAll((List<?>) t);
        return obj("unionOrderNumber", o.get("number"), "queryType", "1",
                "fromCityLocation", o.get("loadingLongitude") + "," + o.get("loadingLatitude"),
                "toCityLocation", o.get("unloadLongitude") + "," + o.get("unloadLatitude"),
                "userDriverLocationAddress", points, "userDriverLocationList", points, "zeroLoadOrderTrack", new ArrayList<>());
    }

    /** The waybill as the provincial freight platform's SDK reports it. */
    private Map<String, Object> provinceInfo(Store.User u, Map<String, Object> o) {
        return obj("appId", "PROVINCE_APP", "appSecurity", "PROVINCE_SECRET", "enterpriseSenderCode", "SENDER01",
                "vehicleNumber", o.get("carNumber"), "driverName", u.info.getOrDefault("realname", ""),
                "shippingNoteNumber", o.get("number"), "serialNumber", "0000",
                "startCountrySubdivisionCode", o.get("departureCityCode"), "endCountrySubdivisionCode", o.get("arrivalCityCode"),
                "startLongitude", o.get("loadingLongitude"), "startLatitude", o.get("loadingLatitude"),
                "endLongitude", o.get("unloadLongitude"), "endLatitude", o.get("unloadLatitude"),
                "startLocationText", o.get("loadingAddress"), "endLocationText", o.get("unloadAddress"), "remark", "", "interval", 0);
    }

    @SuppressWarnings("unchecked")
    private void addReceipt(Map<String, Object> o, String url) {
        if (url.isEmpty()) return;
        ((List<Map<String, Object>>) o.get("receipts")).add(obj("id", String.valueOf(server.store.nextId()), "url", url, "pic", url));
    }

    private void finish(Store.User u, Map<String, Object> o) {
        setState(o, DONE);
        o.put("evaluateButton", 2); // to be evaluated (1: evaluated)
        server.money.credit(u, ((Number) o.get("payMoney")).doubleValue(), "运费收入 " + o.get("number"));
        server.misc.notify(u, "订单已完成", "订单" + o.get("number") + "已完成，运费已到账");
    }

    private Object receipt(Req r) {
        Map<String, Object> o = order(r.user(), r.any("number", "orderNumber"));
        int state = (Integer) o.get("state");
        if (state != WAIT_RECEIPT && state != IN_TRANSIT) throw Fail.biz("当前订单状态不能上传回单");
        String pics = r.str("pics");
        if (pics.isEmpty()) throw Fail.biz("请上传回单照片");
        for (String p : pics.split(",")) addReceipt(o, p.trim());
        if (state == WAIT_RECEIPT) finish(r.user(), o);
        return "上传成功";
    }

    @SuppressWarnings("unchecked")
    private Object deleteReceipt(Req r) {
        Map<String, Object> o = order(r.user(), r.any("number", "orderNumber"));
        if (Integer.valueOf(DONE).equals(o.get("state"))) throw Fail.biz("订单已完成，不能删除回单");
        List<Map<String, Object>> l = (List<Map<String, Object>>) o.get("receipts");
        if (!l.removeIf(x -> x.get("id").equals(r.str("id")))) throw Fail.biz("回单不存在");
        return "删除成功";
    }

    /** The driver cancels before departure; after it the order can only be appealed. */
    private Object cancel(Req r) {
        Store.User u = r.user();
        Map<String, Object> o = order(u, r.str("orderNumber"));
        int state = (Integer) o.get("state");
        if (state != WAIT_DEPART && state != CANCEL_ASKED) throw Fail.biz("当前订单状态不能取消");
        o.put("cancelReason", r.any("reason", "cancelReason", "remark"));
        setState(o, CANCELLED);
        Map<String, Object> src = server.source.source((String) o.get("cargoSourceNumber"));
        src.put("state", 1);
        src.put("cargoSourceState", 1);
        return "取消成功";
    }

    /** The shipper asks to cancel an order (tests and runs by hand); a performance bond paid on it is refunded unless he keeps it. */
    public void shipperAsksCancel(String number, boolean keepsBond) {
        Map<String, Object> o = orders.get(number);
        if (o == null || !Integer.valueOf(WAIT_DEPART).equals(o.get("state"))) throw Fail.biz("当前订单状态不能取消");
        o.put("bondKept", keepsBond);
        setState(o, CANCEL_ASKED);
    }

    /** A performance bond the driver paid on the order (tests and runs by hand; payments are never made here). */
    public void bondPaid(String number, String amount) {
        orders.get(number).put("performanceBond", obj("performanceBondNumber", "PB" + number, "type", 1,
                "performanceBondAmount", amount, "payState", 3, "payStateDesc", "支付成功"));
    }

    /** A shipper's broker assigns a source to the driver (the assignOrder push): an order waiting for his acceptance. */
    public String assign(Store.User u, Map<String, Object> src, double amount) {
        String number = create(u, src, amount);
        setState(orders.get(number), WAIT_ACCEPT);
        return number;
    }

    /** The driver accepts an assigned order, his freight collected by himself ("0") or by the payee (uid) he names. */
    private Object accept(Req r) {
        Store.User u = r.user();
        Map<String, Object> o = order(u, r.str("orderNumber"));
        if (!Integer.valueOf(WAIT_ACCEPT).equals(o.get("state"))) throw Fail.biz("当前订单状态不能接单");
        String payee = r.str("takeDriverUid");
        if (!payee.isEmpty() && !"0".equals(payee)) {
            for (Store.User x : server.store.usersByPhone.values()) if (String.valueOf(x.uid).equals(payee)) o.put("collector", x.driverCode);
            if (o.get("collector") == null) throw Fail.biz("收款人不存在");
        }
        setState(o, WAIT_DEPART);
        return "";
    }

    /** The shipper changes an order's fields (e.g. its freight), which waits for the driver's consent (tests and runs by hand). */
    public void shipperChanges(String number, Map<String, Object> change) {
        Map<String, Object> o = orders.get(number);
        int state = (Integer) o.get("state");
        if (state != WAIT_DEPART && state != IN_TRANSIT) throw Fail.biz("当前订单状态不能修改");
        o.put("changeAsked", change);
        o.put("stateBeforeChange", state);
        setState(o, CHANGE_ASKED);
    }

    /**
     * The shipper names another driver to collect the freight of an order (takeDriverState 1 added, 2 changed), or drops the
     * collector (3, collector null); the driver agrees or not (tests and runs by hand).
     */
    public void shipperSetsCollector(String number, Store.User collector, int takeDriverState) {
        Map<String, Object> o = orders.get(number);
        o.put("collectorAsked", collector == null ? null : collector.driverCode);
        o.put("takeDriverState", takeDriverState);
    }

    /** The driver's answer to the shipper's change of the collector: agreed, the order's collector is the one asked. */
    private Object answerCollector(Req r, boolean agree) {
        Map<String, Object> o = order(r.user(), r.str("orderNumber"));
        if (Integer.valueOf(0).equals(o.get("takeDriverState"))) throw Fail.biz("货主未修改代收人");
        Object asked = o.remove("collectorAsked");
        if (agree) o.put("collector", asked);
        o.put("takeDriverState", 0);
        return agree ? "已同意" : "已拒绝";
    }

    private Object answerCancel(Req r, boolean agree) {
        Map<String, Object> o = order(r.user(), r.str("orderNumber"));
        if (!Integer.valueOf(CANCEL_ASKED).equals(o.get("state"))) throw Fail.biz("货主未申请取消");
        if (agree) return cancel(r);
        setState(o, WAIT_DEPART);
        return "已拒绝取消";
    }

    private static final String[] REASONS = {"货物损坏", "运费争议", "货主原因", "其他"};

    private static Object reasons() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < REASONS.length; i++) out.add(obj("type", i + 1, "desc", REASONS[i]));
        return out;
    }

    private Object appeal(Req r) {
        Map<String, Object> o = order(r.user(), r.str("orderNumber"));
        if (Integer.valueOf(CANCELLED).equals(o.get("state"))) throw Fail.biz("已取消的订单不能申诉");
        if (o.get("appeal") != null) throw Fail.biz("申诉处理中，请勿重复提交");
        if (r.str("files").isEmpty()) throw Fail.biz("请上传申诉材料");
        List<Integer> types = new ArrayList<>();
        JsonElement at = r.obj().get("appealType");
        if (at != null && at.isJsonArray()) for (JsonElement e : at.getAsJsonArray()) types.add(e.getAsInt());
        List<String> files = new ArrayList<>();
        for (String f : r.str("files").split("\\|\\|")) if (!f.trim().isEmpty()) files.add(f.trim());
        StringBuilder reason = new StringBuilder();
        for (int t : types) if (t >= 1 && t <= REASONS.length) reason.append(reason.length() == 0 ? "" : "、").append(REASONS[t - 1]);
        o.put("appeal", obj("orderNumber", o.get("number"), "state", 0, "type", r.str("type"), "remark", r.str("remark"),
                "result", "", "fileArr", files, "appealType", types, "reason", reason.toString(),
                "createTime", SourceArea.now()));
        return "申诉已提交";
    }

    @SuppressWarnings("unchecked")
    private Object appealDetail(Store.User u, Map<String, Object> o) {
        Map<String, Object> a = (Map<String, Object>) o.get("appeal");
        List<Object> details = new ArrayList<>();
        if (a != null) details.add(obj("orderNumber", o.get("number"), "errorText", "申诉：" + a.get("reason") + " " + a.get("remark"),
                "mktime", a.get("createTime")));
        return obj("orderNumber", o.get("number"), "carNumber", o.get("carNumber"), "driverName", u.info.getOrDefault("realname", ""),
                "driverPhone", u.phone, "fromCity", o.get("departureCityName"), "toCity", o.get("arrivalCityName"),
                "customerServicePhone", GatewayServer.SERVICE_PHONE, "errorType", 0,
                "appealButton", a == null ? 1 : 0, "auditRemark", "", "orderErrorDetailModelList", details,
                "orderErrorApplyModel", a);
    }

    private List<Map<String, Object>> complaintsOf(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : complaints.values()) if (c.get("uid").equals(u.uid)) out.add(c);
        out.sort((a, b) -> Long.compare(seq(b, "id"), seq(a, "id"))); // newest first
        return out;
    }

    private Map<String, Object> complaint(Store.User u, String code) {
        Map<String, Object> c = complaints.get(code);
        if (c == null || !c.get("uid").equals(u.uid)) throw Fail.biz("投诉不存在");
        return c;
    }

    private Object complain(Req r) {
        Store.User u = r.user();
        JsonObject b = r.obj();
        Map<String, Object> o = order(u, r.str("orderNumber"));
        if (r.str("complainReason").isEmpty()) throw Fail.biz("请选择投诉原因");
        String code = "TS" + server.store.nextId();
        List<String> files = new ArrayList<>();
        JsonElement fl = b.get("fileList");
        if (fl != null && fl.isJsonArray()) {
            for (JsonElement e : fl.getAsJsonArray()) {
                if (!e.isJsonObject()) files.add(e.getAsString());
                else for (String k : new String[]{"url", "filePath"}) if (e.getAsJsonObject().has(k)) files.add(e.getAsJsonObject().get(k).getAsString());
            }
        }
        List<Object> steps = new ArrayList<>();
        steps.add(obj("state", 1, "stateDesc", "投诉已提交", "stateCopywriting", "平台将在3个工作日内处理", "show", true));
        steps.add(obj("state", 2, "stateDesc", "平台处理中", "stateCopywriting", "", "show", false));
        steps.add(obj("state", 3, "stateDesc", "处理完成", "stateCopywriting", "", "show", false));
        Map<String, Object> c = obj("id", code, "complainCode", code, "uid", u.uid, "orderNumber", o.get("number"),
                "complainReason", r.str("complainReason"), "complainReasonDesc", r.str("complainReason"),
                "complainDetail", r.str("complainDetail"), "fileUrlList", files, "reviewState", 1, "reviewStateDesc", "处理中",
                "satisfyDesc", "", "feedback", null, "feedbackRemark", null, "stateCopywritingList", steps,
                "createTime", SourceArea.now());
        complaints.put(code, c);
        return code;
    }

    // ---- transport: bulk-order cancel, weighbridge notes, check-in photos, exception reports ----

    private final Map<String, List<Map<String, Object>>> snapshots = new ConcurrentHashMap<>();
    /** Exception reports received, in order. */
    public final List<Map<String, Object>> exceptionReports = new CopyOnWriteArrayList<>();

    private void registerTransport(GatewayServer s) {
        s.on("7b1d466df09c", "requestCancelBulkOrder", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            if (r.str("cancelReason").isEmpty() && r.str("cancelReasonDesc").isEmpty()) throw Fail.biz("请选择取消原因");
            int state = (Integer) o.get("state");
            if (state != WAIT_DEPART && state != IN_TRANSIT) throw Fail.biz("当前订单状态不能取消");
            o.put("cancelReason", r.str("cancelReason").isEmpty() ? r.str("cancelReasonDesc") : r.str("cancelReason"));
            setState(o, CANCELLED);
            return "取消成功";
        });
        s.on("d482a87a195d", "requestLoadBulkPoundInfo", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            return obj("orderState", poundState(o), "loadTime", o.getOrDefault("stateTime_" + IN_TRANSIT, ""),
                    "loadWeight", o.getOrDefault("loadWeight", ""), "loadVolume", o.getOrDefault("loadVolume", ""),
                    "loadPictures", o.getOrDefault("loadPictures", new ArrayList<>()),
                    "unloadTime", o.getOrDefault("stateTime_" + WAIT_RECEIPT, o.getOrDefault("stateTime_" + DONE, "")),
                    "unloadWeight", o.getOrDefault("unloadWeight", ""), "unloadVolume", o.getOrDefault("unloadVolume", ""),
                    "unloadPictures", o.getOrDefault("unloadPictures", new ArrayList<>()));
        });
        s.on("80faea1e5478", "requestUploadBulkPoundInfo", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            if (poundState(o) == 5) throw Fail.biz("订单已完成，磅单不能修改");
            List<String> load = urls(r.obj().get("loadingImgList")), unload = urls(r.obj().get("receiptImgList"));
            if (load.isEmpty() && unload.isEmpty()) throw Fail.biz("请上传图片");
            o.put("loadPictures", load);
            o.put("unloadPictures", unload);
            for (String k : new String[]{"loadWeight", "loadVolume", "unloadWeight", "unloadVolume"}) o.put(k, r.str(k));
            return "补传成功";
        });
        s.on("704ff091a1ff", "snapshotAdd", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            if (r.str("snapshotCode").isEmpty()) throw Fail.biz("请选择打卡原因");
            List<String> imgs = urls(r.obj().get("imgList"));
            if (imgs.isEmpty()) throw Fail.biz("请上传打卡图片");
            List<Object> imgList = new ArrayList<>();
            for (String u : imgs) imgList.add(obj("rawImg", u, "img", u));
            snapshots.computeIfAbsent((String) o.get("number"), k -> new CopyOnWriteArrayList<>()).add(0, obj(
                    "snapshotText", r.str("snapshotText"), "snapshotCode", r.str("snapshotCode"), "location", r.str("location"),
                    "locationLng", r.dbl("locationLng", 0), "locationLat", r.dbl("locationLat", 0), "remark", r.str("remark"),
                    "createTime", SourceArea.now(), "state", 0, "imgList", imgList,
                    "replyUserAvatar", "", "replyUserName", "", "replyContent", ""));
            return "打卡成功";
        });
        s.on("305f2023c33a", "snapshotRecordList", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            List<Map<String, Object>> all = snapshots.getOrDefault((String) o.get("number"), new ArrayList<>());
            int skip = Math.max(0, r.num("skip", 0)), size = r.num("pageSize", 15);
            return skip >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(skip, Math.min(all.size(), skip + size)));
        });
        s.on("d2a3ae99b099", "getUploadErrorList", r -> {
            List<Object> out = new ArrayList<>();
            String[] names = {"车辆故障", "交通事故", "道路拥堵", "货物异常", "其他"};
            for (int i = 0; i < names.length; i++) out.add(obj("name", names[i], "code", String.valueOf(i + 1), "isSelect", false));
            return out;
        });
        s.on("2077ee772e41", "getUploadError", r -> {
            Map<String, Object> o = order(r.user(), r.str("orderNumber"));
            if (r.str("type").isEmpty()) throw Fail.biz("请选择异常类型");
            exceptionReports.add(obj("orderNumber", o.get("number"), "target", r.str("target"), "type", r.str("type"),
                    "content", r.str("content"), "picOne", r.str("picOne"), "lng", r.str("lng"), "lat", r.str("lat"),
                    "address", r.str("address")));
            return "上报成功";
        });
    }

    /** The pound screen's state: 5 once the order is done, 4 from arrival on, else the order's state. */
    private static int poundState(Map<String, Object> o) {
        int state = (Integer) o.get("state");
        return state == DONE ? 5 : state == WAIT_RECEIPT ? 4 : state;
    }

    /** URLs of a list of strings or of objects with a "url" field. */
    private static List<String> urls(JsonElement list) {
        List<String> out = new ArrayList<>();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            String u = e.isJsonObject() ? (e.getAsJsonObject().has("url") ? e.getAsJsonObject().get("url").getAsString() : "") : e.getAsString();
            if (!u.isEmpty()) out.add(u);
        }
        return out;
    }

    // ---- pick-up / unloading checklist of zero-load orders taken together ----

    /** Rows by take-cargo number; each row's takeCargoState: 1 waiting pick-up, 2 picked up, 3 unloaded. */
    public final Map<String, List<Map<String, Object>>> cargoGroups = new ConcurrentHashMap<>();

    /** Zero-load orders to be picked up together under one take-cargo number (tests and runs by hand). */
    public void addCargoGroup(String takeCargoNumber, String... zeroLoadOrderNumbers) {
        List<Map<String, Object>> rows = new CopyOnWriteArrayList<>();
        for (String z : zeroLoadOrderNumbers) {
            rows.add(obj("zeroLoadOrderNumber", z, "takeCargoNumber", takeCargoNumber, "cargoName", "钢材", "weight", "2",
                    "volume", "", "number", "5", "isSelect", false, "takeCargoState", 1));
        }
        cargoGroups.put(takeCargoNumber, rows);
    }

    private List<Map<String, Object>> cargoGroup(Req r, String key) {
        r.user();
        List<Map<String, Object>> rows = cargoGroups.get(r.str(key));
        if (rows == null) throw Fail.biz("提货单不存在");
        return rows;
    }

    private List<Object> cargoRows(Req r, String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : cargoGroup(r, key)) {
            if (String.valueOf(row.get("takeCargoState")).equals(r.str("takeCargoState"))) out.add(row);
        }
        return out;
    }

    /**
     * Moves the rows named by zeroLoadOrderNumbers from one state to another. The app's form-to-JSON step sends the
     * field as a JSON array, or as one string when one order is ticked.
     */
    private Object moveCargo(Req r, String key, int from, int to, String none) {
        List<String> numbers = urls(r.obj().get("zeroLoadOrderNumbers"));
        if (numbers.isEmpty()) numbers.add(r.str("zeroLoadOrderNumbers"));
        int moved = 0;
        for (Map<String, Object> row : cargoGroup(r, key)) {
            if (numbers.contains(row.get("zeroLoadOrderNumber")) && Integer.valueOf(from).equals(row.get("takeCargoState"))) {
                row.put("takeCargoState", to);
                moved++;
            }
        }
        if (moved == 0) throw Fail.biz(none);
        return String.valueOf(to);
    }

    private void registerChecklist(GatewayServer s) {
        s.on("86bfe33ff920", "getDeliveryList", r -> cargoRows(r, "takeCargoNumber"));
        s.on("f4b447498843", "getDischargeList", r -> cargoRows(r, "deliverCargoNumber"));
        s.on("5ba2c2c5150f", "getConfigDelivery", r -> moveCargo(r, "takeCargoNumber", 1, 2, "请至少选择一个提货单"));
        s.on("978f9dcc5040", "getExitDelivery", r -> moveCargo(r, "takeCargoNumber", 2, 1, "该货物未提货"));
        s.on("c825a32109cb", "getConfigDischarge", r -> moveCargo(r, "deliverCargoNumber", 2, 3, "请至少选择一个卸货单"));
        s.on("2a1ea22887ae", "getExitDischarge", r -> moveCargo(r, "deliverCargoNumber", 3, 2, "该货物未卸货"));
        s.on("12df4d94a0af", "getDeliveryFinish", r -> {
            cargoGroup(r, "takeCargoNumber");
            return "提货结束";
        });
        s.on("d1657d3655a7", "getDischargeFinish", r -> {
            cargoGroup(r, "deliverCargoNumber");
            return "卸货结束";
        });
    }
}
