package com.quavonex.microwearapps.dagger;

/**
 * The adapter Dagger loads for ImageLoaderModule, by this name; see ReflectiveModuleAdapter.
 */
public final class ImageLoaderModule$$ModuleAdapter extends ReflectiveModuleAdapter<ImageLoaderModule> {
    public ImageLoaderModule$$ModuleAdapter() {
        super(ImageLoaderModule.class);
    }
}
