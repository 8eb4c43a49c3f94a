/*
 * Sets up Glide for the app: SVG streams are decoded and turned into PictureDrawable, and network
 * image loads go through an OkHttp client carrying the interceptors NetworkConfig adds.
 */
package ru.cynetro.petrovich.commonui.utils.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream
import app.network.NetworkConfig
import app.svg.SvgDecoder
import app.svg.SvgDrawableTranscoder

class PetrovichAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        // Appended to the end of the legacy_append bucket, so decoders already registered there
        // for InputStream are tried first.
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())

        val httpClient = OkHttpClient.Builder().apply {
            NetworkConfig.addInterceptors(this)
        }.build()

        // replace drops the default GlideUrl loaders, so every URL load uses this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(httpClient))
    }
}
