package com.quavonex.wearconfig;

import com.google.android.gms.common.api.s;
import com.google.android.gms.wearable.b_2;

import timber.log.Timber;

/**
 * Only logs the success flag and the path of a send result.
 */
final class StatusCallback implements s<b_2> {
	@Override
	public void a(b_2 dataItemResult) {
		Timber.d("Data sent result. Success: %s - Path: %s", dataItemResult.a().e(), dataItemResult.b().a());
	}
}
