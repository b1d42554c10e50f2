/*
 * A Runnable that reads its three Any? slots differently for each jobType: each case casts target,
 * callback and params to the types it needs. A task built with mismatched values therefore fails
 * with ClassCastException only when it runs. Job 0 picks a device id from lazy GSF, MediaDrm and
 * Android id sources and delivers a DeviceIdResult. Job 8 looks up a transport backend and queues
 * an event, and the other jobs forward results or errors to listeners. The secondary constructor
 * is the only way to set scheduleCallback, and it fixes jobType to 8.
 */
package app.device.ids

import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import android.content.Context
import android.content.Intent
import android.util.Pair
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.my.tracker.campaign.CampaignService
import idsource.AndroidId
import idsource.GsfId
import idsource.MediaDrmId

/**
 * Runs one of several deferred tasks, selected by [jobType], on the given arguments.
 */
class BackgroundTask(
    val jobType: Int,
    val target: Any?,
    val callback: Any?,
    val params: Any?
) : Runnable {

    /** Told of job 8's outcome: null once the event is scheduled, else the failure. */
    private var scheduleCallback: TransportScheduleCallback? = null

    /**
     * Places the scheduler, context and event into target, callback and params, matching the casts
     * made by job 8.
     */
    constructor(
        scheduler: e4.b_2?,
        transportContext: Z3.i_2?,
        scheduleCallback: TransportScheduleCallback?,
        event: Z3.h_2?
    ) : this(8, scheduler, transportContext, event) {
        this.scheduleCallback = scheduleCallback
    }

    override fun run() {
        when (jobType) {
            0 -> {
                val deliver = target as ru.telvolin.analytics.sdk.n_2
                val holder = callback as J2.m_2
                val version = params as Version
                val sources = holder.d as G3.C0_2
                val oldest = Version.V_1
                // order is zero or negative for versions up to V_2. For example, V_1 gives order ≤
                // 0 and also satisfies version >= oldest, so the first branch runs; any version
                // above V_2 takes the second.
                val order = version.compareTo(Version.V_2)
                val mediaDrm = sources.f as Lazy<*>
                val android = sources.e as Lazy<*>
                val gsf = sources.d as Lazy<*>
                var chosen: W5.b_2? = null
                // Versions from V_1 to V_2 skip the MediaDrm id when picking the device id
                if (order <= 0 && version >= oldest) {
                    val gsfId = gsf.value as GsfId
                    // An empty GSF id counts as absent. The Android id is the last fallback and is
                    // taken even when it is empty.
                    if (gsfId.id.length > 0) {
                        chosen = gsfId
                    }
                    if (chosen == null) {
                        chosen = android.value as AndroidId
                    }
                } else {
                    val gsfId = gsf.value as GsfId
                    if (gsfId.id.length > 0) {
                        chosen = gsfId
                    } else {
                        val mediaDrmId = mediaDrm.value as MediaDrmId
                        if (mediaDrmId.id.length > 0) {
                            chosen = mediaDrmId
                        }
                        if (chosen == null) {
                            chosen = android.value as AndroidId
                        }
                    }
                }

                // chosen cannot be null here, because every branch ends by assigning the Android
                // id when nothing else was picked.
                val deviceId = chosen!!.I()
                // All three raw ids are reported alongside the chosen one, including empty ones.
                val gsfValue = (gsf.value as GsfId).id
                val androidValue = (android.value as AndroidId).id
                val mediaDrmValue = (mediaDrm.value as MediaDrmId).id
                deliver.invoke(DeviceIdResult(deviceId, gsfValue, androidValue, mediaDrmValue))
            }
            1 -> {
                val campaignCallback = params as A2.e_2
                CampaignService.a(target as CampaignService, callback as String, campaignCallback)
            }
            2 -> {
                val loader = target as De.a_2
                val loaderCallback = callback as Y6.g_2
                val executor = params as ThreadPoolExecutor
                // Any failure, including the missing provider, goes to loaderCallback.T, and the
                // executor is shut down.
                try {
                    val request = W5.b_2.z(loader.c)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    val fontLoader = (request.b as O1.i_2) as O1.s_2
                    // The executor is assigned while holding the lock on fontLoader.e.
                    synchronized(fontLoader.e) {
                        fontLoader.g = executor
                    }
                    (request.b as O1.i_2).c(O1.l_2(loaderCallback, executor))
                } catch (error: Throwable) {
                    loaderCallback.T(error)
                    executor.shutdown()
                }
            }
            3 -> {
                val source = target as B4.D_2
                val index = source.c
                val listener = callback as P4.G_2
                val info = params as P4.v_2
                listener.q(index, source.d as P4.A_2, info)
            }
            4 -> {
                val call = (target as J2.c_2).d as Tf.k_2
                // When call.c.K() returns true, the callback gets IOException("Canceled") through
                // w instead of the response through z.
                val canceled = call.c.K()
                val responseCallback = callback as Tf.f_2
                if (canceled) {
                    responseCallback.w(call, IOException("Canceled"))
                } else {
                    responseCallback.z(call, params as Tf.N_2)
                }
            }
            5 -> {
                val call = (target as J2.c_2).d as Tf.k_2
                (callback as Tf.f_2).w(call, params as Throwable)
            }
            6 -> {
                val owner = (target as W4.f_2).d
                val name = callback as String?
                val entry = owner.c as W4.p_2
                // The name is stored even when the resource has no image. Only a non-null image is
                // cached at resource.f() and sets renderer.w, while renderer.q() runs in both
                // cases.
                entry.c = name
                val resource = params as W4.e_2
                val image = resource.p()
                val renderer = entry.d
                if (image != null) {
                    val cache = renderer.e
                    val position = resource.f()
                    val images = cache.j
                    images.d.put(position, image)
                    renderer.w = true
                }
                renderer.q()
            }
            7 -> {
                val error = params as Exception
                com.monetization.ads.exo.drm.f_2.a_2.c(
                    target as com.monetization.ads.exo.drm.f_2.a_2,
                    callback as com.monetization.ads.exo.drm.f_2,
                    error
                )
            }
            8 -> {
                val transportContext = callback as Z3.i_2
                val backendName = transportContext.a
                val event = params as Z3.h_2
                val scheduler = target as e4.b_2
                val logger = e4.b_2.f
                try {
                    // Exceptions here are logged and handed to the schedule callback, and the event
                    // is dropped.
                    val backend = scheduler.c.a(backendName)
                    // A missing backend is reported to the callback as IllegalArgumentException,
                    // and nothing is queued.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        scheduleCallback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as X3.c_2).a(event)
                        val executor = scheduler.e
                        (executor as g4.h_2).i(e4.a_2(0, scheduler, transportContext, decorated))
                        // Null is reported only after the e4.a_2 task has been handed to the
                        // executor; a throw from that hand-off reaches the catch below.
                        scheduleCallback?.onSchedule(null)
                    }
                } catch (error: Exception) {
                    logger.warning("Error scheduling event " + error.message)
                    scheduleCallback?.onSchedule(error)
                }
            }
            9 -> {
                val listener = target as k4.j0_2
                val queue = (callback as Q5.D_2).g()
                val collector = listener.c
                // Both collector fields must be set before this job runs; otherwise !! throws
                // NullPointerException.
                val player = collector.h!!
                val tracker = collector.e!!
                tracker.b = Q5.G_2.q(queue)
                // tracker.e and tracker.f change only for a non-empty queue. tracker.d is filled
                // from G3.C0_2.x only while it is still null.
                if (!queue.isEmpty()) {
                    tracker.e = queue.get(0) as P4.A_2
                    val reading = params as P4.A_2
                    tracker.f = reading
                }
                if ((tracker.d as P4.A_2?) == null) {
                    tracker.d = G3.C0_2.x(player, tracker.b as Q5.G_2, tracker.e as P4.A_2?, tracker.a as k4.N0_2?)
                }
                tracker.c0((player as k4.E_2).N())
            }
            10 -> {
                val collector = ((target as J2.c_2).d as J5.l_2).i as l4.e_2
                val pair = callback as Pair<*, *>
                collector.n(pair.first as Int, pair.second as P4.A_2, params as Exception)
            }
            11 -> {
                val source = target as q4.i_2
                val index = source.a
                val listener = callback as q4.j_2
                val error = params as Exception
                listener.n(index, source.b, error)
            }
            12 -> {
                val intent = callback as Intent
                val completion = params as TaskCompletionSource<Any?>
                val service = target as r6.g_2
                try {
                    // finally completes the task with null even when service.c throws, so anyone
                    // waiting on it is released, while the exception still leaves run.
                    service.c(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            13 -> {
                val loader = target as Z4.d_2
                val request = callback as p5.d_2
                val context = params as Context
                // Hands on an e4.a_2 of job 6 that holds the same loader, request and context.
                loader.d(request, context, e4.a_2(6, loader, request, context))
            }
            else -> {
                // Every jobType not listed above ends here. The listener is cleared after its
                // call, so a set listener fires at most once.
                val loader = target as Z4.d_2
                val listener = loader.d as ads.parse.V0_2?
                if (listener != null) {
                    listener.c(callback as ads.parse.W1_2, params as x6.q1_2)
                    loader.d = null
                }
            }
        }
    }
}
