/*
 * Seven shared instances pick their behaviour by an int variant and serve as callbacks for several
 * interfaces. process() has two behaviours. For variant 1 it wraps the given Throwable in a
 * SynchronizationException and throws it. For every other variant it advances a Cursor and returns
 * whether a row was reached. read() turns a JSON object into a q_2 built from a required name,
 * importance and frames list. The other callbacks either do nothing or pass their arguments
 * straight on to ApduDispatcher.dispatch or HceConnectionCallback.notifyListener.
 */
package com.assaabloy.mobilekeys.api.hce;

import android.database.Cursor;
import android.util.JsonReader;

import apdu.ApduDispatcher;
import apdu.ApiParams;

import callbacks.ByteDataListener;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.q_2;
import com.jalletia.woodsquare.envelope.ErrorEnvelope;
import com.jalletia.woodsquare.view.SplashScreenActivity;

import diagnostics.Diagnostics;

import encoding.JsonOptions;

import frames.FrameList;

import internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import json.JsonAdapters;

import listeners.Callback;

import logging.Logger;

import reactive.Subscriber;

import text.StringFormatter;

public final class HceEventDispatcher implements ApiParams.Processor, Diagnostics.Notifier, JsonAdapters.Adapter, Callback, Subscriber, ByteDataListener {
    /**
     * Only process() tests variant, and only for the value 1, so VARIANT_0 and VARIANT_2 through
     * VARIANT_6 behave the same in every method.
     */
    public static final HceEventDispatcher VARIANT_0 = new HceEventDispatcher(0);
    public static final HceEventDispatcher VARIANT_1 = new HceEventDispatcher(1);
    public static final HceEventDispatcher VARIANT_2 = new HceEventDispatcher(2);
    public static final HceEventDispatcher VARIANT_3 = new HceEventDispatcher(3);
    public static final HceEventDispatcher VARIANT_4 = new HceEventDispatcher(4);
    public static final HceEventDispatcher VARIANT_5 = new HceEventDispatcher(5);
    public static final HceEventDispatcher VARIANT_6 = new HceEventDispatcher(6);

    // Selects which of the shared behaviours process() performs.
    public final int variant;

    public HceEventDispatcher(int v) {
        this.variant = v;
    }

    @Override
    public Object process(Object obj) {
        // The default branch covers every variant except 1: it returns the boxed result of
        // moveToNext(), which moves the cursor forward by one row as a side effect.
        switch (variant) {
            default:
                return ((Cursor) obj).moveToNext();

            case 1:
                Throwable throwable = (Throwable) obj;
                Logger logger = Diagnostics.LOGGER;
                // This branch never returns normally; the incoming Throwable becomes the cause of
                // the thrown exception, so the caller still sees the original failure.
                throw new SynchronizationException("Timed out while trying to open db.", throwable);
        }
    }

    @Override
    public boolean validate(Object obj) {
        // All case labels share one body, so the variant has no effect here; once the check on
        // data passes, the result is false.
        switch (variant) {
            case 0:
            case 1:
            default:
                Intrinsics.checkNotNullParameter((ErrorEnvelope) obj, "data");
                return false;
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        JsonOptions options = JsonAdapters.OPTIONS;
        // One object is read whole; keys other than name, importance and frames are skipped with
        // skipValue(). If a key repeats, the later value overwrites the earlier one.
        reader.beginObject();

        String name = null;
        Integer importance = null;
        FrameList frames = null;

        while (reader.hasNext()) {
            String field = ResultObserver.nextName(reader);
            switch (field) {
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = Integer.valueOf(reader.nextInt());
                    break;
                case "frames":
                    // Each array element is read through JsonAdapters.readFrame in order; an empty
                    // array still yields a FrameList, so frames counts as present.
                    ArrayList frameList = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        frameList.add(JsonAdapters.readFrame(reader));
                    }
                    reader.endArray();
                    frames = new FrameList<>(frameList);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Every missing property is gathered before failing, so one exception names them all; for
        // example, with importance and frames absent the message is "Missing required properties:
        // importance frames".
        String err = "";
        if (name == null) {
            err += " name";
        }
        if (importance == null) {
            err = StringFormatter.concat(err, " importance");
        }
        if (frames == null) {
            err = StringFormatter.concat(err, " frames");
        }
        if (!err.isEmpty()) {
            throw new IllegalStateException(StringFormatter.concat("Missing required properties:", err));
        }

        // importance cannot be null here because of the check above, so intValue() will not throw.
        return new q_2(name, importance.intValue(), frames, null);
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    public void onData(byte[] data, Short code, Byte flag) {
        ApduDispatcher.dispatch(data, code, flag);
    }

    @Override
    public void notifyConnection(Object listener, Object status) {
        HceConnectionCallback.notifyListener((HceConnectionListener) listener, status);
    }
}
