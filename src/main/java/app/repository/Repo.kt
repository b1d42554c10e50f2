package app.repository

import catalog.CatalogRepository
import app.zaldera.CompilationStore
import store.compilations.CompilationApi
import app.api.ApiSettingsDataSource
import app.draw.OmData
import app.store.local.ReviewStore
import app.mapping2.ShowcaseDataSource
import app.status.ApkStatusRepository

class Repo(
  val networkGateway:              OmData,
  val remoteDataSource:            ShowcaseDataSource,
  val appLocalDataSource:          ReviewStore,
  val appStatusDataSource:         ApkStatusRepository,
  val compilationLocalDataSource:  CompilationStore,
  val compilationRemoteDataSource: CompilationApi,
  val apiGateway:                  CatalogRepository,
  val apiSettingsDataSource:       ApiSettingsDataSource
) {
  /** The home screen's sections as the last load stored them (checkCache refreshes them). */
  fun observe() = networkGateway.observeShowcases()

  /** One showcase (top-level or nested in a super showcase), from a fresh load of the sections, which are stored too. */
  suspend fun getShowcase(id: String?) = binding.handleResult {
    val list = app.mapping2.ShowcaseListLoader(remoteDataSource)(this).also { networkGateway.storeShowcases(it) }
    list.flatMap { listOf(it) + ((it as? app.models.AppsSuperShowcase)?.subShowcases ?: emptyList()) }.first { it.id == id }
  }
}
