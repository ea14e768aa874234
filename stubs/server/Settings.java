package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The settings' paths: the boss's password and the feedback list. */
final class Settings {
	private Settings() {
	}

	static void register(final BossServer server) {
		final JSONObject boss = server.db.getJSONObject("boss");
		final JSONArray feedback = server.db.getJSONArray("feedback");
		server.routes.put("/boss/xitongshezhi/editpwd", request -> {
			if (!boss.getString("pwd").equals(request.getString("pwd"))) {
				return BossServer.answer(1, "原密码错误", null);
			}
			String pwd = request.getString("newpwd");
			if (pwd == null || pwd.length() < 4 || !pwd.equals(request.getString("qrpwd"))) {
				return BossServer.answer(1, "新密码有误", null);
			}
			boss.put("pwd", pwd);
			server.log("修改登录密码");
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/xitongshezhi/getfeedbacklist", request -> {
			List<Object> rows = new ArrayList<Object>();
			for (Object o : feedback) {
				JSONObject entry = (JSONObject) ((JSONObject) o).clone();
				entry.put("createtime", entry.remove("time"));
				entry.put("lasttime", entry.getLongValue("createtime"));
				rows.add(entry);
			}
			Collections.reverse(rows);
			return Pages.answer(rows, request);
		});
		server.routes.put("/boss/xitongshezhi/newfeedback", request -> {
			String content = request.getString("content");
			if (content == null || content.trim().isEmpty()) {
				return BossServer.answer(1, "请填写建议内容", null);
			}
			JSONObject entry = new JSONObject(true);
			entry.put("content", content.trim());
			entry.put("reply", "");
			entry.put("mobiletype", request.getString("mobiletype"));
			entry.put("time", System.currentTimeMillis() / 1000);
			feedback.add(entry);
			return BossServer.answer(0, "", null);
		});
	}
}
