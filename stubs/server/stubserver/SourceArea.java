// Stand-in for the app's server: cargo-source area (supply hall list with filters and paging, source
// detail, quotes, taking an order, favourites, viewed-source records, line subscriptions, empty-car
// lines).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.GatewayServer.obj;

/**
 * Seeds 24 open cargo sources over the eight known cities on register, then binds each request id
 * and name on the GatewayServer to a handler that reads or changes the in-memory maps here. A
 * quote at or below the shipper's price goes straight to shipperAccept, which makes an order
 * through server.order and marks the other waiting quotes on that source lost. Taking a source
 * outright at the shipper's price does the same. Favourites, viewed records, line subscriptions
 * and empty-car lines are kept per user id and created on first use. Distances use a flat 111 km
 * per degree of latitude and 96 km per degree of longitude, and every seeded source's information
 * fee and deposit are zero.
 */
public final class SourceArea implements Area {
    /** A city the stand-in knows: province code/name, city code/name, latitude, longitude. */
    static final String[][] CITIES = {
            {"110000", "北京市", "110100", "北京市", "39.90", "116.40"},
            {"310000", "上海市", "310100", "上海市", "31.23", "121.47"},
            {"440000", "广东省", "440100", "广州市", "23.13", "113.26"},
            {"440000", "广东省", "440300", "深圳市", "22.54", "114.06"},
            {"320000", "江苏省", "320100", "南京市", "32.06", "118.80"},
            {"330000", "浙江省", "330100", "杭州市", "30.27", "120.15"},
            {"420000", "湖北省", "420100", "武汉市", "30.59", "114.31"},
            {"510000", "四川省", "510100", "成都市", "30.57", "104.07"},
    };
    private static final String[] CARGO = {"钢材", "建材", "家电", "食品", "日用品", "机械设备"};
    private static final String[] TYPES = {"平板", "高栏", "厢式"};
    private static final String[] LENGTHS = {"4.2", "6.8", "9.6", "13", "17.5"};

    /** Cargo sources, newest first. state: 1 open, 2 taken, 3 closed. */
    public final List<Map<String, Object>> sources = new CopyOnWriteArrayList<>();
    /** Quotes (offers) by id. state, as the app numbers them: 10 waiting for the shipper, 11 accepted, 13 another won, 15 cancelled. */
    static final int QUOTED = 10, WON = 11, LOST = 13, WITHDRAWN = 15;
    public final Map<String, Map<String, Object>> offers = new ConcurrentHashMap<>();
    private final Map<Long, List<String>> collected = new ConcurrentHashMap<>();
    private final Map<Long, List<String>> viewed = new ConcurrentHashMap<>();
    private final Map<Long, Integer> viewedSeen = new ConcurrentHashMap<>();
    /** How often each source was opened (sendSourceCheckTimes), by source number. */
    public final Map<String, Integer> checkTimes = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> subscriptions = new ConcurrentHashMap<>();
    private final Map<Long, List<Map<String, Object>>> lines = new ConcurrentHashMap<>();

    private GatewayServer server;

    @Override
    public void register(GatewayServer s) {
        server = s;
        for (int i = 0; i < 24; i++) {
            String[] from = CITIES[i % CITIES.length], to = CITIES[(i * 3 + 1) % CITIES.length];
            addSource(from[2], to[2], CARGO[i % CARGO.length], 10 + i % 20, TYPES[i % TYPES.length],
                    LENGTHS[i % LENGTHS.length], 2000 + 150 * i, i % 3 == 0 ? 1 : 0);
        }
        s.on("39da199dcd13", "getSourceListNew", r -> r.page(filter(r, r.obj().has("model") && r.obj().get("model").isJsonObject()
                ? r.obj().getAsJsonObject("model") : r.obj())));
        s.on("553a220473ff", "requestRecommendSourceList", r -> r.page(filter(r, r.obj())));
        s.on("a9aa9bd27cc4", "getSourceList", r -> {
            List<Map<String, Object>> list = r.page(filter(r, new JsonObject()));
            return obj("list", list, "total", open().size(), "page", r.num("page", 1));
        });
        s.on("8fc0b056dd53", "getSourceDetail", r -> detail(r, r.any("cargoSourceNumber", "number", "sourceNo")));
        s.on("50b27a455a48", "getSourceDetail", r -> detail(r, r.pathArg));
        // Distance and driving time from the driver ("lng,lat") to the loading and the unloading point.
        s.on("8c23cad86ae2", "getSourceRouteLine", r -> {
            double[] me = lngLat(r.str("driverAppLngLat")), a = lngLat(r.str("loadingAppLngLat")), b = lngLat(r.str("unloadAppLngLat"));
            return obj("fromCity", OrderArea.line(null, me[1], me[0], a[1], a[0]), "toCity", OrderArea.line(null, me[1], me[0], b[1], b[0]));
        });
        // Distance (metres) and driving time (seconds, about 60 km/h) from each origin ("lng,lat") to the destination.
        s.on("bd972dbf87db", "getDistanceBatch", r -> {
            double[] to = lngLat(r.str("destination"));
            List<Object> out = new ArrayList<>();
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.str("origins")).getAsJsonArray()) {
                double[] o = lngLat(e.getAsString());
                long m = Math.round(km(o[1], o[0], to[1], to[0]) * 1000);
                out.add(obj("location", e.getAsString(), "distance", String.valueOf(m), "duration", String.valueOf(m * 60 / 1000)));
            }
            return out;
        });
        s.on("375143b3775d", "getShipperPriceDetail", r -> {
            Map<String, Object> src = source(r.pathArg);
            return obj("offerAmount", src.get("priceShipper"), "offerDetail", src.get("shipperOfferDetail"));
        });
        s.on("6c62c0b882c4", "getDriverPriceDetail", r -> {
            Map<String, Object> o = offers.get(r.str("offerId"));
            return o == null ? new ArrayList<>() : o.get("driverOfferDetailModels");
        });
        s.on("1b103fbb6677", "getOrderAmount", r -> {
            Map<String, Object> src = source(r.str("cargoSourceNumber"));
            return obj("infoFee", src.get("informationFee"), "deposit", src.get("depositAmount"));
        });
        // No contract stands to be signed before taking a source.
        s.on("7cf90d4128d2", "requestNeedSigned", r -> obj("infoList", new ArrayList<>(), "businessCompanyCode", ""));
        s.on("28c5227e9614", "requestSourceDistanceDetail", r -> obj("loadingDistance", "0",
                "estimatedMileage", String.valueOf(source(r.str("cargoSourceNumber")).get("distance")), "estimatedTime", ""));
        // The driver takes sources himself: no carrier driver stands behind him, no account needs opening.
        s.on("eb51b4d5ac8a", "getTakeDriverBySourceNumber", r -> obj("uid", 0, "cargoSourceNumber", r.pathArg, "driverCode", ""));
        s.on("242b7e13b31b", "getTakeOrderConfig", r -> 0);
        s.on("944b14068ca9", "checkCertificate", r -> s.mine.checkCertificate(r.user()));
        s.on("ac770ab89ed7", "reportSourcePrice", this::quote);
        s.on("44c16b7ebcb0", "requestCancelPrice", this::cancelQuote);
        s.on("a0ff05d38600", "getReportPriceList", r -> {
            List<Map<String, Object>> out = new ArrayList<>(); // of the states asked ("10,16") from the departures asked, or all standing quotes
            JsonObject q = r.obj().has("model") && r.obj().get("model").isJsonObject() ? r.obj().getAsJsonObject("model") : r.obj();
            String state = q.has("state") && !q.get("state").isJsonNull() ? q.get("state").getAsString() : "";
            List<String> states = java.util.Arrays.asList(state.split(",")), from = codes(q, "departureAddress");
            for (Map<String, Object> o : offersOf(r.user(), false)) {
                if ((state.isEmpty() || states.contains(String.valueOf(o.get("state")))) && placeHit(from, o, "departure")) out.add(o);
            }
            return r.page(out);
        });
        s.on("a0e8a96224c4", "getCancelReportPriceList", r -> r.page(offersOf(r.user(), true)));
        s.on("7817176a47d8", "takeOrdersVerification", r -> {
            checkCanTake(r.user());
            return "校验通过";
        });
        s.on("d622648c4dd0", "acceptOrderNow", this::acceptNow);
        // Face verification is an outside service (its SDK is a stand-in): no source asks for it before taking.
        s.on("12e63d23f1ff", "requestFaceAntiTakeOrder", r -> obj("isNeed", false, "isControl", false, "faceAntiSpoofingNo", "",
                "miniAppUserName", "", "driverCode", r.user().driverCode, "businessCompanyCode", ""));
        s.on("dba7fca03fca", "share", r -> share(r.pathArg));
        s.on("771859bcf4b5", "shareLine", r -> shareLine(r.user(), r.pathArg));
        // The check before taking a source from the old detail: loading and departure then go together.
        s.on("b9e79bc81907", "beforeTakeBulkOrder", r -> {
            checkCanTake(r.user());
            if (!Integer.valueOf(1).equals(source(r.str("sourceNo")).get("state"))) throw Fail.biz("该货源已被承接");
            return obj("isLoadingDepartureBool", true);
        });
        // Taking a source from the old detail with the loaded weight and photos; "isLoadingDeparture" 1 departs at once.
        s.on("33eb5552980b", "getReciveOrder", r -> {
            String number = take(r.user(), r.str("sourceNo"));
            Map<String, Object> o = server.order.orders.get(number);
            o.put("loadingWeight", r.str("loadingWeight"));
            o.put("loadingVolume", r.str("loadingVolume"));
            o.put("departurePics", r.str("orderLoadingCertificateList"));
            if ("1".equals(r.str("isLoadingDeparture"))) OrderArea.setState(o, OrderArea.IN_TRANSIT);
            return number;
        });
        // Whether photos are required ("imgState" 1 taking, 2 arrival): not here; the upload screen goes by the order's needLoadPic.
        s.on("05e249dce706", "getOrderConfig", r -> false);
        s.on("e1c7849f71e4", "judgingOrderAcceptance", r -> {
            Map<String, Object> src = source(r.pathArg);
            if (!Integer.valueOf(1).equals(src.get("state"))) throw Fail.biz("该货源已被承接");
            return obj("hours", "24", "orderNumber", "");
        });
        s.on("260dc6838b62", "sourceCollect", r -> collect(r, true));
        s.on("847875a08130", "sourceUNCollect", r -> collect(r, false));
        s.on("446ce369faaf", "getCollectSupplyList", r -> r.page(byNumbers(r.user(), collected)));
        // project (bulk) sources: the open sources that carry their project cargo ("cargoBulk")
        s.on("19cbf76a918e", "getBulkList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : open()) if (m.get("cargoBulk") != null) out.add(m);
            return r.page(out);
        });
        s.on("ce80f0af3b39", "requestFindSourceRecordList", r -> {
            viewedSeen.put(r.user().uid, listOf(viewed, r.user()).size());
            return r.page(byNumbers(r.user(), viewed));
        });
        s.on("3cfe97eb30bb", "getSourceRecordUnread", r ->
                Math.max(0, listOf(viewed, r.user()).size() - viewedSeen.getOrDefault(r.user().uid, 0)));
        s.on("f2cee337445d", "requestSubscribeLines", r -> subscriptionsOf(r.user()));
        s.on("12cd18535fca", "submitAddLines", r -> saveSubscription(r, null));
        s.on("68291657a204", "submitEditLines", r -> saveSubscription(r, r.str("subscribeCode")));
        s.on("dbdce7be3287", "submitBatchLines", this::batchSubscribe);
        s.on("8c276203a1fc", "requestSubscribeSwitch", r -> {
            subscription(r.user(), r.str("subscribeCode")).put("notifySwitch", r.num("notifySwitch", 0));
            return "设置成功";
        });
        s.on("14945b1b841a", "requestRemoveSubscribeLine", r -> {
            subscriptionsOf(r.user()).remove(subscription(r.user(), r.str("subscribeCode")));
            return "删除成功";
        });
        s.on("64eaf9e6380f", "requestSubscribeDetails", r -> subscriptionDetail(subscription(r.user(), r.str("subscribeCode"))));
        s.on("270e62e0345f", "requestAvailableLineList", this::availableLines);
        s.on("da520f356317", "requestAddressDetails", r -> {
            String[] c = nearest(r.dbl("lat", 0), r.dbl("lng", 0));
            return obj("provinceCode", c[0], "provinceName", c[1], "cityCode", c[2], "cityName", c[3]);
        });
        s.on("b4b9232c23f9", "getLineList", r -> {
            for (Map<String, Object> l : linesOf(r.user())) {
                l.put("fromCityStr", cityStr(l.get("fromCitys")));
                l.put("toCityStr", cityStr(l.get("toCitys")));
            }
            return linesOf(r.user());
        });
        s.on("ae0c5d07f2c5", "editLine", this::editLine);
        s.on("e459025b0e84", "enableEmptyCar", this::editLine);
        s.on("d11abf04f708", "delLine", r -> {
            linesOf(r.user()).remove(line(r.user(), r.str("id")));
            return "删除成功";
        });
        s.on("4408716842ee", "sendSourceCheckTimes", r -> String.valueOf(checkTimes.merge(r.str("cargoSourceNumber"), 1, Integer::sum)));
        s.on("ac5ae337cf4a", "checkEmptyCarState", r -> {
            for (Map<String, Object> l : linesOf(r.user())) if ("1".equals(String.valueOf(l.get("status")))) return 1;
            return 0;
        });
    }

    // ---- sources ----

    static String[] city(String code) {
        for (String[] c : CITIES) if (c[2].equals(code) || c[0].equals(code)) return c;
        throw Fail.biz("未知城市: " + code);
    }

    static String[] nearest(double lat, double lng) {
        String[] best = CITIES[0];
        double d = Double.MAX_VALUE;
        for (String[] c : CITIES) {
            double x = Double.parseDouble(c[4]) - lat, y = Double.parseDouble(c[5]) - lng;
            if (x * x + y * y < d) {
                d = x * x + y * y;
                best = c;
            }
        }
        return best;
    }

    static double km(String[] a, String[] b) {
        return Math.round(km(Double.parseDouble(a[4]), Double.parseDouble(a[5]), Double.parseDouble(b[4]), Double.parseDouble(b[5])));
    }

    /** "lng,lat" as {lng, lat}. */
    static double[] lngLat(String s) {
        String[] p = s.split(",");
        if (p.length != 2) throw Fail.biz("定位信息错误");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double x = (lat1 - lat2) * 111, y = (lng1 - lng2) * 96;
        return Math.sqrt(x * x + y * y);
    }

    /** Publishes a cargo source (as a shipper would); returns its number. */
    public String addSource(String fromCity, String toCity, String cargo, double weight, String carType, String carLength,
                            double price, int needReceipt) {
        String[] f = city(fromCity), t = city(toCity);
        String number = "CS" + server.store.nextId();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cargoSourceNumber", number);
        m.put("number", number);
        m.put("state", 1);
        m.put("cargoSourceState", 1);
        m.put("departureProvinceCode", f[0]);
        m.put("departureCityCode", f[2]);
        m.put("departureCityName", f[3]);
        m.put("departureDistrictName", f[3]);
        m.put("departureAddress", f[1] + f[3]);
        m.put("arrivalProvinceCode", t[0]);
        m.put("arrivalCityCode", t[2]);
        m.put("arrivalCityName", t[3]);
        m.put("arrivalDistrictName", t[3]);
        m.put("arrivalAddress", t[1] + t[3]);
        m.put("startAddress", f[1] + f[3]);
        m.put("lastAddress", t[1] + t[3]);
        m.put("loadingCity", f[3]);
        m.put("loadingAddress", f[1] + f[3]);
        m.put("loadingLatitude", f[4]);
        m.put("loadingLongitude", f[5]);
        m.put("unloadCity", t[3]);
        m.put("unloadAddress", t[1] + t[3]);
        m.put("unloadLatitude", t[4]);
        m.put("unloadLongitude", t[5]);
        m.put("latitude", f[4]);
        m.put("longitude", f[5]);
        m.put("distance", String.valueOf(km(f, t)));
        m.put("cargo", obj("name", cargo, "weight", String.valueOf(weight), "volume", "0", "packageType", "散装"));
        m.put("cargoName", cargo);
        m.put("displayCargoName", cargo);
        m.put("weight", weight);
        m.put("volume", 0);
        List<String> types = new ArrayList<>();
        types.add(carType);
        List<String> lengths = new ArrayList<>();
        lengths.add(carLength);
        m.put("vehicleType", types);
        m.put("vehicleLength", lengths);
        m.put("carType", carType);
        m.put("carLength", carLength);
        m.put("priceShipper", price);
        m.put("shipperOfferAmount", price);
        m.put("price", String.valueOf(price));
        m.put("priceStr", price + "元");
        m.put("shipperOfferDetail", freight(price));
        m.put("informationFee", 0.0);
        m.put("depositAmount", "0");
        m.put("needReceipt", needReceipt);
        m.put("shipperCode", "S" + (number.hashCode() & 0xff));
        m.put("shipperName", "货主" + (number.hashCode() & 0xff));
        m.put("shipperPhone", "13900000000");
        m.put("departureTime", "今天");
        m.put("remark", "");
        m.put("createTime", System.currentTimeMillis());
        // Fields the detail and quote screens read, with their empty values.
        for (String k : new String[]{"arrivalTime", "departureDateTime", "cancelTime", "bingoTime", "shipperHeadImg", "shipperLogo",
                "carCode", "carNumber", "loadingType", "itemCode", "depositState", "receiptRemark", "cargoSourceRemark",
                "driverName", "driverLogo", "safeDriverPhone", "expireTime", "settleModeStr"}) {
            m.put(k, "");
        }
        for (String k : new String[]{"shipperType", "shipperAuthType", "paymentMethod", "paymentPromiseDays",
                "cargoSourceType", "agentState", "infoFeePayState", "transportCapabilitySource", "settleMode", "priceUnit"}) {
            m.put(k, 1);
        }
        m.put("myAgent", 2); // the driver takes it for himself (1: he is a broker, 车辆信息部)
        m.put("shipperMobile", m.get("shipperPhone"));
        // What the old native detail shows: the load still to be shipped and whom to call (the shipper at both ends).
        m.put("remainingWeight", String.valueOf(weight));
        m.put("remainingVolume", "0");
        for (String k : new String[]{"createUser", "loading", "unload"}) {
            m.put(k + "Name", m.get("shipperName"));
            m.put(k + "Phone", m.get("shipperPhone"));
        }
        m.put("companyCode", m.get("shipperCode")); // the shipper's company, whose take-order pop-up config the detail asks for
        m.put("shippedTotal", 0);
        m.put("cargoInfoList", new ArrayList<>());
        m.put("addressList", new ArrayList<>());
        m.put("driverOfferDetail", new ArrayList<>());
        m.put("premiumInfo", new ArrayList<>()); // no insurance premiums on the source
        sources.add(0, m);
        return number;
    }

    private static List<Object> freight(double total) {
        List<Object> l = new ArrayList<>();
        l.add(obj("freightType", 2, "freightName", "预付运费", "freightMoney", Math.round(total * 0.3)));
        l.add(obj("freightType", 3, "freightName", "到付运费", "freightMoney", total - Math.round(total * 0.3)));
        return l;
    }

    public Map<String, Object> source(String number) {
        for (Map<String, Object> m : sources) if (m.get("cargoSourceNumber").equals(number)) return m;
        throw Fail.biz("货源不存在");
    }

    private List<Map<String, Object>> open() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : sources) if (Integer.valueOf(1).equals(m.get("state"))) out.add(m);
        return out;
    }

    private static List<String> codes(JsonObject q, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = q.get(key);
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            if (x.isJsonObject() && x.getAsJsonObject().has("code")) out.add(x.getAsJsonObject().get("code").getAsString());
            else if (x.isJsonPrimitive()) out.add(x.getAsString());
        }
        return out;
    }

    private static boolean placeHit(List<String> wanted, Map<String, Object> m, String side) {
        return wanted.isEmpty() || wanted.contains(String.valueOf(m.get(side + "ProvinceCode")))
                || wanted.contains(String.valueOf(m.get(side + "CityCode")));
    }

    /** Open sources matching the query's departure/arrival areas, vehicle types and lengths, subscription; sorted by time or distance. */
    private List<Map<String, Object>> filter(Req r, JsonObject q) {
        List<String> from = codes(q, "departureAddress"), to = codes(q, "arrivalAddress");
        List<String> types = codes(q, "vehicleTypes"), lengths = codes(q, "vehicleLengths");
        String sub = q.has("subscribeCode") && !q.get("subscribeCode").isJsonNull() ? q.get("subscribeCode").getAsString() : "";
        Store.User u = server.store.byToken(r.token);
        if (!sub.isEmpty() && u != null) {
            Map<String, Object> s = subscription(u, sub);
            from = cityCodes(s.get("fromCityList"));
            to = cityCodes(s.get("toCityList"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : open()) {
            if (!placeHit(from, m, "departure") || !placeHit(to, m, "arrival")) continue;
            if (!types.isEmpty() && !types.contains(m.get("carType"))) continue;
            if (!lengths.isEmpty() && !lengths.contains(m.get("carLength"))) continue;
            out.add(m);
        }
        String lat = q.has("latitude") && !q.get("latitude").isJsonNull() ? q.get("latitude").getAsString() : r.str("latitude");
        String lng = q.has("longitude") && !q.get("longitude").isJsonNull() ? q.get("longitude").getAsString() : r.str("longitude");
        if (!lat.isEmpty() && !lng.isEmpty()) {
            String[] me = {"", "", "", "", lat, lng};
            for (Map<String, Object> m : out) {
                m.put("distanceMe", String.valueOf(km(me, city(String.valueOf(m.get("departureCityCode"))))));
            }
            if (q.has("sortMethod") && q.get("sortMethod").getAsInt() == 2) {
                out.sort((a, b) -> Double.compare(Double.parseDouble((String) a.get("distanceMe")), Double.parseDouble((String) b.get("distanceMe"))));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> cityCodes(Object list) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) list) out.add(String.valueOf(c.get("cityCode")));
        return out;
    }

    private Object detail(Req r, String number) {
        Map<String, Object> m = new LinkedHashMap<>(source(number));
        m.put("loadingSite", m.get("loadingCity")); // the old detail's route header
        m.put("unloadSite", m.get("unloadCity"));
        Store.User u = server.store.byToken(r.token);
        if (u != null) {
            List<String> seen = listOf(viewed, u);
            seen.remove(number);
            seen.add(0, number);
            m.put("collectState", listOf(collected, u).contains(number) ? 10 : 20); // 10: collected, as the old detail reads it
            Map<String, Object> mine = null;
            for (Map<String, Object> o : offers.values()) {
                if (o.get("cargoSourceNumber").equals(number) && o.get("uid").equals(u.uid) && !Integer.valueOf(WITHDRAWN).equals(o.get("state"))) mine = o;
            }
            m.put("driverOfferState", mine == null ? 0 : mine.get("state"));
            m.put("driverOfferAmount", mine == null ? 0.0 : mine.get("priceDriver"));
            m.put("driverOfferDetail", mine == null ? new ArrayList<>() : mine.get("driverOfferDetailModels"));
            m.put("driverCode", u.driverCode);
            m.put("driverPhone", u.phone);
        }
        return m;
    }

    // ---- quotes and taking orders ----

    /** The driver must be verified (real name and vehicle) to quote or take an order. */
    void checkCanTake(Store.User u) {
        if (u.state != 1) throw Fail.biz("请先完成实名认证");
        if (u.carState != 2) throw Fail.biz("请先完成车辆认证");
    }

    /** A quote at or below the shipper's price is accepted at once and becomes an order; a higher one waits for the shipper (a new one on the same source changes it). */
    private Object quote(Req r) {
        Store.User u = r.user();
        checkCanTake(u);
        Map<String, Object> src = source(r.str("cargoSourceNumber"));
        if (!Integer.valueOf(1).equals(src.get("state"))) throw Fail.biz("该货源已被承接");
        double amount = r.dbl("offerAmount", -1);
        if (amount <= 0) throw Fail.biz("请输入正确的报价");
        Map<String, Object> waiting = null; // a quote of his still waiting on this source is changed (修改报价)
        for (Map<String, Object> o : offers.values()) {
            if (o.get("cargoSourceNumber").equals(src.get("cargoSourceNumber")) && o.get("uid").equals(u.uid)
                    && Integer.valueOf(QUOTED).equals(o.get("state"))) {
                waiting = o;
            }
        }
        List<Object> detail = new ArrayList<>();
        JsonElement fd = r.obj().get("fregihtDetail");
        if (fd != null && fd.isJsonArray()) {
            for (JsonElement e : (JsonArray) fd) {
                JsonObject x = e.getAsJsonObject();
                int type = x.has("freightType") ? x.get("freightType").getAsInt() : x.has("type") ? x.get("type").getAsInt() : 0;
                String money = x.has("freightMoney") ? x.get("freightMoney").getAsString() : x.has("money") ? x.get("money").getAsString() : "0";
                detail.add(obj("freightType", type, "freightName", "", "freightMoney", Double.parseDouble(money)));
            }
        }
        String id = waiting != null ? (String) waiting.get("offerId") : "O" + server.store.nextId();
        Map<String, Object> o = waiting != null ? waiting : new LinkedHashMap<>(src);
        o.put("offerId", id);
        o.put("uid", u.uid);
        o.put("priceDriver", amount);
        o.put("driverOfferDetailModels", detail);
        o.put("state", QUOTED);
        o.put("cancelTime", "");
        o.put("bingoTime", "");
        offers.put(id, o);
        if (amount <= ((Number) src.get("priceShipper")).doubleValue()) shipperAccept(id);
        return o.get("state").equals(WON) ? obj("offerId", id, "orderNumber", o.get("orderNumber")) : obj("offerId", id);
    }

    /** The shipper accepts a waiting quote: the source is taken and an order is made at the quoted price. */
    public String shipperAccept(String offerId) {
        Map<String, Object> o = offers.get(offerId);
        if (o == null || !Integer.valueOf(QUOTED).equals(o.get("state"))) throw Fail.biz("报价不存在或已处理");
        Map<String, Object> src = source((String) o.get("cargoSourceNumber"));
        Store.User u = null;
        for (Store.User x : server.store.usersByPhone.values()) if (o.get("uid").equals(x.uid)) u = x;
        String number = server.order.create(u, src, ((Number) o.get("priceDriver")).doubleValue());
        o.put("state", WON);
        o.put("bingoTime", now());
        o.put("orderNumber", number);
        for (Map<String, Object> other : offers.values()) {
            if (other != o && other.get("cargoSourceNumber").equals(src.get("cargoSourceNumber")) && Integer.valueOf(QUOTED).equals(other.get("state"))) {
                other.put("state", LOST);
            }
        }
        return number;
    }

    private Object cancelQuote(Req r) {
        Store.User u = r.user();
        String number = r.pathArg.isEmpty() ? r.str("cargoSourceNumber") : r.pathArg;
        for (Map<String, Object> o : offers.values()) {
            if (o.get("cargoSourceNumber").equals(number) && o.get("uid").equals(u.uid) && Integer.valueOf(QUOTED).equals(o.get("state"))) {
                o.put("state", WITHDRAWN);
                o.put("cancelTime", now());
                return "取消成功";
            }
        }
        throw Fail.biz("没有可取消的报价");
    }

    public List<Map<String, Object>> offersOf(Store.User u, boolean cancelled) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : offers.values()) {
            if (!o.get("uid").equals(u.uid)) continue;
            if (cancelled == Integer.valueOf(WITHDRAWN).equals(o.get("state"))) out.add(o);
        }
        out.sort((a, b) -> ((String) b.get("offerId")).compareTo((String) a.get("offerId")));
        return out;
    }

    /** The time as the app shows and reads it (quotes, orders). */
    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Takes the source at the shipper's price. */
    private Object acceptNow(Req r) {
        return obj("hours", "24", "orderNumber", take(r.user(), r.str("cargoSourceNumber")));
    }

    /** Takes an open source whose fees are paid (none ever are here) as an order; returns its number. */
    private String take(Store.User u, String sourceNumber) {
        checkCanTake(u);
        Map<String, Object> src = source(sourceNumber);
        if (!Integer.valueOf(1).equals(src.get("state"))) throw Fail.biz("该货源已被承接");
        // an information fee or deposit must be paid first; nothing is ever paid here
        if (Double.parseDouble(String.valueOf(src.get("informationFee"))) + Double.parseDouble(String.valueOf(src.get("depositAmount"))) > 0) {
            throw new Fail("FOS60502TO", "请先支付信息费和押金");
        }
        String number = server.order.create(u, src, ((Number) src.get("priceShipper")).doubleValue());
        for (Map<String, Object> o : offers.values()) {
            if (o.get("cargoSourceNumber").equals(src.get("cargoSourceNumber")) && Integer.valueOf(QUOTED).equals(o.get("state"))) o.put("state", LOST);
        }
        return number;
    }

    /** What a shared source (or the source of a shared order) shows: its route, vehicle and cargo, and its H5 page. */
    private Object share(String number) {
        Map<String, Object> src = server.order.orders.containsKey(number) ? server.order.orders.get(number) : source(number);
        java.time.LocalDate today = java.time.LocalDate.now();
        return obj("fromCityAbbr", src.get("loadingCity"), "toCityAbbr", src.get("unloadCity"),
                "departureMonth", String.valueOf(today.getMonthValue()), "departureDay", String.valueOf(today.getDayOfMonth()),
                "carType", src.get("carType"), "carLength", src.get("carLength"),
                "content", src.get("cargoName") + " " + src.get("weight") + "吨", "iconPath", "",
                "h5PageUrl", server.baseUrl() + "h5/source.html?orderNumber=" + number);
    }

    // ---- favourites and records ----

    private static List<String> listOf(Map<Long, List<String>> m, Store.User u) {
        return m.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>());
    }

    private Object collect(Req r, boolean on) {
        Store.User u = r.user();
        String number = r.any("cargoSourceNumber", "number");
        source(number);
        List<String> l = listOf(collected, u);
        if (on && !l.contains(number)) l.add(0, number);
        if (!on) l.remove(number);
        return on ? "收藏成功" : "已取消收藏";
    }

    private List<Map<String, Object>> byNumbers(Store.User u, Map<Long, List<String>> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : listOf(m, u)) out.add(source(n));
        return out;
    }

    // ---- line subscriptions ----

    public List<Map<String, Object>> subscriptionsOf(Store.User u) {
        return subscriptions.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>());
    }

    private Map<String, Object> subscription(Store.User u, String code) {
        for (Map<String, Object> s : subscriptionsOf(u)) if (s.get("subscribeCode").equals(code)) return s;
        throw Fail.biz("订阅路线不存在");
    }

    private static List<Object> cities(JsonElement list) {
        List<Object> out = new ArrayList<>();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String code = c.has("code") ? c.get("code").getAsString() : c.get("cityCode").getAsString();
            String name = c.has("name") ? c.get("name").getAsString() : c.has("cityName") ? c.get("cityName").getAsString() : "";
            int level = c.has("level") ? c.get("level").getAsInt() : c.has("cityLevel") ? c.get("cityLevel").getAsInt() : 2;
            out.add(obj("cityCode", code, "cityLevel", level, "cityName", name, "fullPathId", code));
        }
        return out;
    }

    private static String names(List<Object> cities) {
        StringBuilder b = new StringBuilder();
        for (Object c : cities) b.append(b.length() == 0 ? "" : ",").append(((Map<?, ?>) c).get("cityName"));
        return b.toString();
    }

    private Object saveSubscription(Req r, String code) {
        Store.User u = r.user();
        List<Object> from = cities(r.obj().get("fromCityCode")), to = cities(r.obj().get("toCityCode"));
        if (from.isEmpty() || to.isEmpty()) throw Fail.biz("请选择出发地和目的地");
        Map<String, Object> s;
        if (code == null) {
            if (subscriptionsOf(u).size() >= 10) throw Fail.biz("最多订阅10条路线");
            s = obj("id", server.store.nextId(), "subscribeCode", "L" + server.store.nextId(), "driverCode", u.driverCode,
                    "notifySwitch", 1, "unreadNotifyCount", 0);
            subscriptionsOf(u).add(s);
        } else {
            s = subscription(u, code);
        }
        s.put("fromCityList", from);
        s.put("toCityList", to);
        s.put("fromCity", names(from));
        s.put("toCity", names(to));
        return s.get("subscribeCode");
    }

    private Object batchSubscribe(Req r) {
        Store.User u = r.user();
        if (r.json == null || !r.json.isJsonArray()) throw Fail.biz("参数错误");
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            List<Object> from = new ArrayList<>(), to = new ArrayList<>();
            from.add(obj("cityCode", l.get("fromCityCode").getAsString(), "cityLevel", l.get("fromCityLevel").getAsInt(),
                    "cityName", l.get("fromCityName").getAsString(), "fullPathId", l.get("fromCityCode").getAsString()));
            to.add(obj("cityCode", l.get("toCityCode").getAsString(), "cityLevel", l.get("toCityLevel").getAsInt(),
                    "cityName", l.get("toCityName").getAsString(), "fullPathId", l.get("toCityCode").getAsString()));
            Map<String, Object> s = obj("id", server.store.nextId(), "subscribeCode", "L" + server.store.nextId(),
                    "driverCode", u.driverCode, "notifySwitch", 1, "unreadNotifyCount", 0,
                    "fromCityList", from, "toCityList", to, "fromCity", names(from), "toCity", names(to));
            subscriptionsOf(u).add(s);
        }
        return "订阅成功";
    }

    private static Object subscriptionDetail(Map<String, Object> s) {
        return obj("subscribeCode", s.get("subscribeCode"), "fromCityList", s.get("fromCityList"), "toCityList", s.get("toCityList"));
    }

    /** City pairs between the chosen areas that have open sources. */
    private Object availableLines(Req r) {
        List<String> from = cityCodes(cities(r.obj().get("fromCityCode"))), to = cityCodes(cities(r.obj().get("toCityCode")));
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> m : open()) {
            if (!placeHit(from, m, "departure") || !placeHit(to, m, "arrival")) continue;
            String key = m.get("departureCityCode") + ">" + m.get("arrivalCityCode");
            if (seen.contains(key)) continue;
            seen.add(key);
            out.add(obj("fromCityCode", m.get("departureCityCode"), "toCityCode", m.get("arrivalCityCode"),
                    "fromCityLevel", "2", "toCityLevel", "2", "fromCityName", m.get("departureCityName"), "toCityName", m.get("arrivalCityName")));
        }
        return out;
    }

    // ---- empty-car lines ----

    public List<Map<String, Object>> linesOf(Store.User u) {
        return lines.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>());
    }

    /** A line's places as its rows name them: the last name of each ("北京-北京市,广东-广州市": 北京市/广州市). */
    private static String cityStr(Object names) {
        List<String> out = new ArrayList<>();
        for (String place : String.valueOf(names).split("[,/]")) if (!place.isEmpty()) out.add(place.substring(place.lastIndexOf('-') + 1));
        return String.join("/", out);
    }

    private Map<String, Object> line(Store.User u, String id) {
        for (Map<String, Object> l : linesOf(u)) if (String.valueOf(l.get("id")).equals(id)) return l;
        throw Fail.biz("路线不存在");
    }

    /** What a shared empty-car line of the driver's shows: its route, vehicle and remark, and its H5 page. */
    private Object shareLine(Store.User u, String id) {
        Map<String, Object> l = line(u, id);
        java.time.LocalDate today = java.time.LocalDate.now();
        return obj("fromCityAbbr", l.get("fromCitys"), "toCityAbbr", l.get("toCitys"),
                "departureMonth", String.valueOf(today.getMonthValue()), "departureDay", String.valueOf(today.getDayOfMonth()),
                "carType", l.get("carType"), "carLength", l.get("carLength"), "content", l.get("remark"), "iconPath", "",
                "h5PageUrl", server.baseUrl() + "h5/line.html?id=" + id);
    }

    private Object editLine(Req r) {
        Store.User u = r.user();
        String id = r.str("id");
        Map<String, Object> l;
        if (id.isEmpty() || "0".equals(id)) {
            // a same-city line (emptyCarType other than 1) has no destination
            if (r.str("fromCityIds").isEmpty() || ("1".equals(r.str("emptyCarType")) && r.str("toCityIds").isEmpty())) throw Fail.biz("请选择出发地和目的地");
            l = obj("id", server.store.nextId(), "driverCode", u.driverCode);
            linesOf(u).add(l);
        } else {
            l = line(u, id);
        }
        for (String k : new String[]{"fromCityIds", "fromCitys", "toCityIds", "toCitys", "carType", "carLength", "startTime",
                "endTime", "emptyCarType", "status", "remark", "lng", "lat", "expectedShippingAmount", "stopReason"}) {
            String v = r.str(k);
            if (!v.isEmpty() || !l.containsKey(k)) l.put(k, v);
        }
        return String.valueOf(l.get("id"));
    }
}
