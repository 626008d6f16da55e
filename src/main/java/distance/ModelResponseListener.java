package distance;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.distance.CurveFittedDistanceCalculator;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The BLE distance model of this device (model, manufacturer) from the indoor-location manager:
 * its curve coefficients (coefficient1..3, at the top level or in the first of "models") become
 * the beacons' distance calculator. An answer without them falls back to the local models.
 */
public class ModelResponseListener implements Response.Listener<JSONObject> {
    public final String model;
    public final String manufacturer;
    public final Context context;

    public ModelResponseListener(String model, String manufacturer, Context context) {
        this.model = model;
        this.manufacturer = manufacturer;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject found = response;
        JSONArray models = response.optJSONArray("models");
        if (models != null && models.length() > 0) {
            found = models.optJSONObject(0);
        }
        if (found != null && found.has("coefficient1") && found.has("coefficient2") && found.has("coefficient3")) {
            Log.i("ModelResponseListener", "Distance model for " + manufacturer + " " + model);
            Beacon.setDistanceCalculator(new CurveFittedDistanceCalculator(found.optDouble("coefficient1"), found.optDouble("coefficient2"), found.optDouble("coefficient3")));
        } else {
            LocalModels.load(context);
        }
    }
}
