/*
 * Sends the user to either the fingerprint login or the plain login activity, based on the global
 * fingerprintLogin flag and LoginCacheStore's cached account list.
 */
package com.peltalix.www.fragment

import android.content.Context
import android.content.Intent
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.LoginCacheStore
import com.peltalix.www.app.fingerprintLogin

/**
 * 目标 Fragment 专用跳转方法
 */
fun FingerprintLoginRedirectA(context: Context?) {
    // 逻辑：开启指纹登录 && 账号缓存不是空列表 => 指纹登录 : 普通登录
    if (fingerprintLogin &&
        LoginCacheStore.getLoginCacheList()?.size != 0) {
        // This branch also runs when getLoginCacheList returns null, because the safe call gives
        // null and null != 0 is true. With a null context, neither branch starts anything.
        context?.startActivity(Intent(context, FingerprintLoginActivity::class.java))
    } else {
        context?.startActivity(Intent(context, LoginActivity::class.java))
    }
}
