package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the shared choosers (com.taltatix.baseui): the projects the staff may choose, each project's
 * communities and work-order handlers, the functional organisation's staff, the company's department tree, the work-order subjects, the app dictionary, the address of a point, and a community's houses a house's members (from the contacts seed) and the business organisation (the rental seed's org tree). Seed: data/sharedui.json.
 */
public class SharedUiRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("sharedui");
        b.route("GET", "projects", c -> ok(d.get("projects")));
        b.route("GET", "projects/{projectId}/communities", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("communities")) {
                if (c.param("projectId").equals(e.getAsJsonObject().get("projectId").getAsString())) out.add(e);
            }
            return out.size() == 0 ? fail(404, "No such project") : ok(out);
        });
        b.route("GET", "projects/{projectId}/work_users", c -> ok(d.get("workUsers")));
        // a project's task staff (a check's rectification handed over to one): its work users, as staff accounts
        b.route("GET", "projects/{projectId}/task_staffs", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("projects")) if (c.param("projectId").equals(e.getAsJsonObject().get("projectId").getAsString())) {
                for (JsonElement u : d.getAsJsonArray("workUsers")) {
                    JsonObject s = new JsonObject();
                    for (String k : new String[]{"staffId", "userId", "staffName", "staffPhone", "workStatus"}) s.add(k, u.getAsJsonObject().get(k));
                    s.add("username", u.getAsJsonObject().get("staffPhone"));
                    s.addProperty("enabled", true);
                    s.addProperty("leaved", false);
                    out.add(s);
                }
                return ok(out);
            }
            return fail(404, "No such project");
        });
        b.route("GET", "subjects", c -> ok(d.get("subjects")));
        b.route("GET", "contacts/functional", c -> ok(d.get("functionalContacts")));
        b.route("GET", "departments/tree", c -> ok(d.get("departments")));
        b.route("GET", "zs/dictionary", c -> ok(d.get("dictionary")));
        // the help documents (CommonViewModel.getHelpDocumentList: a page's document by its pageCode)
        b.route("GET", "help/documents", c -> ok(d.get("helpDocuments")));
        // the company's business organisation: the org tree RentalRoutes keeps
        b.route("POST", "contacts/business/all", c -> ok(b.data("rental").get("orgTree")));
        JsonObject people = b.data("contacts");
        b.route("GET", "communities/{communityId}/houses", c -> {
            String key = c.query("search") == null ? "" : c.query("search");
            JsonArray out = new JsonArray();
            for (JsonElement e : people.getAsJsonArray("houses")) {
                JsonObject h = e.getAsJsonObject();
                if (c.param("communityId").equals(h.get("communityId").getAsString()) && h.get("fullName").getAsString().contains(key)) out.add(h);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        b.route("GET", "houses/{houseCode}/members", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : people.getAsJsonArray("users")) {
                if (e.getAsJsonObject().getAsJsonArray("houseIds").contains(new com.google.gson.JsonPrimitive(c.param("houseCode")))) out.add(e);
            }
            return ok(out);
        });
        // the companies of the signed-in staff (company fees), a one-time code for the training site, the staff's ERP
        // accounts by department and the travel page of one, and the staff's mail login page (seed: the shell user)
        b.route("GET", "v2/company_code/all", c -> ok(c.user().get("companies")));
        b.route("GET", "auth/code", c -> {
            c.user().addProperty("authCode", java.util.UUID.randomUUID().toString().replace("-", ""));
            JsonObject r = new JsonObject();
            r.add("authCode", c.user().get("authCode"));
            return ok(r);
        });
        b.route("GET", "staff/erp_accounts", c -> ok(c.user().has("erpAccounts") ? c.user().get("erpAccounts") : new JsonArray()));
        b.route("GET", "erp/redirect_url", c -> {
            if (c.user().has("erpAccounts")) for (JsonElement e : c.user().getAsJsonArray("erpAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("departmentId").getAsString().equals(c.query("departmentId"))) {
                    return ok(c.user().get("erpUrl").getAsString() + "?user=" + a.get("ierpUser").getAsString() + "&departmentId=" + c.query("departmentId"));
                }
            }
            return fail(404, "No ERP account in this department");
        });
        b.route("GET", "staff/email/login_url", c -> {
            if (!c.user().has("emailLoginUrl")) return fail(404, "The staff has no mailbox");
            JsonObject r = new JsonObject();
            r.add("loginUrl", c.user().get("emailLoginUrl"));
            return ok(r);
        });
        // a map service's reverse lookup: the address of the known place nearest to the point
        b.route("GET", "location/detail", c -> {
            double lat = Double.parseDouble(c.query("lat")), lng = Double.parseDouble(c.query("lng")), best = Double.MAX_VALUE;
            JsonObject near = null;
            for (JsonElement e : d.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                double dLat = p.get("lat").getAsDouble() - lat, dLng = p.get("lng").getAsDouble() - lng;
                if (dLat * dLat + dLng * dLng < best) { best = dLat * dLat + dLng * dLng; near = p; }
            }
            return ok(near.get("detail"));
        });
    }
}
