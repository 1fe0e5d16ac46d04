package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the services tab (main/service): the FEATURES branch of the menu tree the services grid is built
 * from, repairs, reports and complaints (lists by state, details, launching one with its pictures and voice,
 * types and contacts), to-do tasks and the business guides. Seed: data/services.json. A repair or report
 * that is launched joins its list, so a reload shows it.
 */
public class ServicesRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("services");
        // the grid reads the FEATURES node of the menu tree that ShellRoutes serves
        b.data("shell").getAsJsonArray("menus").add(d.get("features"));
        // the projects the repair/report/complain pages choose from: the signed-in user's companies
        b.route("GET", "v2/company_code/list", c -> ok(c.user().get("companies")));
        b.route("GET", "repair/type", c -> ok(d.get("repairTypes")));
        b.route("GET", "report/type", c -> ok(d.get("reportTypes")));
        b.route("GET", "report/contact", c -> page(match(d.getAsJsonArray("contacts"), "staffName", c.query("query")),
                c.query("page"), c.query("limit")));
        for (String kind : new String[]{"repair", "report", "complain"}) {
            b.route("GET", kind, c -> page(byState(d.getAsJsonArray(kind), c.query("state"), c.query("query")),
                    c.query("page"), c.query("limit")));
            b.route("POST", kind + "/voice", c -> upload(b, c.raw));
            // each picture kept, at its own address
            b.route("POST", kind + "/picture", c -> ok(b.keep(c.raw, kind + "-", ".jpg")));
        }
        // houses owing fees to remind (ExpeditingPayFragment's tabs: "payTag" picks the tab, "query" matches the house);
        // a house's owners and owed items (ExpeditingRoomActivity); a bill sent or a pay code made is kept on the house
        JsonObject houses = d.getAsJsonObject("payHouses");
        b.route("GET", "pay", c -> {
            JsonArray rows = new JsonArray();
            String tag = c.query("payTag");
            for (String id : houses.keySet()) {
                if (tag == null || tag.isEmpty() || tag.equals(str(houses.getAsJsonObject(id), "payTag"))) rows.add(houses.get(id));
            }
            return page(match(rows, "houseName", c.query("query")), c.query("page"), c.query("limit"));
        });
        b.route("GET", "pay/{id}", c -> houses.has(c.param("id")) ? ok(houses.get(c.param("id"))) : fail(404, "No such house"));
        b.route("POST", "pay/send/{id}", c -> {
            JsonObject h = houses.getAsJsonObject(c.param("id"));
            if (h == null) return fail(404, "No such house");
            h.addProperty("sentBills", h.has("sentBills") ? h.get("sentBills").getAsInt() + 1 : 1);
            return ok("Bill sent");
        });
        b.route("POST", "pay/code/{id}", c -> {
            JsonObject h = houses.getAsJsonObject(c.param("id"));
            if (h == null) return fail(404, "No such house");
            h.addProperty("payCode", d.get("fileHost").getAsString() + "pay/" + c.param("id"));
            return ok(h.get("payCode").getAsString());
        });
        // a house's owed bill of one fee item (its code in the house's bill), by title and month: the months holding
        // that item's fees, each totalling them (ExpeditingItemDetailActivity)
        b.route("GET", "pay/{id}/bill/{code}", c -> {
            JsonObject bill = d.getAsJsonObject("payBills").getAsJsonObject(c.param("id"));
            if (bill == null) return fail(404, "No such house");
            JsonObject item = null;
            for (JsonElement e : houses.getAsJsonObject(c.param("id")).getAsJsonArray("billIos")) {
                if (c.param("code").equals(e.getAsJsonObject().get("itemCode").getAsString())) item = e.getAsJsonObject();
            }
            if (item == null) return fail(404, "No such fee item");
            String name = item.get("itemName").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement r : bill.getAsJsonArray("rows")) {
                JsonObject row = r.getAsJsonObject().deepCopy();
                row.addProperty("title", houses.getAsJsonObject(c.param("id")).get("houseName").getAsString() + " " + name);
                JsonArray months = new JsonArray();
                for (JsonElement m : row.getAsJsonArray("billMonthVos")) {
                    JsonArray fees = new JsonArray();
                    java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                    for (JsonElement f : m.getAsJsonObject().getAsJsonArray("feeVos")) if (name.equals(f.getAsJsonObject().get("feeName").getAsString())) {
                        fees.add(f);
                        total = total.add(f.getAsJsonObject().get("fee").getAsBigDecimal());
                    }
                    if (fees.size() == 0) continue;
                    m.getAsJsonObject().add("feeVos", fees);
                    m.getAsJsonObject().addProperty("total", total);
                    months.add(m);
                }
                row.add("billMonthVos", months);
                rows.add(row);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // a JD delivery order's parcels (PickUpRemindActivity); reminding moves the parcels still to remind to the
        // reminded ones
        b.route("GET", "yx/order/jd-scan", c -> {
            JsonObject o = d.getAsJsonObject("jdOrders").getAsJsonObject(c.query("jdDeliveryOrderId"));
            return o == null ? fail(404, "No such order") : ok(o);
        });
        b.route("GET", "yx/order/remind", c -> {
            JsonObject o = d.getAsJsonObject("jdOrders").getAsJsonObject(c.query("jdDeliveryOrderId"));
            if (o == null) return fail(404, "No such order");
            for (JsonElement e : o.getAsJsonArray("remind")) {
                e.getAsJsonObject().addProperty("notifyPickup", 1);
                o.getAsJsonArray("noRemind").add(e);
            }
            o.add("remind", new JsonArray());
            return ok(null);
        });
        // free-delivery orders (FreeDeliveryListFragment): "type" picks the tab, "state" the status ("" all, "2"
        // after-sale or refund, else the order state), "query" matches id, name or phone; an order's detail (OrderDetailActivity)
        b.route("GET", "yx/order/v2", c -> {
            JsonArray rows = new JsonArray();
            String st = c.query("state") == null ? "" : c.query("state"), q = c.query("query") == null ? "" : c.query("query");
            for (JsonElement e : d.getAsJsonArray("freeDeliveries")) {
                JsonObject o = e.getAsJsonObject();
                boolean state = st.isEmpty() || ("2".equals(st) ? str(o, "afterService").equals("2") || str(o, "refund").equals("2")
                        : str(o, "state").equals(st));
                if (str(o, "type").equals(c.query("type")) && state && (str(o, "orderId") + str(o, "name") + str(o, "mobile")).contains(q)) rows.add(o);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // an order's deliveries, and one delivery by its JD order id, with its tracking steps (seed "deliveries")
        b.route("GET", "yx/order/delivery", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("deliveries")) {
                if (e.getAsJsonObject().get("orderId").getAsString().equals(c.query("orderId"))) rows.add(e);
            }
            return ok(rows);
        });
        b.route("GET", "yx/order/delivery/{id}", c -> {
            for (JsonElement e : d.getAsJsonArray("deliveries")) {
                if (e.getAsJsonObject().get("jdOrderId").getAsString().equals(c.param("id"))) return ok(e);
            }
            return fail(404, "No such delivery");
        });
        b.route("GET", "yx/order/{id}", c -> {
            JsonElement o = d.getAsJsonObject("orderDetails").get(c.param("id"));
            return o == null ? fail(404, "No such order") : ok(o);
        });
        // business guides (BusinessGuideActivity): "query" matches the title, "field" sorts, "order" asc or desc
        b.route("GET", "business-guide", c -> {
            JsonArray rows = match(d.getAsJsonArray("guides"), "title", c.query("query"));
            String key = "VIEW_NUM".equals(c.query("field")) ? "viewNum" : "updateTime";
            java.util.List<JsonElement> list = new java.util.ArrayList<>();
            rows.forEach(list::add);
            list.sort(java.util.Comparator.comparing(e -> str(e.getAsJsonObject(), key),
                    "VIEW_NUM".equals(c.query("field")) ? java.util.Comparator.comparingInt(Integer::parseInt)
                            : java.util.Comparator.<String>naturalOrder()));
            if ("desc".equals(c.query("order"))) java.util.Collections.reverse(list);
            JsonArray sorted = new JsonArray();
            list.forEach(sorted::add);
            return page(sorted, c.query("page"), c.query("limit"));
        });
        b.route("GET", "repair/{id}", c -> {
            JsonObject r = find(d.getAsJsonArray("repair"), c.param("id"));
            return r == null ? fail(404, "No such repair") : ok(r.get("detail"));
        });
        b.route("GET", "complain/{id}", c -> {
            JsonObject r = find(d.getAsJsonArray("complain"), c.param("id"));
            return r == null ? fail(404, "No such complaint") : ok(r.get("detail"));
        });
        // ReportDetailResponse is the envelope itself, so the detail goes in as its data
        b.route("GET", "report/{id}", c -> {
            JsonObject r = find(d.getAsJsonArray("report"), c.param("id"));
            return r == null ? fail(404, "No such report") : ok(r.get("detail"));
        });
        // owner praise (customer voices): the list filters by the project and community chosen in the drawer
        b.route("POST", "customer/voice/page", c -> {
            JsonObject body = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("voices")) {
                JsonObject v = e.getAsJsonObject();
                if ((str(body, "projectId").isEmpty() || str(body, "projectId").equals(str(v, "projectId")))
                        && (str(body, "communityId").isEmpty() || str(body, "communityId").equals(str(v, "communityId")))) rows.add(v);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "customer/voice/{id}", c -> {
            JsonObject v = find(d.getAsJsonArray("voices"), c.param("id"));
            return v == null ? fail(404, "No such record") : ok(v);
        });
        // order verification lists (VerificationListFragment): state 0 all, else the orders in that hxState; query matches id, name or phone
        b.route("GET", "yx/order-verification/v2", c -> {
            JsonArray rows = new JsonArray();
            String q = c.query("query") == null ? "" : c.query("query");
            for (JsonElement e : d.getAsJsonArray("verifications")) {
                JsonObject o = e.getAsJsonObject();
                if (("0".equals(c.query("state")) || str(o, "hxState").equals(c.query("state")))
                        && (str(o, "orderId") + str(o, "name") + str(o, "mobile")).contains(q)) rows.add(o);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // an order's detail (VerificationDetailActivity, the scan); verifying it marks the order and its list row verified
        b.route("GET", "yx/order-verification/{id}", c -> {
            JsonElement o = d.getAsJsonObject("verificationDetails").get(c.param("id"));
            return o == null ? fail(404, "No such order") : ok(o);
        });
        b.route("POST", "yx/order-verification", c -> {
            String id = str(c.json(), "orderId"), now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
            JsonObject o = d.getAsJsonObject("verificationDetails").getAsJsonObject(id);
            if (o == null) return fail(404, "No such order");
            o.addProperty("state", 99);
            o.addProperty("verifyTime", now);
            for (JsonElement e : d.getAsJsonArray("verifications")) {
                if (id.equals(str(e.getAsJsonObject(), "orderId"))) {
                    e.getAsJsonObject().addProperty("hxState", 2);
                    e.getAsJsonObject().addProperty("hxTimeStr", now);
                }
            }
            return ok(null);
        });
        b.route("POST", "repair", c -> {
            JsonObject body = c.json();
            JsonArray rows = d.getAsJsonArray("repair");
            String id = "BX" + String.format("%04d", rows.size() + 1);
            String typeName = typeName(d.getAsJsonArray("repairTypes"), str(body, "typeId"));
            JsonObject detail = new JsonObject();
            detail.addProperty("repairId", id);
            detail.addProperty("repairAddress", str(body, "address"));
            detail.addProperty("repairHouse", str(body, "address"));
            detail.addProperty("repairPerson", str(body, "name"));
            detail.addProperty("repairTel", str(body, "tel"));
            detail.addProperty("repairReason", str(body, "reason"));
            detail.addProperty("repairType", str(body, "typeId"));
            detail.addProperty("repairTypeName", typeName);
            detail.addProperty("repairDate", String.valueOf(System.currentTimeMillis()));
            detail.addProperty("repairState", "1");
            detail.addProperty("status", "1");
            detail.addProperty("repairUserId", c.query("yxStaffId"));
            detail.add("repairPics", body.get("picUrls"));
            detail.add("repairVoiceUrl", body.get("voiceUrl"));
            detail.add("processVos", new JsonArray());
            rows.add(row(id, str(body, "reason"), typeName, str(body, "typeId"), detail));
            return ok(null);
        });
        b.route("POST", "report", c -> {
            JsonObject body = c.json();
            JsonArray rows = d.getAsJsonArray("report");
            String id = "BS" + String.format("%04d", rows.size() + 1);
            String typeName = typeName(d.getAsJsonArray("reportTypes"), str(body, "typeId"));
            JsonObject detail = new JsonObject();
            detail.addProperty("reportId", id);
            detail.addProperty("reason", str(body, "reason"));
            detail.addProperty("typeId", str(body, "typeId"));
            detail.addProperty("typeName", typeName);
            detail.addProperty("level", str(body, "level"));
            detail.addProperty("name", str(body, "dealer"));
            detail.addProperty("tel", "");
            detail.addProperty("postTime", String.valueOf(System.currentTimeMillis()));
            detail.addProperty("state", "1");
            detail.add("reportPics", body.get("pictureVos"));
            detail.add("voiceUrl", body.get("voiceUrl"));
            detail.add("processVos", new JsonArray());
            rows.add(row(id, str(body, "reason"), typeName, str(body, "typeId"), detail));
            return ok(null);
        });
    }

    /** Keeps the file of a multipart upload (its first part) and answers the URL it is served at. */
    private static Object upload(Backend b, byte[] raw) {
        java.util.List<String> urls = b.keep(raw, "V", ".mp3");
        if (urls.isEmpty()) return fail(400, "No file in the upload");
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", urls.get(0));
        o.addProperty("mp3Url", urls.get(0));
        o.addProperty("prefix", b.url() + "files/");
        o.addProperty("sort", 0);
        return ok(o);
    }

    /** A list row as RepairListResponse reads it, new ones waiting ("1"). */
    private static JsonObject row(String id, String name, String typeName, String type, JsonObject detail) {
        JsonObject state = new JsonObject();
        state.addProperty("code", "1");
        state.addProperty("name", "Waiting");
        state.addProperty("state", "1");
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.add("state", state);
        r.addProperty("time", String.valueOf(System.currentTimeMillis()));
        r.addProperty("type", type);
        r.addProperty("typeName", typeName);
        r.add("detail", detail);
        return r;
    }

    /** The rows of one tab, newest first: all for an empty state, else those whose state is that state; a query matches the name. */
    private static JsonArray byState(JsonArray rows, String state, String query) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i).getAsJsonObject();
            boolean inState = state == null || state.isEmpty()
                    || state.equals(r.getAsJsonObject("state").get("state").getAsString());
            if (inState && (query == null || query.isEmpty() || str(r, "name").contains(query))) {
                JsonObject row = r.deepCopy();
                row.remove("detail");
                out.add(row);
            }
        }
        return out;
    }

    private static JsonArray match(JsonArray rows, String field, String query) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (query == null || query.isEmpty() || str(e.getAsJsonObject(), field).contains(query)) out.add(e);
        }
        return out;
    }

    private static JsonObject find(JsonArray rows, String id) {
        for (JsonElement e : rows) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String typeName(JsonArray types, String typeId) {
        for (JsonElement e : types) {
            if (str(e.getAsJsonObject(), "typeId").equals(typeId)) return str(e.getAsJsonObject(), "typeName");
        }
        return "";
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
