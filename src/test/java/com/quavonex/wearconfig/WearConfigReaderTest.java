package com.quavonex.wearconfig;

import android.graphics.PorterDuff;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;
import com.google.android.gms.wearable.j;
import com.google.android.gms.wearable.q;
import com.google.android.gms.wearable.r;
import com.quavonex.facescollection.library.model.UserLocation;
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
    private final k client = new l(RuntimeEnvironment.getApplication()).a(r.g).b();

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
        @Override public ResultAction applyValue(UserLocation location) { return record("location", location, ResultAction.TICK_REQUIRED); }
        @Override public ResultAction applyValue(WearVibration vibration) { return record("wearVibration", vibration, ResultAction.NO_ACTION); }
        @Override public ResultAction applyValue(VibrationConfig vibration) { return record("disconnectVibration", vibration, ResultAction.NO_ACTION); }
        @Override public ResultAction applyValue(HashMap<String, String> overrides) { return record("overrides", overrides, ResultAction.RESET_REQUIRED); }
        @Override public ResultAction applyValue(String flavor) { return record("flavor", flavor, ResultAction.RESET_REQUIRED); }
        @Override public ResultAction applyValue(String path, Object value) { return record("unknown", path, ResultAction.NO_ACTION); }
    }

    private void send(String path, j map) {
        q request = q.a(path);
        request.a().a(map);
        r.a.a(client, request.b());
    }

    private ResultAction process(WearConfigReader reader, RecordingSetter setter) {
        return reader.processDataEvents(r.a.a(client).b(), new SettingsDispatcher(setter));
    }

    @Test
    public void eachPathReachesItsSetterOnceAndTheStrongestActionWins() {
        j userConfig = new j();
        userConfig.a("DMKEY_HOURS_FORMAT", 1);
        userConfig.a("DMKEY_TEMP_FORMAT", 1);
        userConfig.a("DMKEY_STANDBY_MODE", 1);
        send("/userConfig", userConfig);
        j weather = new j();
        weather.a("SUNRISE", 1000L);
        weather.a("SUNSET", 2000L);
        weather.a("CURTEMPC", 21.5f);
        weather.a("HUMIDITY", 0.4f);
        weather.a("TODAYWEATHER", 10);
        weather.a("MOONPHASE", 4);
        send("/weather", weather);
        j battery = new j();
        battery.a("value", 0.75f);
        send("/phoneBattery", battery);
        j location = new j();
        location.a("DMKEY_LATITUDE", 45.5f);
        location.a("DMKEY_CITYNAME", "Turin");
        send("/location", location);
        send("/wearVibrationConfig", value(2));
        send("/overlayPorterDuff", value(PorterDuff.Mode.MULTIPLY.ordinal()));
        send("/overlayColor", value(0x80FF0000));
        j overrides = new j();
        overrides.a("bg", "mine.png");
        send("/userOverrides", overrides);
        j flavor = new j();
        flavor.a("value", "bg03");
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
        assertEquals("Turin", ((UserLocation) setter.applied.get("location")).getCityName());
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
        j charged = new j();
        charged.a("value", 0.5f);
        send("/phoneBattery", charged);
        RecordingSetter changed = new RecordingSetter();
        assertEquals(ResultAction.TICK_REQUIRED, process(reader, changed));
        assertEquals(0.5f, (Float) changed.applied.get("phoneBattery"), 0f);
        assertEquals(1, changed.applied.size());
    }

    private static j value(int value) {
        j map = new j();
        map.a("value", value);
        return map;
    }
}
