/*
 * Listens on loopback and sends every request, whatever its path, to handle, which reads the body
 * as JSON and has apply change the named account's map. Any parse error, or a missing newPassword,
 * gives a failure reply, which still goes out with status 200. Users must be added with addUser
 * before a request names them.
 */
package saas;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the service's server behind MyApplication.baseUrl and saasApiUrl, which is not
 * here. It keeps user accounts and applies each posted change to them, on every path, answering
 * {"success": true|false, "message": ...}. Run on its own: SaasServer port user:password ...
 */
public class SaasServer implements HttpHandler {
	private static final String[] PROFILE_KEYS = {"mobile", "provinceId", "cityId", "birthday"};

	private final HttpServer server;
	private final Map<String, Map<String, String>> accounts = new ConcurrentHashMap<String, Map<String, String>>();

	public SaasServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public void addUser(String userName, String password) {
		Map<String, String> account = new ConcurrentHashMap<String, String>();
		account.put("password", password);
		accounts.put(userName, account);
	}

	/** The account's fields: password, mobile, provinceId, cityId, birthday. */
	public Map<String, String> account(String userName) {
		return accounts.get(userName);
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String reply;
		try {
			reply = apply(new JSONObject(read(exchange.getRequestBody()))).toString();
		} catch (Exception e) {
			reply = "{\"success\":false,\"message\":\"bad request\"}";
		}
		byte[] bytes = reply.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private JSONObject apply(JSONObject request) throws Exception {
		Map<String, String> account = accounts.get(request.optString("userName"));
		if (account == null) {
			return answer(false, "no such user");
		}
		String method = request.optString("method");
		if ("changePassword".equals(method)) {
			if (!account.get("password").equals(request.optString("oldPassword"))) {
				return answer(false, "wrong old password");
			}
			account.put("password", request.getString("newPassword"));
		} else if ("updateUserInfo".equals(method)) {
			for (String key : PROFILE_KEYS) {
				if (request.has(key)) {
					account.put(key, request.getString(key));
				}
			}
		} else {
			return answer(false, "unknown method " + method);
		}
		return answer(true, "ok");
	}

	private static JSONObject answer(boolean success, String message) throws Exception {
		return new JSONObject().put("success", success).put("message", message);
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	public static void main(String[] args) throws IOException {
		SaasServer server = new SaasServer(Integer.parseInt(args[0]));
		for (int i = 1; i < args.length; i++) {
			String[] user = args[i].split(":", 2);
			server.addUser(user[0], user[1]);
		}
		System.out.println("SaasServer listening on " + server.url());
	}
}
