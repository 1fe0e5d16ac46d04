/*
 * Serves the fee, house-overview, parking, owner-certification and debt-collection screens from
 * in-memory JSON seeds ("fees", "fees2", "contacts", "pay"), with no store behind them. Each POST
 * or PUT changes the seed objects in place, so later reads return those changes, and new ids are
 * built from the list size plus one. At registration, each collection task and collection house
 * row takes its full name, owner and owner phone from the matching contacts house. The company
 * tasks' follow-ups are kept in a separate list that starts empty, not in the seed. The str, same,
 * byId and filter helpers read a missing or null field as an empty string, and a query field left
 * empty matches every row.
 */
package backend;

import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the fee and house screens (main/service/{houseoverview,useroverview,carport,...}): the house and user
 * overviews of a scope (staff, project, community), each a set of named counts per group counted from the rows, and
 * the houses and users behind one count (rows whose "filter" holds every non-empty value sent; a searched name is
 * found in the name or phone; the houses and people are those of the contacts seed, whose details they open); the car ports of a project or
 * community (searched by slot number, plate, owner name or phone) and the renewals of one port; the owner
 * certification applications (by status, project and a word of house or applicant), one of them, and their audit.
 * Seed: data/fees.json.
 */
public class FeeRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("fees"), people = b.data("contacts");
        b.route("POST", "md/house/overview", c -> ok(overview(d.getAsJsonObject("houseOverview"), filter(people.getAsJsonArray("houses"), c.json(), "fullName", "ownerName"),
                "houseFormatVo", "format", "houseStatusVo", "houseStatus", "houseTypeVo", "usage", "virtualHouseVo", "virtualProperty",
                "fitmentStatusVo", "fitmentStatus", "fitmentTypeVo", "fitmentType", "secondHandVo", "secondHandHouse",
                "errorHouseVo", "errorHouseType", "houseCompleteRateVo", "completeRateStatus")));
        b.route("POST", "md/user/overview", c -> ok(overview(d.getAsJsonObject("userOverview"), filter(people.getAsJsonArray("users"), c.json(), "realName", "phone"),
                "customerTypeVo", "relationType", "customerVo", "userSubject", "redListTypeVo", "redListType", "blackListTypeVo", "blackListType",
                "ageRangeVo", "ageRange", "soonCustomerVo", "validMonths", "errorCustomerVo", "errorUserType", "customerCompleteRateVo", "completeRateStatus")));
        b.route("POST", "md/house/page", c -> page(filter(people.getAsJsonArray("houses"), c.json(), "fullName", "ownerName"),
                c.query("page"), c.query("limit")));
        b.route("POST", "md/user/page", c -> page(filter(people.getAsJsonArray("users"), c.json(), "realName", "phone"),
                c.query("page"), c.query("limit")));
        b.route("POST", "park/slot/page", c -> {
            JsonObject q = c.json();
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("parkSlots")) {
                JsonObject s = e.getAsJsonObject();
                if (!same(q, s, "projectId") || !same(q, s, "communityId")) continue;
                String word = str(q, "keyWord");
                boolean hit = word.isEmpty() || str(s, "slotNo").contains(word) || str(s, "ownerName").contains(word)
                        || str(s, "ownerPhone").contains(word);
                for (JsonElement car : s.getAsJsonArray("carVos")) hit |= str(car.getAsJsonObject(), "licencePlate").contains(word);
                if (hit) out.add(s);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        b.route("GET", "park/slot/{slotId}/renew/record/page", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("parkSlotRenewals")) {
                if (str(e.getAsJsonObject(), "slotId").equals(c.param("slotId"))) out.add(e);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        JsonArray applies = d.getAsJsonArray("verifyApplies");
        b.route("POST", "md/house/verify_house_apply/page", c -> {
            JsonObject q = c.json();
            JsonArray out = new JsonArray();
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                String word = str(q, "keyWord");
                if (!same(q, a, "status") || q.get("projectIds") instanceof JsonArray p && !p.contains(a.get("projectId"))
                        || !(str(a, "houseFullName") + str(a, "applicantName") + str(a, "applicantPhone")).contains(word)) continue;
                out.add(a);
            }
            return page(out, c.query("page"), c.query("limit"));
        });
        b.route("GET", "md/house/verify_house_apply/{id}", c -> {
            for (JsonElement e : applies) if (str(e.getAsJsonObject(), "id").equals(c.param("id"))) return ok(e);
            return Backend.fail(404, "No such application");
        });
        b.route("PUT", "md/house/verify_house_apply/audit/batch", c -> {
            JsonObject q = c.json();
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                if (!q.getAsJsonArray("applyIds").contains(a.get("id"))) continue;
                a.addProperty("status", q.get("result").getAsBoolean() ? "1" : "2");
                a.add("auditRemark", q.get("remark"));
            }
            return ok(null);
        });
        JsonArray tasks = d.getAsJsonArray("collectionTasks"), progress = d.getAsJsonArray("collectionProgress");
        // the collection houses' full names and owners are those of the contacts seed (its houses and their people)
        for (JsonElement e : tasks) house(people, e.getAsJsonObject(), "houseName");
        for (JsonElement be : d.getAsJsonArray("collectionHouses"))
            for (JsonElement ue : be.getAsJsonObject().getAsJsonArray("children"))
                for (JsonElement re : ue.getAsJsonObject().getAsJsonArray("children")) house(people, re.getAsJsonObject(), "fullName");
        b.route("POST", "collection/task/statistic", c -> ok(statistic(d, c.json())));
        b.route("GET", "collection/task/{taskId}", c -> {
            JsonObject t = byId(tasks, "taskId", c.param("taskId"));
            return t == null ? Backend.fail(404, "No such task") : ok(t);
        });
        b.route("GET", "collection/house/{houseId}/tasks", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : tasks) if (str(e.getAsJsonObject(), "houseId").equals(c.param("houseId"))) out.add(e);
            return ok(out);
        });
        b.route("GET", "collection/task/{taskId}/progress", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : progress) if (str(e.getAsJsonObject(), "taskId").equals(c.param("taskId"))) out.add(e);
            return ok(out);
        });
        b.route("GET", "collection/task/{taskId}/results", c -> ok(d.get("collectionProgressResults")));
        b.route("GET", "collection/reason/categories", c -> ok(d.get("collectionReasonCategories")));
        b.route("GET", "collection/reason/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("collectionReasons"))
                if (str(e.getAsJsonObject(), "categoryId").equals(c.query("categoryId"))) out.add(e);
            return ok(out);
        });
        // The reasons are kept on the task, and its mark-reason level task is done.
        b.route("POST", "collection/task/reason", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            JsonObject cat = byId(d.getAsJsonArray("collectionReasonCategories"), "value", str(q, "reasonCategoryId"));
            StringBuilder names = new StringBuilder();
            for (JsonElement id : q.getAsJsonArray("reasonIds")) {
                JsonObject r = byId(d.getAsJsonArray("collectionReasons"), "value", id.getAsString());
                if (r != null) names.append(names.length() > 0 ? "," : "").append(str(r, "name"));
            }
            t.addProperty("reasonCategoryName", cat == null ? "" : str(cat, "name"));
            t.addProperty("reasonName", names.toString());
            t.add("remark", q.get("reasonDescribe"));
            for (JsonElement e : t.getAsJsonArray("collectionLevelChoiceTaskVos"))
                if (str(e.getAsJsonObject(), "itemValue").equals("MARK_REASON")) e.getAsJsonObject().addProperty("finish", true);
            return ok(null);
        });
        // The lawsuit is kept on the task, and its lawsuit level task is done.
        b.route("POST", "collection/task/lawsuit", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            for (String k : new String[]{"lawType", "lawsuitType", "caseNumber"}) t.add(k, q.get(k));
            t.addProperty("litigate", !str(q, "lawType").equals("3"));
            for (String k : new String[]{"collectionLevelMustTaskVos", "collectionLevelChoiceTaskVos"})
                for (JsonElement e : t.getAsJsonArray(k))
                    if (str(e.getAsJsonObject(), "itemValue").equals("TAKE_LEGA")) e.getAsJsonObject().addProperty("finish", true);
            return ok(null);
        });
        // A call record (no taskType) or a level task done (taskType): kept as progress, the level task marked finished.
        b.route("POST", "collection/task/progress", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            String type = q.has("taskType") ? str(q, "taskType") : "FOLLOW_PROGRESS";
            JsonObject p = new JsonObject();
            p.addProperty("progressId", "P" + (progress.size() + 1));
            p.add("taskId", t.get("taskId"));
            p.add("houseName", t.get("houseName"));
            p.add("levelName", t.get("levelName"));
            p.addProperty("itemValue", type);
            p.add("content", q.get("content"));
            JsonObject res = byId(d.getAsJsonArray("collectionProgressResults"), "value", str(q, "progressResultId"));
            if (res != null) p.add("remark", res.get("name"));
            p.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            p.addProperty("sync", false);
            p.add("fileVos", new JsonArray());
            for (String k : new String[]{"collectionLevelMustTaskVos", "collectionLevelChoiceTaskVos"})
                for (JsonElement e : t.getAsJsonArray(k)) {
                    JsonObject lt = e.getAsJsonObject();
                    if (!str(lt, "itemValue").equals(type)) continue;
                    lt.addProperty("finish", true);
                    p.add("itemName", lt.get("itemName"));
                }
            progress.add(p);
            return ok(null);
        });
        registerTaskSteps(b, d, tasks, progress);
        registerCompany(b, d);
    }

    /**
     * The company tasks' steps (kept on the tasks of data/fees2.json): a task's detail with its contract (seed
     * "companyContracts") and plan nodes, its steps (seed "companyTaskSteps") finished by marking it invoiced, sending a
     * week report, reserving the next payment or a special application, each kept as a follow-up; follow-ups added;
     * reservations read (out of time once past), re-timed and cancelled, listed by time (seed "companyReserves"); special
     * applications read and changed, listed by audit state, mine or others' (seed "companySpecialApplies"); the finished
     * tasks a page at a time.
     */
    static void registerCompany(Backend b, JsonObject d) {
        JsonObject d2 = b.data("fees2");
        JsonArray tasks = d2.getAsJsonArray("companyTasks"), progress = new JsonArray(), reserves = d.getAsJsonArray("companyReserves"), applies = d.getAsJsonArray("companySpecialApplies");
        java.util.function.Function<String, JsonObject> task = id -> {
            JsonObject t = byId(tasks, "taskId", id);
            if (t != null && !t.has("levelTaskVos")) {
                JsonArray steps = d.getAsJsonArray("companyTaskSteps").deepCopy();
                for (JsonElement e : steps) e.getAsJsonObject().addProperty("taskId", id);
                t.add("levelTaskVos", steps);
                JsonObject k = byId(d.getAsJsonArray("companyContracts"), "contractId", str(t, "contractId"));
                if (k != null) for (String f : k.keySet()) if (!t.has(f)) t.add(f, k.get(f));
            }
            return t;
        };
        b.route("GET", "collection/company/task/{taskId}", c -> {
            JsonObject t = task.apply(c.param("taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            JsonObject out = t.deepCopy();
            out.add("contractReturnedPlanVos", Fees2Routes.owing(d2.getAsJsonArray("companyPlans"), new JsonObject(), "taskId", c.param("taskId")));
            return ok(out);
        });
        b.route("PUT", "collection/company/task/{taskId}/invoice", c -> {
            companyStep(task.apply(c.param("taskId")), progress, "MARK_INVOICE", null, "", c);
            return ok(null);
        });
        b.route("GET", "collection/company/task/{taskId}/progress", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : progress) if (str(e.getAsJsonObject(), "taskId").equals(c.param("taskId"))) out.add(e);
            JsonArray newest = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
            return ok(newest);
        });
        b.route("POST", "collection/company/task/progress", c -> {
            JsonObject q = c.json(), p = companyStep(task.apply(str(q, "taskId")), progress, "ADD_OTHER_FOLLOW", null, str(q, "content"), c);
            p.addProperty("itemName", "更新其他跟进");
            JsonArray files = new JsonArray();
            for (String k : new String[]{"picList", "fileList", "voiceList"})
                if (q.get(k) instanceof JsonArray l) for (JsonElement u : l) {
                    JsonObject f = new JsonObject();
                    f.add("url", u);
                    files.add(f);
                }
            p.add("fileVos", files);
            return ok(null);
        });
        b.route("GET", "collection/company/report/titles", c -> ok(d.get("companyReportTitles")));
        b.route("POST", "collection/company/task/report", c -> {
            JsonObject q = c.json(), t = task.apply(str(q, "taskId"));
            JsonObject r = q.deepCopy();
            r.addProperty("reportId", "wr" + (d2.getAsJsonArray("companyWeekReports").size() + 1));
            r.addProperty("reportStaffName", me(c));
            r.addProperty("createdAt", now());
            for (JsonElement e : Fees2Routes.owing(d2.getAsJsonArray("companyPlans"), new JsonObject(), "taskId", str(q, "taskId")))
                if (e.getAsJsonObject().get("returnedStatus").getAsInt() != 2 && !r.has("planId")) {
                    for (String f : new String[]{"planId", "planName", "planFee"}) r.add(f, e.getAsJsonObject().get(f));
                }
            d2.getAsJsonArray("companyWeekReports").add(r);
            companyStep(t, progress, "WEEKLY_REPORT", str(r, "reportId"), str(q, "content"), c);
            for (JsonElement e : t.getAsJsonArray("levelTaskVos"))
                if (str(e.getAsJsonObject(), "itemValue").equals("WEEKLY_REPORT")) e.getAsJsonObject().add("reportRecordVo", r);
            return ok(null);
        });
        b.route("GET", "collection/company/reserve/categories", c -> ok(d.get("companyReserveTypes")));
        b.route("POST", "collection/company/reserve", c -> {
            JsonObject q = c.json(), t = task.apply(str(q, "taskId")), r = new JsonObject();
            r.addProperty("reserveId", "cr" + (reserves.size() + 1));
            for (String f : new String[]{"taskId", "reserveCategoryId", "reserveCategoryName", "reserveAt"}) r.add(f, q.get(f));
            for (String f : new String[]{"taskName", "partyAName", "partyAPhone", "projectName"}) r.add(f, t.get(f));
            r.add("remark", q.get("content"));
            r.addProperty("cancel", false);
            r.addProperty("createdName", me(c));
            reserves.add(r);
            companyStep(t, progress, "RESERVE_NEXT", str(r, "reserveId"), str(q, "content"), c);
            return ok(null);
        });
        b.route("GET", "collection/company/reserve/{reserveId}", c -> {
            JsonObject r = byId(reserves, "reserveId", c.param("reserveId"));
            return r == null ? Backend.fail(404, "No such reservation") : ok(timed(r));
        });
        b.route("PUT", "collection/company/reserve", c -> {
            JsonObject q = c.json(), r = byId(reserves, "reserveId", str(q, "reserveId"));
            if (r == null) return Backend.fail(404, "No such reservation");
            r.add("reserveAt", q.get("reserveAt"));
            return ok(null);
        });
        b.route("PUT", "collection/company/reserve/{reserveId}/cancel", c -> {
            JsonObject r = byId(reserves, "reserveId", c.param("reserveId"));
            if (r == null) return Backend.fail(404, "No such reservation");
            r.addProperty("cancel", true);
            r.addProperty("cancelAt", now());
            return ok(null);
        });
        b.route("GET", "collection/company/special/reasons", c -> ok(d.get("companySpecialReasons")));
        b.route("POST", "collection/company/special", c -> {
            JsonObject q = c.json(), t = task.apply(str(q, "taskId")), a = new JsonObject();
            a.addProperty("abnormalityId", "ca" + (applies.size() + 1));
            for (String f : new String[]{"taskId", "taskName", "levelName", "levelColor", "partyAName", "partyAPhone", "currentFee"}) a.add(f, t.get(f));
            a.add("partyA", t.getAsJsonObject("contractVo").get("partyA"));
            a.add("partyB", t.getAsJsonObject("contractVo").get("partyB"));
            a.addProperty("applyName", me(c));
            a.addProperty("applyAt", now());
            a.add("auditStaffs", new JsonArray());
            applies.add(special(a, q, d));
            companyStep(t, progress, "EXCEPTION_APPLY", str(a, "abnormalityId"), str(q, "remark"), c);
            return ok(null);
        });
        b.route("PUT", "collection/company/special/{applyId}", c -> {
            JsonObject a = byId(applies, "abnormalityId", c.param("applyId"));
            if (a == null) return Backend.fail(404, "No such application");
            special(a, c.json(), d);
            return ok(null);
        });
        b.route("GET", "collection/company/history/tasks", c -> {
            JsonArray done = new JsonArray();
            for (JsonElement e : tasks) if (!str(e.getAsJsonObject(), "status").equals("1")) done.add(e);
            return ok(Backend.page(done, c.query("page"), c.query("limit")).get("data"));
        });
        b.route("GET", "collection/company/reserves", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : reserves) {
                JsonObject r = timed(e.getAsJsonObject());
                if ("0".equals(c.query("type")) || r.get("outTime").getAsBoolean() == "2".equals(c.query("type"))) out.add(r);
            }
            return ok(out);
        });
        b.route("GET", "collection/company/specials", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                boolean mine = str(a, "applyName").equals(me(c));
                if (String.valueOf(mine).equals(c.query("mine")) && str(a, "auditStatus").equals(str(c.query("state")))) out.add(a);
            }
            return ok(out);
        });
        b.route("GET", "collection/company/special/{applyId}", c -> {
            JsonObject a = byId(applies, "abnormalityId", c.param("applyId"));
            return a == null ? Backend.fail(404, "No such application") : ok(a);
        });
    }

    /** An application's fields as sent, its reasons' names and its attachments; waiting for audit again. */
    static JsonObject special(JsonObject a, JsonObject q, JsonObject d) {
        for (String f : new String[]{"litigateType", "reasonIds", "days", "remark"}) a.add(f, q.get(f));
        a.add("reasonText", q.get("remark"));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (JsonElement r : d.getAsJsonArray("companySpecialReasons"))
            if (q.get("reasonIds") instanceof JsonArray ids && ids.contains(r.getAsJsonObject().get("reasonId"))) names.add(str(r.getAsJsonObject(), "name"));
        a.addProperty("reasonIdsText", String.join(",", names));
        JsonArray files = new JsonArray();
        for (String[] k : new String[][]{{"picList", "image"}, {"fileList", "file"}, {"voiceList", "voice"}})
            if (q.get(k[0]) instanceof JsonArray l) for (JsonElement u : l) {
                JsonObject f = new JsonObject();
                f.add("url", u);
                f.addProperty("name", u.getAsString().substring(u.getAsString().lastIndexOf('/') + 1));
                f.addProperty("mediaType", k[1]);
                files.add(f);
            }
        a.add("attachments", files);
        a.addProperty("auditStatus", "0");
        return a;
    }

    /** A company task's step done (finished, pointing at what was made) and kept as a follow-up. */
    static JsonObject companyStep(JsonObject t, JsonArray progress, String type, String relationId, String content, Backend.Call c) {
        JsonObject p = new JsonObject();
        p.addProperty("progressId", "CP" + (progress.size() + 1));
        p.add("taskId", t.get("taskId"));
        p.addProperty("itemValue", type);
        p.addProperty("content", content);
        p.addProperty("createdAt", now());
        p.addProperty("collectionStaffName", me(c));
        p.addProperty("sync", false);
        p.add("fileVos", new JsonArray());
        for (JsonElement e : t.getAsJsonArray("levelTaskVos")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "itemValue").equals(type)) continue;
            s.addProperty("finish", true);
            if (relationId != null) s.addProperty("relationId", relationId);
            p.add("itemName", s.get("itemName"));
        }
        progress.add(p);
        return p;
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static String me(Backend.Call c) {
        return c.staffName();
    }

    /** A step of a task done: its level task finished and pointing at what was made, and kept as progress. */
    static void stepDone(JsonObject t, JsonArray progress, String type, String relationId, String content) {
        JsonObject p = new JsonObject();
        p.addProperty("progressId", "P" + (progress.size() + 1));
        p.add("taskId", t.get("taskId"));
        p.add("houseName", t.get("houseName"));
        p.add("levelName", t.get("levelName"));
        p.addProperty("itemValue", type);
        p.addProperty("content", content);
        p.addProperty("createdAt", now());
        p.addProperty("sync", false);
        p.add("fileVos", new JsonArray());
        for (String k : new String[]{"collectionLevelMustTaskVos", "collectionLevelChoiceTaskVos"})
            for (JsonElement e : t.getAsJsonArray(k)) {
                JsonObject lt = e.getAsJsonObject();
                if (!str(lt, "itemValue").equals(type)) continue;
                lt.addProperty("finish", true);
                lt.addProperty("relationId", relationId);
                p.add("itemName", lt.get("itemName"));
            }
        progress.add(p);
    }

    /**
     * The steps of a task: call reservations (kept with their time; past ones are out of time, cancelled ones stay),
     * special applications (kept, changed when sent again with their id), a leader's help (asked, withdrawn, answered),
     * and the bills of the called houses (the pay seed's bills and data/fees.json "calledBills", the task's owner as
     * member) with the message calling for payment of the chosen ones, kept in the pay seed's messages so that sending
     * it by its code works.
     */
    static void registerTaskSteps(Backend b, JsonObject d, JsonArray tasks, JsonArray progress) {
        JsonArray reserves = d.getAsJsonArray("collectionReserves"), applies = d.getAsJsonArray("collectionApplies"),
                assists = d.getAsJsonArray("collectionAssists");
        b.route("GET", "collection/reserve/types", c -> ok(d.get("collectionReserveTypes")));
        b.route("POST", "collection/reserve", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            JsonObject type = byId(d.getAsJsonArray("collectionReserveTypes"), "value", str(q, "reserveCategoryId"));
            JsonObject r = new JsonObject();
            r.addProperty("reserveId", "R" + (reserves.size() + 1));
            for (String k : new String[]{"taskId", "houseId", "houseName", "projectName", "communityName", "feeItemName"}) r.add(k, t.get(k));
            r.add("reserveCategoryId", q.get("reserveCategoryId"));
            r.addProperty("reserveCategoryName", type == null ? str(q, "reserveCategoryName") : str(type, "name"));
            r.add("remark", q.get("content"));
            r.add("reserveAt", q.get("reserveAt"));
            r.addProperty("createdName", me(c));
            r.add("userName", t.get("ownerName"));
            r.add("userPhone", t.get("ownerPhone"));
            r.addProperty("cancel", false);
            reserves.add(r);
            stepDone(t, progress, "RESERVE_NEXT", str(r, "reserveId"), str(q, "reserveAt"));
            return ok(null);
        });
        b.route("POST", "collection/reserve/update", c -> {
            JsonObject r = byId(reserves, "reserveId", str(c.json(), "reserveId"));
            if (r == null) return Backend.fail(404, "No such reservation");
            r.add("reserveAt", c.json().get("reserveAt"));
            return ok(null);
        });
        b.route("POST", "collection/reserve/{reserveId}/cancel", c -> {
            JsonObject r = byId(reserves, "reserveId", c.param("reserveId"));
            if (r == null) return Backend.fail(404, "No such reservation");
            r.addProperty("cancel", true);
            r.addProperty("cancelAt", now());
            return ok(null);
        });
        b.route("GET", "collection/reserve/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : reserves) {
                JsonObject r = timed(e.getAsJsonObject());
                boolean out2 = r.get("outTime").getAsBoolean();
                if (!str(c.query("houseId")).isEmpty() && !str(r, "houseId").equals(c.query("houseId"))
                        || "1".equals(c.query("type")) && out2 || "2".equals(c.query("type")) && !out2) continue;
                out.add(r);
            }
            return ok(out);
        });
        b.route("GET", "collection/reserve/{reserveId}", c -> {
            JsonObject r = byId(reserves, "reserveId", c.param("reserveId"));
            return r == null ? Backend.fail(404, "No such reservation") : ok(timed(r));
        });
        b.route("POST", "collection/special/apply", c -> {
            JsonObject q = c.json();
            JsonObject a = byId(applies, "applyId", str(q, "localApplyId"));
            JsonObject t = byId(tasks, "taskId", a == null ? str(q, "taskId") : str(a, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            if (a == null) {
                a = new JsonObject();
                a.addProperty("applyId", "A" + (applies.size() + 1));
                for (String k : new String[]{"taskId", "houseId", "houseName", "levelName", "levelColor", "projectName", "ownerName", "ownerPhone"}) a.add(k, t.get(k));
                a.addProperty("applyName", me(c));
                a.addProperty("applyPhone", c.staffPhone());
                applies.add(a);
                stepDone(t, progress, "SPECIAL_APPLY", str(a, "applyId"), str(q, "remark"));
            }
            for (String k : new String[]{"type", "remark", "lawType", "validDays", "whiteListMonth", "attachments"}) a.add(k, q.get(k));
            a.addProperty("applyAt", now());
            a.addProperty("auditStatus", "0");
            return ok(str(a, "applyId"));
        });
        b.route("GET", "collection/special/apply/list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                boolean mine = str(a, "applyName").equals(me(c));
                if (String.valueOf(mine).equals(c.query("mine")) && str(a, "auditStatus").equals(str(c.query("state")))) out.add(a);
            }
            return ok(out);
        });
        b.route("GET", "collection/special/apply/{applyId}", c -> {
            JsonObject a = byId(applies, "applyId", c.param("applyId"));
            return a == null ? Backend.fail(404, "No such application") : ok(a);
        });
        b.route("POST", "collection/assist", c -> {
            JsonObject q = c.json();
            JsonObject t = byId(tasks, "taskId", str(q, "taskId"));
            if (t == null) return Backend.fail(404, "No such task");
            JsonObject a = new JsonObject();
            a.addProperty("assistId", "S" + (assists.size() + 1));
            for (String k : new String[]{"taskId", "houseId", "houseName", "projectName", "communityName", "ownerName", "ownerPhone"}) a.add(k, t.get(k));
            a.add("remark", q.get("remark"));
            a.add("replyStaffId", q.get("replyStaffId"));
            a.addProperty("createdName", me(c));
            a.addProperty("createdPhone", c.staffPhone());
            a.addProperty("applyAt", now());
            JsonArray files = new JsonArray();
            if (q.get("localFileList") instanceof JsonArray l) for (JsonElement f : l) {
                JsonObject o = new JsonObject();
                o.add("url", f);
                files.add(o);
            }
            a.add("collectionFileVos", files);
            a.addProperty("cancel", false);
            assists.add(a);
            stepDone(t, progress, "LEADER_ASSIST", str(a, "assistId"), str(q, "remark"));
            return ok(null);
        });
        b.route("POST", "collection/assist/{assistId}/cancel", c -> {
            JsonObject a = byId(assists, "assistId", c.param("assistId"));
            if (a == null) return Backend.fail(404, "No such request");
            a.addProperty("cancel", true);
            a.addProperty("cancelAt", now());
            return ok(null);
        });
        b.route("POST", "collection/assist/reply", c -> {
            JsonObject a = byId(assists, "assistId", str(c.json(), "assistId"));
            if (a == null) return Backend.fail(404, "No such request");
            a.add("reply", c.json().get("reply"));
            a.addProperty("replyName", me(c));
            a.addProperty("replyAt", now());
            return ok(null);
        });
        b.route("GET", "collection/assist/list", c -> {
            JsonArray out = new JsonArray();
            String staff = c.staffId();
            for (JsonElement e : assists) {
                JsonObject a = e.getAsJsonObject();
                if ("true".equals(c.query("received")) ? !staff.isEmpty() && str(a, "replyStaffId").equals(staff)
                        : str(a, "createdName").equals(me(c))) out.add(a);
            }
            return ok(out);
        });
        b.route("GET", "collection/assist/{assistId}", c -> {
            JsonObject a = byId(assists, "assistId", c.param("assistId"));
            return a == null ? Backend.fail(404, "No such request") : ok(a);
        });
        JsonObject pay = b.data("pay");
        b.route("POST", "pay/v2/called/bills", c -> {
            JsonArray out = new JsonArray();
            if (c.json().get("houseIds") instanceof JsonArray ids) for (JsonElement id : ids) out.add(calledBills(d, pay, tasks, id.getAsString(), str(c.json(), "mainHouseId")));
            return ok(out);
        });
        b.route("POST", "pay/v2/called/multi/sms/template", c -> {
            JsonObject q = c.json();
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            if (q.get("billCheckedList") instanceof JsonArray chosen) for (JsonElement h : chosen) {
                JsonArray nos = h.getAsJsonObject().getAsJsonArray("contractNoList");
                for (JsonElement e : houseBills(d, pay, str(h.getAsJsonObject(), "houseId")))
                    if (nos != null && nos.contains(e.getAsJsonObject().get("contractNo"))) sum = sum.add(e.getAsJsonObject().get("chargeSum").getAsBigDecimal());
            }
            JsonObject templates = pay.getAsJsonObject("templates");
            String code = "T" + (templates.size() + 1);
            JsonObject t = new JsonObject();
            t.addProperty("code", code);
            t.addProperty("content", "您的房屋账单合计¥" + sum.setScale(2) + "，请点击 " + pay.get("payHost").getAsString() + code + " 缴纳。");
            t.addProperty("taskId", str(c.query("taskId")));
            t.add("request", q);
            templates.add(code, t);
            return ok(t);
        });
        b.route("GET", "pay/v2/called/record/{recordId}", c -> {
            JsonObject t = pay.getAsJsonObject("templates").getAsJsonObject(c.param("recordId"));
            if (t == null) return Backend.fail(404, "No such call");
            JsonObject r = new JsonObject();
            JsonArray houses = new JsonArray();
            if (t.getAsJsonObject("request").get("billCheckedList") instanceof JsonArray chosen) for (JsonElement h : chosen)
                houses.add(calledBills(d, pay, tasks, str(h.getAsJsonObject(), "houseId"), ""));
            r.add("billMultiList", houses);
            r.addProperty("useDiscount", true);
            r.add("tempDetailParam", new JsonArray());
            return ok(r);
        });
        b.route("GET", "pay/v2/called/record/{recordId}/sms", c -> {
            JsonObject t = pay.getAsJsonObject("templates").getAsJsonObject(c.param("recordId"));
            return t == null || !t.has("content") ? Backend.fail(404, "No such message") : ok(t);
        });
    }

    static JsonArray houseBills(JsonObject d, JsonObject pay, String houseId) {
        JsonArray out = new JsonArray();
        for (JsonObject src : new JsonObject[]{pay.getAsJsonObject("houseBills"), d.getAsJsonObject("calledBills")})
            if (src.get(houseId) instanceof JsonArray rows) out.addAll(rows);
        return out;
    }

    /** One called house: its bills by fee item, its owner (of its task) as member. */
    static JsonObject calledBills(JsonObject d, JsonObject pay, JsonArray tasks, String houseId, String mainHouseId) {
        JsonObject h = new JsonObject();
        h.addProperty("houseId", houseId);
        JsonObject t = byId(tasks, "houseId", houseId);
        h.addProperty("houseName", t == null ? houseId : str(t, "houseName"));
        h.addProperty("mainHouse", houseId.equals(mainHouseId));
        JsonArray users = new JsonArray();
        if (t != null) {
            JsonObject owner = new JsonObject();
            owner.addProperty("userId", "U-" + houseId);
            owner.add("realName", t.get("ownerName"));
            owner.add("phone", t.get("ownerPhone"));
            JsonObject rel = new JsonObject();
            rel.addProperty("name", "业主");
            rel.addProperty("value", "1");
            owner.add("relationType", rel);
            users.add(owner);
            h.add("owner", owner);
        }
        h.add("houseUserList", users);
        java.util.Map<String, JsonArray> byItem = new java.util.LinkedHashMap<>();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : houseBills(d, pay, houseId)) {
            JsonObject bill = e.getAsJsonObject();
            if ("1".equals(str(bill, "payStatusCode"))) continue;
            byItem.computeIfAbsent(str(bill, "chargeItemID"), k -> new JsonArray()).add(bill);
            total = total.add(bill.get("chargeSum").getAsBigDecimal());
        }
        JsonArray items = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> en : byItem.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("chargeItemId", en.getKey());
            item.add("chargeItemName", en.getValue().get(0).getAsJsonObject().get("chargeItemName"));
            item.add("bills", en.getValue());
            items.add(item);
        }
        JsonObject customer = new JsonObject();
        customer.add("billItemList", items);
        JsonArray customers = new JsonArray();
        customers.add(customer);
        h.add("customerBillList", customers);
        h.addProperty("totalAmount", total.setScale(2).toPlainString());
        return h;
    }

    /** A reservation with its minutes left and whether its time is past. */
    static JsonObject timed(JsonObject r) {
        java.time.LocalDateTime at = java.time.LocalDateTime.parse(str(r, "reserveAt"), java.time.format.DateTimeFormatter.ofPattern("y-M-d H:m:s"));
        long left = java.time.Duration.between(java.time.LocalDateTime.now(), at).toMinutes();
        r.addProperty("surplusTime", String.valueOf(Math.max(left, 0)));
        r.addProperty("outTime", left <= 0);
        return r;
    }

    /** A collection row of a contacts house: its full name (under nameKey), its owner and the owner's phone from the contacts seed. */
    static void house(JsonObject people, JsonObject r, String nameKey) {
        JsonObject h = byId(people.getAsJsonArray("houses"), "houseId", str(r, "houseId"));
        if (h == null) return;
        r.add(nameKey, h.get("fullName"));
        r.add("ownerName", h.get("ownerName"));
        for (JsonElement e : people.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "realName").equals(str(h, "ownerName")) && u.getAsJsonArray("houseIds").contains(h.get("houseId"))) r.add("ownerPhone", u.get("phone"));
        }
    }

    static JsonObject byId(JsonArray rows, String key, String id) {
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), key).equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The buildings with the houses owing the fee item that match the word, and the sums per task level. */
    static JsonObject statistic(JsonObject d, JsonObject q) {
        String word = str(q, "keyWord"), item = str(q, "feeItemId");
        JsonArray levels = d.getAsJsonArray("collectionTaskLevels").deepCopy(), buildings = new JsonArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        int taskCount = 0;
        for (JsonElement be : d.getAsJsonArray("collectionHouses")) {
            JsonObject building = be.getAsJsonObject().deepCopy();
            for (JsonElement ue : building.getAsJsonArray("children")) {
                JsonArray rooms = new JsonArray();
                for (JsonElement re : ue.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject r = re.getAsJsonObject();
                    if (!item.isEmpty() && !item.equals(str(r, "feeItemId"))
                            || !(str(r, "fullName") + str(r, "ownerName")).contains(word) || !same(q, r, "taskLevelId")) continue;
                    rooms.add(r);
                    total = total.add(new java.math.BigDecimal(str(r, "oweAmount")));
                    if (str(r, "taskId").isEmpty()) continue;
                    taskCount++;
                    JsonObject level = byId(levels, "taskLevelId", str(r, "taskLevelId"));
                    if (level == null) continue;
                    level.addProperty("taskCount", Integer.parseInt(str(level, "taskCount").isEmpty() ? "0" : str(level, "taskCount")) + 1);
                    level.addProperty("totalOweAmount", new java.math.BigDecimal(str(level, "totalOweAmount").isEmpty() ? "0" : str(level, "totalOweAmount"))
                            .add(new java.math.BigDecimal(str(r, "oweAmount"))).toPlainString());
                }
                ue.getAsJsonObject().add("children", rooms);
            }
            buildings.add(building);
        }
        JsonObject out = new JsonObject();
        out.add("houses", buildings);
        out.add("taskLevels", levels);
        out.addProperty("totalOweAmount", total.toPlainString());
        out.addProperty("totalTaskCount", String.valueOf(taskCount));
        return out;
    }

    static JsonArray filter(JsonArray rows, JsonObject q, String... named) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            boolean hit = true;
            for (String k : q.keySet()) {
                String v = str(q, k);
                if (v.isEmpty()) continue;
                if (k.equals("name") || k.equals("realName")) {
                    boolean any = false;
                    for (String n : named) any |= str(row, n).contains(v);
                    hit &= any;
                } else {
                    hit &= v.equals(str(row.getAsJsonObject("filter"), k));
                }
            }
            if (hit) out.add(row);
        }
        return out;
    }

    static String str(String v) {
        return v == null ? "" : v;
    }

    static String str(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** An empty filter field matches every row. */
    /**
     * An overview: the seed's groups and their named values (group, then the filter key its values are sent as), each
     * count the rows whose filter holds the value (a yes/no group's "1" as "true"); an empty value counts every row.
     */
    static JsonObject overview(JsonObject groups, JsonArray rows, String... keys) {
        JsonObject out = groups.deepCopy();
        for (int i = 0; i < keys.length; i += 2) {
            if (!(out.get(keys[i]) instanceof JsonArray counts)) continue;
            String key = keys[i + 1];
            boolean yesNo = key.equals("virtualProperty") || key.equals("secondHandHouse");
            for (JsonElement e : counts) {
                String v = str(e.getAsJsonObject(), "value"), wanted = yesNo ? String.valueOf("1".equals(v)) : v;
                int n = 0;
                for (JsonElement r : rows) if (v.isEmpty() || wanted.equals(str(r.getAsJsonObject().getAsJsonObject("filter"), key))) n++;
                e.getAsJsonObject().addProperty("count", String.valueOf(n));
            }
        }
        return out;
    }

    static boolean same(JsonObject q, JsonObject row, String k) {
        return str(q, k).isEmpty() || str(q, k).equals(str(row, k));
    }
}
