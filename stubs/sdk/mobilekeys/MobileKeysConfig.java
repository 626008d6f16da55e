// Stand-in for the HID Origo SDK's mobile-keys API configuration (not served; the tree names it
// mobilekeys.MobileKeysConfig): the application's id and version, and the NFC and network settings.
package mobilekeys;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.NetworkParameters;

import environment.SdkEnvironment;

public final class MobileKeysConfig {
    public final Application application;
    public final NfcParameters nfcParameters;
    public final NetworkParameters networkParameters;

    MobileKeysConfig(Builder b) {
        application = new Application(b.appId, b.version, b.environment);
        nfcParameters = b.nfcParameters;
        networkParameters = b.networkParameters;
    }

    /** Who the application is, as the SDK reports it. */
    public static final class Application {
        private final String appId;
        private final String version;
        private final SdkEnvironment environment;

        Application(String appId, String version, SdkEnvironment environment) {
            this.appId = appId;
            this.version = version;
            this.environment = environment;
        }

        public String applicationId() {
            return appId;
        }

        public String applicationDescription() {
            return version;
        }

        public SdkEnvironment environment() {
            return environment;
        }

        public String appIdForNotification() {
            return appId;
        }
    }

    public static final class Builder {
        String appId;
        String version;
        SdkEnvironment environment = SdkEnvironment.PROD;
        NfcParameters nfcParameters;
        NetworkParameters networkParameters = new NetworkParameters();

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setNfcSettings(NfcParameters nfcParameters) {
            this.nfcParameters = nfcParameters;
            return this;
        }

        public MobileKeysConfig build() {
            if (appId == null || appId.isEmpty()) {
                throw new IllegalArgumentException("appId is required");
            }
            return new MobileKeysConfig(this);
        }
    }
}
