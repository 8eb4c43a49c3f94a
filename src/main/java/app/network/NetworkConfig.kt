package app.network

import app.http.HttpClient
import app.http.Interceptor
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

    fun HttpClient.Builder.addInterceptors() {
        addInterceptor(CompressionInterceptor())
        addInterceptor(ContentDecodingInterceptor.instance)
    }

    /** Only makes sure that the shared [AppInfoRepository] exists; the builder is left unchanged. */
    fun HttpClient.Builder.initAppInfoRepository(context: Context) {
        if (AppInfoRepository.INSTANCE == null) {
            // Created only once; a later call with another context keeps the first instance.
            // Reuses DeviceId.INSTANCE, creating and storing one if absent. The cast throws
            // ClassCastException unless applicationContext is an Application.
            AppInfoRepository.INSTANCE = AppInfoRepository(
                context.applicationContext as Application,
                DeviceId.INSTANCE ?: DeviceId(context.applicationContext).also { DeviceId.INSTANCE = it }
            )
        }
    }

    /** Same as [initAppInfoRepository]; [httpLoggingInterceptor] is not used. */
    fun HttpClient.Builder.initAppInfoRepositoryWithInterceptor(
        context: Context,
        httpLoggingInterceptor: Interceptor
    ) {
        if (AppInfoRepository.INSTANCE == null) {
            AppInfoRepository.INSTANCE = AppInfoRepository(
                context.applicationContext as Application,
                DeviceId.INSTANCE ?: DeviceId(context.applicationContext).also { DeviceId.INSTANCE = it }
            )
        }
    }
}
