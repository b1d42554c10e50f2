/*
 * Starts and stops crash collection around one shared started flag. flush releases the crash
 * config manager, then launches a coroutine that passes each observed session to saveReport. clear
 * cancels that coroutine and clears the manager. Because of the flag, a repeated flush or clear
 * does nothing, and clear before any flush does nothing.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Класс, принимает только события сбоев или crash типа
 */
internal class CrashCollectorImpl(
    private val dispatchers: DispatcherHolder,
    private val sessionDao: SessionEntityDao,
    private val cachedCrashesDataSource: ValueStore,
    private val uncaughtExceptionsSource: CrashConfigManager
) : EventBufferController {

    /**
     * Assigned in flush only after started flips to true, and read in clear only after started
     * flips back.
     */
    private lateinit var sessionIdJob: Job
    private val started = AtomicBoolean(false)

    override fun addListener(config: CrashConfiguration) {
        uncaughtExceptionsSource.setConfiguration(config)
    }

    override fun flush() {
        Logger.d("CRASHES", "startCollect")
        if (started.compareAndSet(false, true)) {
            uncaughtExceptionsSource.release()
            Logger.d("CRASHES", "Start active session flow")
            sessionIdJob = CoroutineScope(Job() + dispatchers.getDispatcher()).launch {
                // Each active-session emission replaces the session that crash reports name.
                (sessionDao.observeSession() as kotlinx.coroutines.flow.Flow<SessionEntity?>).collect { segment ->
                    uncaughtExceptionsSource.saveReport(segment)
                }
            }
        }
    }

    override fun clear() {
        Logger.d("CRASHES", "stopCollect")
        if (started.compareAndSet(true, false)) {
            // The launched job itself is cancelled here.
            sessionIdJob.cancel()
            uncaughtExceptionsSource.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getEvents(): List<CrashData>? {
        // Returns the value store's keys, cast without a check to crash data; null keys come back
        // as null.
        return cachedCrashesDataSource.keys as List<CrashData>?
    }
}
