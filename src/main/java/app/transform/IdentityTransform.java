/*
 * A Glide Transformation that returns the given resource unchanged and adds nothing to the disk
 * cache key.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform<T> implements Transformation<T> {

  /**
   * One shared instance serves every type parameter, since the class holds no state.
   */
  public static final Transformation<?> IDENTITY = new IdentityTransform<>();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }
}
