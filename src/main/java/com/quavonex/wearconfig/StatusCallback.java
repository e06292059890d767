package com.quavonex.wearconfig;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

/**
 * Only logs the success flag and the path of a send result.
 */
final class StatusCallback implements ResultCallback<DataApi.DataItemResult> {
	@Override
	public void onResult(DataApi.DataItemResult dataItemResult) {
		b.a.a_2.a("Data sent result. Success: %s - Path: %s", dataItemResult.getStatus().isSuccess(), dataItemResult.getDataItem().getUri());
	}
}
