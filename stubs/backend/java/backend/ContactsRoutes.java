package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the contacts part (main/communication): the members of a house, one member's detail, and the search of the staff's
 * houses and customers by a word (name, phone or house name), first a few of each, then page by page.
 * Seed: data/contacts.json.
 */
public class ContactsRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("contacts");
        b.route("GET", "contacts/houses/{houseCode}/users", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("users")) {
                for (JsonElement h : e.getAsJsonObject().getAsJsonArray("houseIds")) {
                    if (h.getAsString().equals(c.param("houseCode"))) out.add(e);
                }
            }
            return ok(out);
        });
        b.route("GET", "contacts/v2/user/{userId}", c -> {
            for (JsonElement e : d.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("userId").getAsString().equals(c.param("userId"))) {
                    JsonObject detail = u.deepCopy();
                    detail.addProperty("houseId", c.query("houseId"));
                    return ok(detail);
                }
            }
            return fail(404, "No such user");
        });
        b.route("GET", "contacts/v2/scope/search", c -> {
            JsonObject result = new JsonObject();
            result.add("houseList", match(d.getAsJsonArray("houses"), c.query("keyword"), "fullName", "ownerName"));
            result.add("userList", match(d.getAsJsonArray("users"), c.query("keyword"), "realName", "phone"));
            return ok(result);
        });
        b.route("GET", "contacts/v2/scope/search/houses", c -> page(match(d.getAsJsonArray("houses"),
                c.query("search"), "fullName", "ownerName"), c.query("page"), c.query("limit")));
        b.route("GET", "contacts/v2/scope/search/customers", c -> page(match(d.getAsJsonArray("users"),
                c.query("search"), "realName", "phone"), c.query("page"), c.query("limit")));
    }

    /** The rows one of whose fields contains the word. */
    private static JsonArray match(JsonArray rows, String word, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            for (String f : fields) {
                JsonElement v = e.getAsJsonObject().get(f);
                if (word != null && v != null && !v.isJsonNull() && v.getAsString().contains(word)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }
}
