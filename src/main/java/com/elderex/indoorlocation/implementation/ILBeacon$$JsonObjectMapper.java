package com.elderex.indoorlocation.implementation;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.elderex.indoorlocation.ElderexPoint;

import org.altbeacon.beacon.Identifier;

import java.io.IOException;

/**
 * Maps ILBeacon to and from JSON field by field. The names here must match the JsonField names
 * declared on ILBeacon.
 */
public final class ILBeacon$$JsonObjectMapper extends JsonMapper<ILBeacon> {

    @Override
    public ILBeacon parse(JsonParser jsonParser) throws IOException {
        ILBeacon object = new ILBeacon();
        if (jsonParser.o() == null) {
            jsonParser.W();
        }
        // Any value other than a JSON object yields null rather than an empty beacon.
        if (jsonParser.o() != JsonToken.START_OBJECT) {
            jsonParser.X();
            return null;
        } else {
            while (jsonParser.W() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.h();
                jsonParser.W();
                parseField(object, fieldName, jsonParser);
                jsonParser.X();
            }
        }
        // Position is built only after every field is read, so pos_x and pos_y may arrive in any
        // order. A missing one stays 0, e.g. only pos_x 3.5 gives the point (3.5, 0).
        object.position = new ElderexPoint(Double.valueOf(object.posX), Double.valueOf(object.posY));
        return object;
    }

    @Override
    public void parseField(ILBeacon obj, String fieldName, JsonParser jsonParser) throws IOException {

        // Unrecognised field names are ignored.
        if ("calibration".equals(fieldName)) {

            obj.calibration = jsonParser.O();
        } else if ("major".equals(fieldName)) {

            int major = jsonParser.Q();
            // When a source beacon is attached, its identifiers are kept in step with the parsed
            // value: index 1 holds major and index 2 holds minor.
            if (obj.sourceBeacon != null) {

                obj.sourceBeacon.identifiers.set(1, Identifier.fromInt(major));
            }

            obj.major = major;
        } else if ("minor".equals(fieldName)) {

            int minor = jsonParser.Q();
            if (obj.sourceBeacon != null) {

                obj.sourceBeacon.identifiers.set(2, Identifier.fromInt(minor));
            }

            obj.minor = minor;
        } else if ("pos_x".equals(fieldName)) {

            obj.posX = jsonParser.O();
        } else if ("pos_y".equals(fieldName)) {

            obj.posY = jsonParser.O();
        } else if ("uwb".equals(fieldName)) {

            obj.uwb = jsonParser.M();
        } else if ("xm".equals(fieldName)) {

            obj.xm = jsonParser.O();
        } else if ("ym".equals(fieldName)) {

            obj.ym = jsonParser.O();
        } else if ("zm".equals(fieldName)) {

            obj.zm = jsonParser.O();
        }
    }

    /**
     * Every primitive field is written, even when it is zero. Position, geoPosition,
     * averageDistance, address, filtered and sourceBeacon are never written; only position is
     * rebuilt on parse, from pos_x and pos_y.
     */
    @Override
    public void serialize(ILBeacon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.M();
        }
        double calibration = object.calibration;
        jsonGenerator.h("calibration");
        jsonGenerator.w(calibration);
        int major = object.major;
        jsonGenerator.h("major");
        jsonGenerator.E(major);
        int minor = object.minor;
        jsonGenerator.h("minor");
        jsonGenerator.E(minor);
        double posX = object.posX;
        jsonGenerator.h("pos_x");
        jsonGenerator.w(posX);
        double posY = object.posY;
        jsonGenerator.h("pos_y");
        jsonGenerator.w(posY);
        boolean uwb = object.uwb;
        jsonGenerator.h("uwb");
        jsonGenerator.a(uwb);
        double xm = object.xm;
        jsonGenerator.h("xm");
        jsonGenerator.w(xm);
        double ym = object.ym;
        jsonGenerator.h("ym");
        jsonGenerator.w(ym);
        double zm = object.zm;
        jsonGenerator.h("zm");
        jsonGenerator.w(zm);
        if (writeStartAndEnd) {
            jsonGenerator.d();
        }
    }
}
