package com.valrovan.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.TypedValue;

import com.valrovan.h5app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CompatApplicationTest {

    /**
     * The manifest's Application installs MultiDex and the hot-fix loader, creates and runs the
     * game (X5 init) and SDK (AppLog init) delegates named in its meta-data, and hands out the
     * app's resources and a theme. (TBS answers its X5 init once per process, so that answer is
     * not awaited here.)
     */
    @Test
    public void theManifestApplicationStartsItsDelegates() {
        Application app = RuntimeEnvironment.getApplication();

        // Robolectric creates the Application class that the manifest names.
        assertTrue(app instanceof CompatApplication);
        assertTrue(logged("MultiDex", "install done"));
        // With no base patch in the test, the loader logs a miss.
        assertTrue(logged("ln-PatchManager", "Base patch miss"));
        assertTrue(logged("ln-CompatApplication",
                "\"gameApp\":\"H5FrameAplication\",\"sdkApp\":\"TouTiaoApplication\""));
        assertTrue(logged("AppLog", "init appId=1 channel=valrovan"));

        assertEquals("H5游戏", app.getResources().getString(R.string.app_name));
        TypedValue value = new TypedValue();
        // True means the theme it hands out resolves this attribute.
        assertTrue(app.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true));
    }

    private static boolean logged(String tag, String text) {
        // A log line counts if its message contains text anywhere.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
