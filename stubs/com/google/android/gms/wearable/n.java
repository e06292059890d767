// Stand-in for Play services' Node under its obfuscated name: a device on the link.
package com.google.android.gms.wearable;

public interface n {
}
