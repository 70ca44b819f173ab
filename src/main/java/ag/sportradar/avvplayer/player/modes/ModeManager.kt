package ag.sportradar.avvplayer.player.modes

import android.content.res.Configuration

/**
 * The player's side of the mode control: placing the view and following the configuration.
 */
interface ModeManager : AVVModeControllable {
    fun setPlayerViewToContainer()
    fun onConfigurationChanged(config: Configuration)
    fun release()
}
