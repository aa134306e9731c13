package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the SDK's sign-in server, not the real one: it speaks the SDK's wire protocol and
 * keeps users' passwords, SMS codes and sessions in memory. The code it makes is printed, as a phone
 * would show it.
 *
 * java stubs/SignInServer.java [port] [--limit SECONDS] [--unbound] [--realname] [--user PHONE:PASSWORD]
 *   --limit     play time a session has before the login check says login_time_out "1" (3600)
 *   --unbound   logins answer isBindMobile "0"
 *   --realname  logins answer trueNameSwitch "1" with no true name
 *   --user      an account that already has a password
 */
public class SignInServer {
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    public volatile long limitSeconds = 3600;
    public volatile boolean bound = true;
    public volatile boolean realName;
    public volatile String noticeId = "1";
    public volatile String noticeHtml = "<b>欢迎</b>来到游戏";
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public SignInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean web = path.startsWith("/web/");
        byte[] body = (web ? "<html><body><h1>" + path.substring(5) + "</h1></body></html>"
                : reply(path.substring(1), form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (web ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String reply(String action, Map<String, String> f) {
        switch (action) {
            case "sendAuthCode":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(f.get("phone"), code);
                System.out.println("SMS code for " + f.get("phone") + ": " + code);
                return reply(1, "验证码已发送", json());
            case "phoneLogin":
                return phoneLogin(f.get("mobile"), f.get("account"), f.get("password"));
            case "resetPassword":
                if (!f.get("code").equals(codes.get(f.get("account")))) return reply(0, "验证码错误", json());
                passwords.put(f.get("account"), f.get("password"));
                return reply(1, "密码重置成功", json());
            case "checkLogin":
                Long start = sessions.get(f.get("payload"));
                if (start == null) return reply(0, "登录已失效，请重新登录", json());
                boolean out = System.currentTimeMillis() - start > limitSeconds * 1000;
                return reply(1, out ? "<b>今日游戏时间已用完</b>，请注意休息" : "正常", json("login_time_out", out ? "1" : "0"));
            default:
                return reply(0, "未知请求", json());
        }
    }

    /**
     * The password is the phone's SMS code or the account's password. The right code for an account
     * that has a password is refused: that phone is registered already.
     */
    private String phoneLogin(String mobile, String account, String password) {
        boolean byCode = password.equals(codes.get(mobile));
        String known = passwords.get(account);
        if (byCode && known != null) return reply(0, "手机号已被注册", json());
        if (!byCode && !password.equals(known)) return reply(0, "验证码或密码错误", json());
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, System.currentTimeMillis());
        return reply(1, "登录成功", json("sid", sid, "uid", String.valueOf(account.hashCode() & 0x7fffffff),
                "nick_name", "玩家" + account, "user_name", account, "token", UUID.randomUUID().toString(),
                "isBindMobile", bound ? "1" : "0", "isPhoneReg", "1", "trueName", "", "trueNameSwitch", realName ? "1" : "0",
                "trueNameType", "0", "isOldUser", known != null ? 1 : 0, "adult", 1,
                "noticeHtml", json("0", json("sId", noticeId, "sContent", noticeHtml))));
    }

    private static String reply(int code, String msg, String data) {
        return "{\"head\":" + json("code", code, "msg", msg) + ",\"data\":" + data + "}";
    }

    /**
     * A JSON object of key, value pairs: a String value is quoted, a Number or a nested json() is not.
     */
    private static String json(Object... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            out.append(i == 0 ? "" : ",").append(quote((String) pairs[i])).append(':');
            out.append(value instanceof String && !((String) value).startsWith("{") ? quote((String) value) : value);
        }
        return out.append('}').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void main(String[] args) throws IOException {
        SignInServer server = new SignInServer(args.length > 0 && !args[0].startsWith("--") ? Integer.parseInt(args[0]) : 8765);
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--limit")) server.limitSeconds = Long.parseLong(args[++i]);
            if (args[i].equals("--unbound")) server.bound = false;
            if (args[i].equals("--realname")) server.realName = true;
            if (args[i].equals("--user")) server.passwords.put(args[++i].split(":")[0], args[i].split(":", 2)[1]);
        }
        System.out.println("Stand-in sign-in server on http://127.0.0.1:" + server.port());
    }
}
