// Stand-in for the app's server: misc area (app version, user config, banners, splash/marketing ads,
// notices, messages, articles, dictionaries, uploads served back by URL, H5 pages for the WebView's
// `android` bridge, and the app-update download).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.GatewayServer.obj;

public final class MiscArea implements Area {
    /** The newest app version the server offers; a client below it is told to update. */
    public volatile String latestVersion = "1.0.0";
    /** Whether updating to {@link #latestVersion} is forced (upgradeType 2). */
    public volatile boolean forceUpdate = false;

    /** Banners by location code. */
    public final Map<String, List<Map<String, Object>>> banners = new ConcurrentHashMap<>();
    /** Clicks counted per banner/ad code. */
    public final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    /** Marketing pop-ups by platform code. */
    public final Map<String, List<Map<String, Object>>> marketing = new ConcurrentHashMap<>();
    /** Splash ads by splash-screen code. */
    public final Map<String, Map<String, Object>> splash = new ConcurrentHashMap<>();
    /** User config values by "userTypeCode/code/uid". */
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private final Map<String, String> configDefaults = new ConcurrentHashMap<>();
    /** Messages by uid. */
    private final Map<Long, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    /** Articles (home notices) and who has read them. */
    public final List<Map<String, Object>> articles = new CopyOnWriteArrayList<>();
    private final Map<Long, List<String>> articlesRead = new ConcurrentHashMap<>();
    /** The last notice id each user marked as seen. */
    private final Map<Long, Integer> noticeSeen = new ConcurrentHashMap<>();
    /** Analytics events received (uploadRelaxationLogBatch, signed in or not), in order. */
    public final List<com.google.gson.JsonObject> trackEvents = new CopyOnWriteArrayList<>();

    private GatewayServer server;

    @Override
    public void register(GatewayServer s) {
        server = s;
        configDefaults.put("DRIVER_NOTIFY_CARGO_PUSH", "1");
        configDefaults.put("DRIVER_CASH_SET", "0");
        configDefaults.put("DRIVER_ACCOUNT_SHOW", "1");
        s.on("vVtDez9JotY9", "getAppVersion", this::appVersion);
        s.on("2Tc4Ay4Ok6Gf", "requestUserConfig/getNormalConfig/requestTakePopConfig", this::config);
        s.on("846ed969fc6c", "requestSetUserConfig", this::setConfig);
        s.on("93352a5fbc98", "normalSettingConfig", r -> obj("type", 1, "state",
                "1".equals(configValue(r, "DRIVER", "DRIVER_NOTIFY_CARGO_PUSH"))));
        s.on("dff9282174c2", "getBannerList", r -> banners(r.str("locationCode")));
        s.on("f44473fb9e14", "getBannerClick", this::click);
        s.on("e338960a0b7d", "requestAdvertisingContent", r -> splash.get(r.str("splashScreenCode")));
        s.on("VWisBN0paZUl", "advertisementRequest", r -> obj(
                "splashScreen", splash.isEmpty() ? null : splash.values().iterator().next(),
                "bannerList", banners(firstOf(r, "locationCodes", "locationCode")),
                "adList", marketing.getOrDefault(r.any("platformCode", "locationCode"), new ArrayList<>())));
        s.on("3f7c5a27d7b5", "requestMarketingAdShow", r -> marketing.getOrDefault(r.str("platformCode"), new ArrayList<>()));
        s.on("0c0da355fcde", "requestShowMark", r -> "SHOW" + server.store.nextId());
        // A capped marketing ad shown once more (body {adCode}); counted with its clicks. Without adCode the same code
        // takes a collection account's new ID photos (MineArea).
        s.on("a0ca572691f7", "requestSubmitReplenishInfo", r -> {
            if (r.str("adCode").isEmpty()) return server.mine.replenish(r);
            clicks.merge(r.str("adCode") + "/show", 1, Integer::sum);
            return "SHOW" + server.store.nextId();
        });
        s.on("203752fcd506", "requestBehaviorMark", r -> {
            clicks.merge(r.str("adCode") + "/" + r.str("behaviorCode"), 1, Integer::sum);
            return "成功";
        });
        s.on("5d671debd13f", "initNotice", r -> articles.size() > noticeSeen.getOrDefault(r.user().uid, 0));
        s.on("85b2089b18d8", "remarkNotice", r -> {
            noticeSeen.put(r.user().uid, articles.size());
            return "成功";
        });
        s.on("49f644d02c42", "getArticleList", this::articleList);
        s.on("0ca0fabb8a25", "markArticleRead", r -> {
            articlesRead.computeIfAbsent(r.user().uid, k -> new CopyOnWriteArrayList<>()).add(r.str("code"));
            return "成功";
        });
        s.on("07a8bd3b45ad", "getMessageList", r -> r.page0(messagesOf(r.user())));
        s.on("78b5b49a32a3", "noticeRead", this::readMessage);
        s.on("bb8095a634a3", "noticeAllRead", r -> {
            for (Map<String, Object> m : messagesOf(r.user())) m.put("state", 1);
            return "成功";
        });
        s.on("91fdfa85cab3", "mineMessage", r -> unread(r.user()));
        s.on("971233412360", "unReadCount", r -> unread(r.user()));
        s.on("1f10ee7657ba", "clearUnReadCount", r -> {
            for (Map<String, Object> m : messagesOf(r.user())) m.put("state", 1);
            return "成功";
        });
        s.on("f72581efd1d3", "upload", this::upload);
        // listByCode and requestPrivacyResultConfig (the privacy-call result choices, dictionary "1035") share this code.
        s.on("d37fd798e9cc", "listByCode", r -> dictionary(r.pathArg));
        s.on("86c350f57158", "district", this::district);
        s.on("00283a2f04ba", "getCarColorList", r -> {
            List<Object> out = new ArrayList<>();
            String[] colors = {"蓝色", "黄色", "黄绿色"};
            for (int i = 0; i < colors.length; i++) out.add(obj("id", String.valueOf(i + 1), "color", colors[i], "isCheck", false));
            return out;
        });
        s.on("4a2fa257724b", "getCarLengthList", r -> selectList(new String[]{"4.2", "6.8", "9.6", "13", "17.5"}, 1));
        s.on("dc6f871e3cb2", "getCarTypeList", r -> selectList(new String[]{"平板", "高栏", "厢式", "冷藏", "自卸"}, 2));
        s.on("b4064c4db32e", "getCityList", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] p : PLACES) {
                out.add(obj("id", p[0], "code", p[0], "name", p[1], "type", Integer.parseInt(p[3]), "parentCode", p[2],
                        "isSelected", false, "isParentCity", "1".equals(p[3])));
            }
            return out;
        });
        Area.Handler track = r -> {
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray()) trackEvents.add(e.getAsJsonObject());
            return null;
        };
        s.on("pntj3mkYm2ca", "uploadRelaxationLogBatch", track);
        s.on("gthWMvUepjOo", "uploadRelaxationLogBatchNoAuth", track);
        // How the app's last run ended, reported at the next start; kept with the other logs.
        s.on("a48e9cedbbef", "uploadCloseLog", r -> {
            r.user();
            trackEvents.add(r.obj());
            return null;
        });
        // Asked after a depart/arrive check-in: no lottery activity and no leisure-content user list run here.
        s.on("Kl5TFolLvwbR", "getNumberOfLotteryDraws", r -> {
            r.user();
            return obj("grantTimes", 0, "prizeDrawCode", "", "url", "");
        });
        s.on("rKFMQjpyT1RQ", "userListFiltration", r -> {
            r.user();
            return obj("xiuXianFiltration", false);
        });
        // The customer-service page's parameters: the driver and where the chat was opened from.
        s.on("06559796486d", "getServiceParams", r -> {
            Store.User u = r.user();
            return obj("driverCode", u.driverCode, "phone", u.phone, "name", String.valueOf(u.info.getOrDefault("realname", "")),
                    "pageSource", r.str("pageSource"), "cargoNumber", r.str("cargoNumber"), "orderNumber", r.str("orderNumber"));
        });
        s.route("/files/", this::file);
        s.route("/h5/", this::h5);
        // Every path under /download/ gets the same short text labelled as an Android package. An
        // APK is a ZIP archive and this body is not one, so an Android installer given it refuses
        // it instead of updating the app.
        s.route("/download/", r -> new GatewayServer.Raw(200, "application/vnd.android.package-archive",
                ("stand-in update package " + latestVersion).getBytes(StandardCharsets.UTF_8)));
    }

    // ---- version and config ----

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object appVersion(Req r) {
        String current = r.any("appVersion", "version", "versionName");
        // A bare version text as the whole body is read as the version.
        if (current.isEmpty() && r.text.trim().matches("[\\d.]+")) current = r.text.trim();
        boolean newer = compareVersions(latestVersion, current) > 0;
        return obj("ifUp", newer, "isIfUp", newer, "upgradeType", forceUpdate ? 2 : 1,
                "versionName", latestVersion, "version", latestVersion, "title", "发现新版本 V" + latestVersion,
                "context", newer ? "修复已知问题，提升稳定性" : "", "apkUrl", server.baseUrl() + "download/app-" + latestVersion + ".apk",
                "brandUpdate", false);
    }

    private String configKey(String userType, String code, String user) {
        return userType + "/" + code + "/" + user;
    }

    private String configValue(Req r, String userType, String code) {
        Store.User u = server.store.byToken(r.token);
        String v = u == null ? null : configs.get(configKey(userType, code, String.valueOf(u.uid)));
        if (v == null) v = configs.get(configKey(userType, code, ""));
        return v != null ? v : configDefaults.getOrDefault(code, "");
    }

    /** Sets a config value for everyone (tests and runs by hand). */
    public void setConfig(String userTypeCode, String code, String value) {
        configs.put(configKey(userTypeCode, code, ""), value);
    }

    private Object config(Req r) {
        String userType = r.str("userTypeCode").isEmpty() ? "DRIVER" : r.str("userTypeCode");
        String code = r.str("code");
        if (code.isEmpty()) throw Fail.biz("缺少配置编码");
        Store.User u = server.store.byToken(r.token);
        String userCode = r.str("userCode").isEmpty() && u != null ? String.valueOf(u.uid) : r.str("userCode");
        return obj("code", code, "value", configValue(r, userType, code), "userTypeCode", userType,
                "userTypeDesc", "DRIVER".equals(userType) ? "司机" : "货主", "userCode", userCode, "source", 1);
    }

    private Object setConfig(Req r) {
        Store.User u = r.user();
        String userType = r.str("userTypeCode").isEmpty() ? "DRIVER" : r.str("userTypeCode");
        configs.put(configKey(userType, r.str("code"), String.valueOf(u.uid)), r.str("value"));
        return "设置成功";
    }

    // ---- banners and ads ----

    /** Adds a banner at a location; returns its code. */
    public String addBanner(String locationCode, String title, String link) {
        String code = "B" + server.store.nextId();
        Map<String, Object> b = obj("id", code, "code", code, "bannerCode", code, "title", title, "bannerTitle", title,
                "bannerPic", "", "link", link, "linkUrl", link, "jumpUrl", link, "publishPlatform", "1,2",
                "locationCode", locationCode, "openType", 1, "appPage", "");
        banners.computeIfAbsent(locationCode, k -> new CopyOnWriteArrayList<>()).add(b);
        return code;
    }

    private List<Map<String, Object>> banners(String locationCode) {
        List<Map<String, Object>> list = banners.getOrDefault(locationCode, new ArrayList<>());
        for (Map<String, Object> b : list) {
            b.put("bannerPic", server.baseUrl() + "files/banner/" + b.get("code") + ".png");
            b.put("clickCount", clicks.getOrDefault((String) b.get("code"), 0));
        }
        return list;
    }

    /** The first entry of a JSON array parameter, or the plain parameter. */
    private static String firstOf(Req r, String arrayName, String name) {
        com.google.gson.JsonElement e = r.obj().get(arrayName);
        if (e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0) return e.getAsJsonArray().get(0).getAsString();
        return r.str(name);
    }

    private Object click(Req r) {
        String code = r.any("code", "bannerCode", "adCode", "id");
        if (code.isEmpty()) throw Fail.biz("缺少编码");
        clicks.merge(code, 1, Integer::sum);
        return new ArrayList<>();
    }

    // ---- messages and notices ----

    /** Sends the user a message (the other areas call it on order and money events). */
    public void notify(Store.User u, String title, String content) {
        String now = SourceArea.now(); // the time as the list shows it
        messagesOf(u).add(0, obj("id", server.store.nextId(), "title", title, "content", content, "mktime", now, "createTime", now,
                "fileList", new ArrayList<>(), "state", 0));
    }

    private List<Map<String, Object>> messagesOf(Store.User u) {
        return messages.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>());
    }

    public int unread(Store.User u) {
        int n = 0;
        for (Map<String, Object> m : messagesOf(u)) if (Integer.valueOf(0).equals(m.get("state"))) n++;
        return n;
    }

    private Object readMessage(Req r) {
        String id = r.str("id");
        for (Map<String, Object> m : messagesOf(r.user())) {
            if (String.valueOf(m.get("id")).equals(id)) {
                m.put("state", 1);
                return "成功";
            }
        }
        throw Fail.biz("消息不存在");
    }

    /** Adds a home notice article; returns its code. */
    public String addArticle(String title, String link) {
        String code = "A" + server.store.nextId();
        articles.add(obj("articleCode", code, "titleMain", title, "titleSub", "", "imgUrl", "", "link", link, "openType", 1));
        return code;
    }

    private Object articleList(Req r) {
        Store.User u = server.store.byToken(r.token);
        List<String> read = u == null ? new ArrayList<>() : articlesRead.getOrDefault(u.uid, new ArrayList<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            Map<String, Object> m = new LinkedHashMap<>(a);
            m.put("isReadId", read.contains(a.get("articleCode")) ? 1 : 0);
            out.add(m);
        }
        return r.page(out);
    }

    // ---- dictionaries ----

    private Object dictionary(String code) {
        String[] values;
        switch (code) {
            case "1035":
                values = new String[]{"已谈成", "价格不合适", "联系不上"};
                break;
            case "1001":
                values = new String[]{"装货", "卸货", "途中休息", "加油", "其他"};
                break;
            case "1013":
                values = new String[]{"货主爽约", "运费纠纷", "虚假货源", "其他"};
                break;
            default:
                values = new String[]{"其他"};
        }
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            out.add(obj("text", values[i], "value", String.valueOf(i + 1), "selet", 0,
                    "code", String.valueOf(i + 1), "name", values[i], "desc", values[i]));
        }
        return out;
    }

    /** Every province and its prefecture-level cities ({@link Districts}), and a few districts of the largest cities. */
    private static final String[][] PLACES;

    static {
        java.util.List<String[]> places = Districts.rows();
        places.add(new String[]{"110105", "朝阳区", "110100", "3"});
        places.add(new String[]{"310115", "浦东新区", "310100", "3"});
        places.add(new String[]{"440106", "天河区", "440100", "3"});
        places.add(new String[]{"440305", "南山区", "440300", "3"});
        PLACES = places.toArray(new String[0][]);
    }

    /** Areas under a parent code (the provinces without one), or matching a keyword. */
    private Object district(Req r) {
        String parent = r.any("id", "parentCode", "code", "adcode"); // the city picker asks by "id"
        String keyword = r.any("keywords", "keyword", "name");
        List<Object> out = new ArrayList<>();
        for (String[] p : PLACES) {
            boolean hit = !keyword.isEmpty() ? p[1].contains(keyword) : (parent.isEmpty() ? p[2].equals("0") : p[2].equals(parent));
            if (hit) {
                String path = p[0];
                for (String[] q = p; !q[2].equals("0"); ) {
                    String up = q[2];
                    q = java.util.Arrays.stream(PLACES).filter(x -> x[0].equals(up)).findFirst().get();
                    path = q[0] + "," + path;
                }
                out.add(obj("id", p[0], "fullPathId", path, "code", p[0], "adcode", p[0], "name", p[1], "shortName", p[1], "parentCode", p[2],
                        "level", Integer.parseInt(p[3]), "latitude", 0.0, "longitude", 0.0));
            }
        }
        return out;
    }

    private static Object selectList(String[] names, int type) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            out.add(obj("id", i + 1, "type", type, "name", names[i], "data", names[i], "isSelect", false));
        }
        return out;
    }

    // ---- uploads and plain files ----

    private Object upload(Req r) {
        r.user();
        for (Req.Part p : r.parts) {
            if (p.fileName == null) continue;
            String id = server.store.keepUpload(p);
            String url = server.baseUrl() + "files/" + id + "/" + p.fileName;
            return obj("url", url, "key", id, "source", 1, "fileName", p.fileName, "generatedTime", String.valueOf(System.currentTimeMillis()));
        }
        throw Fail.biz("未选择文件");
    }

    private Object file(Req r) {
        String rest = r.path.substring("/files/".length());
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        Req.Part p = server.store.uploads.get(id);
        if (p != null) return new GatewayServer.Raw(200, p.contentType == null ? "application/octet-stream" : p.contentType, p.data);
        if (rest.endsWith(".png")) return new GatewayServer.Raw(200, "image/png", PIXEL);
        return new GatewayServer.Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
    }

    /** A 1x1 grey PNG (placeholder art for banners and ads). */
    private static final byte[] PIXEL = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    /** Plain H5 pages; each calls the WebView's `android` bridge the way the app's H5 pages do. */
    private Object h5(Req r) {
        String page = r.path.substring("/h5/".length()).replace(".html", "");
        String script;
        switch (page) {
            case "back":
                script = "android.goAppBack('');";
                break;
            case "token":
                script = "document.getElementById('t').innerText = android.getToken();";
                break;
            case "native":
                script = "android.goNativePage(q.get('page') || 'name');";
                break;
            case "navigate":
                script = "android.navigateTo(q.get('path') || '');";
                break;
            case "source":
                script = "android.goToSourceDetail(JSON.stringify({type: q.get('type') || 'bulk', orderNumber: q.get('orderNumber') || ''}));";
                break;
            case "refresh":
                script = "android.refreshSupplyHall();";
                break;
            default:
                // The app's H5 pages (agreements, activities) route by the URL's hash: show it.
                script = "document.getElementById('t').innerText = location.hash;";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page + "</title></head><body>"
                + "<h3>" + page + "</h3><p id=\"t\"></p><script>var q = new URLSearchParams(location.search);\n"
                + "if (window.android) { " + script + " }</script></body></html>";
        return new GatewayServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
