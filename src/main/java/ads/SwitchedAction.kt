/*
 * Bundles many small UI actions in one no-argument callable. switchField picks a branch, and the
 * two other fields are cast to whatever that branch needs, so their names fit only the first two
 * branches. The secondary constructor takes a target, a state and the branch number, storing the
 * state as $dialogVisible$delegate and the target as $deniedPackages$delegate. Branches toggle a
 * dialog, forward a selected item or field to a callback, build descriptors or a name-to-index
 * map, launch view-model tasks and navigate, or start activities. Branches 2, 3, 4, 5, 8 and 20
 * return what they build, and all others return Unit.
 */
package ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coroutines.ViewModelLaunch
import java.util.Locale
import market.MarketStore
import market.MarketTask
import models.ConnectionSettings
import models.KeyItem
import models.LinkItem
import models.ModeItem
import models.PortItem
import models.ProtocolItem
import models.RouteItem
import models.ServerItem
import models.TransportItem
import navigation.NavItem
import routes.Destination
import screens.ApplySnapshotTask
import screens.ScreenViewModel
import search.SearchQuery
import search.SearchViewModel
import search.SubmitSearchTask
import shared.DescriptorElements
import shared.UiHelpers

class SwitchedAction(
   val `$switchField`: Int,
   val `$dialogVisible$delegate`: Any?,
   val `$deniedPackages$delegate`: Any?
) : () -> Any? {

   constructor(target: Any?, state: MutableState<*>, switchField: Int) : this(switchField, state, target)

   override fun invoke(): Any? {
      when (this.`$switchField`) {
         0 -> {
            (this.`$dialogVisible$delegate` as MutableState<Any?>).value = true
            (this.`$deniedPackages$delegate` as MutableState<Any?>).value = null
            return Unit
         }
         1 -> {
            (this.`$deniedPackages$delegate` as ConfirmationCallbacks).onConfirm.invoke()
            (this.`$dialogVisible$delegate` as MutableState<Any?>).value = false
            return Unit
         }
         2 -> {
            // The second field is called first and its result is fed to the first, whose result is
            // returned.
            val input = (this.`$deniedPackages$delegate` as () -> Any?).invoke()
            return (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(input)
         }
         3 -> {
            val serialName = this.`$dialogVisible$delegate` as String
            val serializer = this.`$deniedPackages$delegate` as Oc.g_2
            // Branches 3 and 5 share this shape and differ only in the Qc constant and the
            // element-building argument.
            return Y6.g_2.n(serialName, Qc.c_2.e, arrayOf<Qc.g_2>(), Oc.f_2(serializer, 0))
         }
         4 -> {
            val serializer = this.`$dialogVisible$delegate` as Sc.z_2
            val serialName = this.`$deniedPackages$delegate` as String
            val values = serializer.b as Array<Enum<*>>
            val length = values.size
            // The descriptor is sized by the number of enum constants, and each constant's name is
            // added in array order with false as the second argument.
            val descriptor: Sc.e0_2 = Sc.y_2(serialName, length)
            for (value in values) {
               descriptor.k(value.name, false)
            }
            return descriptor
         }
         5 -> {
            val serialName = this.`$dialogVisible$delegate` as String
            val serializer = this.`$deniedPackages$delegate` as Sc.Z_2
            return Y6.g_2.n(serialName, Qc.l_2.g, arrayOf<Qc.g_2>(), DescriptorElements(serializer, 5))
         }
         6 -> {
            val domain = ((this.`$deniedPackages$delegate` as State<*>).value as ConnectionSettings).server.domain
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(domain)
            return Unit
         }
         7 -> {
            val viewModel = this.`$dialogVisible$delegate` as ScreenViewModel
            // The snapshot is taken before launching, so the task applies the state as it was when
            // the action ran.
            val snapshot = viewModel.snapshot()
            ViewModelLaunch.launch(viewModel, ApplySnapshotTask(viewModel, snapshot, null))
            (this.`$deniedPackages$delegate` as () -> Any?).invoke()
            return Unit
         }
         8 -> {
            val descriptor = this.`$dialogVisible$delegate` as Qc.g_2
            val json = this.`$deniedPackages$delegate` as Tc.d_2
            val map = LinkedHashMap<String, Int>()
            val result: Map<String, Int> = map
            // Names are lowercased with Locale.ROOT only when json.a.m is set and descriptor.e()
            // equals Qc.k_2.d.
            val lowercase = json.a.m && descriptor.e() == Qc.k_2.d
            Uc.v_2.q(descriptor, json)
            val count = descriptor.f()
            for (index in 0 until count) {
               val annotations = descriptor.h(index) as Iterable<*>
               val matching = ArrayList<Any?>()
               for (annotation in annotations) {
                  if (annotation is Tc.u_2) {
                     matching.add(annotation)
                  }
               }
               // singleOrNull yields null for zero or several Tc.u_2 annotations, so alternative
               // names are registered only when exactly one exists. For example, names ID and Key
               // with lowercasing on register id and key for this index.
               val jsonNames = matching.singleOrNull() as Tc.u_2?
               if (jsonNames != null) {
                  val names: Array<String>? = jsonNames.names
                  if (names != null) {
                     for (name in names) {
                        var key = name
                        if (lowercase) {
                           key = key.lowercase(Locale.ROOT)
                        }
                        Uc.v_2.h(map, descriptor, key, index)
                     }
                  }
               }
               // Plain element names are added here only when lowercasing is on.
               val elementName: String? = if (lowercase) {
                  descriptor.g(index).lowercase(Locale.ROOT)
               } else {
                  null
               }
               if (elementName != null) {
                  Uc.v_2.h(map, descriptor, elementName, index)
               }
            }
            // An empty result returns emptyMap() in place of the LinkedHashMap.
            return if (result.isEmpty()) emptyMap<String, Int>() else result
         }
         9 -> {
            val settings = (this.`$deniedPackages$delegate` as ServerItem).settings
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(settings)
            return Unit
         }
         10 -> {
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(this.`$deniedPackages$delegate` as ProtocolItem)
            return Unit
         }
         11 -> {
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(this.`$deniedPackages$delegate` as PortItem)
            return Unit
         }
         12 -> {
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(this.`$deniedPackages$delegate` as ModeItem)
            return Unit
         }
         13 -> {
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(this.`$deniedPackages$delegate` as RouteItem)
            return Unit
         }
         14 -> {
            val item = this.`$deniedPackages$delegate` as ServerItem
            val settings = item.settings
            (this.`$dialogVisible$delegate` as (Any?, Any?) -> Any?).invoke(item, settings.dns)
            return Unit
         }
         15 -> {
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(this.`$deniedPackages$delegate` as TransportItem)
            return Unit
         }
         16 -> {
            // The VIEW intent is started on the context held in the first field, with the link's
            // url as data.
            val uri = Uri.parse((this.`$deniedPackages$delegate` as LinkItem).url)
            val intent = Intent("android.intent.action.VIEW", uri)
            (this.`$dialogVisible$delegate` as Context).startActivity(intent)
            return Unit
         }
         17 -> {
            val text = ((this.`$dialogVisible$delegate` as MutableState<*>).value as SearchQuery).text
            (this.`$deniedPackages$delegate` as e.h_2).a(text)
            return Unit
         }
         18 -> {
            val viewModel = this.`$dialogVisible$delegate` as SearchViewModel
            // The search task is launched first, then navigation to Destination.RESULTS goes
            // through d2.p_2.l.
            ViewModelLaunch.launch(viewModel, SubmitSearchTask(viewModel, null))
            val route = Destination.RESULTS.route
            d2.p_2.l(this.`$deniedPackages$delegate` as d2.p_2, route, null, 6)
            return Unit
         }
         19 -> {
            val route = (this.`$deniedPackages$delegate` as NavItem).route
            // Field roles are swapped from branch 18: here the first field is the navigation
            // target and the second supplies the route.
            d2.p_2.l(this.`$dialogVisible$delegate` as d2.B_2, route, null, 6)
            return Unit
         }
         20 -> {
            val source = this.`$deniedPackages$delegate` as ld.c_2
            val factory = ce.c_2(source, 1)
            val fallback = div.binder.B0_2(9)
            val context = this.`$dialogVisible$delegate` as Context
            return com.bumptech.glide.c_2.F(context, factory, fallback, ad.d_2(context, 1), ad.a_2(), null, ea.b1(), 336)
         }
         21 -> {
            val keyboard = this.`$dialogVisible$delegate` as E0.d1_2?
            if (keyboard != null) {
               (keyboard as E0.y0_2).a()
            }
            val store = this.`$deniedPackages$delegate` as MarketStore
            UiHelpers.runTask(store, MarketTask(2, null))
            return Unit
         }
         else -> {
            // Any switchField outside 0 to 21 lands here and forwards the KeyItem value to the
            // callback.
            val value = (this.`$deniedPackages$delegate` as KeyItem).value
            (this.`$dialogVisible$delegate` as (Any?) -> Any?).invoke(value)
            return Unit
         }
      }
   }
}
