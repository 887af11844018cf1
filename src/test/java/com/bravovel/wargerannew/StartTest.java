package com.bravovel.wargerannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import contentserver.ContentServer;
import java.net.URI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: `mvn -B test -Dtest=StartTest` launches it as a launcher would. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMainActivity() throws Exception {
        ContentServer server = ContentServer.start(URI.create(BuildConfig.CONTENT_SERVER).getPort());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            long started = System.nanoTime();
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
            System.out.println("Showing " + launcher.getSimpleName());
            assertEquals(SplashAnim.class, launcher);
            assertEquals(1, ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildCount());

            TestSupport.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
            assertTrue(System.nanoTime() - started >= 500_000_000L);
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            splash.pause();
            assertTrue(splash.get().isFinishing());
            System.out.println("Showing " + main.getClass().getSimpleName() + ", content server at " + BuildConfig.CONTENT_SERVER);
            assertTrue(main.findViewById(R.id.web).isShown());
        } finally {
            server.stop();
        }
    }
}
