/*
 * A content provider that serves no data and whose write and query entry points only check who is
 * calling. It refuses to attach when the authority is missing or equals the bare provider name.
 * Insert, every query variant, delete and update call checkAccessGranted first and then return
 * null or 0. getType skips the check and returns null.
 */
package ru.telvolin.analytics.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log

/**
 * Base content provider that returns no data and only checks caller access
 */
abstract class BaseStartupProvider : ContentProvider() {

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        // A missing authority, or one equal to the literal string, is rejected by throwing before
        // super.attachInfo runs, so the provider is never attached.
        if (info?.authority == null || "provider.MTSAnalyticsStartupProvider" == info.authority) {
            throw IllegalStateException("An applicationId is empty. Please fill in at least build defaultConfig -> applicationId")
        }

        super.attachInfo(context, info)
    }

    /**
     * Throw [SecurityException] for API 26..28 if caller id not similar as receiver id
     */
    fun checkAccessGranted() {
        Log.d("STARTUP", "checkAccessGranted callingPackage:${callingPackage}, appId:${context?.packageName}")
        // For example, on SDK 27 a call from another package, or one with a null callingPackage,
        // throws. On SDK 29 any caller passes. The version range is inclusive at both ends.
        val accessGranted = Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.P
                || callingPackage != null && callingPackage.equals(context?.packageName)
        if (!accessGranted) throw SecurityException("Access to the Uri permissions is not granted")
    }

    /**
     * No row is ever stored; null is returned once the check passes.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        checkAccessGranted()
        return null
    }

    /**
     * All three query overloads do the same thing: log, check the caller, and return a null
     * cursor.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        Log.d("STARTUP", "BaseProvider query start")
        checkAccessGranted()
        Log.d("STARTUP", "BaseProvider query finish")

        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        queryArgs: Bundle?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        Log.d("STARTUP", "BaseProvider query start")
        checkAccessGranted()
        Log.d("STARTUP", "BaseProvider query finish")

        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        Log.d("STARTUP", "BaseProvider query start")
        checkAccessGranted()
        Log.d("STARTUP", "BaseProvider query finish")

        return null
    }

    /**
     * No access check here; the MIME type is always null.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Reports zero deleted rows after the check.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        checkAccessGranted()
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // Reports zero updated rows after the check.
        checkAccessGranted()
        return 0
    }
}
