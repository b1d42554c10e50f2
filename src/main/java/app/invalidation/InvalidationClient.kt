/*
 * Holds the state of a client that binds to a service under a given name. The full constructor
 * creates helper objects that each take this instance and gives the observer the tracker's table
 * names. It binds to the service only at the end, so all fields are set before binding starts.
 */
package app.invalidation

import android.content.Context
import android.content.Intent
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import support.Holder

class InvalidationClient {
    @JvmField
    var service: Any? = null

    @JvmField
    val tracker: Any?

    @JvmField
    val executor: Any?

    @JvmField
    var clientId: Int = 0

    @JvmField
    var serviceName: String? = null

    @JvmField
    var appContext: Any? = null

    @JvmField
    var callback: Any? = null

    @JvmField
    var stopped: Serializable? = null

    @JvmField
    var serviceConnection: Any? = null

    @JvmField
    var setUpRunnable: Any? = null

    @JvmField
    var removeObserverRunnable: Any? = null

    @JvmField
    var observer: Any? = null

    constructor(
        context: Context,
        name: String,
        serviceIntent: Intent,
        tracker: androidx.room.s_2,
        executor: Executor
    ) {
        serviceName = name
        this.tracker = tracker
        this.executor = executor
        val applicationContext = context.applicationContext
        appContext = applicationContext
        callback = androidx.room.v_2(this)
        stopped = AtomicBoolean(false)
        val connection = androidx.room.w_2(this)
        serviceConnection = connection
        setUpRunnable = androidx.room.t_2(this, 0)
        removeObserverRunnable = androidx.room.t_2(this, 1)
        val tableNames = tracker.d.keys.toTypedArray()
        observer = androidx.room.u_2(this, tableNames)
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not already
        // running.
        applicationContext.bindService(serviceIntent, connection, 1)
    }

    /**
     * The no-argument constructor skips binding, leaving the service fields null and clientId at
     * -1.
     */
    constructor() {
        tracker = HashMap<Any, Any>()
        executor = Holder(0)
        clientId = -1
    }
}
