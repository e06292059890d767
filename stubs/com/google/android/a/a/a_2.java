// Stand-in for the licensing library's AESObfuscator under its obfuscated name. The policy stores
// nothing here, so no key is made from the salt, package and device id.
package com.google.android.a.a;

public class a_2 implements Obfuscator {
    public a_2(byte[] salt, String applicationId, String deviceId) {
    }
}
