package ag.sportradar.avvplayer.player.tracks.captions

import ag.sportradar.avvplayer.player.skin.Skin

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.text.Cue

/**
 * Creates the SUBTITLES layer and shows the cues of the selected subtitle track.
 */
interface SubtitleOverlayDelegate {
    fun onCreateView(context: Context, parent: ViewGroup, skin: Skin): View
    fun onCues(cues: List<Cue>)
}
