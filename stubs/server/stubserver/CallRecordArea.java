// Stand-in for the app's server: calls to shippers (call records with remarks and pinning, calls
// reported after dialling, privacy-number binding and the rating of such a call) and the supply hall's empty-car prompt.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.GatewayServer.obj;

public final class CallRecordArea implements Area {
    /** Call records by uid, one per source (orderNumber) with the calls to its shippers. */
    private final Map<Long, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    /** The driver's rating of a call through a privacy number, by its bindId. */
    public final Map<String, String> feedback = new ConcurrentHashMap<>();
    /** Calls reported by the app after dialling (the JSON body as sent). */
    public final List<Map<String, Object>> reportedCalls = new CopyOnWriteArrayList<>();

    private GatewayServer server;

    @Override
    public void register(GatewayServer s) {
        server = s;
        s.on("489f09125735", "getCallRecordList", this::list);
        s.on("449f7e1dd9cf", "callRecordTop", r -> {
            record(r.user(), r.str("orderNumber")).put("isTop", r.num("isTop", 0));
            return null;
        });
        s.on("385a74bcf93c", "addOrderRemark", this::remark);
        s.on("2b63517bd814", "addCallRecord", r -> {
            reportedCalls.add(GatewayServer.GSON.fromJson(r.obj(), Map.class));
            return null;
        });
        s.on("7bdd48e09a2b", "bindPrivacyPhone", r -> {
            // a relay number for the pair: the driver's own phone unless he gives another to call from
            String called = r.any("calledCode", "calledPhone", "phone");
            String caller = r.str("callerPhone").isEmpty() ? r.user().phone : r.str("callerPhone");
            return obj("privacyNumber", "170" + String.format("%08d", Math.abs((caller + called).hashCode()) % 100000000),
                    "callerNumber", caller, "logo", "", "name", "货主", "bindId", String.valueOf(server.store.nextId()));
        });
        s.on("1cb675a537f4", "driverFeedback", r -> {
            feedback.put(r.str("bindId"), r.str("feedback"));
            return null;
        });
        s.on("d09caf87f3e5", "refuseGetEmptyCarPrompt", r -> {
            boolean published = false;
            for (Map<String, Object> l : server.source.linesOf(r.user())) {
                if ("1".equals(String.valueOf(l.get("status")))) published = true;
            }
            return published
                    ? obj("mainTitle", "您已发布空车", "subTitle", "货主可主动联系您", "emptyCarState", 1, "transportState", 0)
                    : obj("mainTitle", "发布空车，货主主动找您", "subTitle", "去发布", "emptyCarState", 0, "transportState", 0);
        });
    }

    /** Adds a call to a shipper about a source (or an order) to the user's records (what a finished call leaves); calls to one shipper are counted ("times"). */
    public Map<String, Object> addCall(Store.User u, String orderNumber, String shipperCode, String shipperName,
                                       String shipperPhone, String orderState) {
        Map<String, Object> rec = null;
        for (Map<String, Object> m : recordsOf(u)) if (orderNumber.equals(m.get("orderNumber"))) rec = m;
        if (rec == null) {
            Map<String, Object> src = server.order.orders.containsKey(orderNumber) ? server.order.orders.get(orderNumber) : server.source.source(orderNumber);
            // bizType 10: the record is about a source (its detail page opens); otherwise about an order
            rec = obj("orderNumber", orderNumber, "orderState", orderState, "isTop", 0, "bizType", server.order.orders.containsKey(orderNumber) ? 20 : 10,
                    "fromCity", src == null ? "" : src.get("departureCityName"),
                    "toCity", src == null ? "" : src.get("arrivalCityName"),
                    "carType", src == null ? "" : src.get("carType"), "carLength", src == null ? "" : src.get("carLength"),
                    "maxWeight", src == null ? "" : String.valueOf(src.get("weight")), "maxVolume", "0",
                    "shipperRecord", new CopyOnWriteArrayList<Map<String, Object>>());
            recordsOf(u).add(0, rec);
        }
        List<Map<String, Object>> calls = (List<Map<String, Object>>) rec.get("shipperRecord");
        Map<String, Object> call = null;
        for (Map<String, Object> c : calls) if (shipperCode.equals(c.get("shipperCode"))) call = c;
        if (call == null) {
            call = obj("shipperCode", shipperCode, "shipperName", shipperName, "shipperPhone", shipperPhone, "shipperLogo", "", "remark", "",
                    "times", "0");
            calls.add(call);
        }
        String now = SourceArea.now();
        call.put("times", String.valueOf(Integer.parseInt((String) call.get("times")) + 1));
        call.put("createTime", now);
        call.put("createTimeShow", "今天 " + now.substring(11, 16));
        call.put("durationTime", "60");
        return rec;
    }

    public List<Map<String, Object>> recordsOf(Store.User u) {
        return records.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>());
    }

    private Map<String, Object> record(Store.User u, String orderNumber) {
        for (Map<String, Object> m : recordsOf(u)) if (orderNumber.equals(m.get("orderNumber"))) return m;
        throw Fail.biz("通话记录不存在");
    }

    private Object list(Req r) {
        String type = r.str("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : recordsOf(r.user())) {
            if (type.isEmpty() || type.equals(String.valueOf(m.get("orderState")))) out.add(m);
        }
        // 1 pins a record; the app sends 2 to unpin it
        out.sort((a, b) -> Boolean.compare(Integer.valueOf(1).equals(b.get("isTop")), Integer.valueOf(1).equals(a.get("isTop"))));
        return r.page(out);
    }

    /** Keeps the remark on the shipper's calls about that source: "remark" is the line the app shows, "otherRemark" the free text. */
    private Object remark(Req r) {
        Map<String, Object> rec = record(r.user(), r.str("orderNumber"));
        String shipper = r.str("shipperCode");
        boolean hit = false;
        for (Map<String, Object> call : (List<Map<String, Object>>) rec.get("shipperRecord")) {
            if (shipper.isEmpty() || shipper.equals(call.get("shipperCode"))) {
                call.put("remark", r.str("remark"));
                call.put("freight", r.str("freight"));
                call.put("otherRemark", r.str("otherRemark"));
                hit = true;
            }
        }
        if (!hit) throw Fail.biz("货主不存在");
        return null;
    }
}
