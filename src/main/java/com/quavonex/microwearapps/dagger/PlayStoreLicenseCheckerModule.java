/*
 * Dagger module that provides an i and a q. provideLicensePolicy builds a t from the context and
 * an a_2 made from the salt, the package name and the device's ANDROID_ID. provideLicenseChecker
 * passes that q, the context and a string into an i. Neither provider is scoped, so each request
 * builds new objects.
 */
package com.quavonex.microwearapps.dagger;

import android.content.Context;
import android.provider.Settings;

import com.google.android.a.a.i;
import com.google.android.a.a.q;
import com.google.android.a.a.t;

import dagger.Provides;

@dagger.Module
public class PlayStoreLicenseCheckerModule {
    // Placeholder salt; supply your own random 20-byte value.
    private static final byte[] salt = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    @Provides
    public i provideLicenseChecker (Context context, q policy) {
        i checker = new i(context,
                policy,
                "YOUR_BASE64_ENCODED_PUBLIC_KEY"
        );
        return checker;
    }

    @Provides
    public q provideLicensePolicy(Context context) {

        return new t(
            context,
            new com.google.android.a.a.a_2(salt, context.getPackageName(), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
        );
    }
}
