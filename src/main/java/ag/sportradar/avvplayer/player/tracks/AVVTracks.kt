package ag.sportradar.avvplayer.player.tracks

/**
 * A List of AVVLanguageTracks for audio and subtitles and a List of AVVBitrateTracks for video
 *
 * @param audioTracks available audio tracks
 * @param subtitleTracks available subtitle tracks
 * @param bitrateTracks available video tracks
 */
data class AVVTracks(
    val audioTracks: List<AVVLanguageTrack> = emptyList(),
    val subtitleTracks: List<AVVLanguageTrack> = emptyList(),
    val bitrateTracks: List<AVVBitrateTrack> = emptyList()
)
