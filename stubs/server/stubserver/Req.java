// Stand-in for the app's server: one parsed request to the stand-in gateway (headers, query, JSON or
// form body, multipart parts).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final GatewayServer server;
    public final String path;
    /** What follows "gateway.do/" (a Retrofit @Path value), or "". */
    public final String pathArg;
    public final String apiCode;
    public final String token;
    public final com.sun.net.httpserver.Headers headers;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    public JsonElement json;
    public final byte[] body;
    /** The body as text. */
    public final String text;

    Req(GatewayServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.path = ex.getRequestURI().getPath();
        int i = path.indexOf("gateway.do/");
        this.pathArg = i < 0 ? "" : decode(path.substring(i + "gateway.do/".length()));
        this.apiCode = header(ex, "X-Api-Code");
        this.token = header(ex, "token");
        this.headers = ex.getRequestHeaders();
        parsePairs(ex.getRequestURI().getRawQuery(), query);
        this.body = readAll(ex.getRequestBody());
        String type = header(ex, "Content-Type");
        this.text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("multipart/")) {
            parseMultipart(type);
        } else if (type.contains("x-www-form-urlencoded")) {
            parsePairs(text, form);
        } else if (!text.trim().isEmpty()) {
            try {
                json = JsonParser.parseString(text);
                // A string body (e.g. a JSON text sent as a JSON string) is unwrapped once.
                if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                    json = JsonParser.parseString(json.getAsString());
                }
            } catch (RuntimeException e) {
                json = null;
            }
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** A parameter from the path, query, JSON body or form, in that order; "" when absent. */
    public String str(String name) {
        String v = query.get(name);
        if (v != null) return v;
        if (json != null && json.isJsonObject()) {
            JsonElement e = ((JsonObject) json).get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        v = form.get(name);
        if (v != null) return v;
        for (Part p : parts) {
            if (p.fileName == null && p.name.equals(name)) return new String(p.data, StandardCharsets.UTF_8);
        }
        return "";
    }

    /** The first non-empty of several parameter names. */
    public String any(String... names) {
        for (String n : names) {
            String v = str(n);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    public int num(String name, int def) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String name, double def) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body as an object (empty when the body is not one). */
    public JsonObject obj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The caller's user, by the token header; a missing or unknown token fails with the token-expired code. */
    public Store.User user() {
        Store.User u = server.store.byToken(token);
        if (u == null) throw new Fail(GatewayServer.TOKEN_OUT, "登录已过期，请重新登录");
        return u;
    }

    /** Items of the page the request asks for (page/pageNumber/pageIndex from 1, or skip). */
    public <T> List<T> page(List<T> all) {
        return page(all, 1);
    }

    /** The same for the endpoints whose callers count pages from 0. */
    public <T> List<T> page0(List<T> all) {
        return page(all, 0);
    }

    private <T> List<T> page(List<T> all, int first) {
        int size = num("pageSize", num("limit", num("size", 20)));
        if (size <= 0) size = 20;
        int from;
        if (!str("skip").isEmpty()) {
            from = num("skip", 0);
        } else {
            int page = num("page", num("pageNumber", num("pageIndex", num("pageNum", num("current", first)))));
            from = Math.max(page - first, 0) * size;
        }
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private void parseMultipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, sep, headEnd + 4);
            if (next < 0) break;
            String heads = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(heads, "name");
            String fileName = attr(heads, "filename");
            String ctype = null;
            for (String line : heads.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            parts.add(new Part(name == null ? "" : name, fileName, ctype, data));
            pos = next;
        }
    }

    private static String attr(String heads, String key) {
        int i = heads.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        int e = heads.indexOf('"', s);
        return e < 0 ? null : heads.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int e = pair.indexOf('=');
            if (e < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, e)), decode(pair.substring(e + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
