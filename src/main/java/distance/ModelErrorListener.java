package distance;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The distance model could not be fetched: the local models are used.
 */
public class ModelErrorListener implements Response.ErrorListener {
    public final Context context;

    public ModelErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LocalModels.load(context);
    }
}
