package app.remote

import app.config.AppConstants
import app.models.BearerTokens
import app.models.EditReviewRequest
import app.models.NamedText
import app.models.PageRequest
import app.models.Server
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.collector.ResultCollector
import app.settings.AppSettings
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installDetailsRoutes
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.util.Base64
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import model.NewReviewRequest
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sending and editing one's review through the app's fetchers (a rate out of range refused, only one's own review edited) and an author's apps refused with field errors, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailsJobsTest {
    private val server = StandInServer()
    /**
     * Browse and details routes share one data object, and both are installed before start.
     */
    private val data = server.installBrowseRoutes().also { server.installDetailsRoutes(it); server.start() }
    private val settings = AppSettings(RuntimeEnvironment.getApplication())
    private val source = AppRemoteDataSource(HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } },
        AppConstants(server.baseUrl.trimEnd('/')), settings, appJson)
    /**
     * Carries the Failure out of a loader so a failed step aborts the call with its cause
     * attached.
     */
    private class Stop(val failure: Failure) : RuntimeException()
    /**
     * Unwraps Success into its data and throws Stop on Failure, so loaders given this collector
     * either return data or fail fast.
     */
    private val collector = object : ResultCollector {
        override fun <T> collect(result: Result<T>): T = when (result) {
            is Success -> result.data
            is Failure -> throw Stop(result)
        }
    }
    /**
     * A three-part token whose middle part is base64url JSON naming an ACTIVE user "tester", the
     * same author the edit test gives its own review.
     */
    private val token = "h." + Base64.getUrlEncoder().encodeToString("""{"user":{"status":"ACTIVE","nickname":"tester"}}""".toByteArray()) + ".s"

    @After fun stop() = server.stop()

    /**
     * Collects every Result that ReviewEditSubmit emits, in order. That Result is result.Result, a
     * different type from the app.result one above.
     */
    private fun edit(request: EditReviewRequest): List<result.Result<Unit>> = mutableListOf<result.Result<Unit>>().also { out ->
        runBlocking { ReviewEditSubmit(source, request)(FlowCollector { out += it }) }
    }

    /**
     * Stores the token with an empty refresh token, so every later request goes out signed in.
     */
    private fun signIn() = runBlocking { settings.bearerTokens.writeEncoded(BearerTokens(token, "")) }

    @Test fun sendsNewReviewWithValidRate() {
        signIn()
        // Rate 6 is refused with HTTP 400, surfacing as a Server failure on the left side.
        assertEquals(400, ((runBlocking { source.sendReview(NewReviewRequest("org.example.notes", 6, "")) }.leftOrNull() as Server).response.code))
        assertEquals(Unit, runBlocking { source.sendReview(NewReviewRequest("org.example.notes", 4, "Handy")) }.getOrNull())
        assertEquals(4 to "Handy", runBlocking { AppDetailsLoader(source, "a1").load(collector) }.ownRate!!.let { it.rate to it.text })
        // Asks for page 0 with 20 items; the only review is the one just sent.
        assertEquals(listOf("Handy"), runBlocking { source.fetchReviews(collector, "a1", PageRequest(0, 20)) }.data.map { it.text })
    }

    @Test fun editsOwnReviewOnly() {
        signIn()
        val own = data.addReview("a1", "tester", 2, "meh")
        // A successful edit emits Loading, then Success.
        assertEquals(listOf(result.Result.Loading, result.Result.Success(Unit)), edit(EditReviewRequest(own.id, "a1", "good now", 5)))
        val rate = runBlocking { AppDetailsLoader(source, "a1").load(collector) }.ownRate!!
        assertEquals(5 to "good now", rate.rate to rate.text)
        // Review "r1" on "a2" is not by "tester", so the last emission is a Failure with HTTP 403.
        val refused = edit(EditReviewRequest("r1", "a2", "bad", 1)).last() as result.Result.Failure
        assertEquals(403, (refused.error as Server).response.code)
    }

    @Test fun authorAppsRefusalKeepsFieldErrorsAsPairs() {
        val refusing = StandInServer().apply { route("GET", "/getAppsByAuthor/{author}") {
            StandInServer.Response(400, """{"userMessage":"Bad","fieldErrors":[{"field":"author","message":"unknown"}]}""") }; start() }
        val out = mutableListOf<Result<List<app.models.App>>>()
        try {
            // Reuses the source's HTTP client but points at the refusing server; finally stops
            // that server even if the fetch throws.
            runBlocking { AuthorAppsFetcher(AppRemoteDataSource(source.client, AppConstants(refusing.baseUrl.trimEnd('/')), settings, appJson), "x").fetch(FlowCollector { out += it }) }
        } finally { refusing.stop() }
        // Each field error arrives as a NamedText of field and message.
        assertEquals(listOf(NamedText("author", "unknown")), ((out.single() as Failure).error as Server).response.fieldErrors)
    }
}
