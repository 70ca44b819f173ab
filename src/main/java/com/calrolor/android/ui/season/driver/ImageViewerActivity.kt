/*
 * Builds its view from the binding and wires the back button to finish(). It then asks Glide to
 * load the `url` extra into the image view, with a request listener that hides the progress view
 * on either outcome.
 */
package com.calrolor.android.ui.season.driver

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calrolor.android.databinding.ActivityImageViewerBinding

/**
 * Shows the image whose address comes in the `url` extra full screen; back closes it.
 */
class ImageViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        // The spinner stays until the load ends, whether it worked or not.
        Glide.with(this)
            .load(intent.getStringExtra("url"))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progress.isVisible = false
                    // Returning false lets Glide carry on with its usual failure handling on the
                    // target. Returning true would mean this listener had fully handled the
                    // failure.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    binding.progress.isVisible = false
                    // False lets Glide go on and set the drawable into binding.image. True would
                    // leave the image view without it.
                    return false
                }
            })
            .into(binding.image)
    }
}
