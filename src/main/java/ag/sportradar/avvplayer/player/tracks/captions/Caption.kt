package ag.sportradar.avvplayer.player.tracks.captions

/**
 * A subtitle file [url] in [language], shown under [label].
 */
class Caption(val language: String, val label: String, val url: String)
