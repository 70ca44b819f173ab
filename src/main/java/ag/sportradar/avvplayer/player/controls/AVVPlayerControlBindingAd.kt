package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.modes.AVVModeControllable

import android.content.Context

/**
 * The control binding used while an ad plays; control overlays check for it, e.g. to keep the
 * parental lock shown.
 */
class AVVPlayerControlBindingAd(
    context: Context,
    mediaSession: MediaControllable,
    modeManager: AVVModeControllable
) : AVVPlayerControlBinding(context, mediaSession, modeManager)
