package ag.sportradar.avvplayer.streamurlproviding

/**
 * Creates the stream URL provider for a provider class name of the config.
 */
interface AVVStreamUrlProviderFactory {
    fun createStreamUrlProvider(providerClass: String): AVVStreamUrlProvider
}
