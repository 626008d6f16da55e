package indoor.maps;

import app.platform.IoUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.indoorlocation.implementation.ILBeacon;
import com.elderex.indoorlocation.implementation.content.resource.BeaconLookUpTableEntriesList;
import com.elderex.indoorlocation.implementation.content.resource.BeaconLookUpTableEntry;
import com.elderex.indoorlocation.implementation.map.ElderexMap;
import mapping.MapLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a fetched map and its beacon table, then fetches its overlay if requested
 */
public class MapSaveTask implements Runnable {

    public final MapFetcher.MapFetchTask task;
    public final JSONObject json;

    public MapSaveTask(MapFetcher.MapFetchTask task, JSONObject json) {
        this.task = task;
        this.json = json;
    }

    /**
     * Saves the map json; writing it may run out of memory
     */
    @Override
    public void run() {

        // Only OutOfMemoryError from the write is caught; other failures propagate.
        boolean success = true;

        try {
            IoUtils.writeString(task.context, json.toString(), MapFetcher.getMapFileName(task.mapId), "elderex_indoor_location");
        } catch (OutOfMemoryError error) {
            success = false;
        }

        if (success) {

            try {
                // Beacon table failures are only printed; the map still counts as saved.
                createBeaconsTable();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // Without reload the map is done once saved. With reload, OverlayDownloader reports
            // completion instead, so onMapSaved fires once per map either way.
            if (!task.reload) {
                task.callback.onMapSaved(task.mapId);
                return;
            }

            // use different thread pool for executing single thread task
            MapFetcher.OverlayFetchTask t = new MapFetcher.OverlayFetchTask(task.context, task.callback);
            // Each map gets a new single-thread executor. The map id is the only parameter, and
            // OverlayDownloader reads it as urls[0].
            ExecutorService executor = Executors.newSingleThreadExecutor();
            t.executeOnExecutor(executor, new String[]{task.mapId});
            executor.shutdown();
            //save map overlay file only when whole map has been saved
        } else {
            // The error deactivates the callback, so later maps in this load are not saved.
            task.callback.onMapError(task.mapId, "java.lang.OutOfMemoryError occured on saving the map json to file.");
        }
    }

    /**
     * Creates the beacon lookup table of the map and saves it
     *
     * @throws IOException   on serializing the table
     * @throws JSONException on reading the map
     */
    private void createBeaconsTable() throws IOException, JSONException {

        // One entry per beacon: major, minor, map id, and the whole map's anchor validity.
        ElderexMap elderexMap = MapLoader.parseMap(json, task.mapId);

        List<BeaconLookUpTableEntry> beacons = new ArrayList<>();
        for (ILBeacon b : elderexMap.beacons) {
            BeaconLookUpTableEntry entry = new BeaconLookUpTableEntry(b.major, b.minor, task.mapId, elderexMap.hasValidAnchors());
            beacons.add(entry);
        }

        BeaconLookUpTableEntriesList list = new BeaconLookUpTableEntriesList();
        list.entries = new ArrayList<>();
        list.entries.addAll(beacons);
        String text = LoganSquare.serialize(list);
        // The old table is deleted before the new one is written.
        IoUtils.deleteFile(task.context, MapFetcher.getBeaconsFileName(task.mapId), "elderex_indoor_location");
        IoUtils.writeString(task.context, text, MapFetcher.getBeaconsFileName(task.mapId), "elderex_indoor_location");
    }
}
