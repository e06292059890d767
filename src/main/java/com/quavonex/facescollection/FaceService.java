package com.quavonex.facescollection;

import android.support.wearable.watchface.WatchFaceStyle;

import com.quavonex.facescollection.library.AbstractWatchFaceService;

import java.io.File;

/**
 * The watch face: unpacks its layers into the app's files folder and keeps the default style.
 */
public class FaceService extends AbstractWatchFaceService {

    @Override
    protected File getFilesDirectory() {
        return new File(getFilesDir(), "wf");
    }

    @Override
    public WatchFaceStyle.Builder createEngine() {
        return new WatchFaceStyle.Builder(this);
    }
}
