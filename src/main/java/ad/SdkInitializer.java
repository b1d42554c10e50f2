/*
 * Starts MyTarget setup at most once by handing the application context to a task on a shared
 * executor. The atomic flag guards the start, and the volatile config holds a shared client.
 */
package ad;

import android.content.Context;

import androidx.appcompat.app.m_2;

import api.AppsApiClient;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

import threading.ItemQuantity;

public abstract class SdkInitializer {
    public static final AtomicBoolean initialized;

    public static volatile AppsApiClient config = new AppsApiClient(true);

    static {
        initialized = new AtomicBoolean();
    }

    public static void initialize(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Returning here leaves the flag unset, so a later call with a usable context can still
        // start setup.
        if (applicationContext == null) {
            Logger2.log("MyTarget cannot be initialized due to a null application context");
            return;
        }
        // Only the caller whose compareAndSet wins schedules the task; concurrent or repeated
        // calls skip it.
        if (initialized.compareAndSet(false, true)) {
            Logger2.log("MyTarget initialization");
            ItemQuantity.executor.execute(new m_2(applicationContext, 5));
        }
    }
}
