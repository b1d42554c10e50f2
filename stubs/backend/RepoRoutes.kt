// Stand-in for the store's catalogue files and statistics API that the app's repositories read:
// `index-v1.jar` (the index of all apps and their APKs, built from the catalogue it is given),
// `categories_full/styles.json` (the compilations' styles) and `POST /statistics/app-event` (kept).
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream

fun StandInServer.installRepoRoutes(data: BrowseCatalogue = BrowseCatalogue()): MutableList<JsonObject> {
    val events = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    fun error(status: Int, message: String) = StandInServer.Response(status, buildJsonObject { put("userMessage", message) }.toString())
    fun index() = buildJsonObject {
        put("apps", JsonArray(data.apps.map { a ->
            buildJsonObject {
                put("packageName", a.packageName); put("name", a.name); put("summary", a.summary); put("authorName", a.author)
                put("suggestedVersionCode", a.versionCode.toString()); put("icon", "icon.png")
                put("categories", JsonArray(a.compilations.mapNotNull { id -> data.compilations.firstOrNull { it.id == id } }
                    .map { c -> buildJsonObject { put("id", c.id); put("name", c.name) } }))
            }
        }))
        put("packages", buildJsonObject {
            data.apps.forEach { a ->
                put(a.packageName, JsonArray(listOf(buildJsonObject {
                    put("apkName", a.apk.fileName); put("hash", a.apk.sha256); put("hashType", "SHA-256")
                    put("minSdkVersion", 21); put("packageName", a.packageName); put("sig", ""); put("signer", "")
                    put("size", a.apk.bytes.size.toLong()); put("targetSdkVersion", 34); put("versionCode", a.versionCode)
                    put("versionName", "1.${a.versionCode}")
                })))
            }
        })
    }

    route("GET", "/index-v1.jar") { _ ->
        val bytes = ByteArrayOutputStream()
        JarOutputStream(bytes).use { jar ->
            jar.putNextEntry(JarEntry("index-v1.json")); jar.write(index().toString().toByteArray()); jar.closeEntry()
        }
        StandInServer.Response(200, bytes.toByteArray(), "application/java-archive")
    }
    route("GET", "/categories_full/styles.json") { _ ->
        StandInServer.Response(200, buildJsonObject {
            put("styles", JsonArray(data.compilations.mapIndexed { i, c -> buildJsonObject { put("name", c.name); put("type", i + 1); put("color", c.color) } }))
        }.toString())
    }
    route("POST", "/statistics/app-event") { req ->
        val event = runCatching { Json.parseToJsonElement(req.text).jsonObject }.getOrNull()
        val type = event?.get("type")?.jsonPrimitive?.content
        if (event == null || event["appId"]?.jsonPrimitive?.content.isNullOrBlank() || type !in setOf("APPLICATION_INSTALL", "APPLICATION_UPDATE"))
            return@route error(400, "appId and type (APPLICATION_INSTALL or APPLICATION_UPDATE) are required")
        events += event
        StandInServer.Response(200, "{}")
    }
    return events
}
