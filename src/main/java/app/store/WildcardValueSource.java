/*
 * Holds a public pattern string, which starts as "*", and returns it through WildcardValueStore.
 */
package app.store;

import androidx.appcompat.widget.j_2;

public class WildcardValueSource extends j_2 implements WildcardValueStore {
	public String pattern = "*";

	public WildcardValueSource() {
		super(29);
	}

	@Override
	public String getPattern() {
		return pattern;
	}
}
