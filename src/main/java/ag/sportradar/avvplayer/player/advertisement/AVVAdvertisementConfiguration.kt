/*
 * Holds the ad settings (an enabled flag, a client name that defaults to "ima" and an optional
 * trigger URL) together with two ad collections, one for regular users and one for users granted
 * extra access. The Builder fills either collection with pre-, mid- and post-roll entries and
 * build() hands both to the private constructor. The public ads property starts as the default
 * collection, and adaptToAccessType switches it between the two, so callers should read ads after
 * the access state has been applied.
 */
package ag.sportradar.avvplayer.player.advertisement

import ag.sportradar.avvplayer.config.AVVConfigFeatureItem
import ag.sportradar.avvplayer.player.feature.AVVFeatureType

/**
 * Advertisement configuration handles all AD related settings.
 *
 * @param enabled Ads feature is globally enabled or disabled.
 * @param client Client used to display ADs. Defaults to "ima".
 * @param adTriggerUrl Ad trigger URL.
 */
class AVVAdvertisementConfiguration private constructor(
    var enabled : Boolean,
    var client : String,
    var adTriggerUrl : String?,
    private var defaultAds : AdCollection,
    private var premiumAds: AdCollection
) : AVVConfigFeatureItem<AVVAdvertisementConfiguration> {

    /**
     * Marks this item as the FEWER_ADS feature in the AVVConfigFeatureItem contract.
     */
    override val featureType: AVVFeatureType = AVVFeatureType.FEWER_ADS

    /**
     * Contains all the ads to be played.
     */
    var ads : AdCollection = defaultAds
        /**
         * Only adaptToAccessType can change which collection is active; outside code can read it
         * but not replace it.
         */
        private set

    /**
     * Switches to the other collection without merging, so calling true and then false returns to
     * exactly the default ads.
     */
    override fun adaptToAccessType(granted: Boolean) {
        // If user is premium
        if (granted) {
            ads = premiumAds
        } else {
            ads = defaultAds
        }
    }

    class Builder {

        /**
         * Unless set, a built configuration is disabled, uses the "ima" client, has no trigger URL
         * and has empty collections.
         */
        private var enabled : Boolean = false
        private var client : String = "ima"
        private var adTriggerUrl : String? = null
        private var defaultAds = AdCollection()
        private var premiumAds = AdCollection()

        fun enabled(enabled : Boolean) : Builder {
            this.enabled = enabled
            return this
        }

        fun client(client : String) : Builder {
            this.client = client
            return this
        }

        fun adTriggerUrl(adTriggerUrl : String?) : Builder {
            this.adTriggerUrl = adTriggerUrl
            return this
        }

        fun addDefaultPreRoll(id : String, url : String) : Builder {
            defaultAds.addPreRoll(id, url)
            return this
        }

        /**
         * The time is in whole seconds and is stored with the loop flag as given, with no check of
         * its range.
         */
        fun addDefaultMidRoll(id : String, url : String, time : Int, loop : Boolean) : Builder {
            defaultAds.addMidRoll(id, url, time, loop)
            return this
        }

        fun addDefaultPostRoll(id : String, url : String) : Builder {
            defaultAds.addPostRoll(id, url)
            return this
        }

        fun addPremiumPreRoll(id : String, url : String) : Builder {
            premiumAds.addPreRoll(id, url)
            return this
        }

        fun addPremiumMidRoll(id : String, url : String, time : Int, loop : Boolean) : Builder {
            premiumAds.addMidRoll(id, url, time, loop)
            return this
        }

        fun addPremiumPostRoll(id : String, url : String) : Builder {
            premiumAds.addPostRoll(id, url)
            return this
        }

        /**
         * These internal overloads take an AVVAdvertisement that is already built, such as one
         * from AVVAdvertisement.Builder, instead of raw fields.
         */
        internal fun addDefaultPreRoll(
            ad: AVVAdvertisement
        ) : Builder {
            defaultAds.addPreRoll(ad)
            return this
        }

        internal fun addDefaultMidRoll(
            ad: AVVAdvertisement
        ) : Builder {
            defaultAds.addMidRoll(ad)
            return this
        }

        internal fun addDefaultPostRoll(
            ad: AVVAdvertisement
        ) : Builder {
            defaultAds.addPostRoll(ad)
            return this
        }

        internal fun addPremiumPreRoll(
            ad: AVVAdvertisement
        ) : Builder {
            premiumAds.addPreRoll(ad)
            return this
        }

        internal fun addPremiumMidRoll(
            ad: AVVAdvertisement
        ) : Builder {
            premiumAds.addMidRoll(ad)
            return this
        }

        internal fun addPremiumPostRoll(
            ad: AVVAdvertisement
        ) : Builder {
            premiumAds.addPostRoll(ad)
            return this
        }

        /**
         * The configuration receives the builder's own collection objects, not copies, so the
         * built configuration and this builder share them.
         */
        fun build() : AVVAdvertisementConfiguration {
            return AVVAdvertisementConfiguration(
                enabled,
                client,
                adTriggerUrl,
                defaultAds,
                premiumAds
            )
        }

    }

}
