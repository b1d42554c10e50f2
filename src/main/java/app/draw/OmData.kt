/*
 * Keeps the home showcases in Room. storeShowcases writes the apps and sections in one
 * transaction, and observeShowcases maps each emission of the DAO's flow back to sections. The
 * convert helpers call back into the load functions here to rebuild each section type from its
 * entity. The database and DAO are lateinit and must be set before any call.
 */
package app.draw

import androidx.room.withTransaction
import app.catalog.convertBatch
import app.catalog.convertItems
import app.mappers.toApiModel
import app.mappers.toDomainModel
import app.models.*
import app.showcase.db.*
import app.store.data.ShowcaseDao
import app.store.data.getShowcase
import app.store.data.getShowcaseApps
import app.store.data.insertAll
import app.store.data.observeShowcases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import market.ruplay.store.platform.db.AppDatabase

/**
 * The home screen's local showcase source: the sections of the last load, kept in the database's
 * showcase tables (so the home still shows them when the network fails).
 */
class OmData {
    lateinit var database: AppDatabase
    lateinit var showcaseDao: ShowcaseDao

    /** The stored sections, read again after each write; a super showcase carries its stored children. */
    fun observeShowcases(): Flow<List<LoadItem>> = showcaseDao.observeShowcases().map { entities ->
        val items = entities.convertItems(this)
        // Super showcases with a parent id are children: they are dropped from the top level and
        // attached to the stored parent whose id matches. Example: stored A (id a) and B (parent
        // a) yield one item, A with subShowcases [B]. A child whose parent isn't stored disappears
        // from the list.
        val children = items.filterIsInstance<AppsSuperShowcase>().filter { it.parentId != null }
        (items - children.toSet()).map { top -> (top as? AppsSuperShowcase)?.copy(subShowcases = children.filter { it.parentId == top.id }) ?: top }
    }

    /** Replaces the stored sections with [list] (and the super showcases' children) in one transaction, the apps' rows first. */
    suspend fun storeShowcases(list: List<LoadItem>) = database.withTransaction {
        // Only one level of children is flattened in; sub-showcases of a child are not written.
        val all = list + list.flatMap { (it as? AppsSuperShowcase)?.subShowcases.orEmpty() }
        // Apps of plain and super showcases alike are collected from the flattened list and
        // inserted before the section rows; Room's withTransaction rolls all of it back if any
        // step throws.
        database.appDetailsLoader().insertAll(all.flatMap { (it as? AppsShowcase)?.apps ?: (it as? AppsSuperShowcase)?.apps.orEmpty() }.map { it.toApiModel() })
        all.convertBatch(this)
    }

    /**
     * Reads at most limit apps of the showcase, the super flag telling the DAO which kind of
     * showcase it is.
     */
    private suspend fun apps(entity: ShowcaseEntity, superShowcase: Boolean, limit: Int) =
        showcaseDao.getShowcaseApps(entity.showcaseId, superShowcase, limit).map { it.toDomainModel() }

    suspend fun loadAppsShowcase(entity: ShowcaseEntity, limit: Int) = AppsShowcase(entity.showcaseId, entity.name, apps(entity, false, limit))

    /**
     * Built with empty subShowcases; observeShowcases attaches the children afterwards.
     */
    suspend fun loadAppsSuperShowcase(entity: ShowcaseEntity, limit: Int) = AppsSuperShowcase(entity.showcaseId, entity.name,
        apps(entity, true, limit), entity.buttonColor, entity.image, entity.parentId, null, null, null, emptyList())

    /**
     * Null when the DAO finds no compilation relation; otherwise at most limit compilations are
     * kept.
     */
    suspend fun loadCompilationsShowcase(entity: ShowcaseEntity, limit: Int) = (showcaseDao.getShowcase(entity.showcaseId, 3) as ShowcaseCompilationsRelation?)?.let { relation ->
        CompilationsShowcase(entity.showcaseId, entity.name, relation.compilations.take(limit).map {
            // Null colour and icons become empty strings; the background type is resolved through
            // LayoutCompanion.findById.
            Compilation(it.compilationId, it.name, it.appsCount, it.color ?: "", it.miniIcon ?: "", it.fullIcon ?: "", LayoutCompanion.findById(it.bgType))
        })
    }

    suspend fun loadBannerShowcase(entity: ShowcaseEntity) = (showcaseDao.getShowcase(entity.showcaseId, 4) as ShowcaseBannerRelation?)?.let {
        BannerShowcase(entity.showcaseId, entity.name, it.app.toDomainModel(), it.bannerRef.image, it.bannerRef.background, null)
    }

    suspend fun loadBannerScreenshotShowcase(entity: ShowcaseEntity) = (showcaseDao.getShowcase(entity.showcaseId, 8) as ShowcaseBannerScreenshotRelation?)?.let {
        BannerScreenshotShowcase(entity.showcaseId, entity.name, it.app.toDomainModel(), null)
    }

    /**
     * Each banner loader returns null when the relation or its referenced entity is missing.
     */
    suspend fun loadBannerAdvertisingShowcase(entity: ShowcaseEntity) = (showcaseDao.getShowcase(entity.showcaseId, 5) as ShowcaseBannerAdvertisingRelation?)?.refEntity?.let {
        BannerAdvertising(entity.showcaseId, entity.name, link = it.link, image = it.image, background = it.background)
    }

    suspend fun loadMtsBannerShowcase(entity: ShowcaseEntity) = (showcaseDao.getShowcase(entity.showcaseId, 6) as ShowcaseMtsBannerRelation?)?.refEntity?.let {
        MtsBanner(entity.showcaseId, entity.name, it.idMTS)
    }

    suspend fun loadMtsAdvertisingBannerShowcase(entity: ShowcaseEntity) = (showcaseDao.getShowcase(entity.showcaseId, 7) as ShowcaseMtsAdvertisingBannerRelation?)?.refEntity?.let {
        MtsBannerAdvertising(entity.showcaseId, entity.name, it.idMTS)
    }
}
