/*
 * Builds a radio list of the invoice's saved cards and a button for paying with another card, both
 * redrawn from the state of the activity-scoped CardsViewModel. Taps launch work in the view
 * model's scope, while state collection lasts only as long as the fragment's view.
 */
package app.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The invoice's saved cards, the one to pay with checked: picking another makes it the card to pay with and goes back; below, paying with another card where the invoice takes one. */
internal class CardsScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the same instance serves every screen of that activity.
        val viewModel = ViewModelProvider(requireActivity())[CardsViewModel::class.java]
        val list = RadioGroup(requireContext())
        val otherCard = Button(requireContext()).apply { setOnClickListener { viewModel.viewModelScope.launch { CardsLoadCoroutine(viewModel) } } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                otherCard.setText(state.addCardAndPayButtonTextRes)
                // GONE rather than INVISIBLE, so the hidden button takes no space.
                otherCard.visibility = if (state.addCardAndPayBtnVisible) View.VISIBLE else View.GONE
                // Every state clears and re-adds all radio buttons, so the checked mark always
                // follows the state's isChecked, not the last tap.
                list.removeAllViews()
                state.cardsItems.forEach { item ->
                    list.addView(RadioButton(list.context).apply {
                        text = item.card.info; isChecked = item.isChecked
                        setOnClickListener { viewModel.viewModelScope.launch { viewModel.onCardSelected(item.card) } }
                    })
                }
            }
        }
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(list); addView(otherCard) }
    }
}
