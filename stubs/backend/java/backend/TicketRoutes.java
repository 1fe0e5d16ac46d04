package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the work-order module (com.taltatix.ticket): the order lists (mine started, mine to deal with,
 * the pool, all), the detail and its operations, reporting a repair, and the approvals. Seed: data/tickets.json.
 * An operation posted for an order moves it to the status the operation leads to, so a reload shows it.
 */
public class TicketRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("tickets");
        b.route("POST", "ticket/order/v2", c -> page(filter(d, "mine", c.json()), c.query("page"), c.query("limit")));
        b.route("POST", "ticket/order/handle/page/v2", c -> page(filter(d, "deal", c.json()), c.query("page"), c.query("limit")));
        b.route("GET", "ticket/order/pool", c -> page(filter(d, "pool", keyWords(c.query("keyWords"))), c.query("page"), c.query("limit")));
        b.route("POST", "ticket/order/all/page", c -> page(filter(d, null, c.json()), c.query("page"), c.query("limit")));
        b.route("POST", "ticket/order", c -> {
            JsonObject body = c.json();
            JsonArray orders = d.getAsJsonArray("orders");
            JsonObject o = body.deepCopy();
            o.addProperty("orderId", "T" + String.format("%03d", orders.size() + 1));
            o.addProperty("orderNo", "WO2026" + String.format("%04d", orders.size() + 1));
            o.add("orderStatus", status(1, "Waiting dispatch"));
            if (!o.has("createdAt")) o.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            o.addProperty("mine", true);
            o.addProperty("pool", true);
            orders.add(o);
            return ok(null);
        });
        b.route("GET", "ticket/order/{orderId}", c -> {
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            JsonObject detail = new JsonObject();
            detail.add("orderVo", o);
            detail.add("orderRecordVo", d.get("records"));
            return ok(detail);
        });
        b.route("GET", "ticket/order/{orderId}/receive", c -> move(d, c.param("orderId"), 2, "Waiting arrival"));
        b.route("POST", "ticket/order/{orderId}/send", c -> move(d, c.param("orderId"), 19, "Pending acceptance"));
        b.route("POST", "ticket/order/{orderId}/arrive", c -> keep(d, c.param("orderId"), "arrive", c.json(), move(d, c.param("orderId"), 3, "Waiting completion")));
        b.route("POST", "ticket/order/{orderId}/elevator/arrive", c -> keep(d, c.param("orderId"), "elevatorArrive", c.json(), move(d, c.param("orderId"), 3, "Waiting completion")));
        b.route("POST", "ticket/order/{orderId}/complete", c -> keep(d, c.param("orderId"), "complete", c.json(), move(d, c.param("orderId"), 11, "Waiting confirmation")));
        b.route("POST", "ticket/order/{orderId}/feedback", c -> {
            JsonObject o = order(d, c.param("orderId"));
            if (o != null) o.addProperty("completeFeedback", true);
            return keep(d, c.param("orderId"), "feedback", c.json(), o == null ? fail(404, "No such order") : ok(true));
        });
        b.route("POST", "ticket/label/reason/list", c -> ok(d.get("reasons")));
        b.route("POST", "ticket/order/{orderId}/close", c -> move(d, c.param("orderId"), 14, "Close under review"));
        b.route("POST", "ticket/order/{orderId}/pending", c -> move(d, c.param("orderId"), 5, "Hang-up under review"));
        b.route("POST", "ticket/order/{orderId}/un_pending", c -> move(d, c.param("orderId"), 3, "Waiting completion"));
        b.route("POST", "ticket/order/{orderId}/delay", c -> keep(d, c.param("orderId"), "delay", c.json(), move(d, c.param("orderId"), 7, "Delay under review")));
        b.route("POST", "ticket/order/{orderId}/un_delay", c -> move(d, c.param("orderId"), 3, "Waiting completion"));
        b.route("POST", "ticket/order/{orderId}/redeploy", c -> keep(d, c.param("orderId"), "redeploy", c.json(), move(d, c.param("orderId"), 4, "Transfer under review")));
        b.route("POST", "ticket/order/{orderId}/complain", c -> keep(d, c.param("orderId"), "workTime", c.json(), move(d, c.param("orderId"), 10, "Man-hour appeal under review")));
        b.route("POST", "ticket/order/{orderId}/add_people", c -> keep(d, c.param("orderId"), "addPeople", c.json(), move(d, c.param("orderId"), 9, "Helper under review")));
        for (String p : new String[]{"report", "complain/redeploy", "notify/maintenance_unit",
                "reserve", "function/redeploy", "cancel_apply"}) {
            b.route("POST", "ticket/order/{orderId}/" + p, c -> order(d, c.param("orderId")) == null ? fail(404, "No such order") : ok(true));
        }
        b.route("POST", "ticket/order/{orderId}/confirm", c -> confirm(d, c.param("orderId"), c.json()));
        b.route("POST", "ticket/order/batch_confirm", c -> {
            for (JsonElement id : c.json().getAsJsonArray("confirmOrderIds")) confirm(d, id.getAsString(), c.json());
            return ok(true);
        });
        b.route("PUT", "ticket/order/{orderId}", c -> order(d, c.param("orderId")) == null ? fail(404, "No such order") : ok(true));
        b.route("GET", "pay/v2/called/bill/house/owe/{houseId}", c -> {
            JsonObject fee = new JsonObject();
            fee.addProperty("houseId", c.param("houseId"));
            // what the house owes: its unpaid bills (the pay seed's and the called ones), as PayRoutes sums them
            java.math.BigDecimal owe = java.math.BigDecimal.ZERO.setScale(2);
            for (JsonElement e : FeeRoutes.houseBills(b.data("fees"), b.data("pay"), c.param("houseId"))) {
                if (!"1".equals(e.getAsJsonObject().get("payStatusCode").getAsString())) owe = owe.add(e.getAsJsonObject().get("chargeSum").getAsBigDecimal());
            }
            fee.addProperty("owing", owe.signum() > 0);
            fee.addProperty("oweAmount", owe.toPlainString());
            return ok(fee);
        });
        b.route("POST", "ticket/audit/apply", c -> page(d.getAsJsonArray("audits"), c.query("page"), c.query("limit")));
        b.route("POST", "ticket/audit/handle", c -> page(d.getAsJsonArray("audits"), c.query("page"), c.query("limit")));
        b.route("GET", "ticket/audit/{id}/detail", c -> {
            JsonObject a = find(d, c.param("id"));
            if (a == null) return fail(404, "No such approval");
            JsonObject r = a.deepCopy();
            r.add("order", order(d, a.get("orderId").getAsString()));
            return ok(r);
        });
        b.route("POST", "ticket/audit/{id}/pass", c -> audit(d, c.param("id"), "1", 2, c.json()));
        b.route("POST", "ticket/audit/{id}/reject", c -> audit(d, c.param("id"), "2", 3, c.json()));
        // Subsidies: each seed row is dated monthsAgo months back; the list and the month's total follow the request's month.
        for (JsonElement e : d.getAsJsonArray("subsidies")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("visitAt", java.time.LocalDate.now().minusMonths(o.get("monthsAgo").getAsInt()).withDayOfMonth(10) + " 10:00:00");
        }
        b.route("POST", "ticket/order/subsidy/list", c -> page(subsidies(d, c.json()), c.query("page"), c.query("limit")));
        b.route("POST", "ticket/order/subsidy/detail", c -> {
            JsonArray rows = subsidies(d, c.json());
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (JsonElement e : rows) sum = sum.add(new java.math.BigDecimal(e.getAsJsonObject().get("subsidyAmount").getAsString()));
            String month = c.json().has("startMonth") ? c.json().get("startMonth").getAsString() : "";
            JsonObject r = new JsonObject();
            r.addProperty("amount", sum.toPlainString());
            r.addProperty("monthly", month.replaceFirst("(\\d+)-(\\d+)", "$1年$2月"));
            r.addProperty("staffName", "Li Wei");
            r.addProperty("satisfactionOrderCount", String.valueOf(rows.size()));
            return ok(r);
        });
        b.route("GET", "ticket/audit/{id}/record", c -> {
            JsonObject a = find(d, c.param("id"));
            return a == null ? fail(404, "No such approval") : ok(a.get("records"));
        });
    }

    /** The orders of one list ("mine", "deal", "pool" or null for all) matching the body's keyWords and orderTypeValues. */
    private static JsonArray filter(JsonObject d, String flag, JsonObject body) {
        String key = body.has("keyWords") && !body.get("keyWords").isJsonNull() ? body.get("keyWords").getAsString() : "";
        JsonArray types = body.has("orderTypeValues") && body.get("orderTypeValues").isJsonArray()
                ? body.getAsJsonArray("orderTypeValues") : null;
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (flag != null && !(o.has(flag) && o.get(flag).getAsBoolean())) continue;
            if (types != null && types.size() > 0 && !types.contains(o.get("orderTypeValue"))) continue;
            if (!key.isEmpty() && !o.toString().contains(key)) continue;
            if (body.has("confirm") && !body.get("confirm").isJsonNull()
                    && body.get("confirm").getAsBoolean() != (o.has("confirm") && o.get("confirm").getAsBoolean())) continue;
            rows.add(o);
        }
        return rows;
    }

    private static JsonObject keyWords(String keyWords) {
        JsonObject o = new JsonObject();
        if (keyWords != null) o.addProperty("keyWords", keyWords);
        return o;
    }

    private static JsonObject order(JsonObject d, String id) {
        for (JsonElement e : d.getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("orderId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject status(int value, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("value", String.valueOf(value));
        return s;
    }

    private static JsonObject move(JsonObject d, String id, int value, String name) {
        JsonObject o = order(d, id);
        if (o == null) return fail(404, "No such order");
        o.add("orderStatus", status(value, name));
        o.addProperty("pool", false);
        return ok(true);
    }

    /** Keeps what the app submitted for an operation on the order (under the operation's name), then answers as given. */
    private static JsonObject keep(JsonObject d, String id, String key, JsonObject body, JsonObject answer) {
        JsonObject o = order(d, id);
        if (o != null) o.add(key, body);
        return answer;
    }

    private static JsonArray subsidies(JsonObject d, JsonObject body) {
        String month = body.has("startMonth") && !body.get("startMonth").isJsonNull() ? body.get("startMonth").getAsString() : "";
        String no = body.has("orderNo") && !body.get("orderNo").isJsonNull() ? body.get("orderNo").getAsString() : "";
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("subsidies")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("visitAt").getAsString().startsWith(month) && o.get("orderNo").getAsString().contains(no)) rows.add(o);
        }
        return rows;
    }

    /** Man-hours confirmed: the order keeps the weight and the remark. */
    private static JsonObject confirm(JsonObject d, String id, JsonObject body) {
        JsonObject o = order(d, id);
        if (o == null) return fail(404, "No such order");
        o.addProperty("confirm", true);
        o.add("weight", body.get("changeWeight"));
        o.add("confirmRemark", body.get("remark"));
        return ok(true);
    }

    private static JsonObject find(JsonObject d, String id) {
        for (JsonElement e : d.getAsJsonArray("audits")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Passes (status 1) or rejects (status 2) an approval: the remark becomes its result and a new record. */
    private static JsonObject audit(JsonObject d, String id, String status, int handleType, JsonObject body) {
        JsonObject a = find(d, id);
        if (a == null) return fail(404, "No such approval");
        JsonObject r = new JsonObject();
        r.add("remark", body.get("remark"));
        r.addProperty("handleType", handleType);
        r.addProperty("participantName", "Li Wei");
        r.addProperty("handleAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        a.addProperty("status", status);
        a.addProperty("audit", false);
        a.add("auditResult", r);
        a.getAsJsonArray("records").add(r);
        return ok(true);
    }
}
