/*
 * Runs a showcase list loader over the repo's showcase source and binds its outcome.
 */
package app.repository

import binding.BindScope
import effect.outcomeOf
import app.mapping2.ShowcaseListLoader

suspend fun BindScope.fetchList(repo: Repo): List<*> {
    return outcomeOf(ShowcaseListLoader(repo.showcaseDataSource)).bind()
}
