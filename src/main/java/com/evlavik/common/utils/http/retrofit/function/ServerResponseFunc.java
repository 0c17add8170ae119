package com.evlavik.common.utils.http.retrofit.function;

import com.evlavik.common.model.response.BaseResponseObject;
import com.evlavik.common.utils.http.retrofit.exception.ServerResponseException;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a reply on when the server reports success (errno 0); otherwise fails the chain with a
 * ServerResponseException carrying the server's errno and message.
 */
public class ServerResponseFunc<T> implements Function<T, T> {
    private final Class<T> clazz;

    public ServerResponseFunc(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T apply(T response) {
        if (response instanceof BaseResponseObject && ((BaseResponseObject) response).getErrno() != 0) {
            BaseResponseObject object = (BaseResponseObject) response;
            throw new ServerResponseException(String.valueOf(object.getErrno()), object.getMsg());
        }
        return clazz.cast(response);
    }
}
