package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a phone's launcher does: the backend stand-in first, then under Robolectric the
 * manifest's launcher activity inside the app's Application (and runs the services it starts) (or -Dstart.activity=CLASS with
 * -Dstart.extras="key=value;..." as `am start` would), then the screens it goes on to. Optional
 * -Dstart.steps="tap:TEXT;type:ID=TEXT;send:ID;touch:ID@X;start:CLASS;..." acts as a user (tap a view by its text or id name, type into a
 * field, press Send in a field, touch a view at X across its width, start an activity with start.extras). Each screen is written to target/screens/NN-Name.png and its texts are printed.
 *
 * <pre>mvn -B test -Dtest=StartApp [-Dstart.activity=...] [-Dstart.steps=...]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static Backend backend;
    private final File dir = new File("target/screens");
    private final Application app = ApplicationProvider.getApplicationContext();
    private int shot;
    private Activity current;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        Backend.useForApp(backend);
        System.out.println("[start] backend at " + backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            name = found.get(0).activityInfo.name;
            intent = main.setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = withExtras(new Intent().setClassName(app, name));
        }
        launch(intent);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("[start] step " + step);
            View root = topRoot();
            if (step.startsWith("tap:")) {
                View v = find(root, step.substring(4));
                if (v == null) throw new AssertionError("nothing to tap: " + step);
                v.performClick();
            } else if (step.startsWith("hold:")) {
                // hold:TEXT long-presses the view showing TEXT (or with that id name)
                View v = find(root, step.substring(5));
                if (v == null) throw new AssertionError("nothing to hold: " + step);
                v.performLongClick();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View v = find(root, kv[0]);
                if (!(v instanceof EditText)) throw new AssertionError("no field: " + step);
                ((EditText) v).setText(kv[1]);
            } else if (step.startsWith("send:")) {
                // send:ID presses the keyboard's Send key in that field
                View v = find(root, step.substring(5));
                if (!(v instanceof EditText)) throw new AssertionError("no field: " + step);
                ((EditText) v).onEditorAction(EditorInfo.IME_ACTION_SEND);
            } else if (step.startsWith("start:")) {
                // start:CLASS starts that activity (with start.extras) once the steps before it have signed in
                launch(withExtras(new Intent().setClassName(app, step.substring(6))));
                continue;
            } else if (step.startsWith("scroll:")) {
                // scroll:ID scrolls that list or scroll view down by its own height, to reach what lies below
                View v = find(root, step.substring(7));
                if (v == null) throw new AssertionError("nothing to scroll: " + step);
                v.scrollBy(0, v.getHeight());
            } else if (step.startsWith("touch:")) {
                // touch:ID@X touches the view at X (0..1) across its width: for views that draw their own items
                String[] kv = step.substring(6).split("@", 2);
                View v = find(root, kv[0]);
                if (v == null) throw new AssertionError("nothing to touch: " + step);
                v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() * Float.parseFloat(kv[1]), v.getHeight() / 2f, 0));
            }
            settle();
            follow();
        }
    }

    private static Intent withExtras(Intent intent) {
        for (String kv : System.getProperty("start.extras", "").split(";")) {
            int i = kv.indexOf('=');
            if (i > 0) intent.putExtra(kv.substring(0, i).trim(), kv.substring(i + 1));
        }
        return intent;
    }

    private void launch(Intent intent) throws Exception {
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
        follow();
    }

    /** Shows the current screen, then each activity it started, as the system would. */
    private void follow() throws Exception {
        while (true) {
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                // the services the app started, as the system would run them
                if (s.getComponent() == null) continue;
                System.out.println("[start] service " + s.getComponent().getShortClassName());
                try {
                    Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(android.app.Service.class), s)
                            .create().startCommand(0, 1);
                } catch (RuntimeException e) {
                    System.out.println("[start] service failed: " + e);
                }
                settle();
            }
            show();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return;
            System.out.println("[start] " + current.getClass().getSimpleName() + " starts " + next.getComponent().getShortClassName());
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            settle();
        }
    }

    /** Runs the main looper, its clock going as a user's would, until the app's network calls and posted work are done. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (!current.isFinishing()) roots.add(current.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    private View topRoot() {
        List<View> roots = roots();
        return roots.get(roots.size() - 1);
    }

    private void show() throws Exception {
        List<View> roots = roots();
        String title = current.getClass().getSimpleName() + (current.isFinishing() ? " (finished)" : "");
        System.out.println("[start] screen " + title);
        if (roots.isEmpty()) return;
        View base = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < roots.size(); i++) {
            View v = roots.get(i);
            if (i > 0) {
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((bmp.getWidth() - v.getWidth()) / 2f, (bmp.getHeight() - v.getHeight()) / 2f);
            }
            v.draw(canvas);
            if (i > 0) canvas.restore();
            printTexts(v, "  ");
        }
        File png = new File(dir, String.format("%02d-%s.png", ++shot, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + png);
    }

    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            if (text.isEmpty() && t.getHint() != null) text = "[" + t.getHint() + "]";
            if (!text.isEmpty()) System.out.println(indent + text.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }

    /** The visible view showing this text, or with this id name. */
    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() != View.NO_ID) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView && key.equals(((TextView) v).getText().toString().trim())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }
}
