package com.quavonex.facescollection.library;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.DateUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.FlavorConfig;
import com.quavonex.facescollection.library.model.WeatherInfo;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.Location2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.StandbyMode;
import com.quavonex.facescollection.library.model.TemperatureFormat;
import com.quavonex.facescollection.library.model.VibrationConfig;
import com.quavonex.facescollection.library.model.WearVibration;
import com.quavonex.facescollection.library.model.Weather;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.render.IndicatorDrawer;
import com.quavonex.facescollection.library.render.RenderUtils;
import com.quavonex.facescollection.library.tick.CanvasPainter;
import com.quavonex.facescollection.library.tick.DefaultRedrawDecider;
import com.quavonex.facescollection.library.tick.MinuteTicker;
import com.quavonex.facescollection.library.tick.TickListener;
import com.quavonex.wearconfig.WearConfigReader;
import com.quavonex.wearconfig.converter.ResultAction;
import com.quavonex.wearconfig.converter.ValueSetter;

import diagnostics.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Watch face service that takes config updates through ValueSetter, paints the overlay as the last
 * layer and drives redraws from ticks; the lock guards the updater and the tick state.
 */
public abstract class AbstractWatchFaceService extends CanvasWatchFaceService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, DataApi.DataListener, ValueSetter, CanvasPainter, TickListener {
    protected final Object lock = new Object();
    protected String flavor = "_default";
    protected HashMap<String, String> userOverrides = new HashMap<>();
    protected GoogleApiClient apiClient;
    protected PeerDisconnectVibrator dataListener;
    protected PowerManager powerManager;
    protected PorterDuff.Mode overlayMode = PorterDuff.Mode.DST;
    protected Paint overlayPaint;
    /**
     * Overlay color and mode are kept apart from the paint so that either can be changed alone and
     * the paint rebuilt from both.
     */
    protected int overlayColor = -1;
    protected WeatherInfo dataModel = new WeatherInfo();
    protected RenderContext userConfig = new RenderContext(HourFormat.TWENTYFOR, TemperatureFormat.CELSIUS, StandbyMode.NORMAL);
    protected WearVibration wearVibration = WearVibration.OFF;
    protected boolean isRound = true;
    protected WatchFaceEngine engine;
    protected Vibrator vibrator;
    protected boolean ambientMode = false;
    protected BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);
    protected IndicatorDrawer watchfaceDrawer;
    protected MinuteTicker updater;
    protected BitmapSource layerStore = null;
    protected WearConfigReader resultProcessor = new WearConfigReader();
    protected int systemWindowInsetBottom;
    private GregorianCalendar calendar = new GregorianCalendar();
    private long lastVibrateMillis = 0;

    public AbstractWatchFaceService() {
        super();
        this.engine = new WatchFaceEngine(this);
    }

    /**
     * Builds a new paint on each call and replaces the old one, so a color or mode update takes
     * effect at the next draw.
     */
    protected Paint createOverlayPaint(int color, PorterDuff.Mode mode) {
        Logger.debug("createOverlayPaint");
        this.overlayPaint = new Paint();
        this.overlayPaint.setXfermode(new PorterDuffXfermode(mode));
        this.overlayPaint.setColor(color);
        this.overlayPaint.setAntiAlias(true);
        return overlayPaint;
    }

    @Override
    public CanvasWatchFaceService.Engine onCreateEngine() {
        return engine;
    }

    @Override
    public ResultAction applyValue(float val) {
        Logger.debug("onPhoneBatteryUpdate");
        dataModel.setOpacity(val);
        return ResultAction.TICK_REQUIRED;
    }

    @Override
    public ResultAction applyValue(PorterDuff.Mode val) {
        Logger.debug("onOverlayPorterDuffModeUpdate %s", val);
        // The paint is built before the field is set, so the color is taken from the current field
        // value and the mode from the argument.
        createOverlayPaint(overlayColor, val);
        overlayMode = val;
        return ResultAction.TICK_REQUIRED;
    }

    @Override
    public ResultAction applyValue(Location2 val) {
        Logger.debug("onUserLocationUpdate");
        dataModel.setLocationData(val);
        return ResultAction.TICK_REQUIRED;
    }

    @Override
    public ResultAction applyValue(VibrationConfig val) {
        Logger.debug("onPhoneDisconnectedVibrations %s", val);
        return ResultAction.NO_ACTION;
    }

    @Override
    public ResultAction applyValue(RenderContext val) {
        Logger.debug("onUserConfigurationUpdate");
        userConfig = val;
        Logger.debug(String.format("handleUserConfigUpdate %s - %s - %s", val.getHourFormat(), val.getTemperatureFormat(), val.getStandbyMode()));
        return ResultAction.TICK_REQUIRED;
    }

    @Override
    public ResultAction applyValue(WearVibration val) {
        Logger.debug("onWearVibrationUpdate");
        wearVibration = val;
        return ResultAction.NO_ACTION;
    }

    @Override
    public ResultAction applyValue(Weather val) {
        Logger.debug("onWeatherUpdate");
        dataModel.updateWeather(val);
        if (WearVibration.EVERY_WEATHER_UPDATE.equals(wearVibration)) {
            vibrateWatch();
        }
        return ResultAction.TICK_REQUIRED;
    }

    @Override
    public ResultAction applyValue(String flavor) {
        Logger.debug("onFlavorUpdate %s", flavor);
        this.flavor = flavor;
        // A flavor change alters which layers are parsed, so the whole face has to be reloaded,
        // not just redrawn.
        return ResultAction.RESET_REQUIRED;
    }

    @Override
    public ResultAction applyValue(HashMap<String, String> props) {
        Logger.debug("onUserOverridesUpdate");
        // Overrides feed layer parsing as well, hence a reset rather than a tick.
        this.userOverrides = props;
        return ResultAction.RESET_REQUIRED;
    }

    @Override
    public ResultAction applyColor(int color) {
        Logger.debug("onOverlayPorterDuffColorUpdate");
        createOverlayPaint(color, overlayMode);
        overlayColor = color;
        return ResultAction.TICK_REQUIRED;
    }

    @Override
    public ResultAction applyValue(String path, Object value) {
        Logger.debug("applyValue unknown path %s", path);
        return ResultAction.NO_ACTION;
    }
    /*
    API callbacks
    */

    @Override
    public void onConnectionSuspended(int cause) {
        Logger.debug("onConnectionSuspended");
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.debug("onConnected");
        // Listeners are registered only once connected; the full config is then read once so that
        // state set while disconnected is not missed.
        Wearable.DataApi.addListener(apiClient, this);
        dataListener = new PeerDisconnectVibrator(apiClient, this);
        Wearable.NodeApi.addListener(apiClient, dataListener);
        retrieveAllConfigParameters();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Logger.debug("onConnectionFailed");
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        Logger.debug("onDataChanged");
        // Any data change triggers a re-read of every parameter, not only the changed items.
        retrieveAllConfigParameters();
    }

    @Override
    public void draw(Indicator ind, Canvas canvas, boolean ambientMode, boolean isDevice, int idx, int total) {
        // The overlay goes on only after the last indicator, so it blends over the whole composed
        // face.
        if (idx == total - 1) {
            if (!isDevice) {
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), this.overlayPaint);
            }
        }
    }

    protected void loadConfiguration() {
        createDirAndMoveWFZip();
        File assetsFolder = getFilesDirectory();
        try {
            File configJson = new File(assetsFolder, "configuration.json");
            FlavorConfig cfg = FlavorConfig.create();
            // With no configuration.json present, the defaults are used.
            cfg = configJson.exists() ? RenderUtils.readJson(configJson) : cfg;
            Indicator[] indicators = RenderUtils.parseIndicators(new File(assetsFolder, "layers.json"), isRound, cfg, this.flavor, this.userOverrides);
            Logger.debug("Indicators length: " + indicators.length);
            // The bitmap store is reused when it points at the same folder and is only handed the
            // new indicators; otherwise a new store is created.
            if (layerStore != null && layerStore.getDir().equals(assetsFolder)) {
                layerStore.reload(indicators);
            } else {
                layerStore = BitmapSource.create(assetsFolder, indicators);
            }
            watchfaceDrawer = new IndicatorDrawer(indicators, layerStore, this);
            watchfaceDrawer.addListener(this);
            watchfaceDrawer.setFilter(new DefaultRedrawDecider());
        } catch (IOException e) {
            // On failure the drawer is null, as the old one is released on reload; resetUpdater
            // and the engine's draw check for null.
            watchfaceDrawer = null;
            Logger.logException(e, "initWatchface");
        }
    }

    protected void resetUpdater() {
        //set clock begin
        Logger.debug("resetUpdater");
        // Stop then create under the lock so that two updaters never run at once, for example on
        // an ambient switch during a reset.
        synchronized (lock) {
            if (this.updater != null) {
                this.updater.stop();
            }
            if (watchfaceDrawer != null) {
                this.updater = watchfaceDrawer.createEntry(this.ambientMode, userConfig, this);
                this.updater.start();
            } else {
                Logger.debug("resetUpdater drawer is null");
            }
        }
    }

    /**
     * Order matters: stop ticking, release the old drawer, reload, start a new updater, then wake
     * the screen. The tick runs outside the lock because onTick takes the lock itself.
     */
    protected void restartWatchface() {
        synchronized (lock) {
            if (this.updater != null) {
                this.updater.stop();
            }

            if (this.watchfaceDrawer != null) {
                this.watchfaceDrawer.release();
            }
            this.loadConfiguration();
            this.resetUpdater();
            this.acquireWakelock();
        }
        onTick();
    }

    protected void createDirAndMoveWFZip() {
        File assetsFolder = this.getFilesDirectory();
        // If the package lookup fails, the marker file is version_-1.
        int versCode = -1;
        try {
            versCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        File versionCodeFile = new File(assetsFolder, "version_" + versCode);
        // Assets are unpacked again when the folder, layers.json or the marker for this version is
        // missing, so an app update always refreshes them.
        if (!assetsFolder.exists() || !new File(assetsFolder, "layers.json").exists() || !versionCodeFile.exists()) {
            boolean previous = assetsFolder.exists();
            RenderUtils.deleteRecursive(assetsFolder);
            boolean result = assetsFolder.mkdirs();
            Logger.debug("Dir: %s were creataaed? %s - CurExists?: %s - Existed? %s", assetsFolder.getAbsolutePath(), result, assetsFolder.exists(), previous);
            // The archive is staged in the app's private cache, out of other apps' reach, and
            // deleted once extracted.
            File outputFile = new File(getCacheDir(), "wf.zip");
            try {
                RenderUtils.copyToFile(getResources().getAssets().open("wf.zip"), outputFile);
                if (!outputFile.exists()) {
                    Logger.error("Porcodio il wf non esiste.");
                } else {
                    Logger.debug("BOIADIO: %d" + outputFile.length());
                }
                RenderUtils.extractZip(outputFile, null, assetsFolder);
                outputFile.delete();
                // The marker is written last, so an extraction that throws is retried on the next
                // load.
                versionCodeFile.createNewFile();
            } catch (IOException e) {
                Logger.logException(e, "createDirAndMoveWFZip");
            }

        }
    }

    protected abstract File getFilesDirectory();

    protected void acquireWakelock() {
        Logger.debug("chiediWakelockPerPoco");
        // The screen is woken for 1500 ms so a restarted face shows at once; the handler releases
        // the lock on the main thread.
        PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wl.acquire();
        Handler releaser = new Handler(Looper.getMainLooper());
        releaser.postDelayed(new WakeLockReleaser(this, wl), 1500);
    }

    protected void retrieveAllConfigParameters() {
        Logger.debug("retrieveAllConfigParameters");
        Wearable.DataApi.getDataItems(apiClient).setResultCallback(new ConfigResultCallback(this));
    }

    protected void vibrateWatch() {
        Logger.debug("wearVibrate");
        // Pattern: no delay, 500 ms on, 250 ms off, 300 ms on; -1 means no repeat.
        vibrator.vibrate(new long[]{0, 500, 250, 300}, -1);
    }

    @Override
    public void onTick() {
        Logger.debug("tick");
        synchronized (lock) {
            long newMillis = System.currentTimeMillis();
            calendar.setTimeInMillis(newMillis);
            //vibra solo una alla volta ad ora
            if (calendar.get(Calendar.MINUTE) == 0 && (lastVibrateMillis + DateUtils.MINUTE_IN_MILLIS < newMillis) && WearVibration.EVERY_HOUR.equals(wearVibration)) {
                lastVibrateMillis = newMillis;
                vibrateWatch();
            }
            dataModel.setDate(newMillis);
            engine.invalidate();
        }
    }

    /*
    Metodi di lifecicle del watchface service
     */

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("onCreate");
        // The connection is only started at the end of setup, so the callbacks find the drawer and
        // updater already in place.
        apiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        powerManager = (PowerManager) getSystemService(Service.POWER_SERVICE);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        createOverlayPaint(overlayColor, overlayMode);
        loadConfiguration();
        resetUpdater();
        apiClient.connect();
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        onTick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("onDestroy");
        // Listeners are removed only when connected, since they were added in the connected
        // callback; a client still connecting is disconnected all the same.
        if(apiClient!=null) {
            if (apiClient.isConnected()) {
                Wearable.DataApi.removeListener(apiClient, this);
                Wearable.NodeApi.removeListener(apiClient, dataListener);
            }
            apiClient.disconnect();
        }
        unregisterReceiver(batteryReceiver);
        synchronized (lock) {
            if (this.updater != null) {
                this.updater.stop();
            }
            if (this.watchfaceDrawer != null) {
                this.watchfaceDrawer.release();
            }
        }
    }

    public abstract WatchFaceStyle.Builder createEngine();
}
