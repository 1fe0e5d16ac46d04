package backend;

import static backend.Backend.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the chat part (im_uikit): the chat sign-in (the staff's chat account and a fresh token for the
 * chat client) and a chat partner's default house. Seed: data/im.json.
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
    }
}
