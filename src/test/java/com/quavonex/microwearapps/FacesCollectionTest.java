/*
 * Drives MainActivity under Robolectric against a local CatalogueServer and checks what a user
 * sees on the More faces tab and the face detail screen. start serves a folder and resumes the
 * activity, showMoreFaces attaches the window and taps the second tab, and openFace waits for the
 * grid and taps a card. Loaders, image loads and animations finish asynchronously, so every check
 * that depends on them polls through waitFor, which alternates real sleeps with advancing the main
 * looper. Colours are checked by drawing a view into a bitmap with pixel, so the assertions test
 * what is painted rather than view state. Each test owns the server it starts, and stopServer
 * shuts it so the next test can bind the same port.
 */
package com.quavonex.microwearapps;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.wearable.Wearable;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.widgets.WatchfaceCardWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import servers.catalogue.CatalogueServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The More faces tab and the face detail screen, from MainActivity against the catalogue stand-in
 * serving src/test/resources/catalogue (three faces; each image one solid shape in its own colour).
 */
@RunWith(RobolectricTestRunner.class)
public class FacesCollectionTest {
    /**
     * Most tests serve this folder; the error test serves its img subfolder alone to get a server
     * whose data has no feature list.
     */
    private static final File CATALOGUE = new File("src/test/resources/catalogue");
    /**
     * Packed ARGB values compared with Bitmap.getPixel results; each has alpha 0xFF, so only a
     * fully opaque pixel can match.
     */
    private static final int RED = 0xFFE53935, DARK_RED = 0xFF5A1614, ORANGE = 0xFFFB8C00, GREEN = 0xFF43A047,
            BLUE = 0xFF1E88E5, YELLOW = 0xFFFDD835;
    /**
     * Null when a test runs without a server, which stopServer checks before stopping it.
     */
    private CatalogueServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs after every test, failed ones included, so port 18080 is free when the next
     * CatalogueServer is built.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the folder (null: no server), starts MainActivity up to onResume. */
    private void start(File catalogue) throws IOException {
        // Both Wearable APIs are reached statically, so they are cleared here to keep one test's
        // state from reaching the next.
        Wearable.DataApi.clear();
        Wearable.NodeApi.clear();
        if (catalogue != null) {
            // The server is up before the activity is built, so the activity's first catalogue
            // request can reach it; with null there is no server and that request fails to
            // connect.
            server = new CatalogueServer(18080, catalogue);
        }
        // Stops at resume without visible(), so the window is not attached yet and isShown stays
        // false until showMoreFaces attaches it.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = controller.get();
    }

    /** Shows the window and switches to the More faces tab. */
    private void showMoreFaces() {
        // visible() attaches the window so views are laid out and isShown can become true; the tab
        // click comes after it so it acts on laid-out views.
        controller.visible();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1).performClick();
    }

    /** Lets loaders, image loads and animations run (sleep, then the main looper) until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each sleeping 10 ms of real time for background threads and then
        // advancing the main looper by 100 ms for posted work and animations, so a wait gives up
        // after roughly ten seconds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search in child order that adds matching views to found and returns that same
     * list; a matching view's own children are not searched, so a card nested in a card would not
     * be counted.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Cards in layout order; an empty list while the grid is not inflated, so polling can call it
     * before the tab exists.
     */
    private List<WatchfaceCardWidget> cards() {
        View grid = activity.findViewById(R.id.recycler_view);
        return grid == null ? new ArrayList<>() : find(grid, WatchfaceCardWidget.class, new ArrayList<>());
    }

    private boolean gridShown() {
        // Needs all three catalogue faces bound and the grid actually shown; size is tested first,
        // and three cards imply the grid was found, so the second findViewById is not null.
        return cards().size() == 3 && activity.findViewById(R.id.recycler_view).isShown();
    }

    /** The pixel at (x, y) of the view drawn on its own, as fractions of its size. */
    private static int pixel(View view, float x, float y) {
        // The view must already have a size from layout; Bitmap.createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Fractions map onto the last pixel index, so 0 is the first pixel and 1 the last: for a
        // 200-pixel-wide view x = .5f gives column (int) (0.5 * 199) = 99.
        return bitmap.getPixel((int) (x * (view.getWidth() - 1)), (int) (y * (view.getHeight() - 1)));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        // Searches the whole decor view, so ids in the toolbar and in the detail screen are found
        // alike.
        return text(activity.getWindow().getDecorView(), id);
    }

    private View preview() {
        // Looks iv_preview up inside previewWidget only, so the same id used elsewhere on screen
        // is not matched.
        return activity.findViewById(R.id.previewWidget).findViewById(R.id.iv_preview);
    }

    /** Chooses the item of the toolbar's options menu, as a tap on it does. */
    private boolean choose(int item) {
        // performIdentifierAction returns whether the item was handled, which the tests assert.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Opens the card at this place of the grid. */
    private void openFace(int index) throws InterruptedException {
        // Cards are bound asynchronously, so the grid is awaited before the click; the detail
        // title is awaited after it so callers can read detail views at once.
        waitFor(this::gridShown);
        cards().get(index).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_title) != null && activity.findViewById(R.id.tv_title).isShown());
    }

    @Test
    public void showsProgressThenATwoColumnGridOfCards() throws Exception {
        start(CATALOGUE);
        // Before the tab is opened the progress container shows and no cards exist.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressContainer).getVisibility());
        assertEquals(0, cards().size());

        showMoreFaces();
        waitFor(this::gridShown);
        assertEquals(View.GONE, activity.findViewById(R.id.progressContainer).getVisibility());
        List<WatchfaceCardWidget> cards = cards();
        int[] first = new int[2], second = new int[2], third = new int[2];
        cards.get(0).getLocationOnScreen(first);
        cards.get(1).getLocationOnScreen(second);
        cards.get(2).getLocationOnScreen(third);
        // Two columns: the first two cards share a row with the second to the right, and the third
        // starts a lower row under the first.
        assertTrue(first[1] == second[1] && first[0] < second[0] && third[0] == first[0] && third[1] > first[1]);

        int[] colours = {RED, GREEN, BLUE};
        String[] titles = {"Ember", "Moss", "Tide"};
        for (int i = 0; i < 3; i++) {
            WatchfaceCardWidget card = cards.get(i);
            assertEquals(titles[i], card.getTitle());
            // Only the first face shows the free ribbon; the others keep it INVISIBLE, which still
            // takes its space, rather than GONE.
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, card.findViewById(R.id.ribbon_free).getVisibility());
            // Copied into an effectively final local so the lambda can capture it.
            int colour = colours[i];
            // Each card's icon is polled until its centre shows its face's colour, since images
            // arrive asynchronously.
            waitFor(() -> pixel(card.findViewById(android.R.id.icon), .5f, .5f) == colour);
        }
        // Tide's preview is a square: the card shows it only inside the circle.
        View clip = cards.get(2).findViewById(R.id.roundedclippingviewgroup);
        assertEquals(BLUE, pixel(clip, .5f, .5f));
        // The point at 10% of width and height lies about 0.57 of the side from the centre,
        // outside a circle of radius 0.5, so clipping must leave it uncoloured.
        assertNotEquals(BLUE, pixel(clip, .1f, .1f));
    }

    @Test
    public void showsAFailedRequestAndTheServersErrorBody() throws Exception {
        // With no server the request fails with a connection error, whose class name leads the
        // help text.
        start(null);
        showMoreFaces();
        View errorText = activity.findViewById(R.id.tv_errorText);
        waitFor(errorText::isShown);
        assertEquals(activity.getString(R.string.error_parseresponsemessage), text(R.id.tv_errorText));
        assertTrue(text(R.id.tv_errorHelpText), text(R.id.tv_errorHelpText).startsWith("ConnectException - "));

        // A server whose data has no feature list answers with its error body.
        server = new CatalogueServer(18080, new File(CATALOGUE, "img"));
        // This pause and resume cycle is what makes the activity request again; the error texts
        // then change to the server's answer.
        controller.pause().resume();
        waitFor(() -> text(R.id.tv_errorText).equals("Not in the catalogue"));
        assertEquals("No entry for /features", text(R.id.tv_errorHelpText));
        // The error view stays shown; only its texts change.
        assertTrue(errorText.isShown());
    }

    @Test
    public void cardOpensTheFaceAndBackReturnsToTheGrid() throws Exception {
        start(CATALOGUE);
        showMoreFaces();
        openFace(0);
        assertEquals("Ember", text(R.id.tv_title));
        assertEquals("Glows red.", text(R.id.tv_description));
        // Ember is the face whose action text is the in-app call to action.
        assertEquals(activity.getString(R.string.cta_inapp), text(R.id.btn_go));
        View preview = preview(), frame = activity.findViewById(R.id.iv_shape);
        waitFor(() -> pixel(preview, .5f, .5f) == RED);
        // The preview must sit strictly inside the shape frame on all four sides, not touch its
        // edges.
        assertTrue(preview.getX() > 0 && preview.getY() > 0 && preview.getX() + preview.getWidth() < frame.getWidth()
                && preview.getY() + preview.getHeight() < frame.getHeight());

        ViewGroup features = activity.findViewById(R.id.features_container);
        assertEquals(2, features.getChildCount());
        assertEquals("Weather", text(features.getChildAt(0), android.R.id.text1));
        assertEquals("Phone battery", text(features.getChildAt(1), android.R.id.text1));
        // Sampled at 90% of the icon's height rather than its centre.
        waitFor(() -> pixel(features.getChildAt(0).findViewById(android.R.id.icon), .5f, .9f) == YELLOW);

        assertTrue(activity.findViewById(R.id.tv_includedVariationsText).isShown());
        ViewGroup variations = activity.findViewById(R.id.ll_variations);
        assertEquals(1, variations.getChildCount());
        View row = variations.getChildAt(0);
        assertEquals("Dusk", text(row, R.id.variant_name));
        View round = row.findViewById(R.id.variant_preview_round).findViewById(android.R.id.icon);
        View square = row.findViewById(R.id.variant_preview_rect).findViewById(R.id.roundedclippingviewgroup);
        // Unlike the Tide card, the rect preview shows the colour at (0.1, 0.1), so its clipping
        // group must not cut it to a circle.
        waitFor(() -> pixel(round, .5f, .5f) == ORANGE && pixel(square, .1f, .1f) == ORANGE);

        // Back as the framework's Activity.onBackPressed does it (Robolectric's shadow of it only finishes).
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        // The grid must be shown again with three cards before the next card can be opened.
        waitFor(this::gridShown);
        openFace(1);
        assertEquals("Moss", text(R.id.tv_title));
        // Moss takes the buy action text; with no variations the label is GONE and the row
        // container is empty.
        assertEquals(activity.getString(R.string.cta_buy), text(R.id.btn_go));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.features_container)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_includedVariationsText).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ll_variations)).getChildCount());
    }

    @Test
    public void menuTogglesTheDimmedPreviewAndTheShape() throws Exception {
        start(CATALOGUE);
        showMoreFaces();
        openFace(0);
        View preview = preview();
        // The plain red is awaited first so the dimmed colour is seen as a change.
        waitFor(() -> pixel(preview, .5f, .5f) == RED);

        assertTrue(choose(R.id.menu_item_toggle_dimmed));
        waitFor(() -> pixel(preview, .5f, .5f) == DARK_RED);
        // Square: both previews are reloaded for the new shape, which fills the screen to its corners.
        assertTrue(choose(R.id.menu_item_toggle_viewtype));
        // (0, 0) is the preview's top-left corner, which is only expected to turn dark red once
        // the square preview is drawn.
        waitFor(() -> pixel(preview, 0, 0) == DARK_RED);
        assertTrue(choose(R.id.menu_item_toggle_dimmed));
        // Dimming toggles back to red while the shape stays square.
        waitFor(() -> pixel(preview, 0, 0) == RED);
    }

    @Test
    public void buySharesAndPlusOneUseTheFacesStoreLinks() throws Exception {
        start(CATALOGUE);
        showMoreFaces();
        openFace(0);
        // The web link expected in the share text and the +1 button, unlike the market: link the
        // action button opens.
        String shareUrl = "https://market.android.com/details?id=com.example.ember";

        activity.findViewById(R.id.btn_go).performClick();
        // Robolectric records started activities rather than launching them;
        // getNextStartedActivity takes the oldest one not yet read.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.ember", store.getDataString());

        activity.findViewById(R.id.ll_sharecontent).performClick();
        // Sharing starts a chooser; the SEND intent it wraps is read from its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_wf_template_title, "Ember"), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(shareUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("+1 " + shareUrl, ((ViewGroup) activity.findViewById(R.id.plus_one_button)).getChildAt(0).getContentDescription());

        // No store app: only a browser takes the web page.
        String web = "https://play.google.com/store/apps/details?id=com.example.ember";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities(true), starting an intent no activity resolves fails, so the
        // market: link cannot open and the click must fall back to the web page the browser
        // resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_go).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void scrollingFadesTheToolbarAndMovesThePreview() throws Exception {
        start(CATALOGUE);
        showMoreFaces();
        openFace(0);
        View widget = activity.findViewById(R.id.previewWidget), toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        // The toolbar background starts fully transparent.
        assertEquals(0, toolbar.getBackground().getAlpha());

        activity.findViewById(R.id.nsv).scrollTo(0, 40);
        // The preview moves by half the scroll: 40 pixels of scroll give a translation of 20.
        assertEquals(20f, widget.getTranslationY(), 0f);
        // The colour drawable keeps its alpha scaled to 0-255, one off at most.
        assertEquals(40 / (widget.getHeight() * .6f) * 255, toolbar.getBackground().getAlpha(), 1f);
        activity.findViewById(R.id.nsv).scrollTo(0, widget.getHeight());
        assertEquals(widget.getHeight() / 2f, widget.getTranslationY(), 0f);
        // Scrolling the full height goes past the 60% point, so alpha has reached its top of 255
        // while translation is still height / 2.
        assertEquals(255, toolbar.getBackground().getAlpha());
    }
}
