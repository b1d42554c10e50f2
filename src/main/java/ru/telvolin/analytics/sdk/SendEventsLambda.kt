/*
 * Prepares a list of events for sending and starts one coroutine per batch. Each event gets maxMc
 * and mcCacheLimit set on its app meta and a tag for the device's mobile services. The first event
 * also records how many events were removed per session, and it takes any pending config extras,
 * which are then cleared on the emitter. The events are then cut into batches of batchSize, and
 * each batch runs SendEventsBatchJob in the given scope with the shared flag and event lists. Each
 * job is added to the shared jobs list.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

private class SendEventsLambda(private val events: List<EmitterEvent>,
                               private val batchSize: Int,
                               private val maxMc: Int,
                               private val emitter: EventEmitter,
                               private val removedEvents: List<SessionWithRemovedEvent>,
                               private val firstEventId: Ref.ObjectRef<Long>,
                               private val jobs: MutableList<Job>,
                               private val sendingFlags: List<Boolean>,
                               private val successFlags: List<Boolean>,
                               private val pendingEvents: List<EmitterEvent>,
                               private val sentEvents: List<EmitterEvent>) :
        Lambda1<CoroutineScope, Unit> {
    override suspend operator fun invoke(scope: CoroutineScope) {
        events.mapIndexed { index, event ->
            event.applyCount().apply {
                this.event.meta.appMeta.maxMc = maxMc
                this.event.meta.appMeta.mcCacheLimit = emitter.config.autoPauseInSeconds
                // Checks the flags in a fixed order: Google, Huawei, all services, no services.
                // The first match is stored, and if none matches an empty string is stored.
                this.putValue("ma_client_package_name",if(emitter.buildConfig.hasGoogleServices()) "GOOGLE" else if(emitter.buildConfig.hasHuaweiServices()) "HUAWEI" else if(emitter.buildConfig.hasAllServices()) "ALLSERV" else if(emitter.buildConfig.hasNoServices()) "NOSERV" else "")
                // Runs only on the first event and only when something was removed. For example,
                // session A with 3 removed and B with 1 removed becomes {A=3, B=1}; if a session
                // id repeats, the last count wins. The event's id is put into firstEventId for the
                // caller.
                if (index == 0 && removedEvents.isNotEmpty()) {
                    val removedEventSessions = removedEvents.associate { it.sessionId to it.countRemoved }
                    event.putValue("ma_deleted_events", removedEventSessions)
                    firstEventId.element = event.eventId
                }
                // Extras go on the first event and are then cleared on the emitter, so a later
                // send does not repeat them.
                if (index == 0) {
                    val extras = emitter.extras
                    if (extras != null) {
                        event.putValue("ma_config_state", extras)
                        emitter.extras = null
                    }
                }
            }
            // The original event instance is passed on to the batches
            event
        }.chunked(batchSize).forEach { batch ->
            jobs += scope.launch {
                SendEventsBatchJob(emitter,
                        batch,
                        sendingFlags,
                        successFlags,
                        pendingEvents,
                        sentEvents
                )
            }
        }
    }
}
