// Stand-in for Play services' DataEventBuffer; the project reads nothing from it.
package com.google.android.gms.wearable;

/**
 * Carries no events and has none of the real buffer's getCount, get or release.
 */
public class DataEventBuffer {
    DataEventBuffer() {
    }
}
