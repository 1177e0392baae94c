/*
 * An Activity with no members of its own; the redirect tests expect it to be opened when
 * fingerprint login applies.
 */
package com.peltalix.www.activity

import android.app.Activity

class FingerprintLoginActivity : Activity()
