package app.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import android.app.Application
import android.content.Context
import device.id.DeviceId
import net.weldenix.ContentDecodingInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository

object NetworkConfig {

    /**
     * HEADERS logs request and response lines and headers, never bodies.
     */
    val loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.HEADERS

    fun addInterceptors(builder: OkHttpClient.Builder) = builder.run {
        addInterceptor(ContentDecodingInterceptor)
        addInterceptor(CompressionInterceptor())
    }

    /** Only makes sure that the shared [AppInfoRepository] exists; the builder is left unchanged. */
    fun initAppInfoRepository(builder: OkHttpClient.Builder, context: Context) = builder.run {
        if (AppInfoRepository.instance == null) {
            // Created only once; a later call with another context keeps the first instance.
            // Reuses DeviceId.instance, creating and storing one if absent. The cast throws
            // ClassCastException unless applicationContext is an Application.
            AppInfoRepository.instance = AppInfoRepository(
                context.applicationContext as Application,
                DeviceId.instance ?: DeviceId(context.applicationContext).also { DeviceId.instance = it }
            )
        }
    }

    /** Same as [initAppInfoRepository]; [httpLoggingInterceptor] is not used. */
    fun initAppInfoRepositoryWithInterceptor(
        builder: OkHttpClient.Builder,
        context: Context,
        httpLoggingInterceptor: Interceptor
    ) = builder.run {
        if (AppInfoRepository.instance == null) {
            AppInfoRepository.instance = AppInfoRepository(
                context.applicationContext as Application,
                DeviceId.instance ?: DeviceId(context.applicationContext).also { DeviceId.instance = it }
            )
        }
    }
}
