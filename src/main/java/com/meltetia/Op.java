package com.meltetia;

import constants.FuzzyConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Op {

    /**
     * Values count as equal when closer than FuzzyConstants.EPSILON. The bound is strict, so a
     * difference of exactly EPSILON is not equal.
     */
    public static boolean c(double a, double b) {
        return Math.abs(a - b) < FuzzyConstants.EPSILON;
    }

    public static boolean d(double a, double b,  double epsilon) {
        return Math.abs(a - b) < epsilon;
    }

    /**
     * e is a >= b and f is a > b, both within the tolerance; g and h mirror them for <= and <.
     */
    public static boolean e(double a, double b) {
        return Op.d(a, b, FuzzyConstants.EPSILON) || a > b;
    }

    public static boolean f(double a, double b) {
        return !Op.d(a, b, FuzzyConstants.EPSILON) && a > b;
    }

    public static boolean g(double a, double b) {
        return Op.d(a, b, FuzzyConstants.EPSILON) || a < b;
    }

    public static boolean h(double a, double b) {
        return !Op.d(a, b, FuzzyConstants.EPSILON) && a < b;
    }

    /**
     * Crisp AND: gives 1.0 only when both values are within EPSILON of 1.0, else 0.0. l is the
     * matching OR.
     */
    public static double k(double a, double b) {
        return c(a, 1.0) && c(b, 1.0) ? 1.0 : 0.0;
    }

    public static double l(double a, double b) {
        return c(a, 1.0) || c(b, 1.0) ? 1.0 : 0.0;
    }

    public static double a(double a, double b) {
        return a + b;
    }

    public static double p(double a) {
        return -a;
    }

    public static double s(double a, double b) {
        return a - b;
    }

    public static double o(double a, double b) {
        return a * b;
    }

    /**
     * Plain IEEE division: dividing by 0.0 gives an infinity or NaN rather than an exception.
     */
    public static double b(double a, double b) {
        return a / b;
    }

    /**
     * Java's remainder keeps the dividend's sign, e.g. -7 % 3 gives -1.0.
     */
    public static double n(double a, double b) {
        return a % b;
    }

    /**
     * Keeps only letters, digits, '_' and '.', e.g. "a-b.c 1" becomes "ab.c1"; null stays null.
     */
    public static String m(String s) {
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
     * Empty chunks are dropped, so q("a,,b,", ",") gives [a, b]. An empty string or delimiter
     * returns a one-element list holding s.
     */
    public static List<String> q(String s, String delimiter) {
        List<String> result = new ArrayList<>();
        if (s.isEmpty() || delimiter.isEmpty()) {
            result.add(s);
            return result;
        }
        int end = 0;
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

    public static <T extends Number> String r(T value) {
        if (Double.isNaN(value.doubleValue())) {
            return "nan";
        }
        if (Double.isInfinite(value.doubleValue())) {
            // Negative infinity prints as "-inf", which t() parses back.
            return (h(value.doubleValue(), 0.0) ? "-" : "") + "inf";
        }
        // Values within EPSILON of zero are formatted as exactly 0.0.
        if (c(value.doubleValue(), 0.0)) {
            return FuzzyConstants.FORMAT.format(0.0);
        }
        return FuzzyConstants.FORMAT.format(value);
    }

    public static double t(String v) throws NumberFormatException {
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
     * Numbers are formatted through r(), and no delimiter follows the last item.
     */
    public static <T> String i(String delimiter, T... list) {
        String result = "";
        for (int i = 0; i < list.length; ++i) {
            final T t = list[i];
            if (t instanceof Number) {
                result += r((Number) t);
            } else {
                result += t.toString();
            }
            if (i + 1 < list.length) {
                result += delimiter;
            }
        }
        return result;
    }

    public static <T extends Object> String j(final Collection<T> list, final String delimiter) {
        String result = "";
        final Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            final T t = it.next();
            if (t instanceof Number) {
                result += r((Number) t);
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
     * A mutable pair printed as {a:b}; both fields start out null.
     */
    public static class a_3<Y, Z> {
        public Y a;
        public Z b;

        public a_3() {
            this.a = null;
            this.b = null;
        }

        @Override
        public String toString() {
            return "{" + this.a + ":" + this.b + "}";
        }
    }
}
