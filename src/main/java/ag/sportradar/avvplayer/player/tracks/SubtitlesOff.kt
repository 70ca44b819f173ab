package ag.sportradar.avvplayer.player.tracks

/**
 * The subtitle choice that switches subtitles off.
 */
class SubtitlesOff : AVVLanguageTrack("Off", "")
