package ag.sportradar.avvplayer.player.modes

import android.content.Context

/**
 * Decides what the player mode does when the device turns.
 */
interface AVVOrientationBehaviorDelegate {
    fun onOrientationLandscape(context: Context, modeControllable: AVVModeControllable)
    fun onOrientationPortrait(context: Context, modeControllable: AVVModeControllable)
}
