package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Logging in and out, the SMS code, binding a phone, and a forgotten password. The SMS service is
 * a stand-in: each text goes into the server's outbox (BossServer.sms) instead of to a phone.
 */
final class Login {
	private static final SecureRandom RANDOM = new SecureRandom();

	private Login() {
	}

	static String sixDigits() {
		return String.format("%06d", RANDOM.nextInt(1000000));
	}

	static void register(final BossServer server) {
		final Map<String, String> codes = new HashMap<String, String>();
		final JSONObject boss = server.db.getJSONObject("boss");
		server.routes.put("/boss/login", request -> {
			if (!boss.getString("username").equals(request.getString("username"))
					|| !boss.getString("pwd").equals(request.getString("pwd"))) {
				return BossServer.answer(1, "用户名或密码错误", null);
			}
			server.loggedIn = true;
			JSONObject user = new JSONObject();
			user.put("id", boss.getString("uid"));
			for (String field : new String[] {"username", "pwd", "mtel", "days", "daysleft"}) {
				user.put(field, boss.get(field));
			}
			return BossServer.answer(0, "", user);
		});
		server.routes.put("/boss/login/logout", request -> {
			server.loggedIn = false;
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/index/smsvalicode", request -> {
			String code = sixDigits();
			codes.put(request.getString("mtel"), code);
			server.sendSms(request.getString("mtel"), "您的验证码是" + code);
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/index/bindmtel", request -> {
			String mtel = request.getString("mtel");
			if (request.containsKey("pwd") && !boss.getString("pwd").equals(request.getString("pwd"))) {
				return BossServer.answer(1, "登录密码错误", null);
			}
			if (codes.get(mtel) == null || !codes.get(mtel).equals(request.getString("smsvalicode"))) {
				return BossServer.answer(1, "验证码错误", null);
			}
			codes.remove(mtel);
			boss.put("mtel", mtel);
			server.log("绑定手机号" + mtel);
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/login/findpwd", request -> {
			if (!boss.getString("username").equals(request.getString("username"))
					|| boss.getString("mtel").length() == 0
					|| !boss.getString("mtel").equals(request.getString("mtel"))) {
				return BossServer.answer(1, "用户名与绑定手机号不符", null);
			}
			String pwd = sixDigits();
			boss.put("pwd", pwd);
			server.sendSms(boss.getString("mtel"), "您的新密码是" + pwd);
			return BossServer.answer(0, "", null);
		});
	}
}
