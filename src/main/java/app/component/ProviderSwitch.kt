/*
 * Builds one of six objects from three providers, chosen by a case index. The role of each
 * provider slot changes with the case: it may supply a context, a boolean flag or a dependency.
 * The secondary constructor fixes case 2 and puts the logger provider in the third slot. Case 1
 * returns whatever the chosen provider gives, while the other cases construct a new object on each
 * call.
 */
package app.component

import android.content.Context
import android.view.ContextThemeWrapper
import app.core.ContextFactory
import app.core.DisplayModeFactory
import app.core.LoggerFactoryProvider
import app.di2.DeeplinkProvider
import app.display.DisplayMode
import app.div.binding.DivViewBinderHolder
import app.flow4.DeeplinkResultFragment
import app.launch.InternalLauncher
import app.logging.LoggerFactory
import app.result.ResultSource
import app.theme.ThemeContextWrapper
import app.variables.AppCompanion
import app.variables.VariableValuesFactory
import app.view2.ExceptionWrapper
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import div.binder.ExpressionResolver
import javax.inject.Provider
import payment.flow.FinishCodeReceiver

/** Builds one of several dependencies, chosen by [caseIndex]. */
class ProviderSwitch(
    private val firstProvider: Provider<*>,
    private val secondProvider: Factory<*>,
    private val thirdProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any?> {

    // The display mode is a fixed instance, so its provider is not used.
    constructor(
        contextProvider: ContextFactory,
        finishCodeReceiverProvider: Factory<*>,
        displayModeProvider: DisplayModeFactory,
        loggerFactoryProvider: LoggerFactoryProvider,
    ) : this(contextProvider, finishCodeReceiverProvider, loggerFactoryProvider, 2)

    /**
     * Any index other than 0 to 4, including a negative one, builds VariableValuesFactory.
     */
    override fun get(): Any? = when (caseIndex) {
        0 -> {
            // Case 0 requires the first two providers to be InstanceFactory instances, and any
            // other provider type fails the cast.
            val baseContext = (firstProvider as InstanceFactory<*>).get() as ContextThemeWrapper
            val themeId = (secondProvider as InstanceFactory<*>).get() as Int
            // The third provider's flag picks ThemeContextWrapper. Both branches receive the same
            // base context and theme id.
            if (thirdProvider.get() as Boolean) ThemeContextWrapper(baseContext, themeId)
            else ContextThemeWrapper(baseContext, themeId)
        }
        // True selects the third provider and false selects the second, and only the chosen
        // provider is called.
        1 -> if (firstProvider.get() as Boolean) thirdProvider.get() as DivViewBinderHolder else secondProvider.get() as DivViewBinderHolder
        2 -> InternalLauncher(
            firstProvider.get() as Context,
            secondProvider.get() as FinishCodeReceiver,
            DisplayMode,
            thirdProvider.get() as LoggerFactory,
        )
        3 -> DeeplinkResultFragment(
            firstProvider.get() as DeeplinkProvider,
            secondProvider.get() as ResultSource,
            thirdProvider.get() as LoggerFactory,
        )
        // The variable provider is wrapped lazily and not read yet, while both flags are read
        // right away.
        4 -> ExpressionResolver(
            expressionVariableProvider = DoubleCheck.lazy(firstProvider),
            evaluateLazyVariables = secondProvider.get() as Boolean,
            evaluateNestedArrays = thirdProvider.get() as Boolean,
        )
        else -> VariableValuesFactory(
            firstProvider.get() as AppCompanion,
            secondProvider.get() as Boolean,
            thirdProvider.get() as ExceptionWrapper,
        )
    }
}
