/*
 * Serializes and parses values through one shared instance, built once in the companion from
 * JsonConfigurator's settings, so every JsonConverter behaves the same.
 */
package app.ui.actions

internal class JsonConverter : ActionSource, Oc.m_2 {

    val json: Tc.r_2 = defaultJson

    override fun a(): E.A_2 = json.b

    override fun <T> b(deserializer: Oc.a_2<T>, string: String): T = json.b(deserializer, string)

    override fun <T> c(serializer: Oc.a_2<T>, value: T): String = json.c(serializer, value)

    companion object {
        val defaultJson: Tc.r_2 = Bf.d_2.d(JsonConfigurator)
    }
}
