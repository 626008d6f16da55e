// Stands in for the condo backend's public content: featured banners, category deals,
// promotions, the retail shop and office directories, shop categories and circulars.
package woodsquare.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import woodsquare.backend.CondoBackend.HttpError;

import static woodsquare.backend.CondoBackend.list;
import static woodsquare.backend.CondoBackend.one;
import static woodsquare.backend.Store.lng;
import static woodsquare.backend.Store.str;

final class DirectoryRoutes {

    private DirectoryRoutes() {
    }

    static void register(CondoBackend b) {
        Store s = b.store;

        // featured banners shown now
        b.open("GET", "/api/condos/{condoId}/community-featureds/public", req -> {
            long now = System.currentTimeMillis();
            List<JsonObject> items = s.where("featured", f -> Store.bool(f, "enabled") && within(f, "showFrom", "showTo", now));
            items.sort(Comparator.comparingInt(f -> f.get("number").getAsInt()));
            return list(req, items);
        });

        // current promotions of the asked categories, as deal cards
        b.open("GET", "/api/condos/{condoId}/community-favourites/public", req -> {
            Set<String> categories = csv(req.q("categoryArray"));
            long now = System.currentTimeMillis();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : s.all("promotions")) {
                String cat = str(p, "category");
                if (cat == null || !categories.contains(cat.toUpperCase(Locale.ROOT))) continue;
                if (!within(p, "showFrom", "endDate", now)) continue;
                JsonObject shop = s.find("shops", lng(p, "shopId"));
                JsonObject card = new JsonObject();
                card.addProperty("category", cat);
                card.addProperty("categoryType", "PROMOTION");
                card.addProperty("shopName", shop == null ? null : str(shop, "name"));
                card.addProperty("itemId", p.get("id").getAsLong());
                card.addProperty("imagePath", str(p, "imageUrl"));
                card.addProperty("title", str(p, "title"));
                items.add(card);
            }
            return list(req, items);
        });

        b.open("GET", "/api/condos/{condoId}/shop-promotions/{promotionID}", req -> {
            JsonObject p = s.get("promotions", req.pathLong("promotionID"), "Promotion").deepCopy();
            JsonObject shop = s.find("shops", lng(p, "shopId"));
            p.add("shop", shop);
            p.add("shopInfo", shop);
            return one(p);
        });

        // retail directory
        b.open("GET", "/api/condos/{condoId}/condo-shops", req -> {
            String fuzzy = lower(req.q("fuzzyValue"));
            Set<String> blocks = csv(req.q("condoBlockIdList"));
            Set<String> cats = csv(req.q("condoShopCategoryIdList"));
            String status = req.q("status");
            List<JsonObject> items = s.where("shops", shop -> {
                if (status != null && !status.equalsIgnoreCase(str(shop, "status"))) return false;
                if (!fuzzy.isEmpty() && !lower(str(shop, "name")).contains(fuzzy)) return false;
                if (!blocks.isEmpty() && !blocks.contains(blockId(shop))) return false;
                if (!cats.isEmpty()) {
                    boolean any = false;
                    for (JsonElement c : shop.getAsJsonArray("categoryList")) {
                        any |= cats.contains(c.getAsJsonObject().get("id").getAsString());
                    }
                    if (!any) return false;
                }
                return true;
            });
            items.sort(Comparator.comparing(shop -> lower(str(shop, "name"))));
            return list(req, items);
        });
        b.open("GET", "/api/condos/{condoId}/condo-shops/{shopID}", req -> one(s.get("shops", req.pathLong("shopID"), "Shop")));
        b.open("GET", "/api/condos/{condoId}/condo-shop-categorys", req -> {
            String status = req.q("status");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : s.all("shopCategories")) {
                if (status != null && !status.equalsIgnoreCase(str(c, "status"))) continue;
                JsonObject f = new JsonObject();
                f.add("id", c.get("id"));
                f.add("name", c.get("name"));
                f.addProperty("isSelected", false);
                items.add(f);
            }
            return list(req, items);
        });

        // office directory
        b.open("GET", "/api/condos/{condoId}/directory/tenants", req -> {
            String fuzzy = lower(req.q("fuzzyValue"));
            Set<String> blocks = csv(req.q("condoBlockIdList"));
            List<JsonObject> items = s.where("directoryTenants", t ->
                    (fuzzy.isEmpty() || lower(str(t, "name")).contains(fuzzy))
                            && (blocks.isEmpty() || blocks.contains(blockId(t))));
            items.sort(Comparator.comparing(t -> lower(str(t, "name"))));
            return list(req, items);
        });

        // circulars and other documents
        b.open("GET", "/api/condos/{condoId}/documents", req -> {
            String type = req.q("documentType");
            if (type == null) throw new HttpError(400, "documentType is required");
            List<JsonObject> items = s.where("documents", d -> type.equals(str(d, "documentType")));
            items.sort(Comparator.comparingLong((JsonObject d) -> d.get("createdDate").getAsLong()).reversed());
            return list(req, items);
        });
    }

    static boolean within(JsonObject o, String fromKey, String toKey, long now) {
        Long from = lng(o, fromKey);
        Long to = lng(o, toKey);
        return (from == null || from == 0 || from <= now) && (to == null || to == 0 || now <= to);
    }

    static Set<String> csv(String v) {
        Set<String> out = new HashSet<>();
        if (v == null) return out;
        for (String part : Arrays.asList(v.split(","))) {
            String t = part.trim();
            if (!t.isEmpty()) out.add(t.toUpperCase(Locale.ROOT));
        }
        return out;
    }

    static String lower(String v) {
        return v == null ? "" : v.trim().toLowerCase(Locale.ROOT);
    }

    private static String blockId(JsonObject o) {
        JsonObject block = Store.obj(o, "condoBlock");
        return block == null ? "" : block.get("id").getAsString();
    }
}
