/*
 * Keeps the watch battery level in the service's data model from battery broadcasts.
 */
package com.quavonex.facescollection.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {

    final AbstractWatchFaceService service;

    BatteryLevelReceiver(AbstractWatchFaceService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The level is divided by 100: 57 becomes 0.57, and a missing extra gives 0.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        service.dataModel.setWearBattery(level / 100f);
    }
}
