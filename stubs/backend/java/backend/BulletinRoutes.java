/*
 * Serves the bulletin paths from the bulletin seed data, held in memory so that bulletins, trends
 * and comments added by one call show up in later calls to the same backend. The list and count
 * paths filter by keyWords (a substring of eventName) and by bulletinStatuses, treating
 * bulletinStatus "4" as done: a body type of "1" lists the bulletins not done, and any other type
 * lists the done ones. The count sums unread counts over the bulletins not done, and opening a
 * bulletin resets its count to 0. The check answers false when a bulletin with the same projectId
 * and eventName was created today. Adding a bulletin fills in its category names from the seed
 * categories, splits the seed receivers by type 0 into main and copy, and starts its trends with
 * one of type "1". A later trend of type "4" or "7" marks the bulletin done.
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Paths of the information bulletins (main/service/bulletin): my bulletins by tab ("1" in progress, "2" the
 * others) with their counts, a bulletin's detail, its trends (updates, written reports, closing: the trend's
 * type becomes the bulletin's), comments and replies, transfer, the categories, receivers and examples, and
 * adding one (with the same-name-today check). Seed: data/bulletin.json.
 */
public class BulletinRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("bulletin");
        JsonArray all = d.getAsJsonArray("bulletins");
        b.route("GET", "bulletin/category", c -> ok(d.get("categories")));
        b.route("GET", "bulletin/sample", c -> ok(d.get("sample")));
        b.route("POST", "bulletin/receiver", c -> ok(d.get("receivers")));
        b.route("POST", "bulletin/page", c -> page(select(all, c.json()), c.query("page"), c.query("limit")));
        b.route("POST", "bulletin/count", c -> {
            JsonObject q = c.json();
            int doing = 0, finish = 0, unread = 0;
            for (JsonElement e : all) {
                if (!matches(e.getAsJsonObject(), q)) continue;
                if (done(e.getAsJsonObject())) finish++; else { doing++; unread += e.getAsJsonObject().get("count").getAsInt(); }
            }
            JsonObject o = new JsonObject();
            o.addProperty("doingCount", doing);
            o.addProperty("finishCount", finish);
            o.addProperty("unreadCount", unread);
            return ok(o);
        });
        b.route("POST", "bulletin/check", c -> {
            JsonObject q = c.json();
            for (JsonElement e : all) {
                JsonObject x = e.getAsJsonObject();
                if (str(x, "projectId").equals(str(q, "projectId")) && str(x, "eventName").equals(str(q, "eventName"))
                        && str(x, "createdAt").startsWith(now().substring(0, 10))) return ok(false);
            }
            return ok(true);
        });
        b.route("POST", "bulletin", c -> {
            JsonObject q = c.json();
            JsonObject x = q.deepCopy();
            String id = "b-" + System.nanoTime();
            x.addProperty("bulletinId", id);
            x.addProperty("bulletinNo", "XB" + System.currentTimeMillis());
            x.addProperty("bulletinStatus", "1");
            x.addProperty("type", "1");
            x.addProperty("createdAt", now());
            x.addProperty("count", 0);
            for (JsonElement e : d.getAsJsonArray("categories")) {
                JsonObject f = e.getAsJsonObject();
                if (!str(f, "categoryId").equals(str(q, "firstCategoryId"))) continue;
                x.add("firstCategoryName", f.get("categoryName"));
                for (JsonElement s : f.getAsJsonArray("children")) {
                    if (str(s.getAsJsonObject(), "categoryId").equals(str(q, "secondCategoryId"))) {
                        x.add("secondCategoryName", s.getAsJsonObject().get("categoryName"));
                        x.add("categoryRemark", s.getAsJsonObject().get("remark"));
                    }
                }
            }
            JsonArray main = new JsonArray(), copy = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("receivers")) (e.getAsJsonObject().get("type").getAsInt() == 0 ? main : copy).add(e);
            x.add("mainSendPersons", main);
            x.add("copySendPersons", copy);
            x.add("trends", new JsonArray());
            x.add("comments", new JsonArray());
            x.getAsJsonArray("trends").add(trend(c, "1", str(q, "remark"), q.get("files")));
            all.add(x);
            return ok(id);
        });
        b.route("POST", "bulletin/trend", c -> {
            JsonObject q = c.json();
            JsonObject x = find(all, str(q, "bulletinId"));
            if (x == null) return fail(404, "No such bulletin");
            x.getAsJsonArray("trends").add(trend(c, str(q, "type"), str(q, "remark"), q.get("files")));
            x.add("type", q.get("type"));
            if ("4".equals(str(q, "type")) || "7".equals(str(q, "type"))) x.addProperty("bulletinStatus", "4");
            return ok(null);
        });
        b.route("POST", "bulletin/comment", c -> {
            JsonObject q = c.json();
            JsonObject x = find(all, str(q, "bulletinId"));
            if (x == null) return fail(404, "No such bulletin");
            JsonObject k = new JsonObject();
            k.addProperty("commentId", "k-" + System.nanoTime());
            k.addProperty("commentStaffId", c.staffId());
            k.addProperty("commentStaffName", c.staffName());
            k.add("remark", q.get("remark"));
            k.add("files", q.has("files") ? q.get("files") : new JsonArray());
            k.addProperty("createdAt", now());
            k.add("children", new JsonArray());
            JsonArray to = x.getAsJsonArray("comments");
            for (JsonElement e : x.getAsJsonArray("comments")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "commentId").equals(str(q, "parentId"))) continue;
                to = p.getAsJsonArray("children");
                for (JsonElement t : to) if (str(t.getAsJsonObject(), "commentId").equals(str(q, "targetId"))) k.add("receiveStaffName", t.getAsJsonObject().get("commentStaffName"));
                if (!k.has("receiveStaffName")) k.add("receiveStaffName", p.get("commentStaffName"));
            }
            to.add(k);
            return ok(null);
        });
        b.route("DELETE", "bulletin/{id}/comment/{commentId}", c -> {
            JsonObject x = find(all, c.param("id"));
            if (x == null) return fail(404, "No such bulletin");
            return remove(x.getAsJsonArray("comments"), c.param("commentId")) ? ok(null) : fail(404, "No such comment");
        });
        b.route("POST", "bulletin/{id}/transfer", c -> {
            JsonObject x = find(all, c.param("id"));
            if (x == null) return fail(404, "No such bulletin");
            x.add("transferStaffId", c.json().get("transferStaffId"));
            return ok(null);
        });
        b.route("GET", "bulletin/{id}", c -> {
            JsonObject x = find(all, c.param("id"));
            if (x == null) return fail(404, "No such bulletin");
            x.addProperty("count", 0);
            return ok(x);
        });
    }

    private static JsonArray select(JsonArray all, JsonObject q) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : all) {
            JsonObject x = e.getAsJsonObject();
            if (matches(x, q) && ("1".equals(str(q, "type")) != done(x))) rows.add(x);
        }
        return rows;
    }

    /** The search word in the event name and, when given, one of the chosen states. */
    private static boolean matches(JsonObject x, JsonObject q) {
        String k = str(q, "keyWords");
        if (!k.isEmpty() && !str(x, "eventName").contains(k)) return false;
        return !q.has("bulletinStatuses") || !q.get("bulletinStatuses").isJsonArray() || q.getAsJsonArray("bulletinStatuses").contains(x.get("bulletinStatus"));
    }

    private static boolean done(JsonObject x) {
        return "4".equals(str(x, "bulletinStatus"));
    }

    private static JsonObject trend(Backend.Call c, String type, String remark, JsonElement files) {
        JsonObject t = new JsonObject();
        t.addProperty("trendId", "t-" + System.nanoTime());
        t.addProperty("type", type);
        t.addProperty("remark", remark);
        t.addProperty("createdAt", now());
        t.addProperty("createdBy", c.staffId());
        t.addProperty("createdName", c.staffName());
        t.add("files", files == null || files.isJsonNull() ? new JsonArray() : files);
        return t;
    }

    private static boolean remove(JsonArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject k = list.get(i).getAsJsonObject();
            if (str(k, "commentId").equals(id)) {
                list.remove(i);
                return true;
            }
            if (k.has("children") && remove(k.getAsJsonArray("children"), id)) return true;
        }
        return false;
    }

    private static JsonObject find(JsonArray all, String id) {
        for (JsonElement e : all) if (str(e.getAsJsonObject(), "bulletinId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
