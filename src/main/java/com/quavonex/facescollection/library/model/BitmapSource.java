/*
 * Loads the typefaces and bitmaps that a set of indicators names from the fonts and images
 * subfolders of one directory, and caches them by name. The constructor and reload both call
 * loadTypefaces and then loadBitmaps. Each load builds a fresh map that reuses entries already
 * cached under the same name and drops names no longer listed. getTypeface and getBitmap answer
 * only for names from the last load and throw IllegalArgumentException for any other name.
 */
package com.quavonex.facescollection.library.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.render.RenderUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class BitmapSource {

    private File dir;
    private HashMap<String, Typeface> typefaces;
    private HashMap<String, Bitmap> bitmaps;

    public BitmapSource(File dir, List<String> fonts, List<String> bitmaps) {
        this.dir = dir;
        // Both maps must exist before the load calls below, because each load looks up earlier
        // entries in them; here they are empty, so every name is read from disk.
        this.typefaces = new HashMap<>(fonts.size());
        this.bitmaps = new HashMap<>(bitmaps.size());

        loadTypefaces(fonts);
        loadBitmaps(bitmaps);
    }

    /**
     * Fonts come from RenderUtils.collectFontUrls and bitmap names from
     * RenderUtils.collectImageUrls over the same indicators.
     */
    public static BitmapSource create(File dir, Indicator[] indicators) {
        List<String> fonts = RenderUtils.collectFontUrls(indicators);
        List<String> bitmaps = RenderUtils.collectImageUrls(indicators);

        return new BitmapSource(dir, fonts, bitmaps);
    }

    public Bitmap getBitmap(String name) {
        // A listed name whose file BitmapFactory could not decode maps to null, so this can return
        // null instead of throwing.
        if (bitmaps.containsKey(name)) {
            return bitmaps.get(name);
        } else {
            throw new IllegalArgumentException("Unknown " + name + " for AssetsManager->getBitmap!");
        }
    }

    public File getDir() {
        return this.dir;
    }

    protected void loadTypefaces(List<String> fonts) {
        HashMap<String, Typeface> loadedTypefaces = new HashMap<>(fonts.size());
        for (String name : fonts) {
            if (this.typefaces.containsKey(name)) {
                loadedTypefaces.put(name, this.typefaces.get(name));
                continue;
            }

            // The File's string form is joined with the name, e.g. dir /d and name a.ttf give
            // /d/fonts/a.ttf.
            String path = this.dir + "/fonts/" + name;
            try {
                loadedTypefaces.put(name, Typeface.createFromFile(path));
            } catch (Exception exception) {
                exception.printStackTrace();
                loadedTypefaces.put(name, Typeface.create(android.graphics.Typeface.DEFAULT, Typeface.NORMAL));
            }
        }
        this.typefaces = loadedTypefaces;
    }

    public void reload(Indicator[] indicators) {
        List<String> fonts = RenderUtils.collectFontUrls(indicators);
        List<String> bitmaps = RenderUtils.collectImageUrls(indicators);

        loadTypefaces(fonts);
        loadBitmaps(bitmaps);
    }

    public Typeface getTypeface(String name) {
        // TextUtils.isEmpty covers both null and the empty string, and these return
        // Typeface.DEFAULT without a map lookup.
        if (TextUtils.isEmpty(name)) {
            return Typeface.DEFAULT;
        }

        if (this.typefaces.containsKey(name)) {
            return this.typefaces.get(name);
        } else {
            throw new IllegalArgumentException("Unknown " + name + " for AssetsManager->getTypeface!");
        }
    }

    protected void loadBitmaps(List<String> bitmaps) {
        HashMap<String, Bitmap> loadedBitmaps = new HashMap<>(bitmaps.size());

        for (String name : bitmaps) {
            if (this.bitmaps.containsKey(name)) {
                loadedBitmaps.put(name, this.bitmaps.get(name));
                continue;
            }

            loadedBitmaps.put(name, BitmapFactory.decodeFile(this.dir + "/images/" + name));
        }
        this.bitmaps = loadedBitmaps;
    }
}
