/*
 * Wraps remote data-source calls in cold flows that emit a loading result and then one mapped
 * result once the fetch returns. Each fetch runs only when its flow is collected. The mappers are
 * extension functions on Result. They copy status, error and message from the fetch and reshape
 * only the data, usually by taking the first element or filtering a list. Standings are the most
 * involved: the JSON text embedded in the response is parsed with Gson, then each parsed standing
 * is joined to already fetched drivers by comparing normalized names.
 */
package com.calrolor.android.data

import com.calrolor.android.Constants
import com.calrolor.android.data.model.ApiEvent
import com.calrolor.android.data.model.ApiPreferenceQuestionAnswers
import com.calrolor.android.data.model.ApiPreferences
import com.calrolor.android.data.model.ApiStage
import com.calrolor.android.data.model.Event
import com.calrolor.android.data.model.LegalPage
import com.calrolor.android.data.model.LegalType
import com.calrolor.android.data.model.PreferenceQuestion
import com.calrolor.android.data.model.PreferenceQuestionAnswer
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Stage
import com.calrolor.android.data.model.Tile
import com.calrolor.android.data.model.VideoTile
import com.calrolor.android.data.model.api.ApiDrivers
import com.calrolor.android.data.model.api.ApiEventDetail
import com.calrolor.android.data.model.api.ApiGlobals
import com.calrolor.android.data.model.api.ApiImage
import com.calrolor.android.data.model.api.ApiInfoPage
import com.calrolor.android.data.model.api.ApiModuleGeneric
import com.calrolor.android.data.model.api.ApiNews
import com.calrolor.android.data.model.api.ApiNewsDetail
import com.calrolor.android.data.model.api.ApiPartners
import com.calrolor.android.data.model.api.ApiResults
import com.calrolor.android.data.model.api.ApiStandings
import com.calrolor.android.data.model.api.ApiVideoFeed
import com.calrolor.android.data.model.api.Driver
import com.calrolor.android.data.model.api.DriverStanding
import com.calrolor.android.data.model.api.EventDetail
import com.calrolor.android.data.model.api.Globals
import com.calrolor.android.data.model.api.NewsDetail
import com.calrolor.android.data.model.api.Partner
import com.calrolor.android.data.model.api.WigeResultContainer
import com.calrolor.android.data.model.api.WigeSession
import com.calrolor.android.data.model.api.WigeStanding
import com.calrolor.android.ui.sso.DTMAuth
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Repository(
    internal val dataSource: RemoteDataSource,
    private val videoDataSource: RemoteVideoDataSource,
    private val auth: DTMAuth
) {
    // Replacements used to match standing names against driver names
    private val driverSpecialCharacters = hashMapOf(
        "Ä" to "AE",
        "Ö" to "OE",
        "Ü" to "UE",
        "Ó" to "O",
        "." to "",
        "Ë" to "E",
        "É" to "E",
        " " to ""
    )

    /**
     * single
     */

    suspend fun fetchStage(): Flow<Result<Stage>> = flow {
        // Loading is emitted before the suspending call, so a collector can show progress while
        // the request is still running.
        emit(Result.loading())
        val stage = dataSource.getStage()
        // Data becomes the first page of the stage response, or null when there are no pages. The
        // fetch status is kept as it is.
        emit(stage.mapStage())
    }

    /**
     * The flow's collector is passed to fetchNewsFlow, so whatever that method emits is what this
     * flow emits.
     */
    suspend fun fetchNews(
        raceSeries: RaceSeries,
    ): Flow<Result<List<Tile>>> = flow { fetchNewsFlow(this, raceSeries) }

    suspend fun fetchNewsByTag(
        tags: String
    ): Flow<Result<List<Tile>>> {
        return flow {
            emit(Result.loading())
            val news = dataSource.getNewsByTags(tags)
            // Tag-filtered news goes through the same mapNews mapping as fetchNews.
            emit(news.mapNews())
        }
    }

    suspend fun fetchHighlights(
        raceSeries: RaceSeries,
    ): Flow<Result<List<Tile>>> = flow { fetchHighlightsFlow(this, raceSeries) }

    /**
     * single
     */

    suspend fun fetchNewsDetail(
        slug: String?,
        id: String?
    ): Flow<Result<NewsDetail>> = flow { fetchNewsDetailFlow(this, slug, id) }

    suspend fun fetchVideoFeed(
        filter: Int,
        event: Int?
    ): Flow<Result<List<VideoTile>>> {
        return flow {
            emit(Result.loading())
            // The filter and the nullable event are passed to getFeed unchanged.
            val videos = videoDataSource.getFeed(filter, event)
            emit(videos.mapVideos())
        }
    }

    suspend fun fetchLiveVideoFeed(): Flow<Result<List<VideoTile>>> {
        return flow {
            emit(Result.loading())
            // Same mapping as fetchVideoFeed, but the tiles come from the live feed instead.
            val videos = videoDataSource.getLiveFeed()
            emit(videos.mapVideos())
        }
    }

    /**
     * single
     */

    suspend fun fetchLegalPage(type: LegalType): Flow<Result<LegalPage>> =
        flow { fetchLegalPageFlow(this, type) }

    suspend fun fetchEvents(): Flow<Result<List<Event>>> {
        return flow {
            emit(Result.loading())
            val events = dataSource.getEvents()
            // The season filter is applied here on the client in mapEvents, not in the request.
            emit(events.mapEvents())
        }
    }

    /**
     * single
     */

    suspend fun fetchEventDetail(slug: String): Flow<Result<EventDetail>> {
        return flow {
            emit(Result.loading())
            val event = dataSource.getEventDetail(slug)
            emit(event.mapEventDetail())
        }
    }

    suspend fun fetchStandings(raceSeries: RaceSeries): Flow<Result<List<Driver>>> =
        flow { fetchStandingsFlow(this, raceSeries) }

    suspend fun fetchResults(
        raceSeries: RaceSeries,
        startDate: String,
        endDate: String
    ): Flow<Result<List<WigeResultContainer>>> {
        return flow {
            emit(Result.loading())
            // The query id and the series itself are both passed through to the data source.
            val results = dataSource.getResults(
                raceSeries.queryID,
                raceSeries,
                startDate,
                endDate
            )
            emit(results.mapResults())
        }
    }

    suspend fun fetchDrivers(raceSeries: RaceSeries): Flow<Result<List<Driver>>> {
        return flow {
            emit(Result.loading())
            // getDrivers takes no series, so all drivers are fetched and mapDrivers narrows them
            // to raceSeries.
            val drivers = dataSource.getDrivers()
            emit(drivers.mapDrivers(raceSeries))
        }
    }

    /**
     * single
     */

    suspend fun fetchDriverDetail(slug: String): Flow<Result<Driver>> {
        return flow {
            emit(Result.loading())
            val driver = dataSource.getDriverDetail(slug)
            emit(driver.mapDriverDetail())
        }
    }

    /**
     * single
     */

    suspend fun fetchPreferencesData(): Flow<Result<List<PreferenceQuestion>>> {
        return flow {
            emit(Result.loading())
            val preferences = dataSource.getPreferencesData()
            emit(preferences.mapPreferenceData())
        }
    }

    /**
     * single globals
     */

    suspend fun fetchGlobals(): Flow<Result<Globals>> {
        return flow {
            emit(Result.loading())
            val global = dataSource.getGlobals()
            emit(global.mapGlobals())
        }
    }

    /**
     * Not a flow, so it emits no loading or mapped result. The user id is read from auth at call
     * time, and a null tid is sent as an empty string.
     */
    suspend fun sendPreferences(prefs: List<PreferenceQuestionAnswer>) {
        dataSource.sendPreferences(
            ApiPreferenceQuestionAnswers(
                source = "APP_ANDROID",
                userId = auth.tid ?: "",
                preferences = prefs
            )
        )
    }

    /**
     * Partners
     */

    suspend fun fetchPartners(): Flow<Result<List<Partner>>> {
        return flow {
            emit(Result.loading())
            val partners = dataSource.getPartners()
            emit(partners.mapPartners())
        }
    }

    /**
     * Race PDF
     */
    suspend fun fetchPDFLink(): Flow<Result<ApiImage>> {
        return flow {
            emit(Result.loading())
            // A fixed module id selects the generic module, and only its first image is kept as
            // the PDF link.
            val linkData = dataSource.getModuleGeneric("cl5jam3ex0yk50bw6clconk2x")
            emit(linkData.mapRacePDF())
        }
    }

    /**
     * Mappers.
     */

    private fun Result<ApiStage>.mapStage(): Result<Stage> {
        // An empty or null pages list gives null data while the status stays as the fetch reported
        // it.
        return Result(status, data?.pages?.firstOrNull(), error, message)
    }

    /**
     * Null slug or id become empty strings in each Tile. Every image goes through resized with
     * 900.
     */
    internal fun Result<ApiNews>.mapNews(): Result<List<Tile>> {
        return Result(
            status,
            data?.news?.map {
                Tile(
                    it.slug ?: "",
                    it.id ?: "",
                    it.headline,
                    it.topline,
                    it.image.resized(900)
                )
            },
            error,
            message
        )
    }

    internal fun Result<ApiNewsDetail>.mapNewsDetail(): Result<NewsDetail> {
        return Result(
            status,
            data?.news?.firstOrNull(),
            error,
            message
        )
    }

    /**
     * Missing titles and categories become empty strings. The thumbnail URL is the configured base
     * followed by the editorial image path. Null categories are dropped, so each tile carries zero
     * to three of them.
     */
    private fun Result<ApiVideoFeed>.mapVideos(): Result<List<VideoTile>> {
        return Result(
            status,
            data?.data?.map {
                VideoTile(
                    it.id,
                    it.editorial.translations.localized.title ?: "",
                    it.event.category1?.name ?: "",
                    "${Constants.videoThumbnailURL}${it.editorial.image.path}",
                    it.distributionType.name,
                    it.status,
                    listOfNotNull(it.event.category1, it.event.category2, it.event.category3)
                )
            },
            error,
            message
        )
    }

    internal fun Result<ApiInfoPage>.mapLegal(): Result<LegalPage> {
        return Result(
            status,
            this.data?.infoPages?.firstOrNull(),
            error,
            message
        )
    }

    /**
     * Only events whose start time falls in Constants.currentSeason are kept. A new Calendar in
     * the default time zone is made for each event, so the year depends on that zone. For example,
     * a start of 31 December 23:30 UTC counts as the next year on a device one hour ahead of UTC.
     */
    private fun Result<ApiEvent>.mapEvents(): Result<List<Event>> {
        return Result(
            status,
            data?.events?.filter {
                val calendar = Calendar.getInstance()
                calendar.time = it.startTime
                calendar.get(Calendar.YEAR) == Constants.currentSeason
            },
            error,
            message
        )
    }

    private fun Result<ApiEventDetail>.mapEventDetail(): Result<EventDetail> {
        return Result(
            status,
            data?.events?.firstOrNull(),
            error,
            message
        )
    }

    /**
     * Builds the result status from the parse step, but takes error and message from the standings
     * fetch. Each parsed standing is joined to every driver in drivers that matches it. If drivers
     * has no data, every standing maps to an empty list and the result is an empty list.
     */
    internal fun Result<ApiStandings>.mapStandings(drivers: Result<List<Driver>>): Result<List<Driver>> {

        val response: Result<List<DriverStanding>> = try {

            // The TypeToken keeps the WigeStanding type for Gson. Dates inside the JSON text must
            // use the dd.MM.yyyy format.
            val type = object : TypeToken<WigeStanding>() {}.type
            Result(
                status,
                GsonBuilder()
                    .setDateFormat("dd.MM.yyyy")
                    .create()
                    .fromJson<WigeStanding>(
                        run {
                            // Trophy standings are read only when wigeStandings is null. An
                            // empty list is not null, so it gives no fallback.
                            data?.wigeStandings ?: data?.wigeStandingsTrophies
                        }?.firstOrNull()?.jsonText,
                        type
                    )
                    .drivers,
                error,
                message
            )
        } catch (e: Exception) {
            // On a parse failure this holds no data, so the list returned below is empty and its
            // status is an error. Error and message still come from the standings fetch.
            Result.error(e.message ?: "Failed to parse wigeStandings jsonText", null)
        }

        return Result(
            response.status,
            response.data?.mapNotNull { standing ->
                drivers.data?.filter { driver ->
                    standingBelongsToDriver(driver, standing)
                }?.map { driver ->
                    driver.standing = standing
                    // The matched Driver objects from the drivers argument are mutated in place.
                    // If two standings both match one driver, that driver appears twice and holds
                    // the later standing both times.
                    driver
                }
            }?.flatten() ?: arrayListOf(),
            error,
            message
        )
    }

    /**
     * Every container gets its session by parsing its own jsonText, and onEach mutates the
     * containers and returns the same list. If any container fails to parse, the whole mapping
     * returns an error with null data, and the fetch status is lost.
     */
    private fun Result<ApiResults>.mapResults(): Result<List<WigeResultContainer>> {

        try {

            val type = object : TypeToken<WigeSession>() {}.type
            this.data.run {
                // Trophy results are read only when wigeResults is null. If both are null, the
                // fetch status is returned with null data.
                this?.wigeResults ?: this?.wigeResultsTrophies
            }?.onEach {
                it.session = GsonBuilder()
                    .setDateFormat("dd.MM.yyyy")
                    .create()
                    .fromJson<WigeSession>(
                        it.jsonText,
                        type
                    )
            }.run {
                // This return leaves mapResults directly from inside the run lambda.
                return Result(status, this, error, message)
            }
        } catch (e: Exception) {
            return Result.error(e.message ?: "Failed to parse wigeStandings jsonText", null)
        }
    }

    /**
     * Drivers with a null currDriverSeason, or with another series value, are dropped. sortedBy
     * orders by lastName with case-sensitive string comparison. It is stable, so drivers with the
     * same last name keep their response order.
     */
    internal fun Result<ApiDrivers>.mapDrivers(raceSeries: RaceSeries): Result<List<Driver>> {
        return Result(
            status,
            data?.drivers?.filter { driver ->
                driver.currDriverSeason?.raceSeries == raceSeries.value
            }?.sortedBy { driver -> driver.lastName },
            error,
            message
        )
    }

    /**
     * Detail lookups take the first driver in the response, or null if there is none.
     */
    private fun Result<ApiDrivers>.mapDriverDetail(): Result<Driver> {
        return Result(
            status,
            data?.drivers?.firstOrNull(),
            error,
            message
        )
    }

    // A standing belongs to a driver when the normalized names match and the driver raced in 2022
    private fun standingBelongsToDriver(
        driver: Driver,
        standing: DriverStanding
    ): Boolean {
        // The standing name must be last name then first name. For example, a standing "Ölm A."
        // normalizes to "oelma", and so does last name "Ölm" joined with first name "A".
        // Characters missing from the replacement table, such as hyphens, are kept, so a hyphen on
        // only one side prevents a match. The driver must also have a season entry equal to
        // Constants.currentSeason.
        return (standing.name.normalize() ==
                "${driver.lastName.normalize()}${driver.firstName.normalize()}") && (
                driver.driverSeasons.any { driverSeason -> driverSeason.season ==
                    Constants.currentSeason}
                )
    }

    /**
     * Only the questions of the first preferences entry are returned.
     */
    private fun Result<ApiPreferences>.mapPreferenceData(): Result<List<PreferenceQuestion>> {
        return Result(
            status,
            data?.userPreferences?.firstOrNull()?.userPreferenceQuestions,
            error,
            message
        )
    }

    /**
     * Only the i18n part of the first globals entry is kept.
     */
    private fun Result<ApiGlobals>.mapGlobals(): Result<Globals> {
        return Result(
            status,
            data?.globals?.firstOrNull()?.i18n,
            error,
            message
        )
    }

    /**
     * Partners pass through without change.
     */
    private fun Result<ApiPartners>.mapPartners(): Result<List<Partner>> {
        return Result(
            status,
            data?.partners,
            error,
            message
        )
    }

    private fun Result<ApiModuleGeneric>.mapRacePDF(): Result<ApiImage> {
        // A null moduleGeneric or imageOne gives null data with the fetch status unchanged.
        return Result(
            status,
            data?.moduleGeneric?.imageOne,
            error,
            message
        )
    }

    /**
     * The string is lowercased again before each replacement, and each key is lowercased too, so
     * upper- and lowercase umlauts map alike. No replacement value contains a key, so the order in
     * which the HashMap is iterated does not change the result.
     */
    private fun String.normalize(): String {
        var name = this
        driverSpecialCharacters.forEach {
            name = name.lowercase().replace(
                it.key.lowercase(),
                it.value.lowercase()
            )
        }
        return name
    }
}
