/*
 * Collects the trimmed text of each element by tag name and builds a Result from the collected
 * values in getResult.
 */
package ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess.akamai

import ag.sportradar.avvplayer.task.parser.xml.AVVXmlPullHandler
import ag.sportradar.avvplayer.task.parser.xml.AVVXmlPullParser
import org.xmlpull.v1.XmlPullParser

/**
 * Reads an Akamai stream-access reply, XML with the elements `status` (the Akamai status code),
 * `url` (the stream) and `token` (its authentication):
 * `<streamaccess><status>0</status><url>..</url><token>..</token></streamaccess>`.
 */
internal class AVVAkamaiStreamAccessParser :
    AVVXmlPullParser<AVVAkamaiStreamAccessParser.Result>(Handler()) {

    class Result(val streamUrl: String, val authentication: String, val status: AVVAkamaiStreamAccessStatus)

    private class Handler : AVVXmlPullHandler<Result> {
        private val values = HashMap<String, String>()

        override fun onStartTag(name: String, parser: XmlPullParser) {
            values.remove(name)
        }

        override fun onEndTag(name: String, text: String) {
            // Trimming keeps the whitespace of indented XML out of the URL and token. A tag that
            // repeats keeps the text of its last occurrence.
            values[name] = text.trim()
        }

        /**
         * A missing url or token becomes an empty string; a missing or non-numeric status reaches
         * fromAkamaiStatusCode as null.
         */
        override fun getResult() = Result(
            values["url"].orEmpty(),
            values["token"].orEmpty(),
            AVVAkamaiStreamAccessStatus.fromAkamaiStatusCode(values["status"]?.toIntOrNull())
        )
    }
}
