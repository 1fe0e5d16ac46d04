package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

/**
 * Paths of the commission page (main/service/commission): the totals, worked out from the commission records,
 * the records by state ("0" all, "1" unsettled, "2" settled), the hot goods and a good's share link.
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
