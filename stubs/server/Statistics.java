package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The business figures, each computed from the stored consumes and product records of the asked
 * clerk ("staffid", "0" for all) between "startDate" and "endDate" (y-M-d, both days whole).
 */
final class Statistics {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

	private Statistics() {
	}

	static boolean matches(JSONObject record, JSONObject request) {
		String staff = request.getString("staffid");
		if (staff != null && !"0".equals(staff) && !staff.equals(record.getString("staffid"))) {
			return false;
		}
		if (request.getString("startDate") == null) {
			return true;
		}
		ZoneId zone = ZoneId.systemDefault();
		long start = LocalDate.parse(request.getString("startDate"), DAY).atStartOfDay(zone).toEpochSecond();
		long end = LocalDate.parse(request.getString("endDate"), DAY).plusDays(1).atStartOfDay(zone).toEpochSecond();
		long time = record.getLongValue("time");
		return time >= start && time < end;
	}

	static List<JSONObject> select(BossServer server, String name, JSONObject request) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object o : server.db.getJSONArray(name)) {
			if (matches((JSONObject) o, request)) {
				out.add((JSONObject) o);
			}
		}
		return out;
	}

	static JSONObject row(String name, int num, BigDecimal money) {
		JSONObject row = new JSONObject(true);
		row.put("name", name);
		row.put("num", String.valueOf(num));
		row.put("money", money.setScale(2).toPlainString());
		return row;
	}

	static BigDecimal money(JSONObject record, String field) {
		return new BigDecimal(record.getString(field));
	}

	/** The consume rows per service type, then the product sales: five rows. */
	static JSONArray serviceRows(BossServer server, JSONObject request) {
		JSONArray rows = new JSONArray();
		JSONObject services = server.db.getJSONObject("services");
		for (String service : services.keySet()) {
			int num = 0;
			BigDecimal sum = BigDecimal.ZERO;
			for (JSONObject consume : select(server, "consumes", request)) {
				if (service.equals(consume.getString("sevice"))) {
					num++;
					sum = sum.add(money(consume, "price"));
				}
			}
			rows.add(row(services.getString(service), num, sum));
		}
		int num = 0;
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject record : select(server, "productrecords", request)) {
			if ("sell".equals(record.getString("type"))) {
				num++;
				sum = sum.add(money(record, "money"));
			}
		}
		rows.add(row("产品", num, sum));
		return rows;
	}

	static void register(final BossServer server) {
		server.routes.put("/boss/statistics/index", request -> {
			List<JSONObject> consumes = select(server, "consumes", request);
			BigDecimal total = BigDecimal.ZERO;
			Set<String> customers = new HashSet<String>();
			int styled = 0;
			for (JSONObject consume : consumes) {
				total = total.add(money(consume, "price"));
				customers.add(consume.getString("customerid"));
				styled += consume.getIntValue("style") > 0 ? 1 : 0;
			}
			JSONArray data = new JSONArray();
			data.add(row("营业额", consumes.size(), total));
			data.add(row("消费次数", consumes.size(), total));
			data.add(row("顾客数", customers.size(), total));
			data.add(row("发型数", styled, total));
			return BossServer.answer(0, "", data);
		});
		server.routes.put("/boss/statistics/getstaffs", request -> {
			JSONArray ranking = new JSONArray();
			for (Object o : server.db.getJSONArray("clerks")) {
				JSONObject clerk = (JSONObject) ((JSONObject) o).clone();
				JSONObject own = new JSONObject();
				own.put("staffid", clerk.getString("staffid"));
				BigDecimal sum = BigDecimal.ZERO;
				for (JSONObject consume : select(server, "consumes", own)) {
					sum = sum.add(money(consume, "price"));
				}
				clerk.put("money", sum.doubleValue());
				ranking.add(clerk);
			}
			ranking.sort((a, b) -> Double.compare(((JSONObject) b).getDoubleValue("money"),
					((JSONObject) a).getDoubleValue("money")));
			return BossServer.answer(0, "", ranking);
		});
		server.routes.put("/boss/statistics/consumeV2", request -> {
			JSONArray rows = serviceRows(server, request);
			int num = 0;
			BigDecimal sum = BigDecimal.ZERO;
			for (Object o : rows) {
				num += ((JSONObject) o).getIntValue("num");
				sum = sum.add(money((JSONObject) o, "money"));
			}
			JSONArray data = new JSONArray();
			data.add(row("合计", num, sum));
			data.add(rows);
			return BossServer.answer(0, "", data);
		});
		server.routes.put("/boss/statistics/customer", request -> {
			Map<String, JSONObject> customers = new LinkedHashMap<String, JSONObject>();
			for (JSONObject consume : select(server, "consumes", request)) {
				customers.put(consume.getString("customerid"), server.find("customers", "customerid",
						consume.getString("customerid")));
			}
			Map<String, Integer> bySex = new LinkedHashMap<String, Integer>();
			bySex.put("男", 0);
			bySex.put("女", 0);
			Map<String, Integer> byCategory = new LinkedHashMap<String, Integer>();
			for (Object o : server.db.getJSONArray("customercates")) {
				byCategory.put(((JSONObject) o).getString("catename"), 0);
			}
			Map<String, Integer> byAge = new LinkedHashMap<String, Integer>();
			byAge.put("新顾客", 0);
			byAge.put("老顾客", 0);
			long start = LocalDate.parse(request.getString("startDate"), DAY).atStartOfDay(ZoneId.systemDefault())
					.toEpochSecond();
			for (JSONObject customer : customers.values()) {
				bySex.merge(customer.getIntValue("sex") == 1 ? "男" : "女", 1, Integer::sum);
				JSONObject cate = server.find("customercates", "cateid", customer.getString("cateid"));
				if (cate != null) {
					byCategory.merge(cate.getString("catename"), 1, Integer::sum);
				}
				byAge.merge(customer.getLongValue("time") >= start ? "新顾客" : "老顾客", 1, Integer::sum);
			}
			JSONArray data = new JSONArray();
			data.add(row("顾客数", customers.size(), BigDecimal.ZERO));
			for (Map<String, Integer> counts : List.of(bySex, byCategory, byAge)) {
				JSONArray rows = new JSONArray();
				counts.forEach((name, num) -> rows.add(row(name, num, BigDecimal.ZERO)));
				data.add(rows);
			}
			return BossServer.answer(0, "", data);
		});
		server.routes.put("/boss/statistics/hairstyle", request -> {
			JSONArray styles = server.db.getJSONArray("styles");
			int[] counts = new int[styles.size()];
			int styled = 0;
			for (JSONObject consume : select(server, "consumes", request)) {
				int style = consume.getIntValue("style");
				if (style > 0) {
					counts[style - 1]++;
					styled++;
				}
			}
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (int i = 0; i < counts.length; i++) {
				if (counts[i] > 0) {
					rows.add(row(styles.getString(i), counts[i], BigDecimal.ZERO));
				}
			}
			rows.sort((a, b) -> b.getIntValue("num") - a.getIntValue("num"));
			JSONObject summary = row("合计", rows.size(), BigDecimal.ZERO);
			summary.put("num2", String.valueOf(styled));
			JSONArray data = new JSONArray();
			data.add(summary);
			data.addAll(rows);
			return BossServer.answer(0, "", data);
		});
		server.routes.put("/boss/statistics/waimai", request -> {
			Map<String, JSONObject> byProduct = new LinkedHashMap<String, JSONObject>();
			int soldNum = 0;
			int uses = 0;
			BigDecimal sold = BigDecimal.ZERO;
			for (JSONObject record : select(server, "productrecords", request)) {
				if (!"sell".equals(record.getString("type")) && !"use".equals(record.getString("type"))) {
					continue;
				}
				JSONObject owned = server.find("customerproducts", "consumeproductid", record.getString("consumeproductid"));
				JSONObject product = server.find("products", "id", owned.getString("productid"));
				JSONObject line = byProduct.computeIfAbsent(product.getString("id"), id -> {
					JSONObject l = new JSONObject(true);
					l.put("productid", id);
					l.put("proname", product.getString("proname"));
					l.put("propic", server.address() + "/" + product.getString("propic"));
					l.put("money", BigDecimal.ZERO);
					l.put("num", 0);
					l.put("consumecounts", 0);
					return l;
				});
				if ("sell".equals(record.getString("type"))) {
					line.put("money", line.getBigDecimal("money").add(money(record, "money")));
					line.put("num", line.getIntValue("num") + record.getIntValue("num"));
					soldNum += record.getIntValue("num");
					sold = sold.add(money(record, "money"));
				} else {
					line.put("consumecounts", line.getIntValue("consumecounts") + 1);
					uses++;
				}
			}
			JSONObject total = new JSONObject(true);
			total.put("money", sold);
			total.put("num", String.valueOf(soldNum));
			total.put("consumecounts", String.valueOf(uses));
			JSONObject answer = Pages.answer(new ArrayList<Object>(byProduct.values()), request);
			answer.put("zongtongji", total);
			return answer;
		});
	}
}
