package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * The boss's clerks: list, add (a clerk's own account bound by its binding code), detail with
 * the clerk's figures, edit and unbind; and the boss's SMS templates.
 */
final class Clerks {
	private Clerks() {
	}

	/** The clerk as the app's Clerk reads it, its photo at this server's address. */
	private static JSONObject view(BossServer server, JSONObject clerk) {
		JSONObject out = (JSONObject) clerk.clone();
		out.put("photo", server.address() + "/" + clerk.getString("photo"));
		return out;
	}

	static void register(final BossServer server) {
		final JSONArray clerks = server.db.getJSONArray("clerks");
		server.routes.put("/boss/staff", request -> {
			JSONArray list = new JSONArray();
			for (Object o : clerks) {
				JSONObject clerk = view(server, (JSONObject) o);
				JSONObject own = new JSONObject();
				own.put("staffid", clerk.getString("staffid"));
				BigDecimal sum = BigDecimal.ZERO;
				for (JSONObject consume : Statistics.select(server, "consumes", own)) {
					sum = sum.add(Statistics.money(consume, "price"));
				}
				clerk.put("money", sum.doubleValue());
				list.add(clerk);
			}
			JSONObject answer = BossServer.answer(0, "", list);
			answer.put("maxStaffNum", server.db.getJSONObject("boss").getIntValue("maxStaffNum"));
			return answer;
		});
		server.routes.put("/boss/staff/add", request -> {
			JSONObject account = server.find("staffaccounts", "account", request.getString("account"));
			if (account == null || !account.getString("bindingcode").equals(request.getString("bindingcode"))) {
				return BossServer.answer(1, "账号或绑定码错误", null);
			}
			if (server.find("clerks", "account", request.getString("account")) != null) {
				return BossServer.answer(1, "该店员已绑定", null);
			}
			if (clerks.size() >= server.db.getJSONObject("boss").getIntValue("maxStaffNum")) {
				return BossServer.answer(1, "店员人数已满", null);
			}
			JSONObject clerk = new JSONObject(true);
			clerk.put("staffid", server.nextId("clerks", "staffid"));
			clerk.put("name", request.getString("name"));
			clerk.put("mtel", request.getString("mtel"));
			clerk.put("photo", "files/clerk.png");
			clerk.put("isbinding", 1);
			clerk.put("account", request.getString("account"));
			clerks.add(clerk);
			server.log("添加店员" + clerk.getString("name"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/staff/getstaffinfoV2", request -> {
			JSONObject clerk = server.find("clerks", "staffid", request.getString("staffid"));
			if (clerk == null) {
				return BossServer.answer(1, "店员不存在", null);
			}
			JSONObject detail = view(server, clerk);
			JSONObject own = new JSONObject();
			own.put("staffid", clerk.getString("staffid"));
			detail.put("statistics", Statistics.serviceRows(server, own));
			return BossServer.answer(0, "", detail);
		});
		server.routes.put("/boss/staff/edit", request -> {
			JSONObject clerk = server.find("clerks", "staffid", request.getString("staffid"));
			if (clerk == null) {
				return BossServer.answer(1, "店员不存在", null);
			}
			clerk.put("name", request.getString("name"));
			clerk.put("mtel", request.getString("mtel"));
			server.log("编辑店员" + clerk.getString("name"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/staff/unbinding",
				server.deleting("clerks", "staffid", "staffid", "店员不存在", "解绑店员", "name"));
		server.routes.put("/boss/index/getsmstemplate", request ->
				BossServer.answer(0, "", server.db.getJSONArray("smstemplates")));
		server.routes.put("/boss/index/savesmstemplate", request -> {
			JSONObject template = server.find("smstemplates", "id", request.getString("id"));
			if (template == null) {
				template = new JSONObject(true);
				template.put("id", Integer.parseInt(server.nextId("smstemplates", "id")));
				template.put("uid", server.db.getJSONObject("boss").getIntValue("uid"));
				server.db.getJSONArray("smstemplates").add(template);
			}
			template.put("template", request.getString("template"));
			return BossServer.answer(0, "", null);
		});
	}
}
