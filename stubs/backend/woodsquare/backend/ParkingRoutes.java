// Stands in for the condo backend's parking: vehicle profiles (parking-lot applicants), season
// parking periods, requests and enquiries, complimentary parking ticket types and tickets (issue, list,
// view, revoke).
package woodsquare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import woodsquare.backend.CondoBackend.HttpError;
import woodsquare.backend.CondoBackend.Req;

import static woodsquare.backend.CondoBackend.list;
import static woodsquare.backend.CondoBackend.one;
import static woodsquare.backend.Store.lng;
import static woodsquare.backend.Store.str;

final class ParkingRoutes {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private ParkingRoutes() {
    }

    static void register(CondoBackend b) {
        Store s = b.store;
        String base = "/api/condos/{condoId}/condo-tenants/{tenantID}";

        // ---- vehicle profiles
        b.auth("GET", base + "/parking-lot-applicant/full-tenant-user", req -> {
            ownTenant(req);
            List<JsonObject> items = s.where("vehicleProfiles", p -> lng(p, "tenantUserId") == req.tenantUserId() && Store.bool(p, "enabled"));
            items.sort(Comparator.comparingLong((JsonObject p) -> p.get("createdDate").getAsLong()).reversed());
            return list(req, items);
        });
        b.auth("POST", base + "/parking-lot-applicant", req -> {
            ownTenant(req);
            JsonObject body = req.obj();
            String name = Store.required(body, "referenceName");
            String type = Store.required(body, "vehicleType");
            if (!type.equals("CAR") && !type.equals("MOTORCYCLE")) throw new HttpError(400, "Vehicle type must be CAR or MOTORCYCLE");
            JsonArray vehicles = checkVehicles(s, body, null);
            long now = System.currentTimeMillis();
            JsonObject p = new JsonObject();
            p.addProperty("id", s.nextId());
            p.addProperty("version", 0);
            p.addProperty("createdDate", now);
            p.addProperty("createdBy", req.username());
            p.addProperty("updatedDate", now);
            p.addProperty("updatedBy", req.username());
            p.addProperty("referenceName", name);
            p.addProperty("enabled", true);
            p.addProperty("vehicleType", type);
            p.addProperty("tenantUserId", req.tenantUserId());
            p.addProperty("currentMonthUpdateCount", 0);
            p.addProperty("monthlyRate", monthlyRate(s, type));
            p.addProperty("isEditable", true);
            setVehicles(p, vehicles, req.username());
            s.insert("vehicleProfiles", p);
            return p;
        });
        b.auth("POST", base + "/parking-lot-applicant/{parkingLotApplicant}", req -> {
            ownTenant(req);
            JsonObject p = s.get("vehicleProfiles", req.pathLong("parkingLotApplicant"), "Vehicle profile");
            if (lng(p, "tenantUserId") != req.tenantUserId()) throw new HttpError(403, "Access is denied");
            JsonObject body = req.obj();
            String type = str(body, "vehicleType");
            if (type != null && !type.equals(str(p, "vehicleType"))) throw new HttpError(400, "The vehicle type of a profile cannot be changed");
            JsonArray vehicles = checkVehicles(s, body, p.get("id").getAsLong());
            p.addProperty("referenceName", Store.required(body, "referenceName"));
            p.addProperty("updatedDate", System.currentTimeMillis());
            p.addProperty("updatedBy", req.username());
            p.addProperty("currentMonthUpdateCount", p.get("currentMonthUpdateCount").getAsInt() + 1);
            p.addProperty("version", p.get("version").getAsLong() + 1);
            setVehicles(p, vehicles, req.username());
            return p;
        });

        // ---- season parking
        b.auth("GET", base + "/parking-lot-request/requestStartEndInfo", req -> {
            ownTenant(req);
            LocalDate today = Store.day(System.currentTimeMillis());
            JsonObject info = new JsonObject();
            JsonArray quarters = new JsonArray();
            LocalDate q = today.withDayOfMonth(1).withMonth(((today.getMonthValue() - 1) / 3) * 3 + 1).plusMonths(3);
            for (int i = 0; i < 2; i++, q = q.plusMonths(3)) {
                LocalDate end = q.plusMonths(3).minusDays(1);
                JsonObject quarter = new JsonObject();
                int number = (q.getMonthValue() - 1) / 3 + 1;
                quarter.addProperty("name", "Q" + number + " " + q.getYear() + " (" + MONTH.format(q) + " - " + MONTH.format(end) + ")");
                quarter.addProperty("startDate", Store.millis(q));
                quarter.addProperty("endDate", endOfDay(end));
                quarter.addProperty("desc", "Q" + number);
                quarter.addProperty("year", String.valueOf(q.getYear()));
                quarters.add(quarter);
            }
            JsonArray starts = new JsonArray();
            JsonArray ends = new JsonArray();
            LocalDate m = today.withDayOfMonth(1).plusMonths(1);
            for (int i = 0; i < 6; i++, m = m.plusMonths(1)) {
                starts.add(dateInfo(MONTH.format(m), Store.millis(m)));
                ends.add(dateInfo(MONTH.format(m), endOfDay(m.plusMonths(1).minusDays(1))));
            }
            info.add("availableQuarterDtoList", quarters);
            info.add("startDateDescAndValue", starts);
            info.add("endDateDescAndValue", ends);
            info.add("startDate", starts.get(0).getAsJsonObject().get("dateValue"));
            info.add("endDate", ends.get(ends.size() - 1).getAsJsonObject().get("dateValue"));
            info.addProperty("desc", "Applications open for the coming periods");
            info.addProperty("year", String.valueOf(today.getYear()));
            info.add("parkingLotRequestQuarter", quarters.get(0).getAsJsonObject().get("desc"));
            return one(info);
        });
        b.auth("POST", base + "/parking-lot-request", req -> {
            ownTenant(req);
            JsonObject body = req.obj();
            Long start = lng(body, "startDate");
            Long end = lng(body, "endDate");
            if (start == null || end == null) throw new HttpError(400, "Start and end dates are required");
            if (end < start) throw new HttpError(400, "The end month must not be before the start month");
            if (start < Store.startOfDay(System.currentTimeMillis())) throw new HttpError(400, "The period must not start in the past");
            Long applicantId = lng(Store.obj(body, "applicant"), "id");
            if (applicantId == null) throw new HttpError(400, "Please select a vehicle profile");
            JsonObject profile = s.get("vehicleProfiles", applicantId, "Vehicle profile");
            if (lng(profile, "tenantUserId") != req.tenantUserId()) throw new HttpError(403, "Access is denied");
            for (JsonObject r : s.where("parkingRequests", r -> lng(r, "applicantId").equals(applicantId) && isActive(r))) {
                if (start <= lng(r, "endDate") && lng(r, "startDate") <= end) {
                    throw new HttpError(400, str(profile, "referenceName") + " already has an application for this period");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId());
            r.addProperty("referenceNo", s.refNo("SP"));
            r.addProperty("startDate", start);
            r.addProperty("endDate", end);
            r.addProperty("status", "PENDING");
            r.addProperty("statusDesc", "Pending approval");
            r.addProperty("applicantId", applicantId);
            r.addProperty("tenantUserId", req.tenantUserId());
            r.addProperty("createdDate", System.currentTimeMillis());
            r.add("vehicleProfile", profile);
            r.add("applicant", profile);
            r.addProperty("monthlyRate", str(profile, "monthlyRate"));
            r.addProperty("displayText", str(r, "referenceNo") + " " + displayText(profile, start, end));
            s.insert("parkingRequests", r);
            return one(r);
        });
        b.auth("POST", base + "/parking-lot-enquiry", req -> {
            ownTenant(req);
            JsonObject e = req.obj().deepCopy();
            for (String field : new String[]{"vehicleNo", "carPark", "startDate"}) Store.required(e, field);
            e.addProperty("id", s.nextId());
            e.addProperty("referenceNo", s.refNo("SPE"));
            e.addProperty("tenantUserId", req.tenantUserId());
            e.addProperty("createdDate", System.currentTimeMillis());
            return s.insert("parkingEnquiries", e);
        });
        b.auth("PUT", base + "/parking-lot-request/loginRequestInfo", req -> {
            ownTenant(req);
            JsonElement current = req.obj().get("isCurrent");
            boolean wantCurrent = current != null && current.getAsInt() == 1;
            List<JsonObject> items = s.where("parkingRequests", r -> lng(r, "tenantUserId") == req.tenantUserId()
                    && isActive(r) == wantCurrent);
            items.sort(Comparator.comparingLong((JsonObject r) -> r.get("startDate").getAsLong()).reversed());
            return list(req, items);
        });

        // ---- complimentary parking tickets
        b.auth("GET", "/api/condos/{condoId}/complimentary-parking-ticket-managements", req -> {
            Long tenant = req.qLong("tenantId");
            if (tenant == null || tenant != req.tenantId()) throw new HttpError(403, "Access is denied");
            return list(req, s.where("ticketTypes", t -> lng(t, "tenantId").equals(tenant) && remaining(s, t) > 0));
        });
        String tickets = "/api/condos/{condoId}/tenant-users/{tenantUserId}/complimentary-parking-ticket-requests";
        b.auth("POST", tickets, req -> {
            AccountRoutes.ownTenantUser(req);
            JsonObject body = req.obj();
            String recipient = Store.required(body, "issuedToRecipient").trim();
            if (!AccountRoutes.EMAIL.matcher(recipient).matches()) throw new HttpError(400, "Invalid email address");
            String typeName = Store.required(body, "ticketType");
            JsonObject type = null;
            for (JsonObject t : s.where("ticketTypes", t -> lng(t, "tenantId") == req.tenantId())) {
                if (typeName.equals(str(t, "code")) || typeName.equals(str(t, "name").replace(" ", "_").toUpperCase(Locale.ROOT))) type = t;
            }
            if (type == null) throw new HttpError(400, "Unknown ticket type " + typeName);
            if (remaining(s, type) <= 0) throw new HttpError(400, "No " + str(type, "name") + " tickets are left this month");
            Long validTill = lng(body, "validTillDate");
            if (validTill == null) throw new HttpError(400, "validTillDate is required");
            LocalDate today = Store.day(System.currentTimeMillis());
            int maxDays = maxValidDays(s);
            LocalDate till = Store.day(validTill);
            if (till.isBefore(today)) throw new HttpError(400, "The valid-till date must not be in the past");
            if (till.isAfter(today.plusDays(maxDays))) throw new HttpError(400, "A ticket can be valid for at most " + maxDays + " days");
            String method = str(body, "sendMethod");
            JsonObject t = new JsonObject();
            long id = s.nextId();
            t.addProperty("id", id);
            t.addProperty("referenceNo", s.refNo("CPT"));
            t.addProperty("validTillDate", endOfDay(till));
            t.addProperty("generatedByTenantUserName", str(req.user().getAsJsonObject("authentication"), "fullName"));
            t.addProperty("issuedToRecipient", recipient);
            t.addProperty("status", "ISSUED");
            t.addProperty("requestStatusText", "Issued");
            t.addProperty("ticketTypeDesc", str(type, "name"));
            t.addProperty("ticketTypeId", type.get("id").getAsLong());
            t.addProperty("sendMethod", method == null ? "EMAIL" : method);
            t.addProperty("qrLink", "https://portal.example/parking/ticket/" + b.token(10));
            t.addProperty("revocable", true);
            t.addProperty("tenantUserId", req.tenantUserId());
            t.addProperty("createdDate", System.currentTimeMillis());
            s.insert("parkingTickets", t);
            JsonObject mail = new JsonObject();
            mail.addProperty("referenceNo", str(t, "referenceNo"));
            mail.addProperty("qrLink", str(t, "qrLink"));
            mail.addProperty("validTill", DAY.format(till));
            b.mail(recipient, "Your complimentary parking ticket", mail);
            return one(t);
        });
        b.auth("GET", tickets, req -> {
            AccountRoutes.ownTenantUser(req);
            boolean issued = "true".equals(req.q("isIssued"));
            List<JsonObject> items = s.where("parkingTickets", t -> lng(t, "tenantUserId") == req.tenantUserId() && isValidTicket(t) == issued);
            items.sort(Comparator.comparingLong((JsonObject t) -> t.get("createdDate").getAsLong()).reversed());
            return list(req, items);
        });
        b.auth("GET", tickets + "/{ticketId}", req -> one(ownTicket(req, s)));
        b.auth("PUT", tickets + "/{ticketId}/revoke", req -> {
            JsonObject t = ownTicket(req, s);
            if (!Store.bool(t, "revocable") || !isValidTicket(t)) throw new HttpError(400, "Ticket " + str(t, "referenceNo") + " can no longer be revoked");
            t.addProperty("status", "REVOKED");
            t.addProperty("requestStatusText", "Revoked");
            t.addProperty("revocable", false);
            t.addProperty("revokedDate", System.currentTimeMillis());
            return one(t);
        });
    }

    private static void ownTenant(Req req) {
        if (req.pathLong("tenantID") != req.tenantId()) throw new HttpError(403, "Access is denied");
    }

    /** Plate and IU number required for each vehicle; the IU number is exactly 10 characters and unique. */
    private static JsonArray checkVehicles(Store s, JsonObject body, Long profileId) {
        JsonArray vehicles = body.getAsJsonArray("vehicles");
        if (vehicles == null || vehicles.isEmpty()) throw new HttpError(400, "At least one vehicle is required");
        for (JsonElement e : vehicles) {
            JsonObject v = e.getAsJsonObject();
            Store.required(v, "vehicleNo");
            String iu = Store.required(v, "iuNumber").trim();
            if (iu.length() != 10) throw new HttpError(400, "The IU number must be 10 characters");
            for (JsonObject p : s.where("vehicleProfiles", p -> Store.bool(p, "enabled") && (profileId == null || p.get("id").getAsLong() != profileId))) {
                for (JsonElement o : p.getAsJsonArray("vehicles")) {
                    if (iu.equalsIgnoreCase(str(o.getAsJsonObject(), "iuNumber"))) throw new HttpError(400, "IU number " + iu + " is already registered");
                }
            }
        }
        return vehicles;
    }

    private static void setVehicles(JsonObject p, JsonArray in, String user) {
        JsonArray out = new JsonArray();
        StringBuilder plates = new StringBuilder();
        StringBuilder ius = new StringBuilder();
        long now = System.currentTimeMillis();
        for (JsonElement e : in) {
            JsonObject v = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("vehicleNo", str(v, "vehicleNo").trim().toUpperCase(Locale.ROOT));
            o.addProperty("iuNumber", str(v, "iuNumber").trim());
            o.addProperty("version", 0);
            o.addProperty("id", lng(v, "id") == null ? now + out.size() : lng(v, "id"));
            o.addProperty("createdDate", now);
            o.addProperty("createdBy", user);
            o.addProperty("updatedDate", now);
            o.addProperty("updatedBy", user);
            o.add("type", p.get("vehicleType"));
            o.addProperty("registeredEmail", user);
            out.add(o);
            if (plates.length() > 0) {
                plates.append(", ");
                ius.append(", ");
            }
            plates.append(o.get("vehicleNo").getAsString());
            ius.append(o.get("iuNumber").getAsString());
        }
        p.add("vehicles", out);
        p.addProperty("vehicleNumbers", plates.toString());
        p.addProperty("iuNumbers", ius.toString());
    }

    private static String monthlyRate(Store s, String vehicleType) {
        for (JsonObject r : s.all("rates")) if (("SEASON_" + vehicleType).equals(str(r, "rateDtType"))) return str(r, "rate");
        return null;
    }

    private static boolean isActive(JsonObject r) {
        String status = str(r, "status");
        return ("PENDING".equals(status) || "APPROVED".equals(status)) && lng(r, "endDate") >= System.currentTimeMillis();
    }

    private static String displayText(JsonObject profile, long start, long end) {
        String rate = str(profile, "monthlyRate");
        return str(profile, "referenceName") + " (" + str(profile, "vehicleNumbers") + "): "
                + DAY.format(Store.day(start)) + " - " + DAY.format(Store.day(end))
                + (rate == null ? "" : ", $" + rate + " per month");
    }

    private static JsonObject dateInfo(String desc, long value) {
        JsonObject d = new JsonObject();
        d.addProperty("dateDesc", desc);
        d.addProperty("dateValue", value);
        return d;
    }

    private static long endOfDay(LocalDate d) {
        return Store.millis(d.plusDays(1)) - 1;
    }

    private static int maxValidDays(Store s) {
        for (JsonObject c : s.all("systemConfigurations")) {
            if ("COMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS".equals(str(c, "name"))) return Integer.parseInt(str(c, "value").trim());
        }
        return 14;
    }

    private static long remaining(Store s, JsonObject type) {
        long id = type.get("id").getAsLong();
        LocalDate month = Store.day(System.currentTimeMillis()).withDayOfMonth(1);
        long used = s.where("parkingTickets", t -> lng(t, "ticketTypeId") == id && lng(t, "createdDate") >= Store.millis(month)).size();
        return type.get("monthlyQuota").getAsLong() - used;
    }

    private static boolean isValidTicket(JsonObject t) {
        return "ISSUED".equals(str(t, "status")) && lng(t, "validTillDate") >= System.currentTimeMillis();
    }

    private static JsonObject ownTicket(Req req, Store s) {
        AccountRoutes.ownTenantUser(req);
        JsonObject t = s.get("parkingTickets", req.pathLong("ticketId"), "Ticket");
        if (lng(t, "tenantUserId") != req.tenantUserId()) throw new HttpError(403, "Access is denied");
        return t;
    }
}
