/*
 * A Retrofit call adapter factory that supplies no adapter for any return type.
 */
package ru.cynetro.petrovich.data.remote;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {


    @Override
    public CallAdapter<?, ?> get(final Type returnType,
                                 final Annotation[] annotations,
                                 final Retrofit retrofit) {
        // Returning null tells Retrofit to try the next registered factory for this return type.
        return null;
    }
}
