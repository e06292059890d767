package com.quavonex.wearconfig;

import android.graphics.PorterDuff;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.facescollection.library.model.Location2;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.StandbyMode;
import com.quavonex.facescollection.library.model.TemperatureFormat;
import com.quavonex.facescollection.library.model.VibrationConfig;
import com.quavonex.facescollection.library.model.WearVibration;
import com.quavonex.facescollection.library.model.Weather;
import com.quavonex.wearconfig.converter.ResultAction;
import com.quavonex.wearconfig.converter.SettingsDispatcher;
import com.quavonex.wearconfig.converter.ValueSetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WearConfigReaderTest {
    private final GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build();

    /** Records what each ValueSetter method was given; flavors ask for a reset, the rest for a tick. */
    private static final class RecordingSetter implements ValueSetter {
        final Map<String, Object> applied = new LinkedHashMap<>();

        private ResultAction record(String method, Object value, ResultAction action) {
            applied.put(method, value);
            return action;
        }

        @Override public ResultAction applyValue(RenderContext context) { return record("userConfig", context, ResultAction.TICK_REQUIRED); }
        @Override public ResultAction applyValue(Weather weather) { return record("weather", weather, ResultAction.TICK_REQUIRED); }
        @Override public ResultAction applyValue(float phoneBatteryLevel) { return record("phoneBattery", phoneBatteryLevel, ResultAction.TICK_REQUIRED); }
        @Override public ResultAction applyColor(int overlayColor) { return record("overlayColor", overlayColor, ResultAction.TICK_REQUIRED); }
        @Override public ResultAction applyValue(PorterDuff.Mode mode) { return record("overlayMode", mode, ResultAction.TICK_REQUIRED); }
        @Override public ResultAction applyValue(Location2 location2) { return record("location", location2, ResultAction.TICK_REQUIRED); }
        @Override public ResultAction applyValue(WearVibration vibration) { return record("wearVibration", vibration, ResultAction.NO_ACTION); }
        @Override public ResultAction applyValue(VibrationConfig vibration) { return record("disconnectVibration", vibration, ResultAction.NO_ACTION); }
        @Override public ResultAction applyValue(HashMap<String, String> overrides) { return record("overrides", overrides, ResultAction.RESET_REQUIRED); }
        @Override public ResultAction applyValue(String flavor) { return record("flavor", flavor, ResultAction.RESET_REQUIRED); }
        @Override public ResultAction applyValue(String path, Object value) { return record("unknown", path, ResultAction.NO_ACTION); }
    }

    private void send(String path, DataMap map) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(map);
        Wearable.DataApi.putDataItem(client, request.asPutDataRequest());
    }

    private ResultAction process(WearConfigReader reader, RecordingSetter setter) {
        return reader.processDataEvents(Wearable.DataApi.getDataItems(client).await(), new SettingsDispatcher(setter));
    }

    @Test
    public void eachPathReachesItsSetterOnceAndTheStrongestActionWins() {
        DataMap userConfig = new DataMap();
        userConfig.putInt("DMKEY_HOURS_FORMAT", 1);
        userConfig.putInt("DMKEY_TEMP_FORMAT", 1);
        userConfig.putInt("DMKEY_STANDBY_MODE", 1);
        send("/userConfig", userConfig);
        DataMap weather = new DataMap();
        weather.putLong("SUNRISE", 1000L);
        weather.putLong("SUNSET", 2000L);
        weather.putFloat("CURTEMPC", 21.5f);
        weather.putFloat("HUMIDITY", 0.4f);
        weather.putInt("TODAYWEATHER", 10);
        weather.putInt("MOONPHASE", 4);
        send("/weather", weather);
        DataMap battery = new DataMap();
        battery.putFloat("value", 0.75f);
        send("/phoneBattery", battery);
        DataMap location = new DataMap();
        location.putFloat("DMKEY_LATITUDE", 45.5f);
        location.putString("DMKEY_CITYNAME", "Turin");
        send("/location", location);
        send("/wearVibrationConfig", value(2));
        send("/overlayPorterDuff", value(PorterDuff.Mode.MULTIPLY.ordinal()));
        send("/overlayColor", value(0x80FF0000));
        DataMap overrides = new DataMap();
        overrides.putString("bg", "mine.png");
        send("/userOverrides", overrides);
        DataMap flavor = new DataMap();
        flavor.putString("value", "bg03");
        send("/flavor", flavor);
        send("/phoneDisconnectedVibrationsConfig", value(3));
        send("/somethingElse", value(1));

        WearConfigReader reader = new WearConfigReader();
        RecordingSetter setter = new RecordingSetter();
        assertEquals(ResultAction.RESET_REQUIRED, process(reader, setter));

        RenderContext context = (RenderContext) setter.applied.get("userConfig");
        assertEquals(TemperatureFormat.FAHRENHEIT, context.getTemperatureFormat());
        assertEquals(StandbyMode.AVOID, context.getStandbyMode());
        Weather received = (Weather) setter.applied.get("weather");
        assertEquals(21.5f, received.getCurrentTemp(), 0f);
        assertEquals(2000L, received.getSunset().getTime());
        assertEquals(0.75f, (Float) setter.applied.get("phoneBattery"), 0f);
        assertEquals("Turin", ((Location2) setter.applied.get("location")).getCityName());
        assertEquals(WearVibration.EVERY_HOUR, setter.applied.get("wearVibration"));
        assertEquals(PorterDuff.Mode.MULTIPLY, setter.applied.get("overlayMode"));
        assertEquals(0x80FF0000, setter.applied.get("overlayColor"));
        assertEquals("mine.png", ((HashMap<?, ?>) setter.applied.get("overrides")).get("bg"));
        assertEquals("bg03", setter.applied.get("flavor"));
        assertEquals(VibrationConfig.NINE_CYCLES, setter.applied.get("disconnectVibration"));
        assertEquals(10, setter.applied.size());

        // The same values again are not dispatched.
        RecordingSetter again = new RecordingSetter();
        assertEquals(ResultAction.NO_ACTION, process(reader, again));
        assertEquals(0, again.applied.size());

        // One changed value reaches only its own setter.
        DataMap charged = new DataMap();
        charged.putFloat("value", 0.5f);
        send("/phoneBattery", charged);
        RecordingSetter changed = new RecordingSetter();
        assertEquals(ResultAction.TICK_REQUIRED, process(reader, changed));
        assertEquals(0.5f, (Float) changed.applied.get("phoneBattery"), 0f);
        assertEquals(1, changed.applied.size());
    }

    private static DataMap value(int value) {
        DataMap map = new DataMap();
        map.putInt("value", value);
        return map;
    }
}
