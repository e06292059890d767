// Stand-in for Universal Image Loader's DisplayImageOptions.Builder under its obfuscated name: hands
// on to the real builder and builds the real DisplayImageOptions.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f_2() {
    }

    /** showImageOnLoading */
    public f_2 a(int drawableRes) {
        builder.showImageOnLoading(drawableRes);
        return this;
    }

    /** cacheInMemory */
    public f_2 b(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** cacheOnDisk */
    public f_2 c(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** delayBeforeLoading */
    public f_2 b(int delayMillis) {
        builder.delayBeforeLoading(delayMillis);
        return this;
    }

    /** resetViewBeforeLoading */
    public f_2 a(boolean reset) {
        builder.resetViewBeforeLoading(reset);
        return this;
    }

    /** displayer */
    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    /** build */
    public DisplayImageOptions a() {
        return builder.build();
    }
}
