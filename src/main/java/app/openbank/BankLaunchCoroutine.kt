package app.openbank

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.actions.FragmentStateCollector

// Collects the view model's state into the fragment.
suspend fun bankLaunchCoroutine(fragment: BanksFragment) {
    // Collection is scoped by repeatOnLifecycle to the fragment's view, so it stops with the fragment instead of
    // outliving it.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val flow = fragment.viewModel().state
        val collector = FragmentStateCollector(fragment, 1)
        flow.collect(collector)
    }
}
