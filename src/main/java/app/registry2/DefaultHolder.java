/*
 * Builds the shared TextFormatter instance once, at class initialization.
 */
package app.registry2;

import j2.g_2;

public final class DefaultHolder {
  public static final TextFormatter INSTANCE;

  static {
    new g_2(10);
    INSTANCE = new TripleQueue();
  }
}
