/*
 * Turns a VAST XML stream into a Vast object holding the top-level error URLs and the ads that
 * could be read. parse calls readVast. readVast walks the document and passes each Ad to
 * readWrapper or readInline. These read their creatives through readCreatives and readCreative,
 * and readSimpleTag pulls text values. Every reader shares one pull parser: it starts on its tag's
 * START_TAG and leaves the parser on the matching END_TAG, and the caller's loop then advances.
 * Any exception makes parse return null.
 */
package ru.melrivio.data.interactor

import android.util.Xml
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.model.InlineAd
import ru.melrivio.data.model.LinearAd
import ru.melrivio.data.model.MediaFile
import ru.melrivio.data.model.Vast
import ru.melrivio.data.model.VastAd
import ru.melrivio.data.model.WrapperAd
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser

class VastParser {

    /**
     * Expects the parser on a container's START_TAG and loops until the END_TAG at that same
     * depth, passing every start tag to action, starting with the container's own name. Readers
     * that consume a child leave the parser on the child's deeper END_TAG, so the loop keeps
     * going.
     */
    private fun parseTag(parser: XmlPullParser, action: (String) -> Unit) {
        val d = parser.depth
        while (parser.eventType != XmlPullParser.END_TAG || parser.depth != d) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                action(parser.name)
            }
            parser.next()
        }
    }

    internal fun readCreative(parser: XmlPullParser): LinearAd {
        // skipoffset is read here because attributes are only available while the parser sits on
        // the Linear START_TAG.
        val ad = LinearAd(parser.getAttributeValue(null, "skipoffset"))
        val trackingEvents = mutableMapOf<String, List<String>>()

        parseTag(parser) {
            when (parser.name) {
                "MediaFile" -> {
                    val delivery = parser.getAttributeValue(null, "delivery")
                    val type = parser.getAttributeValue(null, "type")
                    // A non-numeric width or height throws NumberFormatException, and parse then
                    // returns null for the whole document.
                    val width = parser.getAttributeValue(null, "width")?.toInt()
                    val height = parser.getAttributeValue(null, "height")?.toInt()
                    // The attributes above must be read before readSimpleTag moves off the start
                    // tag. A MediaFile without text gets an empty url and is not added.
                    MediaFile(readSimpleTag(parser) ?: "", delivery, type, width, height)
                        .also { mediaFile ->
                            if (mediaFile.url.isNotEmpty())
                                ad.mediaFiles += mediaFile
                        }
                }
                "Tracking" -> {
                    val event = parser.getAttributeValue(null, "event")
                    readSimpleTag(parser).also {
                        if (!event.isNullOrEmpty() && !it.isNullOrEmpty())
                            // New URLs are prepended, so start trackers A then B give [B, A].
                            // Events with an empty name or URL are ignored.
                            trackingEvents[event] = trackingEvents[event]?.let { events -> listOf(it) + events } ?: listOf(it)
                    }
                }
                "ClickTracking" -> readSimpleTag(parser)?.let { ad.clickTracking += it }
                "ClickThrough" -> ad.clickThrough = readSimpleTag(parser)
            }
        }

        ad.trackingEvents = trackingEvents

        return ad
    }

    internal fun readCreatives(parser: XmlPullParser): List<LinearAd> {
        val linearAds = mutableListOf<LinearAd>()
        parseTag(parser) {
            if (parser.name == "Linear") {
                linearAds.add(readCreative(parser))
            }
        }

        return linearAds
    }

    internal fun readInline(parser: XmlPullParser): InlineAd? {
        val ad = InlineAd()

        parseTag(parser) {
            when (parser.name) {
                "AdTitle" -> ad.adTitle = readSimpleTag(parser)
                "Description" -> ad.description = readSimpleTag(parser)
                "Impression" -> ad.impressions = listOfNotNull(readSimpleTag(parser)) + ad.impressions
                "Error" -> ad.error = listOfNotNull(readSimpleTag(parser)) + ad.error
                "Creatives" -> ad.creatives = readCreatives(parser).filter { it.mediaFiles.isNotEmpty() }
                else -> skip(parser)
            }
        }

        // An inline ad with no usable creative yields null, and readVast then leaves it out.
        return ad.takeIf { it.creatives.isNotEmpty() }
    }

    /**
     * Keeps the trimmed text of the last TEXT event seen before an END_TAG and returns null when
     * there is none. The parser is left on that END_TAG.
     */
    internal fun readSimpleTag(parser: XmlPullParser): String? {
        var result: String? = null
        // проехали начало тега, дальше может быть какой-то текст до конца тега
        while (parser.eventType != XmlPullParser.END_TAG) {
            if (parser.eventType == XmlPullParser.TEXT) {
                result = parser.text.trim()
            }
            parser.next()
        }

        return result
    }

    private fun readVast(stream: InputStream): Vast {
        return stream.use { inputStream ->
            val parser = Xml.newPullParser()
            // A null encoding lets the parser detect the encoding from the stream.
            parser.setInput(inputStream, null)

            val ads = mutableListOf<VastAd>()
            val errors = mutableListOf<String>()

            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "Error" -> errors += listOfNotNull(readSimpleTag(parser))
                        "Ad" -> {
                            var ad: VastAd? = null

                            // If an Ad holds several Wrapper or InLine elements, the last one read
                            // decides, and a null result from it discards the ad.
                            parseTag(parser) { innerTag ->
                                when (innerTag) {
                                    "Wrapper" -> ad = readWrapper(parser)
                                    "InLine" -> ad = readInline(parser)
                                    else -> skip(parser)
                                }
                            }

                            ad?.let { ads += it }
                        }
                        else -> skip(parser)
                    }
                }
                parser.next()
            }

            Vast(errors, ads)
        }
    }

    internal fun readWrapper(parser: XmlPullParser): WrapperAd? {
        val wrapperAd = WrapperAd()
        parseTag(parser) {
            when (parser.name) {
                "VASTAdTagURI" -> wrapperAd.redirectUrl = readSimpleTag(parser) ?: return@parseTag
                "Creatives" -> wrapperAd.creatives = readCreatives(parser)
                "Impression" -> wrapperAd.impressions = listOfNotNull(readSimpleTag(parser)) + wrapperAd.impressions
                "Error" -> wrapperAd.error = listOfNotNull(readSimpleTag(parser)) + wrapperAd.error
                else -> skip(parser)
            }
        }

        // The wrapper is kept only when its redirect URL is non-empty.
        return wrapperAd.takeIf { it.redirectUrl.isNotEmpty() }
    }

    internal fun skip(parser: XmlPullParser) {
        val d = parser.depth
        while (parser.eventType != XmlPullParser.END_TAG && (parser.depth != d)) {
            parser.next()
        }
    }

    fun parse(inputStream: InputStream): Vast? {
        // Any exception from reading, including XML errors and bad numbers, is reported to
        // Analytics and turned into null. The use block in readVast closes the stream either way.
        return try {
            readVast(inputStream)
        } catch (e: Exception) {
            Analytics.reportErrorEvent(e, "readVast", inputStream.toString())

            null
        }
    }
}
