/*
 * Returns the package name of the context it was given.
 */
package app.download2

import android.content.Context

class PackageNameProvider(private val context: Context) {

    fun getAppPackageName(): String {

        return context.packageName
    }
}
