/*
 * Generic interface over T and Z with two methods that take a source and Options, one also taking
 * width and height; it returns a Resource<Z>, the other a boolean.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface b_2<T, Z> {
    Resource<Z> a(T source, int width, int height, Options options) throws IOException;

    boolean b(T source, Options options) throws IOException;
}
