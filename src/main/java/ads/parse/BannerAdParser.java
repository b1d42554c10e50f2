/*
 * Turns ad-server responses into ad results, and `type` picks the format. Type 0 reads either VAST
 * XML or a JSON envelope. From JSON it builds inline content, queues a follow-up request for
 * "additionalData" entries, or attaches mediation. Every other type reads standard HTML banners
 * from the JSON envelope through parseHtmlBanner. Both JSON paths store the envelope's "mraid.js"
 * value in the shared mraidScript field, so parseAd and parseHtmlBanner see the script from the
 * latest parseResponse on the same instance. Failures pass an AdErrorCode to the listener's s
 * method. Follow-up requests go on a request's nestedRequests with redirectCount raised by one,
 * and each path stops at a count of 5.
 */
package ads.parse;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import androidx.appcompat.widget.y1_2;
import androidx.compose.foundation.lazy.layout.n_2;

import app.math.ParseCallback;
import app.store.data.AppDataLoader;

import additional.AdditionalDataParser;
import adchoices.AdChoicesParser;
import adcore.AdChoicesInfo;
import adcore.OmData;
import adcore.ToStringHelper;
import adparser.AdParserBase;
import assets.ImageAsset;
import errorlog.ErrorLog;
import images.ImageRequest;
import logging.Logger2;
import omdata.OmDataParser;
import reporting.ErrorReport;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * One instance serves one mode, fixed at construction, and carries mraidScript between calls, so
 * calls for different responses on the same instance share that value.
 */
public final class BannerAdParser extends AdParserBase implements AdParser {
    /**
     * Set by each JSON parseResponse from the envelope's "mraid.js" key (empty when the key is
     * absent, per optString). It is then passed to ContentParser and read by parseHtmlBanner, so a
     * value from an earlier response stays until the next JSON envelope replaces it.
     */
    public String mraidScript;
    /**
     * 0 selects the VAST/JSON content path in both parse methods; any other value selects the
     * standard HTML banner path.
     */
    public final int type;

    public BannerAdParser(int type) {
        this.type = type;
    }

    /**
     * Parses one ad object that is already unwrapped from the response envelope, so no format
     * lookup, mediation or "banners" array is involved. It returns null after reporting an error
     * code, or a fresh result holding the parsed content.
     */
    @Override
    public final ParsedAd parseAd(JSONObject response, AdRequest2 request, AdSlot adSlot, n_2 listener, Context context) {
        AdErrorCode code;
        switch (this.type) {
            case 0:
                ParsedAd result9 = null;
                // Built with the same arguments as the content parser in the JSON branch of
                // parseResponse, and fed whatever mraidScript the last envelope left behind.
                ContentParser contentParser = new ContentParser(request, adSlot, context, 1);
                AdCreative creative = contentParser.parse(response, this.mraidScript, listener);
                if (creative == null) {
                    // A null creative becomes NO_AD, and the caller gets null rather than an empty
                    // AdResult.
                    listener.s(AdErrorCode.NO_AD);
                    return result9;
                }
                AdResult result = new AdResult();
                result.content = creative;
                return result;
            default:
                BannerResult result2 = null;
                // Builds a {format: {banners: [response]}} object like the one parseResponse
                // expects. Any Throwable while building it is reported as PARSE_ERROR, and null is
                // returned before banner parsing starts.
                try {
                    JSONArray banners1 = new JSONArray();
                    banners1.put(response);
                    JSONObject jo = new JSONObject();
                    jo.put("banners", banners1);
                    JSONObject json = new JSONObject();
                    json.put(adSlot.format, jo);
                } catch (Throwable ignored) {
                    code = AdErrorCode.PARSE_ERROR;
                    listener.s(code);
                    return result2;
                }
                BannerResult bannerResult = new BannerResult();
                // Starts as true, as in parseResponse; here no "settings" object is read to change
                // it.
                bannerResult.hasAdditionalAds = true;
                // The raw object goes straight to parseHtmlBanner. Its "html" type check, timeout
                // check and source check decide whether a banner comes back.
                BannerAd2 banner = parseHtmlBanner(response, request, adSlot, listener, context);
                if (banner != null) {
                    bannerResult.banner = banner;
                    return bannerResult;
                }
                // parseHtmlBanner may already have reported its own reason (for example
                // NO_SOURCE); NO_AD is reported here as well, and null is returned.
                code = AdErrorCode.NO_AD;
                listener.s(code);
                return result2;
        }
    }

    /**
     * Parses a raw response body. For type 0, parsedAd is an earlier AdResult to fill, or null.
     * Otherwise it is a BannerResult or null. Type 0 returns that result even when nothing was
     * found, and it may still be null then. The other types return null on every failure.
     */
    @Override
    public final ParsedAd parseResponse(String str, AdRequest2 request, ParsedAd parsedAd, AdSlot adSlot, ParseContext parseContext, ParseCallback parseCallback, ArrayList arrayList, n_2 listenerErrorReporter, Context context) {
        switch (this.type) {
            case 0: {
                // Precondition: for type 0 the caller passes an AdResult or null; any other
                // ParsedAd subtype throws ClassCastException here.
                AdResult result = (AdResult) parsedAd;
                // str must be non-null. Leading whitespace is trimmed only for detection, and the
                // untrimmed str is what the XML parser later reads.
                String responseTrimmed = str.trim();
                boolean z;
                // A body starting with "<VAST" or "<?xml" after trimming takes the VAST path; any
                // other body, such as "{...}", falls through to JSON parsing below.
                if (responseTrimmed.startsWith("<VAST")) {
                    z = true;
                } else {
                    z = responseTrimmed.startsWith("<?xml");
                }
                if (z) {
                    // The parser object collects everything found in the XML: serializers (one per
                    // creative), impression trackers, verification trackers, tracking entries and
                    // ad events. The blocks below then combine these lists.
                    VastParser parser = new VastParser(adSlot, request);
                    ArrayList apps = parser.serializers;
                    XmlPullParser xmlParser = Xml.newPullParser();
                    // A setup failure breaks out of this labelled block with apps still empty, so
                    // the method ends with NO_VAST_AD below.
                    parse: {
                        try {
                            // Namespace processing is turned off so that getName returns tag names
                            // exactly as written, which the string comparisons below rely on.
                            xmlParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                            xmlParser.setInput(new StringReader(str));
                        } catch (Throwable e) {
                            ErrorLog.error(e, new StringBuilder("VastParser: Unable to parse VAST - "), null);
                            break parse;
                        }
                        AdRequest2 request2 = parser.request;
                        ArrayList requestTrackers;
                        // Trackers inherited from the outer request are copied and appended to the
                        // parser's own list. That list is what a wrapper hands down and what the
                        // first inline serializer receives.
                        if (request2.trackers != null) {
                            requestTrackers = new ArrayList<>(request2.trackers);
                        } else {
                            requestTrackers = null;
                        }
                        ArrayList trackers = parser.trackers;
                        if (requestTrackers != null) {
                            trackers.addAll(requestTrackers);
                        }
                        // Verification entries inherited from the request join
                        // parser.vastTrackers. That list becomes a wrapper request's
                        // verifications, and each inline serializer gets all of it.
                        ArrayList verifications1 = request2.verifications;
                        ArrayList vastTrackers = parser.vastTrackers;
                        if (verifications1 != null) {
                            vastTrackers.addAll(verifications1);
                        }

                        // XmlPullParser event 1 is END_DOCUMENT and 2 is START_TAG; the walk also
                        // stops when a helper returns Integer.MIN_VALUE.
                        for (int event = VastParser.currentEvent(xmlParser); event != 1 && event != Integer.MIN_VALUE; event = VastParser.nextEvent(xmlParser)) {
                            // Only a VAST root start tag, compared without regard to case, opens
                            // the nested walk; every other event just advances.
                            if (event == 2 && "VAST".equalsIgnoreCase(xmlParser.getName())) {
                                // Iterates the VAST element's children for as long as nextTag
                                // yields START_TAG; among them only "Ad" elements are examined.
                                while (VastParser.nextTag(xmlParser) == 2) {
                                    if (VastParser.currentEvent(xmlParser) != 2 || !"Ad".equals(xmlParser.getName())) {
                                        continue;
                                    }
                                    // Each Ad child is either Wrapper, InLine, or something else
                                    // that is skipped whole.
                                    while (VastParser.nextTag(xmlParser) == 2) {
                                        if (VastParser.currentEvent(xmlParser) != 2) {
                                            continue;
                                        }
                                        String tag = xmlParser.getName();
                                        boolean isWrapper = "Wrapper".equals(tag);
                                        ArrayList entries = parser.entries;
                                        ArrayList adEvents = parser.adEvents;
                                        y1_2 viewability1 = request2.viewability;
                                        // A Wrapper leads to a follow-up request rather than
                                        // content. With the limit of 5, a request at count 4 may
                                        // still queue a child at count 5, but that child's own
                                        // Wrapper is refused, so at most five levels chain.
                                        if (isWrapper) {
                                            parser.wrapped = true;
                                            Logger2.info(null, "VastParser: VAST file contains wrapped ad information");
                                            int redirectCount5 = request2.redirectCount;
                                            if (redirectCount5 < 5) {
                                                String adTagUri1 = null;
                                                // Wrapper children fill the same parser state as
                                                // InLine ones. VASTAdTagURI is kept as text, and if
                                                // it appears more than once the last one wins.
                                                while (VastParser.nextTag(xmlParser) == 2) {
                                                    if (VastParser.currentEvent(xmlParser) == 2) {
                                                        String tag2 = xmlParser.getName();
                                                        if ("Impression".equals(tag2)) {
                                                            parser.parseImpression(xmlParser);
                                                        } else if ("Creatives".equals(tag2)) {
                                                            parser.parseCreatives(xmlParser);
                                                        } else if ("Extensions".equals(tag2)) {
                                                            parser.parseExtensions(xmlParser);
                                                        } else if ("VASTAdTagURI".equals(tag2)) {
                                                            adTagUri1 = VastParser.readText(xmlParser);
                                                        } else if ("AdVerifications".equals(tag2)) {
                                                            parser.parseVerifications(xmlParser);
                                                        } else {
                                                            VastParser.skipElement(xmlParser);
                                                        }
                                                    }
                                                }
                                                // The follow-up request is created only when a
                                                // VASTAdTagURI was found; otherwise the collected
                                                // data stays on the parser.
                                                if (adTagUri1 != null) {
                                                    String adSystem2 = request2.adSystem;
                                                    // The child inherits redirect depth plus one, the
                                                    // whole parser.trackers list (request trackers plus
                                                    // Impression ones), the parsed omData, and the ad
                                                    // system. When the request's ad system is empty, the
                                                    // parser's default is used.
                                                    AdRequest2 adRequest2 = new AdRequest2(adTagUri1, null);
                                                    parser.wrapperRequest = adRequest2;
                                                    adRequest2.redirectCount = redirectCount5 + 1;
                                                    adRequest2.trackers = trackers;
                                                    adRequest2.omData = parser.omData;
                                                    adRequest2.adSystem = TextUtils.isEmpty(adSystem2) ? parser.defaultAdSystem : adSystem2;
                                                    // Verifications and every playback flag, adChoices
                                                    // and advertisingLabel pass down unchanged, so
                                                    // settings from the top request reach the innermost
                                                    // VAST.
                                                    parser.wrapperRequest.verifications = vastTrackers;
                                                    parser.wrapperRequest.allowClose = request2.allowClose;
                                                    parser.wrapperRequest.hasPause = request2.hasPause;
                                                    parser.wrapperRequest.allowSeek = request2.allowSeek;
                                                    parser.wrapperRequest.allowSkip = request2.allowSkip;
                                                    parser.wrapperRequest.allowTrackChange = request2.allowTrackChange;
                                                    parser.wrapperRequest.directLink = request2.directLink;
                                                    parser.wrapperRequest.openInBrowser = request2.openInBrowser;
                                                    parser.wrapperRequest.allowCloseDelay = request2.allowCloseDelay;
                                                    parser.wrapperRequest.allowReplay = request2.allowReplay;
                                                    parser.wrapperRequest.adChoices = request2.adChoices;
                                                    parser.wrapperRequest.advertisingLabel = request2.advertisingLabel;
                                                    // adEvents, the tracking entries (added to the
                                                    // HashSet in field c) and the outer request's
                                                    // viewability with -1.0f are passed into the child's
                                                    // viewability object.
                                                    y1_2 viewability = parser.wrapperRequest.viewability;
                                                    viewability.f(adEvents);
                                                    ((HashSet) viewability.c).addAll(entries);
                                                    viewability.e(viewability1, -1.0f);
                                                    // Queued on the request held by the parser; continue
                                                    // then moves on to the next Ad child without
                                                    // skipping anything further.
                                                    request2.nestedRequests.add(parser.wrapperRequest);
                                                    continue;
                                                }
                                                // No URI means no follow-up; the Wrapper's content
                                                // was already consumed by the loop above.
                                                Logger2.info(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                                continue;
                                            }
                                            // Over the limit, nothing is queued and the whole
                                            // Wrapper element is skipped unread.
                                            Logger2.info(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                            VastParser.skipElement(xmlParser);
                                        } else if ("InLine".equals(tag)) {
                                            parser.wrapped = false;
                                            Logger2.info(null, "VastParser: VAST file contains inline ad information.");
                                            while (VastParser.nextTag(xmlParser) == 2) {
                                                if (VastParser.currentEvent(xmlParser) != 2) {
                                                    continue;
                                                }
                                                String tag3 = xmlParser.getName();
                                                if ("Impression".equals(tag3)) {
                                                    parser.parseImpression(xmlParser);
                                                } else if ("Creatives".equals(tag3)) {
                                                    parser.parseCreatives(xmlParser);
                                                } else if ("Extensions".equals(tag3)) {
                                                    parser.parseExtensions(xmlParser);
                                                } else if ("AdVerifications".equals(tag3)) {
                                                    parser.parseVerifications(xmlParser);
                                                } else {
                                                    VastParser.skipElement(xmlParser);
                                                }
                                            }
                                            // Each serializer collected from Creatives gets the
                                            // request's viewability at its own offset, the
                                            // resolved ad system, every tracking entry bound to
                                            // it, the ad events and all verification trackers.
                                            for (int ai2 = 0; ai2 < apps.size(); ai2++) {
                                                AppSerializer app = (AppSerializer) apps.get(ai2);
                                                y1_2 appViewability = app.viewability;
                                                appViewability.e(viewability1, app.offset);
                                                String adSystem3 = request2.adSystem;
                                                if (TextUtils.isEmpty(adSystem3)) {
                                                    adSystem3 = parser.defaultAdSystem;
                                                }
                                                app.adSystem = adSystem3;
                                                for (TrackerEntry entry : (ArrayList<TrackerEntry>) entries) {
                                                    parser.bindEntry(entry.event, entry.url, app);
                                                }
                                                appViewability.f(adEvents);
                                                for (VastTracker t : (ArrayList<VastTracker>) vastTrackers) {
                                                    app.trackers.add(t);
                                                }
                                                // Only the first serializer receives
                                                // parser.trackers, so impression trackers are
                                                // attached once even when an Ad yields several
                                                // creatives.
                                                if (ai2 == 0) {
                                                    appViewability.f(trackers);
                                                }
                                                // Each serializer shares the same omData object from
                                                // the parser.
                                                app.companion = parser.omData;
                                            }
                                        } else {
                                            // Ad children other than Wrapper and InLine are
                                            // skipped whole.
                                            VastParser.skipElement(xmlParser);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Content is built only from the first serializer; further serializers from
                    // the same response do not reach the result.
                    if (!apps.isEmpty()) {
                        if (result == null) {
                            result = new AdResult();
                        }
                        AppSerializer buildData = (AppSerializer) apps.get(0);
                        // The serializer's built data, the serializer itself, its duration and the
                        // method's request adChoices go into an interstitial content object with
                        // mediaType 1.
                        InterstitialAd2 content4 = new InterstitialAd2();
                        content4.data = buildData.buildData();
                        content4.serializer = buildData;
                        content4.mediaType = 1;
                        content4.duration = buildData.duration;
                        content4.adChoices = request.adChoices;
                        // Settings on the method's request override what the VAST carried; null
                        // Booleans leave the serializer's values alone.
                        if (request.allowClose != null) {
                            buildData.allowClose = request.allowClose;
                        }
                        if (request.hasPause != null) {
                            buildData.hasPause = request.hasPause;
                        }
                        if (request.allowReplay != null) {
                            buildData.allowReplay = request.allowReplay;
                        }
                        if (request.directLink != null) {
                            content4.directLink = request.directLink;
                        }
                        if (request.openInBrowser != null) {
                            content4.openInBrowser = request.openInBrowser;
                        }
                        // A negative allowCloseDelay means unset: -1.0 keeps the serializer's
                        // skipOffset, while 5.0 replaces it with 5.0.
                        if (request.allowCloseDelay >= 0.0f) {
                            buildData.skipOffset = request.allowCloseDelay;
                        }
                        // Tracking events returned for "click" from the serializer's viewability
                        // are copied onto the content's own viewability.
                        for (TrackingEvent event : (ArrayList<TrackingEvent>) buildData.viewability.j("click")) {
                            content4.viewability.g(event);
                        }
                        result.content = content4;
                        // The serializer's companion (the parser's omData) is used only when the
                        // content has none yet.
                        if (content4.companion == null) {
                            content4.companion = buildData.companion;
                        }
                        // the first companion tracker that yields a creative becomes the secondary creative
                        for (VastTracker t : new ArrayList<VastTracker>(buildData.trackers)) {
                            // A tracker with a title becomes MediaAdData; one with only mediaUrl
                            // becomes ImageContent holding a single sized ImageRequest; a tracker
                            // with neither adds nothing. The loop runs over a copy of
                            // buildData.trackers.
                            AdCreative content2 = null;
                            if (t.title != null) {
                                MediaAdData mediaData = new MediaAdData();
                                mediaData.sortOrder = t.sortOrder;
                                mediaData.title = t.title;
                                mediaData.viewability.e(t.viewability, 0.0f);
                                mediaData.duration = t.duration;
                                content2 = mediaData;
                            } else if (t.mediaUrl != null) {
                                ImageContent imageContent = new ImageContent();
                                imageContent.sortOrder = t.sortOrder;
                                if (t.mediaUrl != null) {
                                    ImageAsset image = new ImageRequest(t.mediaUrl);
                                    image.width = t.width;
                                    image.height = t.height;
                                    imageContent.images.add(image);
                                    imageContent.viewability.e(t.viewability, 0.0f);
                                    imageContent.duration = t.duration;
                                }
                                content2 = imageContent;
                            }
                            if (content2 != null) {
                                content4.creative = content2;
                                return result;
                            }
                        }
                        // No tracker produced a secondary creative, so the result carries only the
                        // main interstitial content.
                        return result;
                    }
                    // No serializer came out of the XML, whether from a setup failure, a missing
                    // VAST root or an Ad without InLine creatives. The result goes back unchanged
                    // and may be null.
                    listenerErrorReporter.s(AdErrorCode.NO_VAST_AD);
                    return result;
                }

                // The JSON path starts here. parseBody from the base class yields the envelope, or
                // null, which is reported as INVALID_RESPONSE with the result unchanged.
                JSONObject response = AdParserBase.parseBody(str, parseContext, parseCallback, arrayList, listenerErrorReporter);
                if (response == null) {
                    listenerErrorReporter.s(AdErrorCode.INVALID_RESPONSE);
                    return result;
                }
                if (result == null) {
                    result = new AdResult();
                }
                // Overwritten on every envelope, before content parsing, so the ContentParser
                // below already sees this response's script.
                this.mraidScript = response.optString("mraid.js");
                String format = adSlot.format;
                JSONObject jo;
                // Fullscreen and rewarded slots accept either section key, trying "fullscreen"
                // first; a rewarded slot whose envelope has only "rewarded" finds it on the second
                // lookup.
                if ("fullscreen".equals(format) || "rewarded".equals(format)) {
                    jo = response.optJSONObject("fullscreen");
                    if (jo == null) {
                        jo = response.optJSONObject("rewarded");
                    }
                } else {
                    jo = response.optJSONObject(format);
                }
                AdErrorCode code;
                if (jo == null) {
                    // With no section for the slot, a "mediation" object is parsed only when the
                    // slot allows mediation; a non-null result is attached.
                    if (adSlot.mediationEnabled) {
                        JSONObject mediationObj = response.optJSONObject("mediation");
                        if (mediationObj != null) {
                            AppDataLoader network = new AppDataLoader(this, request, adSlot, context);
                            MediationAd mediation = network.parseMediationNetworks(mediationObj, listenerErrorReporter);
                            if (mediation != null) {
                                result.mediation = mediation;
                            }
                        }
                    }
                    code = AdErrorCode.NO_MEDIATION;
                } else {
                    // Only the first element of a non-empty "banners" array is used.
                    JSONArray array = jo.optJSONArray("banners");
                    if (array != null && array.length() > 0) {
                        JSONObject element = array.optJSONObject(0);
                        if (element != null) {
                            // An "additionalData" element points to another ad URL; it is turned
                            // into a queued request instead of content.
                            boolean hasAdditionalData = "additionalData".equals(element.optString("type", ""));
                            if (hasAdditionalData) {
                                AdditionalDataParser dataParser = new AdditionalDataParser(request, adSlot, context);
                                AdRequest2 adRequest2 = null;
                                int redirectCount = request.redirectCount;
                                // At count 5 or more, REDIRECT_LIMIT is reported and nothing is
                                // queued; the method still returns result without content.
                                if (redirectCount >= 5) {
                                    listenerErrorReporter.s(AdErrorCode.REDIRECT_LIMIT);
                                    Logger2.info(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                                } else {
                                    // The element's id falls back to the request's id.
                                    int id = element.optInt("id", request.id);
                                    String url = element.optString("url");
                                    // A missing or empty url reports NO_URL and sends a "Required
                                    // field" report whose ad unit is the request url, or its name
                                    // when the url is null.
                                    if (TextUtils.isEmpty(url)) {
                                        listenerErrorReporter.s(AdErrorCode.NO_URL);
                                        String msg = "No url in additionalData Id = " + id;
                                        String format2 = request.url;
                                        ErrorReport report = new ErrorReport("Required field");
                                        report.message = msg;
                                        report.slotIndex = adSlot.position;
                                        if (format2 == null) {
                                            format2 = request.name;
                                        }
                                        report.adUnit = format2;
                                        report.send(context);
                                    } else {
                                        // Redirect depth is the outer count plus one, so the
                                        // nested response is checked against the same limit of 5.
                                        adRequest2 = new AdRequest2(url, null);
                                        adRequest2.redirectCount = redirectCount + 1;
                                        adRequest2.id = id;
                                        // These three fields take the element's value, or keep the
                                        // new request's own defaults when the key is absent.
                                        adRequest2.doAfter = element.optBoolean("doAfter", adRequest2.doAfter);
                                        adRequest2.doOnEmptyResponseFromId = element.optInt("doOnEmptyResponseFromId", adRequest2.doOnEmptyResponseFromId);
                                        adRequest2.isMidrollPoint = element.optBoolean("isMidrollPoint", adRequest2.isMidrollPoint);
                                        // For every field from here on, a value already set on the
                                        // outer request wins. Unset means negative for numbers and
                                        // null for Booleans. For example, request.allowClose null
                                        // with {"allowClose":false} yields FALSE, and without the
                                        // key it stays null.
                                        adRequest2.allowCloseDelay = (request.allowCloseDelay < 0.0f) ? ((float) element.optDouble("allowCloseDelay", (double) adRequest2.allowCloseDelay)) : request.allowCloseDelay;
                                        adRequest2.allowClose = (request.allowClose == null) ? (element.has("allowClose") ? Boolean.valueOf(element.optBoolean("allowClose")) : null) : request.allowClose;
                                        adRequest2.hasPause = (request.hasPause == null) ? (element.has("hasPause") ? Boolean.valueOf(element.optBoolean("hasPause")) : null) : request.hasPause;
                                        adRequest2.allowSeek = (request.allowSeek == null) ? (element.has("allowSeek") ? Boolean.valueOf(element.optBoolean("allowSeek")) : null) : request.allowSeek;
                                        adRequest2.allowSkip = (request.allowSkip == null) ? (element.has("allowSkip") ? Boolean.valueOf(element.optBoolean("allowSkip")) : null) : request.allowSkip;
                                        adRequest2.allowTrackChange = (request.allowTrackChange == null) ? (element.has("allowTrackChange") ? Boolean.valueOf(element.optBoolean("allowTrackChange")) : null) : request.allowTrackChange;
                                        adRequest2.openInBrowser = (request.openInBrowser == null) ? (element.has("openInBrowser") ? Boolean.valueOf(element.optBoolean("openInBrowser")) : null) : request.openInBrowser;
                                        adRequest2.directLink = (request.directLink == null) ? (element.has("directLink") ? Boolean.valueOf(element.optBoolean("directLink")) : null) : request.directLink;
                                        adRequest2.allowReplay = (request.allowReplay == null) ? (element.has("allowReplay") ? Boolean.valueOf(element.optBoolean("allowReplay")) : null) : request.allowReplay;
                                        adRequest2.allowBackButton = (request.allowBackButton == null) ? (element.has("allowBackButton") ? Boolean.valueOf(element.optBoolean("allowBackButton")) : null) : request.allowBackButton;
                                        adRequest2.automute = (request.automute == null) ? (element.has("automute") ? Boolean.valueOf(element.optBoolean("automute")) : null) : request.automute;
                                        adRequest2.autoplay = (request.autoplay == null) ? (element.has("autoplay") ? Boolean.valueOf(element.optBoolean("autoplay")) : null) : request.autoplay;
                                        // style and clickArea count as set on the outer request
                                        // when they are 0 or above; otherwise the element's value
                                        // or the new request's default is used.
                                        adRequest2.style = (request.style >= 0) ? request.style : element.optInt("style", adRequest2.style);
                                        adRequest2.clickArea = (request.clickArea >= 0) ? request.clickArea : element.optInt("clickArea", adRequest2.clickArea);
                                        adRequest2.logErrors = (request.logErrors == null) ? (element.has("logErrors") ? Boolean.valueOf(element.optBoolean("logErrors")) : null) : request.logErrors;
                                        // The outer point wins when non-negative. A negative
                                        // element value, say -3, is reported as "Bad value" and
                                        // stored as -1.0.
                                        float point = request.point;
                                        if (point < 0.0f && element.has("point")) {
                                            point = (float) element.optDouble("point");
                                            if (point < 0.0f) {
                                                String adUnit = request.url;
                                                ErrorReport report = new ErrorReport("Bad value");
                                                report.message = "Wrong value -1.0 for point in additionalData object";
                                                report.slotIndex = adSlot.position;
                                                report.adUnit = adUnit == null ? request.name : adUnit;
                                                report.send(context);
                                                point = -1.0f;
                                            }
                                        }
                                        adRequest2.point = point;
                                        // pointP is read the same way but must lie within 0..100;
                                        // 150 or -2 is reported and replaced by -1.0.
                                        float pointP = request.pointP;
                                        if (pointP < 0.0f && element.has("pointP")) {
                                            pointP = (float) element.optDouble("pointP");
                                            if (pointP < 0.0f || pointP > 100.0f) {
                                                String adUnit = request.url;
                                                ErrorReport report = new ErrorReport("Bad value");
                                                report.message = "Wrong value -1.0 for pointP in additionalData object";
                                                report.slotIndex = adSlot.position;
                                                report.adUnit = adUnit == null ? request.name : adUnit;
                                                report.send(context);
                                                pointP = -1.0f;
                                            }
                                        }
                                        adRequest2.pointP = pointP;
                                        // The outer trackers are copied and either become the new
                                        // request's list or are appended to one it already has.
                                        ArrayList trackersAdditional = null;
                                        if (request.trackers != null) {
                                            trackersAdditional = new ArrayList<>(request.trackers);
                                        }
                                        if (adRequest2.trackers == null) {
                                            adRequest2.trackers = trackersAdditional;
                                        } else if (trackersAdditional != null) {
                                            adRequest2.trackers.addAll(trackersAdditional);
                                        }
                                        // omData is inherited; an "omdata" object parses on top of
                                        // it, with the inherited value passed in as the base.
                                        OmData omData = request.omData;
                                        JSONObject omDataElement = element.optJSONObject("omdata");
                                        if (omDataElement != null) {
                                            OmDataParser omdataparser = new OmDataParser(adSlot, request.name, true, context);
                                            omData = omdataparser.parse(omData, omDataElement);
                                        }
                                        adRequest2.omData = omData;
                                        // Each "serviceStatistics" object is parsed into a
                                        // TrackingEvent with offset -1.0f; non-object entries and
                                        // events that fail to parse are dropped.
                                        JSONArray servicesArray = element.optJSONArray("serviceStatistics");
                                        if (servicesArray != null) {
                                            for (int i = 0; i < servicesArray.length(); ++i) {
                                                JSONObject eventObject = servicesArray.optJSONObject(i);
                                                if (eventObject != null) {
                                                    TrackingEvent event = dataParser.parseEvent(eventObject, -1.0f);
                                                    if (event != null) {
                                                        adRequest2.trackingEvents.add(event);
                                                    }
                                                }
                                            }
                                        }
                                        // Trackers in the element are parsed into the new
                                        // request's viewability, labelled with its id as text.
                                        String additionalNumber = String.valueOf(adRequest2.id);
                                        dataParser.parseTrackers(adRequest2.viewability, element, additionalNumber, -1.0f);
                                        AdChoicesInfo adChoices = request.adChoices;
                                        // Outer adChoices win; otherwise the element's object is
                                        // parsed, logging errors unless logErrors was set to
                                        // false.
                                        if (adChoices == null) {
                                            JSONObject choicesObject = element.optJSONObject("adChoices");
                                            if (choicesObject != null) {
                                                boolean logErrorsFlag = (adRequest2.logErrors != null) ? adRequest2.logErrors : true;
                                                adChoices = AdChoicesParser.parse(choicesObject, null, adRequest2.url, adSlot.position, logErrorsFlag, context);
                                            }
                                        }
                                        adRequest2.adChoices = adChoices;
                                        // The outer advertisingLabel is kept unless it is null and
                                        // the element has the key.
                                        adRequest2.advertisingLabel = (request.advertisingLabel == null && element.has("advertisingLabel")) ? element.optString("advertisingLabel") : request.advertisingLabel;
                                    }
                                }
                                // Queued only when every check passed; this branch always returns
                                // result without content.
                                if (adRequest2 != null) {
                                    request.nestedRequests.add(adRequest2);
                                }
                                return result;
                            }
                            // Any other first element is parsed as inline content with the
                            // mraidScript just read.
                            ContentParser crParser1 = new ContentParser(request, adSlot, context, 1);
                            AdCreative creative = crParser1.parse(element, this.mraidScript, listenerErrorReporter);
                            if (creative != null) {
                                result.content = creative;
                                return result;
                            }
                        }
                        // A null creative returns result without content and without an error code
                        // here; ContentParser was given the listener for its own reporting.
                        return result;
                    }
                    // A missing or empty "banners" array is reported as NO_AD.
                    code = AdErrorCode.NO_AD;
                }
                listenerErrorReporter.s(code);
                return result;
            }
            default: {
                // Precondition: parsedAd is a BannerResult or null. Unlike type 0, this branch
                // returns null on every failure.
                BannerResult res2 = (BannerResult) parsedAd;
                JSONObject resp2 = AdParserBase.parseBody(str, parseContext, parseCallback, arrayList, listenerErrorReporter);
                if (resp2 == null) {
                    listenerErrorReporter.s(AdErrorCode.INVALID_RESPONSE);
                    return null;
                }
                if (res2 == null) {
                    // A fresh result defaults hasAdditionalAds to true; a "settings" object may
                    // change it below.
                    res2 = new BannerResult();
                    res2.hasAdditionalAds = true;
                }
                this.mraidScript = resp2.optString("mraid.js");
                String format2 = adSlot.format;
                int keys = -1;
                // Maps the slot format to a lookup order for the envelope section key.
                switch (format2) {
                    case "standard_320x50":
                        keys = 0;
                        break;
                    case "standard_728x90":
                        keys = 1;
                        break;
                    case "standard":
                        keys = 2;
                        break;
                    default:
                        break;
                }
                JSONObject jo;
                // "standard_320x50" tries "standard" then "standard_320x50". "standard_728x90"
                // tries "standard" then "standard_728x90". "standard" tries "standard",
                // "standard_320x50", then "standard_728x90". Any other format uses its own name.
                switch (keys) {
                    case 0:
                        jo = resp2.optJSONObject("standard");
                        if (jo == null) {
                            jo = resp2.optJSONObject("standard_320x50");
                            break;
                        }
                        break;
                    case 1:
                        jo = resp2.optJSONObject("standard");
                        if (jo == null) {
                            jo = resp2.optJSONObject("standard_728x90");
                            break;
                        }
                        break;
                    case 2:
                        jo = resp2.optJSONObject("standard");
                        if (jo == null) {
                            jo = resp2.optJSONObject("standard_320x50");
                        }
                        if (jo == null) {
                            jo = resp2.optJSONObject("standard_728x90");
                            break;
                        }
                        break;
                    default:
                        jo = resp2.optJSONObject(format2);
                        break;
                }
                AdErrorCode code;
                if (jo == null) {
                    // Mediation here returns the result at once when parsing succeeds; otherwise
                    // NO_MEDIATION is reported and null returned.
                    if (adSlot.mediationEnabled) {
                        JSONObject mediationObj2 = resp2.optJSONObject("mediation");
                        if (mediationObj2 != null) {
                            AppDataLoader network2 = new AppDataLoader(this, request, adSlot, context);
                            MediationAd mediation2 = network2.parseMediationNetworks(mediationObj2, listenerErrorReporter);
                            if (mediation2 != null) {
                                res2.mediation = mediation2;
                                return res2;
                            }
                        }
                    }
                    code = AdErrorCode.NO_MEDIATION;
                } else {
                    JSONArray array3 = jo.optJSONArray("banners");
                    if (array3 != null && array3.length() > 0) {
                        // "settings.hasAdditionalAds" overrides the flag, keeping the current
                        // value when the key is absent.
                        JSONObject settings = jo.optJSONObject("settings");
                        if (settings != null) {
                            res2.hasAdditionalAds = settings.optBoolean("hasAdditionalAds", res2.hasAdditionalAds);
                        }
                        JSONObject element2 = null;
                        if (array3.length() > 0) {
                            element2 = array3.optJSONObject(0);
                        }
                        if (element2 != null) {
                            // Only the first banner is tried; parseHtmlBanner decides on type,
                            // timeout and source.
                            BannerAd2 banner2 = parseHtmlBanner(element2, request, adSlot, listenerErrorReporter, context);
                            if (banner2 != null) {
                                res2.banner = banner2;
                                return res2;
                            }
                        }
                    }
                    // Reached when the section has no banners or the first banner fails; NO_AD is
                    // reported and null returned.
                    code = AdErrorCode.NO_AD;
                }
                listenerErrorReporter.s(code);
                return null;
            }
        }
    }

    /**
     * Builds an HTML banner from one JSON object, or returns null. The field reader fills the
     * common fields first. Then the type must be "html", the timeout is checked and the source is
     * required. Last, markup may be wrapped for MRAID and for the banner's wrapper. It reads
     * mraidScript once at entry.
     */
    public BannerAd2 parseHtmlBanner(JSONObject object, AdRequest2 request, AdSlot slot, n_2 listener, Context context) {
        BannerAdUtils.AdFieldReader reader = new BannerAdUtils.AdFieldReader(request, slot, context, 3);
        BannerAd2 banner = new BannerAd2();
        // Default timeout kept whenever the object has no usable "timeout" value.
        banner.timeout = 60;
        String mraidScript = this.mraidScript;
        reader.readInto(object, banner);
        boolean logErrors = banner.logErrors;
        // Non-html types are only logged as a warning and give null without an error code, so
        // parseResponse then reports NO_AD.
        if (!"html".equals(banner.type)) {
            ErrorLog.warn(new StringBuilder("StandardAdBannerParser: Standard banner with unsupported type "), banner.type, null);
            return null;
        }

        // Timeouts below 5 are rejected and reported when logErrors is on. For example, 3, or a
        // non-numeric value that optInt turns into 0, keeps 60, while 30 is stored.
        if (object.has("timeout")) {
            int timeout = object.optInt("timeout");
            if (timeout < 5) {
                String message2 = ToStringHelper.describe(timeout, "Wrong banner timeout: ");
                String adId1 = banner.adId;
                if (logErrors) {
                    String adUnit2 = request.url;
                    if (adUnit2 == null) {
                        adUnit2 = request.name;
                    }
                    ErrorReport report = new ErrorReport("Required field");
                    report.message = message2;
                    report.slotIndex = slot.position;
                    report.adId = adId1;
                    report.adUnit = adUnit2;
                    report.send(context);
                }
            } else {
                banner.timeout = timeout;
            }
        }
        // An empty or missing source reports NO_SOURCE, sends a "Required field" report when
        // logErrors is on, and returns null.
        String source = BannerAdUtils.AdFieldReader.readSource(object, listener);
        if (TextUtils.isEmpty(source)) {
            listener.s(AdErrorCode.NO_SOURCE);
            String adId1 = banner.adId;
            if (logErrors) {
                String adUnit2 = request.url;
                if (adUnit2 == null) {
                    adUnit2 = request.name;
                }
                ErrorReport report = new ErrorReport("Required field");
                report.message = "Banner has no source field";
                report.slotIndex = slot.position;
                report.adId = adId1;
                report.adUnit = adUnit2;
                report.send(context);
            }
            return null;
        } else {
            // With a non-empty script, it is stored on the banner. When resolveMraid returns
            // wrapped markup, that markup replaces the source and the banner type becomes "mraid".
            if (!TextUtils.isEmpty(mraidScript)) {
                banner.mraidScript = mraidScript;
                String wrapped = BannerAdUtils.AdFieldReader.resolveMraid(mraidScript, source);
                if (wrapped != null) {
                    source = wrapped;
                    banner.markup = wrapped;
                    banner.type = "mraid";
                }
            }
            if (banner.wrapper != null) {
                source = MraidUtils.wrap(source);
            }
            banner.markup = source;
            return banner;
        }
    }
}
