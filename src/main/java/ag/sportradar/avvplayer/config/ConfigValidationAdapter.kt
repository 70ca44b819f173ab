package ag.sportradar.avvplayer.config

/**
 * What the player tells the config validation about the app.
 */
interface ConfigValidationAdapter {
    fun hasCastReceiverId(): Boolean
}
