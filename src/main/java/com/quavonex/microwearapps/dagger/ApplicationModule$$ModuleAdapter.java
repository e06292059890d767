package com.quavonex.microwearapps.dagger;

/**
 * The adapter Dagger loads for ApplicationModule, by this name; see ReflectiveModuleAdapter.
 */
public final class ApplicationModule$$ModuleAdapter extends ReflectiveModuleAdapter<ApplicationModule> {
    public ApplicationModule$$ModuleAdapter() {
        super(ApplicationModule.class);
    }
}
