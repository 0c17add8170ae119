package com.evlavik.common.utils.http.retrofit.function;

import com.evlavik.common.utils.http.retrofit.exception.ConnectionExceptionHandler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns any failure of a request chain into a ConnectionException with a message for the user.
 */
public class ErrorInterceptorFunc<T> implements Function<Throwable, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        return Observable.error(ConnectionExceptionHandler.handler(throwable));
    }
}
