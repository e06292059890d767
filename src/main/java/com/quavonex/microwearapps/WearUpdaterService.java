package com.quavonex.microwearapps;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.weather.WeatherAsyncTask;
import com.quavonex.microwearapps.weather.openweather.OpenWeatherAsyncTask;
import com.quavonex.microwearapps.weather.yahoo.YahooWeatherAsyncTask;
import com.quavonex.weather.ForecastData;
import com.quavonex.weather.LocationData;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Runs one update pass on a worker thread: it sends the location, weather and phone battery level
 * to the wear device, then stops itself.
 */
public class WearUpdaterService extends Service implements Runnable {
    //region constants
    public static final String UPDATE_PATH = "/weather";
    public static final String BATTERY_PATH = "/phoneBattery";
    public static final String LOCATION_PATH = "/location";

    /**
     * The same request code has to be used for both the FLAG_NO_CREATE check and the
     * FLAG_CANCEL_CURRENT creation, so that both refer to the same pending alarm.
     */
    private static final int ALARM_ID = 1;
    //endregion

    //region fields
    PendingIntent locationIntent;
    private String singleLocationAction;
    private final Criteria criteria = new Criteria();
    private GoogleApiClient googleClient;
    /**
     * Passes still running, and whether a single location update is awaited; the service stops
     * once neither is left.
     */
    private int runningPasses;
    private volatile boolean awaitingLocation;
    protected BroadcastReceiver locationReceiver = new LocationUpdateReceiver(this);
    //endregion

    //region constructor
    public WearUpdaterService() {
        // Single location updates ask the provider for fine accuracy.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
    }
    //endregion

    //region getters

    private int getUpdateIntervalMinutes() {
        return 15;
    }
    //endregion

    //region public methods

    /**
     * This starts the repeating alarm which itself will issue a startService intent to WearUpdaterService
     * each time the refresh interval has elapsed.
     *
     * @param context     context to use
     * @param refreshMode refresh mode
     * @param forceSet    force to set the alarm
     */
    public static void scheduleService(Context context, WeatherRefreshMode refreshMode, boolean forceSet) {
        Timber.d("scheduleService, RefreshTime: %s - forceSet: %s", refreshMode, forceSet);
        boolean serviceEnabled = context.getResources().getBoolean(R.bool.wearserviceenabled);
        if (serviceEnabled) {
            Intent alarmIntent = new Intent(context, WearUpdaterService.class);
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this tells
            // whether an alarm is already scheduled.
            PendingIntent pendingAlarm = PendingIntent.getService(context, ALARM_ID, alarmIntent, PendingIntent.FLAG_NO_CREATE);
            // Only schedule when no alarm is pending yet, unless forced
            if (pendingAlarm == null || forceSet) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmIntent = new Intent(context, WearUpdaterService.class);
                PendingIntent pendingIntent = PendingIntent.getService(context, ALARM_ID, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                int intervalMinutes = refreshMode.getMins();
                // Converts minutes to milliseconds. For example, 15 minutes gives 15 * 60 * 1000 =
                // 900000 ms.
                int intervalMillis = intervalMinutes * 60 * 1000;
                // A start time of 0 on the elapsed-realtime clock is already in the past, so the
                // first run fires right away. Inexact repeating lets the system batch alarms, and
                // it does not wake the device.
                am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, 0,
                        intervalMillis, pendingIntent);
            }
        } else {
            Timber.d("Service not re-scheduled cause of boolean flag set to false!");
        }
    }

    /**
     * Reverse-geocodes the location, fetches the weather for it with the selected provider
     * and sends it to the wear device.
     *
     * @param location - The current location
     */
    void fetchWeather(Location location) {

        // The location is sent even when the weather fetch fails afterwards.
        reverseGeocode(location);

        UserSettings userSettings = new UserSettings(this);
        try {

            Timber.d("fetchWeather. Lat: %.4f, Lon: %.4f", location.getLatitude(), location.getLongitude());

            WeatherProvider weatherProvider = userSettings.getWeatherProvider();
            WeatherAsyncTask weatherAsync;
            switch (weatherProvider) {
                default:
                    Timber.d("Using openWeather");
                    weatherAsync = new OpenWeatherAsyncTask();
                    break;
                case YAHOO:
                    Timber.d("Using yahoo");
                    weatherAsync = new YahooWeatherAsyncTask();
                    break;
            }

            final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // This blocks the worker thread until the AsyncTask finishes. That is acceptable here
            // only because run() is not on the main thread.
            ForecastData weatherData = weatherAsync.execute(latLng).get();

            if (weatherData == null) {
                // With no weather data, the pass ends without marking the update time.
                return;
            }

            Timber.d("Weather: " + weatherData);

            DataApi.DataItemResult result = putDataToWear(UPDATE_PATH, weatherData.toDataMap());

            if (result.getStatus().isSuccess()) {
                Timber.d("Success");
            } else {
                Timber.e("No success");
            }

            // The update is marked whether or not the Data API put succeeded.
            userSettings.markWeatherUpdated();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the fixed location if one is set. Otherwise uses a recent enough last known location,
     * or requests a single location update from the best available provider.
     *
     * @param userSettings
     */
    private void requestLocation(UserSettings userSettings) {
        boolean isFixedLocation = userSettings.isFixedLocationEnabled();
        if (!isFixedLocation) {
            Timber.d("Fetching data from Location providers");
            // This sets the cutoff for freshness. With the 15-minute interval, a location older
            // than now minus 900000 ms is treated as stale.
            long freshnessCutoff = System.currentTimeMillis() - getUpdateIntervalMinutes() * 60 * 1000;
            Location lastKnownLocation = getBestLastKnownLocation(freshnessCutoff);
            if (lastKnownLocation == null || lastKnownLocation.getTime() < freshnessCutoff) {
                IntentFilter locationFilter = new IntentFilter(singleLocationAction);
                // The receiver has to be registered before the request, so the one-off update
                // broadcast is not missed. The service keeps running until the receiver has
                // handled the update and unregistered.
                awaitingLocation = true;
                registerReceiver(locationReceiver, locationFilter);
                LocationManager locMgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                locMgr.requestSingleUpdate(criteria, locationIntent);
            } else {
                // The cached location is recent enough
                fetchWeather(lastKnownLocation);
            }
        } else {
            Timber.d("Using fixed location");
            Location fixedLocation = userSettings.getFixedLocation();
            fetchWeather(fixedLocation);
        }
    }

    /**
     * Attemptes to connect to the Google Api. Will be needed to send data over the DataAPI.
     */
    private synchronized void connectGoogleClient() {
        // Builds one client for the Wearable API, which every pass of this service shares until it
        // is destroyed, and connects in blocking mode. This is legal only off the main thread.
        if (googleClient == null) {
            googleClient = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API)
                    .build();
        }
        ConnectionResult result = googleClient.blockingConnect();
        Timber.d("Connection result: %s", result);
        Timber.d("Connection success: %s", result.isSuccess());
        Timber.d("Connection errorCode: %d", result.getErrorCode());
    }

    /**
     * Reverse-geocodes the location and sends the found address to the wear device.
     *
     * @param location - The location to reverse-geocode.
     */
    private void reverseGeocode(Location location) {
        Geocoder geocoder = new Geocoder(this);
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(),
                    1);
            // Only the first address is used.
            if (addresses == null || addresses.size() <= 0) {
                Timber.d("No results :(");
            } else {
                Address address = addresses.get(0);
                Timber.d("Address is %s", address);
                LocationData locationData = new LocationData(address);
                locationData.setLatitude(location.getLatitude());
                locationData.setLongitude(location.getLongitude());

                final DataApi.DataItemResult result = putDataToWear(LOCATION_PATH, locationData.toDataMap());

                if (result.getStatus().isSuccess()) {
                    Timber.d("LocationData sent to wear");
                } else {
                    Timber.e("LocationData NOT sent to wear");
                }
            }
        } catch (IOException e) {
            Timber.e(e, "reverseGeocode?");
        } finally {
            Timber.d("reverseGeocoding end");
        }
    }


    /**
     * Obtains the current battery level from the sticky battery broadcast.
     *
     * @return - the battery level as a fraction, or 0.5 if it is unknown
     */
    private float getBatteryLevel() {
        // A null receiver returns the current sticky battery broadcast without actually
        // registering.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return 0.5f;
        }

        // This gives a fraction from 0 to 1. For example, a level of 45 on a scale of 100 gives
        // 0.45.
        return ((float) level / (float) scale);
    }

    /**
     * Sends the battery level to the wear device.
     */
    private void sendBatteryLevel() {

        float batteryLevel = getBatteryLevel();
        DataMap data = new DataMap();
        data.putFloat("value", batteryLevel);

        putDataToWear(BATTERY_PATH, data);
    }

    private DataApi.DataItemResult putDataToWear(String path, DataMap data) {
        PutDataMapRequest dataMap = PutDataMapRequest.create(path);
        dataMap.getDataMap().putAll(data);
        PutDataRequest request = dataMap.asPutDataRequest();
        // Blocks until the put completes, so callers can inspect the result right away.
        return Wearable.DataApi.putDataItem(googleClient, request).await();
    }

    /**
     * Returns the most accurate last known location newer than the given time; if there is none,
     * the newest one older than it.
     *
     * @param minimumLocatedTime
     * @return
     */
    public Location getBestLastKnownLocation(long minimumLocatedTime) {
        Location bestResult = null;
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> matchingProviders = lm.getAllProviders();
        for (String provider : matchingProviders) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                float accuracy = location.getAccuracy();
                long locatedTime = location.getTime();

                // Among fresh locations, the lowest accuracy value (the smallest error radius)
                // wins.
                if (locatedTime > minimumLocatedTime && accuracy < bestAccuracy) {
                    bestResult = location;
                    bestAccuracy = accuracy;
                    bestTime = locatedTime;
                } else if (locatedTime < minimumLocatedTime && bestAccuracy == Float.MAX_VALUE && locatedTime > bestTime) {
                    bestResult = location;
                    bestTime = locatedTime;
                }
            }
        }
        // Returns null when no provider has a last known location.
        return bestResult;
    }
    //endregion

    //region overrides/implements

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String packageName = getPackageName();
        // The action is built from the package name so that only this app's single-update
        // broadcast matches the receiver filter.
        singleLocationAction = packageName + ".SINGLE_LOCATION_UPDATE_ACTION";

        // Use this intent when requesting the one-off location update.
        locationIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(singleLocationAction), PendingIntent.FLAG_UPDATE_CURRENT);

        // Do all work in a separate thread.
        Thread serviceWorkerThread = new Thread(this);
        // Each start command launches its own thread, so overlapping starts can run passes
        // concurrently and share the fields; the last pass to end stops the service.
        synchronized (this) {
            runningPasses++;
        }
        serviceWorkerThread.start();

        // The system does not restart the service if it gets killed
        return START_NOT_STICKY;
    }

    @Override
    public void run() {

        UserSettings userSettings = new UserSettings(this);

        Timber.d("Pre init google client");
        connectGoogleClient();
        Timber.d("Post init google client. Connected? %s", googleClient.isConnected());

        requestLocation(userSettings);

        this.sendBatteryLevel();

        // The pass ends once the location is requested. A single update requested here is
        // handled by the registered receiver, which then ends the wait.
        endPass(false);
    }

    /**
     * Ends a pass, or the wait for a single location update, and stops the service when no other
     * pass runs and no update is awaited.
     */
    synchronized void endPass(boolean locationHandled) {
        if (locationHandled) {
            awaitingLocation = false;
        } else {
            runningPasses--;
        }
        if (runningPasses == 0 && !awaitingLocation) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every pass has ended, so the shared client is disconnected.
        if (googleClient != null) {
            googleClient.disconnect();
        }
    }
    //endregion
}
