package com.peltalix.www.app

import com.orhanobut.hawk.Hawk

/**
 * The cached login accounts, kept in Hawk beside the app's settings.
 */
object LoginCacheStore {
    const val LOGIN_CACHE_KEY: String = "login_cache"

    // Null until a list is saved.
    fun getLoginCacheList(): MutableList<String>? = Hawk.get(LOGIN_CACHE_KEY)
}
