package com.meltetia;

import constants.FuzzyConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Op {

    /**
     * The difference must be strictly below EPSILON. NaN never counts as equal, not even to
     * itself, and two equal infinities also differ because inf - inf is NaN.
     */
    public static boolean isEq(double a, double b) {
        return Math.abs(a - b) < FuzzyConstants.EPSILON;
    }

    public static boolean isEq(double a, double b,  double epsilon) {
        return Math.abs(a - b) < epsilon;
    }

    /**
     * isGE is a >= b and isGt is a > b, both within the tolerance; isLE and isLt mirror them for <=
     * and <.
     */
    public static boolean isGE(double a, double b) {
        // For example, with b = a + EPSILON/2, isGE(a, b) is true although a < b, and isGt(a, b)
        // is false.
        return Op.isEq(a, b, FuzzyConstants.EPSILON) || a > b;
    }

    public static boolean isGt(double a, double b) {
        return !Op.isEq(a, b, FuzzyConstants.EPSILON) && a > b;
    }

    public static boolean isLE(double a, double b) {
        return Op.isEq(a, b, FuzzyConstants.EPSILON) || a < b;
    }

    public static boolean isLt(double a, double b) {
        return !Op.isEq(a, b, FuzzyConstants.EPSILON) && a < b;
    }

    /**
     * Crisp AND: gives 1.0 only when both values are within EPSILON of 1.0, else 0.0. logicalOr is
     * the matching OR.
     */
    public static double logicalAnd(double a, double b) {
        return isEq(a, 1.0) && isEq(b, 1.0) ? 1.0 : 0.0;
    }

    public static double logicalOr(double a, double b) {
        return isEq(a, 1.0) || isEq(b, 1.0) ? 1.0 : 0.0;
    }

    public static double add(double a, double b) {
        return a + b;
    }

    public static double negate(double a) {
        return -a;
    }

    public static double subtract(double a, double b) {
        return a - b;
    }

    public static double multiply(double a, double b) {
        return a * b;
    }

    public static double divide(double a, double b) {
        return a / b;
    }

    public static double modulo(double a, double b) {
        return a % b;
    }

    /**
     * Only underscores, dots and characters that Character.isLetterOrDigit accepts (which includes
     * non-ASCII letters) are kept. For example, "my var-1" becomes "myvar1", and a string with no
     * kept characters becomes "".
     */
    public static String validName(String s) {
        if (s == null) {
            return null;
        }
        String result = "";
        for (final char c : s.toCharArray()) {
            if (c == '_' || c == '.' || Character.isLetterOrDigit(c)) {
                result += c;
            }
        }
        return result;
    }

    /**
     * Empty chunks are dropped, so split("a,,b,", ",") gives [a, b]. An empty string or delimiter
     * returns a one-element list holding s.
     */
    public static List<String> split(String s, String delimiter) {
        // s and delimiter must both be non-null, because isEmpty() is called on each.
        List<String> result = new ArrayList<>();
        if (s.isEmpty() || delimiter.isEmpty()) {
            result.add(s);
            return result;
        }
        int end = 0;
        // The loop stops once indexOf returns -1, after the text that follows the last delimiter
        // has been taken as the final chunk.
        for (int start = 0; end >= 0; start = end + delimiter.length()) {
            end = s.indexOf(delimiter, start);
            String chunk;
            if (end < 0) {
                chunk = s.substring(start);
            } else {
                chunk = s.substring(start, end);
            }
            if (!chunk.isEmpty()) {
                result.add(chunk);
            }
        }
        return result;

    }

    public static <T extends Number> String str(T value) {
        if (Double.isNaN(value.doubleValue())) {
            return "nan";
        }
        if (Double.isInfinite(value.doubleValue())) {
            // Negative infinity prints as "-inf", which toDouble() parses back.
            return (isLt(value.doubleValue(), 0.0) ? "-" : "") + "inf";
        }
        // Any value within EPSILON of zero prints exactly as 0.0 would, not with its own small
        // digits.
        if (isEq(value.doubleValue(), 0.0)) {
            return FuzzyConstants.FORMAT.format(0.0);
        }
        return FuzzyConstants.FORMAT.format(value);
    }

    /**
     * The three special spellings undo str(); any other text goes to Double.parseDouble, which
     * throws NumberFormatException for text it cannot parse.
     */
    public static double toDouble(String v) throws NumberFormatException {
        if ("nan".equals(v)) {
            return Double.NaN;
        }
        if ("inf".equals(v)) {
            return Double.POSITIVE_INFINITY;
        }
        if ("-inf".equals(v)) {
            return Double.NEGATIVE_INFINITY;
        }
        return Double.parseDouble(v);
    }

    /**
     * Numbers are formatted through str(), and no delimiter follows the last item.
     */
    public static <T> String join(String delimiter, T... list) {
        // No elements give an empty string; a null element throws NullPointerException through
        // toString().
        String result = "";
        for (int i = 0; i < list.length; ++i) {
            final T t = list[i];
            if (t instanceof Number) {
                result += str((Number) t);
            } else {
                result += t.toString();
            }
            if (i + 1 < list.length) {
                result += delimiter;
            }
        }
        return result;
    }

    /**
     * Same output as the varargs join, but the arguments come in the reverse order; hasNext() is
     * what keeps a delimiter from following the last element.
     */
    public static <T extends Object> String join(final Collection<T> list, final String delimiter) {
        String result = "";
        final Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            final T t = it.next();
            if (t instanceof Number) {
                result += str((Number) t);
            } else {
                result += t.toString();
            }
            if (it.hasNext()) {
                result += delimiter;
            }
        }
        return result;
    }

    /**
     * A mutable pair printed as {first:second}; both fields start out null.
     */
    public static class Pair<Y, Z> {
        public Y first;
        public Z second;

        public Pair() {
            this.first = null;
            this.second = null;
        }

        @Override
        public String toString() {
            return "{" + this.first + ":" + this.second + "}";
        }
    }
}
