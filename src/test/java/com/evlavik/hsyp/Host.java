package com.evlavik.hsyp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavik.common.utils.http.ServerAddress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for tests and the driver: starts the backend stand-in, launches activities the app
 * starts and ends those it finishes (results go back to the caller), answers permission requests
 * as a user who allows them, lets time pass, and finds,
 * taps, fills and prints the views of the top window (activity, dialogs) and the last toast.
 */
public class Host {
    private static Process backend;
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;
    private final java.util.Set<ShadowActivity.PermissionsRequest> permissionsAnswered =
            Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public Host() {
        // The platform's permission groups, which a device defines (PermissionX lists them).
        for (String group : new String[]{"CAMERA", "STORAGE", "PHONE", "MICROPHONE", "LOCATION", "CONTACTS"}) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group;
            info.packageName = "android";
            info.labelRes = android.content.res.Resources.getSystem()
                    .getIdentifier("permgrouplab_" + group.toLowerCase(), "string", "android");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    /** Starts the backend stand-in on a free port once per JVM and points the app's setting at it. */
    public static synchronized String startBackend() throws IOException {
        if (backend == null) {
            backend = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0").redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream(), "UTF-8"));
            String first = out.readLine();
            if (first == null || !first.startsWith("listening on ")) {
                throw new IOException("backend stand-in did not start: " + first);
            }
            System.setProperty(ServerAddress.PROPERTY, first.substring("listening on ".length()));
            Thread reader = new Thread(() -> readBackendOutput(out), "backend-out");
            reader.setDaemon(true);
            reader.start();
            Process p = backend;
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        }
        return System.getProperty(ServerAddress.PROPERTY);
    }

    private static void readBackendOutput(BufferedReader out) {
        Pattern sms = Pattern.compile("\\[sms] code for (\\d+): (\\d+)");
        try {
            for (String line; (line = out.readLine()) != null; ) {
                Matcher m = sms.matcher(line);
                if (m.find()) {
                    smsCodes.put(m.group(1), m.group(2));
                    System.out.println("[backend] " + line);
                } else {
                    System.err.println("[backend] " + line);
                }
            }
        } catch (IOException ignored) {
            // the backend ended
        }
    }

    /** Posts plain JSON to an endpoint of the backend stand-in, as a test's own client; returns the reply. */
    public static com.google.gson.JsonObject post(String path, String json) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty(ServerAddress.PROPERTY) + "/hsyp_interface7/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        try (java.io.Reader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Registers a user on the backend stand-in (SMS code step included); returns the phone. */
    public static String createUser(String phone, String password) throws IOException {
        post("api/user/getsmscode", "{\"param\":{\"phone\":\"" + phone + "\",\"type\":\"0\"}}");
        for (int i = 0; i < 100 && smsCode(phone) == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        post("api/user/register", "{\"param\":{\"phone\":\"" + phone + "\",\"loginpassword\":\"" + password
                + "\",\"paypassword\":\"123456\",\"nickname\":\"u" + phone.substring(7) + "\",\"checkcode\":\""
                + smsCode(phone) + "\"}}");
        return phone;
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Starts the app from its launcher, agrees to the privacy dialog when it shows, and waits
     *  for the home shell. */
    public void startHome() {
        launch(SplashActivity.class);
        settle(300);
        if (find("tv_agree") != null) {
            tap("tv_agree");
        }
        settle(3500);
    }

    /** Signs in through the app's login screen, as a user would; returns to the screen below. */
    public void signIn(String phone, String password) {
        launch(com.evlavik.hsyp.ui.activity.LoginActivity.class);
        settle(200);
        logIn(phone, password);
    }

    /** Fills the shown login screen, ticks its agreement box and logs in. */
    public void logIn(String phone, String password) {
        type("mPhoneEt", phone);
        type("mPasswordEt", password);
        if (!((CompoundButton) find("mAgreementCb")).isChecked()) {
            tap("mAgreementCb");
        }
        tap("mLoginBtn");
        settle(1500);
    }

    /** The last SMS code the backend "sent" to this phone, or null. */
    public static String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Starts a screen as the launcher (or the host, for screens nothing opens) would. */
    public Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls), null, -1);
    }

    /** Starts a screen with this intent (its extras included), as the host would. */
    public Activity launch(Intent intent) {
        return launch(intent, null, -1);
    }

    private Activity launch(Intent intent, Activity caller, int requestCode) {
        Activity top = top();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            callers.add(caller);
            requestCodes.add(requestCode);
            controller.setup();
            if (top != null && !top.isFinishing()) {
                controllerOf(top).pause().stop();
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException("not hosted: " + activity);
    }

    /** The screen on top, or null when the app has no screen left. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Handles what the app asked of the host: screens started and screens finished. */
    private boolean hostWork() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                Activity top = top();
                int code = -1;
                if (top != null) {
                    ShadowActivity.IntentForResult forResult = shadowOf(top).peekNextStartedActivityForResult();
                    if (forResult != null && forResult.intent == next) {
                        code = forResult.requestCode;
                        shadowOf(top).getNextStartedActivityForResult();
                    }
                }
                launch(next, top, code);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> c = stack.remove(i);
                Activity caller = callers.remove(i);
                int requestCode = requestCodes.remove(i);
                if (!a.isDestroyed()) {
                    c.pause().stop().destroy();
                }
                if (caller != null && requestCode >= 0 && !caller.isDestroyed()) {
                    ShadowActivity shadow = shadowOf(a);
                    shadowOf(caller).receiveResult(c.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        // A permission request is answered as a user who allows it would answer the system's
        // dialog: the permissions are granted and the result goes to the screen that asked.
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Activity a = c.get();
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            if (request != null && permissionsAnswered.add(request) && !a.isFinishing()) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length]; // PERMISSION_GRANTED is 0
                a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                changed = true;
            }
        }
        return changed;
    }

    /** Lets ms milliseconds pass (real time for network threads, the clock for the main looper). */
    public void settle(long ms) {
        long step = 50;
        for (long t = 0; t < ms; t += step) {
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            while (hostWork()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (hostWork()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Settles in short steps until seen holds (a decision the stand-in takes on its own timer); fails after boundMs. */
    public void settleUntil(java.util.concurrent.Callable<Boolean> seen, long boundMs) {
        for (long t = 0; ; t += 250) {
            try {
                if (seen.call()) {
                    return;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (t >= boundMs) {
                throw new AssertionError("not seen within " + boundMs + " ms");
            }
            settle(250);
        }
    }

    /** The root views of the windows shown now, the top one last (activity, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        try {
            Field field = WindowManagerGlobal.class.getDeclaredField("mViews");
            field.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) field.get(WindowManagerGlobal.getInstance()));
            // Windows of screens below the top one stay attached under Robolectric: keep the top
            // screen's window first, then the windows (dialogs, popups) that belong to it.
            Activity top = top();
            View decor = top == null ? null : top.getWindow().getDecorView();
            views.removeIf(v -> !v.isAttachedToWindow() || v.getVisibility() != View.VISIBLE
                    || (v != decor && activityOf(v.getContext()) != top));
            if (views.remove(decor)) {
                views.add(0, decor);
            }
            return views;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The shown view with that id name, or with that text, spaces around it aside (top window
     *  first), or null. */
    public View find(String idOrText) {
        return find(idOrText, 1);
    }

    /** The position-th (from 1) of the matching shown views in the top window that has one, in the
     *  order the screen is printed, or null. */
    public View find(String idOrText, int position) {
        List<View> roots = roots();
        Collections.reverse(roots);
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        String text = idOrText.trim();
        for (View root : roots) {
            List<View> found = new ArrayList<>();
            if (id != 0) {
                findShown(root, v -> v.getId() == id, found);
            }
            if (found.isEmpty()) {
                findShown(root, v -> v instanceof TextView
                        && text.equals(((TextView) v).getText().toString().trim()), found);
            }
            if (!found.isEmpty()) {
                if (position > found.size()) {
                    throw new IllegalStateException("only " + found.size() + " shown views with id or text \""
                            + idOrText + "\"");
                }
                return found.get(position - 1);
            }
        }
        return null;
    }

    /** The shown views, depth first, that match. */
    private void findShown(View view, Predicate<View> match, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findShown(group.getChildAt(i), match, found);
            }
        }
    }

    private View require(String idOrText, int position) {
        View view = find(idOrText, position);
        if (view == null) {
            throw new IllegalStateException("no view shown with id or text \"" + idOrText + "\"");
        }
        return view;
    }

    /** Taps the view (or its nearest clickable parent) and lets the app react. */
    public void tap(String idOrText) {
        tap(idOrText, 1);
    }

    /** Taps the position-th (from 1) of the matching shown views. */
    public void tap(String idOrText, int position) {
        View view = require(idOrText, position);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) { // a view that hands taps to its items (a banner): its first shown clickable one
            List<View> items = new ArrayList<>();
            findShown(view, View::isClickable, items);
            target = items.isEmpty() ? view : items.get(0);
        }
        target.performClick();
        // The app ignores a second tap within 500 ms (ClickUtils debouncing), as a person's taps are.
        settle(600);
    }

    /** Replaces the text of a field. */
    public void type(String id, String text) {
        type(id, 1, text);
    }

    /** Replaces the text of the position-th (from 1) of the shown fields with that id. */
    public void type(String id, int position, String text) {
        View view = require(id, position);
        if (!(view instanceof EditText)) {
            throw new IllegalStateException(id + " is not a text field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle(100);
    }

    /** The user chooses a picture file in the picture selector the screen opened (the device's
     *  gallery), which returns it to the screen. */
    public void pick(File file) {
        Activity picker = top();
        if (!(picker instanceof PictureSelectorActivity)) {
            throw new IllegalStateException("no picture selector open");
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        picker.finish();
        settle(300);
    }

    /** A finger stroke across the shown view with that id or text (a zigzag from left to right). */
    public void draw(String idOrText) {
        draw(idOrText, 1);
    }

    /** The same stroke across the position-th (from 1) of the matching shown views. */
    public void draw(String idOrText, int position) {
        View view = require(idOrText, position);
        long t = SystemClock.uptimeMillis();
        int w = view.getWidth();
        int h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            float y = h * (i % 2 == 0 ? 0.6f : 0.4f);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.2f + 0.06f * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
        settle(100);
    }

    /** The finger's swipe up on the position-th (from 1) shown view with that id or text: the list
     *  or scroll view it is, holds or lies in moves on by about a screen; when that brings it to
     *  its end (or it was there), the refresh layout it is or lies in loads the next page, as its
     *  load-more on a swipe at the end does (when it loads more). */
    public void scroll(String idOrText, int position) {
        View view = require(idOrText, position);
        List<View> inside = new ArrayList<>();
        findShown(view, v -> v.canScrollVertically(1), inside);
        View list = inside.isEmpty() ? view : inside.get(0);
        for (View p = list; !list.canScrollVertically(1) && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.canScrollVertically(1)) {
                list = p;
            }
        }
        if (list.canScrollVertically(1)) {
            int by = list.getHeight() * 4 / 5;
            if (list instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) list).scrollListBy(by);
            } else {
                list.scrollBy(0, by);
            }
            settle(300);
        }
        for (View p = list; !list.canScrollVertically(1) && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof SmartRefreshLayout) {
                ((SmartRefreshLayout) p).autoLoadMore();
                break;
            }
        }
        settle(1000);
    }

    /** The back key, to the top window. */
    public void back() {
        List<View> roots = roots();
        View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        Activity activity = top();
        if (top != null && activity != null && top != activity.getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (activity != null) {
            activity.onBackPressed();
        }
        settle(200);
    }

    /** The text of the last toast shown (also of a toast with its own view), or null. */
    public String lastToast() {
        String text = ShadowToast.getTextOfLatestToast();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            StringBuilder sb = new StringBuilder();
            collectText(toast.getView(), sb);
            text = sb.toString();
        }
        return text;
    }

    private static void collectText(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The screen as an indented tree of shown views with their ids and texts. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        Activity activity = top();
        sb.append("screen: ").append(activity == null ? "(none)" : activity.getClass().getName()).append('\n');
        for (View root : roots()) {
            sb.append("window:\n");
            dump(root, 1, sb);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            sb.append("toast: ").append(lastToast()).append('\n');
        }
        return sb.toString();
    }

    private void dump(View view, int depth, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                String name = view.getResources().getResourceEntryName(view.getId());
                line.append(name.isEmpty() ? "" : " #" + name);
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            line.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // a page given as HTML text: its text, tags left out, cut to a line
            String page = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
            page = page == null ? "" : page.replaceAll("(?s)<(style|script).*?</\\1>|<[^>]*>", " ")
                    .replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
            line.append(" page=\"").append(page.length() > 60 ? page.substring(0, 60) + "…" : page).append('"');
        }
        boolean leaf = !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0;
        boolean plainGroup = !leaf && view.getId() == View.NO_ID && !(view instanceof TextView);
        if (!plainGroup) {
            sb.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), plainGroup ? depth : depth + 1, sb);
            }
        }
    }

    /** Saves a PNG of the windows shown now, drawn one over the other. */
    public void screenshot(File file) throws IOException {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            throw new IllegalStateException("no window shown");
        }
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
