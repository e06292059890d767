package com.quavonex.weather;

/**
 * How many vibration cycles the watch gives when the phone disconnects. Sent by ordinal, so the
 * order must match the watch's VibrationConfig.
 */
public enum PhoneDisconnectedVibration {
    /**
     * The ordinal is what is sent, not the cycle count.
     */
    OFF(0), THREE_CYCLES(3), SIX_CYCLES(6), NINE_CYCLES(9);

    private final int cycles;

    PhoneDisconnectedVibration(int cycles) {
        this.cycles = cycles;
    }

    public int getCycles() {
        return cycles;
    }
}
