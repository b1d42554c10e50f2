/*
 * Each showcase kind's relation implements it, so every kind exposes its row the same way.
 */
package app.showcase.db

/** A showcase row with what Room loads beside it (banner, apps, compilations...). */
interface ShowcaseRelation {
    val entity: ShowcaseEntity
}
