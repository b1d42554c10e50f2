/*
 * Keeps a private shared-preferences file, opened per instance from the given context.
 */
package app.deviceid

import android.content.Context
import android.content.SharedPreferences

/**
 * Storage for the device id.
 */
class DeviceIdStorage(context: Context) {

    /**
     * MODE_PRIVATE limits access to this app.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("welritec.payment.device_id_storage", Context.MODE_PRIVATE)

}
