/*
 * Supplies a Clearable whose clear call does nothing.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

class NoopSdkInitializer(context: Context) : Clearable {

    override fun clear() {
        // do nothing
    }
}
