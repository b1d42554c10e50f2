// Stand-in for the store's new-review call (the app page, reviews, reactions and edits are in
// BrowseRoutes.kt): keeps the review in the catalogue after checking the user (by the nickname in the account's
// token, as BrowseRoutes does), the app and the rate.
// The tree names no URL for it; the app posts to /private/review/add beside /private/review/edit.
// Similar apps (no URL in the tree either; the app asks /getSimilarApps/{id}): the catalogue's apps
// sharing a compilation with the app.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

fun StandInServer.installDetailsRoutes(data: BrowseCatalogue) {
    fun error(status: Int, message: String) = StandInServer.Response(status, buildJsonObject { put("userMessage", message) }.toString())
    route("POST", "/private/review/add") { req ->
        val who = reviewUser(req) ?: return@route error(401, "Требуется вход")
        val body = runCatching { Json.parseToJsonElement(req.text).jsonObject }.getOrNull() ?: return@route error(400, "Пустой запрос")
        val app = body["packageName"]?.jsonPrimitive?.content?.let { data.app(it) } ?: return@route error(404, "Приложение не найдено")
        val rate = body["rate"]?.jsonPrimitive?.intOrNull
        if (rate == null || rate !in 1..5) return@route error(400, "Оценка от 1 до 5")
        if (data.reviews.any { it.appId == app.id && it.user == who }) return@route error(409, "Отзыв уже оставлен")
        data.addReview(app.id, who, rate, body["text"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() })
        StandInServer.Response(200, "")
    }
    route("GET", "/getSimilarApps/{id}") { req ->
        val app = data.app(req.params.getValue("id")) ?: return@route error(404, "Приложение не найдено")
        val similar = data.apps.filter { it !== app && it.compilations.any(app.compilations::contains) }
        StandInServer.Response(200, buildJsonObject { put("data", JsonArray(similar.map { a -> buildJsonObject {
            put("id", a.id); put("name", a.name); put("summary", a.summary); put("packageName", a.packageName); put("iconUrl", "icons/${a.id}.png")
            put("author", buildJsonObject { put("name", a.author) }); put("latestApk", null as String?); put("updatedAt", null as String?)
            val rates = data.reviews.filter { it.appId == a.id }.map { it.rate }
            put("rating", buildJsonObject { put("rating", rates.average().takeIf { rates.isNotEmpty() } ?: 0.0); put("count", rates.size) })
        } })) }.toString())
    }
}
