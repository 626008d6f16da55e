/*
 * Declares an empty value array and two distinct zero-length observer arrays as shared constants,
 * plus a ReplayObserver type with no members.
 */
package subject;

import disposables.Disposable;
import subscribers.Subscriber;

public final class ReplaySubject<T> extends SubjectBase<T>
{
    public static final Object[] EMPTY = new Object[0];
    public static final ReplayObserver[] EMPTY_OBSERVERS = new ReplayObserver[0];
    public static final ReplayObserver[] TERMINATED_OBSERVERS = new ReplayObserver[0];

    public static final class ReplayObserver<T> implements Disposable, Subscriber
    {
    }
}
