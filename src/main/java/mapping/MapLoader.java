package mapping;

import android.content.Context;

import app.platform.IoUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.indoorlocation.implementation.map.ElderexMap;
import com.elderex.indoorlocation.implementation.map.ElderexMapApi3;

import indoor.maps.MapFetcher;

import java.io.IOException;

import org.json.JSONObject;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads floor maps: from the map JSON (parseMap) or from the file MapSaveTask saved (load). Every
 * map read is kept by id, so its overlay URL can be looked up afterwards.
 */
public class MapLoader {
    public static final ConcurrentHashMap<String, ElderexMap> maps = new ConcurrentHashMap<>();

    public static ElderexMap parseMap(JSONObject json, String mapId) throws IOException {
        return parseMap(json.toString(), mapId);
    }

    public static ElderexMap parseMap(String json, String mapId) throws IOException {
        ElderexMap map = LoganSquare.parse(json, ElderexMapApi3.class);
        if (map != null) {
            map.activeUuid = mapId;
            maps.put(mapId, map);
        }
        return map;
    }

    /**
     * The saved map of that id, or null when there is none or it cannot be read.
     */
    public static ElderexMap load(Context context, String mapId) {
        try {
            return parseMap(IoUtils.readToString(IoUtils.openFile(context, MapFetcher.getMapFileName(mapId), "elderex_indoor_location")), mapId);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ElderexMap loadMap(Context context, String mapId) {
        return load(context, mapId);
    }

    /**
     * The overlay image of a map read before (its mapOriginalUrl), else null.
     */
    public static String getOverlayUrl(String mapId) {
        ElderexMap map = maps.get(mapId);
        return map != null ? map.mapOriginalUrl : null;
    }
}
