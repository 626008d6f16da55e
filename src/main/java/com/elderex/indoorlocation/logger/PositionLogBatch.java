/*
 * Groups many positions recorded for one app, user and map under a single device snapshot, SDK
 * version string and UTC creation time. This is the shape the service serializes and uploads. Each
 * SinglePosition carries coordinates, an origin code, zones and a time offset.
 */
package com.elderex.indoorlocation.logger;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@JsonObject
public class PositionLogBatch {

    @JsonField
    public String appNamespace;

    @JsonField(name = "device_info")
    public DeviceInfo deviceInfo;

    @JsonField(name = "il_sdk_ver")
    public String sdkVersion;

    @JsonField(name = "map_uuid")
    public String mapUuid;

    @JsonField(name = "position_history")
    public List<SinglePosition> positions;

    @JsonField
    public String timestamp;

    @JsonField(name = "user_uuid")
    public String userUuid;

    /**
     * This is shared by every instance. The literal 'Z' holds only because UTC is set on it once
     * when the class loads.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Leaves positions null, so the list only appears once addPosition is called or JSON supplies
     * one.
     */
    public PositionLogBatch()
    {

    }

    /**
     * Creates the list on the first call when it is null, then appends; null positions are
     * accepted here but dropped by the mapper on output.
     */
    public void addPosition(SinglePosition position) {
        if(this.positions == null) {
            this.positions = new ArrayList<>();
        }

        this.positions.add(position);
    }

    public PositionLogBatch(String applicationNamespace, String userUuid, String mapUuid)
    {
        this.appNamespace = applicationNamespace;
        this.userUuid = userUuid;
        this.sdkVersion = "3.0.9 (188)";
        this.deviceInfo = new DeviceInfo();
        this.mapUuid = mapUuid;
        // The timestamp comes from a new formatter built from the shared pattern and set to UTC,
        // giving second precision with a literal Z.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat.toPattern());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.timestamp = format.format(new Date());
        // Starts with an empty list, so a batch written before any position is added still carries
        // position_history as [].
        this.positions = new ArrayList<>();
    }

    @JsonObject
    public static class SinglePosition {

        @JsonField(name = "lat")
        public double latitude;

        @JsonField(name = "lng")
        public double longitude;

        @JsonField
        public int origin;

        /**
         * Neither constructor sets this, so it stays 0 unless it is assigned directly.
         */
        @JsonField(name = "time_offset")
        public long timeOffset;

        @JsonField
        public int[] zones;


        public SinglePosition()
        {

        }

        public SinglePosition(double latitude, double longitude, int origin, int[] zones)
        {
            this.latitude = latitude;
            this.longitude = longitude;
            this.origin = origin;
            this.zones = zones;
        }
    }

}
