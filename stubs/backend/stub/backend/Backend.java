// Stand-in for the app's backend (api/app-api/login.example under /yg-api/, which can't be had): real state per run, config from config.json.
package stub.backend;

import com.google.gson.*;
import java.io.*;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class Backend {
    private static final List<String> HOSTS = List.of("api.example", "app-api.example", "login.example");
    private static final String PREFIX = "/yg-api/";
    public static final Set<String> failing = Collections.synchronizedSet(new HashSet<>());
    /** Endpoint paths that were asked for over plain HTTP, not through TLS. */
    public static final Set<String> cleartext = Collections.synchronizedSet(new HashSet<>());
    private static final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, Long> tokens = new HashMap<>();
    private static final Map<Long, String> vips = new HashMap<>();
    private static final Set<String> activations = new HashSet<>();
    private static final List<JsonObject> feedback = new ArrayList<>();
    private static JsonObject config;
    private static long lastId;
    private static MockWebServer http;

    public static synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            reset();
            HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).commonName("backend root").build();
            HeldCertificate.Builder site = new HeldCertificate.Builder().commonName(HOSTS.get(0)).signedBy(root);
            HOSTS.forEach(site::addSubjectAlternativeName);
            HandshakeCertificates certs = new HandshakeCertificates.Builder().heldCertificate(site.build()).build();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("backend-root", root.certificate());
            File trust = File.createTempFile("backend-trust", ".p12");
            trust.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trust)) {
                store.store(out, "changeit".toCharArray());
            }
            Dispatcher dispatcher = new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return handle(request);
                }

                @Override
                public MockResponse peek() {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
            };
            MockWebServer plain = new MockWebServer();
            plain.setDispatcher(dispatcher);
            plain.start(InetAddress.getByName("127.0.0.1"), 0);
            MockWebServer tunnel = new MockWebServer();
            tunnel.setDispatcher(dispatcher);
            tunnel.useHttps(certs.sslSocketFactory(), true);
            tunnel.start(InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnel.getPort()));
            http = plain;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void reset() {
        users.clear();
        tokens.clear();
        vips.clear();
        activations.clear();
        feedback.clear();
        failing.clear();
        cleartext.clear();
        lastId = 0;
        try (FileReader in = new FileReader("stubs/backend/config.json", StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized JsonObject config() {
        return config;
    }

    public static synchronized List<JsonObject> feedback() {
        return feedback;
    }

    public static synchronized Set<String> activations() {
        return activations;
    }

    public static synchronized Map<Long, JsonObject> users() {
        return users;
    }

    public static synchronized void setVip(String userNumber, String endTime) {
        for (JsonObject user : users.values()) {
            if (userNumber.equals(str(user, "userNumber"))) {
                vips.put(user.get("userId").getAsLong(), endTime);
                return;
            }
        }
        throw new IllegalArgumentException("no user " + userNumber);
    }

    private static synchronized MockResponse handle(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        String target = request.getRequestLine().split(" ")[1];
        String host = request.getHeader("Host") != null ? request.getHeader("Host") : request.getHeader(":authority");
        HttpUrl url = HttpUrl.parse(target.startsWith("/") ? "https://" + host + target : target);
        if (url == null || !HOSTS.contains(url.host()) || !url.encodedPath().startsWith(PREFIX)) {
            return new MockResponse().setResponseCode(404);
        }
        String path = url.encodedPath().substring(PREFIX.length());
        if (request.getHandshake() == null) {
            cleartext.add(path);
        }
        if (failing.contains(path)) {
            return new MockResponse().setResponseCode(500);
        }
        try {
            String body = request.getBody().readUtf8();
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            return route(request.getMethod() + " " + path, url, in, request.getHeader("token"));
        } catch (RuntimeException e) {
            return answer(400, "请求有误: " + e.getMessage(), null);
        }
    }

    private static MockResponse route(String endpoint, HttpUrl url, JsonObject in, String token) {
        String appId = url.queryParameter("appId");
        Long userId = token == null ? null : tokens.get(token);
        switch (endpoint) {
            case "GET advertising/configuration/list":
                return answer(200, "success", child(child(config.get("promote"), appId), url.queryParameter("channelCode")));
            case "POST advertisementController/user/active":
                boolean first = activations.add(str(in, "packageName") + "|" + str(in, "oaid") + "|" + str(in, "iphoneName") + "|" + str(in, "iphoneNumber"));
                return answer(200, first ? "激活成功" : "已激活", null);
            case "GET app/common/getAdvertOaid":
                JsonElement ads = child(config.get("ads"), appId);
                return answer(200, "success", ads == null ? new JsonArray() : ads);
            case "GET app/package/getPromote":
                JsonElement latest = child(config.get("versions"), appId);
                String appVersion = url.queryParameter("appVersion");
                if (latest == null || latest.getAsJsonObject().get("versionCode").getAsInt() <= (appVersion == null ? 0 : Integer.parseInt(appVersion))) {
                    return answer(200, "已是最新版本", null);
                }
                JsonObject update = latest.getAsJsonObject().deepCopy();
                update.remove("versionCode");
                return answer(200, "有新版本", update);
            case "POST validate/app/submitFeedback":
                if (str(in, "feedback").isBlank()) {
                    return answer(400, "反馈内容不能为空", null);
                }
                feedback.add(in);
                return answer(200, "提交成功", null);
            case "POST wechatApp/visitorLogin":
                JsonObject visitor = newUser();
                visitor.addProperty("loginChannel", "YK");
                visitor.addProperty("nickName", "游客" + str(visitor, "userNumber"));
                visitor.addProperty("avator", "1");
                return login(visitor);
            case "POST wechatApp/saveQqInfo":
                return saveQq(in);
            case "POST wechatApp/userLogout":
                if (userId == null) {
                    return answer(401, "登录已失效，请重新登录", null);
                }
                tokens.remove(token);
                return answer(200, "退出成功", null);
            case "POST wechatApp/deleteUser":
                if (userId == null) {
                    return answer(401, "登录已失效，请重新登录", null);
                }
                users.remove(userId);
                vips.remove(userId);
                tokens.values().removeIf(userId::equals);
                return answer(200, "注销成功", null);
            case "POST pay/getUserVipStatus":
                String endTime = userId == null ? null : vips.get(userId);
                JsonObject vip = new JsonObject();
                vip.addProperty("endTime", endTime);
                return answer(200, "success", vip);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse saveQq(JsonObject in) {
        String openId = str(in, "openId");
        if (openId.isEmpty()) {
            return answer(400, "openId不能为空", null);
        }
        JsonObject user = users.values().stream().filter(u -> openId.equals(str(u, "openId"))).findFirst().orElse(null);
        if (user == null && in.has("userId")) {
            user = users.get(in.get("userId").getAsLong());
            if (user == null) {
                return answer(404, "用户不存在", null);
            }
        }
        if (user == null) {
            user = newUser();
        }
        user.addProperty("loginChannel", "QQ");
        for (String key : List.of("openId", "nickName", "avator", "sex", "city", "province")) {
            if (in.has(key)) {
                user.add(key, in.get(key));
            }
        }
        return login(user);
    }

    private static JsonObject newUser() {
        JsonObject user = new JsonObject();
        long id = ++lastId;
        user.addProperty("userId", id);
        user.addProperty("userNumber", String.valueOf(88000000 + id));
        users.put(id, user);
        return user;
    }

    private static MockResponse login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("userId").getAsLong());
        JsonObject shown = new JsonObject();
        for (String key : List.of("nickName", "avator", "userNumber", "loginChannel", "userId")) {
            shown.add(key, user.get(key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.add("user", shown);
        return answer(200, "登录成功", data);
    }

    private static JsonElement child(JsonElement parent, String key) {
        return parent == null || key == null || !parent.isJsonObject() ? null : parent.getAsJsonObject().get(key);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static MockResponse answer(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(out.toString());
    }
}
