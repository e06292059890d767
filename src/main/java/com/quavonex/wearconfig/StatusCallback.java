/*
 * Logs the result of a data item write: whether its status succeeded and the URI of the item it
 * concerns.
 */
package com.quavonex.wearconfig;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

import timber.log.Timber;

final class StatusCallback implements ResultCallback<DataApi.DataItemResult> {
	@Override
	public void onResult(DataApi.DataItemResult dataItemResult) {
		Timber.d("Data sent result. Success: %s - Path: %s", dataItemResult.getStatus().isSuccess(), dataItemResult.getDataItem().getUri());
	}
}
