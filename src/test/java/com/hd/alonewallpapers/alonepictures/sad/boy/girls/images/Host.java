package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

/** What the tests share: the "mani" settings, today's counters, and a fresh start for static state. */
final class Host {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mani", 0);
    }

    /** The key of today's daily counter ("approval" or "qualities") for a slot. */
    private static String today(String kind, String slot) {
        return kind + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + slot;
    }

    static long count(String kind, String slot) {
        return prefs().getLong(today(kind, slot), 0);
    }

    static void count(String kind, String slot, long value) {
        prefs().edit().putLong(today(kind, slot), value).commit();
    }

    /** Starts the app as Android does: the manifest's launch intent opens its launcher activity. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** Sets one field of the "customized" JSON. */
    static void customize(String key, Object value) {
        JsonObject json = JsonParser.parseString(prefs().getString("customized", "")).getAsJsonObject();
        json.add(key, new Gson().toJsonTree(value));
        prefs().edit().putString("customized", json.toString()).commit();
    }

    /** An installed store app, in the package named by "relation", that opens market: links. */
    static void store() {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(store);
        packages.addIntentFilterForActivity(store, filter);
    }

    /** A new process: the static state of analyses and of the Unity stand-in as at start. */
    static void reset() throws Exception {
        for (Class<?> type : new Class<?>[] {analyses.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                if (Modifier.isFinal(field.getModifiers())) {
                    ((Collection<?>) field.get(null)).clear();
                } else {
                    Class<?> kind = field.getType();
                    field.set(null, kind == int.class ? (Object) 0 : kind == boolean.class ? (Object) false : null);
                }
            }
        }
        analyses.flamingo = analyses.invoices = analyses.bylaws = analyses.axes = "";
    }

    /** Gives a loaded AdMob or Facebook ad a listener that only notes whether the ad is shown. */
    static boolean[] watch(Object ad) throws Exception {
        boolean[] shown = {false};
        Object listener = ad instanceof com.google.android.gms.ads.InterstitialAd
                ? new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdOpened() {
                        shown[0] = true;
                    }
                }
                : Proxy.newProxyInstance(Host.class.getClassLoader(), new Class<?>[] {InterstitialAdListener.class},
                        (proxy, method, args) -> shown[0] |= method.getName().equals("onInterstitialDisplayed"));
        Field field = ad.getClass().getDeclaredField("listener");
        field.setAccessible(true);
        field.set(ad, listener);
        return shown;
    }

    /** A field that the app or a stand-in keeps to itself, such as the listener of a loaded ad. */
    static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
