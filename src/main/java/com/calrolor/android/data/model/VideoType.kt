/*
 * Gson maps the JSON strings "VOD" and "LIVE" to these two constants.
 */
package com.calrolor.android.data.model

import com.google.gson.annotations.SerializedName

enum class VideoType {
  @SerializedName("VOD") VOD,
  @SerializedName("LIVE") LIVE
}
