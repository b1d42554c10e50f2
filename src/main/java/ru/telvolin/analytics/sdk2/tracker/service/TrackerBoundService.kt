/*
 * Receives tracking events from other processes through a bound AIDL binder and forwards each one
 * as an Android Message to the Messenger stored in MessengerHolder. Every binder call checks that
 * the calling process holds a permission named after this package. It drops input with a null or
 * blank key field, packs the process name, event fields and map entries into the message Bundle,
 * and sends it with a `what` code of 100, 200, 300 or 400. When no messenger is set, the event is
 * dropped silently; build and send failures are only logged.
 */
package ru.telvolin.analytics.sdk2.tracker.service

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import ru.telvolin.analytics.sdk2.logger.Logger
import ru.telvolin.analytics.sdk2.MessengerHolder

/**
 * Сервис для передачи данных в главный процесс через IPC
 */
internal class TrackerBoundService : Service() {

    override fun onBind(intent: Intent?): IBinder {
        // The permission name comes from this app's package: for package "a.b" it is
        // "a.b.permission.TRACKER_SERVICE_PERMISSION".
        val permission = "${applicationContext.packageName}.permission.TRACKER_SERVICE_PERMISSION"
        Logger.v("MA_IPC", "Service bind permission:$permission")
        if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // stopSelf does not end this method, so the binder below is still created and
            // returned; each binder method re-checks the permission on its own.
            stopSelf()
        }
        Logger.v("MA_IPC", "Service bound")
        return TrackerBinder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val permission = "${applicationContext.packageName}.permission.TRACKER_SERVICE_PERMISSION"
        Logger.v("MA_IPC", "Service start permission$permission")
        if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            stopSelf()
        }
        Logger.v("MA_IPC", "Service started")
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // new start requests are pending.
        return Service.START_NOT_STICKY
    }

    /**
     * Здесь происходит передача сообщений из нужного процесса через [Messenger]
     */
    private class TrackerBinder(private val service: Service) : ITrackerService.Stub() {

        /**
         * This runs inside each incoming binder transaction, so it checks the identity of the
         * process making that particular call.
         */
        private fun isCallerPermitted(): Boolean {
            val permission = "${service.packageName}.permission.TRACKER_SERVICE_PERMISSION"
            return service.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        override fun sendEvent(
            procName: String?,
            eventName: String?,
            eventTitle: String?,
            eventValue: Map<*, *>?
        ) {
            if (!isCallerPermitted()) return
            // Null or blank event names are dropped without any log entry.
            if (eventName.isNullOrBlank()) return
            runCatching {
                val message = Message.obtain(null, 100, 0, 0)
                message.data.run {
                    procName?.also { putString("KEY_PROCESS_NAME", it) }
                    putString("KEY_EVENT_NAME", eventName)
                    eventTitle?.also { putString("KEY_EVENT_TITLE", it) }
                    // Entries with null keys are skipped, and the rest are stored as strings in
                    // the same Bundle as the fixed keys. A map key equal to "KEY_EVENT_NAME"
                    // therefore overwrites the event name. A null value becomes "null". For
                    // example, {"price": 5} stores "price" -> "5".
                    eventValue?.filterKeys { it != null }?.forEach { item ->
                        putString(item.key.toString(), item.value.toString())
                    }
                }
                // runCatching is inline, so this return leaves sendEvent itself. If no messenger
                // is registered, the obtained message is never sent and nothing is logged.
                sendMessage(MessengerHolder.messenger ?: return, message)
            }.onFailure {
                Logger.v("MA_IPC", "Service failed to obtain message:100")
            }
        }

        override fun sendEventNoTitle(
            procName: String?,
            eventName: String?,
            eventValue: Map<*, *>?
        ) {
            if (!isCallerPermitted()) return
            if (eventName.isNullOrBlank()) return
            runCatching {
                // The `what` code 200 marks title-less events; apart from the missing title, the
                // Bundle is filled exactly as in sendEvent.
                val message = Message.obtain(null, 200, 0, 0)
                message.data.run {
                    procName?.also { putString("KEY_PROCESS_NAME", it) }
                    putString("KEY_EVENT_NAME", eventName)
                    eventValue?.filterKeys { it != null }?.forEach { item ->
                        putString(item.key.toString(), item.value.toString())
                    }
                }
                sendMessage(MessengerHolder.messenger ?: return, message)
            }.onFailure {
                Logger.v("MA_IPC", "Service failed to obtain message:200")
            }
        }

        override fun sendUriEvent(
            procName: String?,
            eventUri: Uri?,
            eventValue: Map<*, *>?
        ) {
            if (!isCallerPermitted()) return
            if (eventUri == null) return
            runCatching {
                val message = Message.obtain(null, 300, 0, 0)
                message.data.run {
                    procName?.also { putString("KEY_PROCESS_NAME", it) }
                    // The Uri goes into the Bundle as a Parcelable, not as a string.
                    putParcelable("KEY_EVENT_URI", eventUri)
                    eventValue?.filterKeys { it != null }?.forEach { item ->
                        putString(item.key.toString(), item.value.toString())
                    }
                }
                sendMessage(MessengerHolder.messenger ?: return, message)
            }.onFailure {
                Logger.v("MA_IPC", "Service failed to obtain message:300")
            }
        }

        override fun sendShortLink(
            procName: String?,
            shortLink: Uri?,
        ) {
            if (!isCallerPermitted()) return
            if (shortLink == null) return
            runCatching {
                // No map is attached here, so the Bundle holds only the optional process name and
                // the link.
                val message = Message.obtain(null, 400, 0, 0)
                message.data.run {
                    procName?.also { putString("KEY_PROCESS_NAME", it) }
                    putParcelable("KEY_SHORT_LINK", shortLink)
                }
                sendMessage(MessengerHolder.messenger ?: return, message)
            }.onFailure {
                Logger.v("MA_IPC", "Service failed to obtain message:400")
            }
        }

        companion object {
            /**
             * Exceptions from send, such as a RemoteException when the target Handler no longer
             * exists, are logged and swallowed, so the remote caller never sees the failure.
             */
            private fun sendMessage(messenger: Messenger, message: Message) {
                try {
                    messenger.send(message)
                } catch (e: Exception) {
                    Logger.v("MA_IPC", "Service send message error:$e")
                }
            }
        }

    }
}
