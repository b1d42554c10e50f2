// Stand-in for firebase-messaging, which is not served: only the members the app calls. Messages
// reach the service as intents (action RECEIVE with the data as extras, NEW_TOKEN with "token"),
// as the platform delivers them; the token is one made for this device and kept for the process.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Main thread here; the real service delivers messages on a background thread.
 */
class RemoteMessage(private val bundle: Bundle?) {
    /** The message's data payload: its string extras. */
    val data: Map<String, String>
        get() = bundle?.keySet()?.mapNotNull { key -> bundle.getString(key)?.let { key to it } }?.toMap() ?: emptyMap()
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_RECEIVE -> onMessageReceived(RemoteMessage(intent.extras))
            ACTION_NEW_TOKEN -> intent.getStringExtra("token")?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    /**
     * A per-process random id, already complete; the real getToken fetches a registration token
     * from Firebase.
     */
    val token: Task<String> get() = Tasks.forResult(deviceToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }
        @JvmStatic fun getInstance(): FirebaseMessaging = shared
    }
}
