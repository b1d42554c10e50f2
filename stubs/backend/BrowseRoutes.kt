// Stand-in for the store's browsing API (showcases, compilations, app pages, authors' apps,
// reviews and reactions, news): answers from the catalogue it holds; reviews and reactions are
// kept and changed by the calls. Field names follow the app's serializers in app/data.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BrowseCatalogue {
    class App(val id: String, val packageName: String, val name: String, val summary: String, val author: String,
              val versionCode: Long, val screenshots: List<String>, val compilations: List<String>, val price: Float? = null)
    class Compilation(val id: String, val name: String, val color: String)
    class Review(val id: String, val appId: String, val user: String, var rate: Int, var text: String?, val createdAt: String,
                 val reactions: MutableMap<String, String> = mutableMapOf())
    class News(val id: String, val title: String, val text: String, val publishedAt: String, val app: String?)

    val compilations = mutableListOf(Compilation("c1", "Игры", "#FF8800"), Compilation("c2", "Финансы", "#0088FF"))
    val apps = mutableListOf(
        App("a1", "org.example.notes", "Notes", "Write notes", "Example Soft", 3, listOf("notes/1.png", "notes/2.png"), listOf("c2")),
        App("a2", "org.example.chess", "Chess", "Play chess", "Board Games", 12, listOf("chess/1.png"), listOf("c1")),
        App("a3", "org.example.cards", "Cards", "Card games", "Board Games", 7, emptyList(), listOf("c1")),
    )
    val reviews = mutableListOf(Review("r1", "a2", "seed-user", 5, "Good", "2024-01-10T10:00:00Z"))
    val news = mutableListOf(News("n1", "New in the store", "Chess is here", "2024-02-01T09:00:00+03:00", "org.example.chess"))
    private var nextReview = 2

    fun app(idOrPackage: String) = apps.firstOrNull { it.id == idOrPackage || it.packageName == idOrPackage }
    fun addReview(appId: String, user: String, rate: Int, text: String?) =
        Review("r" + nextReview++, appId, user, rate, text, java.time.Instant.now().toString()).also { reviews += it }
}

/** The caller's nickname, read from the account token it sends (AccountData.issue puts it there); none without one. */
fun reviewUser(req: StandInServer.Request): String? = runCatching {
    val payload = req.header("rumarket-api")!!.removePrefix("Bearer ").split('.')[1]
    Json.parseToJsonElement(String(java.util.Base64.getUrlDecoder().decode(payload))).jsonObject["user"]!!.jsonObject["nickname"]!!.jsonPrimitive.content
}.getOrNull()?.takeIf { it.isNotBlank() }

fun StandInServer.installBrowseRoutes(data: BrowseCatalogue = BrowseCatalogue()): BrowseCatalogue {
    fun ok(body: JsonElement) = StandInServer.Response(200, body.toString())
    fun error(status: Int, message: String) = StandInServer.Response(status, buildJsonObject { put("userMessage", message) }.toString())
    fun user(req: StandInServer.Request) = reviewUser(req)
    fun page(req: StandInServer.Request): Pair<Int, Int>? {
        val p = req.query["page"]?.toIntOrNull() ?: 0 // pages count from 0, as the news screen asks
        val s = req.query["size"]?.toIntOrNull() ?: 20
        return if (p < 0 || s < 1) null else p to s
    }
    fun compilationJson(c: BrowseCatalogue.Compilation) = buildJsonObject {
        put("id", c.id); put("name", c.name); put("miniIcon", "icons/${c.id}.png"); put("fullIcon", "icons/${c.id}-full.png")
        put("color", c.color); put("bgType", "2"); put("appsCount", data.apps.count { c.id in it.compilations })
    }
    fun rating(a: BrowseCatalogue.App): Pair<Double, Int> {
        val rs = data.reviews.filter { it.appId == a.id }
        return (if (rs.isEmpty()) 0.0 else rs.sumOf { it.rate }.toDouble() / rs.size) to rs.size
    }
    fun appJson(a: BrowseCatalogue.App, viewer: String? = null, details: Boolean = false) = buildJsonObject {
        put("id", a.id); put("name", a.name); put("summary", a.summary); put("webSite", "https://${a.packageName}")
        put("packageName", a.packageName); put("description", a.summary + "."); put("whatsNew", "Version ${a.versionCode}")
        put("iconUrl", "icons/${a.id}.png")
        put("author", buildJsonObject { put("id", a.author.lowercase().replace(' ', '-')); put("name", a.author); put("contactEmail", null as String?) })
        put("latestApk", buildJsonObject {
            put("name", a.apk.fileName); put("versionCode", a.versionCode); put("versionName", "1.${a.versionCode}")
            put("minSdkVersion", 21); put("targetSdkVersion", 34); put("size", a.apk.bytes.size.toLong()); put("hash", a.apk.sha256); put("hashType", "SHA-256")
        })
        put("screenshots", JsonArray(a.screenshots.map { JsonPrimitive(it) }))
        put("updatedAt", "2024-01-01T00:00:00Z"); put("isCheckedByStingray", true); put("ageCategory", "0+")
        a.price?.let { p -> put("productInfo", buildJsonObject { put("paidFlag", true); put("inappFlag", false); put("price", p); put("purchased", false) }) }
        val (avg, count) = rating(a)
        if (!details) { put("rating", avg); return@buildJsonObject }
        put("rating", buildJsonObject { put("value", avg); put("count", count) })
        put("rates", JsonArray((1..5).map { r -> buildJsonObject { put("rate", r); put("count", data.reviews.count { it.appId == a.id && it.rate == r }) } }))
        data.reviews.firstOrNull { it.appId == a.id && it.user == viewer }?.let { own ->
            put("ownReview", buildJsonObject { put("id", own.id); put("rate", own.rate); put("text", own.text); put("createdAt", own.createdAt); put("answer", null as String?); put("status", "PUBLISHED") })
        }
    }
    fun newsJson(n: BrowseCatalogue.News) = buildJsonObject {
        put("id", n.id); put("type", "NEWS"); put("publishedAt", n.publishedAt); put("title", n.title); put("text", n.text)
        put("images", JsonArray(listOf(buildJsonObject { put("id", n.id + "-1"); put("path", "news/${n.id}.png"); put("order", 0) })))
        put("application", n.app?.let { p -> data.app(p)?.let { buildJsonObject { put("id", it.id); put("packageName", it.packageName) } } } ?: JsonPrimitive(null as String?))
        put("gradientColor", "#000000"); put("transitionColor", "#FFFFFF")
    }

    route("GET", "/v1/showcase/getShowcases") { _ ->
        val sections = mutableListOf<JsonElement>(
            buildJsonObject { put("type", "BANNER"); put("id", "s-banner"); put("order", 0); put("title", "Выбор редакции")
                put("parameter", buildJsonObject { put("frontImage", "banners/front.png"); put("background", "#223344") })
                put("apps", JsonArray(data.apps.take(1).map { appJson(it) })) },
            buildJsonObject { put("type", "CATEGORY"); put("id", "s-categories"); put("order", 1); put("title", "Категории")
                put("compilations", JsonArray(data.compilations.map { compilationJson(it) })) },
        )
        data.compilations.forEachIndexed { i, c ->
            sections += buildJsonObject { put("type", "APPLICATION"); put("id", "s-${c.id}"); put("order", i + 2); put("title", c.name)
                put("apps", JsonArray(data.apps.filter { c.id in it.compilations }.map { appJson(it) })) }
        }
        ok(buildJsonObject { put("data", buildJsonObject { put("showcases", JsonArray(sections)) }) })
    }
    route("GET", "/v1/compilations/v1/getCompilations") { _ ->
        ok(buildJsonObject { put("data", JsonArray(data.compilations.map { compilationJson(it) })) })
    }
    route("GET", "/getApp/{id}") { req ->
        val app = data.app(req.params.getValue("id")) ?: return@route error(404, "Приложение не найдено")
        ok(buildJsonObject { put("data", appJson(app, user(req), details = true)) })
    }
    route("GET", "/getAppsByAuthor/{author}") { req ->
        val author = req.params.getValue("author")
        val list = data.apps.filter { it.author == author || it.author.lowercase().replace(' ', '-') == author }
        ok(buildJsonObject { put("data", JsonArray(list.map { appJson(it) })) })
    }
    route("GET", "/review/{id}") { req ->
        val app = data.app(req.params.getValue("id")) ?: return@route error(404, "Приложение не найдено")
        val (p, s) = page(req) ?: return@route error(400, "Неверная страница")
        val viewer = user(req)
        val all = data.reviews.filter { it.appId == app.id && it.text != null }
        val items = all.drop(p * s).take(s).map { r ->
            buildJsonObject {
                put("id", r.id); put("createdAt", r.createdAt); put("text", r.text); put("rate", r.rate); put("answer", null as String?)
                put("nickname", r.user); put("userReaction", viewer?.let { r.reactions[it] })
                put("reactions", buildJsonObject { put("likes", r.reactions.values.count { it == "LIKE" }); put("dislikes", r.reactions.values.count { it == "DISLIKE" }) })
            }
        }
        ok(buildJsonObject {
            put("data", JsonArray(items))
            put("meta", buildJsonObject { put("currentPage", p); put("pageSize", s); put("pagesCount", (all.size + s - 1) / s); put("total", all.size) })
        })
    }
    route("POST", "/review/reaction/add/{id}") { req ->
        val who = user(req) ?: return@route error(401, "Требуется вход")
        val review = data.reviews.firstOrNull { it.id == req.params["id"] } ?: return@route error(404, "Отзыв не найден")
        when (val reaction = req.query["reaction"]) {
            "LIKE", "DISLIKE" -> if (review.reactions[who] == reaction) review.reactions.remove(who) else review.reactions[who] = reaction
            else -> return@route error(400, "Неизвестная реакция")
        }
        StandInServer.Response(200, "")
    }
    route("POST", "/private/review/edit/{id}") { req ->
        val who = user(req) ?: return@route error(401, "Требуется вход")
        val review = data.reviews.firstOrNull { it.id == req.params["id"] } ?: return@route error(404, "Отзыв не найден")
        if (review.user != who) return@route error(403, "Чужой отзыв")
        val body = runCatching { Json.parseToJsonElement(req.text).jsonObject }.getOrNull() ?: return@route error(400, "Пустой запрос")
        val rate = body["rate"]?.jsonPrimitive?.int
        if (rate == null || rate !in 1..5) return@route error(400, "Оценка от 1 до 5")
        review.rate = rate
        review.text = body["text"]?.jsonPrimitive?.takeIf { it.isString }?.content
        StandInServer.Response(200, "")
    }
    route("GET", "/news") { req ->
        val (p, s) = page(req) ?: return@route error(400, "Неверная страница")
        ok(buildJsonObject { put("data", JsonArray(data.news.drop(p * s).take(s).map { newsJson(it) })) })
    }
    route("GET", "/news/{id}") { req ->
        val n = data.news.firstOrNull { it.id == req.params["id"] } ?: return@route error(404, "Новость не найдена")
        ok(buildJsonObject { put("data", newsJson(n)) })
    }
    return data
}
