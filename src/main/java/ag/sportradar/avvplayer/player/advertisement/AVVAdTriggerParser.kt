/*
 * Turns a JSON ad trigger response into a list of advertisements. Only the first activeSlots
 * entries of trigger.slots are read, capped at the array length. A slot gives an ad only if it has
 * both id and url.
 */
package ag.sportradar.avvplayer.player.advertisement

import ag.sportradar.avvplayer.task.parser.AVVParser

import org.json.JSONObject

internal class AVVAdTriggerParser : AVVParser<List<AVVAdvertisement>> {
    override fun parse(input: String): List<AVVAdvertisement> {
        val ads: MutableList<AVVAdvertisement> = ArrayList()
        val response = JSONObject(input)
        // A missing activeSlots counts as 0, so no ads are read; with activeSlots 5 and 3 slots, 3
        // are read.
        val numberOfActiveSlots = response.optInt("activeSlots", 0)
        val trigger = response.optJSONObject("trigger")
        // A missing trigger or slots array returns an empty list instead of failing.
        val slots = trigger?.optJSONArray("slots") ?: return ads
        var numberOfAds = numberOfActiveSlots
        if (numberOfActiveSlots > slots.length()) {
            // prevent IndexOutOfBoundsExceptions
            numberOfAds = slots.length()
        }
        for (i in 0 until numberOfAds) {
            // getJSONObject throws if a slot within the read range is not an object.
            parseSingleAdvertisement(slots.getJSONObject(i))?.apply { ads.add(this) }
        }
        return ads
    }

    private fun parseSingleAdvertisement(slotsObject: JSONObject?): AVVAdvertisement? {
        if (slotsObject == null || !(slotsObject.has("id") && slotsObject.has("url"))) {
            return null
        }
        val id = slotsObject.optString("id")
        val url = slotsObject.optString("url")
        val adBuilder = AVVAdvertisement.Builder(id, url)
        // time and loop are set only when they are present; otherwise the builder keeps its own
        // values.
        if (slotsObject.has("time")) {
            adBuilder.time(slotsObject.optInt("time"))
        }
        if (slotsObject.has("loop")) {
            adBuilder.loop(slotsObject.optBoolean("loop"))
        }
        return adBuilder.build()
    }
}
