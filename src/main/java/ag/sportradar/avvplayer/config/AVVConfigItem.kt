package ag.sportradar.avvplayer.config

/**
 * Marks a part of the player config.
 */
interface AVVConfigItem<T>
