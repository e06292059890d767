/*
 * Holds named int constants. Each field is a static final int set to a literal, so Java inlines
 * its value into every class that uses it. After any value changes, those classes must be
 * recompiled before they see the new value.
 */
package com.quavonex.facescollection.library.model;

public final class ResourceIds {
    /**
     * The common_ names have distinct values that rise by one in declaration order.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131427332;
    public static final int common_android_wear_update_text = 2131427333;
    public static final int common_android_wear_update_title = 2131427334;
    public static final int common_google_play_services_enable_button = 2131427335;
    public static final int common_google_play_services_enable_text = 2131427336;
    public static final int common_google_play_services_enable_title = 2131427337;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131427338;
    public static final int common_google_play_services_install_button = 2131427339;
    public static final int common_google_play_services_install_text_phone = 2131427340;
    public static final int common_google_play_services_install_text_tablet = 2131427341;
    public static final int common_google_play_services_install_title = 2131427342;
    public static final int common_google_play_services_invalid_account_text = 2131427343;
    public static final int common_google_play_services_invalid_account_title = 2131427344;
    public static final int common_google_play_services_needs_enabling_title = 2131427345;
    public static final int common_google_play_services_network_error_text = 2131427346;
    public static final int common_google_play_services_network_error_title = 2131427347;
    public static final int common_google_play_services_notification_needs_installation_title = 2131427348;
    public static final int common_google_play_services_notification_needs_update_title = 2131427349;
    public static final int common_google_play_services_notification_ticker = 2131427350;
    public static final int common_google_play_services_unknown_issue = 2131427351;
    public static final int common_google_play_services_unsupported_text = 2131427352;
    public static final int common_google_play_services_unsupported_title = 2131427353;
    public static final int common_google_play_services_update_button = 2131427354;
    public static final int common_google_play_services_update_text = 2131427355;
    public static final int common_google_play_services_update_title = 2131427356;
    public static final int common_open_on_phone = 2131427357;
    public static final int common_signin_button_text = 2131427358;
    public static final int common_signin_button_text_long = 2131427359;
    /**
     * Condition uses each weather entry from broken_clouds through thunderstorm, and MoonPhase
     * uses each moon_phase_ entry. These values do not follow declaration order or a fixed step,
     * e.g. few_clouds is 30 above clear_sky, so one cannot be derived from another by offset; use
     * the names.
     */
    public static final int broken_clouds = 2131427330;
    public static final int clear_sky = 2131427331;
    public static final int few_clouds = 2131427361;
    public static final int mist = 2131427402;
    public static final int moon_phase_first_quarter = 2131427403;
    public static final int moon_phase_full = 2131427404;
    public static final int moon_phase_new = 2131427405;
    public static final int moon_phase_third_quarter = 2131427406;
    public static final int moon_phase_waning_crescent = 2131427407;
    public static final int moon_phase_waning_gibbous = 2131427408;
    public static final int moon_phase_waxing_crescent = 2131427409;
    public static final int moon_phase_waxing_gibbous = 2131427410;
    public static final int rain = 2131427412;
    public static final int scattered_clouds = 2131427413;
    public static final int shower_rain = 2131427414;
    public static final int snow = 2131427415;
    public static final int thunderstorm = 2131427416;
}
