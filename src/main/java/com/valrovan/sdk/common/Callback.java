package com.valrovan.sdk.common;

import com.valrovan.sdk.exception.SdkException;

public interface Callback<T> {

    /**
     * 开始
     */
    public void onStart();

    /**
     * 泛型化的Callback
     *
     * @param t
     */
    public void onSuccess2(T t);


    /**
     * 泛型化的Callback
     *
     * @param exception
     */
    public void onFailure2(SdkException exception);
}
