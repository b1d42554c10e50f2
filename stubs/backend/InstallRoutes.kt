// Stand-in for the store's download, update-check and push-token API: serves the APK files it holds (and
// those of the catalogue's apps, named and hashed as the catalogue names them),
// answers `POST /app/getUpdates` with the held apps newer than the versions asked about, and keeps
// the push tokens registered with it. Field names follow the app's serializers (app/data, request/).
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.security.MessageDigest

class ApkShelf {
    class Apk(val packageName: String, val name: String, val versionCode: Long, val bytes: ByteArray, var minSdk: Int = 21) {
        val fileName get() = "$packageName-$versionCode.apk"
        val sha256: String get() = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    }

    val apks = mutableListOf<Apk>()
    val pushTokens = mutableListOf<String>()
}

/** The APK of a catalogue app's version: the same file name, bytes and SHA-256 wherever the stand-in names it. */
val BrowseCatalogue.App.apk get() = ApkShelf.Apk(packageName, name, versionCode, "APK of $packageName, version $versionCode".toByteArray())

/** [catalogue]: its apps' APKs are held beside the shelf's (the shelf's file of the same name first). */
fun StandInServer.installInstallRoutes(shelf: ApkShelf = ApkShelf(), catalogue: BrowseCatalogue? = null): ApkShelf {
    fun error(status: Int, message: String) = StandInServer.Response(status, buildJsonObject { put("userMessage", message) }.toString())
    fun appJson(a: ApkShelf.Apk) = buildJsonObject {
        put("id", a.packageName); put("name", a.name); put("summary", a.name); put("webSite", "https://${a.packageName}")
        put("packageName", a.packageName); put("iconUrl", "icons/${a.packageName}.png")
        put("author", buildJsonObject { put("id", "author"); put("name", "Author"); put("contactEmail", null as String?) })
        put("latestApk", buildJsonObject {
            put("name", a.fileName); put("versionCode", a.versionCode); put("versionName", "1.${a.versionCode}")
            put("minSdkVersion", a.minSdk); put("targetSdkVersion", 34); put("size", a.bytes.size.toLong()); put("hash", a.sha256); put("hashType", "SHA-256")
        })
        put("screenshots", JsonArray(emptyList())); put("updatedAt", "2024-01-01T00:00:00Z"); put("isCheckedByStingray", true); put("rating", 0.0)
    }

    fun held() = shelf.apks + catalogue?.apps.orEmpty().map { it.apk }

    route("GET", "/apks/{file}") { req ->
        val apk = held().firstOrNull { it.fileName == req.params["file"] } ?: return@route error(404, "no such file")
        StandInServer.Response(200, apk.bytes, "application/vnd.android.package-archive")
    }
    route("POST", "/app/getUpdates") { req ->
        val asked = runCatching {
            Json.parseToJsonElement(req.text).jsonArray.map { it.jsonObject["packageName"]!!.jsonPrimitive.content to it.jsonObject["versionCode"]!!.jsonPrimitive.long }
        }.getOrElse { return@route error(400, "a list of {packageName, versionCode} is expected") }
        val newer = asked.mapNotNull { (pkg, code) -> held().filter { it.packageName == pkg }.maxByOrNull { it.versionCode }?.takeIf { it.versionCode > code } }
        StandInServer.Response(200, buildJsonObject { put("data", JsonArray(newer.map { appJson(it) })) }.toString())
    }
    route("POST", "/public/push-token/register") { req ->
        val token = runCatching { Json.parseToJsonElement(req.text).jsonObject["token"]!!.jsonPrimitive.content }.getOrNull()
        if (token.isNullOrBlank()) return@route error(400, "token is required")
        synchronized(shelf) { if (token !in shelf.pushTokens) shelf.pushTokens += token }
        StandInServer.Response(200, "{}")
    }
    return shelf
}
