/*
 * Holds constant lookup arrays: the widget IDs of the preference rows that are hidden, and two
 * seven-entry arrays that pair a flavor title with a background key by index.
 */
package com.quavonex.microwearapps;

import com.quavonex.microwearapps.illusion.R;

/**
 * Has only static fields, so nothing here depends on an instance.
 */
public class SettingsConfig {

    /**
     * Widget IDs of the preference rows this app hides, in display order. Index 0 is the
     * fixed-location row.
     */
    public static final int[] HIDDEN_PREFERENCE_IDS =
            {
                    R.id.pw_fixedlocation //0
                    , R.id.pw_weatherprovider
                    , R.id.pw_weatherrefresh
                    , R.id.pw_timeformat
                    , R.id.pw_tempformat
                    , R.id.pw_locationprovider
                    , R.id.pw_lastweatherdata
            };

    /**
     * Seven entries, in the same order as BACKGROUND_KEYS: index 0, the autorotation title, pairs
     * with "_default", and indexes 1 to 6 pair bg01 to bg06.
     */
    public static final int[] FLAVOR_TITLES =
            {
                    R.string.flavor_autorotation, //0
                    R.string.flavor_bg01, //1
                    R.string.flavor_bg02,  //2
                    R.string.flavor_bg03,  //3
                    R.string.flavor_bg04,  //4
                    R.string.flavor_bg05,  //5
                    R.string.flavor_bg06,  //6
            };

    /**
     * Keeping this array the same length and order as FLAVOR_TITLES preserves the index match
     * between a title and its key.
     */
    public static final String[] BACKGROUND_KEYS = { "_default", "bg01","bg02","bg03","bg04","bg05","bg06"};
}
