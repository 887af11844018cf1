package com.bravovel.wargerannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.io.InputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] WEBS = {R.id.web, R.id.web2, R.id.web3};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertShown(Activity activity, int shown, boolean reloadButton) {
        for (int id : WEBS) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(reloadButton ? View.VISIBLE : View.GONE, activity.findViewById(R.id.active_bka2).getVisibility());
    }

    @Test
    public void onlineThePagesLoadThePortal() {
        MainActivity main = start();
        String[] urls = {"https://news-portal.example/indexapk.php", "https://news-portal.example/kurdishapk.php",
                "https://news-portal.example/dastvainan/youtubevideo.php"};
        for (int i = 0; i < WEBS.length; i++) {
            WebView web = main.findViewById(WEBS[i]);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertTrue(web.getSettings().getLoadWithOverviewMode());
            assertNotNull(shadowOf(web).getWebViewClient());
        }
    }

    @Test
    public void offlineThePagesLoadTheBundled404() throws Exception {
        TestSupport.offline();
        MainActivity main = start();
        for (int id : WEBS) {
            assertEquals("file:///android_asset/404.html", shadowOf((WebView) main.findViewById(id)).getLastLoadedUrl());
        }
        try (InputStream page = main.getAssets().open("404.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("404"));
        }
    }

    @Test
    public void tabsShowOneWebViewAndTheVideoPageItsReloadButton() {
        MainActivity main = start();
        assertShown(main, R.id.web, false);
        main.findViewById(R.id.videoo).performClick();
        assertShown(main, R.id.web3, true);
        main.findViewById(R.id.active_bka2).performClick();
        assertEquals(1, shadowOf((WebView) main.findViewById(R.id.web3)).getReloadInvocations());
        main.findViewById(R.id.getweb2).performClick();
        assertShown(main, R.id.web2, false);
        main.findViewById(R.id.getweb1).performClick();
        assertShown(main, R.id.web, false);
    }

    @Test
    public void refreshRelaunchesAndBackGoesBackElseLeaves() {
        MainActivity main = start();
        main.findViewById(R.id.refresh).performClick();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main = start();
        WebView web = main.findViewById(R.id.web);
        shadowOf(web).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());

        main = start();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void infoImageShowsTheSheetOnATransparentContainer() {
        MainActivity main = start();
        main.findViewById(R.id.ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof ExampleBottomSheetDialog2);
        assertTrue(((ExampleBottomSheetDialog2) sheet).getDialog().isShowing());
        assertSame(((ExampleBottomSheetDialog2) sheet).getDialog().getWindow().getDecorView(), sheet.getView().getRootView());
        View container = (View) sheet.getView().getParent();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) container.getBackground()).getColor());
    }

    @Test
    public void buttonsOpenAboutWordsAndStory() {
        int[] buttons = {R.id.active_bka, R.id.ayy, R.id.darbara};
        Class<?>[] screens = {darbara.class, babat.class, story.class};
        for (int i = 0; i < buttons.length; i++) {
            MainActivity main = start();
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aboutAndStoryShowTheirLayouts() {
        for (Class<? extends Activity> screen : List.of(darbara.class, story.class)) {
            ViewGroup content = Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
            assertTrue(((TextView) content.getChildAt(0)).getText().length() > 0);
        }
    }

    @Test
    public void messagingServicesAreRegisteredAndCreate() {
        PackageManager pm = start().getPackageManager();
        String[] actions = {"com.google.firebase.MESSAGING_EVENT", "com.google.firebase.INSTANCE_ID_EVENT"};
        Class<?>[] services = {MyFirebaseMessagingServise.class, MyFirebaseInstanceIDServise.class};
        for (int i = 0; i < actions.length; i++) {
            Intent intent = new Intent(actions[i]).setPackage(BuildConfig.APPLICATION_ID);
            assertEquals(services[i].getName(), pm.queryIntentServices(intent, 0).get(0).serviceInfo.name);
        }
        assertNotNull(Robolectric.buildService(MyFirebaseMessagingServise.class).create().get());
        assertNotNull(Robolectric.buildService(MyFirebaseInstanceIDServise.class).create().get());
    }
}
