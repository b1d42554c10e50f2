package app.theme

/**
 * Both fields share the WindowWidthClass type, height included.
 */
data class WindowSizeConfig(
    val height: WindowWidthClass,
    val width: WindowWidthClass
)
