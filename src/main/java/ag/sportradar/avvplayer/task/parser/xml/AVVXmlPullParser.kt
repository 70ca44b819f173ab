/*
 * Turns an XML string into a result by stepping through pull-parser events and passing them to the
 * handler. Start tags go with the live parser, end tags go with the latest text, and the handler's
 * result is returned at document end.
 */
package ag.sportradar.avvplayer.task.parser.xml

import ag.sportradar.avvplayer.task.parser.AVVParser

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Parses xml response with a custom [handler].
 */

abstract class AVVXmlPullParser<RESULT> (private val handler: AVVXmlPullHandler<RESULT>) : AVVParser<RESULT> {

    /**
     * Parses the xml string with the current [handler].
     *
     * @param input string value.
     * @return parsing result.
     * @throws XmlPullParserException
     * @throws IOException
     */
    override fun parse(input: String): RESULT {
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        // Relaxed mode lets the parser accept markup that strict XML rules reject.
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true)
        val parser = factory.newPullParser()

        parser.setInput(StringReader(input))

        var eventType = parser.eventType
        // Never cleared, so an end tag without its own text gets the previous text, or "" before
        // any.
        var currentText = ""

        while (eventType != XmlPullParser.END_DOCUMENT) {

            when (eventType) {
                XmlPullParser.START_TAG -> {
                    // The parser is still on this tag here, so the handler can read its
                    // attributes.
                    handler.onStartTag(parser.name, parser)
                }
                XmlPullParser.END_TAG -> {
                    handler.onEndTag(parser.name, currentText)
                }
                XmlPullParser.TEXT -> {
                    currentText = parser.text
                }
            }
            eventType = parser.next()
        }
        return handler.getResult()
    }
}
