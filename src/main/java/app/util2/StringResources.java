package app.util2;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads a string resource by name (such as google_app_id) from a given resource package.
 */
public final class StringResources {
    /**
     * The package the app's resources are in.
     */
    public static String resourcePackage(Context context) {
        return context.getPackageName();
    }

    /**
     * The string named name in pkg, or null when there is none.
     */
    public static String getString(String name, Resources resources, String pkg) {
        int id = resources.getIdentifier(name, "string", pkg);
        if (id != 0) {
            try {
                return resources.getString(id);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
