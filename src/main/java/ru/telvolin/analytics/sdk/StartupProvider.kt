/*
 * A content provider that sets up crash reporting when the process creates it and tears it down
 * when queried with a shutdown URI. onCreate builds a ServiceContainer, attaches the listener to
 * the collector and starts a worker thread that launches CheckCrashFilesCoroutine. Every query
 * overload passes its URI to handleUri, which clears the collector, interrupts the worker and
 * drops the container on a shutdown match. sendErrors posts a batch of events and, only when the
 * response flag is enabled, hands each event's file name to the file store.
 */
package ru.telvolin.analytics.sdk

import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

internal class StartupProvider: BaseStartupProvider() {

    internal var container: ServiceContainer?=null
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    internal val providerVersion = 1

    /**
     * Created with the provider but started only in onCreate.
     */
    private var workerThread: Thread? = Thread { runStartup(this) }

    companion object {
        fun runStartup(it: StartupProvider) {
            Log.d("STARTUP", "MtsProvider onCreate thread started")
            // Each call makes its own single-thread executor and scope, and the coroutine runs
            // there, so runStartup returns right after launching.
            CoroutineScope(
                SupervisorJob() + Executors.newFixedThreadPool(1).asCoroutineDispatcher()
            ).launch { CheckCrashFilesCoroutine(it)(this) }
        }
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(): Boolean {
        Log.d("STARTUP", "MtsProvider onCreate context:"+context)
        context?.let {
            val authority = "${it.packageName}.provider.MTSAnalyticsStartupProvider"

            Log.d("STARTUP", "MtsProvider onCreate authority:$authority")
            // Both the bare shutdown path and any single segment below it share one match code, so
            // handleUri treats them alike.
            uriMatcher.addURI(authority, "shutdown", 557123)
            uriMatcher.addURI(authority, "shutdown/*", 557123)
            Log.d("STARTUP", "MtsProvider onCreate initDI")
            container = ServiceContainer(it)
                container?.collector?.also { collector ->
                    collector.setOnNewFileSavedListener(NewFileSavedListener)
                }
                container?.collector?.release()
                Log.d("STARTUP", "MtsProvider onCreate startCollect")
                workerThread?.start()
        }
        // Returning false without a Context reports that the provider did not load, and nothing
        // above has been set up.
        return context != null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        // The base result is discarded. Every overload returns null and exists so that any query
        // form reaches handleUri.
        super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
        handleUri(uri)
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        super.query(uri, projection, selection, selectionArgs, sortOrder)
        handleUri(uri)
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        queryArgs: Bundle?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        super.query(uri, projection, queryArgs, cancellationSignal)
        handleUri(uri)
        return null
    }

    override fun shutdown() {
        Log.d("STARTUP", "MtsProvider shutdown")
    }

    private fun handleUri(uri: Uri) {
        Log.d("STARTUP", "MtsProvider handleUri:$uri")

        // A URI that does not match gets NO_MATCH and is ignored apart from the log line.
        when (uriMatcher.match(uri)) {
            557123 -> onShutdown()
        }
    }

    private fun onShutdown() {
        Log.d("STARTUP", "MtsProvider onShutdown")
        container?.collector?.clear()
        runCatching {
            // Reading and clearing the field first means a second shutdown finds null and
            // interrupts nothing.
            val tmp = workerThread
            workerThread = null
            tmp?.interrupt()
        }.onFailure {
            Log.d("STARTUP", "MtsProvider shutdown with error:$it")
        }
        // With the container gone, later sendErrors calls get a false flag and deleteFiles finds
        // no file store.
        container = null
        shutdown()
    }

    suspend fun sendErrors(batch: List<EmitterEvent>) {
        Log.d("STARTUP", "MtsProvider sendErrors ctx:$context")
        var flag = false
        // Without a Context nothing is sent.
        val ctx = context?:return
        // The request carries the serialized batch and its event ids. The flag is true only when
        // getFlagFor returns a non-null result whose isEnabled is true.
        flag = container?.sender?.getFlagFor(
            Request(
                batch.toListMessageRequest().toByteArray(),
                batch.map { it.eventId }),
            getUserAgent(context = ctx, enableWebViewMultiProcess = container?.deviceInfo?.isPieOrLater()==true)
        )?.isEnabled==true
        Log.d("STARTUP", "MtsProvider sendErrors result:$flag")
        if (flag) {
            deleteFiles(batch)
        }
    }

    private suspend fun deleteFiles(emitterEvents: List<EmitterEvent>) {
        Log.d("STARTUP", "MtsProvider deleteFiles ctx:$context")
        for (emitterEvent in emitterEvents) {
            // Events without a String under ma_cr_fn in their content map are skipped.
            val filename = emitterEvent.event.mmEvent.contentObject["ma_cr_fn"] as? String
            if (filename != null) {
                Log.d("STARTUP", "MtsProvider deleteFiles filename:$filename")
                // Empty names are logged but not passed to the file store.
                if (filename.isNotEmpty()) {
                    container?.fileStore?.getValue(filename)
                }
            }
        }
    }
}
