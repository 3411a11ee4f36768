package com.selvirel.lrdj.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the kindergarten's business server, which can't be had: a small working server on
 * the JDK's HttpServer. Its data is held in memory, loaded at start from data.json beside this file.
 * It answers the app's service codes (posted as form params with serviceCode and djsessionid) in the
 * envelope HttpUtils reads: retCode, retMsg, content (a JSON string) and totleCount. It also serves
 * the start picture and the answer page of a game level.
 */
public class StubServer {

    private static final Path DIR = Paths.get("stubs", "server");
    private static final String OK = "0";
    private static final String LOGOUT = "99999";

    private final JSONObject data;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> userSettings = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String baseUrl;

    /** Starts listening where serverUrl (the app's server_url setting) points. */
    public StubServer(String serverUrl) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8));
        for (Object user : data.getJSONArray("users")) {
            users.put(((JSONObject) user).getString("userName"), (JSONObject) user);
        }
        URI uri = URI.create(serverUrl);
        baseUrl = serverUrl;
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        log("listening at " + serverUrl);
    }

    public void stop() {
        server.stop(0);
    }

    /** The account's current verification code, as the server's log shows it (the text message's stand-in). */
    public synchronized String verificationCode(String userName) {
        return codes.get(userName);
    }

    /** What the user has stored under a service code (the kindergarten form, the two switches). */
    public synchronized Object setting(String userName, String serviceCode) {
        return userSettings.getOrDefault(userName, new HashMap<>()).get(serviceCode);
    }

    private static void log(String message) {
        System.out.println("[stub server] " + message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/" + data.getString("startImage"))) {
            send(exchange, "image/png", Files.readAllBytes(DIR.resolve(data.getString("startImage"))));
        } else if (path.equals("/answer")) {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            send(exchange, "text/html; charset=utf-8", answerPage(query).getBytes(StandardCharsets.UTF_8));
        } else {
            Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(exchange, "application/json; charset=utf-8", answer(params).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JSONObject envelope(String retCode, String retMsg, Object content, int totleCount) {
        JSONObject answer = new JSONObject();
        answer.put("retCode", retCode);
        answer.put("retMsg", retMsg);
        answer.put("content", content == null ? null : JSON.toJSONString(content));
        answer.put("totleCount", String.valueOf(totleCount));
        return answer;
    }

    private static JSONObject success(Object content) {
        return envelope(OK, "成功", content, 0);
    }

    private static JSONObject failure(String retMsg) {
        return envelope("1", retMsg, null, 0);
    }

    private synchronized JSONObject answer(Map<String, String> params) {
        String code = params.getOrDefault("serviceCode", "");
        log(code);
        switch (code) {
            case "DJ100010010":
                return login(params.get("userName"), params.get("password"));
            case "DJ100010030":
                JSONObject version = new JSONObject();
                version.put("version", data.getString("version"));
                return success(version);
            case "DJ100010040":
                JSONObject image = new JSONObject();
                image.put("imgUrl", baseUrl + data.getString("startImage"));
                return success(image);
            case "DJ100010050":
                return sendCode(params.get("userName"));
            case "DJ100010060":
                return resetPassword(params.get("userName"), params.get("vcCode"), params.get("newPwd"));
            default:
                String userName = sessions.get(params.get("djsessionid"));
                return userName == null ? envelope(LOGOUT, "请重新登录", null, 0) : sessionAnswer(code, userName, params);
        }
    }

    private JSONObject sessionAnswer(String code, String userName, Map<String, String> params) {
        switch (code) {
            case "DJ100010020":
                return success(userContent(userName, params.get("djsessionid")));
            case "DJ100010070":
            case "DJ100010120":
            case "DJ100010130":
                Map<String, String> stored = new HashMap<>(params);
                stored.remove("serviceCode");
                stored.remove("djsessionid");
                userSettings.computeIfAbsent(userName, k -> new HashMap<>()).put(code, stored);
                return success(stored);
            case "DJ100020150":
                JSONArray list = new JSONArray();
                for (Object reply : data.getJSONArray("replies")) {
                    JSONObject item = (JSONObject) reply;
                    if (item.getString("bizType").equals(params.get("bizType")) && item.getString("bizId").equals(params.get("bizId"))) {
                        list.add(item);
                    }
                }
                return envelope(OK, "成功", list, list.size());
            case "DJ100020160":
                JSONObject reply = new JSONObject();
                for (String key : new String[] { "bizType", "bizId", "replyUsers", "dissMemo" }) {
                    reply.put(key, params.get(key));
                }
                data.getJSONArray("replies").add(reply);
                return success(reply);
            case "DJ100040020":
                JSONObject theme = gameTheme(params.get("themeId"));
                if (theme == null) {
                    return failure("主题不存在");
                }
                JSONObject detail = (JSONObject) theme.clone();
                detail.put("vedioPath", baseUrl + theme.getString("vedioPath"));
                return success(detail);
            default:
                return failure("未知服务:" + code);
        }
    }

    private JSONObject login(String userName, String password) {
        JSONObject user = users.get(userName);
        if (user == null || !user.getString("password").equals(password)) {
            return failure("账号或密码错误");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, userName);
        return success(userContent(userName, session));
    }

    private JSONObject userContent(String userName, String session) {
        JSONObject content = (JSONObject) users.get(userName).clone();
        content.remove("password");
        content.put("djsessionid", session);
        return content;
    }

    private JSONObject sendCode(String userName) {
        if (!users.containsKey(userName)) {
            return failure("账号不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(userName, code);
        log("verification code for " + userName + ": " + code);
        return success(null);
    }

    private JSONObject resetPassword(String userName, String code, String newPwd) {
        if (code == null || !code.equals(codes.get(userName))) {
            return failure("验证码错误");
        }
        codes.remove(userName);
        users.get(userName).put("password", newPwd);
        return success(null);
    }

    private JSONObject gameTheme(String themeId) {
        for (Object theme : data.getJSONArray("gameThemes")) {
            if (((JSONObject) theme).getString("themeId").equals(themeId)) {
                return (JSONObject) theme;
            }
        }
        return null;
    }

    private String answerPage(Map<String, String> query) {
        JSONObject theme = gameTheme(query.get("themeId"));
        if (theme != null) {
            for (Object level : theme.getJSONArray("cpList")) {
                JSONObject item = (JSONObject) level;
                if (item.getString("cpId").equals(query.get("cpId"))) {
                    return "<html><body><h1>" + item.getString("cpName") + "</h1><p>" + theme.getString("themeMemo")
                            + "</p><p>" + theme.getString("themeReadme") + "</p></body></html>";
                }
            }
        }
        return "<html><body><p>关卡不存在</p></body></html>";
    }
}
