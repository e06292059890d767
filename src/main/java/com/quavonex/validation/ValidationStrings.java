/*
 * Gathers int constants named for validation error messages and for a few labels. Each is a
 * compile-time constant, so code that reads one has the value inlined and must be recompiled if it
 * changes.
 */
package com.quavonex.validation;

public final class ValidationStrings {
    //region constants
    public static final int error_email_address_not_valid = 2131558465;
    public static final int error_phone_not_valid = 2131558473;
    public static final int error_notvalid_personname = 2131558469;
    public static final int error_notvalid_personfullname = 2131558468;
    public static final int error_this_field_cannot_contain_special_character = 2131558474;
    public static final int error_date_not_valid = 2131558463;
    public static final int error_creditcard_number_not_valid = 2131558462;
    public static final int error_only_standard_letters_are_allowed = 2131558471;
    public static final int error_only_numeric_digits_allowed = 2131558470;
    public static final int error_field_must_not_be_empty = 2131558466;
    public static final int error_ip_not_valid = 2131558467;
    public static final int error_url_not_valid = 2131558475;
    public static final int error_domain_not_valid = 2131558464;


    /**
     * The error constants above take rising values in the alphabetical order of their names; these
     * four are named for a label, a button, a dialog title and an email text instead.
     */
    public static final int label = 2131558506;
    public static final int go_button_label = 2131558503;
    public static final int support_dialog_title = 2131558559;
    public static final int email_text = 2131558461;

    //endregion
}
