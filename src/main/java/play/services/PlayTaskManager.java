/*
 * A contract for adding and removing update listeners, reading the active and completed tasks, and
 * starting an update from intents, an activity and a status.
 */
package play.services;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import app.update.InAppUpdateListener;

public interface PlayTaskManager
{
	void addListener(InAppUpdateListener listener);

	Task getCompletedTask();

	Task getActiveTask();
	Task startUpdate(NotificationPendingIntents configuration, Activity activity, NotificationStatus status);

	void removeListener(InAppUpdateListener listener);
}
