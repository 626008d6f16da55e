/*
 * Runs on the main thread and reports its owner's item as posted to the item callback.
 */
package com.elderex.log;

public class SuccessNotifier implements Runnable {
    public final PostSuccessListener owner;

    public SuccessNotifier(PostSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onItemPosted(owner.item);
    }
}
