// Stand-in for DataApi.DataListener under its obfuscated name.
package com.google.android.gms.wearable;

public interface d {
    /** onDataChanged */
    void a(f dataEvents);
}
