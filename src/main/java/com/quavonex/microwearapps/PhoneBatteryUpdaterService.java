package com.quavonex.microwearapps;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Keeps the wear device told about the phone's battery level: it listens to battery changes while
 * it runs and sends the level, as a fraction from 0 to 1, whenever it changes.
 */
public class PhoneBatteryUpdaterService extends Service {
    //region fields
    /**
     * Connecting and putting block, so they run one after another on this thread.
     */
    private ExecutorService worker;
    private GoogleApiClient googleClient;
    /**
     * -1 matches no real fraction, so the first broadcast after creation is always sent.
     */
    private float lastSentLevel = -1f;

    /**
     * Battery broadcasts can only be received by a receiver registered at run time.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // A missing extra reads as -1, and a zero scale would make the fraction infinite or
            // NaN.
            if (level < 0 || scale <= 0) {
                return;
            }
            // The broadcast also comes for temperature and voltage changes; only a new level is
            // sent.
            final float fraction = (float) level / (float) scale;
            // Receivers run on the main thread, and only there is lastSentLevel touched. The send
            // goes to the worker because blockingConnect and await must not run on the main
            // thread. Example: level 57 of scale 100 gives 0.57.
            if (fraction != lastSentLevel) {
                lastSentLevel = fraction;
                worker.execute(new Runnable() {
                    @Override
                    public void run() {
                        sendBatteryLevel(fraction);
                    }
                });
            }
        }
    };
    //endregion

    //region private methods

    private void sendBatteryLevel(float level) {
        // The client is built lazily on the worker, so only that thread ever touches it.
        if (googleClient == null) {
            googleClient = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API)
                    .build();
        }
        if (!googleClient.isConnected()) {
            // This blocks the worker until the client connects or fails. On failure the level is
            // dropped, and because lastSentLevel already holds it, the same level is not tried
            // again.
            ConnectionResult result = googleClient.blockingConnect();
            if (!result.isSuccess()) {
                Timber.e("Battery level not sent, no connection: %s", result);
                return;
            }
        }

        PutDataMapRequest dataMap = PutDataMapRequest.create(WearUpdaterService.BATTERY_PATH);
        dataMap.getDataMap().putFloat("value", level);
        PutDataRequest request = dataMap.asPutDataRequest();
        boolean sent = Wearable.DataApi.putDataItem(googleClient, request).await().getStatus().isSuccess();
        Timber.d("Phone battery %.2f sent: %s", level, sent);
    }
    //endregion

    //region overrides/implements

    @Override
    public void onCreate() {
        super.onCreate();
        worker = Executors.newSingleThreadExecutor();
        // The battery broadcast is sticky, so registering delivers the current level at once.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps listening until stopped; the system restarts it if it gets killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no send is queued after shutdown; execute would throw
        // RejectedExecutionException then.
        unregisterReceiver(batteryReceiver);
        // Queued behind any pending sends, so the disconnect runs after them on the same thread.
        // Shutdown still runs the tasks already queued.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (googleClient != null && googleClient.isConnected()) {
                    googleClient.disconnect();
                }
            }
        });
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
    //endregion
}
