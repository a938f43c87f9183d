/*
 * Checks how SplashScreen routes first and later runs, which is decided by the "firsttime" flag in
 * the "mypref" preferences. It also checks that the app-open ad is loaded at start and shown after
 * a trip to the background; both ad steps are observed only through messages logged under the
 * AppOpenAd tag.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bralania.group.heightincreasethreeinch.Info.GenderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The start: SplashScreen's hand-off, and the app-open ad when the app comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds a fresh splash each call, gives its hand-off two seconds of looper time, requires
     * that it finishes itself, and returns the class name it started.
     */
    private String handOff() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToOnboardingAndLaterRunsGoHome() {
        // A new application has no "firsttime" entry, which counts as a first run.
        assertEquals(GenderActivity.class.getName(), handOff());

        // commit writes synchronously, so the next splash built in handOff already reads false.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit().putBoolean("firsttime", false).commit();
        assertEquals(MainActivity.class.getName(), handOff());
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() throws Exception {
        // Providers are created first, as at process start, before the splash exists.
        Start.installProviders(RuntimeEnvironment.getApplication());
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("AppOpenAd").stream().anyMatch(log -> log.msg.startsWith("load")));

        // Pausing and stopping the only activity sends the app to the background; the one second
        // of idling lets callbacks posted for that run.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A "show" message is required only after the return, while the earlier check needed just
        // "load".
        assertTrue(ShadowLog.getLogsForTag("AppOpenAd").stream().anyMatch(log -> log.msg.startsWith("show")));
    }
}
