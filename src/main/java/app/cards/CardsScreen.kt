package app.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The invoice's saved cards, the one to pay with checked: picking another makes it the card to pay with and goes back. */
internal class CardsScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity())[CardsViewModel::class.java]
        val list = RadioGroup(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                list.removeAllViews()
                state.cardsItems.forEach { item ->
                    list.addView(RadioButton(list.context).apply {
                        text = item.card.info; isChecked = item.isChecked
                        setOnClickListener { viewModel.viewModelScope.launch { viewModel.onCardSelected(item.card) } }
                    })
                }
            }
        }
        return list
    }
}
