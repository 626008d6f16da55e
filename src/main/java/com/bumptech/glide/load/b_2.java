package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.t_2;

import java.io.IOException;

import options.Options;

/**
 * Both methods take the source together with Options and may throw IOException.
 */
public interface b_2<T, Z> {
    t_2<Z> a(T source, int width, int height, Options options) throws IOException;

    boolean b(T source, Options options) throws IOException;
}
