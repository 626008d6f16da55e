/*
 * Holds one public string value and returns it through the ValueSourceReader accessor.
 */
package app.store;

import androidx.appcompat.widget.j_2;

public class ValueSource extends j_2 implements ValueSourceReader {
	public String value;

	public ValueSource() {
		super(29);
	}

	@Override
	public String getValue() {
		return value;
	}
}
