package util.provider;

import lifecycle.Disposable;

public interface Provider<T> extends Disposable {

}
