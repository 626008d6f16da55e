package modules;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module of the API component: the application context and the HTTP dispatcher's limit of
 * concurrent requests.
 */
public class AppModule {

    /** OkHttp's own default limit of concurrent requests. */
    public static final int DEFAULT_MAX_REQUESTS = 64;

    public final Context context;

    public final int maxRequests;

    public AppModule(Context context) {
        this(context, DEFAULT_MAX_REQUESTS);
    }

    public AppModule(Context context, int maxRequests) {
        this.context = context;
        this.maxRequests = maxRequests;
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE);
    }
}
