/*
 * Acts as a one-argument function whose behavior is chosen by a case index fixed at construction,
 * with one captured string used in every case. Most cases are reducers: they cast the argument to
 * a ReduceContext and return a copy of its state with one field replaced by the string. Other
 * cases set accessibility semantics, test a package name, map a showcase record to a UI model,
 * load a URL into a WebView, or rewrite request headers. Every branch casts its argument
 * unchecked, so the caller must pass the type its case expects or get a ClassCastException.
 */
package app.actions

import android.webkit.WebView
import app.auth.flow.AuthFlowState
import app.data.AppsSuperShowcase
import app.data.BannerAdvertising as DataBannerAdvertising
import app.data.BannerScreenshotShowcase as DataBannerScreenshotShowcase
import app.data.BannerShowcase as DataBannerShowcase
import app.data.CompilationsShowcase as DataCompilationsShowcase
import app.data.IgnoredShowcase
import app.data.MtsAdvertisingBanner
import app.data.MtsBanner as DataMtsBanner
import app.data.SkippedShowcase
import app.data.VariantBase
import email.restore.RestoreEmailState
import app.navigation2.FieldResult
import app.installs.InstallEntry
import app.login.LoginScreenState
import app.mappers.Mappers
import app.models.AppsShowcase
import app.models.BannerAdvertising
import app.models.BannerScreenshotShowcase
import app.models.BannerShowcase
import app.models.CompilationsShowcase
import app.models.MtsBanner
import app.models.MtsBannerAdvertising
import app.mvi.ReduceContext
import app.register.RegisterState
import resetpassword.ResetPasswordState
import app.search.SearchAppsScreenState
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters
import app.sendreview.SendReviewState
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Both fields are fixed per instance, so one instance always runs the same case with the same
 * string; a different field or value needs a new instance.
 */
class ActionMapper(
    private val input: String,
    private val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Returns the new state for reducer cases, a Boolean for the package match, a model or null
     * for showcase mapping, and Unit for the side-effect cases.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Uses the string as the content description and sets role 5 on the same receiver.
                val receiver = p1 as SemanticsReceiver
                SemanticsSetters.setDescription(receiver, input)
                SemanticsSetters.setRole(receiver, 5)
                return Unit
            }
            // Clears the error while setting the login, so an old error does not stay with a new
            // login value.
            1 -> return ((p1 as ReduceContext<*>).state as AuthFlowState).copy(
                login = input,
                error = null
            )
            2 -> {
                return ((p1 as ReduceContext<*>).state as LoginScreenState).copy(
                    email = input
                )
            }
            3 -> {
                return ((p1 as ReduceContext<*>).state as LoginScreenState).copy(
                    password = input
                )
            }
            // Cases 4 to 10 wrap the string in a FieldResult built with an empty second argument,
            // while cases 2, 3, 11, 13 and 14 store the raw string.
            4 -> {
                val state = (p1 as ReduceContext<*>).state as RegisterState
                return state.copy(
                    email = FieldResult.create(input, "")
                )
            }
            5 -> {
                val state = (p1 as ReduceContext<*>).state as RegisterState
                return state.copy(
                    nickname = FieldResult.create(input, "")
                )
            }
            6 -> {
                val state = (p1 as ReduceContext<*>).state as RegisterState
                return state.copy(
                    password = FieldResult.create(input, "")
                )
            }
            7 -> {
                val state = (p1 as ReduceContext<*>).state as RegisterState
                return state.copy(
                    passwordRepeat = FieldResult.create(input, "")
                )
            }
            8 -> {
                val state = (p1 as ReduceContext<*>).state as ResetPasswordState
                return state.copy(
                    password = FieldResult.create(input, "")
                )
            }
            9 -> {
                val state = (p1 as ReduceContext<*>).state as ResetPasswordState
                return state.copy(
                    passwordRepeat = FieldResult.create(input, "")
                )
            }
            10 -> {
                val state = (p1 as ReduceContext<*>).state as ResetPasswordState
                return state.copy(
                    token = FieldResult.create(input, "")
                )
            }
            11 -> {
                return ((p1 as ReduceContext<*>).state as RestoreEmailState).copy(
                    email = input
                )
            }
            12 -> {
                val entry = p1 as InstallEntry
                // Predicate that is true only when the entry's package name equals the string
                // exactly, with case counting.
                return entry.app.packageName == input
            }
            13 -> {
                return ((p1 as ReduceContext<*>).state as SearchAppsScreenState).copy(
                    query = input
                )
            }
            // Writes appliedQuery, a separate field from the query written in case 13, so the two
            // can hold different values.
            14 -> {
                return ((p1 as ReduceContext<*>).state as SearchAppsScreenState).copy(
                    appliedQuery = input
                )
            }
            15 -> {
                val state = (p1 as ReduceContext<*>).state as SendReviewState
                // Review text is limited to 500 code points.
                val trimmed = if (input.codePointCount(0, input.length) > 500) {
                    // offsetByCodePoints keeps surrogate pairs whole: 501 emoji take 1002 chars,
                    // the offset for 500 code points is 1000, and the result keeps exactly 500
                    // emoji.
                    input.substring(0, input.offsetByCodePoints(0, 500))
                } else input
                return state.copy(
                    text = trimmed
                )
            }
            16 -> {
                // Here the string is passed to each Mappers call and used as the prefix of banner
                // image paths, e.g. input "B" and image "/x.png" give "B/data/x.png".
                val variant = p1 as VariantBase
                // Shared fallback for a null apps or compilations list, so those showcases get an
                // empty list instead of null.
                val assets = emptyList<Nothing>()
                // Skipped and ignored showcases map to null, as do banners without apps, so
                // callers must handle null; any other subtype throws NoWhenBranchMatchedException.
                return when (variant) {
                    is AppsSuperShowcase -> {
                        // The id falls back to the name, then to an empty string: a null id with
                        // name "Top" gives id "Top".
                        val title = variant.name ?: ""
                        AppsShowcase(
                            id = variant.id ?: title,
                            name = title,
                            apps = (variant.apps?.map { value ->
                                Mappers.toApp(value, input)
                            } ?: assets)
                        )
                    }
                    is DataCompilationsShowcase -> {
                        val title = variant.name ?: ""
                        CompilationsShowcase(
                            id = variant.id ?: title,
                            name = title,
                            compilations = (variant.compilations?.map { value ->
                                Mappers.toCompilation(value, input)
                            } ?: assets)
                        )
                    }
                    is DataBannerShowcase -> {
                        // An empty app list produces null instead of a banner.
                        if (variant.apps.isEmpty()) null else BannerShowcase(
                            id = variant.id ?: (variant.name ?: ""),
                            name = variant.name ?: "",
                            app = Mappers.toAppWithStatus(variant.apps.first(), input),
                            image = "${input}/data${variant.params?.image ?: ""}",
                            background = variant.params?.background ?: "",
                            appWithStatus = null,
                        )
                    }
                    is DataBannerScreenshotShowcase -> {
                        // A null or empty app list yields null; otherwise only the first app
                        // becomes the banner's app.
                        variant.apps?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                            BannerScreenshotShowcase(
                                id = variant.id ?: (variant.name ?: ""),
                                name = variant.name ?: "",
                                app = Mappers.toAppWithStatus(value.first(), input),
                                appWithStatus = null
                            )
                        }
                    }
                    is DataBannerAdvertising -> {
                        // Built even when fields are missing; id, name, link and background fall
                        // back to empty strings.
                        BannerAdvertising(
                            id = variant.id ?: (variant.name ?: ""),
                            name = variant.name ?: "",
                            link = variant.link ?: "",
                            image = "${input}/data${variant.params?.image}",
                            background = variant.params?.background ?: ""
                        )
                    }
                    is DataMtsBanner -> {
                        val title = variant.name ?: ""
                        MtsBanner(
                            id = variant.id ?: title,
                            name = title,
                            idMTS = variant.mtsId ?: "",
                        )
                    }
                    is MtsAdvertisingBanner -> {
                        val title = variant.name ?: ""
                        MtsBannerAdvertising(
                            id = variant.id ?: title,
                            name = title,
                            idMTS = variant.mtsId ?: ""
                        )
                    }
                    is SkippedShowcase, is IgnoredShowcase -> null
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The string is the URL to load into the WebView passed as the argument.
            17 -> {
                (p1 as WebView).loadUrl(input)
                return Unit
            }
            else -> {
                // Reached for every index above 17 and any negative one: the string is a token,
                // set as "Bearer <token>" on both the Authorization header and the custom API
                // header.
                val headers = p1 as HeadersBuilder
                val authHeader = "Bearer $input"
                // Old values are removed first because append adds a value instead of replacing
                // one, so repeated calls would otherwise pile up duplicate values.
                if (headers.contains(HttpHeaders.Authorization)) {
                    headers.remove(HttpHeaders.Authorization)
                }
                if (headers.contains("rumarket-api")) {
                    headers.remove("rumarket-api")
                }
                // For input "abc", each of the two headers ends with exactly one value, "Bearer
                // abc".
                headers.append(HttpHeaders.Authorization, authHeader)
                headers.append("rumarket-api", authHeader)
                return Unit
            }
        }
    }
}
