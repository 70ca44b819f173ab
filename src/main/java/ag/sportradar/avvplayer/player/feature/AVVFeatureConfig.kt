/*
 * Holds a mutable list of features, each with an access flag, plus an optional URL, and is created
 * through Builder. Builder skips UNKNOWN and any type already in the list, so each type appears at
 * most once. Grant, deny and remove each act on that single entry and do nothing when the type is
 * absent.
 */
package ag.sportradar.avvplayer.player.feature

import ag.sportradar.avvplayer.config.AVVConfigItem

class AVVFeatureConfig private constructor(
    val features: MutableList<AVVFeature>,
    val url: String?
) : AVVConfigItem<AVVFeatureConfig> {

    fun grantAccess(type: AVVFeatureType) {
        features.find { it.type == type }?.accessGranted = true
    }

    fun denyAccess(type: AVVFeatureType) {
        features.find { it.type == type }?.accessGranted = false
    }

    fun removeFeatureByType(type: AVVFeatureType) {
        features.find { it.type == type }?.let {
            features.remove(it)
        }
    }

    class Builder {
        private var url: String? = null
        private val features = mutableListOf<AVVFeature>()

        /**
         * The builder passes its own list in as is, so the built config and the builder share the
         * same list.
         */
        fun build():
            AVVFeatureConfig = AVVFeatureConfig(features, url)

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun addFeature(feature: AVVFeatureType): Builder {
            if (shouldNotAddFeature(feature)) return this
            features.add(AVVFeature(feature))
            return this
        }

        fun addFeature(feature: AVVFeatureType, accessGranted: Boolean): Builder {
            if (shouldNotAddFeature(feature)) return this
            features.add(AVVFeature(feature, accessGranted))
            return this
        }

        private fun shouldNotAddFeature(feature: AVVFeatureType): Boolean =
            feature == AVVFeatureType.UNKNOWN ||
                    features.find { it.type == feature } != null
    }
}
