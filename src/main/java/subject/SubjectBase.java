/*
 * Base type that is both an RxJava Observable and an Observer, so a subclass receives events and
 * emits them to its own subscribers.
 */
package subject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class SubjectBase<T>
        extends Observable<T>
        implements Observer<T>
{
}
