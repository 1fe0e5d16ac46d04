/*
 * Registers the rental, meeting-room and business-opportunity paths on the given Backend, each
 * answering from the JSON seeded under "rental"; at registration it also merges that data's
 * dictionary lists into the "sharedui" dictionary. Handlers that add records (customers, house
 * sources, bookings, opportunities and their contacts, progress, costs and files) add them to the
 * same seeded objects the routes capture, so later list and detail calls in the same run see them.
 * Detail answers go through fx, which sets the code to "1000" when no failure message is given and
 * to "4004" otherwise. str reads a field as a string and gives null when the object or field is
 * absent or JSON null. Room answers are built per request by withUnits, which cuts each room's
 * service hours into 15-minute units marked free (1), booked (2) or already begun (3).
 */
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the rental module (main/service/rental): house sources (list by category, detail), customers
 * (list by category, and by level and word when sent, detail, checking a new one's phone, adding one), districts, the rental dictionary lists, transactions (list, detail), the bargain setting and adding a house source (community
 * search, building/unit/floor/door lists; a door becomes taken once a source is added on it). Seed: data/rental.json.
 * Detail answers come in the {@code FxBaseData} wrapper ({@code {code, message, data}}) that the app reads.
 */
public class RentalRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("rental");
        opportunities(b, d.getAsJsonObject("opportunities"));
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
        // by type, and, when sent, by intent level (brainPower) and a word in the name or a number
        b.route("POST", "zs/client/list", c -> {
            String category = str(c.json(), "type");
            String level = str(c.json(), "brainPower");
            String word = str(c.json(), "keyWord");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("customers")) {
                JsonObject o = e.getAsJsonObject();
                if (level != null && !level.isEmpty() && !level.equals(str(o, "brainPower"))) continue;
                boolean found = word == null || word.isEmpty() || String.valueOf(str(o, "name")).contains(word);
                if (!found && o.has("mobiles")) for (JsonElement m : o.getAsJsonArray("mobiles")) found |= String.valueOf(str(m.getAsJsonObject(), "mobile")).contains(word);
                if (!found) continue;
                if (category == null || category.equals(str(o, "type"))) rows.add(e);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // the rental lists of the app dictionary, which zs/dictionary (SharedUiRoutes) answers
        JsonObject dictionary = b.data("sharedui").getAsJsonObject("dictionary");
        d.getAsJsonObject("dictionary").entrySet().forEach(e -> dictionary.add(e.getKey(), e.getValue()));
        b.route("GET", "zs/districts", c -> ok(d.get("districts")));
        b.route("POST", "zs/client/check-phone", c -> {
            String phone = str(c.json(), "phone");
            return ok(fx(null, phone != null && phone.matches("1\\d{10}") ? null : "手机号格式不正确"));
        });
        // code 1000 asks the app to confirm: the number is already a customer's
        b.route("POST", "zs/client/check-first-phone", c -> {
            JsonObject o = new JsonObject();
            for (JsonElement e : d.getAsJsonArray("customers")) {
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("mobiles")) {
                    if (str(m.getAsJsonObject(), "mobile").equals(str(c.json(), "phone"))) {
                        o.addProperty("code", "1000");
                        o.addProperty("message", "该号码已是客户" + str(e.getAsJsonObject(), "name") + "的号码，是否继续添加？");
                    }
                }
            }
            return ok(o);
        });
        b.route("POST", "zs/client", c -> {
            JsonObject p = c.json();
            JsonArray customers = d.getAsJsonArray("customers");
            int id = customers.size() + 1;
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("uuid", "cl-" + id);
            for (String k : new String[] {"name", "type", "gender", "archsqureRange", "priceRange", "rentPriceRange"}) row.add(k, p.get(k));
            JsonObject mobile = new JsonObject();
            mobile.add("mobile", p.get("phone"));
            mobile.add("gender", p.get("gender"));
            mobile.add("username", p.get("name"));
            JsonArray mobiles = new JsonArray();
            mobiles.add(mobile);
            row.add("mobiles", mobiles);
            row.add("title", p.get("purpose"));
            row.add("brainPower", p.get("clientLevel")); // its intent level, which the list filters by
            JsonArray district = new JsonArray();
            for (JsonElement i : p.getAsJsonArray("districtId")) {
                for (JsonElement e : d.getAsJsonArray("districts")) {
                    if (i.getAsString().equals(str(e.getAsJsonObject(), "id"))) district.add(e.getAsJsonObject().get("name"));
                }
            }
            row.add("district", district);
            row.addProperty("priceUnit", "求租".equals(str(p, "type")) ? "元/月" : "万元");
            row.addProperty("protectorName", user(c, "staffName", "realName"));
            row.addProperty("followedAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            customers.add(row);
            JsonObject detail = new JsonObject();
            detail.addProperty("id", id);
            detail.add("type", p.get("type"));
            detail.add("assigners", new JsonArray());
            d.getAsJsonObject("customerDetails").add(String.valueOf(id), detail);
            return ok(fx(null, null));
        });
        b.route("GET", "zs/client/{id}", c -> {
            JsonElement detail = d.getAsJsonObject("customerDetails").get(c.param("id"));
            if (detail == null) return ok(fx(null, "客户不存在"));
            // the detail shows the customer's row and its own fields; lists it never got stay empty
            JsonObject full = new JsonObject();
            for (String k : new String[] {"direction", "archType", "businesses", "decorationLevel", "supporting", "leasePayWay", "traces"}) full.add(k, new JsonArray());
            full.add("ageRange", new JsonObject());
            JsonArray stages = new JsonArray();
            for (String t : new String[] {"预约", "带看", "意向金", "成交"}) {
                JsonObject st = new JsonObject();
                st.addProperty("type", t);
                st.addProperty("isDone", false);
                stages.add(st);
            }
            full.add("stages", stages);
            for (JsonElement e : d.getAsJsonArray("customers")) {
                if (c.param("id").equals(str(e.getAsJsonObject(), "id"))) e.getAsJsonObject().entrySet().forEach(en -> full.add(en.getKey(), en.getValue()));
            }
            detail.getAsJsonObject().entrySet().forEach(en -> full.add(en.getKey(), en.getValue()));
            return ok(fx(full, null));
        });
        // the deals, searched by a word of their agreement number, community, customer or house
        b.route("POST", "zs/track", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("tracks")) {
                JsonObject t = e.getAsJsonObject();
                String words = str(t, "agreementNo") + " " + str(t, "community") + " " + str(t.getAsJsonObject("client"), "clientName")
                        + " " + str(t.getAsJsonObject("source"), "title");
                if (str(c.json(), "search") == null || words.contains(str(c.json(), "search"))) rows.add(t);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "zs/track/{id}", c -> {
            for (JsonElement e : d.getAsJsonArray("tracks")) {
                if (c.param("id").equals(str(e.getAsJsonObject(), "id"))) return ok(fx(e, null));
            }
            return ok(fx(null, "交易不存在"));
        });
        // follow records of a house source or customer ({type} "source" or "client"), newest first as seeded
        b.route("GET", "zs/trace/{type}/{id}", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("follows")) {
                JsonObject f = e.getAsJsonObject();
                if (c.param("type").equals(str(f, "trackableType")) && c.param("id").equals(str(f, "trackableId"))) rows.add(f);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        // the company's departments with their staff, as the business-opportunity staff picker reads them
        b.route("POST", "contacts/v2/contact/single/list/new", c -> ok(d.get("orgTree")));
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
            for (String k : new String[] {"category", "communityId", "communityName", "roomType", "highPrice", "leasePrice", "leasePayWay"}) {
                s.add(k, p.get(k));
            }
            s.add("archSquare", house.get("archSquare"));
            // the row's floor, the unit's floor count (seeded floors), the community's district and the price a square metre
            s.addProperty("floorName", str(house, "floorName"));
            JsonArray floors = d.getAsJsonObject("houses").getAsJsonArray(str(house, "unityId"));
            s.addProperty("totalFloor", floors == null ? "" : String.valueOf(floors.size()));
            for (JsonElement e : d.getAsJsonArray("communities")) {
                if (str(e.getAsJsonObject(), "id").equals(str(p, "communityId"))) s.add("districtName", e.getAsJsonObject().getAsJsonObject("district").get("name"));
            }
            String area = str(house, "archSquare"), sale = str(p, "highPrice"), rent = str(p, "leasePrice");
            boolean sold = sale != null && !sale.isEmpty(); // the sale price is in 万 (ten thousand)
            s.addProperty("unitPrice", area == null || area.isEmpty() || (!sold && (rent == null || rent.isEmpty())) ? ""
                    : new java.math.BigDecimal(sold ? sale : rent).movePointRight(sold ? 4 : 0).divide(new java.math.BigDecimal(area), 0, java.math.RoundingMode.HALF_UP).toPlainString());
            s.addProperty("price", "出售".equals(str(p, "category")) ? sale : rent); // the row's price, in the unit its category shows: 万 for a sale, 元/月 otherwise
            s.addProperty("mine", true);
            s.add("assigners", new JsonArray()); // none assigned yet, as the list rows carry
            sources.add(s);
            JsonObject detail = s.deepCopy();
            // the detail reads its prices as numbers (a price not given stays out): the sale price in 万, the rent a month
            for (String k : new String[] {"highPrice", "leasePrice", "price"}) detail.remove(k);
            if (sold) detail.addProperty("price", new java.math.BigDecimal(sale));
            if (rent != null && !rent.isEmpty()) detail.addProperty("leasePrice", new java.math.BigDecimal(rent));
            detail.addProperty("priceUnit", sold ? "万" : "元/月");
            detail.addProperty("address", str(house, "ridgepoleName") + str(house, "unityName") + str(house, "doorName"));
            detail.add("assigners", new JsonArray());
            detail.add("contacts", new JsonArray());
            detail.add("pricePreM2", s.get("unitPrice"));
            detail.addProperty("surveyAgentTitle", ""); // not surveyed yet
            detail.addProperty("surveyCreatedAt", "");
            d.getAsJsonObject("details").add(String.valueOf(id), detail);
            return ok(fx(null, null));
        });
        meeting(b, d.getAsJsonObject("meeting"));
    }

    /**
     * Meeting rooms (main/service/meeting): rooms of a day with their 15-minute units (a unit inside a kept booking
     * is booked by its applicant, one already begun is closed), a room, the reminder choices, booking (kept; a taken
     * unit needs a grab, a begun one is refused) and the
     * signed-in user's bookings, not ended ("0"/"1") or ended ("2") by the clock.
     */
    private static void meeting(Backend b, JsonObject m) {
        JsonArray applies = m.getAsJsonArray("applies");
        b.route("POST", "meeting/room/list", c -> {
            JsonObject p = c.json();
            String name = str(p, "roomName");
            JsonArray rows = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("rooms")) {
                JsonObject r = e.getAsJsonObject();
                int seats = r.get("maxCapacity").getAsInt();
                if ((name == null || str(r, "roomName").contains(name))
                        && (str(p, "min") == null || seats >= Integer.parseInt(str(p, "min")))
                        && (str(p, "max") == null || seats <= Integer.parseInt(str(p, "max")))) {
                    rows.add(withUnits(r, str(p, "bookDate"), applies));
                }
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("GET", "meeting/room/{id}", c -> {
            for (JsonElement e : m.getAsJsonArray("rooms")) {
                if (c.param("id").equals(str(e.getAsJsonObject(), "roomId"))) return ok(withUnits(e.getAsJsonObject(), c.query("bookDate"), applies));
            }
            return fail(4004, "会议室不存在");
        });
        b.route("GET", "meeting/notify-times", c -> ok(m.get("notifyTimes")));
        b.route("POST", "meeting/apply", c -> {
            JsonObject p = c.json();
            JsonObject room = null;
            for (JsonElement e : m.getAsJsonArray("rooms")) {
                if (str(p, "roomId").equals(str(e.getAsJsonObject(), "roomId"))) room = e.getAsJsonObject();
            }
            if (room == null) return fail(4004, "会议室不存在");
            if ((str(p, "bookDateDay") + " " + str(p, "startTime")).compareTo(now()) < 0) return fail(4009, "该时段已过");
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "roomId").equals(str(p, "roomId")) && str(a, "bookDateDay").equals(str(p, "bookDateDay"))
                        && str(a, "startTime").compareTo(str(p, "endTime")) < 0 && str(p, "startTime").compareTo(str(a, "endTime")) < 0
                        && !(p.has("grab") && p.get("grab").getAsBoolean())) {
                    return fail(4009, "该时段已被预约");
                }
            }
            JsonObject a = p.deepCopy();
            boolean audit = room.get("audit").getAsBoolean();
            a.addProperty("id", "ma-" + (applies.size() + 1));
            for (String k : new String[] {"roomName", "address", "maxCapacity", "equipments"}) a.add(k, room.get(k));
            a.addProperty("startAt", str(p, "bookDateDay") + " " + str(p, "startTime"));
            a.addProperty("endAt", str(p, "bookDateDay") + " " + str(p, "endTime"));
            a.addProperty("auditStatus", audit ? "0" : "1");
            a.addProperty("status", audit ? 0 : 1);
            a.addProperty("userId", user(c, "userId", "userId"));
            a.addProperty("creator", user(c, "staffName", "realName"));
            a.addProperty("auditNo", "MA" + (100000 + applies.size() + 1));
            JsonObject applied = new JsonObject();
            applied.addProperty("optionType", "0");
            applied.addProperty("operatorName", user(c, "staffName", "realName"));
            applied.addProperty("createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            JsonArray record = new JsonArray();
            record.add(applied);
            a.add("record", record);
            applies.add(a);
            return ok(null);
        });
        b.route("GET", "meeting/apply/{id}", c -> {
            for (JsonElement e : applies) {
                if (c.param("id").equals(str(e.getAsJsonObject(), "id"))) return ok(withMeetingStatus(e.getAsJsonObject()));
            }
            return fail(4004, "申请不存在");
        });
        b.route("POST", "meeting/apply/mine", c -> {
            JsonArray wanted = c.json().getAsJsonArray("meetingStatusArray");
            JsonArray rows = new JsonArray();
            for (JsonElement e : applies) {
                JsonObject a = withMeetingStatus(e.getAsJsonObject());
                String state = str(a, "meetingStatus");
                if (java.util.Objects.equals(str(a, "userId"), user(c, "userId", "userId")) && (wanted == null || wanted.contains(new com.google.gson.JsonPrimitive(state)))) rows.add(a);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
    }

    /** A field of the signed-in user: at the top (a test's sign-in) or in its login record (the app's sign-in). */
    private static String user(Backend.Call c, String key, String loginKey) {
        JsonObject u = c.user();
        if (u.has(key)) return str(u, key);
        return u.has("login") ? str(u.getAsJsonObject("login"), loginKey) : null;
    }

    /** A copy of a booking with its meeting state by the clock: "0" not started, "1" under way, "2" ended. */
    private static JsonObject withMeetingStatus(JsonObject apply) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        JsonObject a = apply.deepCopy();
        a.addProperty("meetingStatus", now.compareTo(str(a, "startAt")) < 0 ? "0" : now.compareTo(str(a, "endAt")) < 0 ? "1" : "2");
        return a;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The room with its 15-minute units of the day, from its service start to its service end; a unit begun by the clock can't be booked (3). */
    private static JsonObject withUnits(JsonObject room, String day, JsonArray applies) {
        JsonObject r = room.deepCopy();
        JsonArray units = new JsonArray();
        java.time.LocalTime t = java.time.LocalTime.parse(str(room, "startServiceTime"));
        java.time.LocalTime end = java.time.LocalTime.parse(str(room, "endServiceTime"));
        for (int code = 1; t.isBefore(end); code++, t = t.plusMinutes(15)) {
            JsonObject u = new JsonObject();
            String from = t + ":00", to = t.plusMinutes(15) + ":00";
            u.addProperty("code", code);
            u.addProperty("hour", t.getHour());
            u.addProperty("startTime", from);
            u.addProperty("endTime", to);
            u.addProperty("reserveStatus", (day + " " + from).compareTo(now()) < 0 ? 3 : 1);
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "roomId").equals(str(room, "roomId")) && str(a, "bookDateDay").equals(day)
                        && str(a, "startTime").compareTo(from) <= 0 && to.compareTo(str(a, "endTime")) <= 0) {
                    u.addProperty("reserveStatus", 2);
                    u.add("applyUserId", a.get("userId"));
                    u.add("applyUserName", a.get("creator"));
                    u.add("status", a.get("auditStatus"));
                }
            }
            units.add(u);
        }
        r.add("timeUnitVos", units);
        return r;
    }

    /** Business opportunities: an opportunity's contacts (added ones kept), its follow-up records, its costs and attachments, uploaded files;
     *  the follow-up and cost records of all opportunities, filtered by name, area and date range. */
    private static void opportunities(Backend b, JsonObject all) {
        // the opportunities' places, for the location chooser's map
        b.route("GET", "opportunity/locations", c -> {
            JsonArray list = new JsonArray();
            for (String id : all.keySet()) {
                JsonObject o = all.getAsJsonObject(id), l = new JsonObject();
                for (String k : new String[]{"opportunityId", "opportunityName", "reportStaffName", "longitude", "latitude"}) l.add(k, o.get(k));
                list.add(l);
            }
            return ok(list);
        });
        b.route("POST", "opportunity/progress/page", c -> records(all, "progress", "createdAt", c.json(), c.query("page"), c.query("limit")));
        b.route("POST", "opportunity/cost/page", c -> records(all, "costs", "costAt", c.json(), c.query("page"), c.query("limit")));
        b.route("GET", "opportunity/{id}/contacts", c -> all.has(c.param("id"))
                ? ok(all.getAsJsonObject(c.param("id")).get("contacts")) : fail(404, "商机不存在"));
        b.route("POST", "opportunity/{id}/contact", c -> {
            if (!all.has(c.param("id"))) return fail(404, "商机不存在");
            JsonArray contacts = all.getAsJsonObject(c.param("id")).getAsJsonArray("contacts");
            JsonObject contact = c.json();
            contact.addProperty("id", c.param("id") + "-ct-" + (contacts.size() + 1));
            contacts.add(contact);
            return ok(null);
        });
        b.route("POST", "opportunity/progress", c -> {
            JsonObject p = c.json();
            JsonObject o = all.getAsJsonObject(str(p, "opportunityId"));
            if (o == null) return fail(404, "商机不存在");
            JsonArray records = o.getAsJsonArray("progress");
            p.addProperty("progressId", str(p, "opportunityId") + "-pg-" + (records.size() + 1));
            p.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            p.addProperty("createdName", c.staffName());
            for (JsonElement e : o.getAsJsonArray("contacts")) {
                if (str(e.getAsJsonObject(), "id").equals(str(p, "contactId"))) p.add("contactName", e.getAsJsonObject().get("contactName"));
            }
            records.add(p);
            return ok(null);
        });
        b.route("GET", "opportunity/{id}/progress", c -> all.has(c.param("id"))
                ? ok(all.getAsJsonObject(c.param("id")).get("progress")) : fail(404, "商机不存在"));
        b.route("POST", "opportunity/cost", c -> {
            JsonObject p = c.json();
            JsonObject o = all.getAsJsonObject(str(p, "opportunityId"));
            if (o == null) return fail(404, "商机不存在");
            JsonArray costs = o.getAsJsonArray("costs");
            p.addProperty("costId", str(p, "opportunityId") + "-cost-" + (costs.size() + 1));
            p.addProperty("createdName", c.staffName());
            costs.add(p);
            return ok(null);
        });
        b.route("POST", "opportunity/attachment", c -> {
            JsonObject p = c.json();
            JsonObject o = all.getAsJsonObject(str(p, "opportunityId"));
            if (o == null) return fail(404, "商机不存在");
            p.addProperty("createdName", c.staffName());
            o.getAsJsonArray("files").add(p);
            return ok(null);
        });
        b.route("POST", "opportunity/file", c -> ok(b.keep(c.raw, "opportunity-", ".jpg")));
        // the opportunity itself: read, created, changed (the fields sent are kept), claimed, deleted; its costs and files
        b.route("GET", "opportunity/{id}", c -> all.has(c.param("id")) ? ok(all.get(c.param("id"))) : fail(404, "商机不存在"));
        b.route("GET", "opportunity/{id}/costs", c -> all.has(c.param("id")) ? ok(all.getAsJsonObject(c.param("id")).get("costs")) : fail(404, "商机不存在"));
        b.route("GET", "opportunity/{id}/files", c -> all.has(c.param("id")) ? ok(all.getAsJsonObject(c.param("id")).get("files")) : fail(404, "商机不存在"));
        b.route("POST", "opportunity", c -> {
            JsonObject o = c.json();
            String id = "bo-" + (all.size() + 1);
            o.addProperty("opportunityId", id);
            o.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            o.add("updatedAt", o.get("createdAt"));
            for (String k : new String[]{"contacts", "progress", "costs", "files"}) if (!o.has(k) || o.get(k).isJsonNull()) o.add(k, new JsonArray());
            all.add(id, o);
            return ok(id);
        });
        b.route("POST", "opportunity/{id}", c -> {
            JsonObject o = all.getAsJsonObject(c.param("id"));
            if (o == null) return fail(404, "商机不存在");
            c.json().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            o.addProperty("updatedAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return ok(null);
        });
        b.route("POST", "opportunity/{id}/claim", c -> {
            JsonObject o = all.getAsJsonObject(c.param("id"));
            if (o == null) return fail(404, "商机不存在");
            JsonObject u = c.user();
            o.add("departmentId", u.get("departmentId"));
            for (String who : new String[]{"handler", "report"}) {
                o.addProperty(who + "StaffId", c.staffId());
                o.addProperty(who + "StaffName", c.staffName());
            }
            return ok(null);
        });
        b.route("POST", "opportunity/{id}/delete", c -> all.remove(c.param("id")) != null ? ok(null) : fail(404, "商机不存在"));
    }

    /** One page of every opportunity's records of that kind (each with its opportunity's name, area, status and formats) that pass the filter. */
    private static JsonObject records(JsonObject all, String kind, String dateKey, JsonObject f, String page, String limit) {
        String name = str(f, "opportunityName");
        JsonArray rows = new JsonArray();
        for (String id : all.keySet()) {
            JsonObject o = all.getAsJsonObject(id);
            double area = o.has("businessArea") ? Double.parseDouble(str(o, "businessArea")) : 0;
            if (name != null && !str(o, "opportunityName").contains(name)) continue;
            if (str(f, "areaMin") != null && area < Double.parseDouble(str(f, "areaMin"))) continue;
            if (str(f, "areaMax") != null && area > Double.parseDouble(str(f, "areaMax"))) continue;
            for (JsonElement e : o.getAsJsonArray(kind)) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                String date = String.valueOf(str(r, dateKey));
                if (str(f, "startAt") != null && date.compareTo(str(f, "startAt")) < 0) continue;
                if (str(f, "endAt") != null && date.substring(0, Math.min(10, date.length())).compareTo(str(f, "endAt")) > 0) continue;
                for (String k : new String[]{"opportunityId", "opportunityName", "businessArea", "opportunityStatus", "firstFormatName", "secondFormatName"}) {
                    if (o.has(k)) r.add(k, o.get(k));
                }
                rows.add(r);
            }
        }
        return page(rows, page, limit);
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
