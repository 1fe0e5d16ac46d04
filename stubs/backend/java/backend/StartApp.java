package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.huawei.hms.hmsscankit.ScanUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app the way a phone's launcher does: the backend stand-in first, then under Robolectric the
 * manifest's launcher activity inside the app's Application (and runs the services it starts) (or -Dstart.activity=CLASS with
 * -Dstart.extras="key=value;..." as `am start` would), then the screens it goes on to. Optional
 * -Dstart.steps="tap:TEXT;type:ID=TEXT;send:ID;touch:ID@X;start:CLASS;back;allow;gps:LAT,LNG;scan:TEXT;..." acts as a user (tap a view by its text or id name, type into a
 * field, press the keyboard's action key in a field, touch a view at X across its width, start an activity with start.extras, press back, allow the
 * permissions asked for) or as the phone (a satellite fix at a place, the scanner's next scan; its back camera takes a
 * grey picture, ShadowPhoneCamera). The task's activities are kept as a stack: a finished one hands its result to the one below, which resumes.
 * Each screen is written to target/screens/NN-Name.png and its texts are printed, then the toasts shown since the step before.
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
    private int toasts;
    /** The task's activities, the top one first, each with the intent (and request code) that started it. */
    private final Deque<Screen> stack = new ArrayDeque<>();
    private Activity current;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final ShadowActivity.IntentForResult started;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult started) {
            this.controller = controller;
            this.started = started;
        }
    }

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
        gallery();
        ShadowPhoneCamera.install();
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
        launch(new ShadowActivity.IntentForResult(intent, -1));
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("[start] step " + step);
            View root = topRoot();
            if (step.startsWith("tap:")) {
                View v = find(root, step.substring(4));
                if (v == null) throw new AssertionError("nothing to tap: " + step);
                if (!v.isEnabled()) {
                    // a disabled view (a grey button) takes no tap, as on a phone
                    System.out.println("[start] " + step.substring(4) + " is disabled: nothing clicked");
                } else if (!v.getGlobalVisibleRect(new Rect())) {
                    // a view outside the screen (below a form's bottom) is out of a finger's reach: scroll to it first
                    System.out.println("[start] " + step.substring(4) + " is off the screen: nothing clicked");
                } else if (v.getParent() instanceof AdapterView) {
                    // a row of a list (a dialog's choices): an item click, as a touch on the row
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else {
                    v.performClick();
                }
            } else if (step.equals("back")) {
                // back: the back key closes the top popup or dialog, else goes to the top activity
                PopupWindow popup = shownPopup();
                Dialog dialog = topDialog();
                if (popup != null) popup.dismiss();
                else if (dialog != null) dialog.onBackPressed();
                else current.onBackPressed();
            } else if (step.equals("allow")) {
                // allow: grants the runtime permissions the top activity asked for and hands the grant back, as "Allow" does
                ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
                if (asked == null) throw new AssertionError("no permission asked: " + step);
                // the system's permission dialog pauses the activity; it resumes once the grant is handed back
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                stack.peek().controller.pause();
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                stack.peek().controller.resume();
            } else if (step.startsWith("gps:")) {
                // gps:LAT,LNG: the phone's satellite fix at that place
                String[] ll = step.substring(4).split(",", 2);
                reportFix(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
            } else if (step.startsWith("scan:")) {
                // scan:TEXT: the scanner's next scan reads TEXT (the scan kit stand-in hands it back when the app scans)
                ScanUtil.setNextResult(step.substring(5));
            } else if (step.startsWith("hold:")) {
                // hold:TEXT long-presses the view showing TEXT (or with that id name)
                View v = find(root, step.substring(5));
                if (v == null) throw new AssertionError("nothing to hold: " + step);
                v.performLongClick();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                type(root, kv[0], kv[1]);
            } else if (step.startsWith("send:")) {
                // send:ID presses the keyboard's action key in that field: the action its imeOptions give the keyboard (Search, Done, Send...)
                View v = find(root, step.substring(5));
                if (!(v instanceof EditText)) throw new AssertionError("no field: " + step);
                EditorInfo keyboard = new EditorInfo();
                v.onCreateInputConnection(keyboard);
                ((EditText) v).onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
            } else if (step.startsWith("start:")) {
                // start:CLASS starts that activity (with start.extras) once the steps before it have signed in
                launch(new ShadowActivity.IntentForResult(withExtras(new Intent().setClassName(app, step.substring(6))), -1));
                continue;
            } else if (step.startsWith("scroll:")) {
                // scroll:ID scrolls that list or scroll view down by its own height, to reach what lies below; as a
                // finger does, on a view that can't scroll itself it scrolls the nearest scroll view or list holding it
                View v = find(root, step.substring(7));
                if (v == null) throw new AssertionError("nothing to scroll: " + step);
                View s = v;
                while (s != null && !s.canScrollVertically(1) && !s.canScrollVertically(-1)) s = s.getParent() instanceof View ? (View) s.getParent() : null;
                if (s == null) s = v;
                s.scrollBy(0, s.getHeight());
            } else if (step.startsWith("touch:")) {
                // touch:ID@X touches the view at X (0..1) across its width, a press and its release: for views that draw their own items
                String[] kv = step.substring(6).split("@", 2);
                View v = find(root, kv[0]);
                if (v == null) throw new AssertionError("nothing to touch: " + step);
                float x = v.getWidth() * Float.parseFloat(kv[1]), y = v.getHeight() / 2f;
                long down = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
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

    /** The phone's satellite receiver reports a fix at that place, handed on by the platform's location manager. */
    private void reportFix(double latitude, double longitude) {
        // the platform hands on a new fix only after the interval the app asked for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    private void launch(ShadowActivity.IntentForResult started) throws Exception {
        open(started);
        settle();
        follow();
    }

    /** Creates the started activity on top of the task; the one below pauses and stops, as on a phone. */
    private void open(ShadowActivity.IntentForResult started) throws Exception {
        Intent intent = started.intent;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) s.controller.get().finish();
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(s -> s.controller.get().getClass() == type)) {
            for (Screen s : stack) {
                s.controller.get().finish();
                if (s.controller.get().getClass() == type) break;
            }
        }
        Screen below = stack.peek();
        boolean stop = below != null && !below.stopped && !below.controller.get().isFinishing();
        if (stop) below.controller.pause();
        Screen screen = new Screen(Robolectric.buildActivity(type, intent), started);
        if (started.requestCode >= 0 && below != null) {
            // started for a result: it knows its caller, as getCallingActivity tells on a phone
            shadowOf(screen.controller.get()).setCallingActivity(below.controller.get().getComponentName());
            shadowOf(screen.controller.get()).setCallingPackage(app.getPackageName());
        }
        stack.push(screen);
        current = screen.controller.setup().get();
        if (stop) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /**
     * Shows the current screen, then each activity it started, as the system would: a started activity first, then the
     * services started with it; a finished activity leaves the task and hands its result to the one below, which resumes.
     */
    private void follow() throws Exception {
        for (boolean first = true; ; first = false) {
            boolean moved = false;
            ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null) {
                moved = true;
                String from = stack.isEmpty() ? "the app" : stack.peek().controller.get().getClass().getSimpleName();
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                    System.out.println("[start] " + from + " asks for permissions (step allow grants them)");
                } else if (next.intent.getComponent() == null) {
                    System.out.println("[start] " + from + " starts " + next.intent + " (no activity here)");
                } else {
                    System.out.println("[start] " + from + " starts " + next.intent.getComponent().getShortClassName());
                    try {
                        open(next);
                    } catch (ClassNotFoundException e) {
                        System.out.println("[start] no such activity: " + e.getMessage());
                    }
                    settle();
                }
            }
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                // the services the app started, as the system would run them
                if (s.getComponent() == null) continue;
                moved = true;
                System.out.println("[start] service " + s.getComponent().getShortClassName());
                try {
                    Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(android.app.Service.class), s)
                            .create().startCommand(0, 1);
                } catch (RuntimeException e) {
                    System.out.println("[start] service failed: " + e);
                }
                settle();
            }
            if (finishDone()) {
                moved = true;
                settle();
            }
            if (!moved && !first) break;
            // the display makes the window's GL surfaces (a camera's preview)
            if (ShadowPhoneCamera.showPreviews(current.getWindow().getDecorView())) settle();
            show();
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast t = shown.get(toasts);
            String text = t.getView() != null ? texts(t.getView()) : ReflectionHelpers.<String>getField(shadowOf(t), "text");
            System.out.println("[start] toast " + text);
        }
    }

    /** Takes the finished activities off the task; each hands its result to the one below it, which resumes if it is on top. */
    private boolean finishDone() {
        boolean any = false;
        List<Screen> screens = new ArrayList<>();
        stack.descendingIterator().forEachRemaining(screens::add);
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen s = screens.get(i);
            Activity a = s.controller.get();
            if (!a.isFinishing()) continue;
            any = true;
            boolean top = s == stack.peek();
            stack.remove(s);
            System.out.println("[start] " + a.getClass().getSimpleName() + " finished");
            try {
                if (!s.stopped) s.controller.pause().stop();
                s.controller.destroy();
            } catch (RuntimeException e) {
                System.out.println("[start] destroying it failed: " + e);
            }
            Screen below = i > 0 ? screens.get(i - 1) : null;
            if (below == null || below.controller.get().isFinishing() || !stack.contains(below)) continue;
            if (top) below.controller.restart();
            if (s.started.requestCode >= 0) {
                shadowOf(below.controller.get()).receiveResult(s.started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (top) {
                below.controller.resume();
                below.stopped = false;
                current = below.controller.get();
            }
        }
        return any;
    }

    /** Runs the main looper, its clock going as a user's would, until the app's network calls and posted work are done. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top activity's window, its shown dialogs, then its shown popup. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (!current.isFinishing()) roots.add(current.getWindow().getDecorView());
        for (Dialog d : shownDialogs()) roots.add(d.getWindow().getDecorView());
        PopupWindow popup = shownPopup();
        if (popup != null) roots.add(popup.getContentView().getRootView());
        return roots;
    }

    /** The dialogs shown over the top activity (not those of the activities below it). */
    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ownedByTop(d.getContext())) shown.add(d);
        }
        return shown;
    }

    private Dialog topDialog() {
        List<Dialog> shown = shownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && ownedByTop(popup.getContentView().getContext()) ? popup : null;
    }

    private boolean ownedByTop(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == current;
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
            printWebAddresses(v);
        }
        File png = new File(dir, String.format("%02d-%s.png", ++shot, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + png);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().trim();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(' ').append(texts(g.getChildAt(i)));
        }
        return b.toString().trim();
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

    /** The address each web view last loaded, once printed. */
    private final java.util.Map<android.webkit.WebView, String> webAddresses = new java.util.WeakHashMap<>();

    /** Prints each address a web view of this window loads, as `[start] web URL`. */
    private void printWebAddresses(View v) {
        if (v instanceof android.webkit.WebView) {
            String url = shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            if (url != null && !url.equals(webAddresses.put((android.webkit.WebView) v, url))) System.out.println("[start] web " + url);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printWebAddresses(g.getChildAt(i));
        }
    }

    /** The phone's gallery: two plain pictures made here (small JPEG files in the temp folder), handed to the picture selector. */
    private static void gallery() throws Exception {
        List<com.luck.picture.lib.entity.LocalMedia> media = new ArrayList<>();
        int[] colors = {Color.rgb(70, 130, 180), Color.rgb(230, 160, 60)};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(colors[i]);
            File file = File.createTempFile("gallery" + (i + 1) + "-", ".jpg");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            media.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(file.getPath(), "image/jpeg"));
        }
        com.luck.picture.lib.basic.PictureSelector.setGalleryMedia(media);
    }

    /**
     * type:KEY=TEXT: a wheel showing KEY (or with that id name) is turned to its item TEXT; otherwise TEXT goes into the
     * field with id name KEY, or into the field in the row that shows KEY (a form whose fields share one id).
     */
    private static void type(View root, String key, String text) {
        View wheel = wheelShowing(root, key);
        View v = find(root, key);
        if (wheel == null && (v instanceof android.widget.NumberPicker || v instanceof com.contrarywind.view.WheelView)) wheel = v;
        if (wheel != null) {
            turn(wheel, text);
            return;
        }
        EditText field = v instanceof EditText ? (EditText) v : fieldInRow(v);
        if (field == null) throw new AssertionError("no field: type:" + key + "=" + text);
        field.setText(text);
    }

    /** The field of the row holding v: the nearest enclosing view with a field in it, its first shown field. */
    private static EditText fieldInRow(View v) {
        for (View row = v; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            List<EditText> fields = new ArrayList<>();
            fields(row, fields);
            if (!fields.isEmpty()) return fields.stream().filter(View::isShown).findFirst().orElse(null);
        }
        return null;
    }

    private static void fields(View v, List<EditText> found) {
        if (v instanceof EditText) found.add((EditText) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) fields(g.getChildAt(i), found);
        }
    }

    /** What a platform wheel shows for a value: its displayed text, else the number. */
    private static String shown(android.widget.NumberPicker p, int value) {
        String[] shown = p.getDisplayedValues();
        int i = value - p.getMinValue();
        return shown != null && i < shown.length ? shown[i] : String.valueOf(value);
    }

    /** The first visible wheel (the platform's or the picker stand-in's), in reading order, whose chosen item shows this text. */
    private static View wheelShowing(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.NumberPicker && key.equals(shown((android.widget.NumberPicker) v, ((android.widget.NumberPicker) v).getValue()))) return v;
        if (v instanceof com.contrarywind.view.WheelView) {
            com.contrarywind.view.WheelView w = (com.contrarywind.view.WheelView) v;
            if (w.getAdapter() != null && key.equals(String.valueOf(w.getAdapter().getItem(w.getCurrentItem())))) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = wheelShowing(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Turns the wheel to its item showing text, as a user's swipe does: it settles there and tells its listener. */
    private static void turn(View wheel, String text) {
        if (wheel instanceof android.widget.NumberPicker) {
            android.widget.NumberPicker p = (android.widget.NumberPicker) wheel;
            for (int value = p.getMinValue(); value <= p.getMaxValue(); value++) {
                if (text.equals(shown(p, value))) {
                    // where a fling or scroll of the wheel ends: the value is set and the change listener told
                    ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, p, "setValueInternal",
                            ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
                    return;
                }
            }
        } else {
            com.contrarywind.view.WheelView w = (com.contrarywind.view.WheelView) wheel;
            for (int i = 0; i < w.getAdapter().getItemsCount(); i++) {
                if (text.equals(String.valueOf(w.getAdapter().getItem(i)))) {
                    // a drag by as many rows as lie between the chosen item and this one
                    float row = ReflectionHelpers.<Float>callInstanceMethod(w, "itemHeight");
                    float x = w.getWidth() / 2f, y = w.getHeight() / 2f;
                    w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                    w.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y - (i - w.getCurrentItem()) * row, 0));
                    return;
                }
            }
        }
        throw new AssertionError("the wheel has no item " + text);
    }

    /** The visible view showing this text (or described by it, an icon button), or with this id name. */
    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() != View.NO_ID) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (key.equals(String.valueOf(v.getContentDescription()))) return v;
        if (v instanceof TextView && key.equals(((TextView) v).getText().toString().trim())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) c = (View) c.getParent();
            return c.isClickable() || c.getParent() instanceof AdapterView ? c : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                // a pager's pages beside the one shown are off the screen, out of a user's reach
                if (g instanceof androidx.viewpager.widget.ViewPager && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth())) continue;
                View f = find(c, key);
                if (f != null) return f;
            }
        }
        return null;
    }
}
