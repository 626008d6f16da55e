/*
 * Runs a daily check of a remote manager service for changes to the loaded application's venues
 * and maps. updateTask requests the application JSON, parses it with LoganSquare and compares it
 * with currentApplication. Maps whose local file is missing or whose update date is newer are
 * collected in updatedMaps and fetched. Maps that no longer appear are deleted, and so are the
 * maps of venues that no longer appear. The success, failure and skip paths each post the task
 * again a day later through scheduleNextCheck, so context, scheduler and currentApplication must
 * be set before the task first runs.
 */
package indoor.maps2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import indoor.manager.MapFetchCallback;

import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.indoorlocation.implementation.IndoorLocationManager;
import com.elderex.indoorlocation.implementation.content.resource.Application;
import com.elderex.indoorlocation.implementation.content.resource.Map;
import com.elderex.indoorlocation.implementation.content.resource.Venue;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import indoor.maps.ApplicationDataManager;
import indoor.maps.MapFetcher;

import network.HttpDownloader;
import network.JsonRequest;
import network.JsonResponseListener;

import org.json.JSONObject;

import app.platform.DelayedHandlerThread;
import app.platform.IoUtils;

public class MapUpdateManager {

    /**
     * 24 × 60 × 60 × 1000 milliseconds, which is the delay between two update checks.
     */
    static final long DAY_IN_MILLISECONDS = 86400000L;

    /**
     * Z is quoted and so is matched as a literal letter, which means the time zone comes from the
     * setTimeZone call in the constructor and not from the string.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /**
     * Keys of the maps to download and to delete, as found by the latest response. They stay null
     * until the first successful response, and a non-empty updatedMaps makes later runs skip the
     * server request.
     */
    public List<String> updatedMaps = null;
    public List<String> removedMaps = null;

    public Context context;
    /**
     * The application data the comparison starts from; while it is null, updateTask only
     * reschedules itself.
     */
    public Application currentApplication;
    /**
     * The latest parsed response; it replaces currentApplication only in the branch that applies
     * removals.
     */
    public Application newApplication;
    public List<String> mapNames;
    public TimeZone utcZone = TimeZone.getTimeZone("UTC");
    public MapUpdateListener listener;
    /**
     * Must be set before scheduleNextCheck is first called, because updateTask is posted on it.
     */
    public DelayedHandlerThread scheduler;

    public MapUpdateManager(Context context, MapUpdateListener listener) {
        this.context = context;
        this.listener = listener;
        // Without this call the literal Z would be ignored and timestamps would be read in the
        // device's default zone.
        dateFormat.setTimeZone(utcZone);
    }

    /**
     * Checks whether the map file is missing locally or older than the map given.
     */
    public static boolean needsDownload(MapUpdateManager obj, Map map, int venueId, Application application) throws ParseException {
        boolean mapNeedsDownload;

        // The file is looked up in the app-private directory, under the name MapFetcher derives
        // from the map key.
        boolean mapFileExists = new File(obj.context.getDir("elderex_indoor_location", Context.MODE_PRIVATE), MapFetcher.getMapFileName(map.key)).exists();
        if (!mapFileExists) {
            Log.i("a", "New map " + map.id + " available.");
            mapNeedsDownload = true;
        } else {
            // The stored date is read from the given application, not from the file itself. When
            // no venue and map pair matches, or the stored date fails to parse, the result is null
            // and the map is downloaded anyway.
            Date currentMapDate = obj.getMapDate(venueId, map.id, application);
            if (currentMapDate != null) {
                // Only a strictly later server date triggers a download, so an equal timestamp
                // keeps the local file. A malformed map.updateDate throws ParseException to the
                // caller.
                Date mapDate = obj.dateFormat.parse(map.updateDate);
                if (mapDate.after(currentMapDate)) {
                    mapNeedsDownload = true;
                    Log.i("a", "New version of the map " + map.id + " available.");
                } else {
                    mapNeedsDownload = false;
                }
            } else {
                mapNeedsDownload = true;
                Log.i("a", "New map " + map.id + " available.");
            }
        }

        return mapNeedsDownload;
    }

    /**
     * Records the current time under last_content_update_time, then posts updateTask to run again
     * after one day. apply writes the preference in the background.
     */
    public static void scheduleNextCheck(MapUpdateManager obj) {
        SharedPreferences.Editor editor = obj.context.getSharedPreferences("com.elderex.indoorlocation.PREFERENCE_ELDEREX",  Context.MODE_PRIVATE).edit();
        editor.putLong("last_content_update_time", System.currentTimeMillis());
        editor.apply();

        obj.scheduler.postDelayedTask(obj.updateTask, DAY_IN_MILLISECONDS);
    }

    /**
     * Performs one update check, skipped while maps from an earlier check are still listed in
     * updatedMaps or while no application is loaded.
     */
    public Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if ((updatedMaps == null || updatedMaps.size() == 0) && currentApplication != null) {
                Log.i("a", "Checking for map data updates...");

                // The base URL comes from a system property with a fixed default, and the init
                // path is appended to it.
                JsonRequest req = new JsonRequest(System.getProperty("elderex.manager.baseUrl", "https://manager.example") + "/u_applications/init_indoor_location.json?only_rectified=true?", new JsonResponseListener() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        // New lists are created for every response, so the results of a previous
                        // check are dropped before the comparison starts.
                        updatedMaps = new ArrayList<String>();
                        removedMaps = new ArrayList<String>();
                        newApplication = null;
                        // Records whether the next check has already been posted, so the catch
                        // block does not post a second one when a later step throws.
                        boolean checkScheduled = false;
                        try {
                            // A parse failure here lands in the catch block, which reschedules the
                            // check and reports the error.
                            newApplication = LoganSquare.parse(response.toString(), Application.class);

                            if (newApplication != null && newApplication.venues != null) {
                                for (Venue venue : newApplication.venues) {
                                    Date currentVenueDate = getVenueDate(venue.id, currentApplication);
                                    if (currentVenueDate != null) {
                                        Date venueDate = dateFormat.parse(venue.updateDate);
                                        if (venueDate.after(currentVenueDate)) {
                                        }
                                    }

                                    if (venue.maps != null) {
                                        for (Map map : venue.maps) {
                                            // A map is queued by its key when its file is missing
                                            // or when its server date is later than the date held
                                            // in currentApplication. For example, a server date
                                            // one hour after the stored one queues the map.
                                            if (needsDownload(MapUpdateManager.this, map, venue.id, currentApplication)) {
                                                updatedMaps.add(map.key);
                                            }
                                        }
                                    }
                                }

                                // check for removed maps:
                                if (currentApplication != null && currentApplication.venues != null) {
                                    // Walks the old application to find what is gone from the new
                                    // one. A null date from getVenueDate means the venue is
                                    // absent, or that its date could not be parsed.
                                    for (Venue currentVenue : currentApplication.venues) {

                                        // remove the venue's maps if the venue does not exist anymore
                                        Date nVenueDate = getVenueDate(currentVenue.id, newApplication);
                                        List<Map> venueMaps = currentVenue.maps;
                                        // A vanished venue has all its map files deleted at once,
                                        // without going through removedMaps.
                                        if(nVenueDate == null){

                                            if(listener != null && venueMaps != null) {
                                                for (Map map : venueMaps) {
                                                    ((IndoorLocationManager) listener).deleteMapFiles(map.key);
                                                }
                                            }

                                        // remove map if it does not exist anymore
                                        } else if(venueMaps != null) {

                                            for (Map currentMap : venueMaps) {
                                                // In a venue that still exists, a map with no date
                                                // in the new data is queued for removal.
                                                Date dateN = getMapDate(currentVenue.id, currentMap.id, newApplication);
                                                /* if the map is no longer available on the manager, we consider it to be deleted */
                                                if (dateN == null) {
                                                    Log.i("a", "Map " + currentMap.id + " does not exist on the server any more. It will be removed.");
                                                    removedMaps.add(currentMap.key);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Scheduled before the lists are acted on, so an error during the
                            // downloads or deletions below does not post a second check.
                            scheduleNextCheck(MapUpdateManager.this);
                            checkScheduled = true;

                            // Downloads take precedence: when any map needs updating, the removals
                            // found by this check are not applied in this run.
                            if (updatedMaps.size() > 0) {
                                for (String mName : updatedMaps) {
                                    if(listener != null) {
                                        IndoorLocationManager ilManager = ((IndoorLocationManager) listener);
                                        // Each fetch gets a MapFetchCallback bound to the manager,
                                        // and nothing here waits for the fetch to finish.
                                        MapFetcher.fetchMapData(ilManager.getContext(), false, mName, new MapFetchCallback(ilManager));
                                    }
                                }

                            } else if(removedMaps.size() > 0){

                                for (String mapName : removedMaps) {
                                    // remove deleted map from the system
                                    if(listener != null)
                                        ((IndoorLocationManager)listener).deleteMapFiles(mapName);
                                    Log.i("a", "Outdated map " + mapName + " has been removed.");
                                }

                                removedMaps.clear();
                                // Once the deletions are done, the server data becomes the current
                                // application. It is published as
                                // IndoorLocationManager.application and written, through its
                                // toString form, to the file named after its key.
                                currentApplication = newApplication;

                                // update application data:
                                if(listener != null) {
                                    IndoorLocationManager ilManager = ((IndoorLocationManager) listener);
                                    IndoorLocationManager.application = currentApplication;

                                    IoUtils.writeString(ilManager.getContext(), currentApplication.toString(),
                                            ApplicationDataManager.getApplicationFileName(currentApplication.key), "elderex_indoor_location");
                                }

                            } else {
                                Log.i("a", "Maps data is up to date");
                            }
                        } catch (Exception e) {
                            Log.e("a", "Error while updating map data files: " + e.getMessage());
                            if (!checkScheduled) {
                                scheduleNextCheck(MapUpdateManager.this);
                            }
                            // The failure is reported only when the listener is an
                            // IndoorLocationManager, so a null listener is skipped here.
                            if (listener instanceof IndoorLocationManager)
                                ((IndoorLocationManager) listener).onMapsUpdated(false, null, "Error while updating map data files: " + e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Exception exception, String url) {
                        String message = "Application update check error. Cannot fetch url: " + url;
                        Log.e("a", message, exception);

                        // A network failure still posts the next check, so the retry comes a day
                        // later.
                        scheduleNextCheck(MapUpdateManager.this);

                        // notify listener
                        if(listener != null)
                            ((IndoorLocationManager) listener).onMapsUpdated(false, null, message);

                    }
                });

                // currentApplication is non-null here because of the guard at the top of run.
                req.applicationId = currentApplication.id;
                HttpDownloader downloader = new HttpDownloader(context);
                downloader.execute(req);

            } else {
                // updates are still pending or no application is loaded: only schedule the next check
                scheduleNextCheck(MapUpdateManager.this);
            }
        }
    };

    /**
     * Finds the date of particular venue
     * @param venueId  id of the venue
     * @param application  Application from which we want to get venue data
     * @return  Date of the venue
     */
    public final Date getVenueDate(int venueId, Application application) {
        // Returns the date of the first venue with a matching id. If that date fails to parse, the
        // stack trace is printed and the search moves on to later venues, ending in null when none
        // parses.
        if(application != null && application.venues != null) {
            for (Venue venue : application.venues) {
                if(venue.id == venueId) {

                    try {
                        return dateFormat.parse(venue.updateDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Finds the date of particular map
     * @param venueId  id of the venue containing the map
     * @param mapId  id of the map
     * @param application  Application from which we want to get map data
     * @return  Date of the map
     */
    public final Date getMapDate(int venueId, String mapId, Application application) {
        if(application != null && application.venues != null) {
            for (Venue venue : application.venues) {
                // The venue id and the map id must both match. map.id is the receiver of equals,
                // so a map whose id is null throws NullPointerException. A parse failure is
                // printed, and the search continues as in getVenueDate.
                if(venue.id == venueId && venue.maps != null) {
                    for (Map map : venue.maps) {
                        if(map.id.equals(mapId)){
                            try {
                                return dateFormat.parse(map.updateDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * A marker interface with no methods; the listener given to the constructor is cast to
     * IndoorLocationManager before each use.
     */
    public static interface MapUpdateListener {
    }
}
