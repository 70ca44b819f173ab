package ag.sportradar.avvplayer.player.chromecast

/**
 * Stands for the mapping of a config to the metadata a cast device shows.
 */
interface AVVConfigToCastMetaDataMappingDelegate
