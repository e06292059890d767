/*
 * Vibrates the watch when a connected node drops, using a vibration setting read from the Wearable
 * data layer. Each disconnect fetches the setting synchronously through fetchDisconnectConfig,
 * which reads it with WearConfigReader under the disconnect-vibration path. A failed connection or
 * an absent item yields VibrationConfig.OFF, which skips vibrating.
 */
package com.quavonex.facescollection.library;

import android.content.Context;
import android.os.Vibrator;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.facescollection.library.model.VibrationConfig;
import com.quavonex.wearconfig.WearConfigReader;

import timber.log.Timber;

public class PeerDisconnectVibrator implements NodeApi.NodeListener {
	private GoogleApiClient googleApiClient;
	private Vibrator vibrator;

	public PeerDisconnectVibrator(GoogleApiClient googleApiClient, Context context) {
		this.googleApiClient = googleApiClient;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Blocks the calling thread on both the connection and the data item query; a failed
	 * connection only logs and returns OFF.
	 */
	private VibrationConfig fetchDisconnectConfig() {

		if (!googleApiClient.blockingConnect().isSuccess()) {
			Timber.e("cannot connect to googleApi");
			return VibrationConfig.OFF;
		}

		DataItemBuffer dataBuffer = Wearable.DataApi.getDataItems(googleApiClient).await();
		WearConfigReader reader = new WearConfigReader();
		return reader.readValueFromBuffer(dataBuffer, "/phoneDisconnectedVibrationsConfig", VibrationConfig.OFF);
	}

	@Override
	public void onPeerConnected(Node peer) {

	}

	@Override
	public void onPeerDisconnected(Node peer) {
		Timber.d("onPeerDisconnected peer");
		final VibrationConfig vibrationConfigurations = fetchDisconnectConfig();
		Timber.d("vibrationConfigurations: %s", vibrationConfigurations);
		if (!VibrationConfig.OFF.equals(vibrationConfigurations)) {

			//Indicate it by vibrating
			long vibrationArray[] = new long[vibrationConfigurations.getCycles() * 2];
			// The pattern holds one pair of timings per cycle; the loop fills every pair but the
			// last, which is set below with a 1000 ms tail, so 3 cycles give {150, 350, 150, 350,
			// 150, 1000}.
			for (int i = 0; i < vibrationConfigurations.getCycles() * 2 - 2; i += 2) {
				vibrationArray[i] = 150; // on
				vibrationArray[i + 1] = 350; // off
			}
			vibrationArray[vibrationArray.length - 2] = 150;
			vibrationArray[vibrationArray.length - 1] = 1000;

			// A repeat index of -1 plays the pattern once without looping.
			vibrator.vibrate(vibrationArray, -1);
		}
	}
}
