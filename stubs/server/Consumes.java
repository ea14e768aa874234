package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A customer's consumes: the summary per service type, the records page by page, add, edit, delete. */
final class Consumes {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

	private Consumes() {
	}

	/** Copies the consume fields the app sends; a wrong amount or date gives the reason, else null. */
	static String copyFields(JSONObject request, JSONObject consume) {
		BigDecimal price;
		try {
			price = new BigDecimal(request.getString("price"));
		} catch (RuntimeException e) {
			return "消费金额有误";
		}
		if (price.signum() <= 0) {
			return "消费金额有误";
		}
		consume.put("price", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		consume.put("sevice", request.getIntValue("sevice"));
		if (request.containsKey("style")) {
			consume.put("style", request.getIntValue("style"));
		}
		for (String field : new String[] {"stylephoto", "remark"}) {
			if (request.containsKey(field)) {
				consume.put(field, request.getString(field));
			}
		}
		if (request.getString("consumetime") != null) {
			try {
				consume.put("time", LocalDate.parse(request.getString("consumetime"), DAY)
						.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 12 * 3600);
			} catch (RuntimeException e) {
				return "消费时间有误";
			}
		}
		return null;
	}

	static JSONObject view(JSONObject consume) {
		JSONObject out = (JSONObject) consume.clone();
		out.put("consumetime", out.remove("time"));
		if (!out.containsKey("stylephoto")) {
			out.put("stylephoto", "");
		}
		if (!out.containsKey("remark")) {
			out.put("remark", "");
		}
		return out;
	}

	static void register(final BossServer server) {
		server.routes.put("/bossdata/consume/consumeV2", request -> {
			JSONObject customer = server.find("customers", "customerid", request.getString("customerid"));
			if (customer == null) {
				return BossServer.answer(1, "顾客不存在", null);
			}
			List<JSONObject> consumes = Customers.consumesOf(server, customer.getString("customerid"));
			JSONArray statics = new JSONArray();
			BigDecimal total = BigDecimal.ZERO;
			for (String service : server.db.getJSONObject("services").keySet()) {
				int num = 0;
				BigDecimal sum = BigDecimal.ZERO;
				for (JSONObject consume : consumes) {
					if (service.equals(consume.getString("sevice"))) {
						num++;
						sum = sum.add(Statistics.money(consume, "price"));
					}
				}
				JSONObject row = new JSONObject(true);
				row.put("num", String.valueOf(num));
				row.put("money", sum);
				statics.add(row);
				total = total.add(sum);
			}
			JSONObject data = new JSONObject(true);
			data.put("customerid", customer.getString("customerid"));
			data.put("mtel", customer.getString("mtel"));
			data.put("num", String.valueOf(consumes.size()));
			data.put("money", total);
			data.put("statics", statics);
			return BossServer.answer(0, "", data);
		});
		server.routes.put("/bossdata/consume/getconsumelistV2", request -> {
			String service = request.getString("sevice");
			List<Object> rows = new ArrayList<Object>();
			BigDecimal total = BigDecimal.ZERO;
			for (JSONObject consume : Customers.consumesOf(server, request.getString("customerid"))) {
				if (service == null || "0".equals(service) || service.equals(consume.getString("sevice"))) {
					rows.add(view(consume));
					total = total.add(Statistics.money(consume, "price"));
				}
			}
			Collections.reverse(rows);
			JSONObject answer = Pages.answer(rows, request);
			answer.put("money", total);
			return answer;
		});
		server.routes.put("/bossdata/consume/addconsume", request -> {
			JSONObject customer = server.find("customers", "customerid", request.getString("customerid"));
			if (customer == null) {
				return BossServer.answer(1, "顾客不存在", null);
			}
			JSONObject consume = new JSONObject(true);
			consume.put("consumeid", server.nextId("consumes", "consumeid"));
			consume.put("customerid", customer.getString("customerid"));
			consume.put("staffid", "0");
			consume.put("style", 0);
			consume.put("time", System.currentTimeMillis() / 1000);
			String wrong = copyFields(request, consume);
			if (wrong != null) {
				return BossServer.answer(1, wrong, null);
			}
			server.db.getJSONArray("consumes").add(consume);
			server.log("为" + customer.getString("name") + "添加消费" + consume.getString("price") + "元");
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/bossdata/consume/editconsume", request -> {
			JSONObject consume = server.find("consumes", "consumeid", request.getString("consumeid"));
			if (consume == null) {
				return BossServer.answer(1, "消费记录不存在", null);
			}
			JSONObject edited = (JSONObject) consume.clone();
			String wrong = copyFields(request, edited);
			if (wrong != null) {
				return BossServer.answer(1, wrong, null);
			}
			consume.putAll(edited);
			server.log("编辑消费记录" + consume.getString("consumeid"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/bossdata/consume/destoryconsume",
				server.deleting("consumes", "consumeid", "consumeid", "消费记录不存在", "删除消费记录", "consumeid"));
	}
}
