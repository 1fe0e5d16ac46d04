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
