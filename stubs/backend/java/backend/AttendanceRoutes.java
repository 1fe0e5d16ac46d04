package backend;

import static backend.Backend.ok;
import static backend.Backend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the attendance module (com.belmemex.attendance): the staff's attendance info of the day (rules,
 * places, Wi-Fi, schedule), clocking in or out (a punch's photo uploaded, kept and served back), the records of a day, the face log and a face taken in the app. Seed: data/attendance.json.
 * A clock-in is kept as a record at the time it is made and marks the next open schedule item as done, late or early
 * by its reference time, so a reload shows it; the records are those of the day asked for.
 */
public class AttendanceRoutes implements Routes {
    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("attendance");
        b.route("GET", "attendance/staff/info", c -> ok(today(d.getAsJsonObject("staff"))));
        b.route("POST", "attendance/staff/info/exception", c -> {
            JsonObject staff = d.getAsJsonObject("staff");
            JsonObject item = openItem(staff);
            JsonObject r = new JsonObject();
            r.addProperty("late", item != null && late(item, java.time.LocalTime.now()));
            r.addProperty("leaveEarly", item != null && early(item, java.time.LocalTime.now()));
            r.addProperty("valid", true);
            r.add("scheduleTimeVo", item);
            return ok(r);
        });
        b.route("POST", "attendance/punch/card", c -> {
            JsonObject body = c.json();
            JsonObject staff = d.getAsJsonObject("staff");
            JsonArray records = staff.getAsJsonArray("records");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", "R" + String.format("%03d", records.size() + 1));
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            String at = now.format(TIME), time = at.substring(11, 16);
            record.addProperty("staffName", c.staffName());
            record.addProperty("checkAt", at);
            record.addProperty("checkDate", now.toLocalDate().toString());
            record.addProperty("checkTime", time);
            for (String k : new String[]{"cardType", "checkLocation", "checkModel", "remark", "scheduleId", "segment", "photoImgUrl", "latitude", "longitude"}) {
                if (body.has(k)) record.add(k, body.get(k));
            }
            record.addProperty("valid", true);
            records.add(record);
            JsonObject item = openItem(staff);
            if (item != null) {
                item.addProperty("finished", true);
                item.addProperty("punchCard", true);
                item.addProperty("checkAt", at.substring(0, 16));
                item.addProperty("checkTime", time);
                item.addProperty("late", late(item, now.toLocalTime()));
                item.addProperty("leaveEarly", early(item, now.toLocalTime()));
            }
            return ok(record);
        });
        b.route("POST", "attendance/records", c -> {
            // the records of the day asked for (the app writes the month and day unpadded after a pick)
            String day = java.time.LocalDate.parse(c.json().get("attendanceDate").getAsString(),
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
            JsonArray records = new JsonArray();
            for (JsonElement e : d.getAsJsonObject("staff").getAsJsonArray("records")) {
                if (day.equals(e.getAsJsonObject().get("checkDate").getAsString())) records.add(e);
            }
            JsonObject r = new JsonObject();
            r.addProperty("bottomMsg", "");
            r.add("records", records);
            JsonObject schedule = new JsonObject();
            schedule.addProperty("scheduleId", "SC001");
            schedule.addProperty("shiftName", "白班 09:00-18:00");
            schedule.addProperty("crossDay", false);
            r.add("schedule", schedule);
            return ok(r);
        });
        // a punch's photo: the upload's file part, kept and served at the URL answered
        b.route("POST", "attendance/upload", c -> {
            JsonArray files = b.keepDescribed(c.raw, "punch-", ".jpg");
            return files.size() == 0 ? Backend.fail(400, "No file in the upload") : ok(files);
        });
        b.route("GET", "face/detail", c -> ok(d.getAsJsonObject("face")));
        b.route("POST", "face/log/page", c -> page(d.getAsJsonArray("faceLogs"), c.query("page"), c.query("limit")));
        b.route("POST", "face/app/add", c -> {
            // the photo is kept as the staff's face; the entry heads the face log
            d.getAsJsonObject("face").addProperty("faceId", "FACE" + (d.getAsJsonArray("faceLogs").size() + 1));
            JsonObject log = new JsonObject();
            log.addProperty("createdAt", java.time.LocalDateTime.now().format(TIME));
            log.addProperty("operateRemark", "录入人脸");
            log.addProperty("staffName", c.staffName());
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

    /** A clock-in (type "1") after its reference time of the day is late. */
    private static boolean late(JsonObject item, java.time.LocalTime at) {
        return "1".equals(item.get("type").getAsString()) && at.isAfter(java.time.LocalTime.parse(item.get("referenceTime").getAsString()));
    }

    /** A clock-out (type "2") before its reference time of the day leaves early. */
    private static boolean early(JsonObject item, java.time.LocalTime at) {
        return "2".equals(item.get("type").getAsString()) && at.isBefore(java.time.LocalTime.parse(item.get("referenceTime").getAsString()));
    }
}
