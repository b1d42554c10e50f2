package app.openbank

import androidx.lifecycle.Y_2
import app.actions.FragmentStateCollector

// Collects the view model's state into the fragment.
suspend fun bankLaunchCoroutine(fragment: BanksFragment) {
    // Collection is scoped by Y_2.k to the fragment, so it stops with the fragment instead of
    // outliving it.
    Y_2.k(fragment) {
        val flow = fragment.viewModel().state
        val collector = FragmentStateCollector(fragment, 1)
        flow.collect(collector)
    }
}
