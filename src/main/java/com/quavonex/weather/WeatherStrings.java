/*
 * Collects int constants named for weather conditions, moon phases, and Android Wear and Google
 * Play services messages, in groups split by blank lines. All are compile-time constants, so code
 * that reads one gets the value inlined and needs recompiling when it changes. Within the class
 * the values rise with the alphabetical order of the names, and the class holds nothing else.
 */
package com.quavonex.weather;

public final class WeatherStrings {
    /**
     * Listed out of value order, these nine still take values in the alphabetical order of their
     * names, from broken_clouds (2131558419) to thunderstorm (2131558561), with gaps between them.
     */
    public static final int mist = 2131558533;
    public static final int rain = 2131558547;
    public static final int clear_sky = 2131558423;
    public static final int few_clouds = 2131558493;
    public static final int scattered_clouds = 2131558551;
    public static final int broken_clouds = 2131558419;
    public static final int shower_rain = 2131558556;
    public static final int snow = 2131558557;
    public static final int thunderstorm = 2131558561;

    /**
     * The eight moon phase values run from 2131558534 to 2131558541 in name order, so comparing
     * two of them does not give cycle order: new (2131558536) comes after full (2131558535).
     */
    public static final int moon_phase_first_quarter = 2131558534;
    public static final int moon_phase_full = 2131558535;
    public static final int moon_phase_new = 2131558536;
    public static final int moon_phase_third_quarter = 2131558537;
    public static final int moon_phase_waning_crescent = 2131558538;
    public static final int moon_phase_waning_gibbous = 2131558539;
    public static final int moon_phase_waxing_crescent = 2131558540;
    public static final int moon_phase_waxing_gibbous = 2131558541;

    /**
     * These twenty-eight values run without a gap from 2131558425 to 2131558452, again in the
     * alphabetical order of their names, which puts the wear entries first.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131558425;
    public static final int common_android_wear_update_text = 2131558426;
    public static final int common_android_wear_update_title = 2131558427;
    public static final int common_google_play_services_enable_button = 2131558428;
    public static final int common_google_play_services_enable_text = 2131558429;
    public static final int common_google_play_services_enable_title = 2131558430;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131558431;
    public static final int common_google_play_services_install_button = 2131558432;
    public static final int common_google_play_services_install_text_phone = 2131558433;
    public static final int common_google_play_services_install_text_tablet = 2131558434;
    public static final int common_google_play_services_install_title = 2131558435;
    public static final int common_google_play_services_invalid_account_text = 2131558436;
    public static final int common_google_play_services_invalid_account_title = 2131558437;
    public static final int common_google_play_services_needs_enabling_title = 2131558438;
    public static final int common_google_play_services_network_error_text = 2131558439;
    public static final int common_google_play_services_network_error_title = 2131558440;
    public static final int common_google_play_services_notification_needs_installation_title = 2131558441;
    public static final int common_google_play_services_notification_needs_update_title = 2131558442;
    public static final int common_google_play_services_notification_ticker = 2131558443;
    public static final int common_google_play_services_unknown_issue = 2131558444;
    public static final int common_google_play_services_unsupported_text = 2131558445;
    public static final int common_google_play_services_unsupported_title = 2131558446;
    public static final int common_google_play_services_update_button = 2131558447;
    public static final int common_google_play_services_update_text = 2131558448;
    public static final int common_google_play_services_update_title = 2131558449;
    public static final int common_open_on_phone = 2131558450;
    public static final int common_signin_button_text = 2131558451;
    /**
     * This comes right after common_signin_button_text because a name sorts before any longer name
     * that starts with it.
     */
    public static final int common_signin_button_text_long = 2131558452;

}
