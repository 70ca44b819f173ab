/*
 * Turns a JSON player configuration string into an AVVConfig. It reads the root object once and
 * hands it, or one of its sub-objects, to one parser per section. Each section result goes into
 * one AVVConfig.Builder call, and build() runs after all of them. Most local helpers follow one
 * pattern: they always create a section builder and call its setters only for keys that are
 * present, so absent keys leave the builder's own values. Sections such as analytics, captions,
 * endscreen, watermark and heartbeat are parsed by their own classes.
 */
package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisement
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementConfiguration
import ag.sportradar.avvplayer.player.analytics.AVVAnalyticsParser
import ag.sportradar.avvplayer.player.chromecast.Casting
import ag.sportradar.avvplayer.player.chromecast.Chromecast
import ag.sportradar.avvplayer.player.controls.DVR
import ag.sportradar.avvplayer.player.controls.TimeSkip
import ag.sportradar.avvplayer.player.customMessage.CustomUserMessageParser
import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.player.drm.DrmType
import ag.sportradar.avvplayer.player.endscreen.AVVEndscreenConfigParser
import ag.sportradar.avvplayer.player.feature.AVVFeatureConfig
import ag.sportradar.avvplayer.player.feature.AVVFeatureType
import ag.sportradar.avvplayer.player.mediasession.heartbeat.AVVHeartbeatConfigParser
import ag.sportradar.avvplayer.player.metadata.AVVContentInfo
import ag.sportradar.avvplayer.player.metadata.AVVStreamMetaDataConfigParser
import ag.sportradar.avvplayer.player.playbackoptions.AVVPlaybackOptionsConfigParser
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.tracks.captions.CaptionsParser
import ag.sportradar.avvplayer.player.tracks.quality.AVVQualityParser
import ag.sportradar.avvplayer.player.watermark.AVVWatermarkConfigParser
import ag.sportradar.avvplayer.streamurlproviding.StreamUrlProviderInfo
import ag.sportradar.avvplayer.task.parser.AVVParser
import ag.sportradar.avvplayer.util.ifNotEmpty

import org.json.JSONObject

/**
 * Holds no fields. Each parse call creates fresh sub-parsers and builders, so nothing carries over
 * between calls on one instance.
 */
class AVVConfigParser : AVVParser<AVVConfig> {

    /**
     * org.json throws JSONException when input is not a JSON object. The getString and
     * getJSONArray calls below also throw it when their key is missing or holds the wrong type,
     * and that aborts the whole parse.
     */
    override fun parse(input: String): AVVConfig {
        val root = JSONObject(input)

        // optInt yields 0 when videoid is absent or not numeric, so such a config still builds,
        // with id 0.
        return AVVConfig.Builder(root.optInt("videoid"))
            .streamUrlProvider(parseStreamUrlProviderInfo(root))
            .skin(parseSkin(root))
            .streamMetaData(AVVStreamMetaDataConfigParser().parse(root))
            .timeSkip(parseTimeSkip(root))
            .dvr(parseDvr(root))
            .metaInfo(parseMetaInformation(root))
            .casting(parseCasting(root))
            .heartbeat(AVVHeartbeatConfigParser().parse(root))
            .quality(AVVQualityParser().parseQuality(root))
            .advertisement(parseAdvertisementConfiguration(root))
            .drm(parseDrmData(root))
            .analytics(AVVAnalyticsParser().parse(root.optJSONArray("analytics")))
            .features(parseFeatures(root))
            .endScreen(AVVEndscreenConfigParser().parse(root))
            .customUserMessages(CustomUserMessageParser().parse(root))
            .captions(CaptionsParser().parse(root.optJSONObject("captions")))
            .watermark(AVVWatermarkConfigParser().parse(root))
            .playbackOptions(AVVPlaybackOptionsConfigParser().parse(root))
            .build()
    }

    /**
     * Adds premiumFeatures entries in array order, each converted by AVVFeatureType.fromString;
     * without the array, no feature is added. premiumUrl is passed on whenever the key exists, so
     * an explicit empty string still reaches the builder.
     */
    private fun parseFeatures(rootJson: JSONObject): AVVFeatureConfig {
        val array = rootJson.optJSONArray("premiumFeatures")
        val builder = AVVFeatureConfig.Builder()

        if (rootJson.has("premiumUrl")) {
            builder.url(rootJson.optString("premiumUrl"))
        }

        if (array != null) {
            for (i in 0 until array.length()) {
                builder.addFeature(AVVFeatureType.fromString(array.getString(i)))
            }
        }

        return builder.build()
    }

    /**
     * With no drmData object the builder is built untouched. When the object exists, provider and
     * tokenUrl are always set, as empty strings if missing. enabled keeps the builder's value
     * unless the key is given.
     */
    private fun parseDrmData(rootJson: JSONObject): AVVDrmData {
        val builder = AVVDrmData.Builder()
        val drm = rootJson.optJSONObject("drmData")

        if (drm != null) {
            if (drm.has("enabled")) {
                builder.enabled(drm.optBoolean("enabled"))
            }
            builder.provider(drm.optString("provider"))
            builder.tokenUrl(drm.optString("tokenUrl"))

            // A licence is added only when its licenseType entry is a JSON object. Its URL is
            // empty when licenseAcquisitionUrl is absent, because optString on an existing object
            // never returns null. Example: licenseType {"widevine":{}} adds a Widevine licence
            // with an empty URL and no PlayReady licence.
            val widevineLicence = parseDrmLicence(drm.optJSONObject("licenseType")?.optJSONObject("widevine"))
            val playreadyLicence = parseDrmLicence(drm.optJSONObject("licenseType")?.optJSONObject("playready"))
            widevineLicence?.let { builder.addLicence(DrmType.WIDEWINE, it) }
            playreadyLicence?.let { builder.addLicence(DrmType.PLAYREADY, it) }
        }

        return builder.build()
    }

    /**
     * Returns null only when the licence object itself is null.
     */
    private fun parseDrmLicence(licenceJson: JSONObject?): String? {
        return licenceJson?.optString("licenseAcquisitionUrl")
    }

    /**
     * Fills the default and the premium ad lists from advertisement. Each set has prerolls,
     * invideos (added as mid-rolls) and postrolls, kept in array order. Any of these keys that
     * holds something other than an array makes getJSONArray throw.
     */
    private fun parseAdvertisementConfiguration(rootJson: JSONObject): AVVAdvertisementConfiguration {
        val advertisementJson = rootJson.optJSONObject("advertisement")
        val builder = AVVAdvertisementConfiguration.Builder()

        if (advertisementJson != null) {
            if (advertisementJson.has("enabled")) {
                builder.enabled(advertisementJson.optBoolean("enabled"))
            }

            if (advertisementJson.has("client")) {
                builder.client(advertisementJson.optString("client"))
            }

            if (advertisementJson.has("adTriggerUrl")) {
                builder.adTriggerUrl(advertisementJson.optString("adTriggerUrl"))
            }

            if (advertisementJson.has("prerolls")) {
                val prerolls = advertisementJson.getJSONArray("prerolls")
                for (i in 0 until prerolls.length()) {
                    // optJSONObject gives null for non-object entries, and these are skipped just
                    // like objects missing id or url. Example: [{"id":"a","url":"u"}, 5,
                    // {"url":"u"}] adds one ad.
                    val ad = parseSingleAdvertisement(prerolls.optJSONObject(i))
                    ad?.let { builder.addDefaultPreRoll(it) }
                }
            }

            if (advertisementJson.has("invideos")) {
                val midrolls = advertisementJson.getJSONArray("invideos")
                for (i in 0 until midrolls.length()) {
                    val ad = parseSingleAdvertisement(midrolls.optJSONObject(i))
                    ad?.let { builder.addDefaultMidRoll(it) }
                }
            }

            if (advertisementJson.has("postrolls")) {
                val postrolls = advertisementJson.getJSONArray("postrolls")
                for (i in  0 until postrolls.length()) {
                    val ad = parseSingleAdvertisement(postrolls.optJSONObject(i))
                    ad?.let {  builder.addDefaultPostRoll(it) }
                }
            }

            // A premium value that is not an object is ignored instead of throwing.
            if (advertisementJson.has("premium")) {
                val premium = advertisementJson.optJSONObject("premium")

                if (premium != null) {
                    if (premium.has("prerolls")) {
                        val prerolls = premium.getJSONArray("prerolls")

                        for (i in 0 until prerolls.length()) {
                            val ad = parseSingleAdvertisement(prerolls.optJSONObject(i))
                            ad?.let { builder.addPremiumPreRoll(it) }
                        }
                    }

                    if (premium.has("invideos")) {
                        val midrolls = premium.getJSONArray("invideos")

                        for (i in 0 until midrolls.length()) {
                            val ad = parseSingleAdvertisement(midrolls.optJSONObject(i))
                            ad?.let { builder.addPremiumMidRoll(it) }
                        }
                    }

                    if (premium.has("postrolls")) {
                        val postrolls = premium.getJSONArray("postrolls")

                        for (i in 0 until postrolls.length()) {
                            val ad = parseSingleAdvertisement(postrolls.optJSONObject(i))
                            ad?.let { builder.addPremiumPostRoll(it) }
                        }
                    }
                }
            }
        }

        return builder.build()
    }

    /**
     * Returns an ad only when the object has both id and url; time and loop are set only when
     * their keys exist.
     */
    private fun parseSingleAdvertisement(json: JSONObject?): AVVAdvertisement? {
        var advertisement: AVVAdvertisement? = null

        if (json != null && json.has("id") && json.has("url")) {
            val builder = AVVAdvertisement.Builder(
                json.optString("id"),
                json.optString("url")
            )

            if (json.has("time")) {
                builder.time(json.optInt("time"))
            }

            if (json.has("loop")) {
                builder.loop(json.optBoolean("loop"))
            }

            advertisement = builder.build()
        }

        return advertisement
    }

    /**
     * Reads five root-level keys whose names differ from the setters, for example enableTime feeds
     * enableTimeLabels and enableProgressBar feeds enableProgressbar.
     */
    private fun parseTimeSkip(rootJson: JSONObject): TimeSkip {
        val builder = TimeSkip.Builder()

        if (rootJson.has("seekButtonSeconds")) {
            builder.seekButtonSeconds(rootJson.optInt("seekButtonSeconds"))
        }

        if (rootJson.has("enableSeekBehind")) {
            builder.enableSeekBehind(rootJson.optBoolean("enableSeekBehind"))
        }

        if (rootJson.has("enableSeekForward")) {
            builder.enableSeekForward(rootJson.optBoolean("enableSeekForward"))
        }

        if (rootJson.has("enableProgressBar")) {
            builder.enableProgressbar(rootJson.optBoolean("enableProgressBar"))
        }

        if (rootJson.has("enableTime")) {
            builder.enableTimeLabels(rootJson.optBoolean("enableTime"))
        }

        return builder.build()
    }

    /**
     * Only allowDVR is read; without it the DVR builder is built as is.
     */
    private fun parseDvr(rootJson: JSONObject): DVR {
        val builder = DVR.Builder()

        if (rootJson.has("allowDVR")) {
            builder.allowDvr(rootJson.optBoolean("allowDVR"))
        }

        return builder.build()
    }

    /**
     * Always returns a Casting with a Chromecast. It is parsed from casting.chromecast when that
     * path is an object, and default-built otherwise, including when casting is missing.
     */
    private fun parseCasting(rootJson: JSONObject): Casting {
        val chromecastJson = rootJson.optJSONObject("casting")?.optJSONObject("chromecast")

        var chromecast: Chromecast? = null

        if (chromecastJson != null) {
            chromecast = parseChromecast(chromecastJson)
        }

        if (chromecast == null) {
            chromecast = Chromecast.Builder().build()
        }

        return Casting(chromecast)
    }

    private fun parseChromecast(chromecast: JSONObject): Chromecast {
        val builder = Chromecast.Builder()

        if (chromecast.has("enabled")) {
            builder.enabled(chromecast.optBoolean("enabled"))
        }

        if (chromecast.has("forceMediaUrl")) {
            builder.forceMediaUrl(chromecast.optBoolean("forceMediaUrl"))
        }

        // credentialsUrl is set only when ifNotEmpty gives a non-null value; a missing key reaches
        // ifNotEmpty as the empty string returned by optString.
        ifNotEmpty(chromecast.optString("credentialsUrl"))?.let { builder.credentialsUrl(it) }

        return builder.build()
    }

    /**
     * Unlike the other helpers, this sets every field once metaInformation is an object: optString
     * returns an empty string for a missing key, never null, so each let block runs. Without the
     * object no setter is called. The key liga feeds league and mediatyp feeds mediaType.
     */
    private fun parseMetaInformation(rootJson: JSONObject): AVVContentInfo {
        val builder = AVVContentInfo.Builder()
        val info = rootJson.optJSONObject("metaInformation")

        info?.optString("sports")?.let { builder.sports(it) }
        info?.optString("organisation")?.let { builder.organisation(it) }
        info?.optString("liga")?.let { builder.league(it) }
        info?.optString("competition")?.let { builder.competition(it) }
        info?.optString("season")?.let { builder.season(it) }
        info?.optString("pool")?.let { builder.pool(it) }
        info?.optString("round")?.let { builder.round(it) }
        info?.optString("court")?.let { builder.court(it) }
        info?.optString("gender")?.let { builder.gender(it) }
        info?.optString("stage")?.let { builder.stage(it) }
        info?.optString("division")?.let { builder.division(it) }
        info?.optString("mediatyp")?.let { builder.mediaType(it) }
        info?.optString("commentator")?.let { builder.commentator(it) }
        info?.optString("teamA")?.let { builder.teamA(it) }
        info?.optString("teamB")?.let { builder.teamB(it) }

        return builder.build()
    }

    /**
     * theme is 0 when skin or its theme key is absent. Each colour is passed on only when
     * ifNotEmpty yields non-null for it, with missing keys read as empty strings. Without a colors
     * object, only the theme is given to the builder.
     */
    private fun parseSkin(rootJson: JSONObject): Skin {
        val skin = rootJson.optJSONObject("skin")
        val theme: Int = skin?.optInt("theme", 0) ?: 0
        val colors = skin?.optJSONObject("colors")
        val builder = Skin.Builder(theme)

        if (colors != null) {
            ifNotEmpty(colors.optString("background"))?.let { builder.background(it) }
            ifNotEmpty(colors.optString("icon-button-primary"))?.let { builder.iconButtonPrimary(it) }
            ifNotEmpty(colors.optString("icon-button-hover"))?.let { builder.iconButtonHover(it) }
            ifNotEmpty(colors.optString("label"))?.let { builder.label(it) }
            ifNotEmpty(colors.optString("label-active"))?.let { builder.labelActive(it) }
            ifNotEmpty(colors.optString("toggle-button-primary"))?.let { builder.toggleButtonPrimary(it) }
            ifNotEmpty(colors.optString("toggle-button-active"))?.let { builder.toggleButtonActive(it) }
            ifNotEmpty(colors.optString("toggle-button-text"))?.let { builder.toggleButtonText(it) }
            ifNotEmpty(colors.optString("toggle-button-text-active"))?.let { builder.toggleButtonTextActive(it) }
            ifNotEmpty(colors.optString("slider"))?.let { builder.slider(it) }
            ifNotEmpty(colors.optString("slider-seekbar-buffer"))?.let { builder.sliderSeekBarBuffer(it) }
            ifNotEmpty(colors.optString("slider-background"))?.let { builder.sliderBackground(it) }
        }

        return builder.build()
    }

    /**
     * With a streamUrlProviderInfo object, getString requires its providerClass key, and data is
     * copied from its data object, or left empty when that is missing. The root streamUrl is not
     * added in this case. Without the object, the provider is "Base" and the map holds only
     * streamUrl, which is empty if the key is missing. Example: {"streamUrl":"u"} gives "Base"
     * with {streamUrl="u"}.
     */
    private fun parseStreamUrlProviderInfo(rootJson: JSONObject): StreamUrlProviderInfo {
        val streamUrl = rootJson.optString("streamUrl")
        val providerInfo = rootJson.optJSONObject("streamUrlProviderInfo")

        return if (providerInfo != null) {
            val dataMap = HashMap(toMap(providerInfo.optJSONObject("data") ?: JSONObject()))
            val providerClass = providerInfo.getString("providerClass")

            StreamUrlProviderInfo(providerClass, dataMap)
        } else {
            val defaultProviderClass = "Base"
            val dataMap = HashMap<String, Any>()
            dataMap["streamUrl"] = streamUrl

            StreamUrlProviderInfo(defaultProviderClass, dataMap)
        }
    }

    /**
     * Shallow copy in key iteration order: nested objects and arrays stay as JSONObject and
     * JSONArray values, and a JSON null is kept as JSONObject.NULL rather than dropped.
     */
    private fun toMap(json: JSONObject) : Map<String, Any> {
        val map = HashMap<String, Any>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.get(key)
            map[key] = value
        }
        return map
    }
}
