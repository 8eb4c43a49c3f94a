package ru.cynetro.petrovich.commonui.utils.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.caverock.androidsvg.SVG
import glide.BaseAppGlideModule
import http.HttpClient
import java.io.InputStream
import app.network.NetworkConfig
import app.svg.SvgDecoder
import app.svg.SvgDrawableTranscoder

class PetrovichAppGlideModule : BaseAppGlideModule() {

    /**
     * Leaves every GlideBuilder default unchanged.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.i(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        registry.a(SvgDecoder(), InputStream::class.java, SVG::class.java, "legacy_append")

        // Interceptors are added to the builder before build(), so the client handed to the loader
        // factory carries them. Each call to registerComponents builds a new client.
        val httpClient = HttpClient.Builder().apply {
            NetworkConfig.addInterceptors(this)
        }.build()

        registry.j(OkHttpUrlLoader.Factory(httpClient))
    }
}
