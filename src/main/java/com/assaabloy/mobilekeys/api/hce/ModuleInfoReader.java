/*
 * Seven shared instances pick their behaviour by an int variant and serve as callbacks and readers
 * for several interfaces. In process(), the default variant reads column 0 of each remaining
 * Cursor row as a blob and joins the blobs into one byte array, while variant 1 reads a long from
 * the next row, or gives 0L if there is none. In read(), variant 4 hands off to
 * JsonAdapters.readEntry. Every other variant parses a JSON object with baseAddress, size, name
 * and an optional base64 uuid into an n_2. The remaining methods print a Throwable's stack trace,
 * report the app's targetSdkVersion as text, or defer the NFC decision to
 * NfcConfiguration.Builder.defaultAttemptNfc().
 */
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import diagnostics.Diagnostics;

import encoding.JsonOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import json.JsonAdapters;

import logging.Logger;

import platform.Rx;

import reactive.Source;

import text.StringFormatter;

public final class ModuleInfoReader implements AttemptNfcPredicate, Diagnostics.Notifier, Rx.Consumer, JsonAdapters.Adapter, Source {
    public static final ModuleInfoReader VARIANT_0 = new ModuleInfoReader(0);
    public static final ModuleInfoReader VARIANT_1 = new ModuleInfoReader(1);
    public static final ModuleInfoReader VARIANT_2 = new ModuleInfoReader(2);
    public static final ModuleInfoReader VARIANT_3 = new ModuleInfoReader(3);
    public static final ModuleInfoReader VARIANT_4 = new ModuleInfoReader(4);
    public static final ModuleInfoReader VARIANT_5 = new ModuleInfoReader(5);
    public static final ModuleInfoReader VARIANT_6 = new ModuleInfoReader(6);

    // Selects which of the shared behaviours process() and read() perform.
    public final int variant;

    public ModuleInfoReader(int v) {
        this.variant = v;
    }

    @Override
    public void accept(Object object) {
        // All case labels share one body, so every variant prints the stack trace the same way.
        switch (variant) {
            case 0:
            case 1:
            default:
                ((Throwable) object).printStackTrace();
                return;
        }
    }

    @Override
    public Object process(Object object) {
        switch (variant) {
            default:
                // The copy takes two passes: the first collects the blobs and sums their lengths
                // so the result can be allocated once at its exact size, and the second copies
                // each blob in. For example, rows of 3 and 5 bytes give an 8-byte array with the
                // second blob starting at offset 3.
                Cursor cursor = (Cursor) object;
                Logger logger = Diagnostics.LOGGER;
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // Reading starts from the cursor's current position and uses up all the remaining
                // rows; a cursor with no rows left yields an empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] combined = new byte[i];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, combined, offset, chunk.length);
                    offset += chunk.length;
                }
                return combined;
            case 1:
                Cursor cursor2 = (Cursor) object;
                Logger logger2 = Diagnostics.LOGGER;
                // Only the next row is read; an empty cursor gives 0L instead of throwing.
                return cursor2.moveToNext() ? Long.valueOf(cursor2.getLong(0)) : 0L;
        }
    }

    @Override
    public boolean attemptNfc() {
        return NfcConfiguration.Builder.defaultAttemptNfc();
    }

    @Override
    public String targetSdk(Object object) {
        ApplicationInfo applicationInfo = ((Context) object).getApplicationInfo();
        // If no ApplicationInfo is available, an empty string is returned in place of a version
        // number.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Only variant 4 differs; every other variant parses the module object below.
        switch (variant) {
            default:
                JsonOptions options = JsonAdapters.OPTIONS;
                reader.beginObject();

                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuidEncoded = null;

                while (reader.hasNext()) {
                    String field = ResultObserver.nextName(reader);
                    switch (field) {
                        // Unknown keys are skipped, and a repeated key overwrites the earlier
                        // value.
                        case "baseAddress":
                            baseAddress = Long.valueOf(reader.nextLong());
                            break;
                        case "size":
                            size = Long.valueOf(reader.nextLong());
                            break;
                        case "name":
                            name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "uuid":
                            String base64 = reader.nextString();
                            // Flag 2 is Base64.NO_WRAP; the decoded bytes, not the base64 text,
                            // become the stored uuid string.
                            byte[] decodedBytes = Base64.decode(base64, 2);
                            uuidEncoded = new String(decodedBytes, CrashlyticsReport.a);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();

                // uuid is not required: when it is absent it stays null and passes the check. With
                // size and name missing, the message is "Missing required properties: size name".
                String err = "";
                if (baseAddress == null) {
                    err += " baseAddress";
                }
                if (size == null) {
                    err = StringFormatter.concat(err, " size");
                }
                if (name == null) {
                    err = StringFormatter.concat(err, " name");
                }
                if (!err.isEmpty()) {
                    throw new IllegalStateException(StringFormatter.concat("Missing required properties:", err));
                }

                // baseAddress and size are known to be non-null here, so longValue() will not
                // throw.
                return new com.google.firebase.crashlytics.internal.model.n_2(baseAddress.longValue(), size.longValue(), name, uuidEncoded, null);

            case 4:
                // Variant 4 leaves all parsing of the entry to JsonAdapters.readEntry.
                return JsonAdapters.readEntry(reader);
        }
    }
}
