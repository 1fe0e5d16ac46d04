package androidx.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapBindingsTest {
    @Test
    public void viewsGoToTheirSlots() {
        Context context = ApplicationProvider.getApplicationContext();
        LinearLayout root = new LinearLayout(context);
        FrameLayout group = new FrameLayout(context);
        group.setId(101);
        TextView nested = new TextView(context);
        nested.setId(102);
        TextView tagged = new TextView(context);
        tagged.setTag("binding_3");
        TextView unknown = new TextView(context);
        unknown.setId(104);
        group.addView(nested);
        root.addView(group);
        root.addView(tagged);
        root.addView(unknown);
        SparseIntArray ids = new SparseIntArray();
        ids.put(101, 1);
        ids.put(102, 2);

        Object[] slots = ViewDataBinding.mapBindings(null, root, 5, null, ids);

        assertSame(root, slots[0]);
        assertSame(group, slots[1]);
        assertSame(nested, slots[2]);
        assertSame(tagged, slots[3]);
        assertNull(slots[4]);
    }
}
