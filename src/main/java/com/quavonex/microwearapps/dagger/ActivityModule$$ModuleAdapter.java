package com.quavonex.microwearapps.dagger;

/**
 * The adapter Dagger loads for ActivityModule, by this name; see ReflectiveModuleAdapter.
 */
public final class ActivityModule$$ModuleAdapter extends ReflectiveModuleAdapter<ActivityModule> {
    public ActivityModule$$ModuleAdapter() {
        super(ActivityModule.class);
    }
}
