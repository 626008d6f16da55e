// Stands in for the indoor-location content and log servers (elderex.manager.baseUrl,
// elderex.indoor.baseUrl, elderex.logs.baseUrl): the indoor application with its venues and maps,
// each map's floor configuration (beacons, lots, walkways), the BLE distance models by device, and
// the log routes, whose posts are kept in CondoBackend.indoorLogs. Seeded from seed.json.
package woodsquare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import woodsquare.backend.CondoBackend.HttpError;

import static woodsquare.backend.Store.str;

final class IndoorRoutes {

    private IndoorRoutes() {
    }

    static void register(CondoBackend b) {
        Store s = b.store;

        // the application the App-Key header names (the first one when the request names none), without the maps' configurations
        b.open("GET", "/u_applications/init_indoor_location.json", req -> {
            String key = req.headers.getFirst("App-Key");
            JsonObject app = application(s, key == null || key.isEmpty() ? null : key).deepCopy();
            for (JsonElement venue : app.getAsJsonArray("venues")) {
                for (JsonElement map : venue.getAsJsonObject().getAsJsonArray("maps")) map.getAsJsonObject().remove("configuration");
            }
            return app;
        });

        b.open("GET", "/floor_map_configuration/{key}.json", req -> map(s, req.params.get("key")).getAsJsonObject("configuration"));

        // the distance models of the asked device and OS
        b.open("GET", "/u_ble_distance_models/find.json", req -> {
            JsonArray models = new JsonArray();
            for (JsonObject m : s.where("distanceModels", m -> str(m, "model").equalsIgnoreCase(req.q("model"))
                    && str(m, "manufacturer").equalsIgnoreCase(req.q("manufacturer")) && str(m, "os_type").equalsIgnoreCase(req.q("os_type")))) {
                models.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("models", models);
            return o;
        });

        b.open("POST", "/u_applications/il_log_multi", req -> {
            b.indoorLogs.add(req.text());
            return null;
        });
    }

    static JsonObject application(Store s, String key) {
        for (JsonObject app : s.all("indoorApplications")) {
            if (key == null || key.equals(str(app, "key"))) return app;
        }
        throw new HttpError(404, "No indoor application " + key);
    }

    static JsonObject map(Store s, String key) {
        for (JsonObject app : s.all("indoorApplications")) {
            for (JsonElement venue : app.getAsJsonArray("venues")) {
                for (JsonElement map : venue.getAsJsonObject().getAsJsonArray("maps")) {
                    if (key.equals(str(map.getAsJsonObject(), "key"))) return map.getAsJsonObject();
                }
            }
        }
        throw new HttpError(404, "No map " + key);
    }

    /** A new version of the map published now: its date becomes the current time. */
    static void publish(Store s, String key) {
        map(s, key).addProperty("update_date", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
    }
}
