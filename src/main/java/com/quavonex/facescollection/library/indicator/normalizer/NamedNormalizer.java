package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Full;
import com.quavonex.facescollection.library.render.RenderUtils;

public class NamedNormalizer implements Normalizer<Full> {

    private String name;

    public NamedNormalizer(String name) {
        this.name = name;
    }

    @Override
    public float evaluate(Full data, RenderContext rc) {
        // Looks up a setting by name and clamps its result to 0..1.
        return (float) Math.min(1.0, Math.max(0.0, RenderUtils.getTemplateEvaluator().evaluateDouble(getName(), (Object) data, rc)));
    }

    public String getName() {
        return name;
    }

}
