// Stand-in for the licensing library's Obfuscator (the project never names it).
package com.google.android.a.a;

public interface Obfuscator {
}
