/*
 * Sets five boolean options on the builder it is handed.
 */
package app.ui.actions

internal object JsonConfigurator : (Tc.i_2) -> Unit {
    override fun invoke(builder: Tc.i_2) {
        builder.c = true
        builder.g = true
        builder.b = false
        builder.d = true
        builder.a = true
    }
}
