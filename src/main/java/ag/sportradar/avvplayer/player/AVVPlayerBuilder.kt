package ag.sportradar.avvplayer.player

import ag.sportradar.avvplayer.player.advertisement.ima.AVVIMAOverlay
import ag.sportradar.avvplayer.player.chromecast.AVVConfigToCastMetaDataMappingDelegate
import ag.sportradar.avvplayer.player.chromecast.AVVRemoteDeviceInfoDelegate
import ag.sportradar.avvplayer.player.controls.AVVDefaultControlOverlay
import ag.sportradar.avvplayer.player.endscreen.AVVDefaultEndScreenOverlay
import ag.sportradar.avvplayer.player.error.AVVDefaultErrorOverlay
import ag.sportradar.avvplayer.player.exoplayer.AVVPlayerSettings
import ag.sportradar.avvplayer.player.feature.AVVDefaultFeatureOverlay
import ag.sportradar.avvplayer.player.loadingindicator.AVVDefaultLoadingIndicatorOverlay
import ag.sportradar.avvplayer.player.modes.AVVDefaultOrientationBehavior
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.preview.AVVDefaultPreviewOverlay
import ag.sportradar.avvplayer.player.tracks.captions.DefaultSubtitleOverlay
import ag.sportradar.avvplayer.streamurlproviding.AVVDefaultStreamUrlProviderFactory

import android.content.Context
import android.view.ViewGroup

/**
 * Builds an inline [AVVPlayer] with the default overlays, IMA ads, the default stream URL
 * providers and default settings. Without a container the player can only be shown fullscreen.
 */
class AVVPlayerBuilder(private val context: Context) {

    private var playerContainer: ViewGroup? = null

    fun setPlayerContainer(playerContainer: ViewGroup?): AVVPlayerBuilder {
        this.playerContainer = playerContainer
        return this
    }

    fun build(): AVVPlayer = AVVPlayer(
        context,
        PlayerMode.INLINE,
        playerContainer,
        object : AVVRemoteDeviceInfoDelegate {},
        DefaultSubtitleOverlay(),
        AVVDefaultControlOverlay(),
        AVVIMAOverlay(),
        AVVDefaultLoadingIndicatorOverlay(),
        AVVDefaultPreviewOverlay(),
        AVVDefaultFeatureOverlay(),
        AVVDefaultEndScreenOverlay(),
        AVVDefaultErrorOverlay(),
        AVVDefaultStreamUrlProviderFactory(),
        object : AVVConfigToCastMetaDataMappingDelegate {},
        AVVDefaultOrientationBehavior(),
        null,
        mutableListOf(),
        AVVPlayerSettings()
    )
}
