package server;

import com.alibaba.fastjson.JSONObject;

/** The start's paths: the newest version of a client, and the welcome picture for a screen size. */
final class Start {
	private Start() {
	}

	static void register(final BossServer server) {
		server.routes.put("/xitongshezhi/index/getversion", request -> {
			JSONObject newest = null;
			for (Object o : server.db.getJSONArray("versions")) {
				JSONObject v = (JSONObject) o;
				if (v.getString("clienttype").equals(request.getString("clienttype"))
						&& v.getString("versiontype").equals(request.getString("versiontype"))
						&& (newest == null || v.getIntValue("number") > newest.getIntValue("number"))) {
					newest = v;
				}
			}
			if (newest == null) {
				return BossServer.answer(1, "没有该客户端的版本", null);
			}
			JSONObject version = (JSONObject) newest.clone();
			version.put("verurl", "http://" + server.address() + "/files/" + version.remove("file"));
			return BossServer.answer(0, "", version);
		});
		server.routes.put("/boss/login/welcome", request -> {
			JSONObject welcome = server.db.getJSONObject("welcome");
			JSONObject pictures = welcome.getJSONObject("pictures");
			String picture = pictures.getString(request.getString("fenbianlv"));
			JSONObject data = new JSONObject();
			data.put("id", welcome.getString("id"));
			data.put("adpicture", "files/" + (picture != null ? picture : pictures.values().iterator().next()));
			data.put("target", "http://" + server.address() + "/files/" + welcome.getString("target"));
			// The app reads data as a string of JSON.
			return BossServer.answer(0, "", data.toJSONString());
		});
	}
}
