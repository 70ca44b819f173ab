/*
 * Turns ExoPlayer's renderer mapping and current track selections into two lists of ExoTrack: what
 * can be chosen and what is in use. Available tracks come from walking each renderer and sending
 * video, audio and text renderers to helpers that read their track groups. Selected tracks come
 * from the first format of each selection slot. Every candidate passes through
 * buildExoTrackFromTrackGroupFormat and then getTrackTypeFromMimeType, and it is dropped when its
 * MIME type maps to no ExoTrackType.
 */
package ag.sportradar.avvplayer.player.tracks

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Filter audio, video and text tracks based on current configuration.
 */
class ExoTrackFilter(
    private val trackSelections: TrackSelectionArray,
    private val currentMappedTrackInfo: MappingTrackSelector.MappedTrackInfo?
) {

    /**
     * First - available tracks, second - selected tracks.
     */
    fun filter(): Pair<List<ExoTrack>, List<ExoTrack>> {
        val availableTracks = getAvailableTracks()
        val selectedTracks = getSelectedTracks(trackSelections)

        return Pair(availableTracks, selectedTracks)
    }

    private fun getSelectedTracks(trackSelections: TrackSelectionArray): List<ExoTrack> {
        val selectedTracks = mutableListOf<ExoTrack>()
        // A null slot, such as a renderer with nothing selected, gives a null format and so a null
        // MIME type, and it is dropped below.
        for (index in 0 until trackSelections.length) {
            val trackSelection = trackSelections.get(index)
            // Only index 0 of the selection's track list is read, so a selection spanning several
            // formats reports just its first listed one.
            val format = trackSelection?.getFormat(0)

            val (mimeType, exoTrack) = buildExoTrackFromTrackGroupFormat(format)
            val exoTrackType = getTrackTypeFromMimeType(mimeType)
            if (exoTrackType != null) {
                // The constructor takes no type, so the type is assigned after construction, and
                // only for recognised MIME types.
                exoTrack.trackType = exoTrackType
                selectedTracks.add(exoTrack)
            }
        }
        return selectedTracks
    }

    /**
     * Combines AVV player available tracks and builds a list of {@link ExoTrack}.
     *
     * @return An empty list of tracks if no mapped track info is available.
     */
    private fun getAvailableTracks(): List<ExoTrack> {
        val availableTracks = mutableListOf<ExoTrack>()
        val mappedTrackInfo = currentMappedTrackInfo

        val rendererCount = mappedTrackInfo?.rendererCount ?: 0
        // Output order follows renderer order: renderers [video, audio, text] give all video
        // formats, then audio groups, then text groups. Renderers of any other type match no
        // branch and add nothing.
        for (rendererIndex in 0 until rendererCount) {
            when {
                mappedTrackInfo != null && mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO -> {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    availableTracks.addAll(getVideoSizes(trackGroups))
                }
                mappedTrackInfo != null && mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO -> {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    availableTracks.addAll(getAudioTracks(trackGroups))
                }
                mappedTrackInfo != null && mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT -> {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    availableTracks.addAll(getTextTracks(trackGroups))
                }
            }
        }
        return availableTracks
    }

    /**
     * Yields one track per group, built from that group's first format only, so other formats in
     * the same group never appear.
     */
    private fun getTextTracks(textTrackGroups: TrackGroupArray): List<ExoTrack> {
        val textTracks = mutableListOf<ExoTrack>()
        for (trackGroupIndex in 0 until textTrackGroups.length) {
            val trackGroup = textTrackGroups.get(trackGroupIndex)
            val trackGroupFormat = trackGroup.getFormat(0)
            val (mimeType, exoTrack) = buildExoTrackFromTrackGroupFormat(trackGroupFormat)
            val exoTrackType = getTrackTypeFromMimeType(mimeType)
            if (exoTrackType != null) {
                exoTrack.trackType = exoTrackType
                textTracks.add(exoTrack)
            }
        }
        return textTracks
    }

    /**
     * Same pattern as the text case, so several bitrates inside one audio group collapse to a
     * single entry built from format 0.
     */
    private fun getAudioTracks(audioTrackGroups: TrackGroupArray): List<ExoTrack> {
        val audioTracks = mutableListOf<ExoTrack>()
        for (trackGroupIndex in 0 until audioTrackGroups.length) {
            val trackGroup = audioTrackGroups.get(trackGroupIndex)
            val trackGroupFormat = trackGroup.getFormat(0)
            val (mimeType, exoTrack) = buildExoTrackFromTrackGroupFormat(trackGroupFormat)
            val exoTrackType = getTrackTypeFromMimeType(mimeType)
            if (exoTrackType != null) {
                exoTrack.trackType = exoTrackType
                audioTracks.add(exoTrack)
            }
        }
        return audioTracks
    }

    private fun getVideoSizes(videoTrackGroups: TrackGroupArray): List<ExoTrack> {
        val exoTracks = mutableListOf<ExoTrack>()
        // Only the first video group is read, if there is one (an audio-only stream has none).
        // Every format in it becomes a candidate track.
        if (videoTrackGroups.length == 0) return exoTracks
        val videoGroup = videoTrackGroups.get(0)
        for (trackIndex in 0 until videoGroup.length) {
            val trackGroupFormat = videoGroup.getFormat(trackIndex)
            val (mimeType, exoTrack) = buildExoTrackFromTrackGroupFormat(trackGroupFormat)

            val exoTrackType = getTrackTypeFromMimeType(mimeType)
            if (exoTrackType != null) {
                exoTrack.trackType = exoTrackType
                exoTracks.add(exoTrack)
            }
        }
        // distinct() uses ExoTrack's equals, so formats that compare equal keep only their first
        // occurrence.
        return exoTracks.distinct().toList()
    }

    /**
     * Null or empty gives null. Any type beginning with "audio" is AUDIO, but only these exact
     * text types and "video/avc" are accepted. For example, "video/hevc" returns null and is
     * discarded by every caller.
     */
    private fun getTrackTypeFromMimeType(mimeType: String?): ExoTrackType? {
        if (mimeType.isNullOrEmpty()) return null

        return when {
            mimeType.startsWith("audio") -> ExoTrackType.AUDIO
            mimeType == "text/vtt" -> ExoTrackType.TEXT
            mimeType == "application/x-subrip" -> ExoTrackType.TEXT
            mimeType == "video/avc" -> ExoTrackType.VIDEO
            else -> null
        }
    }

    /**
     * The MIME type is returned alongside the track so callers can classify without reading it
     * back. Format.bitrate is a non-null Int, so the 0 fallback applies only to a null format, and
     * an unknown bitrate stays Format.NO_VALUE.
     */
    private fun buildExoTrackFromTrackGroupFormat(trackGroupFormat: Format?): Pair<String?, ExoTrack> {
        val mimeType = trackGroupFormat?.sampleMimeType
        val language = trackGroupFormat?.language ?: ""
        val label = trackGroupFormat?.label ?: ""
        val bitrate = trackGroupFormat?.bitrate ?: 0
        return Pair(mimeType, ExoTrack(mimeType, language, label, bitrate))
    }
}
