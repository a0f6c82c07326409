/*
 * Minimal observable wrapper: create stores an OnSubscribe, and each subscribe passes the observer
 * straight to it, so the source decides when to call onNext, onError and onComplete.
 */
package com.valrovan.official.observable;

/**
 * 被观察者
 */
public class Observable<T> {

    final OnSubscribe<T> source;

    private Observable(OnSubscribe<T> source) {
        this.source = source;
    }

    public static  final <T> Observable<T> create(OnSubscribe<T> source) {
        return new Observable<>(source);
    }

    public final void subscribe(Observer<? super T> observer) {
        // The source runs again for each subscribe call, and it runs synchronously on the caller's
        // thread.
        source.subscribe(observer);
    }

    public final void unsubscribe(Observer<? super T> observer) {

    }

    public interface OnSubscribe<T> {
        void subscribe(Observer<? super T> emitter);
    }
}
