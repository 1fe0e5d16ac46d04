package backend;

import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paths of the fee collection reports and the company fee collection (main/service/feecollection/{reports,company}):
 * the fee items; the lawsuit statistics, summed here from the seeded owing orders (each with its person, project,
 * fee item, lawsuit stage and amount) for the fee item and projects asked for, in total and by person; the rows of
 * these statistics are grouped by the style asked for (1 company, 2 region, 3 area, 4 project: the unit of that level
 * above the row's project in the company tree; by person otherwise).
 * The company level tree (company, area, district, project) that the report filters choose projects from; a company
 * task's payment plan nodes and the week reports made on each node; the company owing reasons, and a task's marked
 * reason (category, reasons, description) kept on the task; the payment documents given on a task (kept, read back)
 * and the amount of its first plan node not yet returned.
 * Seed: data/fees2.json.
 */
public class Fees2Routes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("fees2");
        JsonArray orders = d.getAsJsonArray("lawOrders"), tree = d.getAsJsonArray("companyTree");
        b.route("GET", "collection/fee_items", c -> ok(d.get("feeItems")));
        b.route("GET", "projects/tree/data_right", c -> ok(d.get("companyTree")));
        b.route("POST", "collection/statistic/law", c -> ok(statistic(styled(orders, c.json(), tree), c.json(),
                "normal", "normal", "law", "myselfMediate,myselfCase,myselfApply,nonLaw,mediate,case,apply")));
        b.route("POST", "collection/statistic/law/owe_fee", c -> ok(statistic(styled(orders, c.json(), tree), c.json(),
                "myself", "myselfMediate,myselfCase,myselfApply", "authorize", "nonLaw,mediate,case,apply")));
        b.route("POST", "collection/statistic/law/myself", c -> ok(statistic(styled(orders, c.json(), tree), c.json(),
                "mediate", "myselfMediate", "case", "myselfCase", "apply", "myselfApply")));
        b.route("POST", "collection/statistic/law/authorize", c -> ok(statistic(styled(orders, c.json(), tree), c.json(),
                "nonLaw", "nonLaw", "mediate", "mediate", "case", "case", "apply", "apply")));
        JsonArray owing = d.getAsJsonArray("owingTasks");
        for (String scope : new String[]{"staff", "task_level"}) {
            b.route("POST", "collection/statistic/" + scope + "/{taskLevelId}/reason_category", c -> {
                JsonArray rows = styled(owing(owing, c.json(), "taskLevelId", c.param("taskLevelId")), c.json(), tree);
                JsonObject out = new JsonObject();
                out.add("pieChartDatas", group(rows, rows, false, "reasonCategoryId", "reasonCategoryName", "taskLevelId"));
                out.add("reasonCategoryDetails", group(rows, rows, true, "reasonCategoryId", "reasonCategoryName", "taskLevelId"));
                return ok(out);
            });
            b.route("POST", "collection/statistic/" + scope + "/{taskLevelId}/reason", c -> {
                JsonArray rows = styled(owing(owing(owing, c.json(), "taskLevelId", c.param("taskLevelId")), new JsonObject(),
                        "reasonCategoryId", c.query("categoryId")), c.json(), tree);
                JsonObject out = new JsonObject();
                out.add("pieChartDatas", group(rows, rows, false, "reasonId", "reasonName"));
                out.add("taskReasonDetails", group(rows, rows, true, "reasonId", "reasonName"));
                return ok(out);
            });
        }
        for (String scope : new String[]{"staff", "task_level"}) {
            b.route("POST", "collection/statistic/" + scope + "/task_level", c -> {
                JsonArray rows = styled(owing(owing, c.json(), null, null), c.json(), tree);
                JsonObject out = new JsonObject();
                out.add("pieChartDatas", levels(group(rows, rows, false, "taskLevelId", "levelName", "levelColor")));
                out.add("taskLevelDetails", levels(group(rows, rows, true, "taskLevelId", "levelName", "levelColor")));
                return ok(out);
            });
        }
        b.route("POST", "collection/statistic/reason", c -> {
            JsonArray rows = styled(owing(owing, c.json(), null, null), c.json(), tree);
            JsonObject out = new JsonObject();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : rows) total = total.add(e.getAsJsonObject().get("fee").getAsBigDecimal());
            out.addProperty("allAmount", total.toPlainString());
            out.addProperty("totalAmount", total.toPlainString());
            out.addProperty("totalCount", String.valueOf(rows.size()));
            JsonArray reasons = new JsonArray(), entries = new JsonArray();
            for (JsonElement e : group(rows, rows, false, "reasonId", "reasonName")) {
                JsonObject g = e.getAsJsonObject(), r = new JsonObject();
                r.add("reasonId", g.get("reasonId"));
                r.add("reasonName", g.get("reasonName"));
                r.add("reasonAmount", g.get("fee"));
                r.add("reasonCount", g.get("houseCount"));
                reasons.add(r);
            }
            for (JsonElement e : group(rows, rows, true, "reasonId", "reasonName")) {
                JsonObject g = e.getAsJsonObject(), n = new JsonObject();
                for (String k : new String[]{"name", "reasonId", "reasonName", "unfinishedCount"}) n.add(k, g.get(k));
                n.add("id", g.get("name"));
                n.add("amount", g.get("fee"));
                n.add("count", g.get("houseCount"));
                n.add("percentage", g.get("feeProportion"));
                n.addProperty("finishedCount", String.valueOf(g.get("houseCount").getAsInt() - g.get("unfinishedCount").getAsInt()));
                entries.add(n);
            }
            out.add("reasons", reasons);
            out.add("entries", entries);
            return ok(out);
        });
        b.route("POST", "collection/statistic/reason/level", c -> {
            JsonArray rows = styled(owing(owing, c.json(), "reasonId", FeeRoutes.str(c.json(), "reasonId")), c.json(), tree);
            JsonObject out = new JsonObject();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : rows) total = total.add(e.getAsJsonObject().get("fee").getAsBigDecimal());
            out.addProperty("totalAmount", total.toPlainString());
            out.addProperty("totalCount", String.valueOf(rows.size()));
            JsonArray levels = new JsonArray();
            for (JsonElement e : group(rows, rows, false, "taskLevelId", "levelName", "levelColor")) {
                JsonObject g = e.getAsJsonObject(), l = new JsonObject();
                l.add("levelId", g.get("taskLevelId"));
                l.add("levelName", g.get("levelName"));
                l.add("levelColor", g.get("levelColor"));
                l.add("levelAmount", g.get("fee"));
                l.add("levelCount", g.get("houseCount"));
                levels.add(l);
            }
            out.add("levels", levels);
            JsonArray entries = new JsonArray();
            for (JsonElement e : group(rows, rows, true, "taskLevelId", "levelName", "levelColor")) {
                JsonObject g = e.getAsJsonObject(), n = new JsonObject();
                n.add("id", g.get("name"));
                n.add("name", g.get("name"));
                n.add("levelId", g.get("taskLevelId"));
                n.add("levelName", g.get("levelName"));
                n.add("levelColor", g.get("levelColor"));
                n.add("amount", g.get("fee"));
                n.add("count", g.get("houseCount"));
                n.add("percentage", g.get("feeProportion"));
                n.addProperty("unfinishedCount", g.get("unfinishedCount").getAsString());
                entries.add(n);
            }
            out.add("entries", entries);
            return ok(out);
        });
        b.route("POST", "collection/statistic/complete_rate/sort", c -> ok(completeRateSort(styled(owing(owing, c.json(), null, null), c.json(), tree))));
        b.route("GET", "collection/company/task/{taskId}/plans", c -> ok(owing(d.getAsJsonArray("companyPlans"), new JsonObject(), "taskId", c.param("taskId"))));
        b.route("GET", "collection/company/plan/{planId}", c -> {
            JsonObject out = new JsonObject();
            JsonArray plan = owing(d.getAsJsonArray("companyPlans"), new JsonObject(), "planId", c.param("planId"));
            out.add("contractReturnedPlanVo", plan.size() == 0 ? null : plan.get(0));
            out.add("reportRecordVos", owing(d.getAsJsonArray("companyWeekReports"), new JsonObject(), "planId", c.param("planId")));
            return ok(out);
        });
        b.route("GET", "collection/company/reason/categories", c -> ok(d.get("companyReasonCategories")));
        b.route("GET", "collection/company/reason/list", c -> ok(owing(d.getAsJsonArray("companyReasons"), new JsonObject(), "categoryId", c.query("categoryId"))));
        b.route("POST", "collection/company/task/reason", c -> {
            JsonObject q = c.json();
            for (JsonElement e : owing(d.getAsJsonArray("companyTasks"), new JsonObject(), "taskId", FeeRoutes.str(q, "taskId"))) {
                JsonObject t = e.getAsJsonObject();
                t.add("reasonCategoryId", q.get("reasonCategoryId"));
                for (JsonElement g : owing(d.getAsJsonArray("companyReasonCategories"), new JsonObject(), "categoryId", FeeRoutes.str(q, "reasonCategoryId"))) {
                    t.add("reasonCategoryName", g.getAsJsonObject().get("categoryName"));
                }
                java.util.List<String> names = new java.util.ArrayList<>();
                for (JsonElement r : d.getAsJsonArray("companyReasons")) {
                    if (q.getAsJsonArray("reasonIds").contains(r.getAsJsonObject().get("reasonId"))) names.add(FeeRoutes.str(r.getAsJsonObject(), "reasonName"));
                }
                t.add("reasonIds", q.get("reasonIds"));
                t.addProperty("reasonNames", String.join(",", names));
                t.add("reasonDescribe", q.get("reasonDescribe"));
            }
            return ok(null);
        });
        JsonObject materials = new JsonObject();
        b.route("GET", "collection/company/task/{taskId}/material", c -> ok(materials.has(c.param("taskId")) ? materials.get(c.param("taskId")) : new JsonObject()));
        b.route("GET", "collection/company/task/{taskId}/returned_amount", c -> {
            for (JsonElement e : owing(d.getAsJsonArray("companyPlans"), new JsonObject(), "taskId", c.param("taskId"))) {
                if (e.getAsJsonObject().get("returnedStatus").getAsInt() != 2) return ok(e.getAsJsonObject().get("planFee"));
            }
            return ok("0");
        });
        b.route("POST", "collection/company/task/material", c -> {
            JsonObject q = c.json(), m = new JsonObject();
            JsonArray files = new JsonArray();
            for (String[] kind : new String[][]{{"picList", "image"}, {"fileList", "file"}, {"voiceList", "voice"}}) {
                if (!(q.get(kind[0]) instanceof JsonArray list)) continue;
                for (JsonElement u : list) {
                    JsonObject f = new JsonObject();
                    f.add("url", u);
                    f.addProperty("name", u.getAsString().substring(u.getAsString().lastIndexOf('/') + 1));
                    f.addProperty("mediaType", kind[1]);
                    files.add(f);
                }
            }
            m.add("taskId", q.get("taskId"));
            m.add("remark", q.get("remark"));
            m.add("fileVos", files);
            materials.add(FeeRoutes.str(q, "taskId"), m);
            return ok(null);
        });
        b.route("POST", "collection/company/task/statistic", c -> ok(taskStatistic(d, c.json(), c.query("page"), c.query("limit"))));
    }

    /**
     * The company's tasks that the filter lets through (a task name is searched in part): the amount still to
     * return, the task counts, each level's amount and share of it, and the asked page of tasks.
     */
    static JsonObject taskStatistic(JsonObject d, JsonObject q, String page, String limit) {
        JsonArray tasks = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int open = 0;
        for (JsonElement e : d.getAsJsonArray("companyTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!FeeRoutes.same(q, t, "levelId") || !FeeRoutes.same(q, t, "status") || !FeeRoutes.same(q, t, "contractStatus")
                    || !FeeRoutes.same(q, t, "projectFormatValue") || !FeeRoutes.str(t, "taskName").contains(FeeRoutes.str(q, "taskName"))) continue;
            tasks.add(t);
            total = total.add(t.get("returnedFee").getAsBigDecimal());
            if (FeeRoutes.str(t, "status").equals("1")) open++;
        }
        JsonArray levels = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("companyTaskLevels")) {
            JsonObject level = e.getAsJsonObject().deepCopy();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement t : tasks) {
                if (FeeRoutes.same(level, t.getAsJsonObject(), "levelId")) sum = sum.add(t.getAsJsonObject().get("returnedFee").getAsBigDecimal());
            }
            level.addProperty("returnedAmount", sum.toPlainString());
            level.addProperty("percent", total.signum() == 0 ? "0" : sum.multiply(BigDecimal.valueOf(100)).divide(total, 2, java.math.RoundingMode.HALF_UP).toPlainString());
            levels.add(level);
        }
        JsonObject out = new JsonObject();
        out.addProperty("returnedAmount", total.toPlainString());
        out.addProperty("returnedTaskCount", String.valueOf(open));
        out.addProperty("totalTaskCount", String.valueOf(tasks.size()));
        out.add("taskAppVoPage", Backend.page(tasks, page, limit).get("data"));
        out.add("taskLevelStatisticVos", levels);
        return out;
    }

    /**
     * Sums amount and count of the orders for each field (pairs of field name and the stages it counts), over all
     * (the total) and by person (details).
     */
    static JsonObject statistic(JsonArray orders, JsonObject q, String... fields) {
        JsonObject all = new JsonObject();
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (!FeeRoutes.same(q, o, "feeItemId")
                    || q.get("projectIds") instanceof JsonArray p && p.size() > 0 && !p.contains(o.get("projectId"))) continue;
            for (int i = 0; i < fields.length; i += 2) {
                if (!("," + fields[i + 1] + ",").contains("," + FeeRoutes.str(o, "stage") + ",")) continue;
                JsonObject row = byName.computeIfAbsent(FeeRoutes.str(o, "name"), n -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", n);
                    r.addProperty("name", n);
                    return r;
                });
                for (JsonObject t : new JsonObject[]{all, row}) {
                    add(t, fields[i], o.get("amount").getAsBigDecimal());
                    add(t, "total", o.get("amount").getAsBigDecimal());
                }
            }
        }
        JsonArray details = new JsonArray();
        byName.values().forEach(details::add);
        all.add("details", details);
        return all;
    }

    /**
     * The rows as the style asked for groups them: for 1 to 4 (company, region, area, project) each row named after the
     * unit of that level above its project in the company tree, else (by person) as they are.
     */
    static JsonArray styled(JsonArray rows, JsonObject q, JsonArray tree) {
        String style = FeeRoutes.str(q, "style");
        if (!style.matches("[1-4]")) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (JsonObject unit : path(tree, FeeRoutes.str(o, "projectId"))) {
                if (style.equals(FeeRoutes.str(unit, "level"))) o.add("name", unit.get("name"));
            }
            out.add(o);
        }
        return out;
    }

    /** The units of the tree from the top down to the one with the id (empty when none has it). */
    static java.util.List<JsonObject> path(JsonArray units, String id) {
        for (JsonElement e : units) {
            JsonObject u = e.getAsJsonObject();
            java.util.List<JsonObject> below = u.get("children") instanceof JsonArray children ? path(children, id) : new java.util.ArrayList<>();
            if (FeeRoutes.str(u, "departmentId").equals(id) || !below.isEmpty()) {
                below.add(0, u);
                return below;
            }
        }
        return new java.util.ArrayList<>();
    }

    /** The owing tasks' people ranked by the share of their tasks finished (a fraction, highest first). */
    static JsonArray completeRateSort(JsonArray rows) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : group(rows, rows, true, "name")) {
            JsonObject g = e.getAsJsonObject(), r = new JsonObject();
            int count = g.get("houseCount").getAsInt(), done = count - g.get("unfinishedCount").getAsInt();
            r.add("name", g.get("name"));
            r.addProperty("taskCount", String.valueOf(count));
            r.addProperty("completeTaskCount", String.valueOf(done));
            r.addProperty("completeRate", BigDecimal.valueOf(done).divide(BigDecimal.valueOf(count), 4, java.math.RoundingMode.HALF_UP).toPlainString());
            out.add(r);
        }
        out.sort((x, y) -> y.get("completeRate").getAsBigDecimal().compareTo(x.get("completeRate").getAsBigDecimal()));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    /** Task level groups as the task level report reads them: tasks, finished tasks and their rate. */
    static JsonArray levels(JsonArray groups) {
        JsonArray out = new JsonArray();
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject(), l = new JsonObject();
            if (g.has("name")) l.add("name", g.get("name"));
            l.add("taskLevelId", g.get("taskLevelId"));
            l.add("taskLevelName", g.get("levelName"));
            l.add("taskLevelColor", g.get("levelColor"));
            int count = g.get("houseCount").getAsInt(), done = count - g.get("unfinishedCount").getAsInt();
            l.addProperty("taskCount", count);
            l.addProperty("completeTaskCount", String.valueOf(done));
            l.addProperty("completeRate", percent(BigDecimal.valueOf(done), BigDecimal.valueOf(count)));
            out.add(l);
        }
        return out;
    }

    /** The owing tasks of the fee item and projects asked for whose [field] (when given) is [value]. */
    static JsonArray owing(JsonArray rows, JsonObject q, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (!FeeRoutes.same(q, o, "feeItemId") || field != null && !FeeRoutes.str(o, field).equals(value == null ? "" : value)
                    || q.get("projectIds") instanceof JsonArray p && p.size() > 0 && !p.contains(o.get("projectId"))) continue;
            out.add(o);
        }
        return out;
    }

    /**
     * Rows summed by the first key field (and by person when [byName]): fee, house count and unfinished count, and
     * the fee and house shares (in percent) of all [all] rows; the other key fields are copied from the first row.
     */
    static JsonArray group(JsonArray rows, JsonArray all, boolean byName, String... keys) {
        BigDecimal fees = BigDecimal.ZERO;
        for (JsonElement e : all) fees = fees.add(e.getAsJsonObject().get("fee").getAsBigDecimal());
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            JsonObject g = groups.computeIfAbsent((byName ? FeeRoutes.str(o, "name") + "|" : "") + FeeRoutes.str(o, keys[0]), k -> {
                JsonObject n = new JsonObject();
                for (String key : keys) n.add(key, o.get(key));
                if (byName) n.add("name", o.get("name"));
                n.addProperty("fee", "0");
                n.addProperty("houseCount", "0");
                n.addProperty("unfinishedCount", "0");
                return n;
            });
            g.addProperty("fee", g.get("fee").getAsBigDecimal().add(o.get("fee").getAsBigDecimal()).toPlainString());
            g.addProperty("houseCount", String.valueOf(g.get("houseCount").getAsInt() + 1));
            if (!o.get("finished").getAsBoolean()) g.addProperty("unfinishedCount", String.valueOf(g.get("unfinishedCount").getAsInt() + 1));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) {
            g.addProperty("feeProportion", percent(g.get("fee").getAsBigDecimal(), fees));
            g.addProperty("houseCountProportion", percent(g.get("houseCount").getAsBigDecimal(), BigDecimal.valueOf(all.size())));
            out.add(g);
        }
        return out;
    }

    static String percent(BigDecimal part, BigDecimal total) {
        return total.signum() == 0 ? "0" : part.multiply(BigDecimal.valueOf(100)).divide(total, 2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static void add(JsonObject t, String field, BigDecimal amount) {
        BigDecimal had = t.has(field + "Amount") ? t.get(field + "Amount").getAsBigDecimal() : BigDecimal.ZERO;
        t.addProperty(field + "Amount", had.add(amount).toPlainString());
        t.addProperty(field + "Count", String.valueOf(t.has(field + "Count") ? t.get(field + "Count").getAsInt() + 1 : 1));
    }
}
