/*
 * Names the stream URL provider class, "Base" by default, with a free-form data map.
 */
package ag.sportradar.avvplayer.streamurlproviding

import ag.sportradar.avvplayer.config.AVVConfigItem
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestData

data class StreamUrlProviderInfo(var providerClass: String = "Base", val data: HashMap<String, Any> = HashMap()) :
    AVVConfigItem<StreamUrlProviderInfo> {

    /**
     * This is declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var requestData: AVVRequestData = AVVPostRequestData()
}
