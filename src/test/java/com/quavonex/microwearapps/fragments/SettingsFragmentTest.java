/*
 * Robolectric tests for the settings tab. Before each test, setup seeds the Wearable data layer
 * with a user config, vibration settings, a flavor, weather and a location. It then builds
 * MainActivity, takes the SettingsFragment at pager position 0, and waits until the seeded values
 * have reached its rows. Each test clicks rows, buttons or dialogs, then reads the outcome from
 * the fragment's settings object, its views, or the data layer decoded by WearConfigReader. Loader
 * work finishes off the main thread, so the helpers idle the main looper and poll with a bounded
 * wait.
 */
package com.quavonex.microwearapps.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.TemperatureFormat;
import com.quavonex.facescollection.library.model.VibrationConfig;
import com.quavonex.facescollection.library.model.WearVibration;
import com.quavonex.microwearapps.MainActivity;
import com.quavonex.microwearapps.WeatherProvider;
import com.quavonex.microwearapps.WeatherRefreshMode;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.widgets.PrefWidget;
import com.quavonex.validation.ValidationStrings;
import com.quavonex.wearconfig.WearConfigReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the Settings tab of MainActivity; what it sends is read back as the watch reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Kept so the last test can replay the activity through stop and start.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SettingsFragment settings;
    /**
     * One client serves both for putting the seeded items and for reading back what the fragment
     * sent.
     */
    private GoogleApiClient watch;

    /**
     * putAll copies every key of the map into the request, so one map can carry several typed
     * values on a single path.
     */
    private void put(String path, DataMap map) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(map);
        Wearable.DataApi.putDataItem(watch, request.asPutDataRequest());
    }

    /**
     * A String goes in as a string; anything else is cast to Integer, so passing a Float or Long
     * throws ClassCastException.
     */
    private static DataMap map(String key, Object value) {
        DataMap map = new DataMap();
        if (value instanceof String) {
            map.putString(key, (String) value);
        } else {
            map.putInt(key, (Integer) value);
        }
        return map;
    }

    /** The value the watch reads on a path. */
    private Object onWatch(String path) {
        // await blocks until the item buffer is there, and the reader decodes by path. The result
        // is typed: a RenderContext for /userConfig, an enum for the vibration and blending paths,
        // an Integer for the colour.
        return new WearConfigReader().readValueFromBuffer(Wearable.DataApi.getDataItems(watch).await(), path, null);
    }

    private static void idle() {
        // Runs whatever a click or a loader posted to the main thread, so the next assertion sees
        // its effect.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Looks the radio button up by a view id equal to its position, so rows must give their
     * buttons ids 0, 1, 2 and so on.
     */
    private static void choose(PrefWidget row, int position) {
        ((RadioButton) row.findViewById(position)).performClick();
        idle();
    }

    /** The watch already holds settings; the tab opens and reads them back (loader 2). */
    @Before
    public void openTheTab() throws InterruptedException {
        // Both APIs are cleared before seeding so items put by an earlier test do not show up
        // here.
        Wearable.DataApi.clear();
        Wearable.NodeApi.clear();
        watch = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();
        // Index 1 in both formats is what the time and temperature rows are expected to select.
        DataMap config = map("DMKEY_HOURS_FORMAT", 1);
        config.putInt("DMKEY_TEMP_FORMAT", 1);
        config.putInt("DMKEY_STANDBY_MODE", 0);
        put("/userConfig", config);
        // Value 2 in both vibration configs shows up as position 2 in their rows.
        put("/phoneDisconnectedVibrationsConfig", map("value", 2));
        put("/wearVibrationConfig", map("value", 2));
        // The flavor key "bg03" is shown by the flavor row as position 3.
        put("/flavor", map("value", "bg03"));
        // The last test expects the current temperature of 20f to appear as "20.0°C".
        DataMap weather = map("TODAYWEATHER", 10);
        weather.putFloat("CURTEMPC", 20f);
        put("/weather", weather);
        put("/location", map("DMKEY_CITYNAME", "Turin"));

        // setup() drives the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        MainFragment main = (MainFragment) activity.getFragmentManager().findFragmentByTag("mainfragment");
        // Item 0 of the main fragment's pager adapter is the settings tab.
        settings = (SettingsFragment) main.pagerAdapter.getItem(0);
        // Position 3 means the stored settings have been read back into the rows. If they never
        // arrive, await gives up and the test fails on an assertion rather than hanging.
        await(() -> settings.flavor.getSelectedItemPosition() == 3);
    }

    /** Lets the loaders' worker threads finish and their results arrive. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and a looper idle, about five seconds in all. The
        // sleep lets worker threads run and the idle delivers their results. On timeout it returns
        // without failing, so callers must assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void rowsShowWhatTheWatchHolds() {
        // Each row's selected position equals the value seeded in setup.
        assertEquals(3, settings.flavor.getSelectedItemPosition());
        assertEquals(1, settings.timeFormat.getSelectedItemPosition());
        assertEquals(1, settings.tempFormat.getSelectedItemPosition());
        assertEquals(2, settings.phoneDisconnectedVibrations.getSelectedItemPosition());
        assertEquals(2, settings.wearVibration.getSelectedItemPosition());
    }

    @Test
    public void flavourRowPutsTheBackgroundKey() {
        // Position 5 is sent as "bg05", while position 0 is sent as "_default".
        choose(settings.flavor, 5);
        assertEquals("bg05", onWatch("/flavor"));
        choose(settings.flavor, 0);
        assertEquals("_default", onWatch("/flavor"));
    }

    @Test
    public void vibrationRowsPutTheirSettings() {
        choose(settings.phoneDisconnectedVibrations, 3);
        // Position 3 reads back on the watch as NINE_CYCLES.
        assertEquals(VibrationConfig.NINE_CYCLES, onWatch("/phoneDisconnectedVibrationsConfig"));

        // The button with id 1 in the wear vibration row is hidden, so that option cannot be
        // chosen.
        assertEquals(View.GONE, settings.wearVibration.findViewById(1).getVisibility());
        choose(settings.wearVibration, 0);
        assertEquals(WearVibration.OFF, onWatch("/wearVibrationConfig"));
    }

    @Test
    public void overlayColourIsPickedStoredSentAndShown() {
        // The stored colour is set first so the picker can be checked to open on it.
        settings.settings.setOverlayColor(0xFF00AA00);
        activity.findViewById(R.id.ll_colorwidget_color).performClick();
        idle();
        ColorPickerDialog picker = (ColorPickerDialog) settings.getFragmentManager().findFragmentByTag("colorpicker");
        assertEquals(0xFF00AA00, picker.colorPicker.getColor());

        picker.colorPicker.setColor(0xFF3366CC);
        // The latest AlertDialog is the picker's; its positive button confirms the colour.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0xFF3366CC, settings.settings.getOverlayColor());
        assertEquals(0xFF3366CC, onWatch("/overlayColor"));
        ImageView swatch = activity.findViewById(R.id.prefcolor);
        // The swatch is tinted with an SRC_ATOP filter, and filter equality compares both colour
        // and mode.
        assertEquals(new PorterDuffColorFilter(0xFF3366CC, PorterDuff.Mode.SRC_ATOP), swatch.getColorFilter());
    }

    @Test
    public void blendingModeIsChosenStoredSentAndShown() {
        TextView label = activity.findViewById(R.id.blendingmode);
        // The label starts at "Disabled", the dialog lists 7 modes, and item 0 is checked.
        assertEquals("Disabled", label.getText().toString());
        activity.findViewById(R.id.ll_colorwidget_blendingmode).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(7, dialog.getListView().getCount());
        assertEquals(0, dialog.getListView().getCheckedItemPosition());

        // Item 1 shows "MULTIPLY", stores that mode's ordinal, and the watch decodes it back to
        // Mode.MULTIPLY.
        shadowOf(dialog).clickOnItem(1);
        idle();
        assertEquals("MULTIPLY", label.getText().toString());
        assertEquals(PorterDuff.Mode.MULTIPLY.ordinal(), settings.settings.getBlendingMode());
        assertEquals(PorterDuff.Mode.MULTIPLY, onWatch("/overlayPorterDuff"));

        activity.findViewById(R.id.ll_colorwidget_blendingmode).performClick();
        idle();
        // Choosing item 0 again shows "Disabled", and it travels to the watch as Mode.DST.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("Disabled", label.getText().toString());
        assertEquals(PorterDuff.Mode.DST, onWatch("/overlayPorterDuff"));
    }

    @Test
    public void browseMoreFacesMovesToTheMoreFacesTab() {
        activity.findViewById(R.id.btn_browsermorefaces).performClick();
        // No idle is needed here: the pager is already on item 1 once the click returns.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void browseMoreAppsOpensTheMakersListing() {
        // The click only shows a confirmation dialog; the store intent starts once its positive
        // button is pressed.
        activity.findViewById(R.id.btn_browsermoreapps).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.more_apps_store_uri), store.getDataString());
    }

    @Test
    public void contactUsChecksTheAddressAndStartsAMail() {
        activity.findViewById(R.id.btn_contactus).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText address = dialog.findViewById(android.R.id.edit);
        View send = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // An empty field gives the must-not-be-empty error, "me@home" gives the not-valid error,
        // and neither starts an activity.
        send.performClick();
        assertEquals(activity.getString(ValidationStrings.error_field_must_not_be_empty), address.getError().toString());
        address.setText("me@home");
        send.performClick();
        assertEquals(activity.getString(ValidationStrings.error_email_address_not_valid), address.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        address.setText("me@example.com");
        send.performClick();
        // The started intent carries the mail intent in EXTRA_INTENT. Its recipient is the fixed
        // support address, not the address typed into the field.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("support@contact.example", mail.getData().getSchemeSpecificPart());
        assertFalse(dialog.isShowing());
    }

    /** Finds one place by name; the framework's Geocoder finds none here. */
    @Implements(Geocoder.class)
    public static class NamedGeocoder {
        /**
         * Static, so the test sets it before clicking geocode; it must be non-null when a lookup
         * runs.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Only an exact locality match returns that one address; any other name gets an empty
            // list, and maxResults is ignored.
            return name.equals(place.getLocality()) ? Collections.singletonList(place) : Collections.emptyList();
        }
    }

    /** The rows hidden in this build, driven through the fragment. */
    @Test
    @Config(shadows = NamedGeocoder.class)
    public void hiddenRowsStoreAndSendTheirSettings() throws InterruptedException {
        // The fixed location widget is GONE, yet its rows are still driven and checked below.
        assertEquals(View.GONE, settings.fixedLocationWidget.getVisibility());
        // Position 1 of the provider row selects YAHOO.
        choose(settings.weatherProvider, 1);
        assertEquals(WeatherProvider.YAHOO, settings.settings.getWeatherProvider());
        choose(settings.weatherRefresh, 0);
        assertEquals(WeatherRefreshMode.values()[0], settings.settings.getWeatherRefreshMode());

        // Position 0 in both rows decodes on the watch as TWENTYFOR and CELSIUS, where the seeded
        // index 1 gave the other formats.
        choose(settings.timeFormat, 0);
        choose(settings.tempFormat, 0);
        RenderContext context = (RenderContext) onWatch("/userConfig");
        assertEquals(HourFormat.TWENTYFOR, context.getHourFormat());
        assertEquals(TemperatureFormat.CELSIUS, context.getTemperatureFormat());

        // Position 1 of the location provider row enables the address input.
        choose(settings.locationProvider, 1);
        EditText addressInput = activity.findViewById(R.id.et_address);
        assertTrue(addressInput.isEnabled());
        Address turin = new Address(Locale.ITALY);
        turin.setLatitude(45.07);
        turin.setLongitude(7.69);
        turin.setLocality("Turin");
        NamedGeocoder.place = turin;
        addressInput.setText("Turin");
        activity.findViewById(R.id.btn_geocode).performClick();
        TextView coordinates = activity.findViewById(R.id.tv_coordinates);
        // The input was already enabled, so this waits only if the click disables it while the
        // lookup runs.
        await(addressInput::isEnabled);
        // The coordinates are shown with five decimals: 45.07 becomes "45.07000".
        assertEquals("45.07000, 7.69000", coordinates.getText().toString());
        assertEquals(45.07, settings.settings.getFixedLocation().getLatitude(), 1e-9);
        assertEquals("Turin", settings.settings.getFixedLocationName());

        // Position 0 turns fixed location off and disables the address input again.
        choose(settings.locationProvider, 0);
        assertFalse(settings.settings.isFixedLocationEnabled());
        assertFalse(addressInput.isEnabled());

        // The last weather row, once shown, is filled from what the watch holds when the tab opens.
        settings.lastWeatherData.setVisibility(View.VISIBLE);
        // Cycling the activity through stop and start runs the fragment's loaders again, so the
        // row made visible above is filled.
        controller.pause().stop().restart().start().resume();
        TextView temperature = activity.findViewById(R.id.tv_lw_curtemp);
        // The seeded 20f is shown as "20.0°C", and the city comes from the /location item.
        await(() -> temperature.getText().toString().equals("20.0°C"));
        assertEquals("20.0°C", temperature.getText().toString());
        assertEquals("Turin", ((TextView) activity.findViewById(R.id.tv_lw_cityname)).getText().toString());
    }
}
