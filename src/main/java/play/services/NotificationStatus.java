/*
 * An abstract status that reports whether it is active and which intent type it has;
 * NotificationPendingIntents selects intents for types 0 and 1.
 */
package play.services;

public abstract class NotificationStatus {
  public abstract boolean isActive();

  public abstract int getType();
}
