// Stand-in for the store backend's account calls (the real server can't be had): users, tokens,
// e-mail codes, reset tokens and captchas live in [AccountData]; the "e-mails" it would send are
// kept there too (codes, resetTokens), where a test reads them as a user reads the mail.
package backend

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AccountData {
    class User(val email: String, var nickname: String, var password: String, var verified: Boolean = false)

    val users = ConcurrentHashMap<String, User>()
    val accessTokens = ConcurrentHashMap<String, String>()   // token -> e-mail
    val refreshTokens = ConcurrentHashMap<String, String>()  // refresh token -> e-mail
    val codes = ConcurrentHashMap<String, String>()          // e-mail -> verification code sent
    val resetTokens = ConcurrentHashMap<String, String>()    // reset token sent -> e-mail
    val captchas = ConcurrentHashMap<String, String>()       // captcha key -> its text

    /** Makes every access token of [email] unknown, as when it runs out. */
    fun expireAccess(email: String) = accessTokens.values.removeIf { it == email }

    /** Makes every token of [email] unknown, as when the session runs out. */
    fun expireAll(email: String) { expireAccess(email); refreshTokens.values.removeIf { it == email } }

    private fun b64(s: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())

    /** A JWT-like token whose payload the app reads as the profile. */
    fun issue(user: User): Pair<String, String> {
        val payload = buildJsonObject {
            put("user", buildJsonObject {
                put("email", user.email); put("nickname", user.nickname); put("status", if (user.verified) "ACTIVE" else "NEW")
            })
            put("exp", System.currentTimeMillis() / 1000 + 3600)
        }
        val token = b64("""{"alg":"none"}""") + "." + b64(payload.toString()) + "." + b64(UUID.randomUUID().toString())
        val refresh = UUID.randomUUID().toString()
        accessTokens[token] = user.email
        refreshTokens[refresh] = user.email
        return token to refresh
    }

    /** An e-mail code: six letters, as the app's code fields take them. */
    fun code() = (1..6).map { "ABCDEFGHJKMNPQRSTUVWXYZ"[Random.nextInt(23)] }.joinToString("")

    fun newCaptcha(): Pair<String, String> {
        val text = (1..5).map { "ABCDEFGHJKMNPQRSTUVWXYZ23456789"[Random.nextInt(31)] }.joinToString("")
        val key = UUID.randomUUID().toString()
        captchas[key] = text
        val image = BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 120, 40)
            color = Color.BLACK; font = Font(Font.MONOSPACED, Font.BOLD, 24); drawString(text, 10, 30); dispose()
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return key to Base64.getEncoder().encodeToString(png)
    }

    /** True when [captcha] ({key, captcha}) names a known captcha and gives its text; a captcha serves once. */
    fun solved(captcha: JsonObject?): Boolean {
        val key = captcha?.get("key")?.jsonPrimitive?.content ?: return false
        return captchas.remove(key)?.equals(captcha["captcha"]?.jsonPrimitive?.content, ignoreCase = true) == true
    }
}

fun StandInServer.installAccountRoutes(data: AccountData) {
    fun error(status: Int, message: String, vararg fields: Pair<String, String>) = StandInServer.Response(status, buildJsonObject {
        put("userMessage", message)
        put("fieldErrors", buildJsonArray { fields.forEach { (f, m) -> add(buildJsonObject { put("field", f); put("message", m) }) } })
    }.toString())
    fun body(req: StandInServer.Request): JsonObject = runCatching { Json.parseToJsonElement(req.text).jsonObject }.getOrElse { JsonObject(emptyMap()) }
    fun JsonObject.str(name: String) = get(name)?.jsonPrimitive?.content.orEmpty()
    fun blanks(b: JsonObject, vararg names: String) = names.filter { b.str(it).isBlank() }.map { it to "must not be blank" }.toTypedArray()
    fun tokens(user: AccountData.User, wrap: Boolean): StandInServer.Response {
        val (token, refresh) = data.issue(user)
        val pair = buildJsonObject { put("token", token); put("refreshToken", refresh); if (!wrap) put("username", user.nickname) }
        return StandInServer.Response(200, (if (wrap) buildJsonObject { put("data", pair) } else pair).toString())
    }
    fun caller(req: StandInServer.Request): AccountData.User? {
        val token = (req.header("rumarket-api") ?: req.header("Authorization"))?.removePrefix("Bearer ") ?: return null
        return data.accessTokens[token]?.let { data.users[it] }
    }
    val unauthorized = error(401, "Not authorised")

    route("POST", "/public/login") { req ->
        val b = body(req)
        val missing = blanks(b, "username", "password")
        val user = data.users[b.str("username").trim()]
        when {
            missing.isNotEmpty() -> error(400, "Fill in every field", *missing)
            user == null || user.password != b.str("password") -> error(401, "Wrong e-mail or password")
            else -> tokens(user, wrap = false)
        }
    }
    route("POST", "/public/register") { req ->
        val b = body(req)
        val missing = blanks(b, "email", "password", "nickname")
        val email = b.str("email").trim()
        when {
            missing.isNotEmpty() -> error(400, "Fill in every field", *missing)
            !email.contains('@') -> error(400, "Invalid e-mail", "email" to "not an e-mail address")
            data.users.containsKey(email) -> error(400, "This e-mail is already registered", "email" to "already registered")
            else -> AccountData.User(email, b.str("nickname"), b.str("password")).let { user ->
                data.users[email] = user
                data.codes[email] = data.code()
                tokens(user, wrap = true)
            }
        }
    }
    route("POST", "/public/verify") { req ->
        val b = body(req)
        val user = data.users[b.str("email")]
        when {
            user == null || data.codes[user.email] != b.str("verificationCode") -> error(400, "Wrong code", "verificationCode" to "wrong code")
            b["captcha"] is JsonObject && !data.solved(b["captcha"]?.jsonObject) -> error(400, "Wrong captcha", "captcha" to "wrong captcha")
            else -> { user.verified = true; data.codes.remove(user.email); tokens(user, wrap = true) }
        }
    }
    route("GET", "/public/captcha") {
        val (key, image) = data.newCaptcha()
        StandInServer.Response(200, buildJsonObject { put("data", buildJsonObject { put("key", key); put("imageData", image) }) }.toString())
    }
    route("POST", "/private/user/resend") { req ->
        val user = caller(req) ?: return@route unauthorized
        if (user.verified) return@route error(400, "The e-mail is already verified")
        data.codes[user.email] = data.code()
        StandInServer.Response(200, "")
    }
    route("POST", "/public/pass/token") { req ->
        val b = body(req)
        if (!data.solved(b["botProtection"]?.jsonObject)) return@route error(400, "Wrong captcha", "botProtection" to "wrong captcha")
        data.users[b.str("email").trim()]?.let { data.resetTokens[UUID.randomUUID().toString().take(8)] = it.email }
        StandInServer.Response(200, "")
    }
    route("POST", "/public/pass/reset") { req ->
        val b = body(req)
        val email = data.resetTokens[b.str("token")]
        when {
            !data.solved(b["botProtection"]?.jsonObject) -> error(400, "Wrong captcha", "botProtection" to "wrong captcha")
            email == null -> error(400, "Invalid token", "token" to "invalid token")
            b.str("password").isBlank() -> error(400, "Fill in every field", "password" to "must not be blank")
            else -> { data.resetTokens.remove(b.str("token")); data.users[email]!!.password = b.str("password"); StandInServer.Response(200, "") }
        }
    }
    route("POST", "/public/auth/renew/{token}") { req ->
        val email = data.refreshTokens.remove(req.params["token"]) ?: return@route unauthorized
        tokens(data.users[email]!!, wrap = true)
    }
}
