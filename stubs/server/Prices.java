package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The price sheets: pictures in the slots (positions) of each of the nine categories. */
final class Prices {
	private Prices() {
	}

	static void register(final BossServer server) {
		final JSONArray sheets = server.db.getJSONArray("pricesheets");
		server.routes.put("/bossdata/fuwuzhi/getlist", request -> {
			JSONArray list = new JSONArray();
			for (Object o : sheets) {
				JSONObject sheet = (JSONObject) o;
				if (sheet.getIntValue("cateid") == request.getIntValue("cateid")) {
					JSONObject view = (JSONObject) sheet.clone();
					String picture = sheet.getString("jiamubiao");
					view.put("jiamubiao", picture.contains("://") ? picture
							: "http://" + server.address() + "/files/" + picture);
					list.add(view);
				}
			}
			return BossServer.answer(0, "", list);
		});
		server.routes.put("/bossdata/fuwuzhi/add", request -> {
			int cate = request.getIntValue("cateid");
			int position = request.getIntValue("position");
			if (cate < 1 || cate > 9 || position < 0 || position >= 50) {
				return BossServer.answer(1, "位置有误", null);
			}
			sheets.removeIf(o -> ((JSONObject) o).getIntValue("cateid") == cate
					&& ((JSONObject) o).getIntValue("position") == position);
			JSONObject sheet = new JSONObject(true);
			sheet.put("id", server.nextId("pricesheets", "id"));
			sheet.put("cateid", cate);
			sheet.put("position", position);
			sheet.put("jiamubiao", request.getString("jiamubiao"));
			sheets.add(sheet);
			server.log("上传价目表");
			JSONObject data = new JSONObject();
			data.put("jiamubiaoid", sheet.getString("id"));
			return BossServer.answer(0, "", data);
		});
		server.routes.put("/bossdata/fuwuzhi/destory",
				server.deleting("pricesheets", "id", "jiamubiaoid", "价目表不存在", "删除价目表", null));
	}
}
