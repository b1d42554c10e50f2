package app.models

/**
 * A showcase of the home feed; subclasses supply its id.
 */
abstract class LoadItem {
    abstract val id: String
}
