package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Paths of the home part: warning records opened from the message list. Seed: data/home.json. */
public class HomeRoutes implements Routes {
    @Override
    public void register(Backend b) {
        JsonObject d = b.data("home");
        b.route("GET", "warning/record/{recordId}", c -> {
            for (JsonElement e : d.getAsJsonArray("warnings")) {
                if (c.param("recordId").equals(e.getAsJsonObject().get("id").getAsString())) return ok(e);
            }
            return fail(404, "No such warning record");
        });
    }
}
