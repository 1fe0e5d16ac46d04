package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the contacts part (main/communication): the staff's houses as a tree (two shapes), the members of a house, one member's detail, and the search of the staff's
 * houses and customers by a word (name, phone or house name), first a few of each, then page by page.
 * A house: its detail, edits, history, unpaid items, paid orders; removing a member. A member: houses, shop orders, tags, history, access records; found by phone.
 * The houses of a project scope by a word, page by page. The areas under a parent area.
 * Seed: data/contacts.json.
 */
public class ContactsRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("contacts");
        // the staff's houses as a tree: unit, floor, house (the seed keeps no staff scope, so every staff sees all)
        b.route("GET", "contacts/v2/scope", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("houses")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject unit = find(out, "unitId", h.get("unitId").getAsString());
                if (unit == null) {
                    unit = new JsonObject();
                    for (String k : new String[]{"projectId", "communityId", "unitId", "unitName", "parentsName"}) unit.add(k, h.get(k));
                    unit.add("children", new JsonArray());
                    out.add(unit);
                }
                JsonObject floor = find(unit.getAsJsonArray("children"), "floor", h.get("floor").getAsString());
                if (floor == null) {
                    floor = new JsonObject();
                    floor.add("floor", h.get("floor"));
                    floor.add("parentsName", h.get("unitName"));
                    floor.add("children", new JsonArray());
                    unit.getAsJsonArray("children").add(floor);
                }
                floor.getAsJsonArray("children").add(h);
            }
            return ok(out);
        });
        b.route("GET", "contacts/houses", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("houses")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject unit = find(out, "unitCode", h.get("unitId").getAsString());
                if (unit == null) {
                    unit = new JsonObject();
                    unit.add("unitCode", h.get("unitId"));
                    unit.add("unitName", h.get("unitName"));
                    unit.add("buildingName", h.get("parentsName"));
                    unit.add("communityCode", h.get("communityId"));
                    unit.add("communityName", h.get("communityName"));
                    unit.addProperty("fullName", h.get("parentsName").getAsString() + " " + h.get("unitName").getAsString());
                    unit.add("floors", new JsonArray());
                    out.add(unit);
                }
                JsonObject floor = find(unit.getAsJsonArray("floors"), "floor", h.get("floor").getAsString());
                if (floor == null) {
                    floor = new JsonObject();
                    floor.add("floor", h.get("floor"));
                    floor.add("houses", new JsonArray());
                    unit.getAsJsonArray("floors").add(floor);
                }
                JsonObject house = new JsonObject();
                house.add("floor", h.get("floor"));
                house.add("fullName", h.get("fullName"));
                house.add("houseCode", h.get("houseId"));
                house.add("houseName", h.get("houseName"));
                house.add("houseOwner", h.get("ownerName"));
                floor.getAsJsonArray("houses").add(house);
            }
            return ok(out);
        });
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
        // the me tab's dashboard searches the same houses and customers under houses/v2 and customers/v2
        for (String p : new String[] {"contacts/v2/scope/search/houses", "houses/v2"}) {
            b.route("GET", p, c -> page(match(d.getAsJsonArray("houses"),
                    c.query("search"), "fullName", "ownerName"), c.query("page"), c.query("limit")));
        }
        for (String p : new String[] {"contacts/v2/scope/search/customers", "customers/v2"}) {
            b.route("GET", p, c -> page(match(d.getAsJsonArray("users"),
                    c.query("search"), "realName", "phone"), c.query("page"), c.query("limit")));
        }
        // the dashboard's houses by occupancy: a house is occupied when a member lives in it
        b.route("GET", "occupancy/v2", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement h : match(d.getAsJsonArray("houses"), c.query("search") == null ? "" : c.query("search"), "fullName", "ownerName")) {
                boolean occupied = false;
                for (JsonElement u : d.getAsJsonArray("users")) {
                    occupied |= u.getAsJsonObject().getAsJsonArray("houseIds").contains(h.getAsJsonObject().get("houseId"));
                }
                if (occupied == Boolean.parseBoolean(c.query("occupancy"))) rows.add(h);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // a house: its detail, edits (kept, with a line in its history), unpaid items, paid orders and one order
        b.route("GET", "contacts/v2/house/{houseId}", c -> {
            JsonObject h = find(d.getAsJsonArray("houses"), "houseId", c.param("houseId"));
            return h == null ? fail(404, "No such house") : ok(h);
        });
        b.route("PUT", "contacts/v2/house/{houseId}", c -> {
            JsonObject h = find(d.getAsJsonArray("houses"), "houseId", c.param("houseId"));
            if (h == null) return fail(404, "No such house");
            for (String k : c.json().keySet()) if (!c.json().get(k).isJsonNull()) h.add(k, c.json().get(k));
            JsonObject log = new JsonObject();
            log.addProperty("houseId", c.param("houseId"));
            log.addProperty("action", "修改房屋信息");
            log.addProperty("operatorRealName", c.staffName());
            log.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            d.getAsJsonArray("houseHistory").add(log);
            return ok(null);
        });
        b.route("GET", "contacts/v2/{houseId}/history", c -> ok(all(d.getAsJsonArray("houseHistory"), "houseId", c.param("houseId"))));
        b.route("GET", "contacts/v2/house/{houseId}/pay", c -> ok(all(d.getAsJsonArray("payItems"), "houseId", c.param("houseId"))));
        b.route("POST", "contacts/v2/house/pay/history", c -> page(all(d.getAsJsonArray("orders"), "houseID",
                c.json().has("HouseID") ? c.json().get("HouseID").getAsString() : null), c.query("page"), c.query("limit")));
        b.route("GET", "pay/v2/order/{orderNo}", c -> {
            JsonObject o = find(d.getAsJsonArray("orders"), "orderNo", c.param("orderNo"));
            if (o != null && o.has("invoice")) o.addProperty("billJPGUrl", b.url() + "pay/v2/order/" + c.param("orderNo") + "/invoice.pdf");
            return o == null ? fail(404, "No such order") : ok(o);
        });
        // the issued invoice's file (the download sends no token): one page written from the invoice and its order
        b.open("GET", "pay/v2/order/{orderNo}/invoice.pdf", c -> {
            JsonObject o = find(d.getAsJsonArray("orders"), "orderNo", c.param("orderNo"));
            if (o == null || !o.has("invoice")) return fail(404, "No invoice");
            JsonObject i = o.getAsJsonObject("invoice");
            return pdf("Invoice " + i.get("invoiceId").getAsString() + " " + i.get("invoiceTitle").getAsString() + " order " + c.param("orderNo") + " " + o.get("totalAmount").getAsString());
        });
        b.route("DELETE", "contacts/v2/house/{houseId}/user/{userId}", c -> {
            JsonObject u = find(d.getAsJsonArray("users"), "userId", c.param("userId"));
            if (u == null) return fail(404, "No such user");
            JsonArray left = new JsonArray();
            for (JsonElement h : u.getAsJsonArray("houseIds")) if (!h.getAsString().equals(c.param("houseId"))) left.add(h);
            u.add("houseIds", left);
            return ok(null);
        });
        // one member: their houses, tags (a change is kept, with a line in their history), history, access records of people and vehicles
        b.route("GET", "contacts/v2/user/{userId}/house", c -> {
            JsonObject u = find(d.getAsJsonArray("users"), "userId", c.param("userId"));
            if (u == null) return fail(404, "No such user");
            JsonArray out = new JsonArray();
            for (JsonElement h : u.getAsJsonArray("houseIds")) out.add(find(d.getAsJsonArray("houses"), "houseId", h.getAsString()));
            return ok(out);
        });
        // their shop orders (the detail's 购物 tab): the mall orders (services seed "orderDetails") placed from their account, as list rows
        b.route("GET", "contacts/v2/user/{userId}/order", c -> {
            JsonObject u = find(d.getAsJsonArray("users"), "userId", c.param("userId"));
            if (u == null) return fail(404, "No such user");
            JsonArray rows = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : b.data("services").getAsJsonObject("orderDetails").entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject(), row = new JsonObject();
                if (!o.get("kcloudUserId").equals(u.get("kcloudUserId"))) continue;
                row.addProperty("orderId", Integer.parseInt(o.get("orderId").getAsString()));
                row.add("name", o.get("userName"));
                row.add("mobile", o.get("phone"));
                row.addProperty("orderTime", java.time.LocalDateTime.parse(o.get("orderTime").getAsString(), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                        .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                row.add("totalPrice", o.get("orderPrice"));
                row.add("state", o.get("state"));
                JsonArray items = new JsonArray();
                for (JsonElement i : o.getAsJsonArray("itemVos")) {
                    JsonObject item = new JsonObject();
                    item.add("skuName", i.getAsJsonObject().get("itemName"));
                    items.add(item);
                }
                row.add("items", items);
                rows.add(row);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "tags/v2", c -> ok(d.getAsJsonArray("tags")));
        b.route("PUT", "contacts/v2/user/{userId}/tags", c -> {
            JsonObject u = find(d.getAsJsonArray("users"), "userId", c.param("userId"));
            if (u == null) return fail(404, "No such user");
            JsonArray tags = new JsonArray();
            for (JsonElement id : c.json().getAsJsonArray("tagIds")) tags.add(find(d.getAsJsonArray("tags"), "tagId", id.getAsString()));
            u.add("userTags", tags);
            JsonObject log = new JsonObject();
            log.addProperty("userId", c.param("userId"));
            log.addProperty("action", "修改标签");
            log.addProperty("operatorRealName", c.staffName());
            log.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            d.getAsJsonArray("userHistory").add(log);
            return ok(null);
        });
        b.route("POST", "contacts/v2/user/{userId}/history", c -> ok(all(d.getAsJsonArray("userHistory"), "userId", c.param("userId"))));
        b.route("GET", "contacts/users/{userId}/user-access-record", c -> page(all(d.getAsJsonArray("accessRecords"), "userId",
                c.param("userId")), c.query("page"), c.query("limit")));
        b.route("GET", "contacts/users/{userId}/vehicle-access-record", c -> page(all(d.getAsJsonArray("vehicleRecords"), "userId",
                c.param("userId")), c.query("page"), c.query("limit")));
        // the houses of a project or community (when the filter names one) whose name or owner has the word, page by page
        b.route("POST", "contacts/v2/by_project/scope/page", c -> {
            JsonObject f = c.json();
            JsonArray out = new JsonArray();
            for (JsonElement e : match(d.getAsJsonArray("houses"), f.has("keyWord") ? f.get("keyWord").getAsString() : "", "fullName", "ownerName")) {
                JsonObject h = e.getAsJsonObject();
                if ((!f.has("projectId") || f.get("projectId").equals(h.get("projectId"))) && (!f.has("communityId") || f.get("communityId").equals(h.get("communityId")))) out.add(h);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        // the areas under a parent area (provinces under "0"), for the address chooser
        b.route("GET", "areas/{parentCode}/children", c -> ok(all(d.getAsJsonArray("areas"), "parentCode", c.param("parentCode"))));
        // part data: an order's invoice as kept on the order (seed "invoice"), none before one is issued
        b.route("GET", "pay/v2/order/{orderNo}/invoice", c -> {
            JsonObject o = find(d.getAsJsonArray("orders"), "orderNo", c.param("orderNo"));
            return o == null ? fail(404, "No such order") : ok(o.get("invoice"));
        });
        // a member's edit kept on them; a new member of a house; the check before saving (a phone another member holds)
        b.route("POST", "contacts/v2/user/pre_update", c -> {
            for (JsonElement e : d.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("phone").equals(c.json().get("phone")) && !u.get("userId").equals(c.json().get("userId"))) return fail(1, "手机号已属于" + u.get("realName").getAsString());
            }
            return ok(null);
        });
        // a person looked up by the phone typed on the member form (ApiService.kt:1053): the member holding it, none when no one does
        b.route("GET", "md/user/detail/by_phone", c -> {
            JsonObject u = find(d.getAsJsonArray("users"), "phone", c.query("phone"));
            return ok(u == null ? null : u.deepCopy());
        });
        b.route("PUT", "contacts/v2/user/{userId}", c -> {
            JsonObject u = find(d.getAsJsonArray("users"), "userId", c.param("userId"));
            if (u == null) return fail(404, "No such user");
            keep(u, c.json(), b.data("sharedui").getAsJsonObject("dictionary"));
            return ok(null);
        });
        b.route("POST", "contacts/v2/house/{houseId}/user", c -> {
            JsonObject u = new JsonObject();
            u.addProperty("userId", "O" + (d.getAsJsonArray("users").size() + 1));
            keep(u, c.json(), b.data("sharedui").getAsJsonObject("dictionary"));
            JsonArray houses = new JsonArray();
            houses.add(c.param("houseId"));
            u.add("houseIds", houses);
            d.getAsJsonArray("users").add(u);
            return ok(null);
        });
        // a house's code, serial number and full name made from its unit and the name (or code) typed on the edit form
        b.route("POST", "contacts/v2/house/generate/code", c -> {
            JsonObject f = c.json();
            JsonObject h = find(d.getAsJsonArray("houses"), "unitId", f.has("unitId") ? f.get("unitId").getAsString() : null);
            if (h == null) return fail(404, "No such unit");
            String name = f.has("name") ? f.get("name").getAsString() : f.get("code").getAsString().replaceFirst("^" + h.get("unitId").getAsString() + "-", "");
            JsonObject r = new JsonObject();
            r.addProperty("code", f.has("code") ? name : h.get("unitId").getAsString() + "-" + name);
            r.add("serialNumber", r.get("code"));
            r.addProperty("fullName", h.get("parentsName").getAsString() + " " + h.get("unitName").getAsString() + " " + name);
            return ok(r);
        });
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        JsonArray found = all(rows, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** A member's dictionary fields and the dictionary code each is picked from (gender has none). */
    private static final java.util.Map<String, String> DICTIONARY_FIELDS = java.util.Map.ofEntries(
            java.util.Map.entry("blackListType", "BLACK_LIST_TYPE"), java.util.Map.entry("education", "EDUCATION"),
            java.util.Map.entry("ethnicity", "ETHNICITY"), java.util.Map.entry("fitDegree", "FIT_DEGREE"), java.util.Map.entry("gender", ""),
            java.util.Map.entry("idCardType", "CARD_TYPE"), java.util.Map.entry("incomeRange", "INCOME_RANGE"), java.util.Map.entry("job", "JOB_TYPES"),
            java.util.Map.entry("jobLevel", "JOB_LEVEL"), java.util.Map.entry("maritalStatus", "MARITAL_STATUS"),
            java.util.Map.entry("nationality", "NATIONALITY"), java.util.Map.entry("politicsStatus", "POLITICS_STATUS"),
            java.util.Map.entry("redListType", "RED_LIST_TYPE"), java.util.Map.entry("userFamilyType", "RELATION"));

    /** A member's submitted fields kept on them; a dictionary field (sent as its value) is read back as {name, value}, its name from the dictionary. */
    private static void keep(JsonObject u, JsonObject sent, JsonObject dictionary) {
        for (String k : sent.keySet()) {
            JsonElement v = sent.get(k);
            if (v.isJsonNull()) continue;
            if (DICTIONARY_FIELDS.containsKey(k) && v.isJsonPrimitive()) {
                JsonObject o = new JsonObject();
                JsonObject item = dictionary.has(DICTIONARY_FIELDS.get(k)) ? find(dictionary.getAsJsonObject(DICTIONARY_FIELDS.get(k)).getAsJsonArray("items"), "value", v.getAsString()) : null;
                o.add("name", item == null ? v : item.get("name"));
                o.addProperty("value", v.getAsString());
                v = o;
            }
            u.add(k, v);
        }
    }

    /** The rows whose field equals the value. */
    static JsonArray all(JsonArray rows, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(e);
        }
        return out;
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

    /** A one-page PDF showing the line (Latin-1; other characters show as '?'). */
    static byte[] pdf(String line) {
        String text = "BT /F1 12 Tf 40 780 Td (" + line.replaceAll("[()\\\\]", "\\\\$0") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int n = 0; n < objs.length; n++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(n + 1).append(" 0 obj\n").append(objs[n]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
