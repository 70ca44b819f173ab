/*
 * Loads player settings over HTTP from a stub server backed by files under stubs/server/data. The
 * tests check that AVVConfigUrl turns a known content id into a fully parsed player config and
 * that an unknown id fails. Both tests wait on the Rx result, so the request finishes inside the
 * test.
 */
package ag.sportradar.avvplayer.config

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AVVConfigUrlTest {

    /**
     * JUnit makes one test-class instance per test method, so each test gets its own server, and
     * tearDown closes it.
     */
    private val server = StubServer(File("stubs/server/data"))

    @After
    fun tearDown() = server.close()

    /**
     * The path is appended straight to server.url, so expected URLs in the assertions must be
     * built the same way.
     */
    private fun settingUrl(id: Int) = "${server.url}player/content/$id/player-setting"

    @Test
    fun theConfigOfTheContentIsLoadedAndParsed() {
        val config = AVVConfigUrl(settingUrl(1)).asPlayerConfig().blockingGet()

        assertEquals(1, config.videoId)
        assertEquals("StreamAccess", config.streamUrlProviderInfo.providerClass)
        assertEquals("${server.url}player/stream-access/1", config.streamUrlProviderInfo.data["streamAccessUrl"])
        assertEquals("Highlights Portimão", config.streamMetaData.title)
        assertEquals(listOf("SD", "HD"), config.quality.labels.map { it.label })
        assertEquals(5_000_000, config.quality.maxBitrate)
        assertEquals("#FF00A3E0", config.skin.colors.slider.hexColorString)
        assertEquals("DTM", config.metaInfo.league)
        assertEquals(false, config.dvr.allowDvr)
        assertEquals(listOf(2), config.endScreen.relatedVideos.map { it.id })
        // The cast config URL is expected to equal the URL the settings were loaded from.
        assertEquals(settingUrl(1), config.casting.chromecast.configUrl)
        assertEquals(false, config.heartbeat.enabled)
    }

    @Test
    fun aContentWithoutConfigFailsToLoad() {
        // await blocks until the Single ends; it must emit no value and end in an error of any
        // type, since the stub data holds no setting for id 99.
        AVVConfigUrl(settingUrl(99)).asPlayerConfig().test().await().assertNoValues().assertError(Throwable::class.java)
    }
}
