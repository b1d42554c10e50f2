package app.update

import app.details.ListItemSelector
import app.models.App
import app.mvi.syntax.FlowCollector
import app.ui.adapters.DateParser

/**
 * The value 7 passed to ListItemSelector is used as given; this only wraps the list and hands it
 * to DateParser.
 */
suspend fun FlowCollector<Any>.appsCollector(apps: List<App>) {
    val block = ListItemSelector(apps, 7)
    DateParser.parse(this, block)
}
