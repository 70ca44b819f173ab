/*
 * Wraps a video payload of any type as one kind of ModuleBlock.
 */
package com.calrolor.android.data.model.api

data class VideoModule(
    val video: Any
) : ModuleBlock()
