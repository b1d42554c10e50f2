// Stand-in for the store's app search (`GET /app/search?query=&page=&size=`, the signed-in search
// of app/repository/RemoteAppLoader.kt): pages of the catalogue's apps whose name, author or summary
// contain the query, pages counted from 0.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun StandInServer.installSearchRoutes(data: BrowseCatalogue) {
    route("GET", "/app/search") { req ->
        val query = req.query["query"].orEmpty().lowercase()
        val page = req.query["page"]?.toIntOrNull() ?: 0
        val size = req.query["size"]?.toIntOrNull() ?: 20
        if (page < 0 || size < 1) return@route StandInServer.Response(400, buildJsonObject { put("userMessage", "Неверная страница") }.toString())
        val found = data.apps.filter { a -> listOf(a.name, a.author, a.summary).any { it.lowercase().contains(query) } }
        val apps = found.drop(page * size).take(size).map { a ->
            buildJsonObject {
                put("id", a.id); put("name", a.name); put("summary", a.summary); put("packageName", a.packageName); put("iconUrl", "icons/${a.id}.png")
                put("author", buildJsonObject { put("id", a.author.lowercase().replace(' ', '-')); put("name", a.author) })
                put("latestApk", buildJsonObject { put("name", a.apk.fileName); put("versionCode", a.versionCode); put("versionName", "1.${a.versionCode}") })
                put("updatedAt", "2024-01-01T00:00:00Z")
            }
        }
        val meta = buildJsonObject { put("currentPage", page); put("pageSize", size); put("pagesCount", (found.size + size - 1) / size); put("total", found.size) }
        StandInServer.Response(200, buildJsonObject { put("data", JsonArray(apps)); put("meta", meta) }.toString())
    }
}
