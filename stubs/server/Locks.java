package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The log of what was done, newest first, a page at a time; and the data lock: its password, its
 * switches, and each clerk's lock per area. Every change to the lock needs its password.
 */
final class Locks {
	private static final String[] AREAS = {"customer", "consume", "product"};

	private Locks() {
	}

	static void register(final BossServer server) {
		final JSONObject lock = server.db.getJSONObject("boss").getJSONObject("datalock");
		server.routes.put("/boss/log", request -> {
			List<Object> logs = new ArrayList<Object>();
			for (Object o : server.db.getJSONArray("logs")) {
				JSONObject entry = (JSONObject) ((JSONObject) o).clone();
				entry.put("createtime", entry.remove("time"));
				entry.put("photo", server.address() + "/" + entry.getString("photo"));
				logs.add(entry);
			}
			Collections.reverse(logs);
			return Pages.answer(logs, request);
		});
		server.routes.put("/boss/datalock/datalockinfo", request -> {
			JSONObject info = new JSONObject(true);
			info.put("isexists", lock.getString("pwd").length() > 0 ? 1 : 0);
			info.put("datalockpwd", lock.getString("pwd"));
			JSONObject switches = (JSONObject) lock.clone();
			switches.remove("pwd");
			info.put("datalock", switches);
			return BossServer.answer(0, "", info);
		});
		server.routes.put("/boss/datalock/setdatalockpwd", request -> {
			if (lock.getString("pwd").length() > 0) {
				return BossServer.answer(1, "数据锁密码已设置", null);
			}
			lock.put("pwd", request.getString("pwd"));
			server.log("设置数据锁密码");
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/datalock/editdatalockpwd", request -> {
			if (!lock.getString("pwd").equals(request.getString("pwd"))) {
				return BossServer.answer(1, "原密码错误", null);
			}
			lock.put("pwd", request.getString("newpwd"));
			server.log("修改数据锁密码");
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/datalock/setdatalock", request -> {
			if (!lock.getString("pwd").equals(request.getString("pwd"))) {
				return BossServer.answer(1, "数据锁密码错误", null);
			}
			JSONObject switches = request.getJSONObject("datalock");
			lock.put("masterswitch", switches.getString("masterswitch"));
			for (String area : AREAS) {
				lock.put(area, switches.getString(area));
			}
			server.log("1".equals(lock.getString("masterswitch")) ? "打开数据锁" : "关闭数据锁");
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/datalock/getstaffs", request -> {
			JSONArray clerks = new JSONArray();
			for (Object o : server.db.getJSONArray("clerks")) {
				JSONObject clerk = (JSONObject) o;
				JSONObject row = new JSONObject(true);
				row.put("staffid", clerk.getString("staffid"));
				row.put("name", clerk.getString("name"));
				for (String area : AREAS) {
					row.put(area, clerk.getIntValue(area));
				}
				clerks.add(row);
			}
			return BossServer.answer(0, "", clerks);
		});
		server.routes.put("/boss/datalock/setdatalockforstaff", request -> {
			if (!lock.getString("pwd").equals(request.getString("pwd"))) {
				return BossServer.answer(1, "数据锁密码错误", null);
			}
			JSONObject clerk = server.find("clerks", "staffid", request.getString("staffid"));
			String area = request.getString("funkey");
			if (clerk == null || !java.util.Arrays.asList(AREAS).contains(area)) {
				return BossServer.answer(1, "参数错误", null);
			}
			clerk.put(area, request.getIntValue("state"));
			server.log((request.getIntValue("state") == 1 ? "锁定" : "解锁") + clerk.getString("name") + "的" + area);
			return BossServer.answer(0, "", null);
		});
	}
}
