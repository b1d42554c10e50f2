/*
 * Fetches and parses the remote catalog data: the compilation style list and the app index. The
 * index arrives as a jar, is written to a temporary cache file, and is read from its index-v1.json
 * entry. Each index entry becomes an App, using texts for the device's first locale and a chosen
 * APK. The companion's toStyleItem turns an App into the card model used by showcases, and
 * CatalogBuilder reads client and constants directly from this class.
 */
package catalog

import android.os.Build
import apk.download.ApkFileStore
import app.config.AppConstants
import app.data.CompilationStyle
import app.data.CompilationStylesResponse
import app.data.IndexResponse as ProductCatalog
import app.models.AndroidVersion
import app.models.Apk
import app.models.Author
import app.models.Instant
import app.install.UpdateCheckHelper
import app.models.App
import app.models.AppCardModel
import app.models.Index
import io.ktor.client.HttpClient
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.io.File
import java.util.Locale
import java.util.jar.JarFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class CatalogRepository(
    val environment: UpdateCheckHelper,
    val constants: AppConstants,
    val client: HttpClient,
    val filesDataSource: ApkFileStore,
    val json: Json
) {

    suspend fun fetchStyles(): List<CompilationStyle> {
        val response = client.get("${constants.baseUrl()}/categories_full/styles.json")
        return response.body<CompilationStylesResponse>().styles
    }

    /**
     * Switched to the IO dispatcher because the temp file, jar and stream work is blocking.
     */
    suspend fun loadIndex(): Index = withContext(Dispatchers.IO) {
        // A null suffix makes createTempFile use ".tmp"; the file is placed in the app's cache
        // directory.
        val tmp = File.createTempFile(
            "cache",
            null,
            filesDataSource.context.cacheDir
        )
        // size is the copy buffer length in bytes, not the expected file size; the response is
        // streamed straight into tmp.
        client.download(
            url = "${constants.baseUrl()}/index-v1.jar",
            size = 8092L,
            output = tmp
        )
        // The jar and the reader are both closed by use before tmp is deleted, so deletion does
        // not hit an open file.
        val result = JarFile(tmp).use { jar -> jar.getInputStream(jar.getJarEntry("index-v1.json")).bufferedReader().use {
            val content = it.readText()
            val data = json.decodeFromString(ProductCatalog.serializer(), content)

            fun findLocale(): Locale {
                val context = environment.context
                // Configuration.locales exists only from API 24; older versions read the single
                // deprecated locale field.
                return if (Build.VERSION.SDK_INT >= 24) 
                    context.resources.configuration.locales.get(0)
                else
                    context.resources.configuration.locale
            }

            val locale = findLocale()
            // A null apps list in the index yields an Index with an empty list.
            Index(
                data.apps
                    ?.asSequence()
                    ?.map { it.toApp(locale, data, constants) }
                    ?.toList() ?: emptyList<App>()
            )
        } }
        tmp.delete()
        return@withContext result
    }

    companion object {

        fun toStyleItem(n: App) = AppCardModel(
            packageName = n.packageName,
            size = n.latestApk.size,
            name = n.name,
            summary = n.summary,
            icon = n.icon,
            rating = n.averageRating,
            isPaid = n.isProductPaid,
            isCheckedByStingray = n.isCheckedByStingray
        )
    }
}

/** Writes the file at [url] to [output], [size] bytes at a time. */
private suspend fun HttpClient.download(url: String, size: Long, output: File) =
    get(url).bodyAsChannel().toInputStream().use { input -> output.outputStream().use { input.copyTo(it, size.toInt()) } }

/** The index entry as an app: texts of [locale] where the index has them, the suggested (else newest) APK. */
private fun app.data.App.toApp(locale: Locale, index: ProductCatalog, constants: AppConstants): App {
    val pkg = packageName.orEmpty()
    // Lookup order is the full tag such as "de-DE", then the language "de", then "en-US"; texts is
    // null when none matches or localized is null.
    val texts = localized?.let { it[locale.toLanguageTag()] ?: it[locale.language] ?: it["en-US"] }
    val apks = index.packages?.get(pkg).orEmpty()
    // Prefers the APK whose versionCode, as text, equals suggestedVersionCode, else the highest
    // versionCode; codes 10 and 12 with suggestion "11" pick 12. With no APKs, latestApk falls
    // back to a default Apk().
    val apk = apks.firstOrNull { it.versionCode.toString() == suggestedVersionCode } ?: apks.maxByOrNull { it.versionCode }
    // Icon and screenshot paths from the index are appended to this per-package prefix.
    val media = constants.mediaBaseUrl() + pkg + "/"
    // Rating, review and age fields start empty or zero here, since the index supplies none of
    // them.
    return App(
        id = pkg, author = Author(authorName.orEmpty(), authorName.orEmpty(), ""), whatsNew = texts?.whatsNew.orEmpty(),
        categories = categories.orEmpty().mapNotNull { it.name }, description = description.orEmpty(), name = name.orEmpty(),
        summary = summary.orEmpty(), webSite = webSite.orEmpty(), added = added, icon = media + (texts?.icon ?: icon.orEmpty()),
        packageName = pkg, lastUpdated = lastUpdated?.let { Instant(it) },
        latestApk = apk?.run { Apk(apkName, hash, hashType, AndroidVersion(minSdkVersion), packageName, sig, signer, size, targetSdkVersion, versionCode, versionName) } ?: Apk(),
        screenshots = texts?.phoneScreenshots.orEmpty().map { media + it }, isCheckedByStingray = false, rates = emptyList(),
        averageRating = 0f, ownRate = null, allRateCount = 0, ageCategory = null, productInfo = null,
    )
}
