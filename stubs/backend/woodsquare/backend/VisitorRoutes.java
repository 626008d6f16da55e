// Stands in for the condo backend's visitor side: visiting events and their invitations, the
// invite venue, visitor accounts (email + PIN, device installations), RSVP, HID mobile-key
// invitations, mobile access groups and the mobile-access usage event stream.
package woodsquare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import woodsquare.backend.CondoBackend.HttpError;
import woodsquare.backend.CondoBackend.Req;

import static woodsquare.backend.CondoBackend.list;
import static woodsquare.backend.CondoBackend.one;
import static woodsquare.backend.CondoBackend.success;
import static woodsquare.backend.Store.lng;
import static woodsquare.backend.Store.str;

final class VisitorRoutes {

    private static final long HOUR = 3_600_000L;
    private static final DateTimeFormatter EVENT_DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private VisitorRoutes() {
    }

    static void register(CondoBackend b) {
        Store s = b.store;
        String events = "/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events";

        // ---- visiting events (tenant side)
        b.auth("GET", "/api/condos/{condoId}/condo-tenants/{tenantId}/condo-tenant-units/inviteVenue", req -> {
            AccountRoutes.ownTenantUser(req);
            List<JsonObject> venues = new ArrayList<>();
            for (JsonObject u : s.where("tenantUnits", u -> lng(u, "tenantId") == req.tenantId())) {
                JsonObject v = new JsonObject();
                v.add("condoUnit", u.get("condoUnit"));
                venues.add(v);
            }
            return list(req, venues);
        });
        b.auth("GET", events, req -> {
            AccountRoutes.ownTenantUser(req);
            boolean future = Boolean.parseBoolean(req.q("isFuture"));
            long now = System.currentTimeMillis();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject e : s.where("visitingEvents", e -> lng(e, "tenantId") == req.tenantId())) {
                boolean upcoming = !Store.bool(e, "cancelled") && lng(e, "to") >= now;
                if (upcoming == future) items.add(view(s, e));
            }
            Comparator<JsonObject> byFrom = Comparator.comparingLong(e -> e.get("from").getAsLong());
            items.sort("1".equals(req.q("sortOrder")) ? byFrom.reversed() : byFrom);
            return list(req, items);
        });
        b.auth("GET", events + "/{eventId}", req -> one(view(s, ownEvent(req, s))));
        b.auth("POST", events, req -> {
            AccountRoutes.ownTenantUser(req);
            JsonObject body = req.obj();
            String name = Store.required(body, "name");
            Long from = lng(body, "from");
            Long to = lng(body, "to");
            if (from == null || to == null) throw new HttpError(400, "Start and end dates are required");
            long now = System.currentTimeMillis();
            if (from < now + HOUR - 60_000L) throw new HttpError(400, "The event must start at least one hour from now");
            if (to <= from) throw new HttpError(400, "The event must end after it starts");
            String venue = Store.required(body, "venue");
            Store.required(body, "hostName");
            Long unitId = lng(body, "condoUnitId");
            boolean ownUnit = false;
            for (JsonObject u : s.where("tenantUnits", u -> lng(u, "tenantId") == req.tenantId())) {
                ownUnit |= unitId != null && lng(u.getAsJsonObject("condoUnit"), "id").equals(unitId);
            }
            if (!ownUnit) throw new HttpError(400, "Please select a venue of your company");
            JsonObject e = new JsonObject();
            e.addProperty("id", s.nextId());
            e.addProperty("createdDate", now);
            e.addProperty("createdBy", req.username());
            e.addProperty("updatedDate", now);
            e.addProperty("updatedBy", req.username());
            e.addProperty("name", name);
            e.addProperty("from", from);
            e.addProperty("to", to);
            e.addProperty("fromTime", lng(body, "fromTime") == null ? from : lng(body, "fromTime"));
            e.addProperty("toTime", lng(body, "toTime") == null ? to : lng(body, "toTime"));
            e.addProperty("venue", venue);
            e.addProperty("message", str(body, "message"));
            e.addProperty("hostName", str(body, "hostName"));
            e.addProperty("hostMobileNumber", str(body, "hostMobileNumber"));
            e.addProperty("activated", true);
            e.addProperty("cancelled", false);
            e.addProperty("condoUnitId", unitId);
            e.addProperty("userId", req.username());
            e.addProperty("eventType", str(body, "eventType") == null ? "MEETING" : str(body, "eventType"));
            e.addProperty("tenantId", req.tenantId());
            e.add("invitations", new JsonArray());
            s.insert("visitingEvents", e);
            return one(view(s, e));
        });
        b.auth("PUT", events + "/{eventId}/cancel", req -> {
            JsonObject e = ownEvent(req, s);
            if (!editable(e)) throw new HttpError(400, "This event can no longer be cancelled");
            e.addProperty("cancelled", true);
            e.addProperty("updatedDate", System.currentTimeMillis());
            e.addProperty("updatedBy", req.username());
            return one(view(s, e));
        });
        b.auth("POST", events + "/{eventId}/event-invitations", req -> {
            JsonObject e = ownEvent(req, s);
            if (!editable(e)) throw new HttpError(400, "Visitors can no longer be invited to this event");
            JsonElement body = req.json();
            if (!body.isJsonArray() || body.getAsJsonArray().isEmpty()) throw new HttpError(400, "Please add at least one visitor");
            List<String> emails = new ArrayList<>();
            for (JsonElement el : body.getAsJsonArray()) {
                JsonObject in = el.getAsJsonObject();
                Store.required(in, "firstName");
                String email = Store.required(in, "emailAddress").trim().toLowerCase(Locale.ROOT);
                if (!AccountRoutes.EMAIL.matcher(email).matches()) throw new HttpError(400, "Invalid email address " + email);
                if (findInvitation(e, email) != null || emails.contains(email)) throw new HttpError(400, email + " is already invited to this event");
                emails.add(email);
            }
            List<JsonObject> created = new ArrayList<>();
            for (JsonElement el : body.getAsJsonArray()) {
                JsonObject in = el.getAsJsonObject();
                String first = Store.required(in, "firstName").trim();
                String email = Store.required(in, "emailAddress").trim().toLowerCase(Locale.ROOT);
                long now = System.currentTimeMillis();
                JsonObject inv = new JsonObject();
                inv.addProperty("version", 0);
                inv.addProperty("id", s.nextId());
                inv.addProperty("createdDate", now);
                inv.addProperty("createdBy", req.username());
                inv.addProperty("updatedDate", now);
                inv.addProperty("updatedBy", req.username());
                inv.addProperty("firstName", first);
                String last = str(in, "lastName") == null ? "" : str(in, "lastName").trim();
                inv.addProperty("lastName", last);
                inv.addProperty("fullName", (first + " " + last).trim());
                inv.addProperty("emailAddress", email);
                inv.addProperty("accepted", false);
                inv.addProperty("declined", false);
                inv.addProperty("cancelled", false);
                inv.add("vouchers", new JsonArray());
                inv.addProperty("token", b.token(16));
                e.getAsJsonArray("invitations").add(inv);
                created.add(inv);
                sendInvitation(b, s, e, inv);
            }
            return list(null, created);
        });
        b.auth("PUT", events + "/{eventId}/event-invitations/{invitationId}/resend", req -> {
            JsonObject e = ownEvent(req, s);
            JsonObject inv = invitation(e, req.pathLong("invitationId"));
            if (!editable(e) || Store.bool(inv, "cancelled")) throw new HttpError(400, "This invitation can no longer be resent");
            inv.addProperty("updatedDate", System.currentTimeMillis());
            sendInvitation(b, s, e, inv);
            return one(inv);
        });
        b.auth("PUT", events + "/{eventId}/event-invitations/{invitationId}/cancel", req -> {
            JsonObject e = ownEvent(req, s);
            JsonObject inv = invitation(e, req.pathLong("invitationId"));
            if (!editable(e) || Store.bool(inv, "cancelled")) throw new HttpError(400, "This visitor can no longer be removed");
            inv.addProperty("cancelled", true);
            inv.addProperty("updatedDate", System.currentTimeMillis());
            return one(inv);
        });

        // ---- RSVP (visitor side; the visitor is known by the installation or the token)
        b.open("PUT", events + "/{eventId}/event-invitations/{invitationId}/accept", req -> reply(req, s, true));
        b.open("PUT", events + "/{eventId}/event-invitations/{invitationId}/decline", req -> reply(req, s, false));
        b.open("GET", "/api/rsvp/token", req -> {
            String tokens = req.q("tokenArray");
            if (tokens == null || tokens.isBlank()) throw new HttpError(400, "tokenArray is required");
            List<JsonObject> out = new ArrayList<>();
            for (String token : tokens.split(",")) {
                for (JsonObject e : s.all("visitingEvents")) {
                    for (JsonElement i : e.getAsJsonArray("invitations")) {
                        if (token.trim().equals(str(i.getAsJsonObject(), "token"))) out.add(rsvp(s, e, i.getAsJsonObject()));
                    }
                }
            }
            if (out.isEmpty()) throw new HttpError(404, "This invitation link is no longer valid");
            return list(req, out);
        });
        b.open("PUT", "/api/rsvp/rsvpinfo", req -> {
            JsonObject inst = installation(s, Store.required(req.obj(), "installationId"));
            String email = str(inst, "emailAddress");
            long now = System.currentTimeMillis();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.all("visitingEvents")) {
                if (Store.bool(e, "cancelled") || lng(e, "to") < now) continue;
                JsonObject inv = findInvitation(e, email);
                if (inv != null && !Store.bool(inv, "cancelled")) out.add(rsvp(s, e, inv));
            }
            out.sort(Comparator.comparingLong(r -> r.getAsJsonObject("eventDTO").get("from").getAsLong()));
            return list(req, out);
        });
        b.open("GET", "/api/rsvp/rsvpinfo-resend", req -> {
            String email = req.q("email");
            if (email == null || !AccountRoutes.EMAIL.matcher(email.trim()).matches()) throw new HttpError(400, "Invalid email address");
            JsonObject account = visitor(s, email.trim().toLowerCase(Locale.ROOT));
            if (account == null) throw new HttpError(404, "No invitation was found for " + email);
            newPin(b, s, account);
            JsonObject data = new JsonObject();
            data.add("pin", account.get("pin"));
            b.mail(str(account, "emailAddress"), "Your new visitor PIN", data);
            return success();
        });

        // ---- visitor accounts and device installations
        b.open("PUT", "/api/condos/{condoId}/visitor-accounts/register", req -> register(req, b, s));
        b.open("PUT", "/api/condos/{condoId}/visitor-accounts/deviceToken", req -> {
            JsonObject body = req.obj();
            JsonObject inst = installation(s, Store.required(body, "installationId"));
            inst.addProperty("deviceToken", Store.required(body, "deviceToken"));
            inst.addProperty("devicePlatform", str(body, "devicePlatform"));
            return success();
        });

        // ---- HID mobile-key invitations
        b.auth("GET", "/api/condos/{condoId}/hid-invitations", req -> {
            JsonObject out = new JsonObject();
            JsonArray cards = new JsonArray();
            for (JsonObject c : s.where("hidInvitations", c -> lng(c, "tenantUserId") == req.tenantUserId())) cards.add(c);
            out.add("hidInvitationList", cards);
            return out;
        });
        b.open("PUT", "/api/condos/{condoId}/hid-invitations/visitor", req -> {
            JsonObject inst = installation(s, Store.required(req.obj(), "installationId"));
            if (!"VISITOR".equals(str(inst, "type"))) throw new HttpError(400, "This installation is not a visitor's");
            JsonObject card = null;
            for (JsonObject c : s.where("hidInvitations", c -> str(inst, "installationId").equals(str(c, "installationId")))) card = c;
            if (card == null) {
                long now = System.currentTimeMillis();
                card = new JsonObject();
                card.addProperty("id", s.nextId());
                card.addProperty("invitationId", "INV-" + card.get("id").getAsLong());
                card.addProperty("invitationCode", invitationCode(b));
                card.addProperty("invitationStatus", "PENDING");
                card.addProperty("startDate", now);
                card.addProperty("expirationDate", now + 30 * 24 * HOUR);
                card.addProperty("cardNumber", String.valueOf(700000 + card.get("id").getAsLong()));
                card.addProperty("partNumber", "MOB-VISITOR");
                card.add("credentialId", null);
                card.addProperty("enabled", true);
                card.addProperty("sync", "PENDING");
                card.addProperty("appVersion", "2");
                card.addProperty("installationId", str(inst, "installationId"));
                s.insert("hidInvitations", card);
            }
            JsonObject out = new JsonObject();
            JsonArray cards = new JsonArray();
            cards.add(card);
            out.add("hidInvitationList", cards);
            return out;
        });

        // ---- mobile access groups
        b.open("PUT", "/api/condos/{condoId}/mobile-access-groups", req -> {
            JsonObject inst = caller(req, s);
            return list(req, groups(s, inst));
        });
        b.open("PUT", "/api/condos/{condoId}/mobile-access-groups/{accessID}/switch", req -> {
            JsonObject inst = caller(req, s);
            long id = req.pathLong("accessID");
            group(s, inst, id);
            inst.addProperty("selectedGroupId", id);
            inst.addProperty("switchedAt", System.currentTimeMillis());
            return one(group(s, inst, id));
        });
        b.open("PUT", "/api/condos/{condoId}/mobile-access-groups/{accessID}/check", req -> {
            JsonObject inst = caller(req, s);
            return one(group(s, inst, req.pathLong("accessID")));
        });

        // ---- mobile-access usage events (the stream service host)
        b.open("POST", "/api/v1/events", req -> {
            JsonObject body = req.obj();
            JsonArray list = body.getAsJsonArray("events");
            if (list == null || list.isEmpty()) throw new HttpError(400, "events are required");
            for (JsonElement e : list) {
                JsonObject ev = e.getAsJsonObject().deepCopy();
                ev.add("projectCode", body.get("projectCode"));
                ev.add("device", body.get("device"));
                ev.add("app", body.get("app"));
                ev.addProperty("receivedAt", System.currentTimeMillis());
                s.insert("usageEvents", ev);
            }
            JsonObject out = new JsonObject();
            out.addProperty("accepted", list.size());
            return out;
        });
    }

    // ---------------------------------------------------------------- events

    private static JsonObject ownEvent(Req req, Store s) {
        AccountRoutes.ownTenantUser(req);
        JsonObject e = s.get("visitingEvents", req.pathLong("eventId"), "Event");
        if (lng(e, "tenantId") != req.tenantId()) throw new HttpError(403, "Access is denied");
        return e;
    }

    private static boolean editable(JsonObject e) {
        return !Store.bool(e, "cancelled") && lng(e, "to") > System.currentTimeMillis();
    }

    /** The event as the app reads it: editable flag and accepted / declined / pending totals. */
    private static JsonObject view(Store s, JsonObject e) {
        JsonObject v = e.deepCopy();
        int accepted = 0;
        int declined = 0;
        int pending = 0;
        for (JsonElement i : e.getAsJsonArray("invitations")) {
            JsonObject inv = i.getAsJsonObject();
            if (Store.bool(inv, "cancelled")) continue;
            if (Store.bool(inv, "accepted")) accepted++;
            else if (Store.bool(inv, "declined")) declined++;
            else pending++;
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("total", accepted + declined + pending);
        totals.addProperty("accepted", accepted);
        totals.addProperty("declined", declined);
        totals.addProperty("pending", pending);
        v.add("rsvpData", totals);
        v.addProperty("editable", editable(e));
        for (JsonElement i : v.getAsJsonArray("invitations")) i.getAsJsonObject().remove("token");
        return v;
    }

    private static JsonObject findInvitation(JsonObject e, String email) {
        for (JsonElement i : e.getAsJsonArray("invitations")) {
            JsonObject inv = i.getAsJsonObject();
            if (!Store.bool(inv, "cancelled") && email.equalsIgnoreCase(str(inv, "emailAddress"))) return inv;
        }
        return null;
    }

    private static JsonObject invitation(JsonObject e, long id) {
        for (JsonElement i : e.getAsJsonArray("invitations")) {
            if (i.getAsJsonObject().get("id").getAsLong() == id) return i.getAsJsonObject();
        }
        throw new HttpError(404, "Invitation " + id + " not found");
    }

    /** Mails the invitation with the RSVP token and the visitor's PIN (made on first invitation). */
    private static void sendInvitation(CondoBackend b, Store s, JsonObject e, JsonObject inv) {
        String email = str(inv, "emailAddress");
        JsonObject account = visitor(s, email);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("emailAddress", email);
            account.addProperty("enabled", true);
            s.insert("visitorAccounts", account);
            newPin(b, s, account);
        } else if (lng(account, "pinExpiry") < System.currentTimeMillis()) {
            newPin(b, s, account);
        }
        JsonObject data = new JsonObject();
        data.add("eventId", e.get("id"));
        data.add("invitationId", inv.get("id"));
        data.add("eventName", e.get("name"));
        data.add("email", inv.get("emailAddress"));
        data.add("pin", account.get("pin"));
        data.add("rsvptoken", inv.get("token"));
        b.mail(email, "You are invited: " + str(e, "name"), data);
    }

    private static JsonObject reply(Req req, Store s, boolean accept) {
        JsonObject e = s.get("visitingEvents", req.pathLong("eventId"), "Event");
        if (lng(e, "tenantId") != req.pathLong("tenantId")) throw new HttpError(404, "Event not found");
        JsonObject inv = invitation(e, req.pathLong("invitationId"));
        JsonObject body = req.obj();
        JsonObject inst = installation(s, Store.required(body, "installationId"));
        if (!str(inv, "emailAddress").equalsIgnoreCase(str(inst, "emailAddress"))) throw new HttpError(403, "This invitation is not yours");
        if (Store.bool(e, "cancelled") || Store.bool(inv, "cancelled")) throw new HttpError(400, "This invitation has been cancelled");
        if (lng(e, "to") < System.currentTimeMillis()) throw new HttpError(400, "This event is over");
        if (accept) {
            inv.addProperty("mobileNumber", Store.required(body, "mobileNumber"));
            inv.addProperty("idNumber", Store.required(body, "icName"));
            inv.addProperty("fullName", str(body, "icName"));
        }
        inv.addProperty("accepted", accept);
        inv.addProperty("declined", !accept);
        inv.addProperty("updatedDate", System.currentTimeMillis());
        return success();
    }

    private static JsonObject rsvp(Store s, JsonObject e, JsonObject inv) {
        JsonObject tenant = s.tenant(lng(e, "tenantId"));
        JsonObject dto = new JsonObject();
        dto.addProperty("isAccepted", Store.bool(inv, "accepted"));
        dto.addProperty("isRejected", Store.bool(inv, "declined"));
        dto.addProperty("isCancelled", Store.bool(inv, "cancelled") || Store.bool(e, "cancelled"));
        dto.add("visitorIcName", inv.get("idNumber"));
        dto.add("visitorContactNo", inv.get("mobileNumber"));
        dto.add("eventId", e.get("id"));
        dto.add("token", inv.get("token"));
        JsonObject ev = new JsonObject();
        ev.add("eventId", e.get("id"));
        ev.add("eventName", e.get("name"));
        ev.add("from", e.get("from"));
        ev.add("to", e.get("to"));
        ev.addProperty("address", str(s.condo(), "name") + ", " + str(tenant, "blockNo"));
        ev.add("venue", e.get("venue"));
        ev.add("hostName", e.get("hostName"));
        ev.add("hostContact", e.get("hostMobileNumber"));
        ev.add("message", e.get("message"));
        ev.add("companyName", tenant.get("name"));
        ev.add("eventType", e.get("eventType"));
        JsonObject invDto = new JsonObject();
        invDto.add("invitationId", inv.get("id"));
        JsonObject account = visitor(s, str(inv, "emailAddress"));
        invDto.add("visitorId", account == null ? null : account.get("id"));
        invDto.add("email", inv.get("emailAddress"));
        invDto.add("name", inv.get("fullName"));
        invDto.addProperty("isRepeat", false);
        invDto.addProperty("isVerified", account != null && account.has("registrationDate"));
        invDto.add("mobileNumber", inv.get("mobileNumber"));
        ev.add("invitationDto", invDto);
        JsonObject venue = new JsonObject();
        venue.add("condoId", s.condo().get("id"));
        venue.add("tenantId", e.get("tenantId"));
        venue.add("condoUnitId", e.get("condoUnitId"));
        ev.add("venueInfoDTO", venue);
        dto.add("eventDTO", ev);
        if (Store.bool(inv, "accepted")) {
            JsonObject qr = new JsonObject();
            qr.addProperty("content", "WDSQ-" + str(inv, "token"));
            dto.add("qrAccessDTO", qr);
        }
        return dto;
    }

    // ---------------------------------------------------------------- visitor accounts

    static JsonObject visitor(Store s, String email) {
        for (JsonObject a : s.all("visitorAccounts")) if (email.equalsIgnoreCase(str(a, "emailAddress"))) return a;
        return null;
    }

    private static void newPin(CondoBackend b, Store s, JsonObject account) {
        account.addProperty("pin", String.format("%06d", Long.parseLong(b.token(4), 16) % 1_000_000));
        long days = s.settings().has("visitorPinValidDays") ? s.settings().get("visitorPinValidDays").getAsLong() : 7;
        account.addProperty("pinExpiry", System.currentTimeMillis() + days * 24 * HOUR);
    }

    private static JsonObject register(Req req, CondoBackend b, Store s) {
        JsonObject body = req.obj();
        String email = Store.required(body, "emailAddress").trim().toLowerCase(Locale.ROOT);
        String pin = str(body, "pin");
        JsonObject owner;
        String type;
        if (pin == null) {
            // a logged-in tenant registering this device for mobile access
            if (req.accountId == null) throw new HttpError(400, "pin is required");
            if (!email.equalsIgnoreCase(req.username())) throw new HttpError(403, "Access is denied");
            owner = req.user().getAsJsonObject("authentication");
            type = "TENANT";
        } else {
            owner = visitor(s, email);
            if (owner == null) throw new HttpError(404, "No invitation was found for " + email);
            if (!pin.trim().equals(str(owner, "pin"))) throw new HttpError(400, "The PIN is incorrect");
            if (lng(owner, "pinExpiry") < System.currentTimeMillis()) {
                JsonObject expired = info(owner, null, email);
                expired.addProperty("errorCode", "PIN_EXPIRED");
                return one(expired);
            }
            type = "VISITOR";
        }
        String given = str(body, "installationId");
        JsonObject inst = given == null ? null : findInstallation(s, given);
        if (inst == null || !email.equalsIgnoreCase(str(inst, "emailAddress"))) {
            inst = new JsonObject();
            inst.addProperty("installationId", b.token(16));
            inst.addProperty("emailAddress", email);
            inst.addProperty("type", type);
            inst.add("ownerId", owner.get("id"));
            s.insert("installations", inst);
        }
        for (String k : List.of("devicePlatform", "deviceToken", "model", "osVersion", "applicationVersion", "manufacturer")) {
            if (body.has(k)) inst.add(k, body.get(k));
        }
        long now = System.currentTimeMillis();
        owner.addProperty("registrationDate", now);
        return one(info(owner, str(inst, "installationId"), email));
    }

    private static JsonObject info(JsonObject owner, String installationId, String email) {
        JsonObject v = new JsonObject();
        v.add("id", owner.get("id"));
        v.addProperty("emailAddress", email);
        v.addProperty("registrationDate", lng(owner, "registrationDate") == null ? 0 : lng(owner, "registrationDate"));
        v.addProperty("enabled", true);
        v.addProperty("installationId", installationId);
        v.add("errorCode", null);
        v.add("mobileNumber", owner.get("mobileNumber"));
        return v;
    }

    private static JsonObject findInstallation(Store s, String id) {
        for (JsonObject i : s.all("installations")) if (id.equals(str(i, "installationId"))) return i;
        return null;
    }

    private static JsonObject installation(Store s, String id) {
        JsonObject i = findInstallation(s, id);
        if (i == null) throw new HttpError(404, "Unknown installation " + id);
        return i;
    }

    /** The caller's installation: from the body, else the logged-in tenant's own. */
    private static JsonObject caller(Req req, Store s) {
        String id = str(req.obj(), "installationId");
        if (id != null && !id.isEmpty()) return installation(s, id);
        if (req.accountId != null) {
            String email = req.username();
            for (JsonObject i : s.all("installations")) if ("TENANT".equals(str(i, "type")) && email.equalsIgnoreCase(str(i, "emailAddress"))) return i;
            throw new HttpError(400, "This device is not registered for mobile access");
        }
        throw new HttpError(401, "installationId is required");
    }

    private static String invitationCode(CondoBackend b) {
        String hex = b.token(8).toUpperCase(Locale.ROOT);
        return hex.substring(0, 4) + "-" + hex.substring(4, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16);
    }

    // ---------------------------------------------------------------- access groups

    /** The groups an installation may use: its tenant's groups, or one per accepted upcoming visit. */
    private static List<JsonObject> groups(Store s, JsonObject inst) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        if ("TENANT".equals(str(inst, "type"))) {
            JsonObject record = s.userByName(str(inst, "emailAddress"));
            long tenantId = record.getAsJsonObject("user").getAsJsonArray("tenants").get(0).getAsJsonObject().get("id").getAsLong();
            for (JsonObject g : s.where("mobileAccessGroups", g -> lng(g, "tenantId") == tenantId)) out.add(groupView(s, inst, g.deepCopy()));
        } else {
            for (JsonObject e : s.all("visitingEvents")) {
                if (Store.bool(e, "cancelled") || lng(e, "to") < now) continue;
                JsonObject inv = findInvitation(e, str(inst, "emailAddress"));
                if (inv == null || !Store.bool(inv, "accepted")) continue;
                JsonObject tenant = s.tenant(lng(e, "tenantId"));
                JsonObject g = new JsonObject();
                g.add("id", inv.get("id"));
                g.add("name", e.get("name"));
                g.add("description", e.get("venue"));
                g.add("tenantName", tenant.get("name"));
                g.add("unitNo", tenant.get("unitNo"));
                g.addProperty("eventStartDate", EVENT_DAY.format(Store.day(lng(e, "from"))));
                out.add(groupView(s, inst, g));
            }
        }
        return out;
    }

    private static JsonObject group(Store s, JsonObject inst, long id) {
        for (JsonObject g : groups(s, inst)) if (g.get("id").getAsLong() == id) return g;
        throw new HttpError(404, "Access group " + id + " not found");
    }

    /** Selection and sync state: a switched group is PENDING until the sync delay has passed. */
    private static JsonObject groupView(Store s, JsonObject inst, JsonObject g) {
        boolean selected = lng(inst, "selectedGroupId") != null && lng(inst, "selectedGroupId") == g.get("id").getAsLong();
        g.addProperty("isSelected", selected);
        g.add("installationId", inst.get("installationId"));
        String sync = null;
        if (selected) {
            long delay = s.settings().has("accessGroupSyncMillis") ? s.settings().get("accessGroupSyncMillis").getAsLong() : 3000L;
            sync = System.currentTimeMillis() - lng(inst, "switchedAt") >= delay ? "SYNCED" : "PENDING";
        }
        g.addProperty("sync", sync);
        if (!g.has("eventStartDate")) g.add("eventStartDate", null);
        return g;
    }
}
