package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

/**
 * Paths of the charging screens (main/service/pay): a house's bills and what it owes this year and before; the message that calls for payment of the
 * chosen bills (kept under its code, its text carries their sum and the pay link); sending it marks it sent; the
 * bill of several houses' chosen bills (kept likewise) answered with its pay link; the payment records; a project's
 * charge subjects.
 * Seed: data/pay.json.
 */
public class PayRoutes implements Routes {

    @Override
    public void register(Backend b) {
        JsonObject d = b.data("pay");
        // a house's bills: those seeded here, and the called bills of the fee-collection houses (the same arrays)
        JsonObject bills = new JsonObject();
        d.getAsJsonObject("houseBills").entrySet().forEach(x -> bills.add(x.getKey(), x.getValue()));
        b.data("fees").getAsJsonObject("calledBills").entrySet().forEach(x -> { if (!bills.has(x.getKey())) bills.add(x.getKey(), x.getValue()); });
        JsonObject templates = d.getAsJsonObject("templates");
        // payment records ("charge": property fee charges, "advance": paid after calls, "provisional": provisional charges): the query matches house,
        // payer or phone; startAt/endAt bound the time paid
        b.route("POST", "pay/v2/record/{type}", c -> {
            JsonObject f = c.json();
            JsonArray rows = new JsonArray();
            JsonArray all = d.getAsJsonObject("records").getAsJsonArray(c.param("type"));
            if (all != null) for (JsonElement e : all) {
                JsonObject r = e.getAsJsonObject();
                String q = text(f, "query"), from = text(f, "startAt"), to = text(f, "endAt"), at = r.get("payAt").getAsString();
                if (!q.isEmpty() && !(text(r, "houseName") + text(r, "userName") + text(r, "userPhone")).contains(q)) continue;
                if (!from.isEmpty() && at.compareTo(from) < 0 || !to.isEmpty() && at.compareTo(to) > 0) continue;
                rows.add(r);
            }
            return ok(rows);
        });
        // charge records: the bills sent for payment (kept templates, unpaid) and the payments (paid), by bill
        // status ("" all), bill type (1 call, 3 provisional), keyword (house, payer, phone) and createdAt range
        b.route("POST", "pay/v2/bill/record", c -> {
            JsonObject f = c.json();
            JsonArray all = new JsonArray(), rows = new JsonArray();
            for (String code : templates.keySet()) {
                JsonObject t = templates.getAsJsonObject(code), req = t.getAsJsonObject("request"), r = new JsonObject();
                r.addProperty("recordId", code);
                r.add("houseId", req.has("houseId") ? req.get("houseId") : req.getAsJsonArray("billCheckedList").get(0).getAsJsonObject().get("houseId"));
                r.add("houseName", d.getAsJsonObject("houseNames").has(text(r, "houseId")) ? d.getAsJsonObject("houseNames").get(text(r, "houseId")) : r.get("houseId"));
                r.add("userId", req.get("userId"));
                r.addProperty("billStatus", "0");
                r.addProperty("billType", req.has("tempDetailParam") ? "3" : "1");
                r.add("orderAmount", t.get("sum"));
                r.add("createdAt", t.get("createdAt"));
                r.addProperty("h5BillCode", code);
                r.addProperty("h5BillUrl", d.get("payHost").getAsString() + code);
                all.add(r);
            }
            for (String type : d.getAsJsonObject("records").keySet()) for (JsonElement e : d.getAsJsonObject("records").getAsJsonArray(type)) {
                JsonObject p = e.getAsJsonObject(), r = p.deepCopy();
                r.addProperty("recordId", text(p, "orderNo"));
                r.addProperty("billStatus", "1");
                r.addProperty("billType", "provisional".equals(type) ? "3" : "1");
                r.add("orderAmount", p.get("totalAmount"));
                r.add("createdAt", p.get("payAt"));
                r.add("payment", p);
                all.add(r);
            }
            String status = c.query("billStatus") == null ? "" : c.query("billStatus"), type = text(f, "billType"), q = text(f, "keyword");
            String from = text(f, "startDate"), to = text(f, "endDate");
            for (JsonElement e : all) {
                JsonObject r = e.getAsJsonObject();
                String at = text(r, "createdAt");
                if (!status.isEmpty() && !status.equals(text(r, "billStatus")) || !type.isEmpty() && !type.equals(text(r, "billType"))) continue;
                if (!q.isEmpty() && !(text(r, "houseName") + text(r, "userName") + text(r, "userPhone")).contains(q)) continue;
                if (!from.isEmpty() && at.compareTo(from) < 0 || !to.isEmpty() && at.compareTo(to + " 23:59:59") > 0) continue;
                rows.add(r);
            }
            return ok(rows);
        });
        // period "0": this year's bills, "1": the years before, else all
        b.route("GET", "pay/v2/house/{houseId}/bill", c -> {
            String year = String.valueOf(java.time.Year.now().getValue()), period = c.query("period");
            JsonArray rows = new JsonArray();
            if (bills.has(c.param("houseId"))) for (JsonElement e : bills.getAsJsonArray(c.param("houseId"))) {
                boolean ofYear = e.getAsJsonObject().get("billDate").getAsString().startsWith(year);
                if ("0".equals(period) ? ofYear : !"1".equals(period) || !ofYear) rows.add(e);
            }
            return ok(rows);
        });
        // a house's owed bills of this year and of the years before: sums and the months they span
        b.route("GET", "pay/v2/house/{houseId}/overview", c -> {
            String year = String.valueOf(java.time.Year.now().getValue());
            JsonObject current = owed(bills, c.param("houseId"), year, true), previous = owed(bills, c.param("houseId"), year, false);
            JsonObject o = new JsonObject();
            o.add("currentYear", current);
            o.add("previousYear", previous);
            o.add("currentYearBillAmount", current.get("billAmount"));
            o.add("currentYearChargeSumAmount", current.get("chargeSumAmount"));
            o.add("previousYearBillAmount", previous.get("billAmount"));
            o.add("previousYearChargeSumAmount", previous.get("chargeSumAmount"));
            o.addProperty("future", true);
            return ok(o);
        });
        // a house (relation false) or the houses linked to it (true), each with what it owes this year and before
        b.route("GET", "pay/v2/house/{houseId}/linked", c -> {
            String id = c.param("houseId");
            JsonArray linked = d.getAsJsonObject("linkedHouses").has(id) ? d.getAsJsonObject("linkedHouses").getAsJsonArray(id) : new JsonArray(), self = new JsonArray(), rows = new JsonArray();
            self.add(id);
            for (JsonElement e : "true".equals(c.query("relation")) ? linked : self) {
                JsonObject o = owingHouse(b, d, bills, e.getAsString());
                o.addProperty("mainHouse", e.getAsString().equals(id));
                o.addProperty("relation", !linked.isEmpty());
                rows.add(o);
            }
            return ok(rows);
        });
        // a project's houses, each with what it owes this year and before
        b.route("GET", "pay/v2/project/{projectId}/called/houses", c -> {
            JsonArray rows = new JsonArray();
            if (d.getAsJsonObject("projectHouses").get(c.param("projectId")) instanceof JsonArray ids)
                for (JsonElement e : ids) rows.add(owingHouse(b, d, bills, e.getAsString()));
            return ok(rows);
        });
        b.route("POST", "pay/v2/called/sms/template", c -> {
            JsonObject req = c.json();
            String house = req.has("houseId") ? req.get("houseId").getAsString() : "";
            JsonArray chosen = req.has("contractNoList") ? req.getAsJsonArray("contractNoList") : new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            if (bills.has(house)) for (JsonElement e : bills.getAsJsonArray(house)) {
                JsonObject bill = e.getAsJsonObject();
                if (chosen.contains(bill.get("contractNo"))) sum = sum.add(bill.get("chargeSum").getAsBigDecimal());
            }
            String code = "T" + (templates.size() + 1);
            JsonObject t = new JsonObject();
            t.addProperty("code", code);
            t.addProperty("sum", sum.setScale(2).toPlainString());
            t.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            t.addProperty("content", "您的房屋本期账单合计¥" + sum.setScale(2) + "，请点击 "
                    + d.get("payHost").getAsString() + code + " 缴纳。");
            t.add("request", req);
            templates.add(code, t);
            return ok(t);
        });
        // several houses' chosen bills at once: kept as one bill under its code, answered with its pay link
        b.route("POST", "pay/v2/called/multi/template", c -> {
            JsonObject req = c.json();
            BigDecimal sum = BigDecimal.ZERO;
            if (req.has("billCheckedList")) for (JsonElement h : req.getAsJsonArray("billCheckedList")) {
                String house = h.getAsJsonObject().get("houseId").getAsString();
                JsonArray chosen = h.getAsJsonObject().getAsJsonArray("contractNoList");
                if (bills.has(house)) for (JsonElement e : bills.getAsJsonArray(house)) {
                    JsonObject bill = e.getAsJsonObject();
                    if (chosen.contains(bill.get("contractNo"))) sum = sum.add(bill.get("chargeSum").getAsBigDecimal());
                }
            }
            String code = "T" + (templates.size() + 1);
            JsonObject t = new JsonObject();
            t.addProperty("code", code);
            t.addProperty("sum", sum.setScale(2).toPlainString());
            t.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            t.add("request", req);
            templates.add(code, t);
            return ok(d.get("payHost").getAsString() + code);
        });
        // a project's charge subjects whose name or code holds the keyword, page by page
        b.route("GET", "pay/v2/project/{projectId}/subject", c -> {
            JsonArray all = d.getAsJsonObject("subjects").getAsJsonArray(c.param("projectId")), rows = new JsonArray();
            String q = c.query("keyword") == null ? "" : c.query("keyword");
            int size = Integer.parseInt(c.query("pageSize")), from = (Integer.parseInt(c.query("pageNum")) - 1) * size;
            if (all != null) for (JsonElement e : all) {
                JsonObject s = e.getAsJsonObject();
                if ((text(s, "chargeItemName") + text(s, "chargeItemCode")).contains(q) && from-- <= 0 && rows.size() < size) rows.add(s);
            }
            return ok(rows);
        });
        // a charge subject's standards for provisional charges
        b.route("POST", "pay/v2/temp/standard", c -> {
            JsonObject all = d.getAsJsonObject("standards");
            String item = text(c.json(), "chargeItemId");
            return ok(all.has(item) ? all.get(item) : new JsonArray());
        });
        // a provisional charge's rows kept as one unpaid bill under its code (its sum the rows' amounts), answered with
        // its pay link; a kept bill answers its link again
        b.route("POST", "pay/v2/temp/pay/url", c -> {
            JsonObject req = c.json();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : req.getAsJsonArray("tempDetailParam")) sum = sum.add(new BigDecimal(text(e.getAsJsonObject(), "balance")));
            String code = "T" + (templates.size() + 1);
            JsonObject t = new JsonObject();
            t.addProperty("code", code);
            t.addProperty("sum", sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            t.addProperty("createdAt", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            t.add("request", req);
            templates.add(code, t);
            return ok(d.get("payHost").getAsString() + code);
        });
        b.route("GET", "pay/v2/temp/{recordId}/pay/url", c -> templates.has(c.param("recordId"))
                ? ok(d.get("payHost").getAsString() + c.param("recordId")) : fail(404, "No such bill"));
        b.route("POST", "pay/v2/called/sms/{code}", c -> {
            JsonObject t = templates.getAsJsonObject(c.param("code"));
            if (t == null) return fail(404, "No such message");
            t.addProperty("sent", true);
            return ok("发送成功");
        });
    }

    /** A house, its owner (of its collection task) and what it owes this year and before. */
    private static JsonObject owingHouse(Backend b, JsonObject d, JsonObject bills, String h) {
        String year = String.valueOf(java.time.Year.now().getValue());
        JsonObject o = new JsonObject();
        o.addProperty("houseId", h);
        o.add("houseName", d.getAsJsonObject("houseNames").get(h));
        o.add("currentYear", owed(bills, h, year, true));
        o.add("previousYear", owed(bills, h, year, false));
        for (JsonElement e : b.data("fees").getAsJsonArray("collectionTasks")) {
            JsonObject t = e.getAsJsonObject(), owner = new JsonObject();
            if (!h.equals(text(t, "houseId"))) continue;
            owner.addProperty("userId", "U-" + h);
            owner.add("realName", t.get("ownerName"));
            owner.add("phone", t.get("ownerPhone"));
            owner.add("desensitizePhone", t.get("ownerPhone"));
            o.add("owner", owner);
            break;
        }
        return o;
    }

    /** The unpaid bills of the year (or of the years before it): their sum and first and last day. */
    private static JsonObject owed(JsonObject bills, String house, String year, boolean ofYear) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        String start = null, end = null;
        if (bills.has(house)) for (JsonElement e : bills.getAsJsonArray(house)) {
            JsonObject bill = e.getAsJsonObject();
            String[] dates = bill.get("billDate").getAsString().split("-");
            if ("1".equals(bill.get("payStatusCode").getAsString()) || dates[0].startsWith(year) != ofYear) continue;
            sum = sum.add(bill.get("chargeSum").getAsBigDecimal());
            if (start == null || dates[0].compareTo(start) < 0) start = dates[0];
            if (end == null || dates[1].compareTo(end) > 0) end = dates[1];
        }
        JsonObject o = new JsonObject();
        o.addProperty("billAmount", sum.toPlainString());
        o.addProperty("chargeSumAmount", sum.toPlainString());
        if (start != null) o.addProperty("startDate", start.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"));
        if (end != null) o.addProperty("endDate", end.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"));
        return o;
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
