package ag.sportradar.avvplayer.player.ui

import android.content.res.Resources

internal class PxTpDpConverter {
    companion object {
        // Converts a pixel value into density-independent pixels.
        fun convert(px: Int): Int {
            // Truncates toward zero: 301 px at density 2.0 gives 150 dp.
            return (px / Resources.getSystem().displayMetrics.density).toInt()
        }
    }

}
