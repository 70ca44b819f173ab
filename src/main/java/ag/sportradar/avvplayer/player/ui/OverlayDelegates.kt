/*
 * Holds one delegate for each kind of player overlay, so other code can reach every overlay
 * through a single object. The fields follow the order of OverlayType from WATERMARK through
 * DEBUG, and no field stands for EXO_PLAYER.
 */
package ag.sportradar.avvplayer.player.ui

import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementOverlayDelegate
import ag.sportradar.avvplayer.player.chromecast.AVVRemoteDeviceInfoDelegate
import ag.sportradar.avvplayer.player.controls.AVVControlOverlayDelegate
import ag.sportradar.avvplayer.player.debug.AVVDebugViewDelegate
import ag.sportradar.avvplayer.player.endscreen.AVVEndScreenOverlayDelegate
import ag.sportradar.avvplayer.player.error.AVVErrorOverlayDelegate
import ag.sportradar.avvplayer.player.feature.AVVFeatureOverlayDelegate
import ag.sportradar.avvplayer.player.loadingindicator.AVVLoadingIndicatorOverlayDelegate
import ag.sportradar.avvplayer.player.preview.AVVPreviewOverlayDelegate
import ag.sportradar.avvplayer.player.tracks.captions.SubtitleOverlayDelegate
import ag.sportradar.avvplayer.player.watermark.AVVWatermarkOverlayDelegate

class OverlayDelegates {
    /**
     * Each lateinit field must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watermark: AVVWatermarkOverlayDelegate
    lateinit var remoteDeviceInfo: AVVRemoteDeviceInfoDelegate
    lateinit var subtitles: SubtitleOverlayDelegate
    lateinit var controls: AVVControlOverlayDelegate
    lateinit var ads: AVVAdvertisementOverlayDelegate
    lateinit var loadingIndicator: AVVLoadingIndicatorOverlayDelegate
    lateinit var preview: AVVPreviewOverlayDelegate
    lateinit var features: AVVFeatureOverlayDelegate
    lateinit var endScreen: AVVEndScreenOverlayDelegate
    /**
     * Unlike the other delegates, the error delegate is nullable and starts as null, so callers
     * must handle its absence.
     */
    var error: AVVErrorOverlayDelegate? = null
    lateinit var debug: AVVDebugViewDelegate
}
