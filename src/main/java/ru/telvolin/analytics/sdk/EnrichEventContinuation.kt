/*
 * Rebuilds an InternalEvent by combining the original event with freshly fetched event data and,
 * for non-error events, session data from toggling the foreground state. The fetch and the session
 * toggle run as concurrent coroutines in the caller's scope, and the stack trace is trimmed while
 * they run. The result keeps the original event's payload fields, trimmed stack, fingerprint tests
 * and auth state. It takes the remaining app and meta fields from the fresh event, and uses the
 * toggled session when one is returned, otherwise the original session.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal

// Обогащение события данными сессии и свежими данными события
internal class EnrichEventContinuation(
    private val event: InternalEvent,
    private val tracker: TrackerController
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): InternalEvent {
        // Started before any other work so the fetch overlaps the stack trimming and the session
        // toggle; it is awaited only after the session step has finished.
        val newEventDef =
            scope.async { tracker.autoDataRepository.fetchEventData() }

        // cut stack
        val mmEvent = event.mmEvent
        val stackTrace = mmEvent.stackTrace
        val stackLimit = tracker.config.stackTraceLimit
        // Clamps the cut to the trace length: with a limit of 500, a 120-character trace is kept
        // whole and a 2000-character trace keeps only its first 500 characters.
        val cutLimit = if (stackLimit > stackTrace.length) stackTrace.length else stackLimit

        val cutStack = if (stackTrace.isNotEmpty()) {
            stackTrace.substring(0, cutLimit)
        } else {
            ""
        }

        // send foreground event
        val isErrorEvent = mmEvent.eventType == ETypeInternal.Error().value
        // Error events skip the foreground toggle entirely, so for them sessionData is null and
        // the original event's session is kept below.
        val innerSessionDeferred = if (!isErrorEvent) {
            scope.async {
                val isForeground = TrackerController.isLogOrInstallEvent(event)
                tracker.sessionController.toggleForeground(isForeground)
            }
        } else {
            null
        }

        val sessionData = innerSessionDeferred?.await()

        // обогащение сессии
        // если сессии нет - в мету подставляется сессия из исходного события
        val newInfo = sessionData?.let { s ->
            InternalMetaSession(
                id = s.sessionId,
                index = s.eventIndexInSession,
                fgTriggersCount = s.sessionActivationsCount,
                fgTime = s.sessionCount.toInt()
            )
        } ?: event.meta.session

        val fingerprintTests = event.meta.appStatic.fingerprintTests

        val newEvent = newEventDef.await()

        // mmEvent обогащается атрудибутами
        mmEvent.contentObject.putAll(newEvent.mmEvent.contentObject)

        val mmEventResult = InternalMmEvent(
            timestamp = mmEvent.timestamp,
            event = mmEvent.event,
            eventType = mmEvent.eventType,
            title = mmEvent.title,
            crossLink = mmEvent.crossLink,
            stackTrace = cutStack,
            contentObject = mmEvent.contentObject,
            ecommerce = mmEvent.ecommerce
        )

        val appStatic = newEvent.meta.appStatic
        // Every field comes from the fresh event except fingerprintTests, which was saved earlier
        // from the original event.
        val appStaticResult = InternalAppStatic(
            ifa = appStatic.ifa,
            gaid = appStatic.gaid,
            oaid = appStatic.oaid,
            waid = appStatic.waid,
            idfv = appStatic.idfv,
            fingerprintTests = fingerprintTests,
            deviceManufacturer = appStatic.deviceManufacturer,
            deviceModel = appStatic.deviceModel,
            osName = appStatic.osName,
            osVersion = appStatic.osVersion,
            applicationId = appStatic.applicationId,
            appPackageName = appStatic.appPackageName,
            appVersionName = appStatic.appVersionName,
            appInstallationId = appStatic.appInstallationId,
            appBuildNumber = appStatic.appBuildNumber,
            clientVersion = appStatic.clientVersion,
            deviceFirmware = appStatic.deviceFirmware,
            brand = appStatic.brand
        )

        val appMeta = newEvent.meta.appMeta
        // Every field comes from the fresh event except authState, which is carried over from the
        // original event.
        val appMetaResult = InternalAppMeta(
            fingerprintApp = appMeta.fingerprintApp,
            attempt = appMeta.attempt,
            interactionType = appMeta.interactionType,
            connectionType = appMeta.connectionType,
            appCity = appMeta.appCity,
            countryIso = appMeta.countryIso,
            operatorName = appMeta.operatorName,
            deviceIpv6 = appMeta.deviceIpv6,
            mcc = appMeta.mcc,
            mnc = appMeta.mnc,
            mcCacheLimit = appMeta.mcCacheLimit,
            maxMc = appMeta.maxMc,
            authState = event.meta.appMeta.authState,
            deviceIpv4 = appMeta.deviceIpv4,
            launchId = appMeta.launchId
        )

        val meta = newEvent.meta

        // meta обогащается данными из свежего event и старыми данными из исходного event
        val metaResult = InternalMeta(
            clientId = meta.clientId,
            timestamp = meta.timestamp,
            sr = meta.sr,
            language = meta.language,
            session = newInfo,
            appMeta = appMetaResult,
            appStatic = appStaticResult
        )
        return InternalEvent(mmEventResult, metaResult)
    }
}
