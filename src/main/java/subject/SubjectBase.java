package subject;

import reactive.Observer;
import reactive.SourceBase;

/**
 * Both a source that can be subscribed to and an observer that accepts signals.
 */
public abstract class SubjectBase<T>
        extends SourceBase<T>
        implements Observer<T>
{
}
