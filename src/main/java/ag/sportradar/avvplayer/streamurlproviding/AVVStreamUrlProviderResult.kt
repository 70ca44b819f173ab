package ag.sportradar.avvplayer.streamurlproviding

/**
 * The stream URLs a provider gave, by type, valid until [validUntilMs] (epoch ms); without it the
 * result never expires.
 */
class AVVStreamUrlProviderResult(private val validUntilMs: Long? = null) {

    enum class Type { Main, Backup }

    private val streamUrls = HashMap<Type, String>()

    fun addStreamUrl(type: Type, streamUrl: String) {
        streamUrls[type] = streamUrl
    }

    fun getStreamUrl(type: Type): String? = streamUrls[type]

    fun isResultValid(now: Long): Boolean = validUntilMs == null || now < validUntilMs
}
