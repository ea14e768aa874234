package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The shop's products and its customers' products: the product list by category, add, edit,
 * detail and delete; the customers who hold products, each one's products with their uses,
 * a use and its undo; the purchase history and the log of uses and purchases.
 */
final class Goods {
	private static final long DAY = 86400;

	private Goods() {
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String picture(BossServer server, String picture) {
		return picture.contains("://") || picture.startsWith(server.address()) ? picture : server.address() + "/" + picture;
	}

	static String catename(BossServer server, String cateid) {
		JSONObject cate = server.find("productcates", "cateid", cateid);
		return cate == null ? "" : cate.getString("catename");
	}

	/** The product records (sell, use) of one customer product, oldest first. */
	static List<JSONObject> records(BossServer server, String consumeproductid) {
		return server.findAll("productrecords", "consumeproductid", consumeproductid);
	}

	/** A customer's product as the app's CustomerGoods reads it. */
	static JSONObject owned(BossServer server, JSONObject held) {
		JSONObject product = server.find("products", "id", held.getString("productid"));
		JSONObject out = new JSONObject(true);
		out.put("id", held.getString("consumeproductid"));
		out.put("consumeproductid", held.getString("consumeproductid"));
		out.put("productid", product.getString("id"));
		out.put("customerid", held.getString("customerid"));
		out.put("proname", product.getString("proname"));
		out.put("propic", picture(server, product.getString("propic")));
		out.put("price", held.getString("price"));
		out.put("cateid", product.getString("cateid"));
		out.put("catename", catename(server, product.getString("cateid")));
		out.put("cycletime", product.getIntValue("cycletime"));
		out.put("diedays", product.getString("diedays"));
		out.put("counts", held.getIntValue("counts"));
		int uses = 0;
		long last = 0;
		BigDecimal spent = BigDecimal.ZERO;
		for (JSONObject record : records(server, held.getString("consumeproductid"))) {
			if ("use".equals(record.getString("type"))) {
				uses += record.getIntValue("num");
				last = Math.max(last, record.getLongValue("time"));
			} else {
				spent = spent.add(Statistics.money(record, "money"));
			}
		}
		out.put("consumecounts", uses);
		out.put("lasttime", last);
		out.put("sum", spent.toPlainString());
		long bought = held.getLongValue("time");
		long dies = bought + product.getLongValue("diedays") * DAY;
		out.put("createtime", bought);
		out.put("dietime", dies);
		out.put("isexpired", dies < now() ? 3 : dies - now() < 30 * DAY ? 2 : 1);
		out.put("status", Math.max(1, held.getIntValue("status")));
		out.put("systime", now());
		return out;
	}

	static List<JSONObject> heldBy(BossServer server, String customerid) {
		return server.findAll("customerproducts", "customerid", customerid);
	}

	/** The product categories with how many of rows fall in each, "全部" first. */
	static JSONArray categories(BossServer server, List<String> cateids) {
		JSONArray cates = new JSONArray();
		JSONObject all = new JSONObject(true);
		all.put("id", "0");
		all.put("cateid", "0");
		all.put("catename", "全部");
		all.put("count", cateids.size());
		cates.add(all);
		for (Object o : server.db.getJSONArray("productcates")) {
			JSONObject cate = (JSONObject) ((JSONObject) o).clone();
			cate.put("id", cate.getString("cateid"));
			cate.put("count", Collections.frequency(cateids, cate.getString("cateid")));
			cates.add(cate);
		}
		return cates;
	}

	static String copyFields(JSONObject request, JSONObject product) {
		if (request.getString("proname") == null || request.getString("proname").trim().isEmpty()) {
			return "请填写产品名字";
		}
		try {
			if (new BigDecimal(request.getString("price")).signum() < 0 || request.getIntValue("counts") <= 0) {
				return "价格或次数有误";
			}
		} catch (RuntimeException e) {
			return "价格或次数有误";
		}
		for (String field : new String[] {"proname", "propic", "no", "price", "cycletime", "diedays"}) {
			product.put(field, request.getString(field));
		}
		product.put("cateid", request.getIntValue("cateid"));
		product.put("counts", request.getIntValue("counts"));
		return null;
	}

	/**
	 * Ends a customer's product: taken away (status 2) or destroyed (status 3), with its record and
	 * the units it still had.
	 */
	static JSONObject end(BossServer server, JSONObject request, int status, String type, String what) {
		JSONObject held = server.find("customerproducts", "consumeproductid", request.getString("consumeproductid"));
		if (held == null || held.getIntValue("status") > 1) {
			return BossServer.answer(1, "该产品已处理", null);
		}
		JSONObject view = owned(server, held);
		held.put("status", status);
		JSONObject record = new JSONObject(true);
		record.put("id", server.nextId("productrecords", "id"));
		record.put("consumeproductid", held.getString("consumeproductid"));
		record.put("staffid", "0");
		record.put("type", type);
		record.put("num", view.getIntValue("counts") - view.getIntValue("consumecounts"));
		record.put("money", "0");
		record.put("time", now());
		server.db.getJSONArray("productrecords").add(record);
		server.log(what + view.getString("proname"));
		return BossServer.answer(0, "", null);
	}

	static void register(final BossServer server) {
		final JSONArray products = server.db.getJSONArray("products");
		server.routes.put("/boss/waimaibao/getBossProductList", request -> {
			List<Object> rows = new ArrayList<Object>();
			List<String> cateids = new ArrayList<String>();
			for (Object o : products) {
				JSONObject product = (JSONObject) o;
				cateids.add(product.getString("cateid"));
				if (Customers.all(request.getString("cateid")) || request.getString("cateid").equals(product.getString("cateid"))) {
					JSONObject view = (JSONObject) product.clone();
					view.put("propic", picture(server, product.getString("propic")));
					view.put("createtime", view.remove("time"));
					rows.add(view);
				}
			}
			JSONObject answer = Pages.answer(rows, request);
			answer.put("catedata", categories(server, cateids));
			return answer;
		});
		server.routes.put("/boss/waimaibao/getbossproductcategory", request -> {
			JSONArray styles = new JSONArray();
			for (Object o : server.db.getJSONArray("productcates")) {
				JSONObject style = new JSONObject(true);
				style.put("id", ((JSONObject) o).getIntValue("cateid"));
				style.put("catename", ((JSONObject) o).getString("catename"));
				style.put("flag", 0);
				styles.add(style);
			}
			return BossServer.answer(0, "", styles);
		});
		server.routes.put("/boss/waimaibao/productAdd", request -> {
			JSONObject product = new JSONObject(true);
			product.put("id", server.nextId("products", "id"));
			product.put("status", 1);
			product.put("time", now());
			String wrong = copyFields(request, product);
			if (wrong != null) {
				return BossServer.answer(1, wrong, null);
			}
			products.add(product);
			server.log("添加产品" + product.getString("proname"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/waimaibao/productEdit", request -> {
			JSONObject product = server.find("products", "id", request.getString("id"));
			if (product == null) {
				return BossServer.answer(1, "产品不存在", null);
			}
			JSONObject edited = (JSONObject) product.clone();
			String wrong = copyFields(request, edited);
			if (wrong != null) {
				return BossServer.answer(1, wrong, null);
			}
			product.putAll(edited);
			server.log("编辑产品" + product.getString("proname"));
			return BossServer.answer(0, "", null);
		});
		server.routes.put("/boss/waimaibao/getBossEditProductInfo", request -> {
			JSONObject product = server.find("products", "id", request.getString("productid"));
			if (product == null) {
				JSONObject held = server.find("customerproducts", "consumeproductid", request.getString("productid"));
				product = held == null ? null : server.find("products", "id", held.getString("productid"));
			}
			if (product == null) {
				return BossServer.answer(1, "产品不存在", null);
			}
			JSONObject view = (JSONObject) product.clone();
			view.put("productid", product.getString("id"));
			view.put("propic", picture(server, product.getString("propic")));
			view.put("catename", catename(server, product.getString("cateid")));
			view.put("createtime", view.remove("time"));
			return BossServer.answer(0, "", view);
		});
		server.routes.put("/boss/waimaibao/productDestory",
				server.deleting("products", "id", "id", "产品不存在", "删除产品", "proname"));
		server.routes.put("/boss/waimaibao/getCustomerList", request -> {
			String keywords = request.getString("keywords") == null ? "" : request.getString("keywords").trim();
			List<Object> rows = new ArrayList<Object>();
			for (JSONObject customer : Customers.live(server)) {
				List<JSONObject> held = heldBy(server, customer.getString("customerid"));
				if (held.isEmpty() || !(Customers.all(request.getString("cateid"))
						|| request.getString("cateid").equals(customer.getString("cateid")))
						|| !(customer.getString("name").contains(keywords) || customer.getString("mtel").contains(keywords))) {
					continue;
				}
				JSONObject row = Customers.view(server, customer);
				long first = Long.MAX_VALUE;
				long last = 0;
				int visits = 0;
				BigDecimal spent = BigDecimal.ZERO;
				for (JSONObject h : held) {
					for (JSONObject record : records(server, h.getString("consumeproductid"))) {
						first = Math.min(first, record.getLongValue("time"));
						last = Math.max(last, record.getLongValue("time"));
						visits++;
						if ("sell".equals(record.getString("type"))) {
							spent = spent.add(Statistics.money(record, "money"));
						}
					}
				}
				row.put("fristconsume", first);
				row.put("lastconsume", last);
				row.put("consumecounts", String.valueOf(visits));
				row.put("consumemoney", spent.toPlainString());
				rows.add(row);
			}
			JSONObject answer = Pages.answer(rows, request);
			answer.put("systime", now());
			JSONArray cates = new JSONArray();
			for (Object o : server.db.getJSONArray("customercates")) {
				JSONObject cate = (JSONObject) ((JSONObject) o).clone();
				cate.put("id", cate.getString("cateid"));
				cate.put("sort", cate.getString("catename"));
				cates.add(cate);
			}
			answer.put("customerCate", cates);
			return answer;
		});
		server.routes.put("/boss/waimaibao/getCustomerProductList", request -> {
			JSONObject customer = server.find("customers", "customerid", request.getString("customerid"));
			if (customer == null) {
				return BossServer.answer(1, "顾客不存在", null);
			}
			List<Object> rows = new ArrayList<Object>();
			BigDecimal spent = BigDecimal.ZERO;
			long last = 0;
			for (JSONObject held : heldBy(server, customer.getString("customerid"))) {
				if (held.getIntValue("status") > 1) {
					continue;
				}
				JSONObject view = owned(server, held);
				rows.add(view);
				spent = spent.add(new BigDecimal(view.getString("sum")));
				last = Math.max(last, Math.max(view.getLongValue("lasttime"), view.getLongValue("createtime")));
			}
			JSONObject answer = Pages.answer(rows, request);
			answer.put("count", String.valueOf(rows.size()));
			answer.put("allmoney", spent.toPlainString());
			answer.put("lasttotoady", String.valueOf(last == 0 ? 0 : (now() - last) / DAY));
			answer.put("mtel", customer.getString("mtel"));
			answer.put("customerid", customer.getString("customerid"));
			answer.put("systime", now());
			return answer;
		});
		server.routes.put("/boss/waimaibao/customerProductUseSell", request -> end(server, request, 2, "out", "外卖带走"));
		server.routes.put("/boss/waimaibao/customerProductUseDestroy", request -> end(server, request, 3, "destroy", "过期销毁"));
		server.routes.put("/boss/waimaibao/getCustomerProductHistoryList", request -> {
			List<Object> rows = new ArrayList<Object>();
			List<String> cateids = new ArrayList<String>();
			BigDecimal spent = BigDecimal.ZERO;
			for (JSONObject held : heldBy(server, request.getString("customerid"))) {
				JSONObject view = owned(server, held);
				cateids.add(view.getString("cateid"));
				if (Customers.all(request.getString("cateid")) || request.getString("cateid").equals(view.getString("cateid"))) {
					rows.add(view);
					spent = spent.add(new BigDecimal(view.getString("sum")));
				}
			}
			JSONObject answer = Pages.answer(rows, request);
			answer.put("historymoney", spent.toPlainString());
			answer.put("category", categories(server, cateids));
			return answer;
		});
		server.routes.put("/boss/waimaibao/getCustomerOperateLogList", request -> {
			String only = request.getString("consumeproductid");
			List<Object> rows = new ArrayList<Object>();
			for (Object o : server.db.getJSONArray("productrecords")) {
				JSONObject record = (JSONObject) o;
				if (!Customers.all(only) && !only.equals(record.getString("consumeproductid"))) {
					continue;
				}
				JSONObject held = server.find("customerproducts", "consumeproductid", record.getString("consumeproductid"));
				JSONObject product = server.find("products", "id", held.getString("productid"));
				JSONObject clerk = server.find("clerks", "staffid", record.getString("staffid"));
				JSONObject log = new JSONObject(true);
				log.put("customername", server.find("customers", "customerid", held.getString("customerid")).getString("name"));
				log.put("productname", product == null ? "" : product.getString("proname"));
				// The app names the operation from its status: 0 a use, 2 taken away, 3 destroyed,
				// 4 a purchase.
				log.put("status", Arrays.asList("use", "", "out", "destroy", "sell").indexOf(record.getString("type")));
				log.put("operatetime", record.getLongValue("time"));
				log.put("username", clerk == null ? server.db.getJSONObject("boss").getString("name") : clerk.getString("name"));
				rows.add(log);
			}
			Collections.reverse(rows);
			return Pages.answer(rows, request);
		});
	}
}
