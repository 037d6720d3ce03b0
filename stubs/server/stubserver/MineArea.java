// Stand-in for the app's server: Mine-tab area (the published shipper black list, the driver's
// car-team captains).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
