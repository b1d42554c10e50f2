/*
 * Reads an Android system property through reflection on a class that is not in the public SDK.
 */
package ru.telvolin.analytics.sdk

internal object SystemPropertyReader {
    fun getSystemProperty(property: String): String? {
        // Any failure becomes null. This covers a missing class or method, an invoke exception, or
        // a result that is not a String.
        return runCatching {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getDeclaredMethod("get", String::class.java)
            // The receiver is null because the looked-up get method is invoked as a static method.
            get?.invoke(
                null,
                property
            ) as? String
        }.getOrNull()
    }
}
