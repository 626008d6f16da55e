/*
 * Tracks a batch of map downloads. Each saved map is removed from the update manager's pending set
 * and added to the saved names. When the pending set empties, the batch is committed: removed
 * maps' files are deleted, the new application becomes current, it is written to storage, and the
 * listener gets a success report. A single map error cancels the batch and reports failure with
 * the names saved so far.
 */
package indoor.manager;

import android.util.Log;

import com.elderex.indoorlocation.implementation.IndoorLocationManager;
import com.elderex.indoorlocation.implementation.content.resource.Application;

import indoor.maps.ApplicationDataManager;
import indoor.maps2.MapUpdateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.platform.IoUtils;

public class MapFetchCallback implements ApplicationDataManager.ApplicationFetchCallback.MapLoadCallback {
    public final IndoorLocationManager manager;

    public MapFetchCallback(IndoorLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMapSaved(String mapId) {
        MapUpdateManager updateManager = manager.getMapUpdateManager();
        // A missing update manager fails here with a NullPointerException.
        Objects.requireNonNull(updateManager);
        Log.i("a", "New map " + mapId + " fetched successfully.");
        if (updateManager.mapNames == null) {
            updateManager.mapNames = new ArrayList<>();
        }
        // The batch completes only when nothing is left pending. With pending maps {A, B}, saving
        // A leaves {B} and nothing more happens; saving B empties the set, so the commit below
        // runs with mapNames [A, B].
        updateManager.updatedMaps.remove(mapId);
        updateManager.mapNames.add(mapId);
        if (updateManager.updatedMaps.size() == 0) {
            // The listener must be the library IndoorLocationManager, because it is cast to that
            // type to delete each removed map's files.
            for (String name : updateManager.removedMaps) {
                MapUpdateManager.MapUpdateListener listener = updateManager.listener;
                if (listener != null) {
                    ((IndoorLocationManager) listener).deleteMapFiles(name);
                }
            }
            updateManager.removedMaps.clear();
            Application app = updateManager.newApplication;
            updateManager.currentApplication = app;
            MapUpdateManager.MapUpdateListener listener = updateManager.listener;
            if (listener != null) {
                IndoorLocationManager lib = (IndoorLocationManager) listener;
                IndoorLocationManager.application = app;
                // The application's toString() output is what gets written to its application
                // file, and the static application field is switched to the new one first.
                String serialized = app.toString();
                IoUtils.writeString(lib.getContext(), serialized, ApplicationDataManager.getApplicationFileName(app.key), "elderex_indoor_location");
                MapUpdateManager.MapUpdateListener updateListener = updateManager.listener;
                List<String> names = updateManager.mapNames;
                ((IndoorLocationManager) updateListener).onMapsUpdated(true, names, "Update successful");
            }
            // The saved names are cleared after reporting, so the next batch starts empty.
            updateManager.mapNames.clear();
        }
    }

    @Override
    public void onMapError(String mapId, String message) {
        manager.setFetching(false);
        MapUpdateManager updateManager = manager.getMapUpdateManager();
        Objects.requireNonNull(updateManager);
        Log.e("a", "Failed to fetch an update for map " + mapId);
        // All pending maps are dropped, so saves that arrive later cannot empty the set and commit
        // a partial batch; the listener hears failure with the names saved before the error.
        updateManager.updatedMaps.clear();
        if (updateManager.mapNames == null) {
            updateManager.mapNames = new ArrayList<>();
        }
        MapUpdateManager.MapUpdateListener listener = updateManager.listener;
        if (listener != null) {
            List<String> names = updateManager.mapNames;
            IndoorLocationManager lib = (IndoorLocationManager) listener;
            lib.onMapsUpdated(false, names, message);
        }
        updateManager.mapNames.clear();
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
