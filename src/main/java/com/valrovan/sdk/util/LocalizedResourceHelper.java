package com.valrovan.sdk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.valrovan.sdk.common.SdkEnv;
import com.valrovan.sdk.common.SdkState;

import java.util.Locale;

/**
 * The app's Resources in the SDK language (ln_lang of channel.properties, kept in
 * SdkState.language), and resource ids by name. It never asks an SDK screen for its
 * Resources (those come from here), only the application context.
 */
public class LocalizedResourceHelper {

    private static LocalizedResourceHelper instance;

    public static synchronized LocalizedResourceHelper getInstance() {
        if (instance == null) {
            instance = new LocalizedResourceHelper();
        }
        return instance;
    }

    private Context context() {
        // SdkEnv.context comes first, then the current activity. The application context is
        // preferred, so no screen is held or asked.
        Context ctx = SdkEnv.context != null ? SdkEnv.context : SdkState.currentActivity;
        if (ctx == null) {
            return null;
        }
        Context app = ctx.getApplicationContext();
        return app != null ? app : ctx;
    }

    public Resources getResources() {
        Context ctx = context();
        // Before any context is set only the framework resources are available.
        return ctx == null ? Resources.getSystem() : ctx.getResources();
    }

    /**
     * Puts the SDK language ("zh", "zh-tw", "en_us" ...) into the Resources' configuration; an
     * empty language leaves the device's.
     */
    @SuppressWarnings("deprecation")
    public void applyLocale() {
        String lang = SdkState.language;
        if (StringUtils.isEmpty(lang)) {
            return;
        }
        // "zh-tw" gives Locale("zh", "TW"), "en_us" gives Locale("en", "US"), and "zh" gives
        // Locale("zh"). Parts beyond the second are ignored.
        String[] parts = lang.split("[-_]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1].toUpperCase(Locale.ROOT)) : new Locale(parts[0]);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        // An unchanged locale is skipped, so no configuration update is made.
        if (locale.equals(config.locale)) {
            return;
        }
        config.locale = locale;
        // From here lookups through these Resources use the SDK language.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    private int getId(String name, String type) {
        Context ctx = context();
        // 0 when no context is known or when getIdentifier finds no resource of that name and
        // type.
        return ctx == null ? 0 : getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    public int getStringId(String name) {
        return getId(name, "string");
    }

    public int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public int getIdId(String name) {
        return getId(name, "id");
    }

    public int getStyleId(String name) {
        return getId(name, "style");
    }

    public int getAnimId(String name) {
        return getId(name, "anim");
    }
}
