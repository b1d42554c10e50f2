/*
 * Fetches app lists, single app pages and update lists from the store's HTTP API through a shared
 * Ktor client, then turns the nullable response data into App models. Request paths are built from
 * the constants' base URL, and each converted model gets its icon and screenshot paths prefixed
 * with the media host. getUpdates and fetchApp wrap outcomes in Success or Failure, while findApps
 * has no catch and lets exceptions reach the caller. The private helpers at the bottom replace
 * missing fields with empty strings, zeros or false.
 */
package market.ruplay.store.data.datasources.apps

import androidx.annotation.Keep

import arrow.core.Either

import app.config.AppConstants as Constants

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.io.IOException

import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

import app.data.ApkInfo
import app.data.AppData
import app.data.AppResponse
import app.data.ResponseBody
import app.models.AndroidVersion
import app.models.Apk
import app.models.App
import app.models.Author
import app.models.Instant
import app.models.NetworkError
import app.models.OwnRate
import app.models.ProductInfo
import app.models.Rate
import app.models.Server as HttpError
import app.models.ServerError as ErrorInfo
import app.models.SortType
import app.models.UpdateRequest
import app.result.Failure
import app.result.Success

import app.data.AppDetailsResponse
import app.data.AppListResponse
import errors.ErrorMapper
import app.data.ErrorResponse

import app.settings.AppSettings as Settings

import serialization2.Index as TokenDataSource
import java.time.ZonedDateTime

class AppRemoteDataSourceImpl(
    val client: HttpClient,
    val constants: Constants,
    val settings: Settings,
    val tokenDataSource: TokenDataSource,
    val json: Json
) {
    /**
     * Only findApps and getUpdates use this path; fetchApp builds its URL from the bare base URL
     * instead.
     */
    val baseUrl = constants.baseUrl + "/app"

    @Keep
    suspend fun findApps(clientId: String, sortType: SortType) = coroutineScope {
        val response = client.post("$baseUrl/findApps") {
            contentType(ContentType.Application.Json)
            parameter("clientId", clientId)
            setBody(sortType)
        }
        // No status check happens here before decoding, and each entry goes through the public
        // toApp overload.
        response.body<AppListResponse>().data.map { constants.toApp(it) }
    }

    /** One app's page data, looked up by package name. */
    suspend fun fetchApp(packageName: String) = try {
        Success(constants.toApp(client.get("${constants.baseUrl}/getApp/$packageName").body<AppDetailsResponse>().data))
    } catch (e: Exception) {
        // Any exception, whether from the network, the status or decoding, is handed to
        // ErrorMapper.
        Failure(ErrorMapper.toFailure(e))
    }

    /**
     * The result is built as an Either, turned into App models only on Right, then folded so Left
     * becomes Failure and Right becomes Success.
     */
    suspend fun getUpdates(apps: List<UpdateRequest>) = try {
        val response = client.post("$baseUrl/getUpdates") {
            contentType(ContentType.Application.Json)
            setBody(apps)
        }
        // Status is checked by hand so each range is thrown as the matching Ktor exception and
        // lands in its own catch branch below; for example, 404 falls in 400..499 and becomes a
        // ClientRequestException.
        val status = response.status.value
        when {
            status in 300..399 -> {
                throw RedirectResponseException(response, "no text provided")
            }

            status in 400..499 -> {
                throw ClientRequestException(response, "no text provided")
            }

            status in 500..599 -> {
                throw ServerResponseException(response, "no text provided")
            }

            else -> {
                // Statuses outside 300..599, such as 200, fall through here and the body is
                // decoded as an AppListResponse.
                Either.Right(response.body<AppListResponse>())
            }
        }
    } catch (e: RedirectResponseException) {
        Either.Left(HttpError(ErrorInfo(e.response.status.value)))
    } catch (e: ClientRequestException) {
        // Reading the error body may itself fail, so runCatching turns that into null and the
        // error still maps, with an empty message and no details.
        val errorResponse = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
        // Null field errors are dropped and the rest are rendered with toString into the details
        // list.
        val details = errorResponse?.fieldErrors?.asSequence()?.filterNotNull()?.map { it.toString() }?.toList()
        Either.Left(HttpError(ErrorInfo(e.response.status.value, errorResponse?.userMessage ?: "", details ?: emptyList())))
    } catch (e: ServerResponseException) {
        val errorResponse = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
        // Server errors carry only the status and the user message, with no field details.
        Either.Left(HttpError(ErrorInfo(e.response.status.value, errorResponse?.userMessage ?: "")))
    } catch (e: IOException) {
        // Exception types not listed in these catch branches are not caught and propagate to the
        // caller.
        Either.Left(NetworkError(e))
    }.map { response -> response.data.map { constants.toApp(it) } }.fold({ Failure(it) }, { Success(it) })
}

/**
 * A null ApkInfo yields a default Apk(); otherwise each missing field falls back to an empty
 * string or zero.
 */
private fun Constants.apk(apk: ApkInfo?, packageName: String) = apk?.run {
    Apk(name ?: "", hash ?: "", hashType ?: "", AndroidVersion(minSdkVersion ?: 0), packageName, "", "",
        size ?: 0L, targetSdkVersion ?: 0, versionCode ?: 0L, versionName ?: "")
} ?: Apk()

/**
 * A null date gives null, and a string that ZonedDateTime.parse rejects throws.
 */
private fun instant(date: String?) = date?.let { Instant(ZonedDateTime.parse(it).toInstant().toEpochMilli()) }

/**
 * Missing flags default to false and a missing price to 0.
 */
private fun ResponseBody.toProductInfo() = ProductInfo(paidFlag ?: false, inappFlag ?: false, price ?: 0f, purchased ?: false)

/** An app of a list answer, its media paths put under the media host. */
fun Constants.toApp(data: AppResponse): App = with(data) {
    // Paths are joined by plain concatenation, so a missing icon URL leaves just the media host.
    val media = mediaBaseUrl()
    App(
        id = id ?: "", author = Author(author?.id ?: "", author?.name ?: "", author?.contactEmail ?: ""), whatsNew = whatsNew ?: "",
        description = description ?: "", name = name ?: "", summary = summary ?: "", webSite = webSite ?: "", added = null,
        icon = media + (iconUrl ?: ""), packageName = packageName ?: "", lastUpdated = instant(updatedAt),
        latestApk = apk(latestApk, packageName ?: ""), screenshots = screenshots.orEmpty().map { media + it },
        isCheckedByStingray = isCheckedByStingray, rates = emptyList(), averageRating = rating ?: 0f, ownRate = null,
        allRateCount = 0, ageCategory = ageCategory, productInfo = productInfo?.toProductInfo(),
    )
}

/** An app's page answer, its media paths put under the media host. */
private fun Constants.toApp(data: AppData): App = with(data) {
    val media = mediaBaseUrl()
    // Total vote count across all rating buckets, summed as Long.
    val count = rates.sumOf { it.count.toLong() }
    // Each Rate gets its share of the total, and averageRating is the count-weighted mean; for
    // example, buckets 5×3 and 1×1 give count 4, shares 0.75 and 0.25, and average (15+1)/4 = 4.0.
    // A zero total gives zeros instead of dividing by zero, and ownRate stays null unless the
    // review has a rate.
    App(
        id = id ?: "", author = author.run { Author(id ?: "", name ?: "", contactEmail ?: "") }, whatsNew = whatsNew ?: "",
        categories = listOfNotNull(category?.name), description = description ?: "", name = name, summary = summary ?: "",
        webSite = webSite ?: "", added = null, icon = media + (iconUrl ?: ""), packageName = packageName,
        lastUpdated = instant(updatedAt), latestApk = apk(latestApk, packageName),
        screenshots = screenshots.map { media + it }, isCheckedByStingray = isCheckedByStingray,
        rates = rates.map { Rate(if (count != 0L) it.count / count.toFloat() else 0f, it.rate, it.count) },
        averageRating = if (count != 0L) rates.sumOf { it.count * it.rate }.toFloat() / count else 0f,
        ownRate = ownReview?.let { r -> r.rate?.let { OwnRate(r.id ?: "", it, r.text ?: "", instant(r.createdAt), r.answer ?: "", r.status ?: "") } },
        allRateCount = count,
        ageCategory = ageCategory,
        productInfo = productInfo?.toProductInfo(),
    )
}
