/*
 * Registers the asset routes on the stub Backend. Each handler reads or changes, in place, the
 * arrays taken once from the "assets" seed, so an audit, a count submission, a patrol submit or an
 * added area shows in later reads of the same arrays. Rows are matched on string fields through
 * str, having, first and without. When the value sought is null, having matches no row while
 * without keeps every row; a row missing the field never matches. Handlers answer through ok, fail
 * and page.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Paths of the vacant-house patrols and assets (main/service/idlepatrol, asserts): correction tasks (list by
 * state "0" in progress / "1" done, optionally of one patrol task; detail; audit pass or reject, kept with its
 * remark); inventory tasks (list by inventory state "0" to do / "1" done and the filter's plan name, number and
 * staff and warehouses; the two counts under the same filter); the warehouse, stock category and stock subject trees; suppliers by keyword a supplier's purchase and delivery orders; materials by name or code; a task's stocks, submitting their counts (kept on the task's stock, the
 * stock's book count and a new inventory record), a stock and its inventory records; patrols of a task's vacant houses
 * (detail with its points, the task's houses, submit kept with its remark, photos and point results, skip and share
 * marks, areas and points added and deleted, photo upload); in-stock records (list by form status, type, category and
 * keyword; detail; a purchase or other in-stock saved or submitted, kept with its supplier). Seed: data/assets.json.
 */
public class AssetsRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("assets");
        JsonArray tasks = d.getAsJsonArray("correctTasks");
        b.route("GET", "idle/correct/task/page", c -> {
            boolean done = "1".equals(c.query("status"));
            String taskId = c.query("taskId");
            JsonArray rows = new JsonArray();
            for (JsonElement e : tasks) {
                JsonObject t = e.getAsJsonObject();
                if (done == "1".equals(str(t, "correctStatus")) && (taskId == null || taskId.equals(str(t, "taskId")))) rows.add(t);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "idle/correct/task/{id}", c -> {
            JsonObject t = find(tasks, c.param("id"));
            return t == null ? fail(404, "No such task") : ok(t);
        });
        b.route("POST", "idle/correct/task/{id}/pass", c -> audit(tasks, c, "1"));
        b.route("POST", "idle/correct/task/{id}/reject", c -> audit(tasks, c, "2"));
        JsonArray inventory = d.getAsJsonArray("inventoryTasks");
        b.route("POST", "inventory/task/page", c -> page(inventory(inventory, c.json(), str(c.json(), "inventoryStatus")),
                c.query("page"), c.query("limit")));
        b.route("POST", "inventory/task/statistic", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("todoCount", inventory(inventory, c.json(), "0").size());
            o.addProperty("doneCount", inventory(inventory, c.json(), "1").size());
            return ok(o);
        });
        JsonArray inStocks = d.getAsJsonArray("inStocks");
        b.route("POST", "stock/instock/page", c -> {
            JsonObject f = c.json();
            String k = str(f, "keyword");
            JsonArray rows = new JsonArray();
            for (JsonElement e : inStocks) {
                JsonObject t = e.getAsJsonObject();
                boolean match = k == null || (t.get("instockName") + "" + t.get("instockCode")).contains(k);
                for (String[] p : new String[][] {{"formStatus", "formStatus"}, {"materialType", "materialType"}, {"categoryCode", "instockCategory"}})
                    if (str(f, p[0]) != null && !str(f, p[0]).equals(str(t, p[1]))) match = false;
                if (match) rows.add(t);
            }
            return ok(rows);
        });
        b.route("GET", "stock/instock/{id}", c -> {
            for (JsonElement e : inStocks) if (c.param("id").equals(str(e.getAsJsonObject(), "instockId"))) return ok(e);
            return fail(404, "No such in-stock");
        });
        b.route("POST", "stock/instock/{action}", c -> {
            JsonObject t = null, in = c.json();
            for (JsonElement e : inStocks) if (String.valueOf(c.query("instockId")).equals(str(e.getAsJsonObject(), "instockId"))) t = e.getAsJsonObject();
            if (t == null) {
                t = new JsonObject();
                t.addProperty("instockId", "IN" + (inStocks.size() + 1));
                t.addProperty("instockCode", String.format("RK2026120%02d", inStocks.size() + 1));
                t.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                inStocks.add(t);
            }
            for (String key : in.keySet()) t.add(key, in.get(key));
            t.addProperty("formStatus", "submit".equals(c.param("action")) ? "2" : "0");
            JsonArray suppliers = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("suppliers")) if (e.getAsJsonObject().get("supplierId").equals(in.get("supplierId"))) {
                suppliers.add(e);
                t.add("supplierName", e.getAsJsonObject().get("supplierName"));
            }
            t.add("suppliers", suppliers);
            return ok(null);
        });
        b.route("GET", "stock/warehouse/tree", c -> ok(d.get("warehouses")));
        b.route("GET", "stock/category/tree", c -> ok(d.get("categories")));
        b.route("GET", "stock/subject/tree", c -> ok(d.get("subjects")));
        b.route("GET", "stock/supplier/list", c -> {
            JsonArray rows = new JsonArray();
            String k = c.query("keyword");
            for (JsonElement e : d.getAsJsonArray("suppliers"))
                if (k == null || str(e.getAsJsonObject(), "supplierName").contains(k)) rows.add(e);
            return ok(rows);
        });
        b.route("GET", "stock/material/list", c -> {
            JsonArray rows = new JsonArray();
            String k = c.query("keyword");
            for (JsonElement e : d.getAsJsonArray("materials")) {
                JsonObject m = e.getAsJsonObject();
                if (k == null || str(m, "materialName").contains(k) || str(m, "materialCode").contains(k)) rows.add(m);
            }
            return ok(rows);
        });
        b.route("GET", "stock/supplier/{supplierId}/orders", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : having(d.getAsJsonArray("supplierOrders"), "supplierId", c.param("supplierId")))
                if (c.query("type").equals(str(e.getAsJsonObject(), "type"))) rows.add(e);
            return ok(rows);
        });
        JsonArray taskStocks = d.getAsJsonArray("taskStocks");
        JsonArray stocks = d.getAsJsonArray("stocks");
        JsonArray records = d.getAsJsonArray("stockRecords");
        b.route("GET", "inventory/task/{taskId}/stocks", c -> ok(having(taskStocks, "taskId", c.param("taskId"))));
        b.route("POST", "inventory/task/{taskId}/submit", c -> {
            JsonObject task = first(inventory, "taskId", c.param("taskId"));
            if (task == null) return fail(404, "No such task");
            for (JsonElement e : JsonParser.parseString(c.body).getAsJsonArray()) {
                JsonObject body = e.getAsJsonObject();
                JsonObject ts = first(having(taskStocks, "taskId", c.param("taskId")), "taskStockId", str(body, "taskStockId"));
                if (ts == null) return fail(404, "No such stock in the task");
                for (String k : new String[] {"realStockAfter", "priceAfter", "location"}) if (body.has(k)) ts.add(k, body.get(k));
                if (body.has("localImgs")) ts.add("imgUrlList", body.get("localImgs"));
                ts.addProperty("finished", true);
                ts.addProperty("inventoryTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                JsonObject stock = first(stocks, "stockId", str(ts, "stockId"));
                if (stock != null && body.has("realStockAfter")) stock.add("realStock", body.get("realStockAfter"));
                JsonObject r = new JsonObject();
                r.addProperty("stockId", str(ts, "stockId"));
                r.addProperty("taskStockId", str(ts, "taskStockId"));
                r.addProperty("planName", str(task, "planName"));
                r.addProperty("warehouseName", str(task, "warehouseName"));
                r.addProperty("staffName", c.user() == null ? str(task, "staffName") : c.staffName());
                r.add("inventoryTime", ts.get("inventoryTime"));
                records.add(r);
            }
            return ok(null);
        });
        b.route("GET", "inventory/stock/{stockId}", c -> {
            JsonObject stock = first(stocks, "stockId", c.param("stockId"));
            return stock == null ? fail(404, "No such stock") : ok(stock);
        });
        b.route("GET", "inventory/stock/{stockId}/records", c -> ok(having(records, "stockId", c.param("stockId"))));
        // vacant-house patrols: one row a task's house, its points in taskItemVos; what is submitted is kept on it
        JsonArray patrols = d.getAsJsonArray("patrols");
        b.route("GET", "idle/task/{taskId}/house/{houseId}", c -> {
            JsonObject h = first(having(patrols, "taskId", c.param("taskId")), "houseId", c.param("houseId"));
            return h == null ? fail(404, "No such house in the task") : ok(h);
        });
        b.route("GET", "idle/task/{taskId}/houses", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : having(patrols, "taskId", c.param("taskId"))) {
                JsonObject h = e.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[] {"taskId", "houseId", "houseName", "status"}) o.add(k, h.get(k));
                out.add(o);
            }
            return ok(out);
        });
        b.route("POST", "idle/task/{taskId}/submit", c -> {
            JsonObject body = c.json(), h = first(having(patrols, "taskId", c.param("taskId")), "houseId", str(body, "houseId"));
            if (h == null) return fail(404, "No such house in the task");
            if (!"0".equals(str(h, "status"))) return fail(400, "已巡检");
            h.add("remark", body.get("remark"));
            h.add("files", body.get("files"));
            JsonArray points = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("taskPointList")) {
                JsonObject pt = e.getAsJsonObject();
                pt.remove("localPicList");
                points.add(pt);
            }
            h.add("taskItemVos", points);
            h.addProperty("status", "1");
            h.addProperty("patrolTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return ok(null);
        });
        b.route("POST", "idle/task/skip", c -> mark(patrols, c.json(), "skip"));
        b.route("POST", "idle/task/share", c -> mark(patrols, c.json(), "share"));
        b.route("POST", "idle/task/area", c -> {
            JsonObject body = c.json(), h = first(having(patrols, "taskId", str(body, "taskId")), "houseId", str(body, "houseId"));
            if (h == null) return fail(404, "No such house in the task");
            boolean newArea = str(body, "areaId") == null;
            if (newArea) body.addProperty("areaId", "A" + System.nanoTime());
            for (JsonElement e : body.getAsJsonArray("points")) {
                JsonObject pt = e.getAsJsonObject(), item = pt.deepCopy();
                pt.addProperty("pointId", "P" + System.nanoTime());
                pt.addProperty("taskItemId", "TI" + System.nanoTime());
                for (String k : new String[] {"pointId", "taskItemId"}) item.add(k, pt.get(k));
                for (String k : new String[] {"areaId", "areaName", "houseId"}) item.add(k, body.get(k));
                item.addProperty("areaNewAddFlag", newArea);
                item.addProperty("pointNewAddFlag", true);
                h.getAsJsonArray("taskItemVos").add(item);
            }
            return ok(body);
        });
        b.route("POST", "idle/task/area/delete", c -> {
            JsonObject h = first(having(patrols, "taskId", str(c.json(), "taskId")), "houseId", str(c.json(), "houseId"));
            if (h == null) return fail(404, "No such house in the task");
            h.add("taskItemVos", without(h.getAsJsonArray("taskItemVos"), "areaId", str(c.json(), "areaId")));
            return ok(null);
        });
        b.route("POST", "idle/task/point/delete", c -> {
            for (JsonElement e : patrols) {
                JsonObject h = e.getAsJsonObject();
                h.add("taskItemVos", without(h.getAsJsonArray("taskItemVos"), "taskItemId", str(c.json(), "taskItemId")));
            }
            return ok(null);
        });
        b.route("POST", "idle/picture", c -> ok(b.keep(c.raw, "idle-", ".jpg")));
    }

    private static JsonObject mark(JsonArray patrols, JsonObject body, String flag) {
        JsonObject h = first(having(patrols, "taskId", str(body, "taskId")), "houseId", str(body, "houseId"));
        if (h == null) return fail(404, "No such house in the task");
        h.addProperty(flag, true);
        return ok(null);
    }

    private static JsonArray without(JsonArray rows, String k, String v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (v == null || !v.equals(str(e.getAsJsonObject(), k))) out.add(e);
        return out;
    }

    private static JsonArray having(JsonArray rows, String k, String v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (v != null && v.equals(str(e.getAsJsonObject(), k))) out.add(e);
        return out;
    }

    private static JsonObject first(JsonArray rows, String k, String v) {
        JsonArray a = having(rows, k, v);
        return a.size() == 0 ? null : a.get(0).getAsJsonObject();
    }

    /** The inventory tasks in that state whose plan name, number and staff contain the filter's. */
    private static JsonArray inventory(JsonArray tasks, JsonObject filter, String state) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : tasks) {
            JsonObject t = e.getAsJsonObject();
            boolean match = state == null || state.equals(str(t, "inventoryStatus"));
            for (String k : new String[] {"planName", "number", "staffName"}) {
                String v = str(filter, k);
                if (v != null && (str(t, k) == null || !str(t, k).contains(v))) match = false;
            }
            if (filter != null && filter.has("warehouseIds") && filter.get("warehouseIds").isJsonArray()
                    && filter.getAsJsonArray("warehouseIds").size() > 0
                    && !filter.getAsJsonArray("warehouseIds").contains(t.get("warehouseId"))) match = false;
            if (match) rows.add(t);
        }
        return rows;
    }

    private static JsonObject audit(JsonArray tasks, Backend.Call c, String status) {
        JsonObject t = find(tasks, c.param("id"));
        if (t == null) return fail(404, "No such task");
        if (!"1".equals(str(t, "correctStatus"))) return fail(400, "整改未完成");
        t.addProperty("auditStatus", status);
        t.addProperty("auditRemark", str(c.json(), "remark"));
        return ok(null);
    }

    private static JsonObject find(JsonArray rows, String id) {
        for (JsonElement e : rows) if (id.equals(str(e.getAsJsonObject(), "taskItemId"))) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
}
