/*
 * Exercises RouterHelper under Robolectric against a route table registered for the router host.
 * navigate and navigateForResult are called with a host and a route name. The tests read the
 * intent the activity records, feed results back through its shadow and collect what the callback
 * receives. Extras are checked by type, and a route under an unknown host or name must start
 * nothing.
 */
package com.pelmeza.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.RouterRouterGenerated;
import com.xiaojinzi.component.impl.application.ModuleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** RouterHelper opens the activity that a registered route table names, with the extras it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterHelperTest {
    private FragmentActivity act;

    @Before
    public void setUp() {
        // Component is initialised before the route table is registered, and each test gets a
        // fresh host activity.
        Component.init(ApplicationProvider.getApplicationContext());
        // the module application of the "router" host registers its route table
        ModuleManager.getInstance().registerArr("router");
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void navigateOpensTheRouteWithItsExtras() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("key_id", "7");
        extras.put("type", true);
        extras.put("count", 3);
        extras.put("ids", new ArrayList<>(Arrays.asList("a", "b")));
        // A plain Object has no matching Intent extra type. The test requires it to be left out
        // while the other extras keep their types.
        extras.put("skipped", new Object());
        RouterHelper.INSTANCE.navigate(act, "TargetActivity", "router", extras);

        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(RouterRouterGenerated.TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("key_id"));
        assertTrue(started.getBooleanExtra("type", false));
        assertEquals(3, started.getIntExtra("count", 0));
        // The ArrayList comes back as a Serializable extra equal to the list that was put in.
        assertEquals(Arrays.asList("a", "b"), started.getSerializableExtra("ids"));
        assertFalse(started.hasExtra("skipped"));
    }

    @Test
    public void unknownRouteOpensNothing() {
        List<Intent> results = new ArrayList<>();
        RouterHelper.INSTANCE.navigate(act, "AllWorkOrderListActivity", "nosuchhost", null);
        // The callback is a Kotlin function called from Java, so it must return Unit.INSTANCE.
        RouterHelper.INSTANCE.navigateForResult(act, 5, "NoSuchActivity", "router", null, data -> {
            results.add(data);
            return Unit.INSTANCE;
        });

        // One null check covers both calls, since an intent started by either one would sit in the
        // same queue.
        assertNull(shadowOf(act).getNextStartedActivity());
        assertTrue(results.isEmpty());
    }

    @Test
    public void navigateForResultHandsBackOnlyAnOkResult() {
        List<Intent> results = new ArrayList<>();
        Map<String, Object> extras = new HashMap<>();
        extras.put("type", false);
        RouterHelper.INSTANCE.navigateForResult(act, 5, "TargetActivity", "router", extras, data -> {
            results.add(data);
            return Unit.INSTANCE;
        });
        ShadowActivity.IntentForResult first = shadowOf(act).getNextStartedActivityForResult();
        // Request code 5 gets a cancelled result, which must not reach the callback.
        shadowOf(act).receiveResult(first.intent, Activity.RESULT_CANCELED, new Intent());

        RouterHelper.INSTANCE.navigateForResult(act, 6, "TargetActivity", "router", null, data -> {
            results.add(data);
            return Unit.INSTANCE;
        });
        ShadowActivity.IntentForResult second = shadowOf(act).getNextStartedActivityForResult();
        // Request code 6 gets RESULT_OK with an isVideo extra, and that intent is the only one
        // handed to the callback.
        shadowOf(act).receiveResult(second.intent, Activity.RESULT_OK, new Intent().putExtra("isVideo", true));

        assertEquals(1, results.size());
        assertTrue(results.get(0).getBooleanExtra("isVideo", false));
    }
}
