package constants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Library-wide settings of the fuzzy engine (com.meltetia.Op): the tolerance under which two values
 * count as equal, and the number format used to print values (three decimals).
 */
public final class FuzzyConstants {
    public static final double EPSILON = 1e-6;
    public static final DecimalFormat FORMAT = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private FuzzyConstants() {
    }
}
