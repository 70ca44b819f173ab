/*
 * Adds this project's caption and DRM data to an ExoPlayer MediaItem builder. Each function
 * returns the same builder, so calls can be chained.
 */
package ag.sportradar.avvplayer.player.exoplayer

import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.player.drm.DrmType
import ag.sportradar.avvplayer.player.tracks.captions.AVVCaptionType
import ag.sportradar.avvplayer.player.tracks.captions.AVVCaptions

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes

import java.util.UUID

fun MediaItem.Builder.setAVVSubtitles(captions: AVVCaptions): MediaItem.Builder {
    val subtitles = ArrayList<MediaItem.Subtitle>()
    // Only VTT and SRT map to a MIME type. Any other type gives an empty string, and then no
    // subtitles are added.
    val mimetype = when (captions.type) {
        AVVCaptionType.VTT -> {
            MimeTypes.TEXT_VTT
        }
        AVVCaptionType.SRT -> MimeTypes.APPLICATION_SUBRIP
        else -> {
            ""
        }
    }
    if (captions.enabled && mimetype.isNotEmpty()) {
        captions.captionList.forEach { caption ->

            subtitles.add(
                MediaItem.Subtitle(
                    Uri.parse(caption.url),
                    mimetype,
                    caption.language,
                    C.SELECTION_FLAG_AUTOSELECT,
                    C.ROLE_FLAG_SUBTITLE,
                    caption.label
                )
            )
        }
    }
    // This runs even when the list is empty, so subtitles set earlier on this builder are cleared
    // when captions are disabled or their type is unsupported.
    setSubtitles(subtitles)

    return this
}

fun MediaItem.Builder.setAVVDrmData(
    drmData: AVVDrmData
): MediaItem.Builder {
    // When DRM is disabled, the builder is returned unchanged. Otherwise the license URL and the
    // scheme UUID are set, and multi-session DRM is turned off.
    if (drmData.enabled) {
        val keyUUID: UUID = when (drmData.drmType) {
            DrmType.WIDEWINE -> {
                C.WIDEVINE_UUID
            }
            DrmType.PLAYREADY -> {
                C.PLAYREADY_UUID
            }
        }
        setDrmLicenseUri(drmData.getDrmLiceneAquisitionUrl())
            .setDrmUuid(keyUUID)
            .setDrmMultiSession(false)

    }
    return this
}
