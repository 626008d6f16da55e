// Stands in for the condo backend's reports: fault reports (multipart with an optional photo),
// defect reports and their items (multipart with photos; DRAFT -> OPENED -> rectified ->
// signed off), community posts (multipart with a photo; cancel, report) and the uploaded
// contents.
package woodsquare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import woodsquare.backend.CondoBackend.HttpError;
import woodsquare.backend.CondoBackend.Req;
import woodsquare.backend.CondoBackend.Resp;

import static woodsquare.backend.CondoBackend.list;
import static woodsquare.backend.CondoBackend.one;
import static woodsquare.backend.Store.lng;
import static woodsquare.backend.Store.str;

final class ReportRoutes {

    private static final Set<String> DEFECT_CLOSED = Set.of("CLOSED", "CANCELLED");

    private ReportRoutes() {
    }

    static void register(CondoBackend b) {
        Store s = b.store;

        b.open("GET", "/api/contents/{key}", req -> {
            Multipart.Part part = b.uploads.get(req.params.get("key"));
            if (part == null) throw new HttpError(404, "Content not found");
            Resp r = new Resp(200, null);
            r.bytes = part.data;
            r.contentType = part.contentType == null ? "application/octet-stream" : part.contentType;
            return r;
        });

        // ---- fault reports
        b.auth("POST", "/api/condos/{condoId}/fault-reports.json", req -> {
            Multipart mp = req.multipart();
            String subject = mp.required("subject");
            Long blockId = mp.longField("condoBlockId");
            if (blockId == null) throw new HttpError(400, "condoBlockId is required");
            JsonObject block = s.block(blockId);
            String location = mp.required("location");
            mp.checkChecksums();
            long now = System.currentTimeMillis();
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId());
            r.addProperty("createdDate", now);
            r.addProperty("createdBy", req.username());
            r.addProperty("updatedDate", now);
            r.addProperty("updatedBy", req.username());
            r.addProperty("serialNo", s.refNo("FR"));
            r.addProperty("status", "OPENED");
            r.addProperty("submittedBy", req.username());
            r.addProperty("contactNumber", mp.field("contactNumber"));
            r.addProperty("location", location);
            r.addProperty("subject", subject);
            r.addProperty("message", mp.field("message"));
            List<Multipart.Part> files = mp.files("uploadfile");
            r.addProperty("filePath", files.isEmpty() ? null : b.keep(files.get(0)));
            r.addProperty("fileType", files.isEmpty() ? null : files.get(0).contentType);
            r.addProperty("userId", req.username());
            r.addProperty("tenantId", req.tenantId());
            r.addProperty("tenantUserId", req.tenantUserId());
            r.addProperty("acknowledge", false);
            r.add("condoBlock", block);
            s.insert("faultReports", r);
            return one(r);
        });
        b.auth("GET", "/api/condos/{condoId}/fault-reports.json", req -> {
            // The app sends its tenant's id under the name tenantUserId, and the user's email as userId.
            Long tenant = req.qLong("tenantUserId");
            if (tenant == null || tenant != req.tenantId()) throw new HttpError(403, "Access is denied");
            List<JsonObject> items = s.where("faultReports", r -> tenant.equals(lng(r, "tenantId")) && req.username().equals(str(r, "userId")));
            items.sort(Comparator.comparingLong((JsonObject r) -> r.get("createdDate").getAsLong()).reversed());
            return list(req, items);
        });

        // ---- defect reports
        b.auth("POST", "/api/condos/{condoId}/defect-reports", req -> {
            Multipart mp = req.multipart();
            Long blockId = mp.longField("condoBlock.id");
            Long unitId = mp.longField("condoUnit.id");
            if (blockId == null || unitId == null) throw new HttpError(400, "Building and unit are required");
            JsonObject block = s.block(blockId);
            JsonObject unit = ownUnit(req, s, unitId);
            JsonObject report = new JsonObject();
            report.addProperty("id", s.nextId());
            report.add("condoBlock", block);
            report.add("condoUnit", unit);
            JsonObject by = new JsonObject();
            by.addProperty("id", req.tenantUserId());
            by.addProperty("emailAddress", req.username());
            report.add("reportedBy", by);
            report.add("defectReportItems", new JsonArray());
            report.add("referenceNo", null);
            report.addProperty("reportedDate", 0);
            report.addProperty("assignedDate", 0);
            report.addProperty("jointInspectionDate", 0);
            report.addProperty("cancelDate", 0);
            report.addProperty("isClosable", false);
            report.addProperty("blockNo", str(block, "name"));
            report.addProperty("unitNo", str(unit, "unitNo"));
            setStatus(report, "DRAFT");
            report.getAsJsonArray("defectReportItems").add(newItem(b, s, mp, "defectReportItems[0].", "DRAFT"));
            s.insert("defectReports", report);
            return one(report);
        });
        b.auth("POST", "/api/condos/{condoId}/defect-reports/{defectReportId}/add-more", req -> {
            JsonObject report = ownReport(req, s, req.pathLong("defectReportId"));
            String status = str(report, "defectReportStatus");
            if (!"DRAFT".equals(status) && !"OPENED".equals(status)) {
                throw new HttpError(400, "Defects can no longer be added to " + str(report, "referenceNo"));
            }
            Multipart mp = req.multipart();
            report.getAsJsonArray("defectReportItems").add(newItem(b, s, mp, "defectReportItems[0].", status));
            return one(report);
        });
        b.auth("GET", "/api/condos/{condoId}/defect-reports", req -> {
            Long reporter = req.qLong("reportedByTenantUserId");
            if (reporter == null || reporter != req.tenantUserId()) throw new HttpError(403, "Access is denied");
            Long id = req.qLong("id");
            boolean active = "true".equals(req.q("isActive"));
            boolean history = "true".equals(req.q("isHistory"));
            List<JsonObject> items = s.where("defectReports", r -> {
                if (!reporter.equals(lng(Store.obj(r, "reportedBy"), "id"))) return false;
                if (id != null && id != r.get("id").getAsLong()) return false;
                boolean closed = DEFECT_CLOSED.contains(str(r, "defectReportStatus"));
                return !(active && closed) && !(history && !closed);
            });
            items.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
            // One report asked for by id comes back as the entity (the report screen reads it there).
            if (id != null && !items.isEmpty()) return one(items.get(0));
            return list(req, items);
        });
        b.auth("PUT", "/api/condos/{condoId}/defect-reports/{defectReportId}/submit-case", req -> {
            JsonObject report = ownReport(req, s, req.pathLong("defectReportId"));
            if (!"DRAFT".equals(str(report, "defectReportStatus"))) throw new HttpError(400, "Only a draft can be submitted");
            if (report.getAsJsonArray("defectReportItems").isEmpty()) throw new HttpError(400, "Please add at least one defect");
            report.addProperty("referenceNo", s.refNo("DR"));
            report.addProperty("reportedDate", System.currentTimeMillis());
            setStatus(report, "OPENED");
            for (JsonElement e : report.getAsJsonArray("defectReportItems")) setItemStatus(e.getAsJsonObject(), "OPENED");
            return one(report);
        });
        b.auth("PUT", "/api/condos/{condoId}/defect-reports/{defectReportId}/sign-off-case", req -> {
            JsonObject report = ownReport(req, s, req.pathLong("defectReportId"));
            if (!Store.bool(report, "isClosable")) throw new HttpError(400, "Every defect must be rectified and accepted before signing off");
            setStatus(report, "CLOSED");
            report.addProperty("isClosable", false);
            return one(report);
        });

        // ---- defect report items
        b.auth("GET", "/api/condos/{condoId}/defect-report-items/{defectReportItemId}", req ->
                one(ownItem(req, s)[1]));
        b.auth("POST", "/api/condos/{condoId}/defect-report-items/{defectReportItemId}", req -> {
            JsonObject item = ownItem(req, s)[1];
            if (!"DRAFT".equals(str(item, "defectReportItemStatus"))) throw new HttpError(400, "Only a draft defect can be changed");
            Multipart mp = req.multipart();
            mp.checkChecksums();
            String category = mp.required("categoryName");
            String remark = mp.required("defectRemark");
            JsonArray kept = new JsonArray();
            for (JsonElement e : item.getAsJsonArray("defectImages")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                for (String name : mp.fields.keySet()) {
                    if (name.matches("defectImages\\[\\d+]\\.id") && id.equals(mp.field(name).trim())) kept.add(e);
                }
            }
            for (Multipart.Part f : mp.files("defectImageFiles")) kept.add(image(b, s, f));
            if (kept.isEmpty()) throw new HttpError(400, "Please attach at least one image");
            item.addProperty("categoryName", category);
            item.addProperty("defectRemark", remark);
            item.add("defectImages", kept);
            return one(item);
        });
        b.auth("DELETE", "/api/condos/{condoId}/defect-report-items/{defectReportItemId}", req -> {
            JsonObject[] found = ownItem(req, s);
            if (!"DRAFT".equals(str(found[1], "defectReportItemStatus"))) throw new HttpError(400, "Only a draft defect can be deleted");
            JsonArray items = found[0].getAsJsonArray("defectReportItems");
            items.remove(found[1]);
            return one(found[1]);
        });
        b.auth("PUT", "/api/condos/{condoId}/defect-report-items/{defectReportItemId}/accept-rectification", req -> {
            JsonObject[] found = ownItem(req, s);
            requireRectified(found[1]);
            setItemStatus(found[1], "CLOSED");
            found[1].addProperty("acceptDate", String.valueOf(System.currentTimeMillis()));
            boolean all = true;
            for (JsonElement e : found[0].getAsJsonArray("defectReportItems")) {
                all &= "CLOSED".equals(str(e.getAsJsonObject(), "defectReportItemStatus"));
            }
            if (all) {
                setStatus(found[0], "COMPLETED");
                found[0].addProperty("isClosable", true);
            }
            return one(found[1]);
        });
        b.auth("PUT", "/api/condos/{condoId}/defect-report-items/{defectReportItemId}/reject-rectification", req -> {
            JsonObject[] found = ownItem(req, s);
            requireRectified(found[1]);
            setItemStatus(found[1], "WIP");
            found[1].addProperty("rejectDate", String.valueOf(System.currentTimeMillis()));
            setStatus(found[0], "WIP");
            return one(found[1]);
        });

        // ---- community posts
        b.auth("GET", "/api/condos/{condoId}/community-topics", req -> {
            Long tenantUser = req.qLong("tenantUserId");
            long now = System.currentTimeMillis();
            List<JsonObject> items;
            if (tenantUser != null) {
                if (tenantUser != req.tenantUserId()) throw new HttpError(403, "Access is denied");
                items = s.where("communityPosts", p -> tenantUser.equals(lng(p, "tenantUserId")));
            } else if ("true".equals(req.q("valid"))) {
                items = s.where("communityPosts", p -> "APPROVED".equals(str(p, "status"))
                        && lng(p, "startDate") <= now && now <= lng(p, "endDate"));
            } else {
                items = s.all("communityPosts");
            }
            String sort = req.q("sortProperty");
            Long order = req.qLong("sortOrder");
            Comparator<JsonObject> cmp = Comparator.comparingLong(p -> {
                Long v = lng(p, sort == null ? "createdDate" : sort);
                return v == null ? 0 : v;
            });
            items.sort(order != null && order == 1 ? cmp.reversed() : cmp);
            return list(req, items);
        });
        b.auth("POST", "/api/condos/{condoId}/community-topics", req -> {
            Multipart mp = req.multipart();
            String title = mp.required("title");
            String subject = mp.required("subject");
            String content = mp.required("content");
            Long start = mp.longField("startDate");
            Long end = mp.longField("endDate");
            if (start == null || end == null) throw new HttpError(400, "Start and end dates are required");
            if (end < start) throw new HttpError(400, "The end date must not be before the start date");
            Long user = mp.longField("tenantUser.id");
            if (user == null || user != req.tenantUserId()) throw new HttpError(403, "Access is denied");
            List<Multipart.Part> files = mp.files("file");
            if (files.isEmpty()) throw new HttpError(400, "Please attach a photo");
            mp.checkChecksums();
            long now = System.currentTimeMillis();
            JsonObject p = new JsonObject();
            p.addProperty("id", s.nextId());
            p.addProperty("postNo", s.refNo("CP"));
            p.addProperty("title", title);
            p.addProperty("subject", subject);
            p.addProperty("content", content);
            p.addProperty("startDate", start);
            p.addProperty("endDate", end);
            p.addProperty("enabled", true);
            p.addProperty("contactEmail", req.username());
            p.addProperty("contactPerson", str(req.user().getAsJsonObject("authentication"), "fullName"));
            p.addProperty("displayName", str(req.user().getAsJsonObject("authentication"), "fullName"));
            p.addProperty("tenantName", str(req.user().getAsJsonArray("tenants").get(0).getAsJsonObject(), "name"));
            p.addProperty("status", "PENDING");
            p.addProperty("statusDesc", "Pending approval");
            JsonObject category = new JsonObject();
            String code = mp.field("category.code") == null ? "COM" : mp.field("category.code");
            category.addProperty("name", code);
            category.addProperty("categoryType", code);
            category.addProperty("imageId", 0);
            category.addProperty("description", code);
            category.addProperty("colorCode", 0);
            p.add("category", category);
            JsonArray uploads = new JsonArray();
            JsonObject img = new JsonObject();
            img.addProperty("filePath", b.keep(files.get(0)));
            uploads.add(img);
            p.add("uploadFiles", uploads);
            p.addProperty("imagePath", img.get("filePath").getAsString());
            p.add("reports", new JsonArray());
            p.addProperty("version", 0);
            p.addProperty("createdDate", now);
            p.addProperty("createdBy", req.username());
            p.addProperty("updatedDate", now);
            p.addProperty("tenantUserId", req.tenantUserId());
            s.insert("communityPosts", p);
            return one(p);
        });
        b.auth("PUT", "/api/condos/{condoId}/community-topics/{requestID}/cancel", req -> {
            JsonObject p = s.get("communityPosts", req.pathLong("requestID"), "Community post");
            if (lng(p, "tenantUserId") != req.tenantUserId()) throw new HttpError(403, "Access is denied");
            String status = str(p, "status");
            if ("CANCELLED".equals(status) || "REJECTED".equals(status) || "ARCHIVED".equals(status)) {
                throw new HttpError(400, "Post " + str(p, "postNo") + " can no longer be cancelled");
            }
            p.addProperty("status", "CANCELLED");
            p.addProperty("statusDesc", "Cancelled");
            p.addProperty("updatedDate", System.currentTimeMillis());
            return one(p);
        });
        b.auth("PUT", "/api/condos/{condoId}/community-topics/{communityTopicId}/report", req -> {
            JsonObject p = s.get("communityPosts", req.pathLong("communityTopicId"), "Community post");
            String reason = Store.required(req.obj(), "reportedReason");
            JsonArray reports = p.getAsJsonArray("reports");
            for (JsonElement e : reports) {
                if (lng(e.getAsJsonObject().getAsJsonObject("reportedBy"), "id") == req.tenantUserId()) {
                    throw new HttpError(400, "You have already reported this post");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId());
            JsonObject by = new JsonObject();
            by.addProperty("id", req.tenantUserId());
            r.add("reportedBy", by);
            r.addProperty("reportedReason", reason);
            reports.add(r);
            return one(p);
        });
    }

    // ---------------------------------------------------------------- defect helpers

    /** What the management office does when a defect has been fixed: the item awaits acceptance. */
    static JsonObject rectify(Store s, long itemId, String remark) {
        for (JsonObject r : s.all("defectReports")) {
            for (JsonElement e : r.getAsJsonArray("defectReportItems")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("id").getAsLong() != itemId) continue;
                setItemStatus(item, "COMPLETED");
                item.addProperty("acceptRemark", remark);
                // Once every defect is rectified the case is COMPLETED: the tenant then accepts or
                // rejects each one (the item screen offers that only on a COMPLETED case).
                boolean all = true;
                for (JsonElement o : r.getAsJsonArray("defectReportItems")) {
                    all &= Set.of("COMPLETED", "CLOSED").contains(str(o.getAsJsonObject(), "defectReportItemStatus"));
                }
                setStatus(r, all ? "COMPLETED" : "WIP");
                return item;
            }
        }
        throw new HttpError(404, "Defect report item " + itemId + " not found");
    }

    private static void requireRectified(JsonObject item) {
        if (!"COMPLETED".equals(str(item, "defectReportItemStatus"))) {
            throw new HttpError(400, "This defect has not been rectified yet");
        }
    }

    private static JsonObject newItem(CondoBackend b, Store s, Multipart mp, String prefix, String status) {
        String category = mp.required(prefix + "categoryName");
        String remark = mp.required(prefix + "defectRemark");
        List<Multipart.Part> files = mp.files(prefix + "defectImageFiles");
        if (files.isEmpty()) throw new HttpError(400, "Please attach at least one image");
        mp.checkChecksums();
        JsonObject item = new JsonObject();
        item.addProperty("id", s.nextId());
        JsonArray images = new JsonArray();
        for (Multipart.Part f : files) images.add(image(b, s, f));
        item.add("defectImages", images);
        item.add("defectAcceptImages", new JsonArray());
        item.addProperty("defectNo", s.refNo("D"));
        item.addProperty("categoryName", category);
        item.addProperty("defectRemark", remark);
        setItemStatus(item, status);
        return item;
    }

    private static JsonObject image(CondoBackend b, Store s, Multipart.Part f) {
        JsonObject img = new JsonObject();
        img.addProperty("id", s.nextId());
        img.addProperty("filePath", b.keep(f));
        return img;
    }

    private static void setStatus(JsonObject report, String status) {
        report.addProperty("defectReportStatus", status);
        report.addProperty("defectReportStatusDesc", desc(status));
    }

    private static void setItemStatus(JsonObject item, String status) {
        item.addProperty("defectReportItemStatus", status);
        item.addProperty("defectReportItemStatusDesc", desc(status));
    }

    private static String desc(String status) {
        return switch (status) {
            case "DRAFT" -> "Draft";
            case "OPENED" -> "Submitted";
            case "PENDING_INSPECTION" -> "Pending inspection";
            case "WIP" -> "Work in progress";
            case "COMPLETED" -> "Rectified";
            case "CLOSED" -> "Closed";
            case "CANCELLED" -> "Cancelled";
            default -> status;
        };
    }

    private static JsonObject ownReport(Req req, Store s, long id) {
        JsonObject r = s.get("defectReports", id, "Defect report");
        if (lng(Store.obj(r, "reportedBy"), "id") != req.tenantUserId()) throw new HttpError(403, "Access is denied");
        return r;
    }

    /** {report, item} for the path's item of one of the caller's reports. */
    private static JsonObject[] ownItem(Req req, Store s) {
        long itemId = req.pathLong("defectReportItemId");
        for (JsonObject r : s.all("defectReports")) {
            for (JsonElement e : r.getAsJsonArray("defectReportItems")) {
                if (e.getAsJsonObject().get("id").getAsLong() == itemId) {
                    ownReport(req, s, r.get("id").getAsLong());
                    return new JsonObject[]{r, e.getAsJsonObject()};
                }
            }
        }
        throw new HttpError(404, "Defect report item " + itemId + " not found");
    }

    private static JsonObject ownUnit(Req req, Store s, long unitId) {
        for (JsonObject u : s.where("tenantUnits", u -> lng(u, "tenantId") == req.tenantId())) {
            JsonObject unit = u.getAsJsonObject("condoUnit");
            if (lng(unit, "id") == unitId || lng(u, "id") == unitId) return unit;
        }
        throw new HttpError(400, "Unit " + unitId + " is not leased by your company");
    }
}
