// Stand-in for Universal Image Loader's ImageLoader under its obfuscated name: hands on to the real
// com.nostra13.universalimageloader ImageLoader singleton.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {
    private static g_2 instance;

    private final ImageLoader loader;

    private g_2(ImageLoader loader) {
        this.loader = loader;
    }

    /** getInstance */
    public static synchronized g_2 a() {
        if (instance == null) {
            instance = new g_2(ImageLoader.getInstance());
        }
        return instance;
    }

    /** init */
    public void a(h configuration) {
        loader.init(configuration.configuration);
    }

    /** displayImage */
    public void a(String uri, ImageView imageView) {
        loader.displayImage(uri, imageView);
    }

    /** destroy (the real one throws NullPointerException before init) */
    public void c() {
        loader.destroy();
    }
}
