package app.repository

import binding.BindScope
import store.compilations.CompilationListFetch
import effect.outcomeOf
import app.mapping2.ShowcasesLoader

/**
 * Compilations are saved before showcases load, so a showcase failure leaves saved compilations in
 * place.
 */
suspend fun BindScope.refreshAll(repo: Repo) {
    val compilations = outcomeOf(CompilationListFetch(repo.compilationApi)).bind()
    repo.compilationStore.saveCompilations(compilations).bind()
    val list = outcomeOf(ShowcasesLoader(repo.showcaseDataSource)).bind()
    outcomeOf(StoreShowcasesCoroutine(repo, list)).bind()
}
