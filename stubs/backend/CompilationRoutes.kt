// Stand-in for the store's compilation pages: a compilation's apps, page by page, from the catalogue
// BrowseRoutes holds (pages count from 0; an unknown compilation is a 404).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun StandInServer.installCompilationRoutes(data: BrowseCatalogue) {
    route("GET", "/v1/compilations/v1/getCompilationApps/{id}") { req ->
        val id = req.params.getValue("id")
        val page = req.query["page"]?.toIntOrNull() ?: 0
        val size = req.query["size"]?.toIntOrNull() ?: 20
        if (data.compilations.none { it.id == id }) return@route StandInServer.Response(404, """{"userMessage":"Подборка не найдена"}""")
        if (page < 0 || size < 1) return@route StandInServer.Response(400, """{"userMessage":"Неверная страница"}""")
        val apps = data.apps.filter { id in it.compilations }
        val items = apps.drop(page * size).take(size).map { a ->
            buildJsonObject {
                put("id", a.id); put("name", a.name); put("summary", a.summary); put("packageName", a.packageName); put("iconUrl", "icons/${a.id}.png")
                put("latestApk", buildJsonObject { put("name", a.apk.fileName); put("versionCode", a.versionCode); put("versionName", "1.${a.versionCode}"); put("size", a.apk.bytes.size.toLong()) })
                put("updatedAt", "2024-01-01T00:00:00Z"); put("isCheckedByStingray", true)
                a.price?.let { p -> put("productInfo", buildJsonObject { put("paidFlag", true); put("inappFlag", false); put("price", p); put("purchased", false) }) }
            }
        }
        val meta = buildJsonObject { put("currentPage", page); put("pageSize", size); put("pagesCount", (apps.size + size - 1) / size); put("total", apps.size) }
        StandInServer.Response(200, buildJsonObject { put("data", JsonArray(items)); put("meta", meta) }.toString())
    }
}
