// Stand-in for com.assaabloy.mobilekeys.api.ApiConfiguration (ASSA ABLOY Mobile Keys SDK, not
// served): how the app identifies itself to the SDK.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

import environment.SdkEnvironment;

public final class ApiConfiguration {
    public final String applicationId;
    public final String applicationDescription;
    public final SdkEnvironment environment;
    public final EventParameters eventParameters;
    public final NfcParameters nfcParameters;
    public final NetworkParameters networkParameters;
    public final String appIdForNotification;

    ApiConfiguration(Builder b) {
        applicationId = b.applicationId;
        applicationDescription = b.applicationDescription;
        environment = b.environment;
        eventParameters = b.eventParameters;
        nfcParameters = b.nfcParameters;
        networkParameters = b.networkParameters;
        appIdForNotification = b.appIdForNotification;
    }

    public static final class Builder {
        String applicationId;
        String applicationDescription;
        SdkEnvironment environment = SdkEnvironment.PROD;
        EventParameters eventParameters;
        NfcParameters nfcParameters;
        NetworkParameters networkParameters = new NetworkParameters();
        String appIdForNotification;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApplicationDescription(String applicationDescription) {
            this.applicationDescription = applicationDescription;
            return this;
        }

        public Builder setEnvironment(SdkEnvironment environment) {
            this.environment = environment;
            return this;
        }

        public Builder setEventParameters(EventParameters eventParameters) {
            this.eventParameters = eventParameters;
            return this;
        }

        public Builder setNfcParameters(NfcParameters nfcParameters) {
            this.nfcParameters = nfcParameters;
            return this;
        }

        /**
         * Stored only: this stub never goes over the network for endpoint set-up or update, unlike
         * the SDK, which contacts its key server for them.
         */
        public Builder setNetworkParameters(NetworkParameters networkParameters) {
            this.networkParameters = networkParameters;
            return this;
        }

        public Builder setAppIdForNotification(String appIdForNotification) {
            this.appIdForNotification = appIdForNotification;
            return this;
        }

        public ApiConfiguration build() {
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalArgumentException("applicationId is required");
            }
            return new ApiConfiguration(this);
        }
    }
}
