package app.platform;

import java.io.InputStream;

// Simple class to hold an InputStream
public class StreamHolder {

    /**
     * Final, so the holder always refers to the stream it was built with.
     */
    public final InputStream stream;

    public StreamHolder(InputStream ioStream) {
        this.stream = ioStream;
    }
}
