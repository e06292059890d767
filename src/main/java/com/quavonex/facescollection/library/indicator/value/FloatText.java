package com.quavonex.facescollection.library.indicator.value;

import com.quavonex.facescollection.library.model2.Spaced;

/**
 * The spacing of the Spaced data serves as the percentage value.
 */
public class FloatText extends PercentageIndicator<Spaced> {

    public FloatText() {
    }

    @Override
    protected float getPercentage(Spaced data) {
        return data.getSpacing();
    }
}
