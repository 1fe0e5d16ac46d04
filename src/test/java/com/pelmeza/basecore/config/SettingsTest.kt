/*
 * Writes account settings and reads them back through new PreferenceDelegate instances by key,
 * showing that values are kept under the keys token and agreement and that clear empties the token
 * but keeps the agreement.
 */
package com.pelmeza.basecore.config

import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.ext.PreferenceDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsTest {

    @Test
    fun settingsAreReadBackByANewDelegateAndClearKeepsTheAgreement() {
        Settings.Account.token = "abc"
        Settings.Account.agreement = true

        val token by PreferenceDelegate("token", "")
        assertEquals("abc", token)

        Settings.Account.clear()
        val agreement by PreferenceDelegate("agreement", false)
        assertEquals("", Settings.Account.token)
        assertTrue(agreement)
    }
}
