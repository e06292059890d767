/*
 * One-shot task, posted with a delay, that releases a wake lock acquired earlier by the service.
 */
package com.quavonex.facescollection.library;

import android.os.PowerManager;

class WakeLockReleaser implements Runnable {

    final AbstractWatchFaceService service;
    final PowerManager.WakeLock wakeLock;

    WakeLockReleaser(AbstractWatchFaceService service, PowerManager.WakeLock wakeLock) {
        this.service = service;
        this.wakeLock = wakeLock;
    }

    @Override
    public void run() {
        wakeLock.release();
    }
}
