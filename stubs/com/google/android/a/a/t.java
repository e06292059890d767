// Stand-in for the licensing library's ServerManagedPolicy under its obfuscated name. There is no
// licence server here, so the policy keeps no server answers; it only stands for the device's
// policy in the checker's constructor.
package com.google.android.a.a;

import android.content.Context;

public class t implements q {
    public t(Context context, Obfuscator obfuscator) {
    }
}
