/*
 * Multicasts each value, completion or error from one upstream to the observers subscribed at that
 * moment, with no replay for later ones. Subscribers live in a copy-on-write array held in an
 * AtomicReference; subscribeActual and remove retry compareAndSet until their new array wins. The
 * terminal methods swap in the TERMINATED sentinel, so later subscribers get the stored error or
 * completion at once. Each PublishSubscription is an AtomicBoolean set on dispose, which unlinks
 * it through remove and makes delivery skip it.
 */
package subject;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class PublishSubject2<T> extends SubjectBase<T>
{
    public final AtomicReference<PublishSubscription<T>[]> subscribers = new AtomicReference<PublishSubscription<T>[]>(EMPTY);

    /**
     * Written before the array becomes TERMINATED, so a subscriber that sees TERMINATED gets this
     * error, or completion when it is null.
     */
    public Throwable error;

    /**
     * TERMINATED and EMPTY are distinct zero-length arrays, always compared by identity.
     */
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];

    public static final PublishSubscription[] EMPTY = new PublishSubscription[0];
    @Override
    public void subscribeActual(Observer<? super T> observer)
    {

        PublishSubscription<T> ps = new PublishSubscription<T>(observer, this);
        // onSubscribe comes before the add, so the observer may dispose during it; that case is
        // handled after the add.
        observer.onSubscribe(ps);

        // add the new subscriber unless the subject has terminated
        boolean added;
        for (;;)
        {
            PublishSubscription<T>[] a = subscribers.get();
            if (a == TERMINATED)
            {
                added = false;
                break;
            }

            int n = a.length;
            PublishSubscription<T>[] b = new PublishSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

            // If another thread changed the array since the read, the loop retries with a fresh
            // copy.
            if (subscribers.compareAndSet(a, b))
            {
                added = true;
                break;
            }
        }

        if (added)
        {
            // if cancellation happened while a successful add, the remove() didn't work
            // so we need to do it again
            if (ps.get())
            {
                remove(ps);
            }
        }
        else
        {
            Throwable ex = error;
            if (ex != null)
            {
                observer.onError(ex);
            }
            else
            {
                observer.onComplete();
            }
        }
    }

    public void remove(PublishSubscription<T> ps)
    {
        for (;;)
        {
            PublishSubscription<T>[] a = subscribers.get();
            // Neither sentinel may be replaced here; keeping TERMINATED in place preserves the
            // terminated state.
            if (a == TERMINATED || a == EMPTY)
            {
                return;
            }

            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++)
            {
                if (a[i] == ps)
                {
                    j = i;
                    break;
                }
            }

            if (j < 0)
            {
                return;
            }

            PublishSubscription<T>[] b;

            if (n == 1)
            {
                // Reusing EMPTY lets the identity check above return early on later removals.
                b = EMPTY;
            }
            else
            {
                b = new PublishSubscription[n - 1];
                // Copies the elements before and after index j; e.g. removing j = 1 from [a, b, c]
                // gives [a, c].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b))
            {
                return;
            }
        }
    }



    @Override
    public void onComplete()
    {
        if (subscribers.get() == TERMINATED)
        {
            return;
        }
        // Only the first getAndSet gets the live array; a racing second onComplete gets TERMINATED
        // and notifies nobody.
        for (PublishSubscription<T> ps : subscribers.getAndSet(TERMINATED))
        {
            if (!ps.get())
            {
                ps.downstream.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable t)
    {
        Objects.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (subscribers.get() == TERMINATED)
        {
            // A second terminal event finds no subscribers, so it goes to the global RxJavaPlugins
            // error handler.
            RxJavaPlugins.onError(t);
            return;
        }

        error = t;

        for (PublishSubscription<T> ps : subscribers.getAndSet(TERMINATED))
        {
            // A disposed subscriber does not get the error; it goes to RxJavaPlugins.onError
            // instead, once for each such subscriber.
            if (ps.get())
            {
                RxJavaPlugins.onError(t);
            }
            else
            {
                ps.downstream.onError(t);
            }
        }
    }

    @Override
    public void onNext(T value)
    {
        Objects.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates one snapshot of the array, so observers added during the loop miss this value.
        for (PublishSubscription<T> ps : subscribers.get())
        {
            if (!ps.get())
            {
                ps.downstream.onNext(value);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s)
    {
        if (subscribers.get() == TERMINATED)
        {
            // After termination a new upstream is disposed at once rather than kept.
            s.dispose();
        }
    }

    public static final class PublishSubscription<T>
            extends AtomicBoolean
            implements Disposable
    {
        public final Observer<? super T> downstream;
        public final PublishSubject2<T> parent;

        public PublishSubscription(Observer<? super T> downstream, PublishSubject2<T> parent)
        {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose()
        {
            // compareAndSet makes repeated dispose calls unlink the subscription only once.
            if (compareAndSet(false, true))
            {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed()
        {
            return get();
        }
    }

}
