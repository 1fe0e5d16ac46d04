package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of the app shell: login, SMS codes, reset password, profile and staff info, menus, companies and
 * organisations, home notices and messages, todo counts, dashboard, feedback, devices. Seed: data/shell.json.
 */
public class ShellRoutes implements Routes {
    /** smsId -> phone of the codes sent. */
    private final Map<String, String> smsSent = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("shell");
        b.open("GET", "v2/login/sms_code", c -> sendSms(d, c.query("phone")));
        b.open("GET", "v2/forget_password/sms_code", c -> sendSms(d, c.query("phone")));
        b.open("POST", "v2/login", c -> login(b, d, c.json()));
        b.open("PUT", "v2/reset_password", c -> {
            JsonObject body = c.json();
            JsonObject user = user(d, str(body, "phone"));
            if (user == null) return fail(3001, "Account does not exist");
            if (!smsOk(d, body, "sms_id", "sms_code")) return fail(400, "Wrong verification code");
            if (!str(body, "password").equals(str(body, "new_password"))) return fail(400, "Passwords do not match");
            user.addProperty("password", str(body, "password"));
            return ok(null);
        });

        b.route("GET", "profile/v2", c -> ok(c.user().get("login")));
        b.route("GET", "staff", c -> ok(c.user().get("staff")));
        b.route("POST", "v2/avatar", c -> {
            c.user().getAsJsonObject("login").addProperty("avatar", str(c.json(), "avatar"));
            return ok(null);
        });
        b.route("PUT", "staff/work_status", c -> {
            JsonObject status = new JsonObject();
            status.addProperty("value", c.query("workStatus"));
            status.addProperty("name", "ON_LINE".equals(c.query("workStatus")) ? "Working" : "Resting");
            c.user().getAsJsonObject("staff").add("workStatus", status);
            return ok(null);
        });
        b.route("PUT", "staff/auto/change/status", c -> {
            c.user().getAsJsonObject("staff").addProperty("autoChangeStatus", Boolean.parseBoolean(c.query("status")));
            return ok(true);
        });
        b.route("GET", "v2/menu/tree", c -> ok(d.get("menus")));
        b.route("GET", "home/menu", c -> ok(d.get("homeMenu")));
        b.route("PUT", "home/menu/sort", c -> {
            d.add("homeMenu", com.google.gson.JsonParser.parseString(c.body));
            return ok(null);
        });
        b.route("GET", "home/banner/v2", c -> ok(d.get("banners")));
        b.route("POST", "home_visit_log", c -> ok(null));

        b.route("GET", "v2/company_code", c -> ok(c.user().get("companies")));
        b.route("GET", "v2/switch/{oldStaffId}/company_code", c -> {
            for (JsonElement e : c.user().getAsJsonArray("companies")) {
                if (c.param("oldStaffId").equals(str(e.getAsJsonObject(), "staffId"))) return ok(e);
            }
            return fail(404, "No such company");
        });
        b.route("GET", "v2/organization", c -> ok(c.user().getAsJsonObject("login").get("staffs")));
        b.route("PUT", "v2/{organizationId}/organization/switch", c -> {
            JsonObject login = c.user().getAsJsonObject("login");
            for (JsonElement e : login.getAsJsonArray("staffs")) {
                if (c.param("organizationId").equals(str(e.getAsJsonObject(), "organizationId"))) {
                    login.add("currentOrganizationVo", e);
                    login.addProperty("organizationId", c.param("organizationId"));
                    return ok(login);
                }
            }
            return fail(404, "No such organization");
        });

        b.route("GET", "notice/v2", c -> page(notices(d, new JsonObject()), c.query("page"), c.query("limit")));
        b.route("POST", "notice/v3", c -> page(notices(d, c.json()), c.query("page"), c.query("limit")));
        b.route("GET", "notice/latest/v2", c -> {
            JsonObject latest = null;
            for (JsonElement e : d.getAsJsonArray("notices")) {
                if (latest == null || str(e.getAsJsonObject(), "sendAt").compareTo(str(latest, "sendAt")) > 0) latest = e.getAsJsonObject();
            }
            return ok(latest);
        });
        b.route("POST", "message/site/list", c -> page(d.getAsJsonArray("messages"), c.query("page"), c.query("limit")));
        b.route("POST", "message/site/v2/messages", c -> {
            String type = str(c.json(), "siteMessageType"), read = str(c.json(), "read");
            JsonArray rows = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("messages")) {
                if ((type.isEmpty() || type.equals(str(e.getAsJsonObject(), "messageType")))
                        && (read.isEmpty() || read.equals(str(e.getAsJsonObject(), "readFlag")))) rows.add(e);
            }
            return page(rows, c.query("page"), c.query("limit"));
        });
        b.route("POST", "message/site/unread/message_statistic", c -> {
            JsonArray stats = new JsonArray();
            for (String type : new String[]{"NOTICE", "SERVICE", "AUDIT", "WARNING"}) {
                int n = 0;
                for (JsonElement e : d.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (type.equals(str(m, "messageType")) && !m.get("readFlag").getAsBoolean()) n++;
                }
                JsonObject s = new JsonObject();
                s.addProperty("messageType", type);
                s.addProperty("messageCount", String.valueOf(n));
                s.addProperty("title", type);
                stats.add(s);
            }
            return ok(stats);
        });
        b.route("GET", "message/detail/{toUserId}/{dataId}", c -> {
            for (JsonElement e : d.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (c.param("dataId").equals(str(m, "dataId")) || c.param("dataId").equals(str(m, "messageId"))) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("id", str(m, "messageId"));
                    detail.addProperty("dataId", str(m, "dataId"));
                    detail.addProperty("title", str(m, "title"));
                    detail.addProperty("content", str(m, "content"));
                    detail.addProperty("fromUserId", str(m, "fromUserId"));
                    detail.addProperty("toUserId", c.param("toUserId"));
                    detail.addProperty("sendAt", str(m, "createdAt"));
                    detail.addProperty("templateId", str(m, "configId"));
                    return ok(detail);
                }
            }
            return fail(404, "No such message");
        });
        b.route("POST", "message/site/read/{messageId}", c -> {
            for (JsonElement e : d.getAsJsonArray("messages")) {
                if (c.param("messageId").equals(str(e.getAsJsonObject(), "messageId"))) e.getAsJsonObject().addProperty("readFlag", true);
            }
            return ok(null);
        });
        b.route("POST", "message/site/messages_mark_read", c -> {
            for (JsonElement e : d.getAsJsonArray("messages")) {
                if (c.query("siteMessageType").equals(str(e.getAsJsonObject(), "messageType"))) e.getAsJsonObject().addProperty("readFlag", true);
            }
            return ok(null);
        });
        b.route("POST", "message/user/bind/device", c -> ok(null));
        b.route("PUT", "message/message/user/unbind/device", c -> ok(null));

        // the to-dos' dates are written as of the seed's "todosDay"; they move with today, so a date range finds them
        long shift = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(d, "todosDay")), java.time.LocalDate.now());
        for (JsonElement e : d.getAsJsonArray("todos")) for (String k : new String[]{"sendAt", "deadlineAt"}) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty(k, java.time.LocalDate.parse(day(str(t, k))).plusDays(shift) + str(t, k).substring(10));
        }
        // the staff's to-do tasks: counts by first module and module, and a page of them, both by status, dates (and modules)
        b.route("POST", "todo/v3/first_module/count", c -> {
            JsonArray firsts = new JsonArray();
            for (JsonElement e : todos(d, c.json(), null)) {
                JsonObject t = e.getAsJsonObject(), first = null, module = null;
                for (JsonElement f : firsts) if (str(f.getAsJsonObject(), "firstModuleId").equals(str(t, "firstModuleId"))) first = f.getAsJsonObject();
                if (first == null) {
                    first = new JsonObject();
                    first.addProperty("firstModuleId", str(t, "firstModuleId"));
                    first.addProperty("firstModuleName", str(t, "firstModuleName"));
                    first.add("children", new JsonArray());
                    firsts.add(first);
                }
                for (JsonElement m : first.getAsJsonArray("children")) if (str(m.getAsJsonObject(), "moduleId").equals(str(t, "moduleId"))) module = m.getAsJsonObject();
                if (module == null) {
                    module = new JsonObject();
                    module.addProperty("moduleId", str(t, "moduleId"));
                    module.addProperty("moduleName", str(t, "moduleName"));
                    first.getAsJsonArray("children").add(module);
                }
                first.addProperty("count", String.valueOf(Integer.parseInt(first.has("count") ? str(first, "count") : "0") + 1));
                module.addProperty("count", String.valueOf(Integer.parseInt(module.has("count") ? str(module, "count") : "0") + 1));
            }
            return ok(firsts);
        });
        b.route("POST", "todo/v2/page", c -> page(todos(d, c.json(), c.json().getAsJsonArray("moduleIds")), c.query("page"), c.query("limit")));
        b.route("GET", "dashboard/v2", c -> ok(d.get("dashboard")));
        b.route("GET", "dashboard/v3", c -> ok(board(b, d, c.query("projectId"))));
        b.route("GET", "about", c -> ok(d.get("about")));
        b.open("GET", "version/android/v2", c -> ok(d.get("version")));
        b.route("POST", "feedback/v2", c -> {
            JsonObject body = c.json();
            if (str(body, "content").isEmpty()) return fail(400, "Feedback is empty");
            d.getAsJsonArray("feedback").add(body);
            return ok(null);
        });
    }

    private Object sendSms(JsonObject d, String phone) {
        if (user(d, phone) == null) return fail(3001, "Account does not exist");
        String smsId = UUID.randomUUID().toString();
        smsSent.put(smsId, phone);
        System.out.println("[backend] SMS code for " + phone + ": " + str(d, "smsCode"));
        JsonObject data = new JsonObject();
        data.addProperty("sms_id", smsId);
        return Backend.envelope(true, 200, "Code sent", data);
    }

    private boolean smsOk(JsonObject d, JsonObject body, String idName, String codeName) {
        return str(body, "phone").equals(smsSent.get(str(body, idName))) && str(d, "smsCode").equals(str(body, codeName));
    }

    private Object login(Backend b, JsonObject d, JsonObject body) {
        String type = str(body, "type");
        JsonObject user;
        if ("PASSWORD".equals(type)) {
            user = user(d, str(body, "username"));
            if (user == null) return fail(3001, "Account does not exist");
            if (!str(user, "password").equals(str(body, "password"))) return fail(400, "Wrong account or password");
        } else if ("SMS_CODE".equals(type)) {
            user = user(d, str(body, "phone"));
            if (user == null) return fail(3001, "Account does not exist");
            if (!smsOk(d, body, "smsId", "smsCode")) return fail(400, "Wrong verification code");
        } else {
            return fail(400, "Login type not supported: " + type);
        }
        JsonObject login = user.getAsJsonObject("login").deepCopy();
        login.addProperty("token", b.signIn(user));
        return ok(login);
    }

    /** The seed user of a phone number, or null. */
    static JsonObject user(JsonObject d, String phone) {
        for (JsonElement e : d.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u.getAsJsonObject("login"), "phone").equals(phone)) return u;
        }
        return null;
    }

    /**
     * The to-do tasks of a status (all when none is given), sent (rangeType 1) or due (else) from startAt to endAt when
     * given, and, when the list is not empty, of these modules.
     */
    private static JsonArray todos(JsonObject d, JsonObject q, JsonArray moduleIds) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("todos")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(q, "status").isEmpty() && !str(q, "status").equals(str(t, "status"))) continue;
            String at = str(t, "1".equals(str(q, "rangeType")) ? "sendAt" : "deadlineAt");
            if (!str(q, "startAt").isEmpty() && at.compareTo(str(q, "startAt")) < 0) continue;
            if (!str(q, "endAt").isEmpty() && at.compareTo(str(q, "endAt")) > 0) continue;
            if (moduleIds != null && moduleIds.size() > 0 && !moduleIds.contains(new JsonPrimitive(str(t, "moduleId")))) continue;
            out.add(t);
        }
        return out;
    }

    /** The notices of a filter (read or not, a word of the title or content, sent from/to a day), pinned first, then newest first. */
    private static JsonArray notices(JsonObject d, JsonObject q) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            String day = day(str(n, "sendAt"));
            if (q.has("read") && !q.get("read").isJsonNull() && q.get("read").getAsBoolean() != n.get("read").getAsBoolean()) continue;
            if (!(str(n, "title") + " " + str(n, "content")).contains(str(q, "title"))) continue;
            if (!str(q, "startAt").isEmpty() && day.compareTo(day(str(q, "startAt"))) < 0) continue;
            if (!str(q, "endAt").isEmpty() && day.compareTo(day(str(q, "endAt"))) > 0) continue;
            found.add(n);
        }
        found.sort(java.util.Comparator.comparing((JsonObject n) -> !n.get("top").getAsBoolean())
                .thenComparing(n -> str(n, "sendAt"), java.util.Comparator.reverseOrder()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /**
     * The me tab's board of a project: its houses, areas, customers and their files' completeness (contacts seed), today's repairs and
     * complaints and the completed orders with their hours (ticket seed), today's called bills (pay seed); the rest
     * (management area, score) from the project's entry under "boards".
     */
    private static JsonObject board(Backend b, JsonObject d, String projectId) {
        JsonObject board = d.getAsJsonObject("boards").has(projectId) ? d.getAsJsonObject("boards").getAsJsonObject(projectId).deepCopy() : new JsonObject();
        JsonObject contacts = b.data("contacts");
        java.util.Set<String> houses = new java.util.HashSet<>(), customers = new java.util.HashSet<>(), occupied = new java.util.HashSet<>();
        double cover = 0, billing = 0, houseRate = 0, customerRate = 0;
        for (JsonElement e : contacts.getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (!str(h, "projectId").equals(projectId)) continue;
            houses.add(str(h, "houseId"));
            cover += Double.parseDouble(str(h, "areaCover").isEmpty() ? "0" : str(h, "areaCover"));
            billing += Double.parseDouble(str(h, "areaBilling").isEmpty() ? "0" : str(h, "areaBilling"));
        }
        for (JsonElement e : contacts.getAsJsonArray("users")) {
            for (JsonElement h : e.getAsJsonObject().getAsJsonArray("houseIds")) if (houses.contains(h.getAsString())) {
                customers.add(str(e.getAsJsonObject(), "userId"));
                occupied.add(h.getAsString());
            }
        }
        int rated = 0, ratedCustomers = 0;
        for (JsonElement e : contacts.getAsJsonArray("houses")) if (str(e.getAsJsonObject(), "projectId").equals(projectId) && e.getAsJsonObject().has("completeRate")) {
            houseRate += e.getAsJsonObject().get("completeRate").getAsDouble();
            rated++;
        }
        for (JsonElement e : contacts.getAsJsonArray("users")) if (str(e.getAsJsonObject().getAsJsonObject("filter"), "projectId").equals(projectId)) {
            customerRate += e.getAsJsonObject().get("completeRate").getAsDouble();
            ratedCustomers++;
        }
        board.addProperty("projectHouseTotal", String.valueOf(houses.size()));
        board.addProperty("idleHouseTotal", String.valueOf(houses.size() - occupied.size()));
        board.addProperty("occupancyRate", houses.isEmpty() ? 0 : occupied.size() * 100.0 / houses.size());
        board.addProperty("buildingAreaTotal", String.valueOf(cover));
        board.addProperty("billingAreaTotal", String.valueOf(billing));
        board.addProperty("customerTotal", String.valueOf(customers.size()));
        board.addProperty("housePerfection", rated == 0 ? 0 : houseRate * 100 / rated);
        board.addProperty("customerPerfection", ratedCustomers == 0 ? 0 : customerRate * 100 / ratedCustomers);

        String today = java.time.LocalDate.now().toString();
        int repairs = 0, complaints = 0, completed = 0, hours = 0;
        for (JsonElement e : b.data("tickets").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "projectId").equals(projectId)) continue;
            if (day(str(o, "createdAt")).equals(today) && "2".equals(str(o, "orderTypeValue"))) repairs++;
            if (day(str(o, "createdAt")).equals(today) && "1".equals(str(o, "orderTypeValue"))) complaints++;
            if (o.has("complete")) {
                completed++;
                hours += o.has("manHour") ? o.get("manHour").getAsInt() : 0;
            }
        }
        board.addProperty("todayRepairTotal", String.valueOf(repairs));
        board.addProperty("todayComplainTotal", String.valueOf(complaints));
        board.addProperty("todayCompleteTicketTotal", String.valueOf(completed));
        board.addProperty("todayTicketHourTotal", String.valueOf(hours));

        JsonObject pay = b.data("pay");
        JsonArray projectHouses = pay.getAsJsonObject("projectHouses").has(projectId) ? pay.getAsJsonObject("projectHouses").getAsJsonArray(projectId) : new JsonArray();
        int called = 0, sent = 0;
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        for (Map.Entry<String, JsonElement> t : pay.getAsJsonObject("templates").entrySet()) {
            JsonObject bill = t.getValue().getAsJsonObject(), req = bill.getAsJsonObject("request");
            String house = req.has("houseId") ? str(req, "houseId") : req.has("billCheckedList") && req.getAsJsonArray("billCheckedList").size() > 0
                    ? str(req.getAsJsonArray("billCheckedList").get(0).getAsJsonObject(), "houseId") : "";
            if (!day(str(bill, "createdAt")).equals(today) || !projectHouses.contains(new JsonPrimitive(house))) continue;
            called++;
            if (bill.has("sent")) {
                sent++;
                amount = amount.add(new java.math.BigDecimal(str(bill, "sum").isEmpty() ? "0" : str(bill, "sum")));
            }
        }
        board.addProperty("todayCalledBillTotal", String.valueOf(called));
        board.addProperty("todayCalledBillSuccessTotal", String.valueOf(sent));
        board.addProperty("todayCalledBillSuccessTotalAmount", amount.toPlainString());
        return board;
    }

    private static String day(String time) {
        return time.length() < 10 ? time : time.substring(0, 10);
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
