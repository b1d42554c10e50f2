/*
 * A single process-wide slot; @Volatile makes a newly written messenger visible to other threads
 * at once.
 */
package ru.telvolin.analytics.sdk2

import android.os.Messenger

/** The main process's messenger that [ru.telvolin.analytics.sdk2.tracker.service.TrackerBoundService] forwards events to. */
internal object MessengerHolder {
    @Volatile
    var messenger: Messenger? = null
}
