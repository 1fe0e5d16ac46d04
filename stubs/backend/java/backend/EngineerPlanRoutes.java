package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the engineering plans: the list by status ("1" running, "0" not started, "2" disabled, "" all), a plan's
 * detail, a community's templates of a plan category, adding a plan and changing one. Seed: data/engplan.json.
 * A plan added is kept (not started, editable) with its template, equipment (from the inspections part's plan
 * equipment) and handlers, so the list and its detail show it.
 */
public class EngineerPlanRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("engplan");
        JsonArray plans = d.getAsJsonArray("plans");
        b.route("GET", "patrol/plan/list", c -> {
            String status = c.query("status") == null ? "" : c.query("status");
            JsonArray rows = new JsonArray();
            for (JsonElement e : plans) {
                if (status.isEmpty() || status.equals(e.getAsJsonObject().get("planStatus").getAsString())) rows.add(e);
            }
            return ok(rows);
        });
        b.route("GET", "patrol/plan/{planId}/detail", c -> {
            JsonObject p = find(plans, "planId", c.param("planId"));
            return p == null ? fail(404, "No such plan") : ok(p);
        });
        b.route("GET", "patrol/plan/templates", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("templates")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("communityId").getAsString().equals(c.query("communityId"))
                        && t.get("templateType").getAsString().equals(c.query("planCategory"))) rows.add(t);
            }
            return ok(rows);
        });
        b.route("POST", "patrol/plan/add", c -> {
            JsonObject p = new JsonObject();
            p.addProperty("planId", "PL" + (plans.size() + 1));
            p.addProperty("planNo", "PLAN-" + (plans.size() + 1));
            p.addProperty("planStatus", "0");
            p.addProperty("editStatus", true);
            p.addProperty("editStartAtStatus", true);
            fill(b, d, p, c.json());
            plans.add(p);
            return ok(null);
        });
        b.route("POST", "patrol/plan/{planId}/update", c -> {
            JsonObject p = find(plans, "planId", c.param("planId"));
            if (p == null) return fail(404, "No such plan");
            fill(b, d, p, c.json());
            return ok(null);
        });
    }

    /** Copies the submitted plan onto p, with its template's name and frequency and its equipment. */
    private static void fill(Backend b, JsonObject d, JsonObject p, JsonObject req) {
        for (String k : new String[]{"projectId", "projectName", "communityId", "communityName", "templateId", "planName",
                "planCategory", "planStartAt", "remark", "planHandlerList"}) {
            if (req.has(k)) p.add(k, req.get(k));
        }
        p.add("equipmentCategoryIds", req.get("categoryIds"));
        JsonObject t = find(d.getAsJsonArray("templates"), "templateId", req.get("templateId").getAsString());
        p.add("templateName", t.get("templateName"));
        p.add("frequencyDesc", t.get("frequencyDesc"));
        JsonArray equipment = new JsonArray();
        for (JsonElement id : req.getAsJsonArray("equipmentIds")) {
            equipment.add(find(b.data("inspections").getAsJsonArray("planEquipments"), "equipmentId", id.getAsString()));
        }
        p.add("equipmentList", equipment);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
