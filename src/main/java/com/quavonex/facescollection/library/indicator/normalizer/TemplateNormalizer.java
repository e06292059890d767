/*
 * Normalizes Full data to a fraction by evaluating a stored template expression with the shared
 * evaluator from RenderUtils.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Full;
import com.quavonex.facescollection.library.render.RenderUtils;

public class TemplateNormalizer implements Normalizer<Full> {

    private String template;

    public TemplateNormalizer(String template) {
        this.template = template;
    }

    /**
     * For example, a template result of 1.4 gives 1.0, -0.2 gives 0.0, and 0.37 passes through;
     * the double is narrowed to float only after clamping.
     */
    @Override
    public float evaluate(Full data, RenderContext rc) {
        // Evaluates the template expression and clamps its result to 0..1.
        return (float) Math.min(1.0, Math.max(0.0, RenderUtils.getTemplateEvaluator().evaluateDouble(getTemplate(), data, rc)));
    }

    public String getTemplate() {
        return template;
    }

}
