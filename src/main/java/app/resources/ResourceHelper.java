package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import content.ColorResources;

import androidx.core.content.res.ColorStateListInflaterCompat;

import res.ResourcesSupport;

import java.util.WeakHashMap;

/**
 * Helper for accessing features in {@link Resources}.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceHelper {

    /**
     * Returns a themed {@link ColorStateList} from the given resources, reusing a cached
     * instance while its configuration still matches.
     */
	public static ColorStateList loadColorStateList(Context context, int id) {
		// the field is only read, never used
		Object lock = ColorResources.lock;
		Resources resources = context.getResources();
		Resources.Theme theme = context.getTheme();
		ResourcesSupport.ColorStateListKey key = new ResourcesSupport.ColorStateListKey(resources, theme);
		ColorStateList inflated = null;
		ColorStateList result = null;
		synchronized (ResourcesSupport.cacheLock) {
			SparseArray<ResourcesSupport.ColorStateListEntry> entries = ResourcesSupport.colorStateCaches.get(key);
			if (entries != null && entries.size() > 0) {
				ResourcesSupport.ColorStateListEntry entry = entries.get(id);
				if (entry != null) {
					// A cached list is reused only while the stored configuration equals the
					// current one. A stale entry is removed so the code below reinflates it for
					// the new configuration.
					if (entry.configuration.equals(resources.getConfiguration())) {
						result = entry.value;
					} else {
						entries.remove(id);
					}
				}
			}
		}
		if (result == null) {
			// One TypedValue is reused per thread instead of allocating one per call. Passing true
			// to getValue resolves references to their final value.
			ThreadLocal<TypedValue> typedValues = ResourcesSupport.typedValueHolder;
			TypedValue value = typedValues.get();
			if (value == null) {
				value = new TypedValue();
				typedValues.set(value);
			}
			resources.getValue(id, value, true);
			int type = value.type;
			// plain color values (types 28 to 31) are not inflated from XML
			if (type < 28 || type > 31) {
				XmlResourceParser xml = resources.getXml(id);
				try {
					inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
				} catch (Exception e) {
					Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
				} finally {
					xml.close();
				}
			}
			if (inflated != null) {
				// Inflation runs outside the lock, so two threads can inflate the same id at once.
				// The later append replaces the earlier entry for that id.
				synchronized (ResourcesSupport.cacheLock) {
					WeakHashMap<ResourcesSupport.ColorStateListKey, SparseArray<ResourcesSupport.ColorStateListEntry>> caches = ResourcesSupport.colorStateCaches;
					SparseArray<ResourcesSupport.ColorStateListEntry> entries = caches.get(key);
					if (entries == null) {
						entries = new SparseArray<>();
						caches.put(key, entries);
					}
					// The configuration is stored with the entry at insert time, and that is what
					// the check above compares against.
					entries.append(id, new ResourcesSupport.ColorStateListEntry(inflated, key.resources.getConfiguration()));
					result = inflated;
				}
			} else {
				// This fallback covers plain color values and inflation failures. The framework
				// resolves these against the same theme.
				result = resources.getColorStateList(id, theme);
			}
		}
		return result;
	}
    
    /**
     * Returns a drawable object associated with a particular resource ID.
     *
     * @param context the context to load the drawable with.
     * @param resId  the drawable resource identifier.
     * @return the drawable associated with the specified resource ID.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

}
