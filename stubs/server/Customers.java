package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Customers and their categories: the list (search, clerk and category filter, order, pages),
 * one customer, add, edit and delete, and the customer statistics, all from the stored state.
 * A deleted customer is kept for the figures but no longer listed.
 */
final class Customers {
	private static final String[] FIELDS = {"name", "mtel", "birthday", "photo", "profession", "hobby", "remark",
			"weixin", "cateid"};

	private Customers() {
	}

	/** Whether a filter value the app sends means no filter. */
	static boolean all(String value) {
		return value == null || value.isEmpty() || "0".equals(value) || "null".equals(value);
	}

	static List<JSONObject> live(BossServer server) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object o : server.db.getJSONArray("customers")) {
			if (((JSONObject) o).getIntValue("isdelete") == 0) {
				out.add((JSONObject) o);
			}
		}
		return out;
	}

	static List<JSONObject> consumesOf(BossServer server, String customerid) {
		List<JSONObject> out = server.findAll("consumes", "customerid", customerid);
		out.sort(Comparator.comparingLong(c -> c.getLongValue("time")));
		return out;
	}

	/** When the customer last came: the last consume, or else when the customer was added. */
	static long lastVisit(BossServer server, JSONObject customer) {
		List<JSONObject> consumes = consumesOf(server, customer.getString("customerid"));
		return consumes.isEmpty() ? customer.getLongValue("time") : consumes.get(consumes.size() - 1).getLongValue("time");
	}

	/** The customer as the app's Customer reads it. */
	static JSONObject view(BossServer server, JSONObject customer) {
		JSONObject out = (JSONObject) customer.clone();
		String photo = customer.getString("photo");
		out.put("photo", photo.contains("://") ? photo : server.address() + "/" + photo);
		long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
		long days = Math.max(0, (today - lastVisit(server, customer) + 86399) / 86400);
		out.put("lastconsume", String.valueOf(days));
		return out;
	}

	static void copyFields(JSONObject request, JSONObject customer) {
		for (String field : FIELDS) {
			if (request.containsKey(field)) {
				customer.put(field, request.getString(field));
			}
		}
		for (String field : new String[] {"sex", "calendar", "style"}) {
			if (request.containsKey(field)) {
				customer.put(field, request.getIntValue(field));
			}
		}
		if (request.containsKey("staffid")) {
			customer.put("staffid", request.getString("staffid"));
		}
	}

	static JSONArray shares(Map<String, Integer> counts, int total) {
		JSONArray rows = new JSONArray();
		counts.forEach((name, num) -> {
			JSONObject row = new JSONObject(true);
			row.put("name", name);
			row.put("num", num);
			row.put("percent", total == 0 ? "0" : BigDecimal.valueOf(num * 100L).divide(BigDecimal.valueOf(total), 1,
					RoundingMode.HALF_UP).toPlainString());
			rows.add(row);
		});
		return rows;
	}

	static void register(final BossServer server) {
		server.routes.put("/bossdata/customer/getlist", request -> {
			String keywords = request.getString("keywords") == null ? "" : request.getString("keywords").trim();
			String cate = request.getString("cateid");
			String staff = request.getString("staffid");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject customer : live(server)) {
				if ((keywords.isEmpty() || customer.getString("name").contains(keywords)
						|| customer.getString("mtel").contains(keywords))
						&& (all(cate) || cate.equals(customer.getString("cateid")))
						&& (all(staff) || staff.equals(customer.getString("staffid")))) {
					rows.add(customer);
				}
			}
			Comparator<JSONObject> byVisit = Comparator.comparingLong(c -> lastVisit(server, c));
			rows.sort("1".equals(request.getString("order")) ? byVisit : byVisit.reversed());
			List<Object> views = new ArrayList<Object>();
			for (JSONObject customer : rows) {
				views.add(view(server, customer));
			}
			return Pages.answer(views, request);
		});
		server.routes.put("/bossdata/customer/getinfo", request -> {
			JSONObject customer = server.find("customers", "customerid", request.getString("customerid"));
			return customer == null ? BossServer.answer(1, "顾客不存在", null)
					: BossServer.answer(0, "", view(server, customer));
		});
		server.routes.put("/bossdata/customer/add", request -> {
			JSONObject customer = new JSONObject(true);
			customer.put("customerid", Integer.parseInt(server.nextId("customers", "customerid")));
			customer.put("cateid", "0");
			customer.put("staffid", "0");
			customer.put("time", System.currentTimeMillis() / 1000);
			copyFields(request, customer);
			server.db.getJSONArray("customers").add(customer);
			server.log("添加顾客" + customer.getString("name"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/bossdata/customer/edit", request -> {
			JSONObject customer = server.find("customers", "customerid", request.getString("customerid"));
			if (customer == null || customer.getIntValue("isdelete") == 1) {
				return BossServer.answer(1, "顾客不存在", null);
			}
			copyFields(request, customer);
			server.log("编辑顾客" + customer.getString("name"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/bossdata/customer/destory", request -> {
			JSONObject customer = server.find("customers", "customerid", request.getString("customerid"));
			if (customer == null || customer.getIntValue("isdelete") == 1) {
				return BossServer.answer(1, "顾客不存在", null);
			}
			customer.put("isdelete", 1);
			server.log("删除顾客" + customer.getString("name"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/bossdata/customercate/getcatelist", request -> {
			JSONArray cates = new JSONArray();
			for (Object o : server.db.getJSONArray("customercates")) {
				JSONObject cate = (JSONObject) ((JSONObject) o).clone();
				cate.put("id", cate.getString("cateid"));
				cate.put("sort", cate.getString("catename"));
				cates.add(cate);
			}
			return BossServer.answer(0, "", cates);
		});
		server.routes.put("/bossdata/customercate/addcate", request -> {
			JSONObject cate = new JSONObject(true);
			cate.put("cateid", server.nextId("customercates", "cateid"));
			cate.put("catename", request.getString("sort"));
			cate.put("count", request.getIntValue("count"));
			cate.put("money", request.getString("money"));
			server.db.getJSONArray("customercates").add(cate);
			server.log("添加顾客分类" + cate.getString("catename"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/bossdata/customercate/editcate", request -> {
			JSONObject cate = server.find("customercates", "cateid", request.getString("cateid"));
			if (cate == null) {
				return BossServer.answer(1, "分类不存在", null);
			}
			cate.put("catename", request.getString("sort"));
			cate.put("count", request.getIntValue("count"));
			cate.put("money", request.getString("money"));
			server.log("编辑顾客分类" + cate.getString("catename"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/bossdata/customercate/destorycate",
				server.deleting("customercates", "cateid", "cateid", "分类不存在", "删除顾客分类", "catename"));
		server.routes.put("/bossdata/statistics/index", request -> {
			List<JSONObject> customers = live(server);
			Map<String, Integer> bySex = new LinkedHashMap<String, Integer>();
			bySex.put("男", 0);
			bySex.put("女", 0);
			Map<String, Integer> byCate = new LinkedHashMap<String, Integer>();
			for (Object o : server.db.getJSONArray("customercates")) {
				byCate.put(((JSONObject) o).getString("catename"), 0);
			}
			Map<String, Integer> byAge = new LinkedHashMap<String, Integer>();
			String[] bands = {"20岁以下", "20-29岁", "30-39岁", "40岁以上"};
			for (String band : bands) {
				byAge.put(band, 0);
			}
			for (JSONObject customer : customers) {
				bySex.merge(customer.getIntValue("sex") == 1 ? "男" : "女", 1, Integer::sum);
				JSONObject cate = server.find("customercates", "cateid", customer.getString("cateid"));
				if (cate != null) {
					byCate.merge(cate.getString("catename"), 1, Integer::sum);
				}
				int age = LocalDate.now().getYear() - Integer.parseInt(customer.getString("birthday").split("-")[0]);
				byAge.merge(bands[Math.max(0, Math.min(3, age / 10 - 1))], 1, Integer::sum);
			}
			JSONObject total = new JSONObject();
			total.put("name", "顾客总数");
			total.put("num", customers.size());
			JSONArray data = new JSONArray();
			data.add(total);
			data.add(shares(bySex, customers.size()));
			data.add(shares(byCate, customers.size()));
			data.add(shares(byAge, customers.size()));
			return BossServer.answer(0, "", data);
		});
		server.routes.put("/bossdata/customer/gerenxiaofeiV2", request -> {
			JSONObject customer = server.find("customers", "customerid", request.getString("customerid"));
			if (customer == null) {
				return BossServer.answer(1, "顾客不存在", null);
			}
			List<JSONObject> consumes = consumesOf(server, customer.getString("customerid"));
			JSONObject services = server.db.getJSONObject("services");
			Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
			Map<String, BigDecimal> sums = new LinkedHashMap<String, BigDecimal>();
			BigDecimal total = BigDecimal.ZERO;
			for (String service : services.keySet()) {
				counts.put(services.getString(service), 0);
				sums.put(services.getString(service), BigDecimal.ZERO);
			}
			for (JSONObject consume : consumes) {
				String name = services.getString(consume.getString("sevice"));
				counts.merge(name, 1, Integer::sum);
				sums.merge(name, Statistics.money(consume, "price"), BigDecimal::add);
				total = total.add(Statistics.money(consume, "price"));
			}
			JSONArray statics = shares(counts, consumes.size());
			for (Object o : statics) {
				((JSONObject) o).put("money", sums.get(((JSONObject) o).getString("name")).toPlainString());
			}
			JSONObject data = new JSONObject(true);
			data.put("mtel", customer.getString("mtel"));
			data.put("fristconsume", consumes.isEmpty() ? "" : Pages.day(consumes.get(0).getLongValue("time")));
			data.put("lastconsume", consumes.isEmpty() ? "" : Pages.day(consumes.get(consumes.size() - 1).getLongValue("time")));
			JSONObject cate = server.find("customercates", "cateid", customer.getString("cateid"));
			data.put("sort", cate == null ? "" : cate.getString("catename"));
			data.put("consumemoney", total.toPlainString());
			JSONObject clerk = server.find("clerks", "staffid", customer.getString("staffid"));
			data.put("operator", clerk == null ? "" : clerk.getString("name"));
			data.put("statics", statics);
			return BossServer.answer(0, "", data);
		});
	}
}
