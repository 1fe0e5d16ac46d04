package com.belmemex.wnyg.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmeza.basecore.BaseApplication;
import com.pelmeza.basecore.config.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Where a start goes on: agreement, token and company as the account stores them; logging out clears the way. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SessionStateTest {

    @Test
    public void followsTheStoredAccount() {
        SessionState state = new SessionState();
        assertFalse(state.isAgreed());
        assertFalse(state.hasToken());
        assertFalse(state.hasCompanyCode());

        Settings.Account.INSTANCE.setAgreement(true);
        Settings.Account.INSTANCE.setToken("t");
        Settings.Account.INSTANCE.setCompanyCode("org-1");
        assertTrue(state.isAgreed());
        assertTrue(state.hasToken());
        assertTrue(state.hasCompanyCode());

        // logging out keeps the agreement but not the session
        Settings.Account.INSTANCE.clear();
        assertTrue(state.isAgreed());
        assertFalse(state.hasToken());
        assertFalse(state.hasCompanyCode());
    }
}
