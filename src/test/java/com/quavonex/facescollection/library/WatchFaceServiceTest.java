/*
 * Drives the watch face through its engine lifecycle under Robolectric and checks what it draws,
 * reads and vibrates after the phone-side classes send it data. startFace builds the service and
 * engine at a fixed clock of 10:10:30 on a 320×320 surface, and a second client on the same
 * service plays the phone. put and the WearSettingsSync senders both place data items that the
 * face hears only once the main looper is idled, so each test idles before asserting. texts and
 * pixel read a frame back: the first through a drawer listener, the second from the engine's
 * screen bitmap.
 */
package com.quavonex.facescollection.library;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.location.Address;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.facescollection.FaceService;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.tick.MinuteTicker;
import com.quavonex.sync.WearSettingsSync;
import com.quavonex.weather.ForecastData;
import com.quavonex.weather.ForecastDetail;
import com.quavonex.weather.LocationData;
import com.quavonex.weather.MoonPhase;
import com.quavonex.weather.PhoneDisconnectedVibration;
import com.quavonex.weather.TempFormat;
import com.quavonex.weather.TimeFormat;
import com.quavonex.weather.VibrationMode;
import com.quavonex.weather.WeatherConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the watch face as its host does and sends it what the phone sends, through the shared Data
 * API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quavonex.facescollection")
public class WatchFaceServiceTest {
    /**
     * Background colour at (5,5) of the default flavour with no overlay; other tests compare
     * against it to see a change or its absence.
     */
    private static final int BG_DEFAULT = 0xFF1A237E;

    private FaceService service;
    private WatchFaceEngine engine;
    /**
     * Client built on the service's own context, which the tests use as the phone's side when
     * putting data items.
     */
    private GoogleApiClient phone;

    /** The watch's clock, which the face reads, set to the given time of today. */
    private static void setClock(int hour, int minute, int second) {
        // Only hour, minute and second are set, so the date and milliseconds stay those of the
        // current time; SystemClock then gives this time to the face.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, second);
        SystemClock.setCurrentTimeMillis(time.getTimeInMillis());
    }

    @Before
    public void startFace() {
        // Set before the service is built so the face starts at 10:10 and the hours text reads
        // "10".
        setClock(10, 10, 30);
        // The shared data items and node listeners are emptied first so that items or listeners
        // from an earlier test do not reach this face.
        Wearable.DataApi.clear();
        Wearable.NodeApi.clear();
        service = Robolectric.buildService(FaceService.class).create().get();
        engine = (WatchFaceEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // A 320×320 RGBA surface gives the screen bitmap that pixel reads; the coordinates used in
        // the tests assume this size.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 320, 320);
        engine.onVisibilityChanged(true);
        // Runs the work the face posted while starting, so the first frame and its listeners are
        // in place before a test begins.
        shadowOf(getMainLooper()).idle();
        phone = new GoogleApiClient.Builder(service).addApi(Wearable.API).build();
    }

    /** Puts a DataMap on a path as the phone does, and lets the watch hear of it. */
    private void put(String path, DataMap map) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(map);
        Wearable.DataApi.putDataItem(phone, request.asPutDataRequest());
        // Without idling, the face's data listener would not yet have run when the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Draws a frame and returns what each text layer drew. */
    private Map<String, String> texts() {
        Map<String, String> texts = new HashMap<>();
        // Records only text layers that were drawn and, in ambient, only those shown when dimmed;
        // entries are keyed by what each layer shows, so two layers showing the same value count
        // once. Each call adds a new listener to the drawer.
        service.watchfaceDrawer.addListener((indicator, canvas, drawn, dimmed, index, total) -> {
            if (drawn && indicator instanceof TextIndicator && (!dimmed || indicator.isVisibleInDimmed())) {
                texts.put(((TextIndicator) indicator).getWhat(), ((TextIndicator) indicator).getText(service));
            }
        });
        // The map is read right after this call, so the tests rely on the frame being drawn within
        // it.
        engine.invalidate();
        return texts;
    }

    private int pixel(int x, int y) {
        return engine.getScreen().getPixel(x, y);
    }

    @Test
    public void drawsEveryLayerAndOnlyTheDimmedOnesInAmbient() {
        // Starting the face must not leave a wf.zip on external storage or in the cache.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "wf.zip").exists());
        assertFalse(new File(service.getCacheDir(), "wf.zip").exists());
        Map<String, String> interactive = texts();
        assertEquals(11, interactive.size());
        // No location has been sent yet, so the location text shows its placeholder.
        assertEquals("--", interactive.get("curLocation"));
        assertEquals(BG_DEFAULT, pixel(5, 5));
        assertEquals(0xFFFFD600, pixel(160, 62));
        // Interactive mode asks for a refresh at least every 1000 ms; ambient, checked below,
        // every 60000 ms.
        assertEquals(1000, service.watchfaceDrawer.getMinimum(false, service.userConfig));
        MinuteTicker interactiveTicker = service.updater;

        engine.onAmbientModeChanged(true);
        Map<String, String> ambient = texts();

        // Of the eleven texts only hours and minutes stay visible when dimmed, and both the
        // background and the pixel at (160,62) go black.
        assertEquals(2, ambient.size());
        assertTrue(ambient.containsKey("hours") && ambient.containsKey("minutes"));
        assertEquals(Color.BLACK, pixel(5, 5));
        assertEquals(Color.BLACK, pixel(160, 62));
        // Entering ambient stops the interactive ticker and puts a new ticker in its place rather
        // than reusing it.
        assertTrue(interactiveTicker.isStopped());
        assertNotSame(interactiveTicker, service.updater);
        assertEquals(60000, service.watchfaceDrawer.getMinimum(true, service.userConfig));
    }

    @Test
    public void followsWhatThePhonesClassesSend() {
        // H12 and FAHRENHEIT set here drive the hours texts and the 68 checked below.
        WearSettingsSync.sendWeatherConfig(phone, new WeatherConfig(TimeFormat.H12, TempFormat.FAHRENHEIT, ForecastDetail.NORMAL));
        ForecastData forecast = new ForecastData();
        forecast.setSunrise(new Date(1000L));
        forecast.setSunset(new Date(2000L));
        // 20 °C shows as 68 in Fahrenheit: TempFormat.fromCelsius gives 20 × 1.8 + 32 = 68.
        forecast.setCurrentTemp(20f);
        forecast.setPressure(1013f);
        forecast.setHumidity(0.65f);
        forecast.setToday(com.quavonex.weather.Condition.RAIN_DAY);
        forecast.setTomorrow(com.quavonex.weather.Condition.CLEAR_SKY_DAY);
        forecast.setSecondDay(com.quavonex.weather.Condition.CLEAR_SKY_DAY);
        forecast.setThirdDay(com.quavonex.weather.Condition.CLEAR_SKY_DAY);
        forecast.setMoonPhase(MoonPhase.NEW);
        put("/weather", forecast.toDataMap());
        Address address = new Address(Locale.ITALY);
        address.setLatitude(45.07);
        address.setLongitude(7.69);
        address.setLocality("Turin");
        // LocationData takes the first non-empty of locality, sub-admin area, admin area and
        // country, here the locality "Turin"; the coordinates travel as floats.
        put("/location", new LocationData(address).toDataMap());
        DataMap battery = new DataMap();
        // A phone battery value of 0.5 is shown as "50%".
        battery.putFloat("value", 0.5f);
        put("/phoneBattery", battery);

        Map<String, String> texts = texts();
        assertEquals("68", texts.get("curTemp"));
        assertEquals("F", texts.get("tempUnit"));
        assertEquals("Rain", texts.get("curWeather"));
        assertEquals("New moon", texts.get("moonPhase"));
        assertEquals("Turin", texts.get("curLocation"));
        assertEquals("50%", texts.get("phoneBattery"));
        assertEquals("10", texts.get("hours"));
        // Weather, moon phase and location change the colours at these two points from those of
        // the freshly started face.
        assertEquals(0xFF2979FF, pixel(160, 62));
        assertEquals(0xFF757575, pixel(262, 160));

        // With the 12-hour format noon shows as "12"; onTimeTick lets the face pick up the new
        // clock before the next frame.
        setClock(12, 5, 0);
        engine.onTimeTick();
        assertEquals("12", texts().get("hours"));
    }

    @Test
    public void paintsTheOverlayWithItsColourAndMode() {
        // The colour alone leaves the background unchanged; only once a blending mode arrives does
        // the overlay show.
        WearSettingsSync.sendOverlayColor(phone, 0xFFFF0000);
        shadowOf(getMainLooper()).idle();
        assertEquals(BG_DEFAULT, pixel(5, 5));

        WearSettingsSync.sendBlendingMode(phone, PorterDuff.Mode.MULTIPLY);
        shadowOf(getMainLooper()).idle();

        // MULTIPLY scales each background channel by the overlay's: red 0x1A × 0xFF / 0xFF stays
        // 0x1A, while green 0x23 and blue 0x7E times 0 become 0, giving 0xFF1A0000.
        assertEquals(0xFF1A0000, pixel(5, 5));
    }

    @Test
    public void reloadsWithTheFlavourAndTheUserOverrides() {
        // Changing the flavour reloads the face with that flavour's background.
        WearSettingsSync.sendFlavor(phone, "bg03");
        shadowOf(getMainLooper()).idle();
        assertEquals(0xFF4A148C, pixel(5, 5));

        DataMap overrides = new DataMap();
        overrides.putString("bg", "bg05.png");
        // A user override of bg wins over the flavour's value and reloads the face again; put has
        // already idled the looper.
        put("/userOverrides", overrides);
        assertEquals(0xFF4E342E, pixel(5, 5));
    }

    @Test
    public void vibratesOnEachWeatherUpdateOrOnTheHour() {
        Vibrator watchVibrator = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
        ShadowVibrator vibrator = shadowOf(watchVibrator);
        WearSettingsSync.sendWearVibration(phone, VibrationMode.EVERY_WEATHER_UPDATE);
        DataMap weather = new DataMap();
        // A weather item holding only the current temperature counts as an update and triggers the
        // pattern below.
        weather.putFloat("CURTEMPC", 12f);
        put("/weather", weather);
        assertArrayEquals(new long[]{0, 500, 250, 300}, vibrator.getPattern());

        // Cancelling first makes sure the vibration asserted at the end comes from the hour tick,
        // not from the weather update.
        watchVibrator.cancel();
        assertFalse(vibrator.isVibrating());
        WearSettingsSync.sendWearVibration(phone, VibrationMode.EVERY_HOUR);
        shadowOf(getMainLooper()).idle();
        // Crossing to 11:00 with EVERY_HOUR set starts a vibration on the next tick.
        setClock(11, 0, 0);
        engine.onTimeTick();
        assertTrue(vibrator.isVibrating());
    }

    @Test
    public void stopsTickingWhenDestroyed() {
        WearSettingsSync.sendWearVibration(phone, VibrationMode.EVERY_HOUR);
        shadowOf(getMainLooper()).idle();
        // One second before the hour, so a ticker still running after destroy would reach 11:00
        // within the three seconds idled below and vibrate.
        setClock(10, 59, 59);

        service.onDestroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        // No pattern shows that no tick ran once the service was destroyed.
        assertNull(shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void drawsNothingWhenTheLayersCannotBeRead() {
        // Replacing layers.json with a directory of the same name makes the layers unreadable; the
        // delete must succeed, so the file has to exist after startup.
        File layers = new File(service.getFilesDir(), "wf/layers.json");
        assertTrue(layers.delete() && layers.mkdir());

        // The flavour change makes the face reload its layers, which now fails.
        WearSettingsSync.sendFlavor(phone, "bg03");
        shadowOf(getMainLooper()).idle();
        // The face must survive a frame with no drawer; if invalidate threw, the test would fail
        // here.
        engine.invalidate();

        assertNull(service.watchfaceDrawer);
    }

    @Test
    public void hearsThePhoneNoMoreWhenDestroyedWhileConnecting() {
        // EVERY_WEATHER_UPDATE is set so that a weather item reaching a still-listening face would
        // leave a vibration pattern.
        WearSettingsSync.sendWearVibration(phone, VibrationMode.EVERY_WEATHER_UPDATE);
        service.onDestroy();
        // Built without create(), then created and destroyed at once, so it is destroyed while its
        // connection is still being made.
        FaceService connecting = Robolectric.buildService(FaceService.class).get();
        connecting.onCreate();
        connecting.onDestroy();
        shadowOf(getMainLooper()).idle();

        DataMap weather = new DataMap();
        weather.putFloat("CURTEMPC", 12f);
        put("/weather", weather);

        // No pattern shows the destroyed service no longer receives data items.
        assertNull(shadowOf((Vibrator) connecting.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }

    @Test
    public void vibratesWhenThePhoneGoesAwayAsConfigured() {
        ShadowVibrator vibrator = shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE));
        // An empty node is enough to report a disconnect.
        Node phoneNode = new Node() {
        };
        Wearable.NodeApi.peerDisconnected(phoneNode);
        // Before any vibration setting arrives, a disconnect causes no vibration.
        assertNull(vibrator.getPattern());

        WearSettingsSync.sendPhoneDisconnectedVibration(phone, PhoneDisconnectedVibration.THREE_CYCLES);
        shadowOf(getMainLooper()).idle();
        Wearable.NodeApi.peerDisconnected(phoneNode);
        // Read as an Android vibration pattern of alternating off and on times, it has three
        // on-periods, one per cycle of THREE_CYCLES.
        assertArrayEquals(new long[]{150, 350, 150, 350, 150, 1000}, vibrator.getPattern());
    }

    @Test
    public void showsTheWatchBatteryFromTheBatteryBroadcast() {
        // A battery broadcast with level 80 and no scale is shown on the watch as "80%".
        service.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        shadowOf(getMainLooper()).idle();

        assertEquals("80%", texts().get("wearBattery"));
        // The pixel at (160,6) no longer has the background colour, so the battery level changes
        // what is drawn near the top centre.
        assertFalse(pixel(160, 6) == BG_DEFAULT);
    }
}
