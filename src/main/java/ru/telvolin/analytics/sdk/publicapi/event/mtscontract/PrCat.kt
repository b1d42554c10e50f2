/*
 * PrCat values: two fixed strings, Custom for any other string, Nullable carrying null, and one
 * shared empty Custom.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

public sealed class PrCat(public val value: String?) {
    public class Nullable : PrCat(null)
    public class Karta : PrCat("karta")
    public class Telefon : PrCat("telefon")
    public class Custom(value: String) : PrCat(value)

    public companion object {
        public val empty: Custom = Custom("")
    }
}
