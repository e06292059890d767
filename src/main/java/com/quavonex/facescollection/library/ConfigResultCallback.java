/*
 * Applies fetched data items to the service and then redraws or restarts it, depending on what the
 * items changed.
 */
package com.quavonex.facescollection.library;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItemBuffer;
import com.quavonex.wearconfig.converter.ResultAction;
import com.quavonex.wearconfig.converter.SettingsDispatcher;

import diagnostics.log.Logger;

class ConfigResultCallback implements ResultCallback<DataItemBuffer> {

    final AbstractWatchFaceService service;

    ConfigResultCallback(AbstractWatchFaceService service) {
        this.service = service;
    }

    @Override
    public void onResult(DataItemBuffer dataItems) {
        // The dispatcher routes each item to the service's matching applyValue overload; the
        // combined ResultAction decides the next step.
        ResultAction result = service.resultProcessor.processDataEvents(dataItems, new SettingsDispatcher(service));
        dataItems.release();
        Logger.debug("processResult: %s", result);
        // RESET_REQUIRED restarts the face, and the restart already ends with a tick. NO_ACTION
        // does nothing.
        switch (result) {
            case RESET_REQUIRED:
                service.restartWatchface();
                break;
            case TICK_REQUIRED:
                service.onTick();
                break;
        }
        dataItems.release();
    }
}
