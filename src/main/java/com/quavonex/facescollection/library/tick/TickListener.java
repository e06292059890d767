package com.quavonex.facescollection.library.tick;

/**
 * Listener for when ticks occur
 */
public interface TickListener {
    /**
     * Runs on the thread of the Handler that calls it, once per scheduled tick.
     */
    void onTick();
}
