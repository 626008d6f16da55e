// Stands in for the condo backend's database: the in-memory records of the stand-in backend,
// loaded from the one plain data file stubs/backend/seed.json.
package woodsquare.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import woodsquare.backend.CondoBackend.HttpError;

/**
 * The seed file is one JSON object whose members are named collections (arrays of records in the
 * JSON shapes of com.jalletia.woodsquare.model) plus a few settings. A string value
 * "@today+3d", "@today+3d+18h", "@now-2h" or "@now" is turned into epoch milliseconds when loading
 * ("@today+9d:yyyy-MM-dd" into that formatted text), so seeded dates stay relative to the day
 * the stand-in runs.
 */
final class Store {

    static final String SEED_PROPERTY = "woodsquare.backend.seed";

    final JsonObject data;
    private final AtomicLong ids = new AtomicLong(5000);

    private Store(JsonObject data) {
        this.data = data;
    }

    /** The seed file: the system property, else stubs/backend/seed.json under the working dir or a parent. */
    static Path defaultSeed() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isEmpty()) return Path.of(prop);
        Path dir = Path.of(System.getProperty("user.dir")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        return dir.resolve("stubs/backend/seed.json");
    }

    static Store load(Path seed) throws IOException {
        String text = Files.readString(seed, StandardCharsets.UTF_8);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        return new Store(resolveDates(data).getAsJsonObject());
    }

    private static final Pattern DATE_MACRO = Pattern.compile("@(today|now)((?:[+-]\\d+[dhm])*)(?::(.+))?");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([dhm])");

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE_MACRO.matcher(e.getAsString());
            if (m.matches()) {
                long millis = dateMacro(m);
                if (m.group(3) == null) return new JsonPrimitive(millis);
                return new JsonPrimitive(java.time.format.DateTimeFormatter.ofPattern(m.group(3))
                        .format(java.time.Instant.ofEpochMilli(millis).atZone(zone())));
            }
        }
        return e;
    }

    private static long dateMacro(Matcher m) {
        long millis = m.group(1).equals("today") ? startOfDay(System.currentTimeMillis()) : System.currentTimeMillis();
        Matcher o = OFFSET.matcher(m.group(2));
        while (o.find()) {
            long unit = switch (o.group(2)) {
                case "d" -> 86_400_000L;
                case "h" -> 3_600_000L;
                default -> 60_000L;
            };
            millis += Long.parseLong(o.group(1)) * unit;
        }
        return millis;
    }

    static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    static long startOfDay(long millis) {
        LocalDate d = java.time.Instant.ofEpochMilli(millis).atZone(zone()).toLocalDate();
        return d.atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    static LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(zone()).toLocalDate();
    }

    static long millis(LocalDate d) {
        return d.atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    // ---------------------------------------------------------------- collections

    synchronized long nextId() {
        return ids.incrementAndGet();
    }

    /** A named collection (created empty when the seed has none). */
    JsonArray coll(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, long id) {
        for (JsonElement e : coll(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && !o.get("id").isJsonNull() && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    JsonObject get(String name, long id, String what) {
        JsonObject o = find(name, id);
        if (o == null) throw new HttpError(404, what + " " + id + " not found");
        return o;
    }

    /** Adds a record with a new id (unless it has one) and returns it. */
    synchronized JsonObject insert(String name, JsonObject o) {
        if (!o.has("id") || o.get("id").isJsonNull()) o.addProperty("id", nextId());
        coll(name).add(o);
        return o;
    }

    synchronized boolean remove(String name, long id) {
        JsonArray a = coll(name);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (o.get("id").getAsLong() == id) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    JsonObject settings() {
        return data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
    }

    JsonObject condo() {
        return data.getAsJsonObject("condo");
    }

    void checkCondo(long condoId) {
        if (condo().get("id").getAsLong() != condoId) throw new HttpError(404, "Condo " + condoId + " not found");
    }

    // ---------------------------------------------------------------- users

    JsonObject userByName(String username) {
        for (JsonObject u : all("users")) if (u.get("username").getAsString().equals(username)) return u;
        return null;
    }

    JsonObject userByAccount(long accountId) {
        for (JsonObject u : all("users")) {
            if (u.getAsJsonObject("account").get("id").getAsLong() == accountId) return u;
        }
        throw new HttpError(404, "Account " + accountId + " not found");
    }

    JsonObject userByTenantUser(long tenantUserId) {
        for (JsonObject u : all("users")) {
            if (u.getAsJsonObject("user").getAsJsonObject("authentication").get("id").getAsLong() == tenantUserId) return u;
        }
        return null;
    }

    JsonObject tenant(long tenantId) {
        for (JsonObject t : all("tenants")) if (t.get("id").getAsLong() == tenantId) return t;
        throw new HttpError(404, "Tenant " + tenantId + " not found");
    }

    JsonObject block(long blockId) {
        return get("condoBlocks", blockId, "Condo block");
    }

    /** A reference number such as "FB-000123". */
    String refNo(String prefix) {
        return String.format("%s-%06d", prefix, nextId());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            throw new HttpError(400, "Invalid " + key + ": " + e);
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) throw new HttpError(400, key + " is required");
        return v;
    }
}
