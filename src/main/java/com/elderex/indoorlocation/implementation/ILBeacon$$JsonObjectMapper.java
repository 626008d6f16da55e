/*
 * Reads and writes a beacon record as JSON with calibration, major, minor, two sets of position
 * values and a uwb flag. parse loops over the object's fields through parseField, then builds the
 * position point from pos_x and pos_y once every field is read. serialize writes every JSON field
 * unconditionally, since all of them are primitives.
 */
package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.elderex.indoorlocation.ElderexPoint;

import org.altbeacon.beacon.Identifier;

import java.io.IOException;

public final class ILBeacon$$JsonObjectMapper extends JsonMapper<ILBeacon> {

    @Override
    public ILBeacon parse(JsonParser jsonParser) throws IOException {
        ILBeacon object = new ILBeacon();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(object, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
        }
        // The point is built after the loop, so pos_x and pos_y are both set whatever their order
        // in the JSON. A missing key stays 0.0; for example, only pos_x 3.5 gives the point (3.5,
        // 0.0).
        object.position = new ElderexPoint(Double.valueOf(object.posX), Double.valueOf(object.posY));
        return object;
    }

    @Override
    public void parseField(ILBeacon obj, String fieldName, JsonParser jsonParser) throws IOException {

        if ("calibration".equals(fieldName)) {

            // getValueAsDouble returns 0.0 for values it cannot convert, so a non-numeric
            // calibration reads as 0.
            obj.calibration = jsonParser.getValueAsDouble();
        } else if ("major".equals(fieldName)) {

            int major = jsonParser.getValueAsInt();
            // A record created by parse has no source beacon, so this update applies only when
            // parseField is called on a beacon that wraps a scanned one; the scanned major then
            // matches the stored one.
            if (obj.sourceBeacon != null) {

                obj.sourceBeacon.setMajor(major);
            }

            obj.major = major;
        } else if ("minor".equals(fieldName)) {

            int minor = jsonParser.getValueAsInt();
            if (obj.sourceBeacon != null) {

                obj.sourceBeacon.setMinor(minor);
            }

            obj.minor = minor;
        } else if ("pos_x".equals(fieldName)) {

            obj.posX = jsonParser.getValueAsDouble();
        } else if ("pos_y".equals(fieldName)) {

            obj.posY = jsonParser.getValueAsDouble();
        } else if ("uwb".equals(fieldName)) {

            // Values that are not booleans follow Jackson's conversion, with false as the default.
            obj.uwb = jsonParser.getValueAsBoolean();
        } else if ("xm".equals(fieldName)) {

            obj.xm = jsonParser.getValueAsDouble();
        } else if ("ym".equals(fieldName)) {

            obj.ym = jsonParser.getValueAsDouble();
        } else if ("zm".equals(fieldName)) {

            obj.zm = jsonParser.getValueAsDouble();
        }
    }

    @Override
    public void serialize(ILBeacon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // position, geoPosition and the other fields without a JSON annotation are not written;
        // position is rebuilt from pos_x and pos_y on the next parse.
        double calibration = object.calibration;
        jsonGenerator.writeFieldName("calibration");
        jsonGenerator.writeNumber(calibration);
        int major = object.major;
        jsonGenerator.writeFieldName("major");
        jsonGenerator.writeNumber(major);
        int minor = object.minor;
        jsonGenerator.writeFieldName("minor");
        jsonGenerator.writeNumber(minor);
        double posX = object.posX;
        jsonGenerator.writeFieldName("pos_x");
        jsonGenerator.writeNumber(posX);
        double posY = object.posY;
        jsonGenerator.writeFieldName("pos_y");
        jsonGenerator.writeNumber(posY);
        boolean uwb = object.uwb;
        jsonGenerator.writeFieldName("uwb");
        jsonGenerator.writeBoolean(uwb);
        double xm = object.xm;
        jsonGenerator.writeFieldName("xm");
        jsonGenerator.writeNumber(xm);
        double ym = object.ym;
        jsonGenerator.writeFieldName("ym");
        jsonGenerator.writeNumber(ym);
        double zm = object.zm;
        jsonGenerator.writeFieldName("zm");
        jsonGenerator.writeNumber(zm);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
