// The start: plays the device (Robolectric) and the page for the app, with the back-end stand-in on
// 127.0.0.1. It launches the manifest's launcher, hands each started activity on as the system would,
// then reads commands (one a line, from the file named by -Dstart.input or from standard input) and
// prints what the screen shows after each. Run it with ./start.sh (see README).
package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

import stubs.backend.BackendServer;
import stubs.backend.FusionBackend;
import stubs.backend.OfficialBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartSession {

    private static BackendServer server;
    private static OfficialBackend official;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> pageCalls = new ArrayList<>();
    private final Map<android.webkit.WebView, String> lastLoaded = new WeakHashMap<>();
    private int shownToasts;
    private int seenRequests;
    private int seenSms;
    private int screenNumber;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        Properties channel = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/channel.properties")) {
            channel.load(in);
        }
        server = BackendServer.start().registerHosts(channel.getProperty("ln_host"));
        official = OfficialBackend.install(server);
        FusionBackend.install(server, official)
                .addApp(channel.getProperty("ln_fusion_appid"), channel.getProperty("ln_fusion_appkey"));
        System.out.println("back-end stand-in on " + server.baseUrl());
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("> start " + launch.getComponent().getClassName());
        open(launch);
        settle(3000);
        show();
        String input = System.getProperty("start.input", "");
        BufferedReader in = new BufferedReader(new InputStreamReader(
                input.isEmpty() ? System.in : new FileInputStream(input), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line);
            } catch (Exception e) {
                System.out.println("  ! " + e);
            }
            settle(1500);
            show();
        }
        System.out.println("(end of input)");
    }

    private void command(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "js": {
                final Object bridge = shadowOf(innerWebView()).getJavascriptInterface("valrovanJS");
                final Method call = bridge.getClass().getMethod("onNativeMethods", String.class);
                final String json = line.substring(3).trim();
                // the page's calls arrive on the WebView's own bridge thread, not the main thread
                Thread thread = new Thread(() -> {
                    try {
                        call.invoke(bridge, json);
                    } catch (Exception e) {
                        System.out.println("  ! " + e.getCause());
                    }
                }, "JavaBridge");
                thread.start();
                thread.join(5000);
                break;
            }
            case "tap": {
                View view = find(words[1]);
                // a touch lands on the nearest view that listens for it
                while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)
                        && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // performClick runs the listener even on a disabled view, unlike a real touch,
                // which a disabled view takes without clicking.
                view.performClick();
                break;
            }
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            }
            case "wait":
                settle((long) (Double.parseDouble(words[1]) * 1000));
                break;
            default:
                System.out.println("  ? commands: js <json>, tap <id>, type <id> <text>, back, wait <seconds>, quit");
        }
    }

    /** Lets the main looper, the network threads and the timers run for about this long. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            handOn();
            watchPage();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        handOn();
        watchPage();
    }

    /** Does what the system does with started and finished activities. */
    private void handOn() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            open(started);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                Activity finished = controller.get();
                if (wasTop) {
                    controller.pause();
                }
                controller.stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    try {
                        // A result is handed on only when the finished activity was on top, and
                        // always to the one now under it, not to whichever activity asked for it.
                        shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                                shadowOf(finished).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // it was started without asking for a result
                    }
                    stack.get(stack.size() - 1).resume();
                }
            }
        }
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        // An intent without a component is not resolved against intent filters here, unlike
        // Android, even when an activity of this app would match it.
        if (component == null) {
            System.out.println("  (outside the app: " + intent + ")");
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            if (!stack.isEmpty()) {
                // The covered activity is only paused and never stopped, unlike Android, which
                // also stops an activity once a new one hides it.
                stack.get(stack.size() - 1).pause();
            }
            // Intent flags and launch modes are ignored, so every start pushes a new instance,
            // where Android would honour flags such as FLAG_ACTIVITY_CLEAR_TOP.
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("  (not an activity of this app: " + component.getClassName() + ")");
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View find(String idName) {
        if (idName.matches("float\\d*(/\\d+)*")) {
            String[] steps = idName.split("/");
            int window = steps[0].equals("float") ? 0 : Integer.parseInt(steps[0].substring(5)) - 1;
            View view = addedViews().get(window);
            for (int i = 1; i < steps.length; i++) {
                view = ((ViewGroup) view).getChildAt(Integer.parseInt(steps[i]));
            }
            return view;
        }
        Activity activity = top();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on screen");
        }
        return view;
    }

    /** The views that the app added to the window manager itself, outside activities and dialogs. */
    private static List<View> addedViews() {
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> added = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (!view.getClass().getName().equals("com.android.internal.policy.DecorView")) {
                added.add(view);
            }
        }
        return added;
    }

    private android.webkit.WebView innerWebView() {
        android.webkit.WebView web = findWebView(top().getWindow().getDecorView());
        if (web == null) {
            throw new IllegalStateException("no web page on screen");
        }
        return web;
    }

    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void watchPage() {
        for (ActivityController<? extends Activity> controller : stack) {
            android.webkit.WebView web = findWebView(controller.get().getWindow().getDecorView());
            if (web == null) {
                continue;
            }
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(lastLoaded.put(web, url))) {
                pageCalls.add(url);
            }
        }
    }

    private void show() {
        Activity activity = top();
        System.out.println("  screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "    ", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            dump(dialog.getWindow().getDecorView(), "    ", null);
        }
        List<View> added = addedViews();
        for (int i = 0; i < added.size(); i++) {
            System.out.println("  window: " + added.get(i).getClass().getName());
            dump(added.get(i), "    ", i == 0 ? "float" : "float" + (i + 1));
        }
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = shownToasts; i < toasts.size(); i++) {
            System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(i)), "text"));
        }
        shownToasts = toasts.size();
        for (; seenRequests < server.requests.size(); seenRequests++) {
            System.out.println("  back end got: " + server.requests.get(seenRequests).path);
        }
        for (; seenSms < official.sentSms.size(); seenSms++) {
            System.out.println("  sms to " + official.sentSms.get(seenSms)[0] + ": " + official.sentSms.get(seenSms)[1]);
        }
        for (String call : pageCalls) {
            System.out.println(call.startsWith("javascript:") ? "  page got: " + call.substring(11) : "  page loads: " + call);
        }
        pageCalls.clear();
        picture(activity.getWindow().getDecorView());
    }

    /** Prints the visible views with an id or a text; with a path, a view without an id is named by it. */
    private static void dump(View view, String indent, String path) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        if (view.getId() > 0) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                name = "";
            }
        }
        if (name.isEmpty() && path != null) {
            name = path;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (!name.isEmpty() || (text != null && text.length() > 0)) {
            System.out.println(indent + view.getClass().getSimpleName()
                    + (name.isEmpty() ? "" : " #" + name)
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : "")
                    + (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent, path == null ? null : path + "/" + i);
            }
        }
    }

    /** A PNG of the screen under target/start, where Robolectric's native graphics draws here. */
    private void picture(View root) {
        try {
            int width = Math.max(root.getWidth(), 1);
            int height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File dir = new File("target/start");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("screen-%02d.png", screenNumber++)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
