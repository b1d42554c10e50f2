package ru.melrivio.domain.interactor

import android.os.Build
import text.l_2

class GetDeviceModelImpl : GetDeviceModel {

    override fun exec(): String {
        // Both build values are passed in; how they are joined depends on l_2.g0.
        return l_2.g0(Build.MODEL, Build.MANUFACTURER)
    }
}
