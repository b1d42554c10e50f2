/*
 * Lazy log text listing product ids, built only when invoked.
 */
package app.openbank

class PackagesLogMessage(private val ids: List<String>) : () -> String {
    public override fun invoke(): String = "getProducts ids=${ids.joinToString()}"
}
