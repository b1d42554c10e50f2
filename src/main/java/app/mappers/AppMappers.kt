package app.mappers

import app.model2.AppCompoundRelation
import app.model2.AppRate
import app.model2.AppScreenshot
import app.model2.AppWithStatusRelation
import app.models.AppWithStatus
import app.models.InstalledApk
import app.status.toFileDownloadingProgress
import app.model2.OwnRateEntity
import app.models.AndroidVersion
import app.models.Instant
import app.models.OwnRate
import app.models.ProductInfo
import app.models.Rate
import app.model2.App as AppEntity
import app.model2.Apk as ApkEntity
import app.model2.Author as AuthorEntity
import app.models.App
import app.models.Apk
import app.models.Author

/** An app as the database keeps it: its row with its screenshots, rates and own rate (compilations are kept apart). */
fun App.toApiModel() = AppCompoundRelation(
    app = AppEntity(id, packageName, AuthorEntity(author.id, author.name, author.email), whatsNew, name,
        isCheckedByStingray, description, summary, webSite, added, icon, lastUpdated?.millis,
        latestApk.run { ApkEntity(apkName, hash, hashType, minSdkVersion.api, packageName, sig, signer, size,
            targetSdkVersion, versionCode, versionName) },
        averageRating, allRateCount, ageCategory, isProductPaid, productInfo?.inappFlag ?: false, productRating,
        productInfo?.isPurchased ?: false),
    screenshots = screenshots.map { AppScreenshot(0, packageName, it) },
    compilations = emptyList(),
    rates = rates.map { AppRate(it.rate, it.percent, it.count, packageName) },
    ownRate = ownRate?.let { OwnRateEntity(it.id, packageName, it.rate, it.text, it.createdAt?.millis, it.answer, it.status) },
)

/** The app a stored row and its relations stand for. */
fun AppCompoundRelation.toDomainModel() = App(
    id = app.id,
    author = Author(app.author.id, app.author.name, app.author.contactEmail ?: ""),
    whatsNew = app.whatsNew,
    categories = compilations.map { it.compilationId },
    description = app.description,
    name = app.name,
    summary = app.summary,
    webSite = app.webSite,
    added = app.added,
    icon = app.icon,
    packageName = app.packageName,
    lastUpdated = app.lastUpdated?.let { Instant(it) },
    latestApk = app.latestApk.run { Apk(apkName, hash, hashType, AndroidVersion(minSdkVersion), packageName, sig, signer,
        size, targetSdkVersion, versionCode, versionName) },
    screenshots = screenshots.map { it.screenshot },
    isCheckedByStingray = app.isCheckedByStingray,
    rates = rates.map { Rate(it.percent, it.rate, it.count) },
    averageRating = app.averageRating,
    ownRate = ownRate?.let { OwnRate(it.id, it.rate, it.text ?: "", it.createdAt?.let { t -> Instant(t) }, it.answer ?: "", it.status) },
    allRateCount = app.allRateCount,
    ageCategory = app.ageCategory,
    productInfo = ProductInfo(app.isPaid, app.hasInAppProducts, app.price, app.isPurchased),
)

/** A status row with its app, as the screens and use cases take it. */
fun AppWithStatusRelation.toStatus() = AppWithStatus(
    info = app.toDomainModel(),
    status = status.status,
    action = status.action,
    installedApk = status.installedVersionCode?.let { code ->
        status.installedVersionName?.let { InstalledApk(status.packageName, it, code) }
    },
    installProgress = status.installProgress,
    copyingProgress = status.copyingProgress,
    installSessionId = status.installSessionId,
    downloadingProgress = status.toFileDownloadingProgress(),
)
