/*
 * An Activity with no members of its own that hosts the redirect tests and is their fallback
 * target.
 */
package com.peltalix.www.activity

import android.app.Activity

class LoginActivity : Activity()
