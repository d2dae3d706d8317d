/*
 * Endpoints of the stand-in server (see ApiServer) for bills, bill history, invoices and fee payment.
 *
 * Table "bills" (seed.json, seed-fee.json): id, roomId, name (fee type), month ("yyyy-MM"), amount,
 * paid ("0" unpaid, "1" paid), invoice ("0" none asked, "1" asked for and waiting to be collected,
 * "2" collected); optional: orderNumber, recordDate, payDate, company, recordName, meter, usage.
 * The app reads a bill as FeeInfoBean: confirmPayStatus "1" unpaid / "2" paid, isInvoice "2" when an
 * invoice was asked for, invoiceStatus "1" while it waits to be collected.
 *
 * Payment is billing: getOrderStringAboutYjf opens an order (table "feeOrders") and names its web
 * page, which this server shows as a plain page; no payment service exists here, so the page takes
 * no payment and the bill stays unpaid.
 */
package stubs.server;

import static stubs.server.ApiServer.fail;
import static stubs.server.ApiServer.map;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.same;
import static stubs.server.ApiServer.slice;
import static stubs.server.ApiServer.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class FeeEndpoints {

    private static final String V2 = "app/api/v1/v2/";
    /** The payment page of an order, relative to the API base. */
    private static final String PAY_PAGE = "yjf/pay";

    private FeeEndpoints() {
    }

    static void register(ApiServer s) {
        // a house's bills, newest month first, by row offset
        s.api(V2 + "fee/getFeeListByHouse", r -> {
            houseOf(s, r.user(), r.s("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : slice(bills(s, r.s("id"), null), r.i("startRow", 0), r.i("pageSize", 20))) {
                out.add(info(s, b));
            }
            return ok(out);
        });

        // the same bills as history rows, narrowed to one month ("yyyy-MM") when date is given; each
        // row carries its month and what the house paid in that month
        s.api(V2 + "fee/getFeeHistory", r -> {
            houseOf(s, r.user(), r.s("id"));
            String month = r.s("date") == null || r.s("date").isEmpty() ? null : r.s("date");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : slice(bills(s, r.s("id"), month), r.i("startRow", 0), r.i("pageSize", 20))) {
                Map<String, Object> i = info(s, b);
                double total = 0;
                for (Map<String, Object> m : bills(s, r.s("id"), text(b.get("month")))) {
                    total += same(m.get("paid"), "1") ? Double.parseDouble(text(m.get("amount"))) : 0;
                }
                out.add(map("id", i.get("id"), "feeTypeName", i.get("feeTypeName"), "money", i.get("money"),
                        "recordName", i.get("recordName"), "recordDate", i.get("recordDate"),
                        "confirmPayStatus", i.get("confirmPayStatus"), "isInvoice", i.get("isInvoice"),
                        "invoiceStatus", i.get("invoiceStatus"), "date", b.get("month"), "total", money(total)));
            }
            return ok(out);
        });

        s.api(V2 + "fee/getFee", r -> ok(info(s, bill(s, r))));

        // asks for an invoice of a paid bill
        s.api(V2 + "fee/applyInvoice", r -> {
            Map<String, Object> b = bill(s, r);
            if (!same(b.get("paid"), "1")) {
                return fail("账单尚未缴费，不能申请发票");
            }
            if (!same(b.get("invoice"), "0")) {
                return fail("该账单已申请过发票");
            }
            b.put("invoice", "1");
            return done("发票申请已提交");
        });

        // the user has collected the invoice asked for
        s.api(V2 + "fee/confirmInvoice", r -> {
            Map<String, Object> b = bill(s, r);
            if (!same(b.get("invoice"), "1")) {
                return fail("该账单没有待收取的发票");
            }
            b.put("invoice", "2");
            return done("已确认收取发票");
        });

        // opens a payment order for an unpaid bill; the message is the URL of its payment page
        s.api(V2 + "fee/getOrderStringAboutYjf", r -> {
            Map<String, Object> b = bill(s, r);
            if (same(b.get("paid"), "1")) {
                return fail("该账单已缴费");
            }
            String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            Map<String, Object> order = s.insert("feeOrders", map("billId", b.get("id"),
                    "accountId", r.user().get("id"), "channel", "yjf", "amount", b.get("amount"), "status", "unpaid"));
            order.put("orderNo", "Y" + now + String.format("%04d", (Long) order.get("id")));
            return done(s.apiUrl() + PAY_PAGE + "?orderNo=" + order.get("orderNo"));
        });

        // the payment page of an order: names the bill and the amount; no payment service exists here
        s.api(PAY_PAGE, r -> {
            List<Map<String, Object>> orders = s.where("feeOrders", "orderNo", r.s("orderNo"));
            String body;
            if (orders.isEmpty()) {
                body = "<p>订单不存在</p>";
            } else {
                Map<String, Object> b = s.byId("bills", orders.get(0).get("billId"));
                body = "<h3>云缴费</h3><p>订单号：" + orders.get(0).get("orderNo") + "</p><p>" + b.get("month") + " "
                        + b.get("name") + "</p><p>金额：￥" + money(Double.parseDouble(text(b.get("amount"))))
                        + "</p><p>支付服务暂不可用，账单未支付。</p>";
            }
            return new ApiServer.Raw("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>云缴费</title></head><body>"
                    + body + "</body></html>");
        });

        // the screens nothing in the app starts (J53, J60, J68-J70) have their endpoints in ExtraEndpoints
        ExtraEndpoints.register(s);
    }

    /** The user's verified house (room) with this id, or a halt. */
    private static Map<String, Object> houseOf(ApiServer s, Map<String, Object> account, Object roomId) {
        for (Map<String, Object> res : s.where("residences", "accountId", account.get("id"))) {
            if (same(res.get("roomId"), roomId) && same(res.get("status"), "verified")) {
                return s.byId("rooms", roomId);
            }
        }
        throw new ApiServer.Halt(fail("您没有该房屋的账单"));
    }

    /** The bill named by the "id" field, if it belongs to one of the user's houses, or a halt. */
    private static Map<String, Object> bill(ApiServer s, ApiServer.Req r) {
        Map<String, Object> b = s.byId("bills", r.s("id"));
        if (b == null) {
            throw new ApiServer.Halt(fail("账单不存在"));
        }
        houseOf(s, r.user(), b.get("roomId"));
        return b;
    }

    /** A room's bills, of one month or all, newest month first. */
    private static List<Map<String, Object>> bills(ApiServer s, Object roomId, String month) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : s.where("bills", "roomId", roomId)) {
            if (month == null || same(b.get("month"), month)) {
                rows.add(b);
            }
        }
        rows.sort((a, b) -> {
            int byMonth = text(b.get("month")).compareTo(text(a.get("month")));
            return byMonth != 0 ? byMonth : Long.compare(ApiServer.num(b.get("id")), ApiServer.num(a.get("id")));
        });
        return rows;
    }

    /** A bill as FeeInfoBean. */
    private static Map<String, Object> info(ApiServer s, Map<String, Object> b) {
        Map<String, Object> room = s.byId("rooms", b.get("roomId"));
        Map<String, Object> unit = s.byId("units", room.get("unitId"));
        Map<String, Object> building = s.byId("buildings", unit.get("buildingId"));
        Map<String, Object> project = s.byId("projects", building.get("projectId"));
        List<Map<String, Object>> staff = s.where("staff", "projectId", project.get("id"));
        String invoice = text(b.get("invoice"));
        return map("id", text(b.get("id")),
                "houseName", text(project.get("name")) + building.get("name") + unit.get("name") + room.get("number"),
                "houseCode", text(room.get("id")),
                "confirmPayStatus", same(b.get("paid"), "1") ? "2" : "1",
                "isInvoice", "0".equals(invoice) ? "1" : "2",
                "invoiceStatus", "1".equals(invoice) ? "1" : "2".equals(invoice) ? "2" : "0",
                "feeTypeName", b.get("name"),
                "money", money(Double.parseDouble(text(b.get("amount")))),
                "totalAmount", or(b.get("usage"), ""),
                "meterDigital", or(b.get("meter"), ""),
                "orderNumber", or(b.get("orderNumber"),
                        "F" + text(b.get("month")).replace("-", "") + String.format("%05d", ApiServer.num(b.get("id")))),
                "recordDate", or(b.get("recordDate"), b.get("month") + "-01 09:00:00"),
                "confirmPayDate", or(b.get("payDate"), ""),
                "disposeCompany", or(b.get("company"), project.get("name")),
                "recordName", or(b.get("recordName"), staff.isEmpty() ? "" : staff.get(0).get("name")));
    }

    private static String or(Object value, Object otherwise) {
        return value == null ? text(otherwise) : text(value);
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** {"success":true,"message":message,"content":null}. */
    private static Map<String, Object> done(String message) {
        Map<String, Object> m = ok(null);
        m.put("message", message);
        return m;
    }
}
