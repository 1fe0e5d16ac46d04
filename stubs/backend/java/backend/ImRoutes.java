package backend;

import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the chat part (im_uikit): the chat sign-in (the staff's chat account and a fresh token for the
 * chat client), a chat partner's default house and the owners list that leads to a chat (me tab), searched by name or
 * phone. Seed: data/im.json.
 */
public class ImRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("im");
        b.route("POST", "im_login", c -> {
            JsonElement account = d.getAsJsonObject("accounts").get(c.json().get("userId").getAsString());
            if (account == null) return ok(null);
            JsonObject out = new JsonObject();
            out.add("imUserId", account);
            out.addProperty("imToken", "im-" + java.util.UUID.randomUUID());
            return ok(out);
        });
        b.route("GET", "contacts/v2/user/{userId}/default/house", c -> {
            JsonElement house = d.getAsJsonObject("defaultHouses").get(c.param("userId"));
            if (house == null) return ok(null);
            JsonObject out = new JsonObject();
            out.add("messageId", house);
            return ok(out);
        });
        b.route("GET", "customers/v2", c -> {
            String word = c.query("search") == null ? "" : c.query("search");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("customers")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("realName").getAsString().contains(word) || u.get("phone").getAsString().contains(word)) rows.add(u);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
    }
}
