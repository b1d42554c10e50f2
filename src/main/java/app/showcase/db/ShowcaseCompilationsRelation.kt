package app.showcase.db

import androidx.room.Embedded
import androidx.room.Relation
import java.util.ArrayList

/**
 * Compilations are read from the view, so only rows matching the view's type filter are attached;
 * others get an empty list.
 */
data class ShowcaseCompilationsRelation(
    @Embedded override val entity: ShowcaseEntity,

    @Relation(
        parentColumn = "showcaseId",
        entityColumn = "showcaseId",
        entity = ShowcaseCompilationRow::class
    )
    val compilations: ArrayList<ShowcaseCompilationRow>
) : ShowcaseRelation
