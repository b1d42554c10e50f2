/*
 * Builds a vertical bank list for an SBP payment in code, with no layout file. Once the view
 * exists, it starts bankLaunchCoroutine in the view lifecycle scope. render rebuilds the list from
 * an AppsState each time it is called, using a BanksViewModel shared through the activity.
 */
package app.openbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The bank list of an SBP payment: the installed apps of the banks that take SBP; choosing one pays in its app. */
class BanksFragment : Fragment() {
    private lateinit var list: LinearLayout
    /**
     * Scoped to the activity, so the same BanksViewModel outlives this fragment and is shared with
     * others in that activity.
     */
    internal fun viewModel() = ViewModelProvider(requireActivity())[BanksViewModel::class.java]

    /**
     * The list field is set here, so render must not run before onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }.also { list = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { bankLaunchCoroutine(this@BanksFragment) }
    }

    fun render(state: AppsState) {
        // Every render clears the list first, so a new state replaces the old rows instead of
        // appending to them.
        list.removeAllViews()
        list.addView(TextView(list.context).apply {
            // The heading is always the first child: a choose-a-bank prompt for a list, a
            // no-bank-apps message for Initial, and a loading text for any other state.
            text = when (state) { is AppsList -> "Выберите банк"; Initial.INSTANCE -> "Нет приложений банков для оплаты через СБП"; else -> "Загрузка…" }
        })
        (state as? AppsList)?.apps?.filterIsInstance<App>()?.forEach { app ->
            list.addView(Button(list.context).apply {
                text = app.title
                // A bank whose app is not installed takes no click.
                setOnClickListener { if (app.isAccessible) viewModel().run { viewModelScope.launch { openBankApp(app.schemaDeeplink) } } }
            })
        }
    }
}
