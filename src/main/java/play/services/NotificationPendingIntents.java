/*
 * Holds pending intents and scheduling values for an update, and picks the intent that matches a
 * NotificationStatus. Type 0 uses the primary intent and type 1 the secondary intent. Each type
 * falls back to its fallback intent only when the status is eligible, meaning active with
 * startTime no later than endTime.
 */
package play.services;

import android.app.PendingIntent;

public class NotificationPendingIntents
{
	public NotificationPendingIntents(String packageName, int requestCode, int flags, int maxCount,
			Integer priority, int count, long sinceTimestamp, long untilTimestamp, long startTime,
			long endTime, PendingIntent secondaryIntent, PendingIntent primaryIntent,
			PendingIntent secondaryFallbackIntent, PendingIntent fallbackIntent)
	{
		this.requestCode = requestCode;
		this.flags = flags;
		this.maxCount = maxCount;
		this.priority = priority;
		this.startTime = startTime;
		this.endTime = endTime;
		this.secondaryIntent = secondaryIntent;
		this.primaryIntent = primaryIntent;
		this.secondaryFallbackIntent = secondaryFallbackIntent;
		this.fallbackIntent = fallbackIntent;
	}

	public final int requestCode;
	public final int flags;
	public final int maxCount;

	/**
	 * A boxed Integer, so priority may be null.
	 */
	public final Integer priority;

	public final long startTime;
	public final long endTime;

	public final PendingIntent primaryIntent;
	public final PendingIntent secondaryIntent;

	public final PendingIntent fallbackIntent;
	public final PendingIntent secondaryFallbackIntent;

	/**
	 * Starts false and is not set by the constructor.
	 */
	public boolean enabled = false;

	/**
	 * Returns null for any type other than 0 or 1. For those two types it also returns null when
	 * the matching intent is null and the status is not eligible, and when the status is eligible
	 * but the fallback itself is null.
	 */
	public final PendingIntent pendingIntentFor(NotificationStatus status)
	{
		switch (status.getType()) {
			case 0:
				if (primaryIntent != null) {
					return primaryIntent;
				}
				return isEligible(status) ? fallbackIntent : null;
			case 1:
				if (secondaryIntent != null) {
					return secondaryIntent;
				}
				return isEligible(status) ? secondaryFallbackIntent : null;
			default:
				return null;
		}
	}

	public final boolean isEligible(NotificationStatus status)
	{
		// For example, startTime 100 with endTime 100 passes this check, while startTime 200 with
		// endTime 100 does not, even for an active status.
		return status.isActive() && startTime <= endTime;
	}
}
