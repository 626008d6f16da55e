/*
 * Models one indoor position report and renders itself as JSON through LoganSquare. It holds the
 * app, user and map, the coordinates, an origin code, zone numbers, a device snapshot and a UTC
 * timestamp.
 */
package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@JsonObject
public class PositionLog {

    @JsonField
    public String appNamespace;

    @JsonField(name = "device_info")
    public DeviceInfo deviceInfo;

    @JsonField(name = "il_sdk_ver")
    public String sdkVersion;

    @JsonField(name = "lat")
    public double latitude;

    @JsonField(name = "lon")
    public double longitude;

    @JsonField(name = "map_uuid")
    public String mapUuid;

    @JsonField
    public int origin;

    @JsonField
    public String timestamp;

    @JsonField(name = "user_name")
    public String userName;

    @JsonField(name = "user_uuid")
    public String userUuid;

    @JsonField
    public int[] zones;

    /**
     * This is shared by every instance. The literal 'Z' in the pattern is only true because UTC is
     * set on it once when the class loads.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public String toString()
    {
        try
        {
            return LoganSquare.serialize(this);
        }
        catch(IOException e)
        {
            // If serialization throws IOException, the default Object string is returned instead
            // of JSON.
            return super.toString();
        }

    }

    /**
     * Used by the JSON mapper; unlike the full constructor it reads no device info and stamps no
     * time.
     */
    public PositionLog()
    {

    }

    public PositionLog(String applicationNamespace, String userUuid, String userName, String mapUuid, double latitude, double longitude, int origin, int[] zones)
    {
        this.appNamespace = applicationNamespace;
        this.userUuid = userUuid;
        this.userName = userName;
        this.sdkVersion = "3.0.9 (188)";
        this.deviceInfo = new DeviceInfo();
        this.mapUuid = mapUuid;
        // Each instance formats through its own formatter, built from the shared pattern and set
        // to UTC, so the stored timestamp has second precision and ends in a literal Z.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat.toPattern());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.timestamp = format.format(new Date());
        this.latitude = latitude;
        this.longitude = longitude;
        this.origin = origin;
        // The zones array is kept by reference, so later changes made by the caller appear in this
        // log.
        this.zones = zones;
    }

}
