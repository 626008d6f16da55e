/*
 * Exposes a reassignable default TextFormatter, initialized from DefaultHolder's instance.
 */
package app.registry2;

public final class Registry {
  public static TextFormatter defaultFactory = DefaultHolder.INSTANCE;
}
