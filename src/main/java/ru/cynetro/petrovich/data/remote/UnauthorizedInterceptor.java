/*
 * Watches each HTTP response for status 401 or 402. On either code it sends a local broadcast that
 * UnauthorizedService listens for, and it returns the response unchanged in every case.
 */
package ru.cynetro.petrovich.data.remote;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class UnauthorizedInterceptor implements Interceptor {

    public final static String BROADCAST_ACTION = "ru.cynetro.petrovich.401402broadcast";
    /**
     * A weak reference keeps the interceptor from holding the Context alive. Once the Context is
     * collected, no broadcast is sent.
     */
    WeakReference<Context> context;

    public UnauthorizedInterceptor(final Context context) {
        this.context = new WeakReference<>(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Response response = chain.proceed(request);

        // All other codes, including 403, pass through without a broadcast.
        if (response.code() == 401 || response.code() == 402){

            Intent intent = new Intent(BROADCAST_ACTION);

            if(context != null && context.get() != null)
            LocalBroadcastManager.getInstance(context.get()).sendBroadcast(intent);
        }

        return response;
    }
}
