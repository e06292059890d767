package com.quavonex.microwearapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import timber.log.Timber;

/**
 * Receives the one-off location update that WearUpdaterService requests when it has no recent
 * location, and fetches the weather for it.
 */
public class LocationUpdateReceiver extends BroadcastReceiver {
    //region fields
    private final WearUpdaterService service;
    //endregion

    //region constructor
    public LocationUpdateReceiver(WearUpdaterService service) {
        // The service both registers this receiver and runs the weather fetch.
        this.service = service;
    }
    //endregion

    //region overrides/implements

    @Override
    public void onReceive(Context context, Intent intent) {
        final Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location == null) {
            // Provider status broadcasts come without a location.
            return;
        }

        // One update is all that was asked for.
        try {
            service.unregisterReceiver(this);
        } catch (IllegalArgumentException alreadyUnregistered) {
            // A delivery after unregistering lands here instead of crashing onReceive.
            Timber.d("Location receiver was already unregistered");
        }

        Timber.d("Single location update: %s", location);

        // fetchWeather blocks on the network, so it must not run on the main thread, where
        // onReceive is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                service.fetchWeather(location);
                // The pass ends only after the fetch returns, and true is passed whatever the
                // fetch's outcome.
                service.endPass(true);
            }
        }).start();
    }
    //endregion
}
