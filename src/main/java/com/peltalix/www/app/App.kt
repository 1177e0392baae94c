/*
 * Initialises Hawk storage when the process starts, before running initAppSettings.
 */
package com.peltalix.www.app

import android.app.Application
import com.orhanobut.hawk.Hawk

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        initAppSettings()
    }
}
