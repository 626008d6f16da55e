// Stand-in for the mobile-keys SDK's server environment setting (HID Origo / ASSA ABLOY SDK, not
// served; the tree names its package "environment").
package environment;

public enum SdkEnvironment {
    PROD,
    TEST
}
