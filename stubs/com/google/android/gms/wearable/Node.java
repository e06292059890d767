// Stand-in for Play services' Node: a device on the link.
package com.google.android.gms.wearable;

/**
 * Has no id or display name, unlike Play services' Node.
 */
public interface Node {
}
