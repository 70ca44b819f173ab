package ag.sportradar.avvplayer.player.tracks

import ag.sportradar.avvplayer.player.tracks.captions.AVVCaptions
import ag.sportradar.avvplayer.player.tracks.quality.AVVQuality
import ag.sportradar.avvplayer.player.tracks.quality.BitrateComparison

/**
 * A filter that extracts the tracks to be displayed to the user:
 *
 * - Audio tracks
 * - Allowed video tracks as indicated by the quality config
 * - Allowed caption tracks as indicated by the captions config
 *
 * @param qualityConfig The quality config
 * @param caption The captions config
 */
class AVVTrackFilter(
    private val qualityConfig: AVVQuality,
    private val caption: AVVCaptions
) {

    private val bitrateComparison = BitrateComparison(qualityConfig)

    fun filter(availableTracks: List<ExoTrack>, selectedTracks: List<ExoTrack>): AVVTracks {
        val audioTracks = ArrayList<AVVLanguageTrack>()
        val subtitleTracks = ArrayList<AVVLanguageTrack>()
        val bitrateTracks = ArrayList<AVVBitrateTrack>()

        // Only the first selected track of each type counts; any later selected track of that type
        // is ignored.
        val selectedVideoTrack = selectedTracks.firstOrNull { it.trackType == ExoTrackType.VIDEO }
        val selectedAudioTrack = selectedTracks.firstOrNull { it.trackType == ExoTrackType.AUDIO }
        val selectedCaptionTrack = selectedTracks.firstOrNull { it.trackType == ExoTrackType.TEXT }

        for (exoTrack in availableTracks) {

            when (exoTrack.trackType) {

                ExoTrackType.VIDEO -> {
                    // Tracks with zero or negative bitrate are dropped, and no video tracks are
                    // offered when quality selection is disabled.
                    if (qualityConfig.enabled && exoTrack.bitrate > 0) {
                        if (bitrateComparison.doesBitrateNotExceedMaximum(exoTrack.bitrate)) {
                            bitrateTracks.add(buildVideoTrackFromExoTrack(exoTrack, selectedVideoTrack))
                        }
                    }
                }

                ExoTrackType.AUDIO -> {
                    audioTracks.add(buildLanguageTrackFromExoTrack(exoTrack, selectedAudioTrack))
                }

                ExoTrackType.TEXT -> {
                    if (caption.enabled) {
                        subtitleTracks.add(buildLanguageTrackFromExoTrack(exoTrack, selectedCaptionTrack))
                    }
                }

                else -> {}
            }
        }

        if (audioTracks.size == 1) audioTracks.clear() // audio track selection unavailable if only 1 audio track

        if (subtitleTracks.size > 0) { // add a "null" caption track to allow the user to switch captions off
            // The off entry is selected only when no text track is selected, and it always sits at
            // index 0.
            val subtitlesOff = SubtitlesOff().apply { selected = selectedCaptionTrack == null }
            subtitleTracks.add(0, subtitlesOff)
        }

        if (bitrateTracks.size == 1) bitrateTracks.clear() // quality track selection unavailable if only 1 quality track

        // Sorts ascending, e.g. 3000, 800, 1500 becomes 800, 1500, 3000. After the clear above,
        // the list holds either no tracks or at least two.
        if (bitrateTracks.size > 1) bitrateTracks.sortBy { it.bitrate }

        return AVVTracks(audioTracks, subtitleTracks, bitrateTracks)
    }

    /**
     * Constructs an AVVLanguageTrack from an ExoTrack.
     *
     * @param exoTrack An ExoTrack representing a language specific track (audio or subtitle track)
     * @param selectedTrack The currently selected track of the same type, null if no track is selected
     */
    private fun buildLanguageTrackFromExoTrack(exoTrack: ExoTrack, selectedTrack: ExoTrack?): AVVLanguageTrack {
        val track = AVVLanguageTrack(exoTrack.languageName, exoTrack.languageId)
        selectedTrack?.let {
            // Both name and id must match, so several available tracks with the same language pair
            // are all marked selected.
            if (selectedTrack.languageName == exoTrack.languageName
                && selectedTrack.languageId == exoTrack.languageId) {
                track.selected = true
            }
        }
        return track
    }

    /**
     * Constructs an AVVBitrateTrack from an ExoTrack.
     *
     * @param exoTrack An ExoTrack representing a video track
     * @param selectedVideoTrack The currently selected video track, null if no track is selected
     */
    private fun buildVideoTrackFromExoTrack(exoTrack: ExoTrack, selectedVideoTrack: ExoTrack?): AVVBitrateTrack {
        val name = qualityConfig.getNameForBitRate(exoTrack.bitrate)
        val track = AVVBitrateTrack(name, exoTrack.bitrate)
        val bitrate = exoTrack.bitrate
        // Matching is by bitrate only, so every listed track with the selected bitrate is marked
        // selected.
        selectedVideoTrack?.let { if (bitrate == it.bitrate) track.selected = true }
        return track
    }
}
