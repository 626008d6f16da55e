/*
 * Both methods try a list of ImageHeaderParsers on one stream, in list order. One returns the
 * first image type that is not UNKNOWN, the other the first orientation that is not -1. The stream
 * is marked once and rewound after every parser, so each parser reads from the same start. A
 * stream without mark support is first wrapped in a RecyclableBufferedInputStream that draws on
 * the given ArrayPool.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a_2 {
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        ImageHeaderParser.ImageType imageType;
        // A null stream gives UNKNOWN without asking any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // reset() needs mark support, so such a stream is wrapped in a buffering stream that
        // provides it.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark limit caps how many bytes a parser may read while reset() still returns to this
        // point.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                imageType = imageHeaderParser.getType(is);
            } finally {
                // Rewinding in finally also restores the start when getType throws, so the stream
                // stays positioned the same either way.
                is.reset();
            }
            // The first parser with a definite answer wins, so the order of the list decides which
            // parser takes priority.
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                // Returning from inside the try still runs the finally block, so the stream is
                // rewound before the orientation reaches the caller.
                int orientation = imageHeaderParser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        // -1 is the shared "unknown" value, returned for a null stream, an empty parser list, or
        // when no parser finds an orientation.
        return -1;
    }
}
