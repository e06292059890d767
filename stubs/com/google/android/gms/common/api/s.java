// Stand-in for Play services' ResultCallback under its obfuscated name.
package com.google.android.gms.common.api;

public interface s<R> {
    /** onResult */
    void a(R result);
}
