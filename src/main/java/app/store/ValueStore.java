/*
 * Declares keyed string lookup, key iteration and conversion of a store to bytes.
 */
package app.store;

import java.util.Iterator;

public interface ValueStore {
	String get(String key);

	boolean contains(String key);

	Iterator<String> keys();

	byte[] toBytes();
}
