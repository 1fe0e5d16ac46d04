package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

/**
 * Paths of the commission page (main/service/commission): the totals, worked out from the commission records,
 * the records by state ("0" all, "1" unsettled, "2" settled), the hot goods and a good's share link; the
 * meeting-room audits.
 * Seed: data/services2.json.
 */
public class Services2Routes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("services2");
        JsonArray records = d.getAsJsonArray("commissions");
        b.route("GET", "yx/commission/detail", c -> {
            BigDecimal y = BigDecimal.ZERO, n = BigDecimal.ZERO;
            for (JsonElement e : records) {
                BigDecimal v = e.getAsJsonObject().get("expectPrice").getAsBigDecimal();
                if ("Y".equals(e.getAsJsonObject().get("settlementYn").getAsString())) y = y.add(v); else n = n.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("settlementY", y.toPlainString());
            o.addProperty("settlementN", n.toPlainString());
            o.addProperty("totalRevenue", y.add(n).toPlainString());
            o.add("userId", c.user().getAsJsonObject("login").get("userId"));
            return ok(o);
        });
        b.route("GET", "yx/commission", c -> {
            String state = c.query("state");
            JsonArray rows = new JsonArray();
            for (JsonElement e : records) {
                boolean settled = "Y".equals(e.getAsJsonObject().get("settlementYn").getAsString());
                if ("1".equals(state) ? !settled : !"2".equals(state) || settled) rows.add(e);
            }
            return slice(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "yx/commission/market-item", c -> slice(d.getAsJsonArray("hotGoods"), c.query("page"), c.query("limit")));
        b.route("GET", "yx/commission/share", c -> {
            String id = c.query("itemId");
            for (JsonElement e : d.getAsJsonArray("hotGoods")) {
                if (e.getAsJsonObject().get("itemId").getAsString().equals(id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("itemId", Integer.parseInt(id));
                    o.addProperty("path", d.get("miniPath").getAsString() + id);
                    o.addProperty("webpageUrl", d.get("webpageUrl").getAsString() + id);
                    return ok(o);
                }
            }
            return fail(404, "No such good");
        });
        meetingAudit(b, b.data("rental").getAsJsonObject("meeting").getAsJsonArray("applies"));
        idleHouses(b, b.data("assets").getAsJsonArray("patrols"));
    }

    /**
     * Vacant-house lists (main/service/idlepatrol) over the task houses that AssetsRoutes keeps: a project's houses
     * (houseType "0" vacant, "1" rented) and the task houses by patrol state (the house's status, as its patrols
     * change it), project, task, patrol dates and keyword.
     */
    private static void idleHouses(Backend b, JsonArray patrols) {
        b.route("POST", "idle/house/page", c -> {
            JsonObject p = c.json();
            String type = s(p, "houseType");
            JsonArray rows = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : patrols) {
                JsonObject h = e.getAsJsonObject();
                if ((s(p, "projectId").isEmpty() || s(p, "projectId").equals(s(h, "projectId")))
                        && (type.isEmpty() || s(h, "houseStatus").equals(type.equals("0") ? "idle" : "rent"))
                        && s(h, "houseName").contains(s(p, "keyWord")) && seen.add(s(h, "houseId"))) rows.add(house(h, false));
            }
            return Backend.page(rows, c.query("page"), c.query("limit"));
        });
        b.route("POST", "idle/task/house/page", c -> {
            JsonObject p = c.json();
            JsonArray rows = new JsonArray();
            for (JsonElement e : patrols) {
                JsonObject h = e.getAsJsonObject();
                String at = s(h, "patrolTime");
                if ((!p.has("projectIds") || p.get("projectIds").isJsonNull() || p.getAsJsonArray("projectIds").contains(h.get("projectId")))
                        && (s(p, "projectId").isEmpty() || s(p, "projectId").equals(s(h, "projectId")))
                        && (s(p, "patrolState").isEmpty() || s(p, "patrolState").equals(s(h, "status")))
                        && (s(p, "taskId").isEmpty() || s(p, "taskId").equals(s(h, "taskId")))
                        && (s(p, "startAt").isEmpty() || at.compareTo(s(p, "startAt")) >= 0)
                        && (s(p, "endAt").isEmpty() || at.compareTo(s(p, "endAt")) <= 0)
                        && s(h, "houseName").contains(s(p, "keyWord"))) rows.add(house(h, true));
            }
            return Backend.page(rows, c.query("page"), c.query("limit"));
        });
    }

    private static JsonObject house(JsonObject h, boolean task) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"houseId", "houseName", "projectId", "houseStatus"}) o.add(k, h.get(k));
        o.add("fullName", h.get("houseName"));
        if (task) {
            o.add("taskId", h.get("taskId"));
            o.add("patrolState", h.get("status"));
        }
        return o;
    }

    /**
     * Meeting-room audits (main/service/meeting/audit) over the bookings that RentalRoutes keeps: the list by audit
     * state ("" all) and keyword (subject, room or applicant), and passing ("1"), refusing ("2") a pending one or
     * releasing ("4") a passed one, kept on the booking with the auditor and remark in its flow.
     */
    private static void meetingAudit(Backend b, JsonArray applies) {
        b.route("POST", "meeting/audit/list", c -> {
            JsonObject p = c.json();
            String state = s(p, "auditStatus"), key = s(p, "keyword");
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            JsonArray rows = new JsonArray();
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("meetingStatus", now.compareTo(s(a, "startAt")) < 0 ? "0" : now.compareTo(s(a, "endAt")) < 0 ? "1" : "2");
                if ((state.isEmpty() || state.equals(s(a, "auditStatus")))
                        && (s(a, "subject") + s(a, "roomName") + s(a, "creator")).contains(key)) rows.add(a);
            }
            return Backend.page(rows, c.query("page"), c.query("limit"));
        });
        b.route("POST", "meeting/audit/{id}/{action}", c -> {
            String action = c.param("action");
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                if (!c.param("id").equals(s(a, "id"))) continue;
                if (!s(a, "auditStatus").equals(action.equals("release") ? "1" : "0")) return fail(4009, "该申请已处理");
                String to = action.equals("pass") ? "1" : action.equals("reject") ? "2" : "4";
                a.addProperty("auditStatus", to);
                a.addProperty("status", action.equals("pass") ? 1 : action.equals("reject") ? 4 : 5);
                JsonObject r = new JsonObject();
                r.addProperty("optionType", action.equals("pass") ? "3" : action.equals("reject") ? "2" : "4");
                JsonObject u = c.user();
                r.add("operatorName", u.has("login") ? u.getAsJsonObject("login").get("realName") : u.get("staffName"));
                r.addProperty("remark", s(c.json(), "remark"));
                r.addProperty("createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                a.getAsJsonArray("record").add(r);
                return ok(null);
            }
            return fail(4004, "申请不存在");
        });
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** One page of rows as a plain list (the app's BaseListResponse). */
    private static JsonObject slice(JsonArray rows, String page, String limit) {
        int p = page == null ? 1 : Integer.parseInt(page);
        int l = limit == null ? rows.size() : Math.max(1, Integer.parseInt(limit));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * l; i < Math.min(rows.size(), p * l); i++) out.add(rows.get(i));
        return ok(out);
    }
}
