/*
 * Default renderer flags: no extension renderers and synchronous codec operation, and subclasses
 * may override them.
 */
package ag.sportradar.avvplayer.player.exoplayer

open class AVVRendererSettings {
    open val preferExtensionRenderer: Boolean = false
    open val useExtensionRenderer: Boolean = false
    open val operationMode: AVVMediaCodecOperationMode = AVVMediaCodecOperationMode.SYNCHRONOUS
}
