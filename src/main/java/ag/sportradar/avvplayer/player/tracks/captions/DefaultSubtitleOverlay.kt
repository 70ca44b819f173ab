/*
 * Provides the default subtitle layer. onCreateView inflates a layout, keeps its SubtitleView and
 * styles it from the skin, and onCues forwards cue lists to that view. onCues does nothing until
 * onCreateView has run, because subtitleView is still null. Each onCreateView call replaces the
 * stored view, so cues reach only the most recently created one.
 */
package ag.sportradar.avvplayer.player.tracks.captions

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.skin.AVVColor
import ag.sportradar.avvplayer.player.skin.Skin
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView

class DefaultSubtitleOverlay : SubtitleOverlayDelegate {

    var subtitleView: SubtitleView? = null

    override fun onCreateView(context: Context, parent: ViewGroup, skin: Skin): View {
        // Inflation uses the parent's context rather than the context argument. attachToRoot is
        // false, so the caller must add the returned view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.avv_videoplayer_subtitles, parent, false)
        subtitleView = view.findViewById(R.id.subtitleView)
        subtitleView?.setStyle(getOutlineStyle(skin.colors.label.graphicalColor))
        return view
    }

    override fun onCues(cues: List<Cue>) {
        subtitleView?.onCues(cues)
    }

    /**
     * Text uses the skin's label colour. Background and window are transparent, edges get a
     * half-transparent black outline, and the typeface is the default.
     */
    private fun getOutlineStyle(textColor: Int) = CaptionStyleCompat(
        textColor,
        Color.TRANSPARENT,
        Color.TRANSPARENT,
        CaptionStyleCompat.EDGE_TYPE_OUTLINE,
        AVVColor("rgba(0, 0, 0, 0.5)").graphicalColor,
        null
    )
}
