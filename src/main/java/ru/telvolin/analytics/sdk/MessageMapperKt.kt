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
 * Messages are added in list order, one per wrapped event, and the built request is returned.
 */
fun List<EmitterEvent>.toListMessageRequest(): ListMessageRequest {
    return ListMessageRequest.newBuilder().apply {
        this@toListMessageRequest.forEach { wrapper ->
            addMessageRequest(wrapper.event.toMessageRequestBuilder())
        }
    }.build().also {
        // Logs the whole request, with every meta and event field, at verbose level.
        Logger.v("EMITTER", "toListMessageRequestProto $it")
    }
}

/**
 * Mirrors toEventModel field by field, so a field added here needs adding there too for a round
 * trip to keep it.
 */
fun InternalEvent.toMessageRequestBuilder(): MessageRequest.Builder {
    val meta = this.meta
    val messageRequestProto = MessageRequest.newBuilder()
        .setMmMeta(
            MmMeta.newBuilder()
                .setMaClientId(meta.maClientId)
                .setMaR(meta.maR)
                .setMaSr(meta.maSr)
                .setMaLanguage(meta.maLanguage)
                .setMetaSession(
                    meta.metaSession.let { session ->
                        MetaSession.newBuilder()
                            .setMaSid(session.maSid)
                            .setMaMc(session.maMc)
                            .setMaSc(session.maSc)
                            .setMaDevSc(session.maDevSc)
                    }
                )
                .setAppMeta(
                    meta.appMeta.let { appMeta ->
                        AppMeta.newBuilder()
                            .setMaFingerprintApp(appMeta.maFingerprintApp)
                            .setMaAttempt(appMeta.maAttempt)
                            .setMaInteractionType(appMeta.maInteractionType)
                            .setMaConnectionType(appMeta.maConnectionType)
                            .setMaAppCity(appMeta.maAppCity)
                            .setMaCountryIso(appMeta.maCountryIso)
                            .setMaOperatorName(appMeta.maOperatorName)
                            .setMaDeviceIpv6(appMeta.maDeviceIpv6)
                            .setMaMcc(appMeta.maMcc)
                            .setMaMnc(appMeta.maMnc)
                            .setMaLaunchId(appMeta.maLaunchId)
                            .setMaMcCacheLimit(appMeta.maMcCacheLimit)
                            .setMaMaxMc(appMeta.maMaxMc)
                            .setMaAuthState(appMeta.maAuthState)
                            .setMaDeviceIpv4(appMeta.maDeviceIpv4)
                            .setMaLaunchId(appMeta.maLaunchId)
                            .build()
                    }
                )
                .setAppStatic(
                    meta.appStatic.let { appStatic ->
                        AppStatic.newBuilder()
                            .setMaIfa(appStatic.maIfa)
                            .setMaGaid(appStatic.maGaid)
                            .setMaOaid(appStatic.maOaid)
                            .setMaWaid(appStatic.maWaid)
                            .setMaIdfv(appStatic.maIdfv)
                            .setMaFingerprintTests(appStatic.maFingerprintTests)
                            .setMaDeviceManufacturer(appStatic.maDeviceManufacturer)
                            .setMaDeviceModel(appStatic.maDeviceModel)
                            .setMaOsName(appStatic.maOsName)
                            .setMaOsVersion(appStatic.maOsVersion)
                            .setMaApplicationId(appStatic.maApplicationId)
                            .setMaAppPackageName(appStatic.maAppPackageName)
                            .setMaAppVersionName(appStatic.maAppVersionName)
                            .setMaAppInstallationId(appStatic.maAppInstallationId)
                            .setMaAppBuildNumber(appStatic.maAppBuildNumber)
                            .setMaClientVersion(appStatic.maClientVersion)
                            .setMaDeviceFirmware(appStatic.maDeviceFirmware)
                            .setMaBrand(appStatic.maBrand)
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

    // Returned unbuilt so callers can add it to a list request or build it themselves.
    return messageRequestProto
}

/**
 * Protobuf parseFrom throws on bytes that are not a valid MessageRequest; nothing here catches it.
 */
fun ByteArray.parseMessageRequest(): MessageRequest {
    return MessageRequest.parseFrom(this)
}

/**
 * Proto3 scalar getters return defaults for unset fields, so missing strings come back empty and
 * numbers as zero, never null.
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
                maClientId = meta.maClientId,
                maR = meta.maR,
                maSr = meta.maSr,
                maLanguage = meta.maLanguage,
                metaSession = meta.metaSession.let { session ->
                    InternalMetaSession(
                        maSid = session.maSid,
                        maMc = session.maMc,
                        maSc = session.maSc,
                        maDevSc = session.maDevSc
                    )
                },
                appMeta = meta.appMeta.let { appMeta ->
                    InternalAppMeta(
                        maFingerprintApp = appMeta.maFingerprintApp,
                        maAttempt = appMeta.maAttempt,
                        maInteractionType = appMeta.maInteractionType,
                        maConnectionType = appMeta.maConnectionType,
                        maAppCity = appMeta.maAppCity,
                        maCountryIso = appMeta.maCountryIso,
                        maOperatorName = appMeta.maOperatorName,
                        maDeviceIpv6 = appMeta.maDeviceIpv6,
                        maMcc = appMeta.maMcc,
                        maMnc = appMeta.maMnc,
                        maMcCacheLimit = appMeta.maMcCacheLimit,
                        maMaxMc = appMeta.maMaxMc,
                        maAuthState = appMeta.maAuthState,
                        maDeviceIpv4 = appMeta.maDeviceIpv4,
                        maLaunchId = appMeta.maLaunchId
                    )
                },
                appStatic = meta.appStatic.let { appStatic ->
                    InternalAppStatic(
                        maIfa = appStatic.maIfa,
                        maGaid = appStatic.maGaid,
                        maOaid = appStatic.maOaid,
                        maWaid = appStatic.maWaid,
                        maIdfv = appStatic.maIdfv,
                        maFingerprintTests = appStatic.maFingerprintTests,
                        maDeviceManufacturer = appStatic.maDeviceManufacturer,
                        maDeviceModel = appStatic.maDeviceModel,
                        maOsName = appStatic.maOsName,
                        maOsVersion = appStatic.maOsVersion,
                        maApplicationId = appStatic.maApplicationId,
                        maAppPackageName = appStatic.maAppPackageName,
                        maAppVersionName = appStatic.maAppVersionName,
                        maAppInstallationId = appStatic.maAppInstallationId,
                        maAppBuildNumber = appStatic.maAppBuildNumber,
                        maClientVersion = appStatic.maClientVersion,
                        maDeviceFirmware = appStatic.maDeviceFirmware,
                        maBrand = appStatic.maBrand
                    )
                }
            )
        }
    )
}

/**
 * Converts event params into proto values. The round trip through toParamMap is lossy: Int comes
 * back as Long, Float as Double, and maps, lists and other objects come back as JSON strings.
 */
fun HashMap<String, Any?>.toMapFieldBuilder(): MapField.Builder {
    return MapField.newBuilder().apply {
        for ((key, value) in this@toMapFieldBuilder) {
            // Null is matched first so that it is never handed to toJson in the else branch.
            when (value) {
                null -> {
                    // A null is kept as an explicit null value, so the key survives the round
                    // trip.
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
                    // Proto has no separate int kind; 42 is sent as the long 42L.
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
                    // Widened to double, so 0.1f arrives as 0.10000000149011612, not 0.1.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setDoubleValue(value.toDouble()) }.build()
                    )
                }

                is Map<*, *> -> {
                    // Nested maps are flattened into one JSON string and are not rebuilt as maps
                    // on the way back.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setStringValue(value.toJson()) }.build()
                    )
                }

                is List<*> -> {
                    // Lists take the same JSON-string path as maps.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setStringValue(value.toJson()) }.build()
                    )
                }

                else -> {
                    // Any other type is serialized with toJson as well, so custom objects arrive
                    // as strings.
                    this.putMapOfValues(
                        key,
                        Value.newBuilder().apply { this.setStringValue(value.toJson()) }.build()
                    )
                }
            }
        }
    }
}

/**
 * Builds a fresh HashMap, so the caller can change it without touching the proto map.
 */
fun MapField.toParamMap(): HashMap<String, Any?> {
    // Branch order follows the value kinds written by toMapFieldBuilder; a value with no kind set
    // maps to Unit, not null.
    return mapOfValuesMap.mapValues {
        when {
            // Checked first so explicit nulls stay null instead of falling through to Unit.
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
