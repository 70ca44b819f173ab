/*
 * Checks that a failed licence check ends with a single false answer and leaves that failure in
 * LicencePrefs. One test runs against a stub server and the other against an address where no
 * server answers. Each test sets the licence URL through a system property that tearDown clears.
 * check() polls the main looper so the listener can be called on it.
 */
package ag.sportradar.avvplayer.player.licencing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AVVLicenceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.close()
        System.clearProperty("avv.licence.url")
    }

    /**
     * Polls every 20 ms for up to 30 s and idles the main looper on each pass, because Robolectric
     * runs posted main-thread work only when idled. It returns whatever answers arrived, which is
     * an empty list on timeout.
     */
    private fun check(): List<Boolean> {
        val answers = mutableListOf<Boolean>()
        AVVLicence.Builder(context, "any-key")
            .domain("tv.racing.example")
            .listener(object : AVVLicenceCheckListener {
                override fun onLicenceValidated(isLicenceValidated: Boolean) {
                    answers += isLicenceValidated
                }
            })
            .build()
            .initLicence()
        val end = System.currentTimeMillis() + 30_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answers
    }

    @Test
    fun theLicenceServerRefusesAndTheAnswerIsStored() {
        server = StubServer(File("stubs/server/data"))
        // The stub answers this path with a refusal: the listener sees false, and the prefs store
        // the refusal message.
        System.setProperty("avv.licence.url", "${server!!.url}licence")

        assertEquals(listOf(false), check())
        val stored = LicencePrefs.get(context)
        assertFalse(stored.valid)
        assertEquals("Licence refused by the licence server", stored.message)
    }

    @Test
    fun anUnreachableServerCountsAsRefused() {
        // No server is expected to answer here, so the request fails and is counted the same as a
        // refusal.
        System.setProperty("avv.licence.url", "http://127.0.0.1:9/licence")

        assertEquals(listOf(false), check())
        assertFalse(LicencePrefs.get(context).valid)
    }
}
