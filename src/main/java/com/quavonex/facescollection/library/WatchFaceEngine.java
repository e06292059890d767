package com.quavonex.facescollection.library;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import diagnostics.log.Logger;

/**
 * Class defining the rules and behavior of your watch face
 */
public class WatchFaceEngine extends CanvasWatchFaceService.Engine {

    /**
     * Engine that hands drawing and events to the owning service; it reads the service fields
     * directly.
     */
    final AbstractWatchFaceService service;

    protected WatchFaceEngine(AbstractWatchFaceService service) {
        super(service);
        this.service = service;
    }

    @Override
    public void onDraw(Canvas canvas, Rect bounds) {
        // The drawer can be null if configuration loading failed; nothing is drawn then.
        if (service.watchfaceDrawer != null) {
            service.watchfaceDrawer.draw(service.dataModel, canvas, bounds, service.userConfig, service.ambientMode, getPeekCardPosition());
        }
    }

    @Override
    public void onAmbientModeChanged(boolean inAmbientMode) {
        super.onAmbientModeChanged(inAmbientMode);
        Logger.debug("AmbientModeChanged to %s", inAmbientMode);
        service.ambientMode = inAmbientMode;
        // The ticker depends on ambient mode, so it is rebuilt whenever the mode switches.
        service.resetUpdater();
    }

    @Override
    public void onTimeTick() {
        Logger.debug("onTimeTick");
        service.onTick();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onApplyWindowInsets(WindowInsets insets) {
        super.onApplyWindowInsets(insets);
        // Shape and the bottom inset are only stored here; layers parsed earlier keep the old
        // shape until the next reload.
        service.isRound = insets.isRound();
        service.systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
    }

    @Override
    public void onCreate(SurfaceHolder holder) {
        super.onCreate(holder);
        // The subclass supplies the style of the face.
        setWatchFaceStyle(service.createEngine().build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("onDestroy");
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        Logger.debug("onSurfaceChanged format: %d, width: %d, height: %d", format, width, height);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        Logger.debug("onVisibilityChanged: %s", visible);
        super.onVisibilityChanged(visible);
        // Redraw at once so the face is current when it becomes visible.
        service.onTick();
    }
}
