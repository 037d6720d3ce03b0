package com.valmelio.driver.base.gs;

/**
 * The success half of RemoteDataCall, declared in Java so that implementers may take the data as
 * nullable or not (most of the app's calls take it non-null, some check it for null).
 */
public interface RemoteDataSuccessCall<D> {
    void successCall(D data);
}
