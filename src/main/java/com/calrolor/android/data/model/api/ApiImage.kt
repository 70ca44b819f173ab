/*
 * Describes an API image by its handle and optional size, and builds a media Uri from the base
 * URL. The Uri's path segments request resizing, a quality level and compression for that handle.
 */
package com.calrolor.android.data.model.api

import android.net.Uri
import com.calrolor.android.Constants

data class ApiImage(
  val url: String,
  val handle: String,
  val title: String?,
  val height: Int?,
  val width: Int?
) {
  fun resized(
    width: Int? = null,
    height: Int? = null,
    quality: Int = Constants.defaultMediaQuality
  ): Uri {
    return Uri.parse(Constants.mediaBaseURL).buildUpon().apply {
      // mutableMapOf keeps insertion order, so width always comes before height: width 200 and
      // height 100 give resize=w:200,h:100,fit:max.
      val resize = mutableMapOf<String, String>().apply {
        if (width != null) {
          put("w", width.toString())
        }
        if (height != null) {
          put("h", height.toString())
        }
      }
      val resizePath =
        if (resize.isEmpty()) {
          ""
        } else {
          "resize=${resize.map { (key, value) -> "$key:$value" }
            .joinToString(",")},fit:max"
        }
      // Segments are appended in a fixed order: resize, then quality, then compress, with the
      // handle last.
      appendPath(resizePath)
      appendPath("quality=value:$quality")
      appendPath("compress")
      appendPath(handle)
    }.build()
  }

  // Images without dimensions, or with both dimensions zero, are treated as SVG
  val svg: Boolean
    get() =
      when (width == null && height == null) {
        true -> true
        else -> width == 0 && height == 0
      }
}
