package ru.melrivio.domain.interactor

import android.os.Build

class GetDeviceModelImpl : GetDeviceModel {

    override fun exec(): String {
        // The manufacturer prefix, if the model repeats it, is dropped.
        return Build.MODEL.removePrefix(Build.MANUFACTURER)
    }
}
