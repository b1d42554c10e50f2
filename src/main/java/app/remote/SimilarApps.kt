/*
 * Fetches the apps similar to one app and turns each response item into the app model with the
 * constants' toApp. The outcome is wrapped in the app's own Result type.
 */
package app.remote

import app.data.AppResponse
import app.data.Author
import app.data.SimilarAppListResponse
import app.models.App
import app.models.NetworkError
import app.models.Server
import app.models.ServerError
import app.result.Failure
import app.result.Result
import app.result.Success
import io.ktor.client.call.body
import io.ktor.client.request.get
import market.ruplay.store.data.datasources.apps.toApp

/**
 * The apps like [appId] (the app page's getSimilarApps): GET /getSimilarApps/{appId}, answered by a SimilarAppListResponse
 * (the tree names no URL for it), each app as the app's model.
 */
suspend fun AppRemoteDataSource.getSimilarApps(appId: String): Result<List<App>> = try {
    val response = client.get("${constants.apiUrl()}/getSimilarApps/$appId")
    // A status outside 200..299 gives a server failure carrying only the code, without reading the
    // body.
    if (response.status.value !in 200..299) Failure(Server(ServerError(response.status.value)))
    else Success(response.body<SimilarAppListResponse>().data.map {
        // Each item is copied into an AppResponse field by field. The author is cut down to id,
        // name and contact email, and the rating object to its rating value.
        constants.toApp(it.run { AppResponse(id, name, summary, webSite, packageName, description, whatsNew, iconUrl, author?.run { Author(id, name, contactEmail) },
            latestApk, screenshots, updatedAt, rating?.rating, isCheckedByStingray, ageCategory, productInfo) })
    })
} catch (e: Exception) {
    // Network, decoding and conversion exceptions all become a NetworkError.
    Failure(NetworkError(e))
}
