/*
 * Looks up fixed numeric resource ids in the packaged app and checks that each still names the
 * expected entry or holds the expected string. A resource build that renumbers them fails here.
 */
package com.belmemex.wnyg;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resources that aapt packaged keep the numbers that the code was built with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
    @Test
    public void pinnedNumbersNameTheirResources() {
        Resources res = ApplicationProvider.<Application>getApplicationContext().getResources();
        // getResourceEntryName throws Resources.NotFoundException for an id missing from the
        // table, so a dropped resource fails with an exception and not with a mismatch.
        assertEquals("attendance_string_use_help", res.getResourceEntryName(2131886220));
        assertEquals("global_light_color", res.getResourceEntryName(2131100175));
        assertEquals("login_btn_bg", res.getResourceEntryName(2131231208));
        assertEquals(R.id.goodIv, res.getIdentifier("goodIv", "id", "com.belmemex.wnyg"));
        assertEquals("¥", res.getString(2131886260));
    }
}
