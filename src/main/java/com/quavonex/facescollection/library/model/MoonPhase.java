/*
 * Lists eight moon phases in cycle order, each with its own ResourceIds constant, which getResID
 * returns. Weather.fromDataMap chooses a phase by its index in values(), so the declared order is
 * part of the stored format.
 */
package com.quavonex.facescollection.library.model;

@SuppressWarnings("unused")
public enum MoonPhase {
    NEW(ResourceIds.moon_phase_new),
    WAXING_CRESCENT(ResourceIds.moon_phase_waxing_crescent),
    FIRST_QUARTER(ResourceIds.moon_phase_first_quarter),
    WAXING_GIBBOUS(ResourceIds.moon_phase_waxing_gibbous),
    FULL(ResourceIds.moon_phase_full),
    WANING_GIBBOUS(ResourceIds.moon_phase_waning_gibbous),
    THIRD_QUARTER(ResourceIds.moon_phase_third_quarter),
    WANING_CRESCENT(ResourceIds.moon_phase_waning_crescent);

    private final int resId;

    MoonPhase(int resId) {
        this.resId = resId;
    }

    public int getResID() {
        return resId;
    }
}
