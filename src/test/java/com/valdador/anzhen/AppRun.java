package com.valdador.anzhen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valdador.anzhen.main.base.adaptComm.MainItemGrid;

import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Test host: runs the app from its launcher against the stand-in server, as Android would. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts (and reseeds) the stand-in server, then the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() throws Exception {
        StandInServer.ensureStarted();
        StandInServer.reset();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /** Starts the activity that {@code from} asked Android to start last. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Runs the main looper until the condition holds (worker threads post their replies there). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Logs in from the app's start and returns the main menu once its tiles are built. */
    public static com.valdador.anzhen.main.base.MainActivity logIn(String user, String password) throws Exception {
        Activity login = launch();
        type(login, R.id.login_user_edt, user);
        type(login, R.id.login_pw_edt, password);
        click(login, R.id.btn_login);
        final com.valdador.anzhen.main.base.MainActivity main = (com.valdador.anzhen.main.base.MainActivity) follow(login);
        idleUntil(() -> ((GridView) main.findViewById(R.id.gridView1)).getAdapter() != null);
        return main;
    }

    /** Logs in again (e.g. as another user) from the app's start, keeping the stand-in's data as it is now. */
    public static com.valdador.anzhen.main.base.MainActivity logInAgain(String user, String password) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        Activity login = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        type(login, R.id.login_user_edt, user);
        type(login, R.id.login_pw_edt, password);
        click(login, R.id.btn_login);
        final com.valdador.anzhen.main.base.MainActivity menu = (com.valdador.anzhen.main.base.MainActivity) follow(login);
        idleUntil(() -> ((GridView) menu.findViewById(R.id.gridView1)).getAdapter() != null);
        return menu;
    }

    public static String tiles(Activity main) {
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.append(((MainItemGrid) grid.getAdapter().getItem(i)).getTitle()).append(' ');
        }
        return titles.toString().trim();
    }

    /** Taps the main-menu tile with that title and starts the screen it opens. */
    public static Activity openTile(Activity main, String title) throws Exception {
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((MainItemGrid) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return follow(main);
            }
        }
        throw new AssertionError("no tile " + title);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog (the latest, if several) that holds a view with that id. */
    public static android.app.Dialog shownDialog(int id) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** How many data rows a list shows (its header and footer rows left out; 0 before it has an adapter). */
    public static int rows(android.widget.ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Data row i of a list, as its adapter draws it. */
    public static View row(android.widget.ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The texts of the visible views under {@code view}. */
    public static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
