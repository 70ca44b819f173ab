/*
 * Tests how a stream URL is obtained for playback. Most tests read a player config from the stub
 * server, have the default factory create the provider class that config names, and resolve a
 * stream URL through it with empty DRM data. JUnit makes a new test instance for each test, so
 * every test gets its own stub server, which is closed after it. The cases cover the base
 * provider, the stream-access provider with and without an authorization header, an unknown
 * provider class, stream-access replies, and adding a DVR window to a live URL.
 */
package ag.sportradar.avvplayer.streamurlproviding

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.player.controls.DVR
import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.metadata.AVVStreamMetaData
import ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess.AVVStreamAccessParser
import ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess.AVVStreamUrlProviderStreamAccess
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StreamUrlProviderTest {

    private val server = StubServer(File("stubs/server/data"))
    private val factory = AVVDefaultStreamUrlProviderFactory()
    private val drm = AVVDrmData.Builder().build()

    @After
    fun tearDown() = server.close()

    /** The provider the config of [id] names, with the request data the app gives it. */
    private fun streamUrl(id: Int, authorization: String?): AVVStreamUrlProviderResult {
        val info = AVVConfigUrl("${server.url}player/content/$id/player-setting").asPlayerConfig().blockingGet()
            .streamUrlProviderInfo
        val provider = factory.createStreamUrlProvider(info.providerClass)
        // A null authorization leaves requestData unset; the error test relies on this to get the
        // refusal for content 1.
        authorization?.let { provider.requestData = AVVPostRequestData(mapOf("authorization" to it)) }
        // blockingGet rethrows the error of a failed single, which is why the error test can catch
        // an AVVError with runCatching.
        return provider.streamUrl(info.data, drm).blockingGet()
    }

    @Test
    fun theBaseProviderGivesTheConfiguredUrlWithoutExpiry() {
        val result = streamUrl(2, null)

        assertEquals("${server.url}player/media/2/master.m3u8", result.getStreamUrl(AVVStreamUrlProviderResult.Type.Main))
        // The result stays valid even at Long.MAX_VALUE, so this provider's result has no expiry.
        assertTrue(result.isResultValid(Long.MAX_VALUE))
    }

    @Test
    fun theStreamAccessProviderGivesTheStreamForAThreeMinuteWindow() {
        val now = System.currentTimeMillis()
        val result = streamUrl(1, "Bearer token")

        assertEquals("${server.url}player/media/1/master.m3u8", result.getStreamUrl(AVVStreamUrlProviderResult.Type.Main))
        assertTrue(result.isResultValid(now))
        // 181_000 ms is three minutes and one second after a time taken before the request, so the
        // window may not reach past 180 s.
        assertFalse(result.isResultValid(now + 181_000))
    }

    @Test
    fun errorRepliesBecomeTheMatchingPlayerErrors() {
        // Without authorization the stub server refuses content 1; the 401 status and its message
        // must become the error's external code and description.
        val refused = runCatching { streamUrl(1, null) }.exceptionOrNull() as AVVError
        assertEquals(AVVError.Type.StreamAccessLoadError.errorCode, refused.internalErrorCode)
        assertEquals(401, refused.externalErrorCode)
        assertEquals("Authorization required", refused.localizedDescription)

        val unknown = runCatching {
            // Creating or using a provider for an unknown class name must end in a config input
            // error.
            factory.createStreamUrlProvider("Unknown").streamUrl(HashMap(), drm).blockingGet()
        }.exceptionOrNull() as AVVError
        assertEquals(AVVError.Type.StreamAccessConfigInputError.errorCode, unknown.internalErrorCode)
    }

    @Test
    fun anEmptyStreamAccessListFallsBackToTheStream() {
        val body = """{"status":"success","data":{"stream-access":[],"stream":"${server.url}live.m3u8"}}""".toByteArray()
        // Adds a handler under /access to the running HTTP server that answers 200 with a fixed
        // success body and an empty stream-access list.
        server.server.createContext("/access") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Calls the stream-access provider directly, with only the streamAccessUrl key as input.
        val result = AVVStreamUrlProviderStreamAccess().streamUrl(hashMapOf("streamAccessUrl" to "${server.url}access"), drm)
            .blockingGet()

        assertEquals("${server.url}live.m3u8", result.getStreamUrl(AVVStreamUrlProviderResult.Type.Main))
    }

    @Test
    fun aSingleStreamAccessUrlIsRead() {
        // stream-access given as one string, not an array, must still parse into a one-element
        // list.
        val model = AVVStreamAccessParser().parse("""{"status":"success","data":{"stream-access":"access.example/1"}}""")

        assertEquals(listOf("access.example/1"), model.data?.streamAccess)
    }

    @Test
    fun theDvrWindowIsAddedToALiveUrlWithoutUnescapingItsToken() {
        val config = AVVConfig.Builder(1).dvr(DVR.Builder().allowDvr(true).dvrSeconds(7200).build())
            .streamMetaData(AVVStreamMetaData.Builder().isLiveStream(true).build()).build()

        // dw=7200 must follow the existing token and come before the fragment, with the token's
        // percent escapes left as they are.
        assertEquals(
            "https://cdn.example/live.m3u8?token=a%26b%2Bc%3D&dw=7200#t",
            StreamUrlAdaptation("https://cdn.example/live.m3u8?token=a%26b%2Bc%3D#t").adaptTo(config)
        )
    }
}
