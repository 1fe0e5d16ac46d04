package backend;

import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the attendance module (com.belmemex.attendance): the staff's attendance info of the day (rules,
 * places, Wi-Fi, schedule), clocking in or out, the records of a day, the face log and a face taken in the app. Seed: data/attendance.json.
 * A clock-in is kept as a record and marks the next open schedule item as done, so a reload shows it.
 */
public class AttendanceRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("attendance");
        b.route("GET", "attendance/staff/info", c -> ok(today(d.getAsJsonObject("staff"))));
        b.route("POST", "attendance/staff/info/exception", c -> {
            JsonObject staff = d.getAsJsonObject("staff");
            JsonObject r = new JsonObject();
            r.addProperty("late", false);
            r.addProperty("leaveEarly", false);
            r.addProperty("valid", true);
            r.add("scheduleTimeVo", openItem(staff));
            return ok(r);
        });
        b.route("POST", "attendance/punch/card", c -> {
            JsonObject body = c.json();
            JsonObject staff = d.getAsJsonObject("staff");
            JsonArray records = staff.getAsJsonArray("records");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", "R" + String.format("%03d", records.size() + 1));
            record.addProperty("staffName", d.get("staffName").getAsString());
            record.addProperty("checkAt", "2026-12-16 09:00:00");
            record.addProperty("checkDate", "2026-12-16");
            record.addProperty("checkTime", "09:00");
            for (String k : new String[]{"cardType", "checkLocation", "checkModel", "remark", "scheduleId", "segment", "photoImgUrl", "latitude", "longitude"}) {
                if (body.has(k)) record.add(k, body.get(k));
            }
            record.addProperty("valid", true);
            records.add(record);
            JsonObject item = openItem(staff);
            if (item != null) {
                item.addProperty("finished", true);
                item.addProperty("punchCard", true);
                item.addProperty("checkAt", "2026-12-16 09:00");
                item.addProperty("checkTime", "09:00");
            }
            return ok(record);
        });
        b.route("POST", "attendance/records", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("bottomMsg", "");
            r.add("records", d.getAsJsonObject("staff").getAsJsonArray("records"));
            JsonObject schedule = new JsonObject();
            schedule.addProperty("scheduleId", "SC001");
            schedule.addProperty("shiftName", "白班 09:00-18:00");
            schedule.addProperty("crossDay", false);
            r.add("schedule", schedule);
            return ok(r);
        });
        b.route("GET", "face/detail", c -> ok(d.getAsJsonObject("face")));
        b.route("POST", "face/log/page", c -> page(d.getAsJsonArray("faceLogs"), c.query("page"), c.query("limit")));
        b.route("POST", "face/app/add", c -> {
            // the photo is kept as the staff's face; the entry heads the face log
            d.getAsJsonObject("face").addProperty("faceId", "FACE" + (d.getAsJsonArray("faceLogs").size() + 1));
            JsonObject log = new JsonObject();
            log.addProperty("createdAt", "2026-12-16 09:00:00");
            log.addProperty("operateRemark", "录入人脸");
            log.add("staffName", d.get("staffName"));
            JsonArray logs = new JsonArray();
            logs.add(log);
            logs.addAll(d.getAsJsonArray("faceLogs"));
            d.add("faceLogs", logs);
            return ok(null);
        });
    }

    /** The staff's schedule dated the day it is asked for (each item keeps its time of day). */
    private static JsonObject today(JsonObject staff) {
        String day = java.time.LocalDate.now().toString();
        for (JsonElement e : staff.getAsJsonArray("scheduleItems")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("referenceDate", day);
            item.addProperty("referenceAt", day + " " + item.get("referenceTime").getAsString());
        }
        return staff;
    }

    private static JsonObject openItem(JsonObject staff) {
        for (JsonElement e : staff.getAsJsonArray("scheduleItems")) {
            JsonElement f = e.getAsJsonObject().get("finished");
            if (f == null || f.isJsonNull() || !f.getAsBoolean()) return e.getAsJsonObject();
        }
        return null;
    }
}
