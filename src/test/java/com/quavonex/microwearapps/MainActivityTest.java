/*
 * Builds MainActivity fully before each test and checks its first screen: the two tabs, the
 * unlicensed dialog with its buy and quit buttons, and how choosing a tab moves the pager and
 * swaps the two headers' alpha. Dialogs are found through ShadowAlertDialog.getLatestAlertDialog,
 * the last AlertDialog shown.
 */
package com.quavonex.microwearapps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so views are laid out and
        // isShown works; idle then runs tasks posted to the main looper during startup before any
        // assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private ViewGroup tabs() {
        // The indicator's first child holds one view per tab, in tab order.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
    }

    @Test
    public void startsOnTheSettingsTabBehindTheUnlicensedDialog() {
        ViewGroup tabs = tabs();
        assertEquals(2, tabs.getChildCount());
        assertEquals("Settings", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("More faces", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // The contact button belongs to the settings tab, so it only shows while that page is
        // current.
        assertTrue(activity.findViewById(R.id.btn_contactus).isShown());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.buy_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void buyOpensTheStorePageAndKeepsTheDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // Buying opens the store for this app's own package and leaves the dialog showing.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void quitFinishesTheActivity() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets work posted by the click run before isFinishing is checked.
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingATabMovesThePagerAndTheHeaders() {
        View settingsHeader = activity.findViewById(R.id.header_settings);
        View collectionHeader = activity.findViewById(R.id.header_collection);

        tabs().getChildAt(1).performClick();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // Exact alpha with a zero tolerance and no idling, so the headers must change at once on
        // the click, not over looper time.
        assertEquals(0f, settingsHeader.getAlpha(), 0f);
        assertEquals(1f, collectionHeader.getAlpha(), 0f);
        assertFalse(activity.findViewById(R.id.btn_contactus).isShown());

        tabs().getChildAt(0).performClick();

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(1f, settingsHeader.getAlpha(), 0f);
        assertEquals(0f, collectionHeader.getAlpha(), 0f);
    }
}
