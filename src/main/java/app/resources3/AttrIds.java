/*
 * Holds int identifiers for attribute resources, mostly font settings, as public constants.
 */
package app.resources3;

public final class AttrIds {
    /**
     * Like lStar and nestedScrollViewStyle, this is left blank here and set in the static block,
     * so unlike the inline-initialized fields it is not a compile-time constant: other classes
     * read it after class initialization rather than inlining it, and it cannot be a switch case
     * label.
     */
    public static final int alpha;
    public static final int font = 2130969010;
    public static final int fontProviderAuthority = 2130969012;
    public static final int fontProviderCerts = 2130969013;
    public static final int fontProviderFetchStrategy = 2130969014;
    public static final int fontProviderFetchTimeout = 2130969015;
    public static final int fontProviderPackage = 2130969016;
    public static final int fontProviderQuery = 2130969017;
    public static final int fontProviderSystemFontFamily = 2130969018;
    public static final int fontStyle = 2130969019;
    public static final int fontVariationSettings = 2130969020;
    public static final int fontWeight = 2130969021;
    public static final int lStar;
    public static final int queryPatterns = 2130969377;
    public static final int shortcutMatchRequired = 2130969414;
    public static final int ttcIndex = 2130969607;
    public static final int nestedScrollViewStyle;

    static {
        alpha = 2130968622;
        lStar = 2130969110;
        nestedScrollViewStyle = 2130969311;
    }
}
