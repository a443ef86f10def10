/*
 * Publishes the Application and its Resources in companion fields during onCreate, so they can be
 * reached from anywhere after that. Reading either field before onCreate runs throws
 * UninitializedPropertyAccessException.
 */
package com.melvitra.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.melvitra.base.MyApplication

class VideoApplication : MyApplication() {

    companion object{
        lateinit var instance: Application
        lateinit var resourses: Resources

        private var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        resourses = resources
        context = applicationContext

    }
}

private const val LOG_TAG = "AppOpenAdManager"
private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
