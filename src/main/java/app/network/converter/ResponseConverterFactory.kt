package app.network.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converter added after Gson's: it takes the bodies declared as plain [ResponseBody] (files, print
 * forms) and hands them on unread, leaving every other type to the converters before it.
 */
class ResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == ResponseBody::class.java) Converter<ResponseBody, ResponseBody> { it } else null
}
