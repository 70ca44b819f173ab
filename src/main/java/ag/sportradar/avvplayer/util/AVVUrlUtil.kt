/*
 * Static helpers for URL strings. One gives scheme-relative URLs an https prefix, and another
 * checks that a string parses as both java.net.URL and URI. areAllUrlsValid reuses that check and
 * collects the non-null failures.
 */
package ag.sportradar.avvplayer.util

import java.net.URI
import java.net.URL

class AVVUrlUtil {
    companion object {

        fun addHttpToUrl(url: String) : String {
            var result = url

            if (!result.startsWith("https") && result.startsWith("//")) {
                result = "https:$result"
            }

            return result
        }

        fun isValidUrl(url: String?) : Boolean {
            return try {
                // URL rejects a missing or unknown protocol, and URI rejects illegal characters
                // such as spaces. Any exception counts as invalid.
                URL(url)
                URI(url)
                true
            } catch (exception: Exception) {
                false
            }
        }

        /**
         * This returns the invalid URLs, so an empty list means every one passed. Null entries are
         * skipped, not reported.
         */
        fun areAllUrlsValid(vararg urls: String?) : List<String> {
            val invalidUrls = mutableListOf<String>()
            urls.forEach { url ->
                if (!isValidUrl(url) && url != null) {
                    invalidUrls.add(url)
                }
            }

            return invalidUrls
        }
    }
}
