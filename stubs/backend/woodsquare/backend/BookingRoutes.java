// Stands in for the condo backend's reservations: facility groups, facilities, open days and
// time slots, facility bookings and their cancellation, holidays, time-slot policies, tenant
// units, the aircon rate and aircon extension requests.
package woodsquare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import woodsquare.backend.CondoBackend.HttpError;
import woodsquare.backend.CondoBackend.Req;

import static woodsquare.backend.CondoBackend.list;
import static woodsquare.backend.CondoBackend.one;
import static woodsquare.backend.Store.lng;
import static woodsquare.backend.Store.str;

final class BookingRoutes {

    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final long MINUTE = 60_000L;

    private BookingRoutes() {
    }

    static void register(CondoBackend b) {
        Store s = b.store;

        // ---- policies and calendars shared by facility booking and aircon extension
        b.open("GET", "/api/condos/{condoId}/time-slot-groups", req -> {
            String code = req.q("code");
            return list(req, s.where("timeSlotGroups", g -> code == null || code.isEmpty() || code.equals(str(g, "code"))));
        });
        b.open("GET", "/api/condos/{condoId}/holidays", req -> list(req, s.all("holidays")));

        // ---- facilities
        b.auth("GET", "/api/condos/{condoId}/facility-groups/get-eligible-group", req -> {
            String tenancy = str(req.user().getAsJsonArray("tenants").get(0).getAsJsonObject(), "tenancyType");
            return list(req, s.where("facilityGroups", g -> Store.bool(g, "active") && contains(g.getAsJsonArray("eligibleTenancyTypes"), tenancy)));
        });
        b.auth("GET", "/api/condos/{condoId}/condo-facility-groups/{facilityGroupId}/condo-facilities", req -> {
            long group = req.pathLong("facilityGroupId");
            s.get("facilityGroups", group, "Facility group");
            String active = req.q("isActive");
            return list(req, s.where("facilities", f -> lng(Store.obj(f, "facilityGroup"), "id") == group
                    && (active == null || Boolean.parseBoolean(active) == Store.bool(f, "active"))));
        });
        b.auth("GET", "/api/condos/{condoId}/condo-facilities/{facilityId}", req ->
                one(s.get("facilities", req.pathLong("facilityId"), "Facility")));
        b.auth("GET", "/api/condos/{condoId}/condo-facilities/{facilityId}/opendays", req -> {
            JsonObject facility = s.get("facilities", req.pathLong("facilityId"), "Facility");
            long from = required(req, "from");
            long to = required(req, "to");
            List<JsonObject> days = new ArrayList<>();
            for (LocalDate d = Store.day(from); !d.isAfter(Store.day(to)); d = d.plusDays(1)) {
                boolean open = isOpen(s, facility, d);
                int free = 0;
                int total = 0;
                if (open) {
                    for (JsonElement c : facility.getAsJsonArray("slotConfigs")) {
                        total++;
                        if (slotFree(s, facility, c.getAsJsonObject(), d)) free++;
                    }
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", Store.millis(d));
                day.addProperty("isAvailable", open && free > 0);
                day.addProperty("isFullyBooked", open && total > 0 && free == 0);
                days.add(day);
            }
            return list(req, days);
        });
        b.auth("GET", "/api/condos/{condoId}/condo-facilities/{facilityId}/timeslots", req -> {
            JsonObject facility = s.get("facilities", req.pathLong("facilityId"), "Facility");
            long from = required(req, "from");
            long to = required(req, "to");
            List<JsonObject> slots = new ArrayList<>();
            for (LocalDate d = Store.day(from); !d.isAfter(Store.day(to)); d = d.plusDays(1)) {
                if (!isOpen(s, facility, d)) continue;
                for (JsonElement e : facility.getAsJsonArray("slotConfigs")) {
                    JsonObject c = e.getAsJsonObject();
                    long start = slotStart(c, d);
                    boolean free = slotFree(s, facility, c, d);
                    JsonObject slot = new JsonObject();
                    slot.addProperty("from", start);
                    slot.addProperty("to", slotEnd(c, d));
                    slot.addProperty("available", free);
                    slot.addProperty("isAvailable", free);
                    slot.add("timeSlotConfigId", c.get("timeSlotConfigId"));
                    slot.add("name", c.get("name"));
                    slot.addProperty("slotDuration", (slotEnd(c, d) - start) / MINUTE);
                    slots.add(slot);
                }
            }
            return list(req, slots);
        });
        b.auth("POST", "/api/condos/{condoId}/facility-bookings", req -> createBooking(req, s));
        b.auth("GET", "/api/condos/{condoId}/booking-details", req -> {
            long user = req.tenantUserId();
            Long from = req.qLong("from");
            List<JsonObject> items = s.where("bookingDetails", d -> lng(d, "tenantUserId") == user
                    && (from == null || d.get("to").getAsLong() >= from));
            items.sort(Comparator.comparingLong((JsonObject d) -> d.get("from").getAsLong()).reversed());
            return list(req, items);
        });
        b.auth("PUT", "/api/condos/{condoId}/booking-details/{bookingDetailsId}/cancellation", req -> {
            JsonObject d = s.get("bookingDetails", req.pathLong("bookingDetailsId"), "Booking");
            if (lng(d, "tenantUserId") != req.tenantUserId()) throw new HttpError(403, "Access is denied");
            String status = str(d, "status");
            if (!"PENDING".equals(status) && !"APPROVED".equals(status)) {
                throw new HttpError(400, "Booking " + str(d, "requestNo") + " can no longer be cancelled");
            }
            JsonObject facility = s.find("facilities", lng(Store.obj(d.getAsJsonObject("facilityBooking"), "facility"), "id"));
            int days = policy(s, facility, "MIN_WORKING_DAY_CANCELLATION_ADVANCE", 0);
            if (workingDaysUntil(s, Store.day(d.get("from").getAsLong())) < days) {
                throw new HttpError(400, "Bookings can only be cancelled " + days + " working day(s) in advance");
            }
            d.addProperty("status", "CANCELLED");
            d.addProperty("statusDesc", "Cancelled");
            d.addProperty("cancelledBy", req.username());
            d.addProperty("cancelledTime", System.currentTimeMillis());
            d.addProperty("cancelledRemark", str(req.obj(), "cancelledRemark"));
            d.getAsJsonObject("facilityBooking").addProperty("status", "CANCELLED");
            d.getAsJsonObject("facilityBooking").addProperty("statusDesc", "Cancelled");
            return one(d);
        });

        // ---- tenant units, aircon rate and extension requests
        b.auth("GET", "/api/condos/{condoId}/condo-tenants/{tenantId}/condo-tenant-units/all", req -> {
            AccountRoutes.ownTenantUser(req);
            long tenant = req.pathLong("tenantId");
            return list(req, s.where("tenantUnits", u -> lng(u, "tenantId") == tenant));
        });
        b.auth("GET", "/api/condos/{condoId}/rateHd/latestRateType", req -> {
            String type = req.q("rateDtType");
            for (JsonObject r : s.all("rates")) {
                if (type == null || type.equals(str(r, "rateDtType"))) return one(r.get("rate"));
            }
            throw new HttpError(404, "No rate is set for " + type);
        });
        b.auth("GET", "/api/condos/{condoId}/aircon-extension-requests", req -> {
            Long user = req.qLong("tenantUserId");
            if (user == null || user != req.tenantUserId()) throw new HttpError(403, "Access is denied");
            Long from = req.qLong("from");
            List<JsonObject> items = s.where("airconRequests", r -> lng(r, "tenantUserId").equals(user)
                    && (from == null || lastSlotEnd(r) >= from));
            String sort = req.q("sortProperty");
            Long order = req.qLong("sortOrder");
            Comparator<JsonObject> cmp = Comparator.comparingLong(r -> {
                Long v = lng(r, sort == null || !r.has(sort) ? "extensionStartTime" : sort);
                return v == null ? 0 : v;
            });
            items.sort(order != null && order == 1 ? cmp.reversed() : cmp);
            return list(req, items);
        });
        b.auth("POST", "/api/condos/{condoId}/aircon-extension-requests", req -> {
            JsonObject body = req.obj();
            JsonArray units = body.getAsJsonArray("condoUnits");
            if (units == null || units.isEmpty()) throw new HttpError(400, "Please select at least one unit");
            Set<Long> own = new HashSet<>();
            for (JsonObject u : s.where("tenantUnits", u -> lng(u, "tenantId") == req.tenantId())) {
                own.add(lng(u.getAsJsonObject("condoUnit"), "id"));
            }
            JsonArray unitRecords = new JsonArray();
            for (JsonElement u : units) {
                long id = lng(u.getAsJsonObject(), "id");
                if (!own.contains(id)) throw new HttpError(400, "Unit " + id + " is not leased by your company");
                for (JsonObject tu : s.all("tenantUnits")) {
                    if (lng(tu.getAsJsonObject("condoUnit"), "id") == id) unitRecords.add(tu.getAsJsonObject("condoUnit").deepCopy());
                }
            }
            JsonArray slots = checkSlots(body.getAsJsonArray("timeSlots"));
            JsonObject r = new JsonObject();
            r.addProperty("requestNo", s.refNo("AC"));
            r.addProperty("status", "OPENED");
            r.addProperty("statusDesc", "Opened");
            r.add("condoUnits", unitRecords);
            r.addProperty("tenantUserId", req.tenantUserId());
            r.addProperty("tenantName", str(req.user().getAsJsonArray("tenants").get(0).getAsJsonObject(), "name"));
            r.addProperty("contactEmail", req.username());
            r.addProperty("contactPerson", str(req.user().getAsJsonObject("authentication"), "fullName"));
            r.addProperty("createdBy", req.username());
            r.addProperty("updatedBy", req.username());
            r.addProperty("cancellableByTenantUser", true);
            JsonObject record = new JsonObject();
            record.addProperty("submitDate", System.currentTimeMillis());
            record.addProperty("tenantApprovedDate", 0);
            r.add("activityRecord", record);
            setSlots(s, r, slots);
            s.insert("airconRequests", r);
            return one(r);
        });
        b.auth("PUT", "/api/condos/{condoId}/aircon-extension-requests/{airconExtensionRequestId}", req -> {
            JsonObject r = ownAircon(req, s);
            if (!"OPENED".equals(str(r, "status"))) throw new HttpError(400, "Only an opened request can be changed");
            setSlots(s, r, checkSlots(req.obj().getAsJsonArray("timeSlots")));
            r.addProperty("updatedBy", req.username());
            return one(r);
        });
        b.auth("PUT", "/api/condos/{condoId}/aircon-extension-requests/{airconExtensionRequestId}/cancel", req -> {
            JsonObject r = ownAircon(req, s);
            String status = str(r, "status");
            if (!"OPENED".equals(status) && !"APPROVED".equals(status) || !Store.bool(r, "cancellableByTenantUser")) {
                throw new HttpError(400, "Request " + str(r, "requestNo") + " can no longer be cancelled");
            }
            r.addProperty("status", "CANCELLED");
            r.addProperty("statusDesc", "Cancelled");
            r.addProperty("cancellableByTenantUser", false);
            r.getAsJsonObject("activityRecord").addProperty("cancelledDate", System.currentTimeMillis());
            r.getAsJsonObject("activityRecord").addProperty("cancelledBy", req.username());
            r.getAsJsonObject("activityRecord").addProperty("cancelledReason", str(req.obj(), "cancelledReason"));
            return one(r);
        });
    }

    // ---------------------------------------------------------------- facility booking

    private static JsonObject createBooking(Req req, Store s) {
        JsonObject body = req.obj();
        JsonObject facilityRef = Store.obj(body, "facility");
        if (facilityRef == null || lng(facilityRef, "id") == null) throw new HttpError(400, "Facility is required");
        JsonObject facility = s.get("facilities", lng(facilityRef, "id"), "Facility");
        if (!Store.bool(facility, "active")) throw new HttpError(400, str(facility, "name") + " is not open for booking");
        JsonArray details = body.getAsJsonArray("bookingDetails");
        if (details == null || details.isEmpty()) throw new HttpError(400, "Please select a time slot");
        int minDays = policy(s, facility, "MIN_WORKING_DAY_ADVANCE", 0);
        int maxDays = policy(s, facility, "MAX_DAY_ADVANCE", 365);
        long now = System.currentTimeMillis();
        List<JsonObject[]> chosen = new ArrayList<>();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            Long configId = lng(d, "timeSlotConfigId");
            Long selected = lng(d, "selectedDate");
            if (configId == null || configId == 0 || selected == null || selected == 0) throw new HttpError(400, "Please select a date and time slot");
            JsonObject config = null;
            for (JsonElement c : facility.getAsJsonArray("slotConfigs")) {
                if (lng(c.getAsJsonObject(), "timeSlotConfigId").equals(configId)) config = c.getAsJsonObject();
            }
            if (config == null) throw new HttpError(400, "Time slot " + configId + " does not belong to " + str(facility, "name"));
            LocalDate day = Store.day(selected);
            if (!isOpen(s, facility, day)) throw new HttpError(400, str(facility, "name") + " is closed on " + ISO_DAY.format(day));
            if (slotStart(config, day) <= now) throw new HttpError(400, "The time slot has already started");
            if (workingDaysUntil(s, day) < minDays) throw new HttpError(400, "Bookings must be made " + minDays + " working day(s) in advance");
            if (day.isAfter(Store.day(now).plusDays(maxDays))) throw new HttpError(400, "Bookings can only be made up to " + maxDays + " days in advance");
            if (!slotFree(s, facility, config, day)) throw new HttpError(409, "The time slot " + str(config, "name") + " on " + ISO_DAY.format(day) + " is no longer available");
            chosen.add(new JsonObject[]{config, d});
        }
        String requestNo = s.refNo("FB");
        String status = Store.bool(facility, "autoApprove") ? "APPROVED" : "PENDING";
        JsonObject booking = new JsonObject();
        booking.addProperty("id", s.nextId());
        booking.addProperty("createdDate", now);
        booking.addProperty("createdBy", req.username());
        booking.addProperty("updatedDate", now);
        booking.addProperty("updatedBy", req.username());
        booking.addProperty("requestNo", requestNo);
        booking.addProperty("bookedBy", req.username());
        booking.addProperty("paymentType", str(body, "paymentType"));
        booking.addProperty("status", status);
        booking.addProperty("statusDesc", status.equals("APPROVED") ? "Approved" : "Pending");
        booking.add("facility", facility);
        booking.addProperty("isResident", true);
        booking.addProperty("contactName", str(req.user().getAsJsonObject("authentication"), "fullName"));
        booking.addProperty("contactEmail", req.username());
        booking.addProperty("contactCompany", str(req.user().getAsJsonArray("tenants").get(0).getAsJsonObject(), "name"));
        booking.addProperty("requestRemark", str(body, "requestRemark"));
        booking.addProperty("requestDate", now);
        booking.add("condoBlock", Store.obj(body, "condoBlock"));
        long first = Long.MAX_VALUE;
        long last = 0;
        double hours = 0;
        for (JsonObject[] c : chosen) {
            LocalDate day = Store.day(lng(c[1], "selectedDate"));
            long from = slotStart(c[0], day);
            long to = slotEnd(c[0], day);
            first = Math.min(first, from);
            last = Math.max(last, to);
            hours += (to - from) / 3_600_000.0;
        }
        booking.addProperty("requestedStartDate", first);
        booking.addProperty("requestedEndDate", last);
        booking.addProperty("totalBookedHour", hours);
        booking.addProperty("totalCancelledHour", 0);
        double rate = facility.has("latestRate") && !facility.get("latestRate").isJsonNull() ? Double.parseDouble(str(facility, "latestRate")) : 0;
        booking.addProperty("rates", rate);
        booking.addProperty("totalBaseAmount", rate * hours);
        booking.addProperty("gstRates", 0);
        booking.addProperty("gstAmount", 0);
        booking.addProperty("totalAmount", rate * hours);
        booking.addProperty("penaltyCharge", false);
        booking.addProperty("expiredTime", 0);
        for (JsonObject[] c : chosen) {
            LocalDate day = Store.day(lng(c[1], "selectedDate"));
            JsonObject detail = new JsonObject();
            detail.addProperty("createdDate", now);
            detail.addProperty("createdBy", req.username());
            detail.addProperty("updatedDate", now);
            detail.addProperty("updatedBy", req.username());
            detail.addProperty("requestNo", requestNo);
            detail.addProperty("status", status);
            detail.addProperty("statusDesc", status.equals("APPROVED") ? "Approved" : "Pending");
            detail.addProperty("from", slotStart(c[0], day));
            detail.addProperty("to", slotEnd(c[0], day));
            detail.addProperty("selectedDate", Store.millis(day));
            detail.add("timeSlotConfigid", c[0].get("timeSlotConfigId"));
            detail.add("timeSlotConfigId", c[0].get("timeSlotConfigId"));
            detail.add("timeSlotConfigDesc", c[0].get("name"));
            detail.addProperty("penaltyCharge", false);
            detail.addProperty("facilityBookingId", booking.get("id").getAsLong());
            detail.add("facilityBooking", booking);
            detail.addProperty("tenantUserId", req.tenantUserId());
            detail.addProperty("facilityId", facility.get("id").getAsLong());
            s.insert("bookingDetails", detail);
        }
        return one(booking);
    }

    private static boolean slotFree(Store s, JsonObject facility, JsonObject config, LocalDate day) {
        long from = slotStart(config, day);
        long facilityId = facility.get("id").getAsLong();
        for (JsonObject d : s.all("bookingDetails")) {
            String status = str(d, "status");
            if (lng(d, "facilityId") == facilityId && d.get("from").getAsLong() == from
                    && ("PENDING".equals(status) || "APPROVED".equals(status))) return false;
        }
        return from > System.currentTimeMillis();
    }

    private static boolean isOpen(Store s, JsonObject facility, LocalDate d) {
        if (isHoliday(s, d) && !Store.bool(facility, "openOnHolidays")) return false;
        return contains(facility.getAsJsonArray("openDays"), d.getDayOfWeek().name());
    }

    static boolean isHoliday(Store s, LocalDate d) {
        String iso = ISO_DAY.format(d);
        for (JsonObject h : s.all("holidays")) if (iso.equals(str(h, "holidayDate"))) return true;
        return false;
    }

    /** Working days (not weekend, not holiday) from tomorrow up to and including the day. */
    static int workingDaysUntil(Store s, LocalDate target) {
        int n = 0;
        for (LocalDate d = Store.day(System.currentTimeMillis()).plusDays(1); !d.isAfter(target); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY && !isHoliday(s, d)) n++;
        }
        return n;
    }

    private static int policy(Store s, JsonObject facility, String type, int fallback) {
        if (facility == null) return fallback;
        String code = str(facility, "timeSlotGroupCode");
        for (JsonObject g : s.where("timeSlotGroups", g -> str(g, "code").equals(code))) {
            for (JsonElement p : g.getAsJsonArray("timeSlotPolicy")) {
                if (type.equals(str(p.getAsJsonObject(), "policyType"))) return p.getAsJsonObject().get("value").getAsInt();
            }
        }
        return fallback;
    }

    private static long slotStart(JsonObject config, LocalDate d) {
        return Store.millis(d) + config.get("startMinute").getAsLong() * MINUTE;
    }

    private static long slotEnd(JsonObject config, LocalDate d) {
        return Store.millis(d) + config.get("endMinute").getAsLong() * MINUTE;
    }

    private static long required(Req req, String name) {
        Long v = req.qLong(name);
        if (v == null) throw new HttpError(400, name + " is required");
        return v;
    }

    static boolean contains(JsonArray a, String v) {
        if (a == null || v == null) return false;
        for (JsonElement e : a) if (v.equals(e.getAsString())) return true;
        return false;
    }

    // ---------------------------------------------------------------- aircon extension

    private static JsonObject ownAircon(Req req, Store s) {
        JsonObject r = s.get("airconRequests", req.pathLong("airconExtensionRequestId"), "Aircon extension request");
        if (lng(r, "tenantUserId") != req.tenantUserId()) throw new HttpError(403, "Access is denied");
        return r;
    }

    private static JsonArray checkSlots(JsonArray slots) {
        if (slots == null || slots.isEmpty()) throw new HttpError(400, "Please select the extension period");
        for (JsonElement e : slots) {
            JsonObject t = e.getAsJsonObject();
            Long from = lng(t, "from");
            Long to = lng(t, "to");
            if (from == null || to == null || to <= from) throw new HttpError(400, "Each extension needs a time slot");
        }
        return slots.deepCopy();
    }

    private static void setSlots(Store s, JsonObject r, JsonArray slots) {
        r.add("timeSlots", slots);
        double hours = 0;
        long start = Long.MAX_VALUE;
        for (JsonElement e : slots) {
            JsonObject t = e.getAsJsonObject();
            hours += (t.get("to").getAsLong() - t.get("from").getAsLong()) / 3_600_000.0;
            start = Math.min(start, t.get("from").getAsLong());
        }
        int units = r.getAsJsonArray("condoUnits").size();
        double rate = 0;
        for (JsonObject rt : s.all("rates")) if ("AIRCON_PER_METER_UNIT".equals(str(rt, "rateDtType"))) rate = Double.parseDouble(str(rt, "rate"));
        r.addProperty("rates", String.format("%.2f", rate));
        r.addProperty("totalHours", String.format("%.1f", hours));
        r.addProperty("totalUnits", String.valueOf(units));
        r.addProperty("totalCost", String.format("%.2f", rate * hours * units));
        StringBuilder unitNos = new StringBuilder();
        for (JsonElement u : r.getAsJsonArray("condoUnits")) {
            if (unitNos.length() > 0) unitNos.append(", ");
            unitNos.append(str(u.getAsJsonObject(), "unitNo"));
        }
        r.addProperty("unitNos", unitNos.toString());
        r.addProperty("extensionStartTime", start);
    }

    private static long lastSlotEnd(JsonObject r) {
        long end = 0;
        for (JsonElement e : r.getAsJsonArray("timeSlots")) end = Math.max(end, e.getAsJsonObject().get("to").getAsLong());
        return end;
    }
}
