package com.valrovan.sdk.common;

import com.valrovan.sdk.exception.SdkException;

/**
 * Generic result callback. In the login path onStart is passed on first, then onSuccess or
 * onFailure.
 */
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
    public void onSuccess(T t);


    /**
     * 泛型化的Callback
     *
     * @param exception
     */
    public void onFailure(SdkException exception);
}
