/*
 * Shows a phone-side settings screen for a watch face, keeping its radio-style preference widgets
 * in step with local UserSettings and with values read from and sent to the watch through the
 * Wearable API. Stored settings are written into the widgets on each resume, while watch-side
 * values arrive from background loader 2, started on every start with a freshly built API client.
 * User changes flow through onPrefChanged, which either saves locally and reschedules the updater
 * service or sends the new value to the watch. A fixed location is geocoded by loader 1 from text
 * the widget supplies, and its result is saved and shown in showLocationResult. Color and blending
 * mode go through dialogs that store, send and display the choice.
 */
package com.quavonex.microwearapps.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.sync.WearSettingsSync;
import com.quavonex.validation.ContactDialogs;
import com.quavonex.weather.ForecastDetail;
import com.quavonex.weather.PhoneDisconnectedVibration;
import com.quavonex.weather.TempFormat;
import com.quavonex.weather.TimeFormat;
import com.quavonex.weather.VibrationMode;
import com.quavonex.weather.WeatherConfig;
import com.quavonex.microwearapps.PhoneBatteryUpdaterService;
import com.quavonex.microwearapps.SettingsConfig;
import com.quavonex.microwearapps.UserSettings;
import com.quavonex.microwearapps.WearUpdaterService;
import com.quavonex.microwearapps.WeatherProvider;
import com.quavonex.microwearapps.WeatherRefreshMode;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.widgets.CustomizeColorWidget;
import com.quavonex.microwearapps.widgets.FixedLocationWidget;
import com.quavonex.microwearapps.widgets.LastWeatherDataWidget;
import com.quavonex.microwearapps.widgets.PrefWidget;
import com.quavonex.microwearapps.widgets.ColorPickerListener;
import com.quavonex.microwearapps.widgets.GeocodeRequestedListener;
import com.quavonex.microwearapps.widgets.PrefChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Object>, ColorPickerListener, GeocodeRequestedListener, PrefChangeListener {

	/**
	 * Filled by the injector; all eight widgets report their changes to onPrefChanged, which must
	 * recognise each of them or it throws.
	 */
	List<PrefWidget>					checkboxWidgets;

	List<PrefWidget>					userConfWidgets;

	PrefWidget							weatherProvider;

	LastWeatherDataWidget				lastWeatherData;

	PrefWidget							weatherRefresh;

	PrefWidget							timeFormat;

	PrefWidget							tempFormat;

	PrefWidget							phoneDisconnectedVibrations;

	PrefWidget							wearVibration;

	CustomizeColorWidget				customizeColorWidget;

	PrefWidget							locationProvider;

	PrefWidget							flavor;

	FixedLocationWidget					fixedLocationWidget;

	/**
	 * Rebuilt on every onStart and disconnected in onStop; every sync call uses whatever client is
	 * current, without waiting for it to connect.
	 */
	GoogleApiClient						apiClient;

	UserSettings						settings;
	Geocoder							geocoder;
	/**
	 * Written on the main thread in onGeocodeRequested just before loader 1 is recreated, then
	 * read by that loader's background thread.
	 */
	String								locationText;

	/**
	 * Item positions mirror enum ordinals, and the location provider uses 0 for automatic and 1
	 * for fixed, the same value onPrefChanged tests for.
	 */
	private void updateWidgets() {
		weatherProvider.setSelectedItem(settings.getWeatherProvider().ordinal());
		weatherRefresh.setSelectedItem(settings.getWeatherRefreshMode().ordinal());
		locationProvider.setSelectedItem(settings.isFixedLocationEnabled() ? 1 : 0);

		if (settings.isFixedLocationEnabled()) {
			Location loc = settings.getFixedLocation();
			String locationName = settings.getFixedLocationName();
			fixedLocationWidget.showCoordinates(loc.getLatitude(), loc.getLongitude());
			fixedLocationWidget.setEditTextContent(locationName);
		}
		fixedLocationWidget.setControlsEnabled(settings.isFixedLocationEnabled());

		customizeColorWidget.setColor(settings.getOverlayColor());
		// The setting holds an index into PorterDuff.Mode.values(); DST serves as the marker for
		// no blending and is shown as the DISABLED text, while any other mode shows its enum name,
		// such as MULTIPLY.
		PorterDuff.Mode blendingMode = PorterDuff.Mode.values()[settings.getBlendingMode()];

		customizeColorWidget.setBlendingMode(blendingMode.equals(PorterDuff.Mode.DST) ? getString(R.string.DISABLED) : blendingMode
				.name());
	}

	// hands this fragment to every preference widget as its change listener
	final ButterKnife.Setter<PrefWidget, PrefChangeListener>	listenerSetter	= new ButterKnife.Setter<PrefWidget, PrefChangeListener>() {

		@Override
		public void set(PrefWidget view, PrefChangeListener value, int index) {
			view.setOnCheckedChangeListener(value);
		}
	};

	// hides the views it is applied to
	final ButterKnife.Action<View>								hideAction	= new ButterKnife.Action<View>() {

		@Override
		public void apply(View view, int index) {
			view.setVisibility(View.GONE);
		}
	};

	/**
	 * Ignores which key changed and redraws the color widget on any preference change; it is only
	 * registered between onResume and onPause.
	 */
	final SharedPreferences.OnSharedPreferenceChangeListener	preferenceChangeListener
																					= new SharedPreferences.OnSharedPreferenceChangeListener() {

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			customizeColorWidget.setColor(settings.getOverlayColor());
			PorterDuff.Mode blendingMode = PorterDuff.Mode.values()[settings.getBlendingMode()];
			customizeColorWidget.setBlendingMode(blendingMode.equals(PorterDuff.Mode.DST) ? getString(R.string.DISABLED)
					: blendingMode.name());
		}
	};



	/**
	 * The callbacks are empty, so nothing here waits for a connection; the client only carries the
	 * Wearable API.
	 */
	private void buildApiClient() {
		apiClient = new GoogleApiClient.Builder(getActivity()).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

			@Override
			public void onConnected(Bundle connectionHint) {}

			@Override
			public void onConnectionSuspended(int cause) {}
		}).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

			@Override
			public void onConnectionFailed(ConnectionResult result) {}
		}).addApi(Wearable.API).build();
	}

	/**
	 * Widget positions index the enums directly, so position 1 in the time format widget selects
	 * the second TimeFormat constant; forecast detail is always NORMAL.
	 */
	private WeatherConfig buildConfigFromSelection() {

		TempFormat tempformat = TempFormat.values()[tempFormat.getSelectedItemPosition()];

		TimeFormat timeformat = TimeFormat.values()[timeFormat.getSelectedItemPosition()];

		return new WeatherConfig(timeformat, tempformat, ForecastDetail.NORMAL);
	}

	private void showLocationResult(Address address) {
		// Re-enables the controls in both branches, since onGeocodeRequested disabled them while
		// the lookup ran.
		fixedLocationWidget.setControlsEnabled(true);

		if (address == null) {
			Toast.makeText(getActivity(), "Cannot retrieve location", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getActivity(), "Location set :)", Toast.LENGTH_LONG).show();
			fixedLocationWidget.showCoordinates(address.getLatitude(), address.getLongitude());
			settings.setFixedLocation(address.getLatitude(), address.getLongitude());
			// The name saved is the edit text's current content, not a name taken from the
			// geocoded address.
			settings.setFixedLocationName(fixedLocationWidget.getText());
			WearUpdaterService.scheduleService(getActivity(), settings.getWeatherRefreshMode(), true);
		}
	}

	private void applyConfig(WeatherConfig config) {
		timeFormat.setSelectedItem(config.getTimeFormat().ordinal());
		tempFormat.setSelectedItem(config.getTempFormat().ordinal());
	}

	/**
	 * Only widgets still visible are updated, so a flavor widget hidden in onViewCreated, possibly
	 * because there are no background keys, never reaches the key loop.
	 */
	private void applyDataApiResult(SettingsFragment$FromDataApiResult result) {

		applyConfig(result.config);
		phoneDisconnectedVibrations.setSelectedItem(result.phoneDisconnectedVibration.ordinal());
		wearVibration.setSelectedItem(result.wearVibration.ordinal());

		if (flavor.getVisibility() == View.VISIBLE) {
			int index = 0;

			if (!TextUtils.isEmpty(result.flavor)) {
				// The loop does not stop at a match, so the last equal key wins; an empty or
				// unmatched flavor leaves index 0.
				for (int i = 0; i < SettingsConfig.BACKGROUND_KEYS.length; i++) {
					if (TextUtils.equals(result.flavor, SettingsConfig.BACKGROUND_KEYS[i])) {
						index = i;
					}
				}
			}

			flavor.setSelectedItem(index);
		}

		if (lastWeatherData.getVisibility() == View.VISIBLE) {
			// Once hidden for lack of weather data, the widget fails the visibility test on later
			// results and stays hidden for this view.
			if (result.weatherData == null) {
				lastWeatherData.setVisibility(View.GONE);
			} else {
				lastWeatherData.bindWeatherData(result.weatherData, result.config.getTempFormat());

				if (result.locationData != null) {
					lastWeatherData.setLocationData(result.locationData);
				}
			}
		}

	}

	@Override
	public void showBlendingModeDialog() {
		// DISABLED comes first and stands for DST; every other item is an exact PorterDuff.Mode
		// name, which the listener relies on.
		final String[] items = new String[] { getString(R.string.DISABLED), PorterDuff.Mode.MULTIPLY.name(),
				PorterDuff.Mode.OVERLAY.name(), PorterDuff.Mode.ADD.name(), PorterDuff.Mode.LIGHTEN.name(),
				PorterDuff.Mode.DARKEN.name(), PorterDuff.Mode.SCREEN.name() };

		SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment
				.newInstance(getString(R.string.blending_mode), items, Arrays.asList(items).indexOf(customizeColorWidget
						.getBlendingModeText()));

		dialog.setOnItemChoosenListener(new SingleChoiceDialogFragment.OnItemChoosenListener() {

			@Override
			public void onItemChoosen(int sender, int position, String selectedValue) {
				PorterDuff.Mode blendingMode;

				if (getString(R.string.DISABLED).equals(selectedValue)) {
					blendingMode = PorterDuff.Mode.DST;
				} else {
					// valueOf succeeds here because every item other than DISABLED was built from
					// a Mode's own name.
					blendingMode = PorterDuff.Mode.valueOf(selectedValue);
				}

				// Stores the mode locally, sends it to the watch, then shows the chosen text, so
				// all three agree.
				settings.setBlendingMode(blendingMode);
				WearSettingsSync.sendBlendingMode(apiClient, blendingMode);
				customizeColorWidget.setBlendingMode(selectedValue);

			}
		});

		dialog.show(getFragmentManager(), "blendingMode");

	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {

		// Id 2 reads the watch-side settings and last weather data; id 1 geocodes locationText;
		// onLoadFinished dispatches on the same ids.
		if (id == 2) {
			return new AsyncTaskLoader<Object>(getActivity()) {

				@Override
				public Object loadInBackground() {

					SettingsFragment$FromDataApiResult res = new SettingsFragment$FromDataApiResult();
					res.config = WearSettingsSync.readWeatherConfig(apiClient);
					res.phoneDisconnectedVibration = WearSettingsSync.readPhoneDisconnectedVibration(apiClient);
					res.wearVibration = WearSettingsSync.readWearVibration(apiClient);
					res.flavor = WearSettingsSync.readFlavor(apiClient);
					res.weatherData = WearSettingsSync.readWeatherData(apiClient);
					res.locationData = WearSettingsSync.readLocationData(apiClient);

					return res;
				}
			};
		}

		else if (id == 1) {
			return new AsyncTaskLoader<Object>(getActivity()) {

				@Override
				public Object loadInBackground() {
					Address address = null;
					List<Address> result;


					try {
						// Asks for at most one match; an empty list or an IOException leaves
						// address null, which showLocationResult reports as a failure toast.
						result = geocoder.getFromLocationName(locationText, 1);

						if (result.size() > 0) {
							address = result.get(0);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					return address;
				}
			};
		} else {
			throw new IllegalArgumentException("Unknown Loader id " + id);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		try {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			return inflater.inflate(R.layout.settings, container, false);
		} catch (Exception e) {
			e.getCause().printStackTrace();
			throw new RuntimeException(e.getCause());
		}

	}

	@Override
	public void showColorPicker() {
		ColorPickerDialog dialog = ColorPickerDialog.newInstance(settings.getOverlayColor());
		dialog.setColorPickedListener(new ColorPickerDialog.OnColorPickedListener() {

			@Override
			public void onColorPicked(int color) {
				settings.setOverlayColor(color);
				WearSettingsSync.sendOverlayColor(apiClient, color);
				customizeColorWidget.setColor(color);
			}

		});
		dialog.show(getFragmentManager(), "colorpicker");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		settings = new UserSettings(activity);
		geocoder = new Geocoder(activity);

		// Runs on every attach with the stored refresh mode, passing false where the change
		// handlers pass true.
		WearUpdaterService.scheduleService(activity, settings.getWeatherRefreshMode(), false);

		// The battery updater service is started only when the resource flag is true.
		if (getResources().getBoolean(R.bool.batteryserviceenabled)) {
			getActivity().startService(new Intent(getActivity(), PhoneBatteryUpdaterService.class));
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data) {
		if (loader.getId() == 1) {
			showLocationResult((Address)data);
		} else if (loader.getId() == 2) {
			applyDataApiResult((SettingsFragment$FromDataApiResult)data);
		}
	}

	public void onClickBrowseMoreFaces(View btn) {
		btn.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		((MainFragment)getParentFragment()).indicator.setCurrentItem(1);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);

		// The fragment becomes the listener of all eight widgets before any are hidden, so hidden
		// widgets still carry it.
		ButterKnife.apply(checkboxWidgets, listenerSetter, this);

		List<View> viewsToHide = new ArrayList<View>();

		for (int id : SettingsConfig.HIDDEN_PREFERENCE_IDS) {
			viewsToHide.add(view.findViewById(id));
		}

		// Flavor entries come from string resources named in FLAVOR_TITLES, with the first
		// preselected; without background keys the widget is hidden instead.
		if (SettingsConfig.BACKGROUND_KEYS != null) {
			String[] flavorTitles = new String[SettingsConfig.FLAVOR_TITLES.length];

			for (int i = 0; i < SettingsConfig.FLAVOR_TITLES.length; i++) {
				flavorTitles[i] = getString(SettingsConfig.FLAVOR_TITLES[i]);
			}
			flavor.setEntries(flavorTitles, 1);
			flavor.setSelectedItem(0);
		} else {
			viewsToHide.add(flavor);
		}

		ButterKnife.apply(viewsToHide, hideAction);

		// The every-weather-update option stays in the wear vibration list but is hidden, so
		// positions still match VibrationMode ordinals.
		wearVibration.hideItem(VibrationMode.EVERY_WEATHER_UPDATE.ordinal());

		fixedLocationWidget.setGeocodeRequestedListener(this);
	}

	@Override
	public void onGeocodeRequested(FixedLocationWidget widget, EditText editText) {
		locationText = editText.getText().toString();
		fixedLocationWidget.setControlsEnabled(false);
		// initLoader reuses an existing loader with the same id, so loader 1 is destroyed first to
		// get a fresh load; forceLoad is needed because a bare AsyncTaskLoader does not start on
		// its own.
		getLoaderManager().destroyLoader(1);
		getLoaderManager().initLoader(1, null, this).forceLoad();
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// The updater service is rescheduled at once, before the geocode result has been saved.
		WearUpdaterService.scheduleService(getActivity(), settings.getWeatherRefreshMode(), true);

	}

	@Override
	public void onPrefChanged(PrefWidget sender, RadioGroup radioGroup, int newSelectedBtnId) {

		// The location provider is handled twice: this enables or disables the fixed-location
		// controls, and the branch further down clears the stored location when automatic is
		// chosen.
		if (sender.getId() == locationProvider.getId()) {
			boolean fixedSelected = (newSelectedBtnId == 1 ? true : false);
			fixedLocationWidget.setControlsEnabled(fixedSelected);
		}

		for (PrefWidget s : userConfWidgets) {
			if (s.getId() == sender.getId()) {
				// user changed a setting that is synced with the wear
				// device
				WeatherConfig newConfig = buildConfigFromSelection();
				WearSettingsSync.sendWeatherConfig(apiClient, newConfig);
				// Returning here keeps a format change from falling through to the final else,
				// which would throw.
				return;
			}
		}

		if (weatherRefresh.getId() == sender.getId()) {
			// Position maps to ordinal, so the third refresh item selects
			// WeatherRefreshMode.values()[2], which is saved and used to reschedule.
			WeatherRefreshMode newMode = WeatherRefreshMode.values()[sender.getSelectedItemPosition()];
			settings.setWeatherRefreshMode(newMode);
			WearUpdaterService.scheduleService(getActivity(), newMode, true);
		} else if (weatherProvider.getId() == sender.getId()) {
			settings.setWeatherProvider(WeatherProvider.values()[sender.getSelectedItemPosition()]);
			WearUpdaterService.scheduleService(getActivity(), settings.getWeatherRefreshMode(), false);
		} else if (sender.getId() == locationProvider.getId()) {
			boolean fixedSelected = (newSelectedBtnId == 1 ? true : false);
			if (!fixedSelected) {
				settings.clearFixedLocation();
			}
		} else if (sender.getId() == phoneDisconnectedVibrations.getId()) {
			PhoneDisconnectedVibration newmode;
			newmode = PhoneDisconnectedVibration.values()[sender.getSelectedItemPosition()];
			WearSettingsSync.sendPhoneDisconnectedVibration(apiClient, newmode);
		} else if (sender.getId() == wearVibration.getId()) {
			VibrationMode newmode;
			newmode = VibrationMode.values()[sender.getSelectedItemPosition()];
			WearSettingsSync.sendWearVibration(apiClient, newmode);
		} else if (sender.getId() == flavor.getId()) {

			// The flavor position indexes BACKGROUND_KEYS directly, matching the order of
			// FLAVOR_TITLES used to fill the widget.
			WearSettingsSync.sendFlavor(apiClient, SettingsConfig.BACKGROUND_KEYS[sender
					.getSelectedItemPosition()]);

		} else {
			throw new RuntimeException("unhandled changed checkbox.");
		}
	}

	public void onClickBrowseMoreApps(View btn) {
		btn.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		new MoreAppsDialogFragment().show(getFragmentManager(), "browseapps");
	}


	@Override
	public void onStart() {
		super.onStart();
		buildApiClient();

		if (!apiClient.isConnected()) {
			apiClient.connect();
		}
		// Loader 2 is started on every start so the widgets pick up current watch values;
		// forceLoad starts it because the loader does not load by itself.
		getLoaderManager().initLoader(2, null, this).forceLoad();
	}

	public void onClickContactUs(View btn) {
		btn.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		ContactDialogs
				.createContactDialog(btn.getContext(), "support@contact.example", getString(R.string.app_name))
				.show();

	}

	@Override
	public void onStop() {
		super.onStop();
		// A client still connecting is disconnected too, so its connection is not left open.
		if (apiClient != null) {
			apiClient.disconnect();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the injected view fields, since the view tree is gone while the fragment may live
		// on.
		ButterKnife.reset(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume so widgets show settings possibly changed while paused, before the
		// preference listener is registered again.
		updateWidgets();
		customizeColorWidget.setListener(this);

		settings.registerListener(preferenceChangeListener);

	}

	@Override
	public void onPause() {
		super.onPause();
		settings.unregisterListener(preferenceChangeListener);
	}

}
