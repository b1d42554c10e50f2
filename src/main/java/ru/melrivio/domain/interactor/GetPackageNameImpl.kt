/*
 * Returns the application's package name from the given context.
 */
package ru.melrivio.domain.interactor

import android.content.Context

class GetPackageNameImpl(private val context: Context) : GetPackageName {

    override fun exec(): String = context.packageName
}
