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
 * Approvals: those the signed-in staff applied for (their delay and transfer requests become approvals) and those
 * they are to handle (the approval's handlers name them) are two lists.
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
            detail.add("orderRecordVo", records(d, o));
            return ok(detail);
        });
        b.route("GET", "ticket/order/{orderId}/receive", c -> {
            // taking an order from the pool makes the signed-in staff its (principal) handler
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            JsonObject h = new JsonObject();
            h.add("staffId", staff(c).get("staffId"));
            h.addProperty("staffName", c.staffName());
            h.addProperty("principal", true);
            h.addProperty("handlerType", "1");
            JsonArray handlers = new JsonArray();
            handlers.add(h);
            o.add("handlers", handlers);
            o.addProperty("deal", true);
            return move(d, c, 2, "Waiting arrival");
        });
        b.route("POST", "ticket/order/{orderId}/send", c -> {
            // assigning: the chosen handlers take the order (with its line, subject and maintenance unit), the
            // remark goes in its timeline
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            JsonObject body = c.json();
            // the new node names the handler the order now waits on: the chosen principal (the app sends it
            // first), as the staff knows them, with the phone the dispatcher gave
            JsonObject chosen = body.getAsJsonArray("handlers").get(0).getAsJsonObject();
            JsonArray known = ContactsRoutes.all(b.data("sharedui").getAsJsonArray("workUsers"), "staffId", chosen.get("staffId").getAsString());
            if (known.isEmpty()) return fail(404, "No such staff");
            for (String k : new String[]{"handlers", "lineName", "lineValue", "subjectId", "elevator", "maintenanceUnitId", "maintenanceUnitName", "sendRemark"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) o.add(k, body.get(k));
            }
            o.addProperty("deal", String.valueOf(o.get("handlers")).contains("\"staffId\":" + staff(c).get("staffId")));
            JsonObject answer = move(d, c, 19, "Pending acceptance");
            JsonObject node = records(d, o).get(0).getAsJsonObject();
            node.add("remark", body.get("sendRemark"));
            node.add("operateName", known.get(0).getAsJsonObject().get("staffName"));
            node.add("operatePhone", chosen.get("staffPhone"));
            return answer;
        });
        b.route("POST", "ticket/order/{orderId}/arrive", c -> keep(d, c, "arrive", move(d, c, 3, "Waiting completion")));
        b.route("POST", "ticket/order/{orderId}/elevator/arrive", c -> keep(d, c, "elevatorArrive", move(d, c, 3, "Waiting completion")));
        b.route("POST", "ticket/order/{orderId}/complete", c -> keep(d, c, "complete", move(d, c, 11, "Waiting confirmation")));
        b.route("POST", "ticket/order/{orderId}/feedback", c -> {
            JsonObject o = order(d, c.param("orderId"));
            if (o != null) o.addProperty("completeFeedback", true);
            if (o != null) record(d, o, c, "Feedback");
            return keep(d, c, "feedback", o == null ? fail(404, "No such order") : ok(true));
        });
        // the reasons of the chosen tag (its dictionary item)
        b.route("POST", "ticket/label/reason/list", c -> ok(ContactsRoutes.all(d.getAsJsonArray("reasons"), "dictionaryItemId", FeeRoutes.str(c.json(), "dictionaryItemId"))));
        b.route("POST", "ticket/order/{orderId}/close", c -> move(d, c, 14, "Close under review"));
        b.route("POST", "ticket/order/{orderId}/pending", c -> move(d, c, 5, "Hang-up under review"));
        b.route("POST", "ticket/order/{orderId}/un_pending", c -> move(d, c, 3, "Waiting completion"));
        b.route("POST", "ticket/order/{orderId}/delay", c -> apply(d, c, "3", "Delay", keep(d, c, "delay", move(d, c, 7, "Delay under review"))));
        b.route("POST", "ticket/order/{orderId}/un_delay", c -> move(d, c, 3, "Waiting completion"));
        b.route("POST", "ticket/order/{orderId}/redeploy", c -> apply(d, c, "1", "Transfer", keep(d, c, "redeploy", move(d, c, 4, "Transfer under review"))));
        b.route("POST", "ticket/order/{orderId}/complain", c -> keep(d, c, "workTime", move(d, c, 10, "Man-hour appeal under review")));
        b.route("POST", "ticket/order/{orderId}/add_people", c -> {
            // the new node keeps the assistants asked for (the handlers sent) as its approval's special data
            JsonObject answer = keep(d, c, "addPeople", move(d, c, 9, "Helper under review"));
            JsonObject o = order(d, c.param("orderId")), audit = new JsonObject(), special = new JsonObject();
            if (o == null) return answer;
            special.add("assistantList", c.json().get("handlers"));
            audit.add("specialData", special);
            records(d, o).get(0).getAsJsonObject().add("auditDetail", audit);
            return answer;
        });
        // the reporter bound to a house: a member of it in the contacts seed (a new one with the name and relation, the
        // customer type, asked), then the house's orders reported from that phone are bound
        b.route("GET", "ticket/bind_user_house/{phone}/{houseId}", c -> {
            JsonObject people = b.data("contacts");
            String phone = c.param("phone"), houseId = c.param("houseId");
            if (ContactsRoutes.all(people.getAsJsonArray("houses"), "houseId", houseId).isEmpty()) return fail(404, "No such house");
            JsonArray found = ContactsRoutes.all(people.getAsJsonArray("users"), "phone", phone);
            JsonObject u = found.isEmpty() ? new JsonObject() : found.get(0).getAsJsonObject();
            if (found.isEmpty()) {
                JsonArray type = ContactsRoutes.all(b.data("sharedui").getAsJsonObject("dictionary").getAsJsonObject("PMS_CUSTOMER_TYPE").getAsJsonArray("items"), "value", c.query("relationType"));
                JsonObject relation = new JsonObject();
                relation.add("name", type.isEmpty() ? new com.google.gson.JsonPrimitive(c.query("relationType")) : type.get(0).getAsJsonObject().get("name"));
                relation.addProperty("value", c.query("relationType"));
                u.addProperty("userId", "O" + (people.getAsJsonArray("users").size() + 1));
                u.addProperty("realName", c.query("realName"));
                u.addProperty("phone", phone);
                u.add("relationType", relation);
                u.add("houseIds", new JsonArray());
                people.getAsJsonArray("users").add(u);
            }
            if (!u.getAsJsonArray("houseIds").contains(new com.google.gson.JsonPrimitive(houseId))) u.getAsJsonArray("houseIds").add(houseId);
            for (JsonElement e : d.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (houseId.equals(FeeRoutes.str(o, "houseId")) && phone.equals(FeeRoutes.str(o, "phone"))) o.addProperty("hasBindHouse", true);
            }
            return ok(true);
        });
        b.route("POST", "ticket/order/{orderId}/report", c -> {
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            o.addProperty("reportCount", (o.has("reportCount") ? o.get("reportCount").getAsInt() : 0) + 1);
            record(d, o, c, "Reported");
            return keep(d, c, "report", ok(true));
        });
        b.route("POST", "ticket/order/{orderId}/complain/redeploy", c -> keep(d, c, "complainRedeploy", move(d, c, 4, "Transfer under review")));
        b.route("POST", "ticket/order/{orderId}/notify/maintenance_unit", c -> {
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            for (String k : new String[]{"maintenanceUnitId", "maintenanceUnitName"}) o.add(k, c.json().get(k));
            record(d, o, c, "Maintenance unit notified");
            return keep(d, c, "notifyMaintenanceUnit", ok(true));
        });
        // the report form's elevator chooser (baseui's path): the inspections seed's elevators of the project and community
        b.route("POST", "patrol/task/equipment/simple", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : ContactsRoutes.all(b.data("inspections").getAsJsonArray("equipments"), "elevator", "true")) {
                JsonObject q = c.json(), eq = e.getAsJsonObject();
                if (!(q.get("projectIds") instanceof JsonArray p && p.size() > 0 && !p.contains(eq.get("projectId")))
                        && !(q.get("communityIds") instanceof JsonArray m && m.size() > 0 && !m.contains(eq.get("communityId")))) rows.add(eq);
            }
            return ok(rows);
        });
        // an equipment's maintenance unit (seed maintenanceUnits, by equipmentId), none when it has no unit
        b.route("GET", "patrol/equipment/{equipmentId}/maintenance_unit", c -> {
            JsonArray u = ContactsRoutes.all(d.getAsJsonArray("maintenanceUnits"), "equipmentId", c.param("equipmentId"));
            return ok(u.isEmpty() ? null : u.get(0));
        });
        b.route("POST", "ticket/order/{orderId}/reserve", c -> {
            // a reservation marks the order reserved ("1"), arriving without one marks it skipped ("2")
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            JsonObject r = c.json();
            o.addProperty("reserveStatus", r.has("reserve") && r.get("reserve").getAsBoolean() ? "1" : "2");
            r.add("informant", o.get("informant"));
            r.add("phone", o.get("phone"));
            o.add("reserve", r);
            record(d, o, c, "Reserved");
            return ok(true);
        });
        b.route("GET", "ticket/order/{orderId}/reserve", c -> {
            JsonObject o = order(d, c.param("orderId"));
            return o == null ? fail(404, "No such order") : ok(o.get("reserve"));
        });
        b.route("POST", "ticket/order/{orderId}/function/redeploy", c -> {
            // the order goes straight to the chosen staff
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            JsonObject h = new JsonObject();
            h.add("staffId", c.json().get("redeployUserId"));
            h.add("staffName", c.json().get("redeployUserName"));
            h.addProperty("principal", true);
            h.addProperty("handlerType", "1");
            JsonArray handlers = new JsonArray();
            handlers.add(h);
            o.add("handlers", handlers);
            record(d, o, c, "Redeployed to " + h.get("staffName").getAsString());
            return keep(d, c, "functionRedeploy", ok(true));
        });
        b.route("POST", "ticket/order/{orderId}/cancel_apply", c -> {
            // the application under review is withdrawn: the order is back where it was before it
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            if (o.has("statusBefore")) o.add("orderStatus", o.remove("statusBefore"));
            record(d, o, c, "Application cancelled");
            return ok(true);
        });
        b.route("POST", "ticket/order/{orderId}/confirm", c -> confirm(d, c.param("orderId"), c.json()));
        b.route("POST", "ticket/order/batch_confirm", c -> {
            for (JsonElement id : c.json().getAsJsonArray("confirmOrderIds")) confirm(d, id.getAsString(), c.json());
            return ok(true);
        });
        b.route("PUT", "ticket/order/{orderId}", c -> {
            // the order's fields take the values sent (those not null)
            JsonObject o = order(d, c.param("orderId"));
            if (o == null) return fail(404, "No such order");
            for (java.util.Map.Entry<String, JsonElement> e : c.json().entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().equals("needUpdateOrderInfo")) o.add(e.getKey(), e.getValue());
            }
            record(d, o, c, "Order changed");
            return ok(true);
        });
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
        b.route("POST", "ticket/audit/apply", c -> page(audits(d, c.json(), "createdBy", staff(c).get("staffId")), c.query("page"), c.query("limit")));
        b.route("POST", "ticket/audit/handle", c -> page(audits(d, c.json(), "handlerIds", staff(c).get("staffId")), c.query("page"), c.query("limit")));
        b.route("GET", "ticket/audit/{id}/detail", c -> {
            JsonObject a = find(d, c.param("id"));
            if (a == null) return fail(404, "No such approval");
            JsonObject r = a.deepCopy();
            r.add("order", order(d, a.get("orderId").getAsString()));
            return ok(r);
        });
        b.route("POST", "ticket/audit/{id}/pass", c -> audit(d, c.param("id"), "1", 2, c));
        b.route("POST", "ticket/audit/{id}/reject", c -> audit(d, c.param("id"), "2", 3, c));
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
            r.addProperty("totalAmount", sum.toPlainString());
            r.addProperty("staffPhone", c.staffPhone());
            r.addProperty("monthly", month.replaceFirst("(\\d+)-(\\d+)", "$1年$2月"));
            r.addProperty("staffName", c.staffName());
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
            if (body.has("orderTypeValue") && !body.get("orderTypeValue").isJsonNull()
                    && !body.get("orderTypeValue").equals(o.get("orderTypeValue"))) continue;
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

    /** Moves the order of the call to a status, kept with a record; an application under review remembers the status it left. */
    private static JsonObject move(JsonObject d, Backend.Call c, int value, String name) {
        JsonObject o = order(d, c.param("orderId"));
        if (o == null) return fail(404, "No such order");
        if (name.endsWith("under review")) o.add("statusBefore", o.get("orderStatus"));
        o.add("orderStatus", status(value, name));
        o.addProperty("pool", false);
        record(d, o, c, name);
        return ok(true);
    }

    /** Keeps what the app submitted for an operation on the order (under the operation's name), then answers as given. */
    private static JsonObject keep(JsonObject d, Backend.Call c, String key, JsonObject answer) {
        JsonObject o = order(d, c.param("orderId"));
        if (o != null) o.add(key, c.json());
        return answer;
    }

    /** An order's timeline, newest first: each operation kept by {@link #record}, then its creation. */
    private static JsonArray records(JsonObject d, JsonObject o) {
        if (!d.has("timelines")) d.add("timelines", new JsonObject());
        JsonObject all = d.getAsJsonObject("timelines");
        String id = o.get("orderId").getAsString();
        if (!all.has(id)) {
            JsonArray list = new JsonArray();
            JsonObject r = new JsonObject();
            r.addProperty("id", id + "-R1");
            r.addProperty("orderId", id);
            r.add("orderStatus", status(1, "Waiting dispatch"));
            r.addProperty("nodeTitle", "Order created");
            r.add("operateName", o.get("informant"));
            r.add("operatePhone", o.get("phone"));
            r.add("remark", o.get("remark"));
            r.addProperty("audit", false);
            r.add("createdAt", o.get("createdAt"));
            list.add(r);
            all.add(id, list);
        }
        return all.getAsJsonArray(id);
    }

    /** Adds an operation of the signed-in staff to the order's timeline, with the remark and the operates (photos, place) the app sent. */
    private static void record(JsonObject d, JsonObject o, Backend.Call c, String title) {
        JsonArray list = records(d, o);
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("orderId").getAsString() + "-R" + (list.size() + 1));
        r.add("orderId", o.get("orderId"));
        r.add("orderStatus", o.get("orderStatus"));
        r.addProperty("nodeTitle", title);
        r.addProperty("operateName", c.staffName());
        r.add("remark", c.json().get("remark"));
        r.add("operateVos", c.json().get("operates"));
        r.addProperty("audit", false);
        r.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        list.asList().add(0, r);
    }

    /** The signed-in staff: the app's sign-in keeps it under "staff", a test's sign-in is the staff itself. */
    static JsonObject staff(Backend.Call c) {
        return c.user().has("staff") ? c.user().getAsJsonObject("staff") : c.user();
    }

    /**
     * The approvals of the signed-in staff ([staffId] is their applicant, "createdBy", or one of their handlers,
     * "handlerIds") in the state the list's tab asks for (all when none is given).
     */
    private static JsonArray audits(JsonObject d, JsonObject body, String who, JsonElement staffId) {
        String status = body.has("status") && !body.get("status").isJsonNull() ? body.get("status").getAsString() : "";
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("audits")) {
            JsonElement by = e.getAsJsonObject().get(who);
            if (!(by instanceof JsonArray ids ? ids.contains(staffId) : java.util.Objects.equals(staffId, by))) continue;
            if (status.isEmpty() || status.equals(e.getAsJsonObject().get("status").getAsString())) rows.add(e);
        }
        return rows;
    }

    /**
     * The signed-in staff's request on an order (a delay, flow type 3, or a transfer, 1) kept as an approval they
     * applied for, waiting (status 0), with what they sent; then answers as given.
     */
    private static JsonObject apply(JsonObject d, Backend.Call c, String flowType, String title, JsonObject answer) {
        JsonObject o = order(d, c.param("orderId")), body = c.json(), a = new JsonObject(), special = new JsonObject();
        if (o == null) return answer;
        JsonArray audits = d.getAsJsonArray("audits");
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        a.addProperty("id", "A" + (audits.size() + 1));
        for (String k : new String[]{"orderId", "projectId", "projectName", "communityId", "communityName"}) a.add(k, o.get(k));
        a.addProperty("auditFlowType", flowType);
        a.addProperty("title", title);
        a.add("content", body.get("remark"));
        a.addProperty("status", "0");
        a.add("createdBy", staff(c).get("staffId"));
        a.addProperty("createdName", c.staffName());
        a.addProperty("createdAt", now);
        a.addProperty("audit", false);
        a.add("handlerIds", new JsonArray());
        if (body.has("delayDuration")) special.add("delayDuration", body.get("delayDuration"));
        if (body.get("handlers") instanceof JsonArray h && h.size() > 0) {
            special.add("redeployUserId", h.get(0).getAsJsonObject().get("staffId"));
            special.add("redeployUserName", h.get(0).getAsJsonObject().get("staffName"));
        }
        a.add("specialData", special);
        JsonObject r = new JsonObject();
        r.add("remark", body.get("remark"));
        r.addProperty("handleType", 1);
        r.addProperty("participantName", c.staffName());
        r.addProperty("handleAt", now);
        JsonArray records = new JsonArray();
        records.add(r);
        a.add("records", records);
        audits.add(a);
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
    private static JsonObject audit(JsonObject d, String id, String status, int handleType, Backend.Call c) {
        JsonObject a = find(d, id);
        if (a == null) return fail(404, "No such approval");
        JsonObject r = new JsonObject();
        r.add("remark", c.json().get("remark"));
        r.addProperty("handleType", handleType);
        r.addProperty("participantName", c.staffName());
        r.addProperty("handleAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        a.addProperty("status", status);
        a.addProperty("audit", false);
        a.add("auditResult", r);
        a.getAsJsonArray("records").add(r);
        // a hang-up (flow type 2) or delay (3) passed: its order is hung up (6) or delayed (8), a timeline node with the result
        JsonObject o = order(d, a.get("orderId").getAsString());
        String flow = a.get("auditFlowType").getAsString();
        if ("1".equals(status) && o != null && (flow.equals("2") || flow.equals("3"))) {
            o.add("orderStatus", flow.equals("2") ? status(6, "Hung up") : status(8, "Delayed"));
            record(d, o, c, o.getAsJsonObject("orderStatus").get("name").getAsString());
            JsonObject detail = new JsonObject();
            detail.add("auditResult", r);
            records(d, o).get(0).getAsJsonObject().add("auditDetail", detail);
        }
        return ok(true);
    }
}
