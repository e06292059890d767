// Stand-in for Play services' DataEventBuffer under its obfuscated name; the project reads nothing
// from it.
package com.google.android.gms.wearable;

public class f {
    f() {
    }
}
