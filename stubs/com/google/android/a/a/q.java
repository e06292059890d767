// Stand-in for the licensing library's Policy under its obfuscated name: the reasons a check gives.
package com.google.android.a.a;

public interface q {
    /** Policy.NOT_LICENSED: the server says the user has no licence. */
    int NOT_LICENSED = 0x0231;
    /** Policy.RETRY: the server could not be asked; try again later. */
    int RETRY = 0x0123;
}
