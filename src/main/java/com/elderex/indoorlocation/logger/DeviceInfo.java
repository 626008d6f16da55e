/*
 * Captures the running device's maker and model, OS name, release, build ID and API level in its
 * constructor, for inclusion in position logs.
 */
package com.elderex.indoorlocation.logger;

import android.os.Build;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.util2.CommonUtils;

@JsonObject
public class DeviceInfo {

    @JsonField
    public String systemName;

    @JsonField
    public String systemVersion;

    @JsonField
    public String model;

    @JsonField
    public String systemBuildNumber;

    @JsonField
    public int systemApiId;

    public DeviceInfo()
    {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        // The check is case-sensitive: maker "Abc" with model "Abc 5" keeps the model alone,
        // title-cased, while maker "abc" gives the title-cased maker, a space and the raw model.
        if (model.startsWith(manufacturer)) {
            this.model =  CommonUtils.toTitleCase(model);
        } else {
            this.model =  CommonUtils.toTitleCase(manufacturer) + " " + model;
        }
        this.systemName = "Android";
        this.systemVersion = Build.VERSION.RELEASE;
        this.systemBuildNumber = Build.ID;
        this.systemApiId = Build.VERSION.SDK_INT;
    }

}
