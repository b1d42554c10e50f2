package app.showcase.db

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.model2.Compilation
import java.util.ArrayList

/**
 * Compilations are read through showcase_compilation_cross_ref (ShowcaseDao.loadShowcaseCompilations);
 * a showcase without refs gets an empty list.
 */
data class ShowcaseCompilationsRelation(
    @Embedded override val entity: ShowcaseEntity,

    @Relation(
        parentColumn = "showcaseId",
        entityColumn = "compilationId",
        entity = Compilation::class,
        associateBy = Junction(ShowcaseCompilationCrossRefEntity::class)
    )
    val compilations: List<Compilation>
) : ShowcaseRelation
