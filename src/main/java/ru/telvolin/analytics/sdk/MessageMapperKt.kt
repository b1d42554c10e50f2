/*
 * Converts analytics events between the in-memory InternalEvent model and the generated protobuf
 * messages. toListMessageRequest batches emitter events by turning each one into a MessageRequest
 * builder through toMessageRequestBuilder, which copies the meta, session, app and event fields
 * one by one. parseMessageRequest and toEventModel run the other way, from bytes back to an
 * InternalEvent. The free-form contentObject and ecommerce maps pass through toMapFieldBuilder and
 * toParamMap, which agree on a small set of value kinds. A round trip therefore changes some
 * values: Int and Float widen to Long and Double, and maps, lists and other objects come back as
 * JSON strings.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.proto.AppMeta
import ru.telvolin.analytics.sdk.proto.AppStatic
import ru.telvolin.analytics.sdk.proto.ListMessageRequest
import ru.telvolin.analytics.sdk.proto.MapField
import ru.telvolin.analytics.sdk.proto.MessageRequest
import ru.telvolin.analytics.sdk.proto.MetaSession
import ru.telvolin.analytics.sdk.proto.MmEvent
import ru.telvolin.analytics.sdk.proto.MmMeta
import ru.telvolin.analytics.sdk.proto.NullValue
import ru.telvolin.analytics.sdk.proto.Value

/**
 * Keeps the list order, with one MessageRequest per EmitterEvent built from its wrapped event; an
 * empty list yields an empty ListMessageRequest.
 */
fun List<EmitterEvent>.toListMessageRequest(): ListMessageRequest {
    return ListMessageRequest.newBuilder().apply {
        this@toListMessageRequest.forEach { wrapper ->
            addMessageRequest(wrapper.event.toMessageRequestBuilder())
        }
    }.build().also {
        // Logs the whole built proto at verbose level, so every field of every event goes to
        // Logger.v, including the device ids carried in appStatic.
        Logger.v("EMITTER", "toListMessageRequestProto $it")
    }
}

/**
 * Returns the builder unbuilt so the caller can add it straight to a list request or change it
 * further. MetaSession, AppStatic and MmEvent are passed as builders and AppMeta as a built
 * message; the generated setters accept both forms.
 */
fun InternalEvent.toMessageRequestBuilder(): MessageRequest.Builder {
    val meta = this.meta
    // Each Internal field is copied to its matching ma-prefixed proto field. A field added to the
    // Internal model must be added both here and in toEventModel, or it is dropped on the way out
    // or on the way back.
    val messageRequestProto = MessageRequest.newBuilder()
        .setMmMeta(
            MmMeta.newBuilder()
                .setMaClientId(meta.clientId)
                .setMaR(meta.r)
                .setMaSr(meta.sr)
                .setMaLanguage(meta.language)
                .setMetaSession(
                    meta.session.let { session ->
                        MetaSession.newBuilder()
                            .setMaSid(session.sid)
                            .setMaMc(session.messageCount)
                            .setMaSc(session.sessionCount)
                            .setMaDevSc(session.devSessionCount)
                    }
                )
                .setAppMeta(
                    meta.appMeta.let { appMeta ->
                        AppMeta.newBuilder()
                            .setMaFingerprintApp(appMeta.fingerprintApp)
                            .setMaAttempt(appMeta.attempt)
                            .setMaInteractionType(appMeta.interactionType)
                            .setMaConnectionType(appMeta.connectionType)
                            .setMaAppCity(appMeta.appCity)
                            .setMaCountryIso(appMeta.countryIso)
                            .setMaOperatorName(appMeta.operatorName)
                            .setMaDeviceIpv6(appMeta.deviceIpv6)
                            .setMaMcc(appMeta.mcc)
                            .setMaMnc(appMeta.mnc)
                            .setMaLaunchId(appMeta.launchId)
                            .setMaMcCacheLimit(appMeta.mcCacheLimit)
                            .setMaMaxMc(appMeta.maxMc)
                            .setMaAuthState(appMeta.authState)
                            .setMaDeviceIpv4(appMeta.deviceIpv4)
                            .setMaLaunchId(appMeta.launchId)
                            .build()
                    }
                )
                .setAppStatic(
                    meta.appStatic.let { appStatic ->
                        AppStatic.newBuilder()
                            .setMaIfa(appStatic.ifa)
                            .setMaGaid(appStatic.gaid)
                            .setMaOaid(appStatic.oaid)
                            .setMaWaid(appStatic.waid)
                            .setMaIdfv(appStatic.idfv)
                            .setMaFingerprintTests(appStatic.fingerprintTests)
                            .setMaDeviceManufacturer(appStatic.deviceManufacturer)
                            .setMaDeviceModel(appStatic.deviceModel)
                            .setMaOsName(appStatic.osName)
                            .setMaOsVersion(appStatic.osVersion)
                            .setMaApplicationId(appStatic.applicationId)
                            .setMaAppPackageName(appStatic.appPackageName)
                            .setMaAppVersionName(appStatic.appVersionName)
                            .setMaAppInstallationId(appStatic.appInstallationId)
                            .setMaAppBuildNumber(appStatic.appBuildNumber)
                            .setMaClientVersion(appStatic.clientVersion)
                            .setMaDeviceFirmware(appStatic.deviceFirmware)
                            .setMaBrand(appStatic.brand)
                    }
                )
        )
        .setMmEvent(
            mmEvent.let { event ->
                MmEvent.newBuilder()
                    .setMaTimestamp(event.timestamp)
                    .setMaEvent(event.event)
                    .setMaEventType(event.eventType)
                    .setMaTitle(event.title)
                    .setMaCrossLink(event.crossLink)
                    .setStackTrace(event.stackTrace)
                    .setContentObject(event.contentObject.toMapFieldBuilder())
                    .setEcommerce(event.ecommerce.toMapFieldBuilder())
            }
        )

    return messageRequestProto
}

/**
 * Throws InvalidProtocolBufferException when the bytes are not a valid MessageRequest, so callers
 * need to catch it.
 */
fun ByteArray.parseMessageRequest(): MessageRequest {
    return MessageRequest.parseFrom(this)
}

/**
 * Reverses toMessageRequestBuilder field by field. Nested messages that were never set read as
 * their default instances, so missing parts come back as empty strings and zeros, not null. The
 * maps are rebuilt by toParamMap, so an Int 3 sent in contentObject comes back here as the Long 3.
 */
fun MessageRequest.toEventModel(): InternalEvent {
    return InternalEvent(
        mmEvent = this.mmEvent.let {
            InternalMmEvent(
                timestamp = it.maTimestamp,
                event = it.maEvent,
                eventType = it.maEventType,
                title = it.maTitle,
                crossLink = it.maCrossLink,
                stackTrace = it.stackTrace,
                contentObject = it.contentObject.toParamMap(),
                ecommerce = it.ecommerce.toParamMap()
            )
        },
        meta = this.mmMeta.let { meta ->
            InternalMeta(
                clientId = meta.maClientId,
                r = meta.maR,
                sr = meta.maSr,
                language = meta.maLanguage,
                session = meta.metaSession.let { session ->
                    InternalMetaSession(
                        sid = session.maSid,
                        messageCount = session.maMc,
                        sessionCount = session.maSc,
                        devSessionCount = session.maDevSc
                    )
                },
                appMeta = meta.appMeta.let { appMeta ->
                    InternalAppMeta(
                        fingerprintApp = appMeta.maFingerprintApp,
                        attempt = appMeta.maAttempt,
                        interactionType = appMeta.maInteractionType,
                        connectionType = appMeta.maConnectionType,
                        appCity = appMeta.maAppCity,
                        countryIso = appMeta.maCountryIso,
                        operatorName = appMeta.maOperatorName,
                        deviceIpv6 = appMeta.maDeviceIpv6,
                        mcc = appMeta.maMcc,
                        mnc = appMeta.maMnc,
                        mcCacheLimit = appMeta.maMcCacheLimit,
                        maxMc = appMeta.maMaxMc,
                        authState = appMeta.maAuthState,
                        deviceIpv4 = appMeta.maDeviceIpv4,
                        launchId = appMeta.maLaunchId
                    )
                },
                appStatic = meta.appStatic.let { appStatic ->
                    InternalAppStatic(
                        ifa = appStatic.maIfa,
                        gaid = appStatic.maGaid,
                        oaid = appStatic.maOaid,
                        waid = appStatic.maWaid,
                        idfv = appStatic.maIdfv,
                        fingerprintTests = appStatic.maFingerprintTests,
                        deviceManufacturer = appStatic.maDeviceManufacturer,
                        deviceModel = appStatic.maDeviceModel,
                        osName = appStatic.maOsName,
                        osVersion = appStatic.maOsVersion,
                        applicationId = appStatic.maApplicationId,
                        appPackageName = appStatic.maAppPackageName,
                        appVersionName = appStatic.maAppVersionName,
                        appInstallationId = appStatic.maAppInstallationId,
                        appBuildNumber = appStatic.maAppBuildNumber,
                        clientVersion = appStatic.maClientVersion,
                        deviceFirmware = appStatic.maDeviceFirmware,
                        brand = appStatic.maBrand
                    )
                }
            )
        }
    )
}

/**
 * Encodes each entry as a Value chosen by runtime type, checked in this order: null, String, Long,
 * Int, Boolean, Double, Float, Map, List, then anything else. Example: qty to 2, price to 1.5f and
 * tags to listOf("a") become long 2, double 1.5 and a string from JsonKt.toJson. An empty map
 * gives an empty MapField.
 */
fun HashMap<String, Any?>.toMapFieldBuilder(): MapField.Builder {
    return MapField.newBuilder().apply {
        for ((key, value) in this@toMapFieldBuilder) {
            when (value) {
                // A null entry is kept as an explicit null Value so the key survives the trip;
                // toParamMap turns it back into null.
                null -> {
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setNullValue(NullValue.NULL_VALUE) }.build()
                    )
                }

                is String -> {
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setStringValue(value) }.build()
                    )
                }

                is Long -> {
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setLongValue(value) }.build()
                    )
                }

                is Int -> {
                    // Int is widened so one long field covers both integer kinds; toParamMap hands
                    // it back as Long, not Int.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setLongValue(value.toLong()) }.build()
                    )
                }

                is Boolean -> {
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setBoolValue(value) }.build()
                    )
                }

                is Double -> {
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setDoubleValue(value) }.build()
                    )
                }

                is Float -> {
                    // Float widens to double exactly, so 0.1f is sent as 0.10000000149011612, not
                    // 0.1.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setDoubleValue(value.toDouble()) }.build()
                    )
                }

                is Map<*, *> -> {
                    // Nested maps have no Value kind of their own, so they are written as a JSON
                    // string and read back as a String, not a Map.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setStringValue(JsonKt.toJson(value)) }.build()
                    )
                }

                is List<*> -> {
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setStringValue(JsonKt.toJson(value)) }.build()
                    )
                }

                else -> {
                    // Any other type, such as a Short or a custom object, is also sent as its JSON
                    // text.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setStringValue(JsonKt.toJson(value)) }.build()
                    )
                }
            }
        }
    }
}

/**
 * Decodes each Value by the kind it holds, checking null, string, long, bool and double in that
 * order. The mapped values are copied into a fresh HashMap, so key order is not kept. Example: a
 * Value with longValue 7 becomes the Long 7, and a JSON string written by toMapFieldBuilder stays
 * a String.
 */
fun MapField.toParamMap(): HashMap<String, Any?> {
    return mapOfValuesMap.mapValues {
        when {
            it.value.hasNullValue() -> {
                null
            }

            it.value.hasStringValue() -> {
                it.value.stringValue
            }

            it.value.hasLongValue() -> {
                it.value.longValue
            }

            it.value.hasBoolValue() -> {
                it.value.boolValue
            }

            it.value.hasDoubleValue() -> {
                it.value.doubleValue
            }

            else -> {
                // Values of no known kind are stored as Unit
                Unit
            }
        }
    }.toMap(HashMap())
}
