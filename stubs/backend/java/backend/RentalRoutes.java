package backend;

import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the rental module (main/service/rental): house sources (list by category, detail), customers
 * (list by category, detail), transactions (list, detail), the bargain setting and adding a house source (community
 * search, building/unit/floor/door lists; a door becomes taken once a source is added on it). Seed: data/rental.json.
 * Detail answers come in the {@code FxBaseData} wrapper ({@code {code, message, data}}) that the app reads.
 */
public class RentalRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("rental");
        b.route("POST", "zs/source/list", c -> {
            JsonObject body = c.json();
            String category = str(body, "category");
            String name = str(body, "communityName");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("sources")) {
                JsonObject s = e.getAsJsonObject();
                // "租售" lists every source; "出售"/"出租" also list the sources offered both ways
                boolean inCategory = category == null || category.equals("租售") || category.equals(str(s, "category"))
                        || "租售".equals(str(s, "category"));
                if (inCategory && (name == null || name.isEmpty() || str(s, "communityName").contains(name))) rows.add(s);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("POST", "zs/source/{id}", c -> {
            JsonElement detail = d.getAsJsonObject("details").get(c.param("id"));
            if (detail == null) return ok(fx(null, "房源不存在"));
            return ok(fx(detail, null));
        });
        b.route("POST", "zs/client/list", c -> {
            String category = str(c.json(), "category");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("customers")) {
                if (category == null || category.equals(str(e.getAsJsonObject(), "type"))) rows.add(e);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "zs/client/{id}", c -> {
            JsonElement detail = d.getAsJsonObject("customerDetails").get(c.param("id"));
            return ok(detail == null ? fx(null, "客户不存在") : fx(detail, null));
        });
        b.route("POST", "zs/track", c -> page(d.getAsJsonArray("tracks"), c.query("page"), c.query("limit")));
        b.route("GET", "zs/track/{id}", c -> {
            for (JsonElement e : d.getAsJsonArray("tracks")) {
                if (c.param("id").equals(str(e.getAsJsonObject(), "id"))) return ok(fx(e, null));
            }
            return ok(fx(null, "交易不存在"));
        });
        b.route("GET", "zs/setting/bargain", c -> ok(d.get("config")));
        b.route("GET", "zs/community", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("communities")) {
                if (str(e.getAsJsonObject(), "title").contains(c.query("keyword"))) rows.add(e);
            }
            return page(rows, null, null);
        });
        for (String level : new String[] {"community/{id}/ridgepole", "ridgepole/{id}/unity", "unity/{id}/floor", "floor/{id}/door"}) {
            b.route("GET", "zs/" + level, c -> {
                JsonElement rows = d.getAsJsonObject("houses").get(c.param("id"));
                return ok(rows == null ? new JsonArray() : rows);
            });
        }
        b.route("POST", "zs/source", c -> {
            JsonObject p = c.json();
            JsonObject house = p.getAsJsonObject("agencyHouse");
            for (JsonElement e : d.getAsJsonObject("houses").getAsJsonArray(str(house, "floorId"))) {
                JsonObject door = e.getAsJsonObject();
                if (str(door, "id").equals(str(house, "doorId"))) {
                    if (str(door, "type") != null) return ok(fx(null, "该房源已添加"));
                    door.addProperty("type", str(p, "category"));
                }
            }
            JsonArray sources = d.getAsJsonArray("sources");
            int id = 101 + sources.size();
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("uuid", "src-" + id);
            for (String k : new String[] {"category", "communityId", "communityName", "roomType", "highPrice", "leasePrice"}) {
                s.add(k, p.get(k));
            }
            s.add("archSquare", house.get("archSquare"));
            s.addProperty("mine", true);
            sources.add(s);
            JsonObject detail = s.deepCopy();
            detail.addProperty("address", str(house, "ridgepoleName") + str(house, "unityName") + str(house, "doorName"));
            detail.add("assigners", new JsonArray());
            detail.add("contacts", new JsonArray());
            d.getAsJsonObject("details").add(String.valueOf(id), detail);
            return ok(fx(null, null));
        });
    }

    private static JsonObject fx(JsonElement data, String failure) {
        JsonObject o = new JsonObject();
        o.addProperty("code", failure == null ? "1000" : "4004");
        o.addProperty("message", failure);
        o.add("data", data);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}
