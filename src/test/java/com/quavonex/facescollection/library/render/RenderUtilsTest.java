package com.quavonex.facescollection.library.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.indicator.ArcIndicator;
import com.quavonex.facescollection.library.indicator.ImageIndicator;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.indicator.StaticImageIndicator;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.indicator.normalizer.SeasonNormalizer;
import com.quavonex.facescollection.library.indicator.value.DateEnumText;
import com.quavonex.facescollection.library.indicator.value.SunTimesText;
import com.quavonex.facescollection.library.indicator.value.TemperatureIndicator;
import com.quavonex.facescollection.library.indicators.TemplateEvaluator;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.FlavorConfig;
import com.quavonex.facescollection.library.model.HourFormat;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model.StandbyMode;
import com.quavonex.facescollection.library.model.TemperatureFormat;
import com.quavonex.facescollection.library.model.Weather;
import com.quavonex.facescollection.library.model.WeatherInfo;
import com.quavonex.facescollection.library.numeric.StateEnumValue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RenderUtilsTest {
    private static final String ANCHOR = "\"anchor\":{\"where\":{\"x\":160,\"y\":160},\"type\":\"center\"}";
    private static final String CONFIGURATION = "{\"flavors\":{"
            + "\"_default\":{\"name\":\"Default\",\"values\":{\"bg\":\"bg_default.png\",\"bg_Round\":\"bg_round.png\",\"hand\":\"hand.png\",\"hand_Square\":\"hand_square.png\"}},"
            + "\"bg01\":{\"name\":\"One\",\"values\":{\"bg\":\"bg01.png\"}}},"
            + "\"variables\":{\"bg\":1,\"hand\":1}}";
    private static final String LAYERS = "["
            + "{\"type\":\"image\"," + ANCHOR + ",\"url\":\"@bg\"},"
            + "{\"type\":\"analogicIndicator\"," + ANCHOR + ",\"what\":\"hours\",\"url\":\"@hand\"},"
            + "{\"type\":\"arcIndicator\"," + ANCHOR + ",\"what\":\"wearBattery\",\"arcStepDegrees\":5,\"gutterStepDegrees\":1},"
            + "{\"type\":\"imageIndicator\"," + ANCHOR + ",\"what\":\"curWeather\",\"thresholds\":[{\"type\":\"equals\",\"value\":0,\"url\":\"sun.png\"}]},"
            + "{\"type\":\"digitalIndicator\"," + ANCHOR + ",\"what\":\"curTemp\",\"configurations\":{\"normalMode\":{\"color\":\"#ffffff\",\"fontSize\":20}}},"
            + "{\"type\":\"digitalIndicator\"," + ANCHOR + ",\"what\":\"thirdDayWheather\",\"configurations\":{\"normalMode\":{\"color\":\"#ffffff\",\"fontSize\":20}}},"
            + "{\"type\":\"digitalIndicator\"," + ANCHOR + ",\"what\":\"sunriseSunset\",\"configurations\":{\"normalMode\":{\"color\":\"#ffffff\",\"fontSize\":20}}}"
            + "]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Indicator[] parse(boolean round, String flavor, HashMap<String, String> overrides) throws IOException {
        File config = folder.newFile();
        Files.write(config.toPath(), CONFIGURATION.getBytes(StandardCharsets.UTF_8));
        FlavorConfig styleSheet = RenderUtils.readJson(config);
        return RenderUtils.parseIndicators(new ByteArrayInputStream(LAYERS.getBytes(StandardCharsets.UTF_8)), round, styleSheet, flavor, overrides);
    }

    @Test
    public void layersGetTheirClassesAndTheFlavorsValues() throws IOException {
        Indicator[] indicators = parse(false, "bg01", new HashMap<String, String>());

        assertEquals(StaticImageIndicator.class, indicators[0].getClass());
        assertEquals(ImageIndicator.class, indicators[1].getClass());
        assertEquals(ArcIndicator.class, indicators[2].getClass());
        assertEquals(StateEnumValue.class, indicators[3].getClass());
        assertEquals(TemperatureIndicator.class, indicators[4].getClass());
        assertEquals(DateEnumText.class, indicators[5].getClass());
        assertEquals(SunTimesText.class, indicators[6].getClass());
        // The flavour's plain value comes before _default's suffixed one; within _default the
        // screen's suffix comes first.
        assertEquals("bg01.png", ((StaticImageIndicator) indicators[0]).getUrl());
        assertEquals("hand_square.png", ((ImageIndicator) indicators[1]).getUrl());
    }

    @Test
    public void overridesComeFirstAndDefaultsLast() throws IOException {
        HashMap<String, String> overrides = new HashMap<>();
        overrides.put("hand", "mine.png");

        Indicator[] round = parse(true, "_default", overrides);
        assertEquals("bg_round.png", ((StaticImageIndicator) round[0]).getUrl());
        assertEquals("mine.png", ((ImageIndicator) round[1]).getUrl());

        Indicator[] square = parse(false, "bg02", null);
        assertEquals("bg_default.png", ((StaticImageIndicator) square[0]).getUrl());
    }

    @Test
    public void unknownTypeFailsWithItsName() throws IOException {
        String layers = "[{\"type\":\"hologram\"," + ANCHOR + "}]";
        try {
            RenderUtils.parseIndicators(new ByteArrayInputStream(layers.getBytes(StandardCharsets.UTF_8)), true, FlavorConfig.create(), "_default", null);
            fail("an unknown type must not parse");
        } catch (IllegalArgumentException e) {
            assertEquals("Unrecognized type for indicator: hologram", e.getMessage());
        }
    }

    @Test
    public void theFirstMatchingThresholdIsDrawn() throws IOException {
        String layers = "[{\"type\":\"imageIndicator\"," + ANCHOR + ",\"what\":\"raw\",\"template\":\"3\",\"thresholds\":["
                + "{\"type\":\"greatherThan\",\"value\":3,\"url\":\"any.png\"},"
                + "{\"type\":\"lessThan\",\"value\":5,\"url\":\"low.png\"},"
                + "{\"type\":\"inclusiveRange\",\"value\":{\"min\":0,\"max\":3},\"url\":\"lower.png\"}]}]";

        assertEquals(Color.RED, draw(layers, false, "low.png", "lower.png", "any.png").getPixel(160, 160));
    }

    @Test
    public void imagesWithoutADimmedOneShowThemselvesWhenDimmed() throws IOException {
        String image = "[{\"type\":\"image\"," + ANCHOR + ",\"url\":\"bg.png\",\"visibleInDimmed\":true}]";
        String hand = "[{\"type\":\"analogicIndicator\"," + ANCHOR + ",\"what\":\"hours\",\"url\":\"bg.png\",\"visibleInDimmed\":true}]";

        assertEquals(Color.RED, draw(image, true, "bg.png").getPixel(160, 160));
        assertEquals(Color.RED, draw(hand, true, "bg.png").getPixel(160, 160));
    }

    @Test
    public void timeTextsShowTwelveAtNoonAndMillisecondsRefreshFastest() throws IOException {
        String text = ",\"configurations\":{\"normalMode\":{\"color\":\"#ffffff\",\"fontSize\":20}}}";
        StringBuilder layers = new StringBuilder("[");
        for (String what : new String[]{"sunrise", "sunset", "sunriseSunset"}) {
            layers.append("{\"type\":\"digitalIndicator\",").append(ANCHOR).append(",\"what\":\"").append(what).append('"').append(text).append(',');
        }
        layers.append("{\"type\":\"digitalIndicator\",").append(ANCHOR).append(",\"what\":\"dateFormat\",\"dateFormat\":\"ss.SSS\"").append(text).append(']');
        Indicator[] indicators = RenderUtils.parseIndicators(new ByteArrayInputStream(layers.toString().getBytes(StandardCharsets.UTF_8)), true, null, null, null);
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        DataMap times = new DataMap();
        times.putLong("SUNRISE", noon.getTimeInMillis());
        times.putLong("SUNSET", noon.getTimeInMillis());
        WeatherInfo model = new WeatherInfo();
        model.updateWeather(Weather.fromDataMap(times));
        RenderContext twelve = new RenderContext(HourFormat.TWELVE, TemperatureFormat.CELSIUS, StandbyMode.NORMAL);
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            indicators[i].update(model, twelve);
            shown[i] = ((TextIndicator) indicators[i]).getText(RuntimeEnvironment.getApplication());
        }

        assertArrayEquals(new String[]{"12:30", "12:30", "12:30 12:30"}, shown);
        assertEquals(100, indicators[3].getRefreshInterval());
    }

    @Test
    public void seasonsFollowTheDateIntoTheNextYear() {
        WeatherInfo model = new WeatherInfo();
        Calendar july = Calendar.getInstance();
        july.add(Calendar.YEAR, 1);
        july.set(Calendar.MONTH, Calendar.JULY);
        model.setDate(july.getTimeInMillis());
        RenderContext context = new RenderContext(HourFormat.TWENTYFOR, TemperatureFormat.CELSIUS, StandbyMode.NORMAL);

        assertEquals(2.0, new TemplateEvaluator().evaluateDouble("season", model, context), 0.0);
        assertEquals(0.5f, new SeasonNormalizer().evaluate(model, context), 0f);
    }

    /**
     * Writes the named images in red, green and blue, parses the layers, and draws the first on a
     * 320×320 screen.
     */
    private Bitmap draw(String layers, boolean dimmed, String... images) throws IOException {
        File dir = folder.newFolder();
        File imageDir = new File(dir, "images");
        assertTrue(imageDir.mkdirs());
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < images.length; i++) {
            writePng(new File(imageDir, images[i]), colours[i]);
        }
        Indicator[] indicators = RenderUtils.parseIndicators(new ByteArrayInputStream(layers.getBytes(StandardCharsets.UTF_8)), true, null, null, null);
        BitmapSource source = BitmapSource.create(dir, indicators);
        Bitmap screen = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);

        indicators[0].update(new WeatherInfo(), new RenderContext(HourFormat.TWENTYFOR, TemperatureFormat.CELSIUS, StandbyMode.NORMAL));
        indicators[0].draw(new Canvas(screen), new Rect(0, 0, 320, 320), RuntimeEnvironment.getApplication(), source, dimmed);
        return screen;
    }

    private static void writePng(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
