package com.pelvolix.commonlibrary.http.function;

import com.pelvolix.commonlibrary.http.exception.ServerException;
import com.valmelio.driver.data.entity.HttpResponse;

import io.reactivex.functions.Function;

/**
 * Unwraps the server's envelope: the result on the success code, else a ServerException with the
 * server's code and message.
 */
public class ServerResultFunction<T> implements Function<HttpResponse<T>, T> {
    public static final String SUCCESS_CODE = "200";

    @Override
    public T apply(HttpResponse<T> response) {
        if (!SUCCESS_CODE.equals(response.getCode())) {
            throw new ServerException(response.getCode(), response.getMsg());
        }
        return response.getResult();
    }
}
