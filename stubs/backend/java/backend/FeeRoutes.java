package backend;

import static backend.Backend.ok;

import com.google.gson.JsonObject;

/**
 * Paths of the fee and house screens (main/service/{houseoverview,useroverview,...}): the house and user
 * overviews, each a set of named counts per group. Seed: data/fees.json.
 */
public class FeeRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("fees");
        b.route("POST", "md/house/overview", c -> ok(d.get("houseOverview")));
        b.route("POST", "md/user/overview", c -> ok(d.get("userOverview")));
    }
}
