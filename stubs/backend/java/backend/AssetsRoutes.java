package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the vacant-house patrols and assets (main/service/idlepatrol, asserts): correction tasks (list by
 * state "0" in progress / "1" done, optionally of one patrol task; detail; audit pass or reject, kept with its
 * remark); inventory tasks (list by inventory state "0" to do / "1" done and the filter's plan name, number and
 * staff; the two counts under the same filter). Seed: data/assets.json.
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
