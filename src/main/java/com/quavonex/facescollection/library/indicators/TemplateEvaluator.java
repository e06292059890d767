/*
 * Evaluates arithmetic templates that contain indicator codes. The constructor reads the
 * IndicatorName annotation of each ValueProvider, maps each name to its provider, and builds one
 * regular expression that matches any of the names. replaceCodes swaps each code for its current
 * value as a fixed-point number. evaluateDouble and evaluateString then parse the result with a
 * new EvalEx Expression on every call.
 */
package com.quavonex.facescollection.library.indicators;

import com.quavonex.facescollection.library.model2.Full;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.indicator2.CurrentPressureIndicator;
import com.quavonex.facescollection.library.indicator2.CurrentTemperatureIndicator;
import com.quavonex.facescollection.library.indicator2.Hours12Indicator;
import com.quavonex.facescollection.library.indicator2.Hours24Indicator;
import com.quavonex.facescollection.library.indicator2.HoursIndicator;
import com.quavonex.facescollection.library.indicator2.HumidityIndicator;
import com.quavonex.facescollection.library.indicator2.ValueProvider;
import com.quavonex.facescollection.library.indicator2.MaxTemperatureIndicator;
import com.quavonex.facescollection.library.indicator2.MinTemperatureIndicator;
import com.quavonex.facescollection.library.indicator2.MinutesIndicator;
import com.quavonex.facescollection.library.indicator2.PhoneBatteryIndicator;
import com.quavonex.facescollection.library.indicator2.IndicatorName;
import com.quavonex.facescollection.library.indicator2.SeasonIndicator;
import com.quavonex.facescollection.library.indicator2.SecondsIndicator;
import com.quavonex.facescollection.library.indicator2.WearBatteryIndicator;
import com.udojava.evalex.Expression;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateEvaluator {

    /**
     * Every provider class must carry IndicatorName, or getAnnotation returns null and the
     * constructor throws NullPointerException.
     */
    ValueProvider[] floatRetrievers = new ValueProvider[]{
            new CurrentPressureIndicator<>(),
            new CurrentTemperatureIndicator<>(),
            new Hours12Indicator<>(),
            new Hours24Indicator<>(),
            new HoursIndicator<>(),
            new HumidityIndicator<>(),
            new MaxTemperatureIndicator<>(),
            new MinTemperatureIndicator<>(),
            new MinutesIndicator<>(),
            new PhoneBatteryIndicator<>(),
            new SeasonIndicator<>(),
            new SecondsIndicator<>(),
            new WearBatteryIndicator<>()
    };

    private final HashMap<String, ValueProvider> map = new HashMap<>(floatRetrievers.length);
    private final Pattern compiledTemplateCodePattern;

    /**
     * Example: 12.5 formats as "12.5000".
     */
    public static final String FORMAT = "%.4f";

    public TemplateEvaluator() {
        StringBuilder templateCodePattern = new StringBuilder();
        templateCodePattern.append('(');

        for (int i = 0; i < floatRetrievers.length; i++) {
            ValueProvider r = floatRetrievers[i];
            IndicatorName annotation = r.getClass().getAnnotation(IndicatorName.class);

            map.put(annotation.value(), r);
            // Names go into the pattern unescaped, so they are read as regex syntax. Alternation
            // takes the first name that matches at a position, so if one name is a prefix of
            // another, the earlier entry wins.
            templateCodePattern.append(annotation.value());

            if (i < floatRetrievers.length - 1) {
                templateCodePattern.append('|');
            }
        }

        templateCodePattern.append(')');
        compiledTemplateCodePattern = Pattern.compile(templateCodePattern.toString());
        ifPattern = Pattern.compile("IF\\(\\)");
    }

    private final Pattern ifPattern;

    public double evaluateDouble(String template, Object model, RenderContext context) {
        String morphed = replaceCodes(template, model, context);
        Expression expression = new Expression(morphed);

        // EvalEx gives a BigDecimal, which is narrowed to double here.
        return expression.eval().doubleValue();
    }

    public String evaluateString(String template, Full model, RenderContext context) {
        String morphed = replaceCodes(template, model, context);
        Expression expression = new Expression(morphed);

        // toPlainString writes the result without an exponent, so 1E+3 comes out as "1000".
        return expression.eval().toPlainString();
    }

    /**
     * True whenever Float.parseFloat throws, a null argument included; forms Java accepts, such as
     * "NaN", "1e3" or "2f", count as numbers.
     */
    public boolean isNotNumber(final String str) {
        try {
            Float.parseFloat(str);
            return false;
        } catch (Exception ex) {
        }

        return true;
    }

    /**
     * Replaces each code with its value formatted to four decimals. The string is rebuilt and the
     * matcher reset after every replacement, so the search starts over from the beginning each
     * time. The ENGLISH locale keeps the decimal point a dot, which the expression parser needs.
     */
    public String replaceCodes(String input, Object model, RenderContext context) {
        String morphed = input;
        Matcher matcher = compiledTemplateCodePattern.matcher(morphed);
        matcher.reset();
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            int start = matchResult.start();
            int end = matchResult.end();

            // The pattern matches only mapped names, so the lookup always finds a provider.
            Float val = map.get(matcher.group(1)).evaluate(model, context);
            String replacement = String.format(Locale.ENGLISH, FORMAT, val);
            // Example: "hours*2" with hours at 3 becomes "3.0000*2".
            morphed = morphed.substring(0, start) + replacement + morphed.substring(end);

            matcher.reset(morphed);
        }

        return morphed;
    }
}
