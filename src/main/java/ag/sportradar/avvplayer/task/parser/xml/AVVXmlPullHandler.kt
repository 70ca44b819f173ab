package ag.sportradar.avvplayer.task.parser.xml

import org.xmlpull.v1.XmlPullParser

/**
 * Receives the tags an [AVVXmlPullParser] meets and builds its result.
 */
interface AVVXmlPullHandler<R> {
    fun onStartTag(name: String, parser: XmlPullParser)
    fun onEndTag(name: String, text: String)
    fun getResult(): R
}
