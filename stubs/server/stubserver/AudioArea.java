// Stand-in for the app's server: the embedded audio SDK's content API. Paths are "audio/<name>" where
// <name> is the SDK's Api method name (e.g. audio/queryTracks, audio/queryPlayUrls2); parameters are
// read by their snake_case or camelCase names from the query, form or JSON body. Answers use the SDK's
// envelope {code: 0, msg, message, data} with snake_case fields, except getAlbumsByIds (a bare list)
// and getTracksByIds (a bare track page). The user API is under "audio-user/<name>".
// Also: audio/media/<trackId>.wav (the played file), audio/trace (trace upload), audio/time (time
// service), xmly-iot-api/content/listen/query (the host page's hot listen list).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.GatewayServer.obj;

/**
 * Serves the audio content API from fixed in-memory data. register builds three albums of five
 * tracks each (album ids 100 to 102, track ids 5001 to 5015), routes every /audio/ path to
 * dispatch, and adds three gateway calls and the hot listen list. dispatch answers media files
 * first, then answers an access token that the audio user service did not issue as expired.
 * Subscriptions, play counts and play records live in this object, and history reads the records
 * newest first, one entry per album.
 */
public final class AudioArea implements Area {
    private static final String[] ALBUMS = {"路上听书", "新闻早知道", "相声精选"};
    private static final int TRACKS_PER_ALBUM = 5;
    /** Each track's length: a few seconds, so that a play of it lasts the whole-second progress ticks that form a listening record. */
    private static final int TRACK_SECONDS = 5;

    /** Albums and tracks by id. */
    public final Map<Long, Map<String, Object>> albums = new LinkedHashMap<>();
    public final Map<Long, Map<String, Object>> tracks = new LinkedHashMap<>();
    /** Uploaded play records (track id, played seconds) and total play duration. */
    public final List<Map<String, Object>> playRecords = new CopyOnWriteArrayList<>();
    public final AtomicInteger playSeconds = new AtomicInteger();
    /** Trace uploads received (count of multipart "log" parts). */
    public final AtomicInteger traceUploads = new AtomicInteger();
    /** Album subscriptions by user id (the SDK's uid or access token). */
    private final Map<String, List<Long>> subscribed = new ConcurrentHashMap<>();
    /** Enter/exit events of the short-video and drama pages (point2Service), in order. */
    public final List<String> videoPoints = new CopyOnWriteArrayList<>();
    /** Requests for the speech-recognition credentials (voice input). */
    public final AtomicInteger speechConfigs = new AtomicInteger();
    /** Whether the device has VIP (tests may set it). */
    public volatile boolean deviceVip = false;
    /** The listening page's lottery activity (getLotteryStartInfo); none unless a test sets one. */
    public volatile Map<String, Object> lottery;

    private GatewayServer server;

    @Override
    public void register(GatewayServer s) {
        server = s;
        long trackId = 5000;
        for (int a = 0; a < ALBUMS.length; a++) {
            long albumId = 100 + a;
            albums.put(albumId, obj("id", albumId, "album_id", albumId, "album_title", ALBUMS[a], "title", ALBUMS[a],
                    "album_intro", ALBUMS[a] + "简介", "short_intro", ALBUMS[a], "include_track_count", TRACKS_PER_ALBUM,
                    "free_track_count", TRACKS_PER_ALBUM, "play_count", 0L, "is_paid", false, "is_vip_free", false,
                    "cover_url", "", "cover_url_small", "", "cover_url_middle", "", "cover_url_large", ""));
            for (int t = 1; t <= TRACKS_PER_ALBUM; t++) {
                trackId++;
                tracks.put(trackId, obj("id", trackId, "track_id", trackId, "title", ALBUMS[a] + " 第" + t + "集",
                        "album_id", albumId, "play_size", 44L + 8000 * TRACK_SECONDS, "pay_type", 0, "is_authorized", true, "source_type", 1,
                        "img", "", "duration", TRACK_SECONDS, "play_count", 0L, "main_source_id", albumId, "order_num", t));
            }
        }
        s.route("/audio/", this::dispatch);
        s.on("GX0ootlEJ2Y4", "requestSpeechConfig", r -> {
            speechConfigs.incrementAndGet();
            return obj("appKey", "speech-app", "accessToken", "speech-token");
        });
        s.on("rJLFaR1na16I", "point2Service", r -> {
            videoPoints.add(r.str("event"));
            return "成功";
        });
        s.on("hE9y0Inl2whx", "getLotteryStartInfo", r -> lottery);
        // The host's listening page asks for the hot listen list (first album auto-plays).
        s.route("/xmly-iot-api/content/listen/query", r -> ok(listenGroup(num(r, "id"), Math.max(1, r.num("limit", 20)))));
    }

    private static Map<String, Object> ok(Object data) {
        return obj("code", 0, "msg", "success", "message", "success", "data", data);
    }

    private Object dispatch(Req r) {
        String name = r.path.substring("/audio/".length());
        if (name.startsWith("media/")) return media(name.substring(6));
        // An access token the server did not issue (or logged out) is answered as expired (error_no 206).
        String access = r.str("access_token");
        if (!access.isEmpty() && !server.audioUser.issued(access)) {
            return obj("error_no", 206, "error_desc", "access token expired", "code", 206, "msg", "access token expired",
                    "message", "access token expired", "data", null);
        }
        Map<String, Object> album;
        try {
            switch (name) {
                case "time":
                    return obj("data", System.currentTimeMillis());
                case "trace":
                    for (Req.Part p : r.parts) if (p.name.equals("log")) traceUploads.incrementAndGet();
                    return ok(null);
                case "queryTracks":
                    album = album(num(r, "album_id", "albumId"));
                    return ok(trackPage(album, r, "asc".equalsIgnoreCase(r.str("sort")) || r.str("sort").isEmpty(), -1));
                case "queryTracksByTrackId": {
                    Map<String, Object> t = track(num(r, "track_id", "trackId"));
                    return ok(trackPage(album((Long) t.get("album_id")), r, !"desc".equalsIgnoreCase(r.str("sort")), (Long) t.get("track_id")));
                }
                case "getTracksByIds": {
                    List<Map<String, Object>> list = byIds(tracks, r.any("ids", "track_ids", "trackIds"));
                    return obj("count", list.size(), "tracks", list, "current_page", 1);
                }
                case "fetchTrackBatch":
                    return ok(byIds(tracks, r.any("ids", "track_ids", "trackIds")));
                case "fetchAlbumBatch":
                    return ok(byIds(albums, r.any("ids", "album_ids", "albumIds")));
                case "getAlbumsByIds":
                    return byIds(albums, r.any("ids", "album_ids", "albumIds"));
                case "fetchAblumList":
                case "fetchCardList":
                case "fetchRankList":
                case "fetchRecommendList":
                    return ok(card(r, rank(name)));
                case "fetchSubscribeList":
                    return ok(r.page(byIdList(albums, subs(r))));
                case "isSubscribeBatch": {
                    Map<String, Boolean> out = new LinkedHashMap<>();
                    for (String id : r.any("album_ids", "albumIds", "ids").split(",")) {
                        if (!id.isEmpty()) out.put(id, subs(r).contains(Long.parseLong(id.trim())));
                    }
                    return ok(out);
                }
                case "subscribeAlbum":
                    album(num(r, "album_id", "albumId"));
                    if (!subs(r).contains(num(r, "album_id", "albumId"))) subs(r).add(num(r, "album_id", "albumId"));
                    return ok(true);
                case "unsubscribeAlbum":
                    subs(r).remove(Long.valueOf(num(r, "album_id", "albumId")));
                    return ok(true);
                case "getSkuItemValid": {
                    Map<String, Boolean> out = new LinkedHashMap<>();
                    for (String id : r.str("listen_package_id").split(",")) if (!id.isEmpty()) out.put(id, true);
                    return ok(out);
                }
                case "searchAlbum": {
                    String q = r.any("q", "query", "keyword");
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> a : albums.values()) if (((String) a.get("album_title")).contains(q)) out.add(a);
                    return ok(r.page(out));
                }
                case "textAiSearch": {
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> a : albums.values()) if (r.str("text").contains((String) a.get("album_title"))) out.add(a);
                    return ok(obj("albums", out, "tracks", new ArrayList<>()));
                }
                case "fetchListenList": {
                    Map<String, Object> groups = new LinkedHashMap<>();
                    for (String id : r.str("ids").split(",")) {
                        if (!id.isEmpty()) groups.put(id, listenGroup(Long.parseLong(id.trim()), Integer.MAX_VALUE));
                    }
                    return ok(groups);
                }
                case "queryPlayUrls2":
                case "queryPlayUrl": {
                    Map<String, Object> t = track(num(r, "track_id", "trackId"));
                    List<Object> urls = new ArrayList<>();
                    urls.add(obj("url", server.baseUrl() + "audio/media/" + t.get("track_id") + ".wav", "file_size", t.get("play_size"),
                            "is_paid", false, "duration", t.get("duration"), "play_url_type", "M4A_64"));
                    return ok(urls);
                }
                case "fetchDeviceVipInfo":
                    return ok(obj("is_vip", deviceVip, "vip_expire_time", deviceVip ? System.currentTimeMillis() + 86_400_000L : 0L,
                            "device_id", r.any("device_id", "deviceId")));
                case "fetchEcoBenefitQualification":
                    return ok(obj("qualified", !r.any("third_device_info", "thirdDeviceInfo").isEmpty() && !deviceVip));
                case "uploadTrackRecords":
                case "uploadPlayHistories":
                case "uploadPlayDurations":
                    return ok(record(r, name));
                case "fetchHistoryList":
                case "fetchCommonHistoryList":
                    return history(r);
                case "getTempAccessToken":
                    if (r.str("device_id").isEmpty()) throw Fail.biz("缺少设备号");
                    return ok(server.audioUser.guest(r.str("device_id")));
                default:
                    return obj("code", 404, "msg", "not served: " + name, "message", "not served: " + name, "data", null);
            }
        } catch (Fail f) {
            return obj("code", 1, "msg", f.getMessage(), "message", f.getMessage(), "data", null);
        }
    }

    /** A listen list: every album, at most [limit] of them. */
    private Map<String, Object> listenGroup(long id, int limit) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : albums.values()) {
            if (items.size() >= limit) break;
            items.add(obj("id", a.get("id"), "biz_id", a.get("id"), "source_type", 2, "source_id", a.get("id"),
                    "album_id", a.get("id"), "title", a.get("album_title"), "track_count", TRACKS_PER_ALBUM));
        }
        return obj("id", id, "title", "听单" + id, "biz_type", "album", "count", albums.size(), "listens", items);
    }

    private static long num(Req r, String... names) {
        String v = r.any(names);
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw Fail.biz("缺少参数 " + names[0]);
        }
    }

    private Map<String, Object> album(long id) {
        Map<String, Object> a = albums.get(id);
        if (a == null) throw Fail.biz("专辑不存在: " + id);
        return a;
    }

    private Map<String, Object> track(long id) {
        Map<String, Object> t = tracks.get(id);
        if (t == null) throw Fail.biz("声音不存在: " + id);
        return t;
    }

    /** One page of an album's tracks; with a track id, the page that holds that track. */
    private Object trackPage(Map<String, Object> album, Req r, boolean asc, long trackId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : tracks.values()) if (t.get("album_id").equals(album.get("id"))) list.add(t);
        if (!asc) java.util.Collections.reverse(list);
        int size = (int) Math.max(1, r.num("count", r.num("limit", 20)));
        int page = Math.max(1, r.num("page", 1));
        if (trackId > 0) {
            for (int i = 0; i < list.size(); i++) if (list.get(i).get("track_id").equals(trackId)) page = i / size + 1;
        }
        int from = (page - 1) * size;
        List<Map<String, Object>> out = from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
        return obj("count", list.size(), "total_count", list.size(), "tracks", out, "current_page", page, "album", album);
    }

    private static List<Map<String, Object>> byIds(Map<Long, Map<String, Object>> all, String ids) {
        List<Long> l = new ArrayList<>();
        for (String id : ids.split(",")) {
            try {
                l.add(Long.parseLong(id.trim()));
            } catch (NumberFormatException ignored) {
                // skipped like an unknown id
            }
        }
        return byIdList(all, l);
    }

    private static List<Map<String, Object>> byIdList(Map<Long, Map<String, Object>> all, List<Long> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : ids) if (all.containsKey(id)) out.add(all.get(id));
        return out;
    }

    private List<Long> subs(Req r) {
        String who = r.any("uid", "access_token", "accessToken");
        return subscribed.computeIfAbsent(who, k -> new CopyOnWriteArrayList<>());
    }

    /** Albums ranked by plays for "rank", by id otherwise. */
    private static boolean rank(String name) {
        return name.equals("fetchRankList");
    }

    private Object card(Req r, boolean byPlays) {
        List<Map<String, Object>> list = new ArrayList<>(albums.values());
        if (byPlays) list.sort((a, b) -> Long.compare((Long) b.get("play_count"), (Long) a.get("play_count")));
        return obj("id", r.num("card_id", r.num("cardId", 0)), "card_id", r.num("card_id", r.num("cardId", 0)),
                "title", r.str("style"), "style", r.str("style"), "total_count", list.size(), "current_page", r.num("page", 1),
                "albums", r.page(list), "items", r.page(list));
    }

    /** Play records add to the tracks' and albums' play counts and to the history. */
    private Object record(Req r, String name) {
        if (name.equals("uploadPlayDurations")) {
            int d = r.num("duration", 0);
            if (d < 0) throw Fail.biz("duration");
            playSeconds.addAndGet(d);
            return obj("total", playSeconds.get());
        }
        String json = r.any("track_records", "trackRecords", "histories", "records");
        int n = 0;
        try {
            com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(json);
            for (com.google.gson.JsonElement x : e.getAsJsonArray()) {
                com.google.gson.JsonObject o = x.getAsJsonObject();
                long id = o.has("track_id") ? o.get("track_id").getAsLong() : o.has("trackId") ? o.get("trackId").getAsLong() : o.get("id").getAsLong();
                Map<String, Object> t = track(id);
                t.put("play_count", (Long) t.get("play_count") + 1);
                Map<String, Object> a = album((Long) t.get("album_id"));
                a.put("play_count", (Long) a.get("play_count") + 1);
                playRecords.add(0, obj("track_id", id, "album_id", t.get("album_id"), "uid", r.any("uid", "access_token"),
                        "played_at", System.currentTimeMillis()));
                n++;
            }
        } catch (RuntimeException e) {
            throw Fail.biz("播放记录格式错误");
        }
        return obj("accepted", n);
    }

    private Object history(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        for (Map<String, Object> p : playRecords) {
            if (seen.contains(p.get("album_id"))) continue;
            seen.add(p.get("album_id"));
            Map<String, Object> a = album((Long) p.get("album_id"));
            out.add(obj("album", a, "track", track((Long) p.get("track_id")), "break_second", 0.0, "played_at", p.get("played_at")));
        }
        List<Map<String, Object>> page = r.page(out);
        return obj("code", 0, "msg", "success", "message", "success", "data", page, "total_count", out.size(),
                "current_page", r.num("page", 1), "total_page", (out.size() + 9) / 10);
    }

    /** A silent 8 kHz mono WAV of TRACK_SECONDS, served as every track's audio. */
    private Object media(String file) {
        track(Long.parseLong(file.replace(".wav", "")));
        int samples = 8000 * TRACK_SECONDS;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        writeAscii(b, "RIFF");
        writeInt(b, 36 + samples);
        writeAscii(b, "WAVEfmt ");
        writeInt(b, 16);
        b.write(1); b.write(0); b.write(1); b.write(0);
        writeInt(b, 8000);
        writeInt(b, 8000);
        b.write(1); b.write(0); b.write(8); b.write(0);
        writeAscii(b, "data");
        writeInt(b, samples);
        for (int i = 0; i < samples; i++) b.write(128);
        return new GatewayServer.Raw(200, "audio/wav", b.toByteArray());
    }

    private static void writeAscii(ByteArrayOutputStream b, String s) {
        for (char c : s.toCharArray()) b.write(c);
    }

    private static void writeInt(ByteArrayOutputStream b, int v) {
        for (int i = 0; i < 4; i++) b.write((v >> (8 * i)) & 0xff);
    }
}
