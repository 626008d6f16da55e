/*
 * A process-wide cache of inflated ColorStateLists. Each (Resources, Theme) key maps to a
 * SparseArray from resource id to the list and the Configuration it was inflated for. Because the
 * outer map is a WeakHashMap, a key's whole SparseArray can be dropped once the key object itself
 * is no longer strongly reachable.
 */
package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * The ColorStateList cache app.resources.ResourceHelper fills: per (resources, theme), the
 * inflated lists by resource id with the configuration they were inflated for.
 */
public final class ResourcesSupport {
    /**
     * Neither WeakHashMap nor SparseArray is synchronized, so this is the shared monitor for reads
     * and writes of the cache.
     */
    public static final Object cacheLock = new Object();
    public static final WeakHashMap<ColorStateListKey, SparseArray<ColorStateListEntry>> colorStateCaches = new WeakHashMap<>(0);
    /**
     * Gives each thread its own TypedValue to reuse, so none is shared across threads.
     */
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    public static final class ColorStateListKey {
        public final Resources resources;
        public final Resources.Theme theme;

        public ColorStateListKey(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ColorStateListKey)) {
                return false;
            }
            ColorStateListKey other = (ColorStateListKey) o;
            // Resources must be non-null on the receiving key. The theme may be null, and two null
            // themes count as equal.
            return resources.equals(other.resources) && Objects.equals(theme, other.theme);
        }

        @Override
        public int hashCode() {
            // Objects.hash accepts a null theme and agrees with equals.
            return Objects.hash(resources, theme);
        }
    }

    public static final class ColorStateListEntry {
        public final ColorStateList value;
        /**
         * Kept so a reader can tell whether the cached list matches the configuration now in use.
         */
        public final Configuration configuration;

        public ColorStateListEntry(ColorStateList value, Configuration configuration) {
            this.value = value;
            this.configuration = configuration;
        }
    }
}
