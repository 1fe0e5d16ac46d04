package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Paths of the quality module (com.taltatix.quality): the task pages, a task with its address groups, points,
 * lines and standard items, and the submitted check results; the internal quality tasks, forms and correction tasks
 * (com.taltatix.quality_internal). Seed: data/quality.json. A submitted result is
 * written onto its standard item; a point whose items all have a result counts as checked, and a task whose
 * points are all checked is done, so a reload shows it.
 */
public class QualityRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("quality");
        // the quality lines of the app dictionary, which zs/dictionary (SharedUiRoutes) answers
        JsonObject dictionary = b.data("sharedui").getAsJsonObject("dictionary");
        d.getAsJsonObject("dictionary").entrySet().forEach(e -> dictionary.add(e.getKey(), e.getValue()));
        b.route("POST", "quality/task/page", c -> {
            JsonObject q = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (same(q, "taskStatus", t) && in(q, "planTypes", t, "planType") && in(q, "projectIds", t, "projectId")) rows.add(e);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "quality/v2/{taskId}", c -> {
            JsonObject t = task(d, c.param("taskId"));
            return t == null ? fail(404, "No such task") : ok(t);
        });
        // a transfer: the chosen staff (one of the project's work users) becomes the task's inspector
        b.route("PUT", "quality/task/{taskId}/update/handler", c -> {
            JsonObject t = task(d, c.param("taskId"));
            if (t == null) return fail(404, "No such task");
            return handOver(b, t, str(c.json(), "staffId")) ? ok(null) : fail(404, "No such staff");
        });
        b.route("POST", "quality/task/{taskId}/arrive", c -> task(d, c.param("taskId")) == null ? fail(404, "No such task") : ok(null));
        b.route("POST", "quality/correct_task", c -> {
            for (JsonElement e : JsonParser.parseString(c.body).getAsJsonArray()) submit(d, e.getAsJsonObject());
            return ok(null);
        });
        b.route("POST", "quality/correct_task/immediately", c -> {
            JsonObject body = c.json();
            JsonObject point = submit(d, body);
            if (point == null) return fail(404, "No such item");
            JsonObject r = new JsonObject();
            Boolean result = body.has("result") && !body.get("result").isJsonNull() ? body.get("result").getAsBoolean() : null;
            if (Boolean.FALSE.equals(result)) r.addProperty("correctTaskNo", "ZG" + String.format("%04d", d.getAsJsonArray("correctTasks").size()));
            r.addProperty("finished", "1".equals(str(point, "status")));
            return ok(r);
        });
        // points: the list by tab (enabled), project, group and approval state, add, edit, applying to disable and cancelling it
        b.route("POST", "quality/point/page", c -> {
            JsonObject q = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("points")) {
                JsonObject p = e.getAsJsonObject();
                if (q.has("enabled") && !q.get("enabled").isJsonNull() && q.get("enabled").getAsBoolean() != p.get("enabled").getAsBoolean()) continue;
                if (q.has("projectIds") && q.get("projectIds").isJsonArray() && !q.getAsJsonArray("projectIds").contains(p.get("projectId"))) continue;
                if (!in(q, "pointGroupIds", p, "pointGroupId") || !same(q, "auditStatus", p)) continue;
                String k = str(q, "keyWords");
                if (k != null && !k.isEmpty() && !str(p, "pointName").contains(k)) continue;
                rows.add(p);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("POST", "quality/point/group/list", c -> ok(d.getAsJsonArray("pointGroups")));
        b.route("GET", "quality/point/list/floor/tree", c -> ok(d.getAsJsonObject("floorTree").get(c.query("communityId"))));
        b.route("POST", "quality/point", c -> {
            JsonObject w = c.json();
            for (JsonElement e : w.getAsJsonArray("points")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"pointGroupId", "projectId", "projectName", "communityId", "communityName", "lines"}) {
                    if (w.has(k)) p.add(k, w.get(k));
                }
                p.addProperty("pointId", "PT" + String.format("%03d", d.getAsJsonArray("points").size() + 1));
                p.addProperty("enabled", true);
                p.addProperty("fullAddress", str(p, "address"));
                d.getAsJsonArray("points").add(p);
            }
            return ok(null);
        });
        b.route("GET", "quality/point/{pointId}", c -> {
            JsonObject p = point(d, c.param("pointId"));
            return p == null ? fail(404, "No such point") : ok(p);
        });
        b.route("PUT", "quality/point/{pointId}", c -> {
            JsonObject p = point(d, c.param("pointId"));
            if (p == null) return fail(404, "No such point");
            JsonObject w = c.json();
            for (String k : w.keySet()) if (!k.equals("points")) p.add(k, w.get(k));
            for (JsonElement e : w.getAsJsonArray("points")) for (String k : e.getAsJsonObject().keySet()) p.add(k, e.getAsJsonObject().get(k));
            return ok(null);
        });
        b.route("POST", "quality/point/disable/{pointId}", c -> {
            JsonObject p = point(d, c.param("pointId"));
            if (p == null) return fail(404, "No such point");
            p.addProperty("auditId", "AU" + c.param("pointId"));
            p.addProperty("auditStatus", "1");
            p.addProperty("remark", c.query("applyRemark"));
            return ok(null);
        });
        b.route("PUT", "quality/point/disable/cancel/{auditId}", c -> {
            for (JsonElement e : d.getAsJsonArray("points")) {
                JsonObject p = e.getAsJsonObject();
                if (c.param("auditId").equals(str(p, "auditId"))) { p.remove("auditId"); p.remove("auditStatus"); return ok(null); }
            }
            return fail(404, "No such application");
        });
        // report: per staff counts of the project's tasks (type "1" unfinished, "2" all in the date range; of the line asked for), and the tasks a count names
        b.route("POST", "quality/task/finished/statistic", c -> {
            JsonObject q = c.json();
            String from = str(q, "startTime"), to = str(q, "endTime");
            java.util.Map<String, JsonObject> byStaff = new java.util.LinkedHashMap<>();
            String[] first = {from == null ? null : from.substring(0, 10)}, last = {to == null ? null : to.substring(0, 10)};
            for (JsonElement e : d.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (q.has("projectId") && !q.get("projectId").getAsString().equals(str(t, "projectId"))) continue;
                if (!same(q, "lineValue", t)) continue;
                if (from != null && str(t, "endAt").compareTo(from.substring(0, 10)) < 0) continue;
                if (to != null && str(t, "startAt").compareTo(to.substring(0, 10)) > 0) continue;
                String st = str(t, "taskStatus");
                if ("1".equals(c.query("type")) && "3".equals(st)) continue;
                JsonObject r = byStaff.computeIfAbsent(str(t, "staffId"), k -> {
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{"staffId", "staffName", "staffPhone", "lineName"}) o.add(f, t.get(f));
                    for (String f : new String[]{"taskCount", "finishTaskCount", "unFinishTaskCount", "missTaskCount"}) o.addProperty(f, 0);
                    o.add("taskIds", new JsonArray());
                    return o;
                });
                String f = "3".equals(st) ? "finishTaskCount" : "4".equals(st) ? "missTaskCount" : "unFinishTaskCount";
                r.addProperty(f, r.get(f).getAsInt() + 1);
                r.addProperty("taskCount", r.get("taskCount").getAsInt() + 1);
                r.getAsJsonArray("taskIds").add(str(t, "taskId"));
                // without a period asked for, the group spans the counted tasks
                if (from == null && (first[0] == null || str(t, "startAt").compareTo(first[0]) < 0)) first[0] = str(t, "startAt");
                if (to == null && (last[0] == null || str(t, "endAt").compareTo(last[0]) > 0)) last[0] = str(t, "endAt");
            }
            JsonObject group = new JsonObject(), res = new JsonObject();
            group.addProperty("startDate", first[0]);
            group.addProperty("startWeekDay", weekDay(first[0]));
            group.addProperty("endDate", last[0]);
            group.addProperty("endWeekDay", weekDay(last[0]));
            JsonArray entry = new JsonArray();
            byStaff.values().forEach(entry::add);
            group.add("entry", entry);
            for (String f : new String[]{"taskCount", "finishTaskCount", "unFinishTaskCount", "missTaskCount"}) {
                int n = 0;
                for (JsonObject r : byStaff.values()) n += r.get(f).getAsInt();
                res.addProperty("total" + Character.toUpperCase(f.charAt(0)) + f.substring(1), n);
            }
            JsonArray groups = new JsonArray();
            groups.add(group);
            res.add("statistic", groups);
            return ok(res);
        });
        b.route("POST", "quality/task/finished/statistic/list", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : JsonParser.parseString(c.body).getAsJsonArray()) rows.add(task(d, id.getAsString()));
            return ok(rows);
        });
        // internal quality (quality_internal): the task pages by tab status, plan types, project, line, key word and deadline
        b.route("POST", "quality/control/task/page", c -> {
            JsonObject q = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("controlTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!in(q, "planTypes", t, "planType") || !in(q, "projectIds", t, "projectId")) continue;
                if (!same(q, "taskStatus", t) || !same(q, "lineValue", t)) continue;
                String k = str(q, "keyWord"), from = str(q, "deadlineStartAt"), to = str(q, "deadlineEndAt");
                if (k != null && !k.isEmpty() && !str(t, "taskNo").contains(k) && !str(t, "planName").contains(k)) continue;
                if (from != null && str(t, "endAt").compareTo(from) < 0 || to != null && str(t, "endAt").compareTo(to) > 0) continue;
                rows.add(t);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // an internal quality task with its forms by line (the task's content page)
        b.route("GET", "quality/control/task/{taskId}", c -> {
            JsonObject t = find(d, "controlTasks", "taskId", c.param("taskId"));
            if (t == null) return fail(404, "No such task");
            // its corrections' count (查看整改)
            JsonObject q = new JsonObject();
            q.add("taskNo", t.get("taskNo"));
            t.addProperty("correctCount", controlCorrects(d, q).size());
            return ok(t);
        });
        // an internal task handed over (转派) to one of the project's work users, kept with the remark
        b.route("PUT", "quality/control/task/{taskId}/update/handler", c -> {
            JsonObject t = find(d, "controlTasks", "taskId", c.param("taskId"));
            if (t == null) return fail(404, "No such task");
            if (!handOver(b, t, str(c.json(), "staffId"))) return fail(404, "No such staff");
            t.add("transferRemark", c.json().get("remark"));
            return ok(true);
        });
        // internal quality forms: the list by line, category and name, one form, applying to delete it and the applications
        b.route("POST", "quality/control/form/query/page", c -> {
            JsonObject q = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("controlForms")) {
                JsonObject f = e.getAsJsonObject();
                String k = str(q, "formName");
                if (!same(q, "lineValue", f) || !in(q, "categoryIds", f, "categoryId") || k != null && !str(f, "formName").contains(k)) continue;
                rows.add(f);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("POST", "quality/control/form/category/query/list", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("controlForms")) {
                JsonObject r = new JsonObject();
                r.add("categoryId", e.getAsJsonObject().get("categoryId"));
                r.add("categoryName", e.getAsJsonObject().get("categoryName"));
                if (same(c.json(), "lineValue", e.getAsJsonObject()) && !rows.contains(r)) rows.add(r);
            }
            return ok(rows);
        });
        b.route("GET", "quality/control/form/find/full/detail/{formId}", c -> {
            for (JsonElement e : d.getAsJsonArray("controlForms")) if (c.param("formId").equals(str(e.getAsJsonObject(), "formId"))) return ok(e);
            return fail(404, "No such form");
        });
        b.route("POST", "quality/control/form/apply/add", c -> {
            JsonObject a = c.json();
            JsonArray applies = d.getAsJsonArray("controlFormApplies");
            a.addProperty("applyId", "FA" + (applies.size() + 1));
            a.addProperty("applyNo", "SQ" + String.format("%04d", applies.size() + 1));
            a.addProperty("applyStatus", "1");
            a.add("projectId", a.get("nonProjectId"));
            for (JsonElement e : d.getAsJsonArray("controlForms")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("formId").equals(a.get("formId"))) for (String k : new String[]{"formName", "lineName", "lineValue", "categoryId", "categoryName"}) a.add(k, f.get(k));
            }
            applies.add(a);
            return ok(str(a, "applyId"));
        });
        b.route("POST", "quality/control/form/apply/query/page", c -> {
            JsonObject q = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("controlFormApplies")) {
                JsonObject a = e.getAsJsonObject();
                if (in(q, "projectIds", a, "projectId") && same(q, "applyStatus", a) && same(q, "lineValue", a)) rows.add(a);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // correction tasks: the auditor's list (or a task's, by its number) by status, project, community and key word
        b.route("POST", "quality/correct_task/page", c -> {
            JsonObject q = c.json();
            String key = str(q, "keyWord");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("correctTasks")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject task = find(d, "tasks", "taskId", str(a, "taskId"));
                if (!same(q, "taskStatus", a, "correctStatus") || !same(q, "auditBy", a) || !in(q, "projectIds", a, "projectId") || !in(q, "communityIds", a, "communityId")
                        || !same(q, "taskNo", task == null ? new JsonObject() : task)) continue;
                if (key == null || key.isEmpty() || (str(a, "correctTaskNo") + str(a, "planName") + str(a, "pointName")).contains(key)) rows.add(a);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // internal correction tasks (quality_internal), one a checked form: the auditor's page and a task's list by status,
        // auditor, task, project, community and key word (task number or form name); raising one on a task's form
        b.route("POST", "quality/control/correct_task/page", c -> page(controlCorrects(d, c.json()), c.query("page"), c.query("limit")));
        b.route("POST", "quality/control/correct_task/list", c -> ok(controlCorrects(d, c.json())));
        b.route("POST", "quality/control/correct_task/generate", c -> {
            JsonObject body = c.json();
            String formId = str(body, "taskFormId");
            if (find(d, "controlCorrectTasks", "taskFormId", formId) != null) return fail(400, "The form has a correction already");
            for (JsonElement te : d.getAsJsonArray("controlTasks")) {
                JsonObject t = te.getAsJsonObject();
                for (JsonElement fe : t.getAsJsonArray("forms")) for (JsonElement ee : fe.getAsJsonObject().getAsJsonArray("formEntries")) {
                    JsonObject f = ee.getAsJsonObject();
                    if (!f.get("taskFormId").getAsString().equals(formId)) continue;
                    JsonObject a = new JsonObject();
                    for (String k : new String[]{"taskId", "taskNo", "planName", "planType", "projectId", "projectName", "communityId", "communityName", "staffId", "staffName", "staffPhone"}) a.add(k, t.get(k));
                    for (String k : new String[]{"taskFormId", "formName", "lineName", "lineValue"}) a.add(k, f.get(k));
                    for (String k : new String[]{"correctBy", "correctName", "correctPhone", "correctRequired", "endAt", "files"}) if (body.has(k)) a.add(k, body.get(k));
                    a.addProperty("correctTaskNo", "NZ" + String.format("%04d", d.getAsJsonArray("controlCorrectTasks").size() + 1));
                    a.addProperty("correctStatus", "1");
                    // the staff who raises it audits the correction
                    a.add("auditBy", staff(c).get("staffId"));
                    a.addProperty("createdAt", now());
                    a.add("history", new JsonArray());
                    step(a, "taskFormId", "1", "创建整改", staff(c), null, body.get("correctRequired"));
                    f.addProperty("existsCorrect", true);
                    // the form checked: its results, score and rate as submitted
                    f.addProperty("checkStatus", "2");
                    for (String k : new String[]{"winScore", "scoreRate"}) if (body.has(k)) f.add(k, body.get(k));
                    for (JsonElement r : body.has("standardsResults") ? body.getAsJsonArray("standardsResults") : new JsonArray())
                        for (JsonElement pe : f.has("processes") ? f.getAsJsonArray("processes") : new JsonArray())
                            for (JsonElement se : pe.getAsJsonObject().getAsJsonArray("taskStandardVos"))
                                if (se.getAsJsonObject().get("taskStandardId").equals(r.getAsJsonObject().get("taskStandardId"))) se.getAsJsonObject().add("result", r.getAsJsonObject().get("result"));
                    d.getAsJsonArray("controlCorrectTasks").add(a);
                    return ok(a);
                }
            }
            return fail(404, "No such task form");
        });
        // a correction task, its history, passing (done) and rejecting (back to correcting), each kept as a history
        // step: the quality module's by item, the internal ones by form
        for (String[] kind : new String[][]{{"quality/correct_task", "correctTasks", "taskItemId"}, {"quality/control/correct_task", "controlCorrectTasks", "taskFormId"}}) {
            b.route("GET", kind[0] + "/{id}", c -> {
                JsonObject t = find(d, kind[1], kind[2], c.param("id"));
                return t == null ? fail(404, "No such correction task") : ok(t);
            });
            b.route("GET", kind[0] + "/{id}/history", c -> {
                JsonObject t = find(d, kind[1], kind[2], c.param("id"));
                return t == null ? fail(404, "No such correction task") : ok(t.has("history") ? t.get("history") : new JsonArray());
            });
            for (String op : new String[]{"pass", "reject"}) {
                b.route("POST", kind[0] + "/{id}/" + op, c -> {
                    JsonObject t = find(d, kind[1], kind[2], c.param("id"));
                    if (t == null) return fail(404, "No such correction task");
                    if (!"2".equals(str(t, "correctStatus"))) return fail(400, "The correction is not waiting for an audit");
                    boolean pass = "pass".equals(op);
                    t.addProperty("correctStatus", pass ? "3" : "1");
                    step(t, kind[2], pass ? "2" : "3", pass ? "通过整改" : "驳回整改", staff(c), c.json().get("orderId"), c.json().get("remark"));
                    return ok(null);
                });
            }
        }
    }

    /** The signed-in staff (the seed user's staff, or the user itself). */
    private static JsonObject staff(Backend.Call c) {
        return c.user() == null ? new JsonObject() : c.user().has("staff") ? c.user().getAsJsonObject("staff") : c.user();
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** Adds a history step to a correction task [t] (named by its [idKey]), done by the staff [u]. */
    private static void step(JsonObject t, String idKey, String action, String title, JsonObject u, JsonElement orderId, JsonElement remark) {
        JsonObject h = new JsonObject();
        h.add(idKey, t.get(idKey));
        h.addProperty("operateAction", action);
        h.add("operatedBy", u.get("staffId"));
        h.add("operatedName", u.get("staffName"));
        h.add("operatedPhone", u.get("staffPhone"));
        h.addProperty("createdAt", now());
        h.add("orderId", orderId);
        h.addProperty("title", title);
        h.add("remark", remark);
        if (!t.has("history")) t.add("history", new JsonArray());
        t.getAsJsonArray("history").add(h);
    }

    private static JsonArray controlCorrects(JsonObject d, JsonObject q) {
        String key = str(q, "keyWord");
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("controlCorrectTasks")) {
            JsonObject a = e.getAsJsonObject();
            if (!same(q, "taskStatus", a, "correctStatus") || !same(q, "auditBy", a) || !same(q, "taskNo", a) || !in(q, "projectIds", a, "projectId") || !in(q, "communityIds", a, "communityId")) continue;
            if (key == null || key.isEmpty() || (str(a, "correctTaskNo") + str(a, "formName")).contains(key)) rows.add(a);
        }
        return rows;
    }

    /** A task handed over: the project's work user with this staff id becomes its staff (id, name, phone); false when there is none. */
    private static boolean handOver(Backend b, JsonObject task, String staffId) {
        JsonObject u = find(b.data("sharedui"), "workUsers", "staffId", staffId);
        if (u == null) return false;
        for (String k : new String[]{"staffId", "staffName", "staffPhone"}) task.add(k, u.get(k));
        return true;
    }

    private static JsonObject find(JsonObject d, String list, String idKey, String id) {
        for (JsonElement e : d.getAsJsonArray(list)) {
            if (id != null && id.equals(str(e.getAsJsonObject(), idKey))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String weekDay(String date) {
        return date == null ? null : "周" + "一二三四五六日".charAt(java.time.LocalDate.parse(date.substring(0, 10)).getDayOfWeek().getValue() - 1);
    }

    /** Writes one submitted result onto its standard item and returns the point that holds it. */
    private static JsonObject submit(JsonObject d, JsonObject body) {
        String itemId = str(body, "taskItemId");
        for (JsonElement te : d.getAsJsonArray("tasks")) {
            JsonObject task = te.getAsJsonObject();
            for (JsonElement ge : task.getAsJsonArray("taskItemList")) {
                for (JsonElement pe : ge.getAsJsonObject().getAsJsonArray("taskPoints")) {
                    JsonObject point = pe.getAsJsonObject();
                    for (JsonElement le : point.getAsJsonArray("lineItemVos")) {
                        for (JsonElement se : le.getAsJsonObject().getAsJsonArray("standardItemVos")) {
                            JsonObject item = se.getAsJsonObject();
                            if (!item.get("taskItemId").getAsString().equals(itemId)) continue;
                            for (String k : new String[]{"result", "winScore", "correctRequired", "files"}) {
                                if (body.has(k)) item.add(k, body.get(k));
                            }
                            if (body.has("result") && !body.get("result").isJsonNull() && !body.get("result").getAsBoolean()) {
                                JsonObject correct = body.deepCopy();
                                correct.addProperty("taskId", str(task, "taskId"));
                                correct.addProperty("correctStatus", "1");
                                d.getAsJsonArray("correctTasks").add(correct);
                            }
                            update(task, point);
                            return point;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static void update(JsonObject task, JsonObject point) {
        boolean pointDone = true;
        for (JsonElement le : point.getAsJsonArray("lineItemVos")) {
            for (JsonElement se : le.getAsJsonObject().getAsJsonArray("standardItemVos")) {
                JsonElement r = se.getAsJsonObject().get("result");
                if (r == null || r.isJsonNull()) pointDone = false;
            }
        }
        point.addProperty("status", pointDone ? "1" : "0");
        int all = 0, done = 0;
        for (JsonElement ge : task.getAsJsonArray("taskItemList")) {
            for (JsonElement pe : ge.getAsJsonObject().getAsJsonArray("taskPoints")) {
                all++;
                if ("1".equals(str(pe.getAsJsonObject(), "status"))) done++;
            }
        }
        task.addProperty("progress", String.valueOf(all == 0 ? 0 : done * 100 / all));
        if (all > 0 && done == all) task.addProperty("taskStatus", "3");
    }

    private static JsonObject point(JsonObject d, String pointId) {
        for (JsonElement e : d.getAsJsonArray("points")) {
            if (pointId != null && pointId.equals(str(e.getAsJsonObject(), "pointId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject task(JsonObject d, String taskId) {
        for (JsonElement e : d.getAsJsonArray("tasks")) {
            if (taskId != null && taskId.equals(str(e.getAsJsonObject(), "taskId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** True when the query leaves [k] out or empty, or the row's [field] is one of its values. */
    private static boolean in(JsonObject q, String k, JsonObject row, String field) {
        return !q.has(k) || !q.get(k).isJsonArray() || q.getAsJsonArray(k).size() == 0 || q.getAsJsonArray(k).contains(row.get(field));
    }

    private static boolean same(JsonObject q, String k, JsonObject row) {
        return same(q, k, row, k);
    }

    private static boolean same(JsonObject q, String k, JsonObject row, String field) {
        String v = str(q, k);
        return v == null || v.isEmpty() || v.equals(str(row, field));
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
}
