package com.selvovik.co;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a device would, under Robolectric: starts the manifest's launcher, starts the
 * screens that the app asks for, hands results back when a screen finishes, and lets the officer
 * tap, type and go back. Used by the tests and by ./start.
 */
public class AppDriver {

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        /**
         * Results of screens above this one that finished while it was not on top: delivered,
         * in order, when it comes back on top, as Android delivers them before it resumes.
         */
        final List<Result> pendingResults = new ArrayList<>();

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * What a finished screen answered to the one that started it.
     */
    private static class Result {
        final Intent request;
        final int code;
        final Intent data;

        Result(Intent request, int code, Intent data) {
            this.request = request;
            this.code = code;
            this.data = data;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();

    /**
     * Opens the app on the screen that the manifest names MAIN/LAUNCHER.
     */
    public AppDriver start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        open(main, -1);
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> cls) {
        Activity activity = current();
        if (!cls.isInstance(activity)) {
            throw new AssertionError("The screen is " + activity + ", not " + cls.getSimpleName());
        }
        return (T) activity;
    }

    public boolean isClosed() {
        return stack.isEmpty();
    }

    /**
     * The dialog shown over the current screen, if any.
     */
    public Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * Lets requests answer and the main looper run, then follows the screens that were started or
     * finished meanwhile, until nothing moves.
     */
    public void settle() {
        do {
            StandInTest.settle();
        } while (followScreens());
    }

    private boolean followScreens() {
        boolean moved = false;
        Activity top = current();
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next.intent.getComponent() != null) {
                    if (!top.isFinishing()) {
                        stack.peek().controller.pause().stop();
                    }
                    open(next.intent, next.requestCode);
                } else {
                    answerOutside(top, next);
                }
                moved = true;
            }
        }
        for (Screen screen : stack.toArray(new Screen[0])) {
            if (screen.controller.get().isFinishing()) {
                close(screen);
                moved = true;
            }
        }
        return moved;
    }

    /**
     * A request to the system: permissions are granted, as the officer would; any other screen
     * outside the app answers nothing.
     */
    private void answerOutside(Activity top, ShadowActivity.IntentForResult next) {
        String[] permissions = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (permissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            int[] results = new int[permissions.length];
            top.onRequestPermissionsResult(next.requestCode, permissions, results);
        } else if (Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) {
            pendingPick = next;
            pendingPickBy = top;
            System.out.println("(the system's file chooser is open: answer it with pick PATH)");
        } else {
            System.out.println("(outside the app: " + next.intent + ")");
        }
    }

    private ShadowActivity.IntentForResult pendingPick;
    private Activity pendingPickBy;

    /**
     * Answers the system's file chooser, which a screen opened, with this file.
     */
    public void pick(java.io.File file) {
        if (pendingPick == null) {
            throw new AssertionError("No screen is asking for a file");
        }
        shadowOf(pendingPickBy).receiveResult(pendingPick.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        pendingPick = null;
        settle();
    }

    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void close(Screen screen) {
        boolean wasTop = screen == stack.peek();
        Screen below = null;
        for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
            if (it.next() == screen) {
                below = it.hasNext() ? it.next() : null;
                break;
            }
        }
        stack.remove(screen);
        Activity finished = screen.controller.get();
        ShadowActivity shadow = shadowOf(finished);
        screen.controller.pause().stop().destroy();
        if (below != null && screen.requestCode >= 0) {
            below.pendingResults.add(new Result(screen.intent, shadow.getResultCode(), shadow.getResultIntent()));
        }
        Activity caller = current();
        if (caller != null && wasTop) {
            for (Result result : stack.peek().pendingResults) {
                shadowOf(caller).receiveResult(result.request, result.code, result.data);
            }
            stack.peek().pendingResults.clear();
            if (!caller.isFinishing()) {
                stack.peek().controller.restart().start().resume();
            }
        }
    }

    /**
     * The view whose id is named so (e.g. "btn_login"), or else whose text is this, in the dialog
     * shown or else in the current screen; "ID#N" is the N-th such view (from 1), e.g. a list's row.
     */
    public View find(String idOrText) {
        int nth = 1;
        if (idOrText.matches(".+#\\d+")) {
            nth = Integer.parseInt(idOrText.substring(idOrText.lastIndexOf('#') + 1));
            idOrText = idOrText.substring(0, idOrText.lastIndexOf('#'));
        }
        List<View> found = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            find(dialog.getWindow().getDecorView(), idOrText, found);
        }
        if (found.size() < nth && current() != null) {
            found.clear();
            find(current().getWindow().getDecorView(), idOrText, found);
        }
        if (found.size() < nth) {
            throw new AssertionError("No view \"" + idOrText + "\" on " + current() + "\n" + describe());
        }
        return found.get(nth - 1);
    }

    private void find(View view, String idOrText, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (idOrText.equals(idName(view))
                || (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText()))) {
            found.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), idOrText, found);
            }
        }
    }

    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * Whether the image view shows a picture loaded from outside the app's resources (as Glide
     * loads a server's picture), waiting up to 5 s for the load.
     */
    public boolean showsLoadedPicture(String id) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Drawable picture = ((ImageView) find(id)).getDrawable();
            if (picture != null && shadowOf(picture).getCreatedFromResId() == -1) {
                return true;
            }
            SystemClock.sleep(20);
            settle();
        }
        return false;
    }

    public void tap(String idOrText) {
        View view = find(idOrText);
        if (!view.performClick() && !touchListened(view) && !tapListRow(view) && view.getParent() instanceof View) {
            ((View) view.getParent()).performClick();
        }
        settle();
    }

    /**
     * A view that takes no click but reads the finger itself (an OnTouchListener, e.g. a field
     * that opens a search when touched): a finger put down on it and lifted.
     */
    private static boolean touchListened(View view) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return false;
            }
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            if (touch.get(listeners) == null) {
                return false;
            }
        } catch (ReflectiveOperationException e) {
            return false;
        }
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, 1, 1);
        send(view, down, MotionEvent.ACTION_UP, 1, 1);
        return true;
    }

    /**
     * A tap in a row of a list (ListView, GridView...) that no view of the row takes: the list's
     * item click on that row, as a finger on the row gives.
     */
    private static boolean tapListRow(View view) {
        View row = view;
        while (row.getParent() instanceof View) {
            View parent = (View) row.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                return position != android.widget.AdapterView.INVALID_POSITION
                        && list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
            row = parent;
        }
        return false;
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    /**
     * Pulls the view (a pull-down refresh layout) down with one finger, further than a refresh
     * asks for, lets go, and lets the spinner's animation run to its end.
     */
    public void pull(String id) {
        ViewGroup view = (ViewGroup) find(id);
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float step = 40 * view.getResources().getDisplayMetrics().density;
        for (int i = 0; i <= 8; i++) {
            send(view, down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, i * step);
        }
        send(view, down, MotionEvent.ACTION_UP, x, 8 * step);
        List<View> animated = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getAnimation() != null) {
                animated.add(view.getChildAt(i));
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Robolectric runs a view's animation without drawing it, so the end that a device's draw
        // pass tells the view (View.onAnimationEnd, where the spinner starts the refresh) is told
        // here.
        for (View child : animated) {
            try {
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(child);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    /**
     * Pushes the view (a load-more layout at its list's end) up with one finger, asking for more.
     */
    public void push(String id) {
        View view = find(id);
        long down = SystemClock.uptimeMillis();
        float step = 40 * view.getResources().getDisplayMetrics().density;
        send(view, down, MotionEvent.ACTION_DOWN, 0, 4 * step);
        send(view, down, MotionEvent.ACTION_MOVE, 0, 0);
        send(view, down, MotionEvent.ACTION_UP, 0, 0);
        settle();
    }

    private static void send(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Draws a path with one finger through the points of a pad, the child views whose ids are
     * the numbers given (e.g. 1 to 9 for the gesture pad).
     */
    public void draw(String padId, int... points) {
        ViewGroup pad = (ViewGroup) find(padId);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            touch(pad, down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, pad.findViewById(points[i]));
        }
        touch(pad, down, MotionEvent.ACTION_UP, pad.findViewById(points[points.length - 1]));
        settle();
    }

    private static void touch(ViewGroup pad, long down, int action, View point) {
        send(pad, down, action, point.getLeft() + point.getWidth() / 2f, point.getTop() + point.getHeight() / 2f);
    }

    /**
     * The device's fingerprint reader, given one enrolled finger, as an officer's phone has.
     */
    public static ShadowFingerprintManager enrolOneFinger() {
        ShadowFingerprintManager reader = reader();
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        return reader;
    }

    private static ShadowFingerprintManager reader() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
    }

    /**
     * Puts a finger on the device's fingerprint reader, which has one finger enrolled: the
     * enrolled one (known true) or another.
     */
    public void finger(boolean known) {
        ShadowFingerprintManager reader = reader();
        if (known) {
            reader.authenticationSucceeds();
        } else {
            reader.authenticationFails();
        }
        settle();
    }

    /**
     * The phone turned: the screen on top is built again, keeping its saved state.
     */
    public void turn() {
        stack.peek().controller.recreate();
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /**
     * The current screen and its visible views, one a line: id name, class and text.
     */
    public String describe() {
        StringBuilder out = new StringBuilder();
        if (current() == null) {
            return "The app is closed.\n";
        }
        out.append("Screen: ").append(current().getClass().getSimpleName()).append('\n');
        describe(current().getWindow().getDecorView(), out, "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("Dialog:\n");
            describe(dialog.getWindow().getDecorView(), out, "  ");
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean leaf = !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0;
        if (id != null || (text != null && text.length() > 0) || leaf && view.isClickable()) {
            out.append(indent).append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
                out.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            } else if (text != null) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() == 0) {
            return null;
        }
        try {
            Resources resources = view.getResources();
            return resources.getResourcePackageName(view.getId()).equals("android") ? null
                    : resources.getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
