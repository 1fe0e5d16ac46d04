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
 * fee item, lawsuit stage and amount) for the fee item and projects asked for, in total and by person.
 * Seed: data/fees2.json.
 */
public class Fees2Routes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("fees2");
        JsonArray orders = d.getAsJsonArray("lawOrders");
        b.route("GET", "collection/fee_items", c -> ok(d.get("feeItems")));
        b.route("POST", "collection/statistic/law", c -> ok(statistic(orders, c.json(),
                "normal", "normal", "law", "myselfMediate,myselfCase,myselfApply,nonLaw,mediate,case,apply")));
        b.route("POST", "collection/statistic/law/owe_fee", c -> ok(statistic(orders, c.json(),
                "myself", "myselfMediate,myselfCase,myselfApply", "authorize", "nonLaw,mediate,case,apply")));
        b.route("POST", "collection/statistic/law/myself", c -> ok(statistic(orders, c.json(),
                "mediate", "myselfMediate", "case", "myselfCase", "apply", "myselfApply")));
        b.route("POST", "collection/statistic/law/authorize", c -> ok(statistic(orders, c.json(),
                "nonLaw", "nonLaw", "mediate", "mediate", "case", "case", "apply", "apply")));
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

    static void add(JsonObject t, String field, BigDecimal amount) {
        BigDecimal had = t.has(field + "Amount") ? t.get(field + "Amount").getAsBigDecimal() : BigDecimal.ZERO;
        t.addProperty(field + "Amount", had.add(amount).toPlainString());
        t.addProperty(field + "Count", String.valueOf(t.has(field + "Count") ? t.get(field + "Count").getAsInt() + 1 : 1));
    }
}
