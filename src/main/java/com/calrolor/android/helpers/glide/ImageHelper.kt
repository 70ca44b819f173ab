/*
 * Loads an SVG from a URL into an ImageView through Glide, decoding it as a PictureDrawable with a
 * cross-fade and an SvgSoftwareLayerSetter listener attached.
 */
package com.calrolor.android.helpers.glide

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget

object ImageHelper {
    /**
     * The returned target lets callers clear or track this request.
     */
    fun loadSvg(target: ImageView, url: String?): ViewTarget<ImageView, PictureDrawable> {
        return GlideApp.with(target)
            .`as`(PictureDrawable::class.java)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(SvgSoftwareLayerSetter())
            .load(url)
            .into(target)
    }
}
