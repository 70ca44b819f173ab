package ag.sportradar.avvplayer.player.chromecast

import ag.sportradar.avvplayer.config.AVVConfigItem

/**
 * The casting part of the config.
 */
class Casting(val chromecast: Chromecast) : AVVConfigItem<Casting>
