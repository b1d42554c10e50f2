/*
 * Answers which process the code runs in and whether the network-state permission is granted,
 * using only the Context passed in.
 */
package ru.telvolin.analytics.sdk

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

/** Facts about the running process that the SDK checks before it sets itself up. */
internal object ProcessInfo {

    fun processName(context: Context): String? {
        // From API 28 the name comes straight from Application; older versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Returns null when the service, the process list or a matching entry is missing, which
        // makes currentProcess false.
        return am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    /** True in the app's main process (named as the package), where the SDK does its work. */
    fun currentProcess(context: Context): Boolean = processName(context) == context.packageName

    fun hasNetworkStatePermission(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
}
