/*
 * Evaluates a template against the full data set and returns the result as a number for a
 * threshold image indicator.
 */
package com.quavonex.facescollection.library.numeric;

import com.quavonex.facescollection.library.indicator.ThresholdImageIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Full;
import com.quavonex.facescollection.library.render.RenderUtils;

public class TemplateValue extends ThresholdImageIndicator {
    private String template;

    @Override
    public float getValue(Object data, RenderContext context) {
        return getTemplateValue((Full) data, context);
    }

    public float getTemplateValue(Full data, RenderContext context) {
        // The double result is narrowed to float, so precision beyond about seven significant
        // digits is lost.
        return (float)RenderUtils.getTemplateEvaluator().evaluateDouble(template, data, context);
    }
}
