/*
 * Receiver interface for values, an SdkException error, and completion.
 */
package com.valrovan.official.observable;

import com.valrovan.official.exception.SdkException;

public interface Observer<T> {

    void onNext(T result);

    void onError(SdkException exception);

    void onComplete();
}
