/*
 * Push interface for sending values, an SdkException error, or completion.
 */
package com.valrovan.official.observable;

import com.valrovan.official.exception.SdkException;

public  interface  Emitter<T> {
    void onNext(T t);

    void onError(SdkException e);

    void onComplete();
}
