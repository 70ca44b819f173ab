package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementConfiguration
import ag.sportradar.avvplayer.player.chromecast.Casting
import ag.sportradar.avvplayer.player.chromecast.Chromecast
import ag.sportradar.avvplayer.player.controls.DVR
import ag.sportradar.avvplayer.player.controls.TimeSkip
import ag.sportradar.avvplayer.player.customMessage.CustomUserMessages
import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.player.endscreen.AVVEndscreen
import ag.sportradar.avvplayer.player.feature.AVVFeatureConfig
import ag.sportradar.avvplayer.player.mediasession.heartbeat.AVVHeartbeatConfigParser
import ag.sportradar.avvplayer.player.metadata.AVVContentInfo
import ag.sportradar.avvplayer.player.metadata.AVVStreamMetaData
import ag.sportradar.avvplayer.player.mediasession.heartbeat.AVVHeartbeat
import ag.sportradar.avvplayer.player.playbackoptions.AVVPlaybackOptions
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.tracks.captions.AVVCaptions
import ag.sportradar.avvplayer.player.tracks.quality.AVVQuality
import ag.sportradar.avvplayer.player.watermark.AVVWaterMark
import ag.sportradar.avvplayer.streamurlproviding.StreamUrlProviderInfo
import org.json.JSONObject

/**
 * The player config of one video. Each part not given to the [Builder] has its own defaults.
 */
class AVVConfig private constructor(
    val videoId: Int,
    val streamUrlProviderInfo: StreamUrlProviderInfo,
    val skin: Skin,
    val streamMetaData: AVVStreamMetaData,
    val timeSkip: TimeSkip,
    val dvr: DVR,
    val metaInfo: AVVContentInfo,
    val casting: Casting,
    val heartbeat: AVVHeartbeat,
    val quality: AVVQuality,
    val advertisement: AVVAdvertisementConfiguration,
    val drmData: AVVDrmData,
    val analytics: List<JSONObject>,
    val featureConfig: AVVFeatureConfig,
    val endScreen: AVVEndscreen,
    val customUserMessages: CustomUserMessages,
    val captions: AVVCaptions,
    val watermark: AVVWaterMark,
    val playbackOptions: AVVPlaybackOptions
) {

    /** The parts that change with the user's access to premium features. */
    val featureItems: List<AVVConfigFeatureItem<*>>
        get() = listOf(quality, dvr, advertisement)

    class Builder(private val videoId: Int) {
        private var streamUrlProviderInfo = StreamUrlProviderInfo()
        private var skin = Skin.Builder().build()
        private var streamMetaData = AVVStreamMetaData.Builder().build()
        private var timeSkip = TimeSkip.Builder().build()
        private var dvr = DVR.Builder().build()
        private var metaInfo = AVVContentInfo.Builder().build()
        private var casting = Casting(Chromecast.Builder().build())
        private var heartbeat = AVVHeartbeatConfigParser().parse(JSONObject())
        private var quality = AVVQuality.Builder().build()
        private var advertisement = AVVAdvertisementConfiguration.Builder().build()
        private var drmData = AVVDrmData.Builder().build()
        private var analytics: List<JSONObject> = emptyList()
        private var featureConfig = AVVFeatureConfig.Builder().build()
        private var endScreen = AVVEndscreen.Builder().build()
        private var customUserMessages = CustomUserMessages.Builder().build()
        private var captions = AVVCaptions.Builder().build()
        private var watermark = AVVWaterMark.Builder().build()
        private var playbackOptions = AVVPlaybackOptions.Builder().build()

        fun streamUrlProvider(info: StreamUrlProviderInfo) = apply { streamUrlProviderInfo = info }
        fun streamUrl(streamUrl: String) = apply {
            streamUrlProviderInfo = StreamUrlProviderInfo("Base", hashMapOf<String, Any>("streamUrl" to streamUrl))
        }
        fun skin(skin: Skin) = apply { this.skin = skin }
        fun streamMetaData(streamMetaData: AVVStreamMetaData) = apply { this.streamMetaData = streamMetaData }
        fun timeSkip(timeSkip: TimeSkip) = apply { this.timeSkip = timeSkip }
        fun dvr(dvr: DVR) = apply { this.dvr = dvr }
        fun metaInfo(metaInfo: AVVContentInfo) = apply { this.metaInfo = metaInfo }
        fun casting(casting: Casting) = apply { this.casting = casting }
        fun heartbeat(heartbeat: AVVHeartbeat) = apply { this.heartbeat = heartbeat }
        fun quality(quality: AVVQuality) = apply { this.quality = quality }
        fun advertisement(advertisement: AVVAdvertisementConfiguration) = apply { this.advertisement = advertisement }
        fun drm(drmData: AVVDrmData) = apply { this.drmData = drmData }
        fun analytics(analytics: List<JSONObject>) = apply { this.analytics = analytics }
        fun features(featureConfig: AVVFeatureConfig) = apply { this.featureConfig = featureConfig }
        fun endScreen(endScreen: AVVEndscreen) = apply { this.endScreen = endScreen }
        fun customUserMessages(customUserMessages: CustomUserMessages) = apply { this.customUserMessages = customUserMessages }
        fun captions(captions: AVVCaptions) = apply { this.captions = captions }
        fun watermark(watermark: AVVWaterMark) = apply { this.watermark = watermark }
        fun playbackOptions(playbackOptions: AVVPlaybackOptions) = apply { this.playbackOptions = playbackOptions }

        fun build() = AVVConfig(
            videoId, streamUrlProviderInfo, skin, streamMetaData, timeSkip, dvr, metaInfo, casting, heartbeat,
            quality, advertisement, drmData, analytics, featureConfig, endScreen, customUserMessages, captions,
            watermark, playbackOptions
        )
    }
}
