/*
 * Checks that each of the five redirect functions starts FingerprintLoginActivity only when
 * fingerprint login is on and the cached account list is non-empty. In every other case it starts
 * LoginActivity, and for a null context it starts nothing.
 */
package com.peltalix.www.fragment

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.peltalix.www.activity.FingerprintLoginActivity
import com.peltalix.www.activity.LoginActivity
import com.peltalix.www.app.App
import com.peltalix.www.app.LoginCacheStore
import com.peltalix.www.app.fingerprintLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FingerprintLoginRedirectTest {

    /**
     * These function references share one (Context?) -> Unit type, so a single loop drives every
     * entry point.
     */
    private val redirects: List<(Context?) -> Unit> = listOf(
        ::FingerprintLoginRedirectA,
        ::FingerprintLoginRedirectB,
        ::FingerprintLoginRedirectC,
        ::FingerprintLoginRedirectD,
        ::FingerprintLoginRedirectE
    )

    @Test
    fun eachEntryPointOpensFingerprintLoginOnlyWhenOnWithCachedAccounts() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs the redirect and pops the next started intent, so each check sees only the start
        // made by that call.
        val opened = { redirect: (Context?) -> Unit ->
            redirect(activity)
            shadowOf(activity).nextStartedActivity.component!!.className
        }

        for (redirect in redirects) {
            // Each pass resets the flag and the cache first, so one redirect's settings do not
            // carry into the next pass.
            fingerprintLogin = false
            Hawk.put(LoginCacheStore.LOGIN_CACHE_KEY, mutableListOf("alice"))
            assertEquals(LoginActivity::class.java.name, opened(redirect))

            fingerprintLogin = true
            assertEquals(FingerprintLoginActivity::class.java.name, opened(redirect))

            Hawk.put(LoginCacheStore.LOGIN_CACHE_KEY, mutableListOf<String>())
            assertEquals(LoginActivity::class.java.name, opened(redirect))

            // Both the activity and the application are checked, so a start through either context
            // would fail the test.
            redirect(null)
            assertNull(shadowOf(activity).nextStartedActivity)
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
    }
}
