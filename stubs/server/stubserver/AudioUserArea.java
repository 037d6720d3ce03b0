// Stand-in for the app's server: the embedded audio SDK's account calls. Paths are
// "audio-user/<name>": loginByThirdPartyToken (the host's third-party device info: a JSON with a
// "ticket"), loginByMobile, refreshToken, logout, and uploadPlayHistories (where listening stopped).
// Answers use the SDK's envelope {code: 0, msg, message, data}.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.GatewayServer.obj;

public final class AudioUserArea implements Area {
    /** SDK accounts by their sign-in key (the ticket's device id, or the mobile). */
    private final Map<String, Long> accounts = new ConcurrentHashMap<>();
    /** Accounts by issued access and refresh token. */
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
    /** Play histories received (the JSON of each upload). */
    public final List<String> playHistories = new CopyOnWriteArrayList<>();
    private GatewayServer server;

    @Override
    public void register(GatewayServer s) {
        server = s;
        s.route("/audio-user/", this::dispatch);
    }

    private static Map<String, Object> ok(Object data) {
        return obj("code", 0, "msg", "success", "message", "success", "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return obj("code", code, "msg", msg, "message", msg, "data", null);
    }

    private Object dispatch(Req r) {
        String name = r.path.substring("/audio-user/".length());
        switch (name) {
            case "loginByThirdPartyToken": {
                JsonObject info;
                try {
                    info = JsonParser.parseString(r.any("third_info", "thirdInfo")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return fail(50001001, "三方认证信息格式错误");
                }
                String ticket = info.has("ticket") ? info.get("ticket").getAsString() : "";
                if (ticket.isEmpty()) return fail(50001001, "三方认证票据为空");
                String device = info.has("device_id") ? info.get("device_id").getAsString() : ticket;
                return ok(issue(account("device:" + device)));
            }
            case "loginByMobile": {
                String mobile = r.any("mobile");
                if (!mobile.matches("1\\d{10}")) return fail(1, "手机号无效");
                return ok(issue(account("mobile:" + mobile)));
            }
            case "refreshToken": {
                Long uid = refreshTokens.remove(r.any("refresh_token", "refreshToken"));
                if (uid == null) return fail(206, "refresh token无效");
                return issue(uid);
            }
            case "logout":
                accessTokens.remove(r.any("access_token", "accessToken"));
                return ok(true);
            case "uploadPlayHistories":
                playHistories.add(r.any("histories"));
                return ok(obj("accepted", 1));
            default:
                return fail(404, "not served: " + name);
        }
    }

    private long account(String key) {
        return accounts.computeIfAbsent(key, k -> server.store.nextId());
    }

    /** Whether the access token was issued here and not logged out (audio/ calls check it). */
    boolean issued(String access) {
        return accessTokens.containsKey(access);
    }

    /** A session of the device's guest account (audio/getTempAccessToken). */
    Map<String, Object> guest(String deviceId) {
        return issue(account("guest:" + deviceId));
    }

    /** New access and refresh tokens for the account. */
    private Map<String, Object> issue(long uid) {
        String access = "audio-" + uid + "-" + server.store.nextId();
        String refresh = "refresh-" + uid + "-" + server.store.nextId();
        accessTokens.put(access, uid);
        refreshTokens.put(refresh, uid);
        return obj("access_token", access, "refresh_token", refresh, "expires_in", 7200, "uid", String.valueOf(uid));
    }
}
