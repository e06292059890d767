package com.quavonex.microwearapps.dagger;

/**
 * The adapter Dagger loads for PlayStoreLicenseCheckerModule, by this name; see ReflectiveModuleAdapter.
 */
public final class PlayStoreLicenseCheckerModule$$ModuleAdapter extends ReflectiveModuleAdapter<PlayStoreLicenseCheckerModule> {
    public PlayStoreLicenseCheckerModule$$ModuleAdapter() {
        super(PlayStoreLicenseCheckerModule.class);
    }
}
