/*
 * Writes uncaught exceptions to crash report files. release installs a default handler that writes
 * the crash file first and then passes the exception to the handler that was in place before.
 * clear puts that earlier handler back. saveReport caches the latest session so that crash files
 * can name it. setConfiguration sets the stack trace length used when writing.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

internal class UncaughtExceptionsDataSourceImpl(private val context: Context,
                                                private val timeSource: TimestampSource) : CrashConfigManager {

    private val mutex = Mutex()
    private val lock = Any()
    private val configLock = Any()
    private var cachedSession: CachedSession? = null
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var onCrashCallback: (() -> Unit)? = null
    private var config: CrashConfiguration = CrashConfiguration()

    override fun setConfiguration(crashConfig: CrashConfiguration) {
        synchronized(configLock) {
            config = crashConfig
        }
    }

    fun dumpCrashToFile(thread: Thread, ex: Throwable) {
        val file = FileUtils.createCrashReportFile(context,
                thread.id.toString(),
                timeSource.nowMillis())
        Logger.v("CRASHES", "Dump crash to file:${file?.name} begin")
        // If no file could be created, nothing is written and the listener is not called.
        file ?: return
        val sessionId = cachedSession?.sid ?: ""
        val sessionCountForDevice = cachedSession?.devSc ?: 0
        // The header comes before the formatted trace, for example
        // @ma_cr_ts=5000;ma_cr_sid=abc;ma_cr_dev_sc=3#. With no cached session it reads
        // ma_cr_sid=;ma_cr_dev_sc=0. The time is read again here, so it can differ from the time
        // in the file name.
        val result = ThrowableFormatter.formatWithStackTrace(
            "@ma_cr_ts=" + timeSource.nowMillis() +
                ";ma_cr_sid=" + sessionId +
                ";ma_cr_dev_sc=" + sessionCountForDevice + "#", ex)
        FileUtils.writeToFile(file, result, config.stacktraceLength)
        onCrashCallback?.invoke()
        Logger.v("CRASHES", "Dump crash to file complete")
    }

    fun setOnNewFileSavedListener(listener: () -> Unit) {
        onCrashCallback = listener
    }

    /**
     * Saves the current default handler before replacing it, so that handler still receives each
     * exception after the crash file is written.
     */
    override fun release() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            dumpCrashToFile(thread, ex)
            previousHandler?.uncaughtException(thread, ex)
        }
    }

    /**
     * Undoes release by reinstalling the saved handler; the cached session and the listener are
     * kept.
     */
    override fun clear() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        previousHandler = null
    }

    /**
     * A null session caches a pair of nulls, so later crash files carry an empty session id and a
     * count of 0.
     */
    override suspend fun saveReport(session: SessionEntity?) {
        mutex.withLock {
            Logger.v("CRASHES", "On new session id:${session?.sessionId}")
            cachedSession = CachedSession(session?.sessionId, session?.sessionCountForDevice?.toString())
        }
    }
}
