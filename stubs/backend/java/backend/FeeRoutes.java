package backend;

import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the fee and house screens (main/service/{houseoverview,useroverview,carport,...}): the house and user
 * overviews, each a set of named counts per group, and the houses and users behind one count (rows whose "filter"
 * holds every non-empty value sent; a searched name is found in the name or phone); the car ports of a project or
 * community (searched by slot number, plate, owner name or phone) and the renewals of one port; the owner
 * certification applications (by status, project and a word of house or applicant), one of them, and their audit.
 * Seed: data/fees.json.
 */
public class FeeRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("fees");
        b.route("POST", "md/house/overview", c -> ok(d.get("houseOverview")));
        b.route("POST", "md/user/overview", c -> ok(d.get("userOverview")));
        b.route("POST", "md/house/page", c -> page(filter(d.getAsJsonArray("houses"), c.json(), "fullName", "ownerName"),
                c.query("page"), c.query("limit")));
        b.route("POST", "md/user/page", c -> page(filter(d.getAsJsonArray("users"), c.json(), "realName", "phone"),
                c.query("page"), c.query("limit")));
        b.route("POST", "park/slot/page", c -> {
            JsonObject q = c.json();
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("parkSlots")) {
                JsonObject s = e.getAsJsonObject();
                if (!same(q, s, "projectId") || !same(q, s, "communityId")) continue;
                String word = str(q, "keyWord");
                boolean hit = word.isEmpty() || str(s, "slotNo").contains(word) || str(s, "ownerName").contains(word)
                        || str(s, "ownerPhone").contains(word);
                for (JsonElement car : s.getAsJsonArray("carVos")) hit |= str(car.getAsJsonObject(), "licencePlate").contains(word);
                if (hit) out.add(s);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        b.route("GET", "park/slot/{slotId}/renew/record/page", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("parkSlotRenewals")) {
                if (str(e.getAsJsonObject(), "slotId").equals(c.param("slotId"))) out.add(e);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        JsonArray applies = d.getAsJsonArray("verifyApplies");
        b.route("POST", "md/house/verify_house_apply/page", c -> {
            JsonObject q = c.json();
            JsonArray out = new JsonArray();
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                String word = str(q, "keyWord");
                if (!same(q, a, "status") || q.get("projectIds") instanceof JsonArray p && !p.contains(a.get("projectId"))
                        || !(str(a, "houseFullName") + str(a, "applicantName") + str(a, "applicantPhone")).contains(word)) continue;
                out.add(a);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        b.route("GET", "md/house/verify_house_apply/{id}", c -> {
            for (JsonElement e : applies) if (str(e.getAsJsonObject(), "id").equals(c.param("id"))) return ok(e);
            return Backend.fail(404, "No such application");
        });
        b.route("PUT", "md/house/verify_house_apply/audit/batch", c -> {
            JsonObject q = c.json();
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                if (!q.getAsJsonArray("applyIds").contains(a.get("id"))) continue;
                a.addProperty("status", q.get("result").getAsBoolean() ? "1" : "2");
                a.add("auditRemark", q.get("remark"));
            }
            return ok(null);
        });
        JsonArray tasks = d.getAsJsonArray("collectionTasks"), progress = d.getAsJsonArray("collectionProgress");
        b.route("GET", "collection/fee/items", c -> ok(d.get("collectionFeeItems")));
        b.route("POST", "collection/task/statistic", c -> ok(statistic(d, c.json())));
        b.route("GET", "collection/task/{taskId}", c -> {
            JsonObject t = byId(tasks, "taskId", c.param("taskId"));
            return t == null ? Backend.fail(404, "No such task") : ok(t);
        });
        b.route("GET", "collection/house/{houseId}/tasks", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : tasks) if (str(e.getAsJsonObject(), "houseId").equals(c.param("houseId"))) out.add(e);
            return ok(out);
        });
        b.route("GET", "collection/task/{taskId}/progress", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : progress) if (str(e.getAsJsonObject(), "taskId").equals(c.param("taskId"))) out.add(e);
            return ok(out);
        });
        b.route("GET", "collection/task/{taskId}/results", c -> ok(d.get("collectionProgressResults")));
        b.route("GET", "collection/reason/categories", c -> ok(d.get("collectionReasonCategories")));
        b.route("GET", "collection/reason/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("collectionReasons"))
                if (str(e.getAsJsonObject(), "categoryId").equals(c.query("categoryId"))) out.add(e);
            return ok(out);
        });
        // The reasons are kept on the task, and its mark-reason level task is done.
        b.route("POST", "collection/task/reason", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            JsonObject cat = byId(d.getAsJsonArray("collectionReasonCategories"), "value", str(q, "reasonCategoryId"));
            StringBuilder names = new StringBuilder();
            for (JsonElement id : q.getAsJsonArray("reasonIds")) {
                JsonObject r = byId(d.getAsJsonArray("collectionReasons"), "value", id.getAsString());
                if (r != null) names.append(names.length() > 0 ? "," : "").append(str(r, "name"));
            }
            t.addProperty("reasonCategoryName", cat == null ? "" : str(cat, "name"));
            t.addProperty("reasonName", names.toString());
            t.add("remark", q.get("reasonDescribe"));
            for (JsonElement e : t.getAsJsonArray("collectionLevelChoiceTaskVos"))
                if (str(e.getAsJsonObject(), "itemValue").equals("MARK_REASON")) e.getAsJsonObject().addProperty("finish", true);
            return ok(null);
        });
        // The lawsuit is kept on the task, and its lawsuit level task is done.
        b.route("POST", "collection/task/lawsuit", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            for (String k : new String[]{"lawType", "lawsuitType", "caseNumber"}) t.add(k, q.get(k));
            t.addProperty("litigate", !str(q, "lawType").equals("3"));
            for (String k : new String[]{"collectionLevelMustTaskVos", "collectionLevelChoiceTaskVos"})
                for (JsonElement e : t.getAsJsonArray(k))
                    if (str(e.getAsJsonObject(), "itemValue").equals("TAKE_LEGA")) e.getAsJsonObject().addProperty("finish", true);
            return ok(null);
        });
        // A call record (no taskType) or a level task done (taskType): kept as progress, the level task marked finished.
        b.route("POST", "collection/task/progress", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            String type = q.has("taskType") ? str(q, "taskType") : "FOLLOW_PROGRESS";
            JsonObject p = new JsonObject();
            p.addProperty("progressId", "P" + (progress.size() + 1));
            p.add("taskId", t.get("taskId"));
            p.add("houseName", t.get("houseName"));
            p.add("levelName", t.get("levelName"));
            p.addProperty("itemValue", type);
            p.add("content", q.get("content"));
            JsonObject res = byId(d.getAsJsonArray("collectionProgressResults"), "value", str(q, "progressResultId"));
            if (res != null) p.add("remark", res.get("name"));
            p.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            p.addProperty("sync", false);
            p.add("fileVos", new JsonArray());
            for (String k : new String[]{"collectionLevelMustTaskVos", "collectionLevelChoiceTaskVos"})
                for (JsonElement e : t.getAsJsonArray(k)) {
                    JsonObject lt = e.getAsJsonObject();
                    if (!str(lt, "itemValue").equals(type)) continue;
                    lt.addProperty("finish", true);
                    p.add("itemName", lt.get("itemName"));
                }
            progress.add(p);
            return ok(null);
        });
    }

    static JsonObject byId(JsonArray rows, String key, String id) {
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), key).equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The buildings with the houses owing the fee item that match the word, and the sums per task level. */
    static JsonObject statistic(JsonObject d, JsonObject q) {
        String word = str(q, "keyWord"), item = str(q, "feeItemId");
        JsonArray levels = d.getAsJsonArray("collectionTaskLevels").deepCopy(), buildings = new JsonArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        int taskCount = 0;
        for (JsonElement be : d.getAsJsonArray("collectionHouses")) {
            JsonObject building = be.getAsJsonObject().deepCopy();
            for (JsonElement ue : building.getAsJsonArray("children")) {
                JsonArray rooms = new JsonArray();
                for (JsonElement re : ue.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject r = re.getAsJsonObject();
                    if (!item.isEmpty() && !item.equals(str(r, "feeItemId"))
                            || !(str(r, "fullName") + str(r, "ownerName")).contains(word) || !same(q, r, "taskLevelId")) continue;
                    rooms.add(r);
                    total = total.add(new java.math.BigDecimal(str(r, "oweAmount")));
                    if (str(r, "taskId").isEmpty()) continue;
                    taskCount++;
                    JsonObject level = byId(levels, "taskLevelId", str(r, "taskLevelId"));
                    if (level == null) continue;
                    level.addProperty("taskCount", Integer.parseInt(str(level, "taskCount").isEmpty() ? "0" : str(level, "taskCount")) + 1);
                    level.addProperty("totalOweAmount", new java.math.BigDecimal(str(level, "totalOweAmount").isEmpty() ? "0" : str(level, "totalOweAmount"))
                            .add(new java.math.BigDecimal(str(r, "oweAmount"))).toPlainString());
                }
                ue.getAsJsonObject().add("children", rooms);
            }
            buildings.add(building);
        }
        JsonObject out = new JsonObject();
        out.add("houses", buildings);
        out.add("taskLevels", levels);
        out.addProperty("totalOweAmount", total.toPlainString());
        out.addProperty("totalTaskCount", String.valueOf(taskCount));
        return out;
    }

    static JsonArray filter(JsonArray rows, JsonObject q, String... named) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            boolean hit = true;
            for (String k : q.keySet()) {
                String v = str(q, k);
                if (v.isEmpty()) continue;
                if (k.equals("name") || k.equals("realName")) {
                    boolean any = false;
                    for (String n : named) any |= str(row, n).contains(v);
                    hit &= any;
                } else {
                    hit &= v.equals(str(row.getAsJsonObject("filter"), k));
                }
            }
            if (hit) out.add(row);
        }
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** An empty filter field matches every row. */
    static boolean same(JsonObject q, JsonObject row, String k) {
        return str(q, k).isEmpty() || str(q, k).equals(str(row, k));
    }
}
