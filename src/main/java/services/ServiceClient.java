package services;

import android.content.Context;

/**
 * The client the graph provides, bound to the (application) context.
 */
public class ServiceClient {
    public final Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }
}
