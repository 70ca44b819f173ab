/*
 * Lets a holder end the running media session through release().
 */
package ag.sportradar.avvplayer.player.mediasession

interface MediaSessionControllerListener {
    fun release()
}
