package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * One page of a list, as the app asks for it ("curpage" from 1, "pagesize"): the rows under
 * "data", with the row count and the number of pages under each name the app's classes read.
 */
final class Pages {
	private Pages() {
	}

	/** A day as the app shows dates, "yyyy-MM-dd", from epoch seconds. */
	static String day(long time) {
		return java.time.Instant.ofEpochSecond(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
	}

	/** A successful answer holding one page of rows. */
	static JSONObject answer(List<Object> rows, JSONObject request) {
		JSONObject answer = BossServer.answer(0, "", null);
		answer.putAll(page(rows, request));
		return answer;
	}

	private static JSONObject page(List<Object> rows, JSONObject request) {
		int size = request.getIntValue("pagesize") > 0 ? request.getIntValue("pagesize") : 10;
		int page = Math.max(1, request.getIntValue("curpage"));
		int pages = Math.max(1, (rows.size() + size - 1) / size);
		JSONObject out = new JSONObject(true);
		out.put("data", new JSONArray(rows.subList(Math.min(rows.size(), (page - 1) * size),
				Math.min(rows.size(), page * size))));
		out.put("count", rows.size());
		out.put("pages", pages);
		out.put("allPage", pages);
		return out;
	}
}
