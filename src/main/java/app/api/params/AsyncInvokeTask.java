/*
 * Runs one action away from the calling thread through Android's AsyncTask. The action given to
 * the constructor is invoked in doInBackground, and the task publishes no progress and returns
 * null.
 */
package app.api.params;

import android.os.AsyncTask;

import functions.Action;

import types.EmptyResult;

public final class AsyncInvokeTask extends AsyncTask<Void, Void, Void> {
    private final Action<EmptyResult> action;

    public AsyncInvokeTask(Action<EmptyResult> action) {
        this.action = action;
    }

    @Override // android.os.AsyncTask
    public Void doInBackground(Void... params) {
        this.action.invoke();
        return null;
    }

    public final Action<EmptyResult> getAction() {
        return this.action;
    }
}
