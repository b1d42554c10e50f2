/*
 * Kind 0 hands the fragment view model's router to DateParser.navigateBack and returns Unit; any
 * other kind returns Glide.with for the fragment's context, so the fragment must be attached.
 */
package app.openbank

import app.ui.adapters.DateParser
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Lambda

class ActionLambda (@JvmField val owner: BanksFragment, @JvmField val kind:Int): Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val model = owner.viewModel()
                val router = model.router
                DateParser.navigateBack(router)
                return Unit
            }
            else
            -> {
                val context = owner.requireContext()
                return Glide.with(context)
            }
        }
    }
}
