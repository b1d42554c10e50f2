/*
 * Runs the job picked by kind, with data, target and flag holding that job's inputs. For kind 0, a
 * Base64 string loses any data-URI header and is decoded into an ARGB_8888 bitmap. The bitmap then
 * goes to a BitmapCallback, either directly or posted to Handlers.handler inside a DeliveryTask.
 * For kind 2, flag records that the lifecycle event has been delivered, so repeated run calls
 * change nothing.
 */
package imageloading

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.fragment.app.f0_2
import androidx.fragment.app.k0_2
import androidx.fragment.app.q0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import callback.BitmapCallback
import collection.ElementMap
import dispatch.DeliveryTask
import logging.Logger
import runnable.WrappedRunnable
import thread.Handlers

/**
 * Runnable с тремя режимами, выбираемыми конструктором:
 * декодирование Base64-картинки, запрос колбэка перехода у фрагмента
 * и однократная доставка события жизненного цикла.
 */
class DecodeBitmapTask : Runnable {
    /**
     * Selects the branch in run: 0 for image decoding, 1 for the q0_2 pair, and any other value
     * for lifecycle delivery.
     */
    val kind: Int
    /**
     * Mutable because the decode branch overwrites the input with its stripped Base64 payload, so
     * after run the data: header is gone.
     */
    var data: Any?
    val target: Any?
    var flag: Boolean = false

    /**
     * When flag is true, the callback runs on whatever thread calls run; when false, the bitmap is
     * posted to Handlers.handler instead.
     */
    constructor(base64string: String, flag: Boolean, callback: BitmapCallback) {
        kind = 0
        data = base64string
        this.flag = flag
        target = callback
    }

    override fun run() {
        val target = this.target
        when (kind) {
            0 -> {
                var base64 = data as String
                // Отрезаем префикс data URI
                if (base64.startsWith("data:")) {
                    // Keeps everything after the first comma, so "data:x,AAAA" becomes "AAAA";
                    // with no comma, indexOf gives -1, the substring starts at 0 and the whole
                    // string stays.
                    base64 = base64.substring(base64.indexOf(',') + 1)
                }
                data = base64
                // Malformed Base64 ends run here, and the callback is not invoked.
                val bytes = try {
                    Base64.decode(base64, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    val level = Logger.level
                    return
                }
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // An IllegalArgumentException from decoding also ends run without notifying the
                // callback.
                val bitmap = try {
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                } catch (e: IllegalArgumentException) {
                    val level = Logger.level
                    return
                }
                // Отдаём картинку сразу либо через обработчик
                if (flag) {
                    (target as BitmapCallback).invoke(bitmap)
                } else {
                    // The bitmap travels with this task to the handler thread inside a
                    // DeliveryTask wrapped in a WrappedRunnable.
                    val delivery = DeliveryTask(10, this, bitmap)
                    Handlers.handler.post(WrappedRunnable(delivery))
                }
                return
            }
            1 -> {
                val first = data as q0_2
                val second = target as q0_2
                val impl: k0_2 = f0_2.a
                // flag picks which q0_2 is asked for its enter transition callback: the second
                // when true, the first when false.
                if (flag) {
                    second.c.getEnterTransitionCallback()
                } else {
                    first.c.getEnterTransitionCallback()
                }
                return
            }
            else -> {
                // The first run forwards the event and sets flag, so any later run returns without
                // delivering it again.
                if (!flag) {
                    (data as LifecycleRegistry).handleLifecycleEvent(target as Lifecycle.Event)
                    flag = true
                }
                return
            }
        }
    }

    /**
     * flag keeps its default false, so the first run delivers the event.
     */
    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        kind = 2
        data = registry
        target = event
    }

    constructor(first: q0_2, second: q0_2, flag: Boolean, sharedElements: ElementMap) {
        kind = 1
        data = first
        target = second
        this.flag = flag
    }
}
