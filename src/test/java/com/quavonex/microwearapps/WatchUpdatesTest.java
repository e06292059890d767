package com.quavonex.microwearapps;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.widget.TextView;

import com.google.android.gms.wearable.Wearable;
import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model.Location2;
import com.quavonex.facescollection.library.model.Weather;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.widgets.LastWeatherDataWidget;
import com.quavonex.wearconfig.WearConfigReader;
import com.quavonex.weather.ForecastData;
import com.quavonex.weather.LocationData;
import com.quavonex.weather.MoonPhase;
import com.quavonex.weather.TempFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import servers.weather.OpenWeatherServer;
import servers.weather.WeatherServer;
import servers.weather.YahooWeatherServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The updater services as Android starts them, with the weather servers' stand-ins answering from
 * weather/places.json; what they put is read back as the watch reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WatchUpdatesTest.PlaceGeocoder.class)
public class WatchUpdatesTest {
    /** Reverse geocoding finds the city a test names, at the asked place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLocality(city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    private Application app;
    private LocationManager locations;
    private WeatherServer server;

    @Before
    public void start() {
        Wearable.DataApi.clear();
        Wearable.NodeApi.clear();
        app = RuntimeEnvironment.getApplication();
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        app.sendStickyBroadcast(battery(45));
    }

    @After
    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    private static Location location(double latitude, double longitude, long age) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis() - age);
        return location;
    }

    private void serve(boolean yahoo) throws Exception {
        String base = app.getString(yahoo ? R.string.yahoo_base_url : R.string.openweather_base_url);
        server = yahoo ? new YahooWeatherServer(base, getClass().getResourceAsStream("/weather/places.json"))
                : new OpenWeatherServer(base, getClass().getResourceAsStream("/weather/places.json"));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; tries < 1000 && !done.getAsBoolean(); tries++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** What the watch reads on the path. */
    private <T> T watchReads(String path) {
        return new WearConfigReader().readValueFromBuffer(Wearable.DataApi.getDataItems(null).await(), path, null);
    }

    /** Starts one pass and waits for it to put the phone battery and stop. */
    private WearUpdaterService pass() throws InterruptedException {
        ServiceController<WearUpdaterService> controller = Robolectric.buildService(WearUpdaterService.class).create().startCommand(0, 1);
        await(() -> watchReads(WearUpdaterService.BATTERY_PATH) != null && shadowOf(controller.get()).isStoppedBySelf());
        return controller.get();
    }

    private static void assertWeather(Weather weather, float current, float min, float max, float pressure, float humidity, Condition... days) {
        assertEquals(current, weather.getCurrentTemp(), 0f);
        assertEquals(min, weather.getMinTemp(), 0f);
        assertEquals(max, weather.getMaxTemp(), 0f);
        assertEquals(pressure, weather.getPressure(), 0f);
        assertEquals(humidity, weather.getHumidity(), 1e-6f);
        assertEquals(Arrays.asList(days), Arrays.asList(weather.getToday(), weather.getTomorrow(), weather.getDayAfterTomorrow(), weather.getThirdDay()));
    }

    @Test
    public void settingsScheduleTheRepeatingAlarmOnceUnlessForcedAndNoneWhenDisabled() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Context disabled = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources resources = app.getResources();
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        return id != R.bool.wearserviceenabled && super.getBoolean(id);
                    }
                };
            }
        };
        WearUpdaterService.scheduleService(disabled, WeatherRefreshMode.MIN_15, true);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
        assertEquals(60 * 60000L, alarm.interval);

        WearUpdaterService.scheduleService(app, WeatherRefreshMode.MIN_15, false);
        assertEquals(Collections.singletonList(alarm), shadowOf(alarms).getScheduledAlarms());
        WearUpdaterService.scheduleService(app, WeatherRefreshMode.MIN_15, true);
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, set.size());
        alarm = set.get(0);
        assertEquals(15 * 60000L, alarm.interval);

        shadowOf(app).clearStartedServices();
        shadowOf(alarms).fireAlarm(alarm);
        assertEquals(WearUpdaterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void passWithAFixedLocationSendsOpenWeatherCityAndPhoneBatteryToTheWatch() throws Exception {
        serve(false);
        PlaceGeocoder.city = "Turin";
        new UserSettings(app).setFixedLocation(45.1, 7.7);
        long before = System.currentTimeMillis();

        pass();

        Location2 place = watchReads(WearUpdaterService.LOCATION_PATH);
        assertEquals("Turin", place.getCityName());
        assertEquals(45.1, place.getLocation().getLatitude(), 1e-5);
        assertEquals(7.7, place.getLocation().getLongitude(), 1e-5);
        Weather weather = watchReads(WearUpdaterService.UPDATE_PATH);
        assertWeather(weather, 17.5f, 14f, 21f, 1012f, 0.81f,
                Condition.RAIN_DAY, Condition.THUNDERSTORM_DAY, Condition.FEW_CLOUDS_DAY, Condition.CLEAR_SKY_DAY);
        assertEquals(1717990680000L, weather.getSunrise().getTime());
        assertEquals(1718046720000L, weather.getSunset().getTime());
        int phase = weather.getMoonPhase().ordinal();
        assertTrue(phase == MoonPhase.at(new java.util.Date(before)).ordinal() || phase == MoonPhase.at(new java.util.Date()).ordinal());
        assertEquals(0.45f, (Float) watchReads(WearUpdaterService.BATTERY_PATH), 0f);
        UserSettings settings = new UserSettings(app);
        assertTrue(settings.getLastUpdate().getTime() >= before);
        assertEquals("OPENWEATHER", settings.getProvider());
    }

    @Test
    public void passWithARecentLastKnownLocationUsesYahoo() throws Exception {
        serve(true);
        PlaceGeocoder.city = "Oslo";
        new UserSettings(app).setWeatherProvider(WeatherProvider.YAHOO);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(59.9, 10.7, 60000));

        pass();

        assertEquals("Oslo", this.<Location2>watchReads(WearUpdaterService.LOCATION_PATH).getCityName());
        Weather weather = watchReads(WearUpdaterService.UPDATE_PATH);
        assertWeather(weather, -6f, -9f, -4f, 1031f, 0.64f,
                Condition.BROKEN_CLOUDS_NIGHT, Condition.MIST_DAY, Condition.SCATTERED_CLOUDS_DAY, Condition.SHOWER_RAIN_DAY);
        Calendar sunset = Calendar.getInstance(TimeZone.getTimeZone("Europe/Oslo"));
        sunset.setTime(weather.getSunset());
        assertEquals(15 * 60 + 45, sunset.get(Calendar.HOUR_OF_DAY) * 60 + sunset.get(Calendar.MINUTE));
        assertEquals("YAHOO", new UserSettings(app).getProvider());
    }

    @Test
    public void passWithoutARecentLocationWaitsForASingleUpdate() throws Exception {
        serve(false);
        PlaceGeocoder.city = "Turin";
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(59.9, 10.7, 3600000));

        ServiceController<WearUpdaterService> controller = Robolectric.buildService(WearUpdaterService.class).create().startCommand(0, 1);
        await(() -> watchReads(WearUpdaterService.BATTERY_PATH) != null);
        assertNull(watchReads(WearUpdaterService.UPDATE_PATH));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());

        shadowOf(locations).simulateLocation(location(45.1, 7.7, 0));
        await(() -> shadowOf(controller.get()).isStoppedBySelf());

        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(receiver -> receiver.broadcastReceiver instanceof LocationUpdateReceiver));
        assertTrue(new UserSettings(app).getLastUpdate().getTime() > 0);
        assertEquals(45.1, this.<Location2>watchReads(WearUpdaterService.LOCATION_PATH).getLocation().getLatitude(), 1e-5);
        assertEquals(17.5f, this.<Weather>watchReads(WearUpdaterService.UPDATE_PATH).getCurrentTemp(), 0f);
    }

    @Test
    public void aProviderThatAnswersNothingStopsThePassUnmarked() throws Exception {
        new UserSettings(app).setFixedLocation(45.1, 7.7);

        WearUpdaterService service = pass();

        assertNull(watchReads(WearUpdaterService.UPDATE_PATH));
        assertEquals(0L, new UserSettings(app).getLastUpdate().getTime());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void phoneBatteryServiceSendsEachNewLevel() throws Exception {
        ServiceController<PhoneBatteryUpdaterService> controller = Robolectric.buildService(PhoneBatteryUpdaterService.class).create().startCommand(0, 1);
        await(() -> Float.valueOf(0.45f).equals(watchReads(WearUpdaterService.BATTERY_PATH)));

        app.sendStickyBroadcast(battery(30));
        await(() -> Float.valueOf(0.3f).equals(watchReads(WearUpdaterService.BATTERY_PATH)));
        controller.destroy();
    }

    @Test
    public void lastWeatherRowShowsTheForecastAndPlaceInTheChosenUnit() {
        ForecastData forecast = new ForecastData();
        forecast.setCurrentTemp(17.5f);
        forecast.setMinTemp(-10f);
        forecast.setHumidity(0.81f);
        forecast.setToday(com.quavonex.weather.Condition.RAIN_DAY);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality("Turin");
        LocationData place = new LocationData(address);
        place.setLatitude(45.07);
        LastWeatherDataWidget row = new LastWeatherDataWidget(app);

        row.bindWeatherData(forecast, TempFormat.FAHRENHEIT);
        row.setLocationData(place);

        assertEquals("63.5°F", ((TextView) row.findViewById(R.id.tv_lw_curtemp)).getText().toString());
        assertEquals("14.0°F", ((TextView) row.findViewById(R.id.tv_lw_mintemp)).getText().toString());
        assertEquals("81%", ((TextView) row.findViewById(R.id.tv_lw_humidity)).getText().toString());
        assertEquals("Rain", ((TextView) row.findViewById(R.id.tv_lw_today)).getText().toString());
        assertEquals("Turin", ((TextView) row.findViewById(R.id.tv_lw_cityname)).getText().toString());
        assertEquals("45.0700", ((TextView) row.findViewById(R.id.tv_lw_latitude)).getText().toString());
    }
}
