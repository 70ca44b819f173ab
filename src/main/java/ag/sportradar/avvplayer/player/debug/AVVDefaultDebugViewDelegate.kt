package ag.sportradar.avvplayer.player.debug

import ag.sportradar.avvplayer.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.DebugTextViewHelper

class AVVDefaultDebugViewDelegate : AVVDebugViewDelegate {
    override fun onCreateDebugInfo(parent: ViewGroup, player: SimpleExoPlayer): View {
        val debugVideoLayout = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.avv_video_debug_info, parent, false)
        val debugInfoView = debugVideoLayout.findViewById<TextView>(R.id.debug_info)
        val debugTextView = DebugTextViewHelper(player, debugInfoView)
        // Starts the helper's periodic refresh of the text view from the player's state. It runs
        // while the view is attached, so a discarded view stops following the player.
        debugTextView.start()
        debugVideoLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = debugTextView.start()
            override fun onViewDetachedFromWindow(v: View) = debugTextView.stop()
        })
        return debugVideoLayout
    }
}
