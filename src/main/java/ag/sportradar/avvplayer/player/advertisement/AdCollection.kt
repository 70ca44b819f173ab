package ag.sportradar.avvplayer.player.advertisement

/**
 * The pre-, mid- and post-roll ads of a configuration, each list in the order added.
 */
class AdCollection {

    private val preRollList = mutableListOf<AVVAdvertisement>()
    private val midRollList = mutableListOf<AVVAdvertisement>()
    private val postRollList = mutableListOf<AVVAdvertisement>()

    val preRolls: List<AVVAdvertisement> get() = preRollList
    val midRolls: List<AVVAdvertisement> get() = midRollList
    val postRolls: List<AVVAdvertisement> get() = postRollList

    fun addPreRoll(id: String, url: String) = addPreRoll(AVVAdvertisement.Builder(id, url).build())

    fun addMidRoll(id: String, url: String, time: Int, loop: Boolean) =
        addMidRoll(AVVAdvertisement.Builder(id, url).time(time).loop(loop).build())

    fun addPostRoll(id: String, url: String) = addPostRoll(AVVAdvertisement.Builder(id, url).build())

    fun addPreRoll(ad: AVVAdvertisement) {
        preRollList.add(ad)
    }

    fun addMidRoll(ad: AVVAdvertisement) {
        midRollList.add(ad)
    }

    fun addPostRoll(ad: AVVAdvertisement) {
        postRollList.add(ad)
    }
}
