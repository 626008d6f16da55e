package play.services;

import android.app.Activity;

import tasks.Task2;

import app.update.InAppUpdateListener;

public interface PlayTaskManager
{
	void addListener(InAppUpdateListener listener);

	Task2 getCompletedTask();

	Task2 getActiveTask();
	Task2 startUpdate(NotificationPendingIntents configuration, Activity activity, NotificationStatus status);

	void removeListener(InAppUpdateListener listener);
}
