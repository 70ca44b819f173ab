/*
 * Builds the repository from the NetworkModule provider functions: an OkHttp client with logging,
 * a cache interceptor and a cache, one Retrofit for the main API and one for video, their data
 * sources, and a DTMAuth. Its flows then run against the stub server that the RunningApp rule
 * starts. Each fetch flow is collected to a list, must begin with LOADING, and is judged by its
 * final result and by the requests the stub server recorded. One test serves a corrupted copy of
 * the results data from a second stub server. The last test drives the preference and news view
 * models over the same repository.
 */
package com.calrolor.android.data

import com.calrolor.android.RunningApp
import com.calrolor.android.data.model.PreferenceTag
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Status
import com.calrolor.android.di.NetworkModule
import com.calrolor.android.ui.home.news.NewsViewModel
import com.calrolor.android.ui.mydtm.PreferenceViewModel
import com.calrolor.android.ui.sso.DTMAuth
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The data path as the app joins it: Repository, RemoteDataSource and Retrofit against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Lazy, so the repository is first built inside a test, after the rule has started the stub
     * server and pointed the app at it.
     */
    private val repository by lazy { newRepository() }

    /**
     * Builds a new instance on each call; the broken-results test needs one made after its second
     * server is pointed to.
     */
    private fun newRepository(): Repository {
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideLoggingInterceptor(),
            NetworkModule.provideCacheInterceptor(),
            NetworkModule.provideCache()
        )
        val api = NetworkModule.provideRetrofit(client)
        val video = NetworkModule.provideVideoRetrofit(client)
        return NetworkModule.providesRepository(
            NetworkModule.provideDataSource(NetworkModule.provideApiService(api), api),
            NetworkModule.provideVideoDataSource(NetworkModule.provideVideoApiService(video), video),
            DTMAuth()
        )
    }

    /** The flow's last result, after checking that it started with LOADING. */
    private fun <T> last(flow: suspend () -> Flow<Result<T>>): Result<T> {
        // toList collects until the flow completes, so only finite fetch flows can be checked this
        // way.
        val all = runBlocking { flow().toList() }
        assertEquals(Status.LOADING, all.first().status)
        return all.last()
    }

    @Test
    fun onlyEventsOfSeason2022AreKept() {
        val events = last { repository.fetchEvents() }
        assertEquals(Status.SUCCESS, events.status)
        // Only season 2022 slugs may remain, in this order.
        assertEquals(listOf("portimao-2022", "lausitzring-2022", "zandvoort-2022"), events.data!!.map { it.slug })
    }

    @Test
    fun standingsAreMatchedToDriversByNormalizedName() {
        val dtm = last { repository.fetchStandings(RaceSeries.DTM) }
        // Standings order; "NOVAK PETR" has no driver and is dropped, umlauts, accents and spaces
        // are normalized.
        assertEquals(listOf("Öhler", "Krüger", "van der Berg", "Marchand"), dtm.data!!.map { it.lastName })
        assertEquals(listOf("1", "2", "3", "4"), dtm.data!!.map { it.standing!!.position })
        // One DTM fetch makes two queries, standings first and then drivers.
        assertEquals(listOf("wigeStandings", "drivers"), app.server.requests.mapNotNull { it.query["query"] })
        assertEquals("DTM", app.server.requests.first().query["raceSeries"])

        val trophy = last { repository.fetchStandings(RaceSeries.Trophy) }
        assertEquals(listOf("Böhm"), trophy.data!!.map { it.lastName })
        // The Trophy series uses its own standings query and sends TROPHY as raceSeries.
        assertEquals("TROPHY", app.server.requests.last { it.query["query"] == "wigeStandingsTrophy" }.query["raceSeries"])
    }

    @Test
    fun resultsAreParsedPerSessionAndABadJsonTextFailsTheWhole() {
        val results = last { repository.fetchResults(RaceSeries.DTM, "2022-01-01", "2022-12-31") }
        assertEquals(Status.SUCCESS, results.status)
        val byEvent = results.data!!.groupBy { it.wigeEventId }
        // groupBy keeps the order in which keys are first seen, so the results must list event
        // 1001 before 1002.
        assertEquals(listOf(1001, 1002), byEvent.keys.toList())
        // Each entry's sessionId must match the sessionid inside its parsed session text.
        byEvent.values.flatten().forEach { assertEquals(it.sessionId.toString(), it.session.sessionid) }
        assertEquals(listOf("Rennen 1", "Rennen 2"), byEvent.getValue(1001).first().session.sessions.map { it.name })
        assertEquals("ÖHLER MAX", byEvent.getValue(1001).first().session.result.first().name)

        val data = Files.createTempDirectory("stub").toFile()
        File(data, "results.json").writeText(
            File("stubs/server/data/results.json").readText().replaceFirst("\"jsonText\": {", "\"jsonText\": \"{\", \"x\": {")
        )
        // A second stub server serves the altered copy, and use closes it when the block ends.
        StubServer(data).pointAppHere().use {
            val broken = last { newRepository().fetchResults(RaceSeries.DTM, "2022-01-01", "2022-12-31") }
            assertEquals(Status.ERROR, broken.status)
            // One bad entry fails the whole fetch: ERROR with no partial data.
            assertNull(broken.data)
        }
    }

    @Test
    fun aNon2xxReplyBecomesAnErrorResultWithTheServersMessage() {
        val driver = last { repository.fetchDriverDetail("nobody") }
        assertEquals(Status.ERROR, driver.status)
        assertNull(driver.data)
        // The message joins the server's error text with the HTTP status in parentheses.
        assertEquals("No drivers entry with slug 'nobody' (404)", driver.message)
    }

    @Test
    fun sentPreferencesReachTheServerAndPersonalNewsFollowTheirTags() {
        val preferences = PreferenceViewModel(repository)
        // Answers are keyed by question number; the first tag has no crm id.
        preferences.answers[1] = PreferenceTag("tag-tech", "Technik", null)
        preferences.answers[2] = PreferenceTag("tag-trophy", "DTM Trophy", "crm-3")
        val sending = preferences.sendAnswers()
        // sendAnswers returns a job, and until runs the main looper while the request is in
        // flight.
        app.until("the preferences sent") { sending.isCompleted }

        val sent = app.server.sentPreferences.single()
        assertEquals("APP_ANDROID", sent["source"].asString)
        // No sign-in happens in this test, and userId is sent empty.
        assertEquals("", sent["userId"].asString)
        assertEquals(
            setOf("1 tag-tech MYDTM_PREFERENCE null", "2 tag-trophy MYDTM_PREFERENCE crm-3"),
            sent["preferences"].asJsonArray.map { it.asJsonObject }.map {
                "${it["userPreferenceQuestion"]} ${it["tagId"].asString} ${it["userPreference"].asString} ${it["crmId"]?.asString}"
            }.toSet()
        )
        // Both sent answers are also stored locally, one set entry each.
        assertEquals(2, Prefs.getStringSet("MYDTM_PREFS", setOf()).size)

        val news = NewsViewModel(repository)
        // With personal set, the news query is built from the stored tags.
        news.setRaceSeries(RaceSeries.All, personal = true)
        app.until("the news") { news.news.value?.status == Status.SUCCESS }
        val personal = news.news.value!!
        // tagIds goes out as one string separated by comma and space, and is compared as a set.
        assertEquals(setOf("tag-tech", "tag-trophy"), app.server.requests.last { it.query["query"] == "newsByTags" }
            .query["tagIds"]!!.split(", ").toSet())
        assertEquals(setOf("technik-im-detail", "trophy-auftakt"), personal.data!!.map { it.slug }.toSet())
    }
}
