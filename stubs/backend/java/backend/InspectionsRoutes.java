package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the inspections part: check plans, their tasks and check items (read, submit a result with
 * pictures), rectification tasks (list, detail, submit feedback) and their audit (list, pass, reject), the check filter choices, picture upload, equipment, and the cameras (list, play token, viewing
 * records and their histogram). Seed: data/inspections.json.
 * A submitted check item keeps the result, score and pictures and moves to status "0" (waiting approval),
 * and its task counts it as finished, so a reload shows it. An engineering task's record of an equipment is kept per
 * task and equipment and read back as that equipment's detail; the offline cache hands out the open tasks with those records.
 */
public class InspectionsRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("inspections");
        b.route("GET", "check/task/check_select", c -> ok(d.get("selectTypes")));
        b.route("GET", "check/task/correct_select", c -> ok(d.get("selectTypes")));
        b.route("POST", "check/task/plan/list", c -> {
            JsonObject req = c.json();
            String status = req == null || !req.has("planStatus") ? "" : req.get("planStatus").getAsString();
            String name = req == null || !req.has("planName") ? "" : req.get("planName").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                if ((status.isEmpty() || status.equals(p.get("planStatus").getAsString()))
                        && p.get("planName").getAsString().contains(name)) rows.add(p);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "check/task/plan/{planId}", c -> {
            JsonObject p = find(d, "plans", "planId", c.param("planId"));
            return p == null ? fail(404, "No such plan") : ok(p);
        });
        b.route("POST", "check/task/plan_task/list",
                c -> page(select(d, "tasks", "planId", c.query("planId")), c.query("page"), c.query("limit")));
        b.route("POST", "check/task/item/list", c -> {
            JsonObject req = c.json();
            String status = req == null || !req.has("status") ? "" : req.get("status").getAsString();
            String keyword = req == null || !req.has("keyword") ? "" : req.get("keyword").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : select(d, "items", "taskId", req == null ? "" : req.get("taskId").getAsString())) {
                JsonObject i = e.getAsJsonObject();
                String s = i.get("checkStatus").isJsonNull() ? "" : i.get("checkStatus").getAsString();
                // tab "0" lists the items not checked yet, "1" those waiting approval, "2" the approved ones
                boolean match = status.isEmpty() || (status.equals("0") ? s.isEmpty() : status.equals("1") ? s.equals("0") || s.equals("1") : status.equals(s));
                if (match && (i.get("standardName").getAsString() + i.get("content").getAsString()).contains(keyword)) rows.add(i);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "check/task/item", c -> {
            JsonObject i = find(d, "items", "taskItemId", c.query("taskItemId"));
            return i == null ? fail(404, "No such check item") : ok(i);
        });
        b.route("GET", "check/task/item/operation", c -> ok(d.get("operations")));
        b.route("POST", "check/task/item/submit", c -> {
            JsonObject body = c.json();
            JsonObject i = find(d, "items", "taskItemId", body.get("taskItemId").getAsString());
            if (i == null) return fail(404, "No such check item");
            if (body.get("checkPictures").getAsJsonArray().isEmpty()) return fail(400, "Pictures are required");
            boolean first = i.get("checkStatus").isJsonNull();
            for (String k : new String[]{"checkResult", "correctedRequirement", "score", "checkPictures"}) i.add(k, body.get(k));
            i.addProperty("checkStatus", "0");
            JsonObject task = find(d, "tasks", "taskId", i.get("taskId").getAsString());
            if (first && task != null) task.addProperty("finishedItemNum", task.get("finishedItemNum").getAsInt() + 1);
            return ok(null);
        });
        b.route("POST", "check/task/upload", c -> ok(b.keepDescribed(c.raw, "check-", ".jpg")));
        for (String list : new String[]{"check/task/correct/list", "check/task/correct_audit/list"}) b.route("POST", list, c -> {
            JsonObject req = c.json();
            String status = req == null || !req.has("status") ? "" : req.get("status").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("corrections")) {
                if (status.isEmpty() || status.equals(e.getAsJsonObject().get("correctedStatus").getAsString())) rows.add(e);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "check/task/correct/{taskItemId}", c -> {
            JsonObject t = find(d, "corrections", "taskItemId", c.param("taskItemId"));
            return t == null ? fail(404, "No such rectification task") : ok(t);
        });
        b.route("POST", "check/task/correct/submit", c -> {
            // the feedback and pictures are kept; a task needing audit waits for it ("1"), others are done ("4")
            JsonObject body = c.json();
            JsonObject t = find(d, "corrections", "taskItemId", body.get("taskItemId").getAsString());
            if (t == null) return fail(404, "No such rectification task");
            for (String k : new String[]{"correctedFeedback", "correctedRemark", "correctedPictures"}) t.add(k, body.get(k));
            t.addProperty("correctedStatus", t.get("correctAudit").getAsBoolean() ? "1" : "4");
            return ok(null);
        });
        for (String[] step : new String[][]{{"pass", "4"}, {"reject", "3"}, {"terminate", "5"}}) b.route("POST", "check/task/correct/" + step[0], c -> {
            // the auditor's remark and score are kept; a pass ends the task, a reject sends it back for more work, a termination stops it
            JsonObject body = c.json();
            JsonObject t = find(d, "corrections", "taskItemId", body.get("taskItemId").getAsString());
            if (t == null) return fail(404, "No such rectification task");
            t.add("remark", body.get("remark"));
            if (!body.get("score").getAsString().isEmpty()) t.add("score", body.get("score"));
            t.addProperty("correctedStatus", step[1]);
            return ok(null);
        });
        // a rectification task sent back to its checker for a re-check ("2"), handed over to another staff, or turned
        // into a work order of the pool; each keeps its remark, the way it was dealt with and the operation
        for (String[] step : new String[][]{{"return", "2", "1", "5"}, {"turn", "0", "2", "7"}, {"turn_order", "0", "3", "6"}}) b.route("POST", "check/task/correct/" + step[0], c -> {
            JsonObject body = c.json();
            JsonObject t = find(d, "corrections", "taskItemId", body.get("taskItemId").getAsString());
            if (t == null) return fail(404, "No such rectification task");
            t.add("remark", body.get("remark"));
            t.addProperty("correctedStatus", step[1]);
            t.addProperty("handleType", step[2]);
            t.addProperty("operationTypeValue", step[3]);
            t.addProperty("operationName", c.staffName());
            if (step[0].equals("turn")) {
                // the staff chosen among the project's task staff, named by its user id
                JsonObject to = find(b.data("sharedui"), "workUsers", "userId", body.get("toUserId").getAsString());
                if (to == null) return fail(404, "No such staff");
                t.add("responsibleUserName", to.get("staffName"));
            } else if (step[0].equals("turn_order")) {
                JsonArray orders = b.data("tickets").getAsJsonArray("orders");
                JsonObject o = new JsonObject();
                o.addProperty("orderId", "T" + String.format("%03d", orders.size() + 1));
                o.addProperty("orderNo", "WO2026" + String.format("%04d", orders.size() + 1));
                for (String k : new String[]{"projectId", "projectName"}) o.add(k, t.get(k));
                o.add("address", t.get("businessName"));
                o.add("remark", t.get("content"));
                o.addProperty("orderTypeName", "Repair");
                o.addProperty("orderTypeValue", "2");
                o.add("orderStatus", com.google.gson.JsonParser.parseString("{\"name\": \"Waiting dispatch\", \"value\": \"1\"}"));
                o.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                o.addProperty("pool", true);
                orders.add(o);
                t.add("orderId", o.get("orderId"));
            }
            return ok(null);
        });
        b.route("GET", "patrol/task/equipment/{equipmentId}", c -> {
            // a work order hands over the equipment number, the equipment lists the id
            JsonObject e = find(d, "equipments", "equipmentId", c.param("equipmentId"));
            if (e == null) e = find(d, "equipments", "equipmentNo", c.param("equipmentId"));
            return e == null ? fail(404, "No such equipment") : ok(e);
        });
        // the equipment of the projects and communities asked for, lifts only or none when asked
        b.route("POST", "patrol/equipment/simple/list", c -> {
            JsonObject q = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("equipments")) {
                JsonObject eq = e.getAsJsonObject();
                if (q.get("projectIds") instanceof JsonArray p && p.size() > 0 && !p.contains(eq.get("projectId"))) continue;
                if (q.get("communityIds") instanceof JsonArray m && m.size() > 0 && !m.contains(eq.get("communityId"))) continue;
                if (q.has("elevator") && !q.get("elevator").isJsonNull() && q.get("elevator").getAsBoolean() != eq.get("elevator").getAsBoolean()) continue;
                rows.add(eq);
            }
            return ok(rows);
        });
        // the staff tree that a check task is handed over through: the company's departments with their staff
        b.route("POST", "contacts/v2/contact/list/new", c -> ok(b.data("rental").get("orgTree")));
        // an engineering task's equipment; recordId names the equipment's inspection record, when it has one
        b.route("GET", "patrol/task/{taskId}/equipment", c -> ok(select(d, "taskEquipments", "taskId", c.param("taskId"))));
        // an engineering task's detail (the same for each of its equipment), and a defect an inspection found
        b.route("GET", "patrol/task/{taskId}/detail", c -> {
            // an equipment with a kept record reads that record back
            JsonObject r = find(d, "taskRecords", "recordKey", c.param("taskId") + "/" + c.query("equipmentId"));
            JsonObject t = find(d, "taskDetails", "taskId", c.param("taskId"));
            return r != null ? ok(r) : t == null ? fail(404, "No such task") : ok(t);
        });
        b.route("POST", "patrol/task/record/add", c -> {
            // an equipment's record: the task's detail with the submitted items, defect, maintenance pictures and remark
            JsonObject req = c.json();
            String taskId = req.get("taskId").getAsString(), equipmentId = req.get("equipmentId").getAsString();
            JsonObject t = find(d, "taskDetails", "taskId", taskId);
            JsonObject eq = null;
            for (JsonElement e : select(d, "taskEquipments", "taskId", taskId)) {
                if (e.getAsJsonObject().get("equipmentId").getAsString().equals(equipmentId)) eq = e.getAsJsonObject();
            }
            if (t == null || eq == null) return fail(404, "No such task equipment");
            String key = taskId + "/" + equipmentId;
            JsonObject r = find(d, "taskRecords", "recordKey", key);
            if (r == null) {
                r = t.deepCopy();
                r.addProperty("recordKey", key);
                r.addProperty("recordId", "R-" + taskId + "-" + equipmentId);
                d.getAsJsonArray("taskRecords").add(r);
            }
            for (String k : new String[]{"taskFloorList", "maintenanceFiles", "maintenanceRemark"}) if (req.has(k)) r.add(k, req.get(k));
            if (req.has("defectParam")) r.add("defectVo", req.get("defectParam"));
            eq.add("recordId", r.get("recordId"));
            return ok(r.get("recordId"));
        });
        // the engineering task list rows of a category, with how many of each task's equipment have a record
        b.route("GET", "patrol/task/count", c -> {
            int[] n = new int[5];
            for (JsonElement e : engineeringTasks(d, c.query("taskCategory"))) n[Integer.parseInt(e.getAsJsonObject().get("taskStatus").getAsString())]++;
            JsonObject r = new JsonObject();
            r.addProperty("todoCount", n[1] + n[3]);
            r.addProperty("doneCount", n[2]);
            r.addProperty("missedCount", n[4]);
            r.addProperty("total", n[0] + n[1] + n[2] + n[3] + n[4]);
            return ok(r);
        });
        b.route("GET", "patrol/task/list", c -> {
            String status = c.query("taskStatus") == null ? "" : c.query("taskStatus");
            JsonArray rows = new JsonArray();
            for (JsonElement e : engineeringTasks(d, c.query("taskCategory"))) {
                if (status.isEmpty() || status.equals(e.getAsJsonObject().get("taskStatus").getAsString())) rows.add(e);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "patrol/task/scan/{equipmentId}", c -> {
            // the tasks holding the scanned equipment (by id or number)
            JsonArray rows = new JsonArray();
            boolean known = false;
            for (JsonElement t : engineeringTasks(d, c.query("taskCategory"))) {
                for (JsonElement e : select(d, "taskEquipments", "taskId", t.getAsJsonObject().get("taskId").getAsString())) {
                    JsonObject q = e.getAsJsonObject();
                    if (q.get("equipmentId").getAsString().equals(c.param("equipmentId")) || q.get("equipmentNo").getAsString().equals(c.param("equipmentId"))) {
                        known = true;
                        rows.add(t);
                        break;
                    }
                }
            }
            return known ? ok(rows) : fail(404, "No such equipment");
        });
        b.route("GET", "patrol/task/defect/{defectId}", c -> {
            JsonObject t = find(d, "defects", "defectId", c.param("defectId"));
            return t == null ? fail(404, "No such defect") : ok(t);
        });
        b.route("POST", "patrol/plan/equipment/list", c -> {
            // the equipment of the body's community whose name holds equipmentName
            JsonObject req = c.json();
            String name = req.has("equipmentName") ? req.get("equipmentName").getAsString() : "";
            JsonArray rows = new JsonArray();
            for (JsonElement e : select(d, "planEquipments", "communityId", req.get("communityId").getAsString())) {
                if (e.getAsJsonObject().get("equipmentName").getAsString().contains(name)) rows.add(e);
            }
            // the app reads the page's rows as a plain list
            return ok(page(rows, c.query("page"), c.query("limit")).getAsJsonObject("data").get("rows"));
        });
        b.route("POST", "patrol/record/list", c -> {
            // the records of the body's category (and of the equipment when given) whose plan name holds keyWords, of the body's result
            JsonObject req = c.json();
            String eq = c.query("equipmentId");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                if ((!req.has("taskCategory") || req.get("taskCategory").equals(r.get("taskCategory")))
                        && (eq == null || eq.equals(r.get("equipmentId").getAsString()))
                        && (!req.has("keyWords") || r.get("planName").getAsString().contains(req.get("keyWords").getAsString()))
                        && (!req.has("result") || req.get("result").equals(r.get("result")))) rows.add(r);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "patrol/task/turn/users", c -> {
            // the staff whose name or phone holds keyword
            String key = c.query("keyword") == null ? "" : c.query("keyword");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("turnUsers")) {
                JsonObject u = e.getAsJsonObject();
                if ((u.get("userName").getAsString() + u.get("tel").getAsString()).contains(key)) rows.add(u);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // the equipment problem marking: defect levels, problem types, an equipment's latest record (by id or number)
        b.route("GET", "patrol/defect/levels", c -> ok(d.get("defectLevels")));
        b.route("GET", "patrol/question/types", c -> ok(d.get("questionTypes")));
        b.route("GET", "patrol/equipment/{equipmentId}/recent", c -> {
            JsonObject r = recent(d, c.param("equipmentId"));
            return r == null ? fail(404, "No such equipment") : ok(r);
        });
        b.route("POST", "patrol/defect/submit", c -> {
            // the marked problem is kept on the equipment's latest record, so it shows when read back
            JsonObject req = c.json();
            JsonObject r = recent(d, req.has("equipmentId") ? req.get("equipmentId").getAsString() : "");
            if (r == null) return fail(404, "No such equipment");
            for (String k : new String[]{"remark", "defectValue", "defectName", "questionId", "questionName"}) r.add(k, req.get(k));
            return ok(null);
        });
        b.route("POST", "patrol/task/{taskId}/ticket", c -> {
            // a work order raised from an abnormal item; its id is kept on the item
            JsonObject t = find(d, "taskDetails", "taskId", c.param("taskId"));
            if (t == null) return fail(404, "No such task");
            String itemId = c.json().get("taskItemId").getAsString();
            for (JsonElement f : t.getAsJsonArray("taskFloorList")) for (JsonElement e : f.getAsJsonObject().getAsJsonArray("taskItemList")) {
                JsonObject i = e.getAsJsonObject();
                if (!i.get("taskItemId").getAsString().equals(itemId)) continue;
                i.addProperty("isTicket", true);
                i.addProperty("ticketOrderId", "WO-" + itemId);
                return ok("WO-" + itemId);
            }
            return fail(404, "No such item");
        });
        b.route("GET", "patrol/task/cache", c -> {
            // the offline cache: the open tasks (to do or postponed) with their equipment and the problem types, the records kept of
            // their equipment (each with that equipment), and the defect levels
            JsonArray tasks = new JsonArray(), records = new JsonArray(), questions = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("questionTypes")) {
                JsonObject q = new JsonObject();
                q.add("id", e.getAsJsonObject().get("value"));
                q.add("name", e.getAsJsonObject().get("name"));
                questions.add(q);
            }
            for (JsonElement e : d.getAsJsonArray("taskDetails")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!t.get("taskStatus").getAsString().matches("[13]")) continue;
                JsonArray eqs = select(d, "taskEquipments", "taskId", t.get("taskId").getAsString());
                t.add("equipments", eqs);
                t.add("questions", questions);
                tasks.add(t);
                for (JsonElement q : eqs) {
                    JsonElement id = q.getAsJsonObject().get("recordId");
                    JsonObject r = id.isJsonNull() ? null : find(d, "taskRecords", "recordId", id.getAsString());
                    if (r == null) continue;
                    r = r.deepCopy();
                    JsonArray one = new JsonArray();
                    one.add(q);
                    r.add("equipments", one);
                    records.add(r);
                }
            }
            JsonObject r = new JsonObject();
            r.add("defects", d.get("defectLevels"));
            r.add("tasks", tasks);
            r.add("records", records);
            return ok(r);
        });
        b.route("GET", "camera/token", c -> ok("camera-token-1"));
        b.route("POST", "camera/page", c -> {
            JsonObject req = c.json();
            String name = req == null || !req.has("deviceName") || req.get("deviceName").isJsonNull() ? "" : req.get("deviceName").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("cameras")) {
                if (e.getAsJsonObject().get("deviceName").getAsString().contains(name)) rows.add(e);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // the minutes the cameras were watched (one camera or all) between two days: by hour for one day, else by day
        b.route("POST", "camera/histogram", c -> {
            JsonObject q = c.json();
            String device = q.has("deviceId") && !q.get("deviceId").isJsonNull() ? q.get("deviceId").getAsString() : "";
            String from = q.get("startAt").getAsString(), to = q.get("endAt").getAsString();
            java.util.Map<String, Long> minutes = new java.util.TreeMap<>();
            long total = 0;
            for (JsonElement e : d.getAsJsonArray("plays")) {
                JsonObject p = e.getAsJsonObject();
                String day = p.get("playDate").getAsString();
                if (!device.isEmpty() && !device.equals(p.get("deviceId").getAsString()) || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                minutes.merge(from.equals(to) ? p.get("playHour").getAsString() : day, p.get("playDuration").getAsLong(), Long::sum);
                total += p.get("playDuration").getAsLong();
            }
            JsonArray bars = new JsonArray();
            minutes.forEach((k, v) -> {
                JsonObject bar = new JsonObject();
                bar.addProperty("playDuration", v);
                bar.addProperty(from.equals(to) ? "playHour" : "playDate", k);
                if (from.equals(to)) bar.addProperty("playDate", from);
                bars.add(bar);
            });
            JsonObject h = new JsonObject();
            h.addProperty("totalDuration", String.valueOf(total));
            h.add("statisticVos", bars);
            return ok(h);
        });
        b.route("POST", "camera/play", c -> {
            JsonObject req = c.json();
            // a first report opens a viewing record; the report that names it closes it
            return ok(req.has("recordId") && !req.get("recordId").isJsonNull() ? null : "REC" + b.received().size());
        });
    }

    private static JsonArray engineeringTasks(JsonObject d, String category) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("taskDetails")) {
            JsonObject t = e.getAsJsonObject();
            if (category != null && !category.equals(t.get("planCategory").getAsString())) continue;
            JsonArray eqs = select(d, "taskEquipments", "taskId", t.get("taskId").getAsString());
            int done = 0;
            for (JsonElement q : eqs) if (!q.getAsJsonObject().get("recordId").isJsonNull()) done++;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"taskId", "planName", "taskStatus", "endAt"}) if (t.has(k)) r.add(k, t.get(k));
            r.add("taskCategory", t.get("planCategory"));
            r.addProperty("taskEquipmentTotal", eqs.size());
            r.addProperty("patrolEquipmentCount", done);
            rows.add(r);
        }
        return rows;
    }

    private static JsonObject find(JsonObject d, String list, String key, String value) {
        for (JsonElement e : d.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject recent(JsonObject d, String id) {
        JsonObject r = find(d, "recentRecords", "equipmentId", id);
        return r != null ? r : find(d, "recentRecords", "equipmentNo", id);
    }

    private static JsonArray select(JsonObject d, String list, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) rows.add(e);
        }
        return rows;
    }
}
