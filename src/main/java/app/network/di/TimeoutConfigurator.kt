/*
 * Applies connect, read and write timeouts to an OkHttp builder, defaulting each to 60000 in
 * milliseconds.
 */
package app.network.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class TimeoutConfigurator {
    fun applyTimeouts(
        builder: OkHttpClient.Builder,
        connectTimeout: Long = 60000,
        readTimeout: Long = 60000,
        writeTimeout: Long = 60000,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    ) {
        // The values go straight to OkHttp in the given unit, so passing TimeUnit.SECONDS with the
        // defaults would mean 60000 seconds, not one minute.
        builder.connectTimeout(connectTimeout, timeUnit)
        builder.readTimeout(readTimeout, timeUnit)
        builder.writeTimeout(writeTimeout, timeUnit)
    }
}
