package ag.sportradar.avvplayer.player.modes

import android.content.Context

/**
 * Landscape shows the player fullscreen, portrait brings it back inline.
 */
class AVVDefaultOrientationBehavior : AVVOrientationBehaviorDelegate {
    override fun onOrientationLandscape(context: Context, modeControllable: AVVModeControllable) {
        modeControllable.enterPresentationMode()
    }

    override fun onOrientationPortrait(context: Context, modeControllable: AVVModeControllable) {
        modeControllable.exitPresentationMode()
    }
}
