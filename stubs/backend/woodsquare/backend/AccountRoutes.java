// Stands in for the condo backend's account side: log in / out, current user, accounts,
// forgot password, device tokens, system configurations and data, condo blocks, feedback,
// service requests and notifications.
package woodsquare.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import woodsquare.backend.CondoBackend.HttpError;
import woodsquare.backend.CondoBackend.Req;
import woodsquare.backend.CondoBackend.Resp;

import static woodsquare.backend.CondoBackend.GSON;
import static woodsquare.backend.CondoBackend.list;
import static woodsquare.backend.CondoBackend.one;
import static woodsquare.backend.CondoBackend.success;
import static woodsquare.backend.Store.str;

final class AccountRoutes {

    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private AccountRoutes() {
    }

    static void register(CondoBackend b) {
        Store s = b.store;

        // ---- authentication
        b.open("POST", "/api/authentications", req -> {
            JsonObject body = req.obj();
            String username = str(body, "username");
            String password = str(body, "password");
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                throw new HttpError(400, "Username and password are required");
            }
            String condoCode = str(body, "condoCode");
            if (condoCode != null && !condoCode.equals(str(s.condo(), "code"))) {
                throw new HttpError(401, "Invalid username or password");
            }
            JsonObject record = s.userByName(username.trim().toLowerCase(Locale.ROOT));
            if (record == null || !password.equals(str(record, "password"))) {
                throw new HttpError(401, "Invalid username or password");
            }
            if (record.has("enabled") && !record.get("enabled").getAsBoolean()) {
                throw new HttpError(403, "Your account is disabled. Please contact the management office.");
            }
            String token = str(body, "deviceToken");
            if (token != null && !token.isEmpty()) record.addProperty("deviceToken", token);
            long accountId = record.getAsJsonObject("account").get("id").getAsLong();
            JsonElement remember = body.get("rememberMe");
            boolean rememberMe = remember != null && !remember.isJsonNull() && !remember.getAsString().equals("0")
                    && !remember.getAsString().equalsIgnoreCase("false");
            Resp resp = new Resp(200, GSON.toJson(record.getAsJsonObject("user")));
            resp.cookies.addAll(b.openSession(accountId, rememberMe));
            return resp;
        });
        b.auth("GET", "/api/authentications/123", req -> req.user());
        b.open("DELETE", "/api/authentications/123", req -> {
            if (req.accountId == null) throw new HttpError(401, "You are not logged in");
            Resp resp = new Resp(200, GSON.toJson(success()));
            resp.cookies.addAll(b.closeSession(req.headers));
            return resp;
        });
        b.auth("PUT", "/api/authentications/1/device/token", req -> {
            String token = Store.required(req.obj(), "deviceToken");
            req.userRecord().addProperty("deviceToken", token);
            return success();
        });

        // ---- accounts
        b.auth("GET", "/api/accounts/{accountId}", req -> one(ownAccount(req).getAsJsonObject("account")));
        b.auth("PUT", "/api/accounts/{accountId}", req -> {
            JsonObject record = ownAccount(req);
            JsonObject body = req.obj();
            JsonObject in = Store.obj(body, "personDetails");
            if (in == null) throw new HttpError(400, "personDetails is required");
            JsonObject account = record.getAsJsonObject("account");
            JsonObject pd = account.getAsJsonObject("personDetails");
            copy(in, pd, "name", "name", "address");
            copy(in, pd, "displayName", "displayName", "personName");
            copy(in, pd, "phone", "phone", "mobileNo");
            JsonObject mobile = Store.obj(in, "mobileNumber");
            if (mobile == null) mobile = Store.obj(in, "mobileDetails");
            if (mobile != null) pd.add("mobileNumber", mobile.deepCopy());
            account.addProperty("updatedDate", System.currentTimeMillis());
            account.addProperty("updatedBy", record.get("username").getAsString());
            return one(account);
        });
        b.open("POST", "/api/credential-change-requests", req -> {
            JsonObject body = req.obj();
            String username = Store.required(body, "username").trim().toLowerCase(Locale.ROOT);
            if (!EMAIL.matcher(username).matches()) throw new HttpError(400, "Invalid email address");
            JsonObject record = s.userByName(username);
            if (record == null) throw new HttpError(404, "No account was found for " + username);
            JsonObject data = new JsonObject();
            data.addProperty("resetToken", b.token(12));
            data.addProperty("userTypeTag", str(body, "userTypeTag"));
            b.mail(username, "Reset your password", data);
            return success();
        });

        // ---- condo configuration
        b.open("GET", "/api/condos/{condoId}/system-configurations/public", req ->
                list(req, s.where("systemConfigurations", c -> Store.bool(c, "public"))));
        b.auth("GET", "/api/condos/{condoId}/system-configurations", req -> list(req, s.all("systemConfigurations")));
        b.open("GET", "/api/condos/{condoId}/system-data", req -> {
            String category = req.q("dataCategoryCode");
            if (category == null || category.isEmpty()) throw new HttpError(400, "dataCategoryCode is required");
            List<JsonObject> items = s.where("systemData", d -> category.equals(str(Store.obj(d, "category"), "code")));
            items.sort(Comparator.comparing(d -> d.has("sort") ? d.get("sort").getAsInt() : 0));
            return list(req, items);
        });
        b.open("GET", "/api/condos/{condoId}/condo-blocks", req -> list(req, s.all("condoBlocks")));

        // ---- feedback and service requests
        b.open("POST", "/api/condos/{condoId}/feedbacks", req -> {
            JsonObject body = req.obj();
            Store.required(body, "firstName");
            String email = Store.required(body, "email");
            if (!EMAIL.matcher(email).matches()) throw new HttpError(400, "Invalid email address");
            Store.required(body, "message");
            JsonObject fb = body.deepCopy();
            fb.remove("id");
            fb.addProperty("referenceNo", s.refNo("FB"));
            fb.addProperty("createdDate", System.currentTimeMillis());
            if (req.accountId != null) fb.addProperty("accountId", req.accountId);
            s.insert("feedbacks", fb);
            return fb;
        });
        b.auth("POST", "/api/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/service-requests", req -> {
            ownTenantUser(req);
            JsonObject body = req.obj();
            String type = Store.required(body, "type");
            String remarks = Store.required(body, "remarks");
            JsonObject sr = new JsonObject();
            sr.addProperty("status", "OPEN");
            sr.addProperty("type", type);
            sr.addProperty("remarks", remarks);
            sr.addProperty("contact", str(body, "contact"));
            sr.addProperty("requestNo", s.refNo("SR"));
            sr.addProperty("tenantUserId", req.tenantUserId());
            sr.addProperty("createdDate", System.currentTimeMillis());
            s.insert("serviceRequests", sr);
            return one(sr);
        });

        // ---- notifications
        b.auth("GET", "/api/condos/{condoId}/notifications/unread-count", req -> {
            long id = req.accountId;
            int count = s.where("notifications", n -> isFor(n, id) && !Store.bool(n, "hidden") && !Store.bool(n, "isAcknowledge")).size();
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return o;
        });
        b.auth("GET", "/api/accounts/{accountId}/notifications", req -> {
            long id = ownAccount(req).getAsJsonObject("account").get("id").getAsLong();
            List<JsonObject> items = s.where("notifications", n -> isFor(n, id) && !Store.bool(n, "hidden"));
            items.sort(Comparator.comparingLong((JsonObject n) -> n.get("createdDate").getAsLong()).reversed());
            return list(req, items);
        });
        b.auth("PUT", "/api/condos/{condoId}/notifications/{notificationId}/ack", req -> {
            JsonObject n = s.get("notifications", req.pathLong("notificationId"), "Notification");
            if (!isFor(n, req.accountId)) throw new HttpError(403, "This notification is not yours");
            n.addProperty("isAcknowledge", true);
            n.addProperty("updatedDate", System.currentTimeMillis());
            return n;
        });
    }

    private static boolean isFor(JsonObject n, long accountId) {
        return n.has("accountId") && n.get("accountId").getAsLong() == accountId;
    }

    /** The session's own record, when the path's accountId is the session's account. */
    static JsonObject ownAccount(Req req) {
        long id = req.pathLong("accountId");
        if (id != req.accountId) throw new HttpError(403, "Access is denied");
        return req.userRecord();
    }

    /** Checks the path's tenantId / tenantUserId against the session user. */
    static void ownTenantUser(Req req) {
        if (req.params.containsKey("tenantId") && req.pathLong("tenantId") != req.tenantId()) {
            throw new HttpError(403, "Access is denied");
        }
        if (req.params.containsKey("tenantUserId") && req.pathLong("tenantUserId") != req.tenantUserId()) {
            throw new HttpError(403, "Access is denied");
        }
    }

    private static void copy(JsonObject from, JsonObject to, String target, String... names) {
        for (String n : names) {
            if (from.has(n) && !from.get(n).isJsonNull()) {
                to.add(target, from.get(n).deepCopy());
                return;
            }
        }
    }
}
