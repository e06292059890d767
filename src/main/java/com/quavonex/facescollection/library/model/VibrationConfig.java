/*
 * Vibration settings, each with a cycle count of 0, 3, 6 or 9 that getCycles returns.
 */
package com.quavonex.facescollection.library.model;

@SuppressWarnings("unused")
public enum VibrationConfig {
    OFF(0), THREE_CYCLES(3), SIX_CYCLES(6), NINE_CYCLES(9);

    private final int cycles;

    VibrationConfig(int cycles) {
        this.cycles = cycles;
    }

    public int getCycles() {
        return cycles;
    }
}
