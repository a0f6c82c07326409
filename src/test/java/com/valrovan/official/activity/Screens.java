package com.valrovan.official.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.view.MyFloatView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * Plays the player on the screens of both SDKs: opens the screen an intent names, finds views by
 * their id names (as the screens do), taps and types. The official screen tests extend it for their
 * shared set-up: a fresh back-end stand-in and a recorder of the login callbacks.
 */
public abstract class Screens {

    /**
     * Both fields are rebuilt before every test, so no state carries over between tests.
     */
    protected OfficialTestSupport env;
    protected List<String> events;

    @Before
    public void startBackEnd() throws Exception {
        env = OfficialTestSupport.start();
        // events records login callbacks, and subclasses append their own entries to the same
        // list.
        events = OfficialTestSupport.recordLogins();
    }

    @After
    public void stopBackEnd() {
        // Stopping after each test lets the next start get a fresh back end.
        env.stop();
    }

    /** The next activity anything started, or null. */
    public static Intent nextStarted() {
        // Each call consumes the intent it returns, so repeated calls walk the started activities
        // in order.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and checks that it is of the given class. */
    public static Intent awaitStarted(Class<? extends Activity> type) {
        final Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda, and the assignment inside it consumes
        // that intent.
        OfficialTestSupport.await(() -> (next[0] = nextStarted()) != null);
        // The intent holds only a component name, so classes are compared by name.
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return next[0];
    }

    /** Creates, starts and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() drives the activity through create, start and resume until it is visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity that is started next, checks its class and opens it. */
    public static <T extends Activity> T openNext(Class<T> type) {
        return open(awaitStarted(type));
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V view(Activity activity, String idName) {
        // An unknown id name resolves to 0, finds no view and fails with that name.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        V view = (V) activity.findViewById(id);
        assertNotNull(idName, view);
        return view;
    }

    public static void tap(Activity activity, String idName) {
        view(activity, idName).performClick();
        // Running the main looper after a click lets posted work finish before the next step.
        idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, String idName, String text) {
        // The text is set directly, with no key events.
        Screens.<TextView>view(activity, idName).setText(text);
    }

    public static String text(Activity activity, String idName) {
        return Screens.<TextView>view(activity, idName).getText().toString();
    }

    /** Waits until a toast with this text was shown. */
    public static void awaitToast(String text) {
        OfficialTestSupport.await(() -> ShadowToast.showedToast(text));
    }

    /** The text of a string resource, looked up by name as the screens do. */
    public static String string(String name) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
    }

    /** The official float icon, where the app has added it to the window manager, or null. */
    public static MyFloatView shownFloatView() {
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) Shadows.shadowOf(
                (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // Only views added to the window manager are searched.
        for (View view : windows.getViews()) {
            if (view instanceof MyFloatView) {
                return (MyFloatView) view;
            }
        }
        return null;
    }

    /** An 18-character ID number with its check character, for a birth date yyyyMMdd. */
    public static String idNumber(String birth) {
        // The six-digit prefix, an 8-digit birth date and "123" make the 17 weighted digits; any
        // other birth length breaks the loop or the result.
        String body = "110101" + birth + "123";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // The weighted sum mod 11 picks the check character, so a remainder of 2 gives 'X'.
        return body + "10X98765432".charAt(sum % 11);
    }
}
