/*
 * Sets up the app's Glide instance. Network fetches go through an OkHttp client, InputStreams can
 * be decoded to SVG, and SVGs are transcoded to PictureDrawable, which gives ImageHelper's
 * as(PictureDrawable) loads a full path. Manifest parsing is off, so this annotated module is the
 * only source of these components.
 */
package com.calrolor.android.helpers.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class SvgModule : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        // Both read and connect time out after 30 seconds, and this one client serves every
        // GlideUrl load.
        val client = OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .build()
        val factory = OkHttpUrlLoader.Factory(client)

        // append adds the SVG decoder after Glide's built-in InputStream decoders, while replace
        // swaps the default GlideUrl loader for the OkHttp one.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
            .replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
