// Library internals (myTarget's bitmap/cookie decoding, a date formatter's checks) that were merged into
// ReviewUtils.kt; moved here out of the build: they need classes the tree lacks and nothing calls them.
package app.pages

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import ads.parse.DisplayInfo
import datetime.DateFormatException
import format.ZonedTimestamp
import logging.ErrorLog
import java.net.HttpCookie
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Decodes a Base64 image with the default Base64 flags. Malformed Base64 makes Base64.decode throw
 * IllegalArgumentException, which is not caught here.
 */
internal fun decodeBitmap(inDensity: Int, encodedString: String): Bitmap {
  val decodedByteArray = Base64.decode(encodedString, Base64.DEFAULT)
  val options = BitmapFactory.Options()
  // The bitmap is scaled from inDensity to the display density. For example, 160 to 480 triples
  // each side.
  options.inDensity = inDensity
  options.inTargetDensity = DisplayInfo.dimension
  return BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size, options)
}

/**
 * Builds an HttpCookie from a JSON object. Unparsable JSON or a missing name gives null, and every
 * failure is logged.
 */
internal fun parseCookie(jsonCookie: String): HttpCookie? {
  var cookie: HttpCookie? = null
  try {
    val jsonObject = JSONObject(jsonCookie)
    // getString throws when "name" is missing. The catch then returns null because the cookie was
    // never built. The other keys are optional and default to empty, 0 or false.
    cookie = HttpCookie(jsonObject.getString("name"), jsonObject.optString("value"))
    cookie.setComment(jsonObject.optString("comment"))
    cookie.commentURL = jsonObject.optString("commentUrl")
    cookie.domain = jsonObject.optString("domain")
    // maxage is read as an Int and widened, so an absent value gives 0 rather than HttpCookie's
    // default of -1.
    cookie.maxAge = jsonObject.optInt("maxage").toLong()
    cookie.path = jsonObject.optString("path")
    cookie.portlist = jsonObject.optString("portlist")
    // version defaults to 0. HttpCookie.setVersion throws IllegalArgumentException for any value
    // other than 0 or 1, which lands in the outer catch.
    cookie.version = jsonObject.optInt("version")
    cookie.secure = jsonObject.optBoolean("secure")
    cookie.setDiscard(jsonObject.optBoolean("discard"))

    // The httpOnly setter exists only from API 24. Older releases write the private field by
    // reflection.
    if (Build.VERSION.SDK_INT >= 24) {
      cookie.isHttpOnly = jsonObject.optBoolean("httpOnly")
    } else {
      try {
        val field = cookie.javaClass.getDeclaredField("httpOnly")
        field.isAccessible = true
        field.set(cookie, jsonObject.optBoolean("httpOnly"))
      } catch (ignored: Throwable) {
        // The httpOnly flag stays unset when the field cannot be written.
      }
    }
  } catch (t: Throwable) {
    ErrorLog.logError(
      t,
      StringBuilder("MyTargetJSONCookie: Exception decoding cookie - "),
      null,
    )
    // If a setter throws after construction, the cookie returned keeps the fields set before the
    // failure.
    return cookie
  }
  return cookie
}

/**
 * Rejects a pattern with a z anywhere, even inside quoted literal text; for example,
 * "yyyy-MM-dd'Z'" throws DateFormatException.
 */
internal fun requireNoZCharacter(pattern: String) {
  // Lowercasing first means one check rejects both "z" and "Z".
  val lCasePattern = pattern.lowercase(Locale.getDefault())
  if (lCasePattern.contains("z")) {
    throw DateFormatException("z/Z not supported in [$pattern]", null)
  }
}

/**
 * timeInMillis is an absolute instant, so the calendar's fields show millis as seen in the
 * timestamp's zone.
 */
internal fun ZonedTimestamp.toCalendar() = Calendar.getInstance().apply {
  timeZone = zone
  timeInMillis = millis
}

/**
 * Unlike toCalendar, this does not use millis unchanged: it subtracts the zone's raw offset first.
 */
internal fun ZonedTimestamp.toDate(): Date {
  // rawOffset excludes daylight saving. For example, millis 3_600_000 in a zone with a +1 h raw
  // offset gives Date(0).
  val utcOffsetMillis = zone.rawOffset.toLong()
  // A negative offset adds to millis: in a zone with a -5 h raw offset, millis 0 gives
  // Date(18_000_000).
  return Date(millis - utcOffsetMillis)
}

