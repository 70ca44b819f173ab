package ag.sportradar.avvplayer.player.chromecast

/**
 * Stands for the REMOTE_DEVICE_INFO layer, which tells that the video plays on a cast device.
 */
interface AVVRemoteDeviceInfoDelegate
