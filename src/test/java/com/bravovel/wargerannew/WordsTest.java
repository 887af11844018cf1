package com.bravovel.wargerannew;

import static com.bravovel.wargerannew.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import contentserver.ContentServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The word posts: babat, babat1, ranking and insertdata against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {
    private static final int PORT = URI.create(BuildConfig.CONTENT_SERVER).getPort();
    private ContentServer server;
    private HttpServer canned;
    private final AtomicInteger hits = new AtomicInteger();
    private final CountDownLatch answer = new CountDownLatch(1);

    @After
    public void stopServers() {
        answer.countDown();
        if (server != null) {
            server.stop();
        }
        if (canned != null) {
            canned.stop(0);
        }
    }

    /** A server in the content server's place that counts the requests and answers json once released. */
    private void serveCanned(String json) throws Exception {
        canned = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        canned.createContext("/", exchange -> {
            hits.incrementAndGet();
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        canned.start();
    }

    /** Fills the insertdata form, sends it and returns the toast that tells the result. */
    private static String send(String english, String kurdish, String instagram, String jor) throws Exception {
        insertdata form = Robolectric.buildActivity(insertdata.class).setup().get();
        ((EditText) form.findViewById(R.id.english)).setText(english);
        ((EditText) form.findViewById(R.id.kurdish)).setText(kurdish);
        ((EditText) form.findViewById(R.id.instagram)).setText(instagram);
        ((EditText) form.findViewById(R.id.jor)).setText(jor);
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.send).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T open(Class<T> screen, String source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("source", source);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for count rows in the screen's list and returns the row at index. */
    private static View row(Activity activity, int count, int index) throws Exception {
        RecyclerView list = activity.findViewById(R.id.main_list);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sentPostsShowInBabatNewestFirst() throws Exception {
        server = ContentServer.start(PORT);
        assertEquals("Post sent", send("apple", "sêv", "ali", "grammer"));
        assertEquals("Post sent", send("book", "pirtûk", "sara", "idiom"));
        assertEquals("Post not sent: 400", send("", "", "", ""));

        View newest = row(open(babat.class, null), 2, 0);
        assertEquals("book", text(newest, R.id.english));
        assertEquals("pirtûk", text(newest, R.id.kurdish));
        assertEquals("just now", text(newest, R.id.datenoka));
        assertEquals("sara", text(newest, R.id.instagram));
        assertEquals("idiom", text(newest, R.id.jor));
    }

    @Test
    public void babatSkipsAnElementMissingAKey() throws Exception {
        serveCanned("[{\"english\":\"a\",\"kurdish\":\"b\",\"timefromnow\":\"now\",\"instagram\":\"i\",\"jor\":\"story\"},"
                + "{\"english\":\"x\",\"kurdish\":\"y\",\"timefromnow\":\"now\",\"instagram\":\"i\"},"
                + "{\"english\":\"c\",\"kurdish\":\"d\",\"timefromnow\":\"now\",\"instagram\":\"i\",\"jor\":\"idiom\"}]");
        babat words = open(babat.class, null);
        waitFor(() -> hits.get() == 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bgok));
        answer.countDown();
        assertEquals("c", text(row(words, 2, 1), R.id.english));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineBabatShowsNetnoAndSendsNothing() throws Exception {
        serveCanned("[]");
        TestSupport.offline();
        babat words = open(babat.class, null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, words.findViewById(R.id.netno).getVisibility());
        assertEquals(0, hits.get());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void babatButtonsOpenTheirScreens() {
        TestSupport.offline();
        babat words = open(babat.class, null);
        words.findViewById(R.id.button_open_bottom_sheet).performClick();
        assertTrue(words.isFinishing());
        for (int id : new int[] {R.id.wargeran_api, R.id.refresh}) {
            words = open(babat.class, null);
            words.findViewById(id).performClick();
            assertTrue(words.isFinishing());
            assertEquals(babat.class.getName(), started(words));
        }
        String[] sources = {"grammer", "motivation", "similar", "different", "story", "idiom"};
        int[] cards = {R.id.grammer, R.id.motivation, R.id.similar, R.id.different, R.id.story, R.id.idiom};
        for (int i = 0; i < cards.length; i++) {
            words.findViewById(cards[i]).performClick();
            Intent intent = shadowOf(words).getNextStartedActivity();
            assertEquals(babat1.class.getName(), intent.getComponent().getClassName());
            assertEquals(sources[i], intent.getStringExtra("source"));
        }
        words.findViewById(R.id.sarkaftyeeke).performClick();
        assertEquals(ranking.class.getName(), started(words));
        words.findViewById(R.id.active_bka).performClick();
        assertEquals(insertdata.class.getName(), started(words));
    }

    @Test
    public void babat1ShowsTheSourcesCategory() throws Exception {
        server = ContentServer.start(PORT);
        send("apple", "sêv", "ali", "grammer");
        send("book", "pirtûk", "sara", "idiom");

        babat1 category = open(babat1.class, "grammer");
        assertEquals("apple", text(row(category, 1, 0), R.id.english));
        assertTrue(((RecyclerView) category.findViewById(R.id.main_list)).getAdapter() instanceof MovieAdapter2);
        assertEquals("رێزمان", ((TextView) category.findViewById(R.id.gohorinatitle)).getText().toString());
        int primary = category.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((CardView) category.findViewById(R.id.grammer)).getCardBackgroundColor().getDefaultColor());
        assertNotEquals(primary, ((CardView) category.findViewById(R.id.idiom)).getCardBackgroundColor().getDefaultColor());
        assertEquals(0xFFFFFFFF, ((TextView) category.findViewById(R.id.grammertext)).getCurrentTextColor());

        category.findViewById(R.id.refresh).performClick();
        assertTrue(category.isFinishing());
        assertEquals("grammer", shadowOf(category).getNextStartedActivity().getStringExtra("source"));
    }

    @Test
    public void babat1WithNoOrUnknownSourceSendsNothingAndEveryCardCloses() throws Exception {
        serveCanned("[]");
        int[] closers = {R.id.button_open_bottom_sheet, R.id.wargeran_api, R.id.grammer, R.id.motivation,
                R.id.similar, R.id.different, R.id.story, R.id.idiom};
        for (int i = 0; i < closers.length; i++) {
            babat1 category = open(babat1.class, i == 0 ? null : "Grammer");
            assertEquals(0, ((RecyclerView) category.findViewById(R.id.main_list)).getAdapter().getItemCount());
            category.findViewById(closers[i]).performClick();
            assertTrue(category.isFinishing());
        }
        Thread.sleep(300);
        assertEquals(0, hits.get());
    }

    @Test
    public void copyButtonCopiesThePostWithTheSignature() throws Exception {
        server = ContentServer.start(PORT);
        send("apple", "sêv", "ali", "grammer");
        View post = row(open(babat.class, null), 1, 0);
        TextView copy = post.findViewById(R.id.copy_bka);
        copy.performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("apple\nsêv\n\n\nPeshgram | پێشگرام", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("هاتە کۆپی کرن ئەڤ پۆستە", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_copy2, shadowOf(copy.getBackground()).getCreatedFromResId());
    }

    @Test
    public void rankingCountsEachPostersPostsAndCopiesATappedName() throws Exception {
        server = ContentServer.start(PORT);
        send("apple", "sêv", "sara", "grammer");
        send("book", "pirtûk", "ali", "idiom");
        send("cat", "pisîk", "ali", "story");

        ranking board = open(ranking.class, null);
        View first = row(board, 2, 0);
        View second = ((RecyclerView) board.findViewById(R.id.main_list)).getChildAt(1);
        assertEquals("ali", text(first, R.id.instagram));
        assertEquals("2", text(first, R.id.total));
        assertEquals("1", text(second, R.id.total));

        TextView name = second.findViewById(R.id.instagram);
        int toasts = ShadowToast.shownToastCount();
        name.performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("sara", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(board.getResources().getColor(R.color.vakri), name.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0xFF000000, name.getCurrentTextColor());
    }
}
