/*
 * Generic provider marker that is an RxJava Disposable and adds no methods.
 */
package util.provider;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Provider<T> extends Disposable {

}
