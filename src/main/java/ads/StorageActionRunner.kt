/*
 * Runs one of six actions chosen by variant, casting primary, secondary and extra to whatever that
 * action needs. Variant 0 opens the system storage-management screen for the volume of an external
 * cache dir. Variant 1 dismisses a view model, 2 passes a store address to e.h_2.a, 3 reports a
 * route and navigates, and 4 forwards a pair's second value with a position. The last variant
 * calls primary with extra, then secondary. Each returns Unit.
 */
package ads

import android.content.Context
import android.content.Intent
import android.os.storage.StorageManager
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import models.ScreenState
import models.StorageRequest
import navigation.NavItem
import screens.FinishedState
import screens.ScreenViewModel
import shared.NavOptionsAction
import shared.UiHelpers

class StorageActionRunner(val variant: Int, val primary: Any?, val secondary: Any?, val extra: Any?) : () -> Any? {

   /**
    * Parameters arrive in the order extra, secondary, primary, and the variant is always 5.
    */
   constructor(extra: Any?, secondary: () -> Any?, primary: (Any?) -> Any?) : this(5, primary, secondary, extra)

   override fun invoke(): Any? {
      when (this.variant) {
         0 -> {
            // Ask the system to free space on the volume holding the external cache
            val context = this.primary as Context
            val storageManager = context.getSystemService("storage") as StorageManager
            val externalCacheDirs = ContextCompat.getExternalCacheDirs(context)
            // The File that ec.m_2.J0 picks from the external cache dirs decides which volume's
            // UUID the intent carries.
            val uuid: UUID = storageManager.getUuidForPath(ec.m_2.J0(externalCacheDirs) as File)
            val intent = Intent("android.os.storage.action.MANAGE_STORAGE")
            intent.putExtra("android.os.storage.extra.UUID", uuid)
            intent.putExtra("android.os.storage.extra.REQUESTED_BYTES", (this.extra as StorageRequest).requiredBytes)
            context.startActivity(intent)
            (this.secondary as () -> Any?).invoke()
            return Unit
         }
         1 -> {
            // secondary.m() runs only when primary is a FinishedState, while the view model is
            // dismissed in every case.
            if ((this.primary as ScreenState) is FinishedState) {
               (this.secondary as d2.p_2).m()
            }
            UiHelpers.dismiss(this.extra as ScreenViewModel)
            return Unit
         }
         2 -> {
            // A null value leaves the address with an empty suffix.
            val value = (this.extra as State<*>).value as String?
            val url = "https://store.example/app/" + (value ?: "")
            (this.primary as e.h_2).a(url)
            (this.secondary as () -> Any?).invoke()
            return Unit
         }
         3 -> {
            val route = (this.secondary as NavItem).route
            val query = route ?: ""
            (this.primary as (Any?) -> Any?).invoke(query)
            val navController = this.extra as d2.p_2
            // A null route still reaches the callback as an empty string, but navigation is
            // skipped.
            if (route != null) {
               navController.k(route, d2.f_2.i(NavOptionsAction(navController, 3)))
            }
            return Unit
         }
         4 -> {
            val pair = this.secondary as Pair<*, *>
            // The LongRef is read when invoke runs, so the latest stored offset is used.
            val offset = (this.extra as Ref.LongRef).element
            val position = k0.c_2(offset)
            (this.primary as (Any?, Any?) -> Any?).invoke(pair.second, position)
            return Unit
         }
         else -> {
            (this.primary as (Any?) -> Any?).invoke(this.extra)
            (this.secondary as () -> Any?).invoke()
            return Unit
         }
      }
   }
}
