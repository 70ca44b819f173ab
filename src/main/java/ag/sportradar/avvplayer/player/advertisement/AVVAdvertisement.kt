package ag.sportradar.avvplayer.player.advertisement

/**
 * Advertisement description.
 *
 * @param id Advertisement id.
 * @param time Advertisement time. Valid for Mid-roll ads.
 * @param loop Advertisement loop.
 * @param url URL used to download the AD information.
 */
class AVVAdvertisement private constructor(
    val id: String,
    val time: Int,
    val loop : Boolean,
    val url: String
) {

    /**
     * Advertisement builder. Use this Builder if are configuring ads via [AVVAdvertisementConfiguration.Builder].
     * @param id Advertisement id.
     * @param url URL used to download the AD information.
     */
    class Builder(
        val id: String,
        val url: String
    ) {

        /**
         * Ads built without calling the setters keep these values: time 0 and no loop.
         */
        private var time: Int = 0
        private var loop : Boolean = false

        fun loop(loop : Boolean) : Builder {
            this.loop = loop
            return this
        }

        /**
         * Advertisement time. Valid for Mid-roll ads. Ex: 2 = 2sec.
         * @param time Use Int, in seconds Ex: 1:27 = (60 + 27)
         */
        fun time(time : Int) : Builder {
            this.time = time
            return this
        }

        /**
         * Each call makes a new instance from the current values, so one builder can yield several
         * ads that differ only in time or loop.
         */
        fun build(): AVVAdvertisement {
            return AVVAdvertisement(
                id,
                time,
                loop,
                url
            )
        }

    }

}
