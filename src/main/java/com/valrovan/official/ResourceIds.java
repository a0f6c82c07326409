/*
 * Copies int resource IDs from the R class of this package into static final fields of nested
 * holder classes, one holder per resource kind. A caller can then write
 * ResourceIds.Layout.ln4_login in place of R.layout.ln4_login and get the same int. Nothing is
 * computed or checked: each field is set once, when its holder is initialized, from the R field
 * with the same name in the matching R group. The holders share no state and none needs another to
 * be loaded first. The ints only gain meaning when passed to Android APIs such as Resources,
 * Context, View or an inflater, which look them up in the packaged resources.
 */
package com.valrovan.official;

// Resource ID constants, grouped by resource type.
public final class ResourceIds {

    /**
     * Private and empty, so no code outside this top-level class can create an instance. The outer
     * class has no fields of its own and only serves as a namespace for the nested holders.
     */
    private ResourceIds() {}

    /**
     * String resource IDs copied from R.string, turned into text by Context.getString or
     * Resources.getString. Because this member class is named String, the simple name String
     * inside ResourceIds means ResourceIds.String, not java.lang.String. Any code added inside
     * ResourceIds that needs text must write java.lang.String in full, or it will not compile
     * against the intended type.
     */
    public static final class String {
        /**
         * Blocks instantiation outside ResourceIds; every member is static, so an instance would
         * carry nothing.
         */
        private String() {}

        /**
         * Each field takes the int held by the R.string field of the same name. If that R field is
         * a compile-time constant, javac copies its value into this field and into every class
         * that reads it, so a class compiled against an older R keeps the older number until it is
         * rebuilt. If the R field is not constant, the value is read once, when ResourceIds.String
         * is first initialized.
         */
        public static final int app_picker_name = R.string.app_picker_name;
        /**
         * A field here compiles only while R.string declares a field with exactly this name.
         * Renaming or deleting the string resource therefore breaks this line at build time
         * instead of failing at run time. IDs are assigned per build, so the int should not be
         * saved to storage or compared across app versions.
         */
        public static final int bookmark_picker_name = R.string.bookmark_picker_name;
        public static final int button_add_calendar = R.string.button_add_calendar;
        public static final int button_add_contact = R.string.button_add_contact;
        public static final int button_book_search = R.string.button_book_search;
        /**
         * button_cancel, ln4_index_cancel, ln4_py_cancel and lnsdk_http_tips_cancel are four
         * separate resources with four separate IDs. A screen that borrows another screen's ID
         * shows whatever text that other resource holds, and later edits to it as well.
         */
        public static final int button_cancel = R.string.button_cancel;
        public static final int button_custom_product_search = R.string.button_custom_product_search;
        public static final int button_dial = R.string.button_dial;
        public static final int button_email = R.string.button_email;
        public static final int button_get_directions = R.string.button_get_directions;
        public static final int button_mms = R.string.button_mms;
        /**
         * button_ok and msg_sure come from different R.string fields. Choosing one over the other
         * picks a resource, and nothing in this class keeps their texts in step.
         */
        public static final int button_ok = R.string.button_ok;
        public static final int button_open_browser = R.string.button_open_browser;
        public static final int button_product_search = R.string.button_product_search;
        public static final int button_search_book_contents = R.string.button_search_book_contents;
        public static final int button_share_app = R.string.button_share_app;
        public static final int button_share_bookmark = R.string.button_share_bookmark;
        public static final int button_share_by_email = R.string.button_share_by_email;
        public static final int button_share_by_sms = R.string.button_share_by_sms;
        public static final int button_share_clipboard = R.string.button_share_clipboard;
        public static final int button_share_contact = R.string.button_share_contact;
        public static final int button_show_map = R.string.button_show_map;
        public static final int button_sms = R.string.button_sms;
        public static final int button_web_search = R.string.button_web_search;
        public static final int button_wifi = R.string.button_wifi;
        /**
         * The contents_ fields are ordinary string IDs like the rest; the holder class name, not
         * the field name, decides which R group they come from.
         */
        public static final int contents_contact = R.string.contents_contact;
        public static final int contents_email = R.string.contents_email;
        public static final int contents_location = R.string.contents_location;
        public static final int contents_phone = R.string.contents_phone;
        public static final int contents_sms = R.string.contents_sms;
        /**
         * String.contents_text and Color2.contents_text share a name but copy
         * R.string.contents_text and R.color.contents_text, two different IDs. The holder a caller
         * names decides which one it gets. Passing the string ID where a color is expected does
         * not look up the intended resource.
         */
        public static final int contents_text = R.string.contents_text;
        public static final int history_clear_one_history_text = R.string.history_clear_one_history_text;
        public static final int history_clear_text = R.string.history_clear_text;
        public static final int history_email_title = R.string.history_email_title;
        public static final int history_empty = R.string.history_empty;
        public static final int history_empty_detail = R.string.history_empty_detail;
        public static final int history_send = R.string.history_send;
        /**
         * Id.history_title copies R.id.history_title, a view ID, while this field names a string.
         * The two ints differ in kind and cannot replace each other, even though the field names
         * match.
         */
        public static final int history_title = R.string.history_title;
        /**
         * The ln4_account_regist_ prefix is part of each R field name and nothing more. To the
         * code these are independent ints, and nothing ties them together as a group.
         */
        public static final int ln4_account_regist_account_hint = R.string.ln4_account_regist_account_hint;
        public static final int ln4_account_regist_guest = R.string.ln4_account_regist_guest;
        public static final int ln4_account_regist_mobile_regist = R.string.ln4_account_regist_mobile_regist;
        /**
         * ln4_account_regist_protocal and ln4_account_regist_protocol_check spell the stem
         * differently because each must match its R field letter for letter. Changing the spelling
         * here without renaming the resource stops the build.
         */
        public static final int ln4_account_regist_protocal = R.string.ln4_account_regist_protocal;
        public static final int ln4_account_regist_protocal_brief = R.string.ln4_account_regist_protocal_brief;
        public static final int ln4_account_regist_protocal_notice = R.string.ln4_account_regist_protocal_notice;
        public static final int ln4_account_regist_protocol_check = R.string.ln4_account_regist_protocol_check;
        public static final int ln4_account_regist_protocol_fail = R.string.ln4_account_regist_protocol_fail;
        public static final int ln4_account_regist_psw_hint = R.string.ln4_account_regist_psw_hint;
        public static final int ln4_account_regist_submit = R.string.ln4_account_regist_submit;
        public static final int ln4_account_regist_title = R.string.ln4_account_regist_title;
        public static final int ln4_auto_login_account = R.string.ln4_auto_login_account;
        /**
         * The left and right bracket strings are separate resources. Code that shows one and not
         * the other still compiles, since each field is looked up on its own.
         */
        public static final int ln4_auto_login_left_bracket = R.string.ln4_auto_login_left_bracket;
        public static final int ln4_auto_login_logining = R.string.ln4_auto_login_logining;
        public static final int ln4_auto_login_message = R.string.ln4_auto_login_message;
        public static final int ln4_auto_login_right_bracket = R.string.ln4_auto_login_right_bracket;
        public static final int ln4_auto_login_switch = R.string.ln4_auto_login_switch;
        public static final int ln4_auto_login_timer = R.string.ln4_auto_login_timer;
        public static final int ln4_bind_code_hint = R.string.ln4_bind_code_hint;
        public static final int ln4_bind_notice_account = R.string.ln4_bind_notice_account;
        public static final int ln4_bind_notice_alert = R.string.ln4_bind_notice_alert;
        public static final int ln4_bind_notice_left_bracket = R.string.ln4_bind_notice_left_bracket;
        public static final int ln4_bind_notice_password = R.string.ln4_bind_notice_password;
        public static final int ln4_bind_notice_right_bracket = R.string.ln4_bind_notice_right_bracket;
        public static final int ln4_bind_notice_screen_done = R.string.ln4_bind_notice_screen_done;
        public static final int ln4_bind_notice_skip = R.string.ln4_bind_notice_skip;
        public static final int ln4_bind_notice_submit = R.string.ln4_bind_notice_submit;
        /**
         * ln4_bind_notice_timer and ln4_auto_login_timer are distinct IDs. Any format arguments a
         * caller supplies must match the placeholders in the specific resource it uses, which this
         * class does not record.
         */
        public static final int ln4_bind_notice_timer = R.string.ln4_bind_notice_timer;
        public static final int ln4_bind_phone_hint = R.string.ln4_bind_phone_hint;
        public static final int ln4_bind_sms = R.string.ln4_bind_sms;
        public static final int ln4_bind_submit = R.string.ln4_bind_submit;
        public static final int ln4_bind_success = R.string.ln4_bind_success;
        public static final int ln4_bind_title = R.string.ln4_bind_title;
        public static final int ln4_bulletin = R.string.ln4_bulletin;
        public static final int ln4_cert_hint = R.string.ln4_cert_hint;
        public static final int ln4_cert_id_no = R.string.ln4_cert_id_no;
        public static final int ln4_cert_mobile_no = R.string.ln4_cert_mobile_no;
        public static final int ln4_cert_no = R.string.ln4_cert_no;
        public static final int ln4_cert_realname = R.string.ln4_cert_realname;
        public static final int ln4_cert_submit = R.string.ln4_cert_submit;
        public static final int ln4_cert_tips = R.string.ln4_cert_tips;
        public static final int ln4_cert_title = R.string.ln4_cert_title;
        public static final int ln4_cert_type_idcard = R.string.ln4_cert_type_idcard;
        public static final int ln4_cert_type_passport = R.string.ln4_cert_type_passport;
        public static final int ln4_cert_warning_login = R.string.ln4_cert_warning_login;
        /**
         * Like every field here, ln4_cert_warning_py is used as it stands. The int comes straight
         * from R.string.ln4_cert_warning_py, and its meaning lives in the string resource.
         */
        public static final int ln4_cert_warning_py = R.string.ln4_cert_warning_py;
        public static final int ln4_cert_yes = R.string.ln4_cert_yes;
        public static final int ln4_float_title = R.string.ln4_float_title;
        public static final int ln4_forget_password_account_hint = R.string.ln4_forget_password_account_hint;
        public static final int ln4_forget_password_code_hint = R.string.ln4_forget_password_code_hint;
        public static final int ln4_forget_password_copied = R.string.ln4_forget_password_copied;
        public static final int ln4_forget_password_phone_title = R.string.ln4_forget_password_phone_title;
        public static final int ln4_forget_password_psw_hint = R.string.ln4_forget_password_psw_hint;
        public static final int ln4_forget_password_qq_title = R.string.ln4_forget_password_qq_title;
        public static final int ln4_forget_password_send_code = R.string.ln4_forget_password_send_code;
        public static final int ln4_forget_password_submit = R.string.ln4_forget_password_submit;
        public static final int ln4_forget_password_tips = R.string.ln4_forget_password_tips;
        public static final int ln4_forget_password_title = R.string.ln4_forget_password_title;
        public static final int ln4_forget_password_weixin_title = R.string.ln4_forget_password_weixin_title;
        public static final int ln4_index_cancel = R.string.ln4_index_cancel;
        public static final int ln4_index_copied = R.string.ln4_index_copied;
        public static final int ln4_index_guest = R.string.ln4_index_guest;
        public static final int ln4_index_login = R.string.ln4_index_login;
        public static final int ln4_index_phone_title = R.string.ln4_index_phone_title;
        public static final int ln4_index_qq_title = R.string.ln4_index_qq_title;
        public static final int ln4_index_quit_notice = R.string.ln4_index_quit_notice;
        public static final int ln4_index_regist = R.string.ln4_index_regist;
        public static final int ln4_index_title = R.string.ln4_index_title;
        public static final int ln4_index_weixin_title = R.string.ln4_index_weixin_title;
        public static final int ln4_init_not_init = R.string.ln4_init_not_init;
        /**
         * ln4_init_null and ln4_init_not_init are separate resources with separate IDs, despite
         * their close names.
         */
        public static final int ln4_init_null = R.string.ln4_init_null;
        public static final int ln4_login_account_hint = R.string.ln4_login_account_hint;
        public static final int ln4_login_disable_message = R.string.ln4_login_disable_message;
        public static final int ln4_login_disable_title = R.string.ln4_login_disable_title;
        public static final int ln4_login_forget_psw = R.string.ln4_login_forget_psw;
        public static final int ln4_login_guest = R.string.ln4_login_guest;
        public static final int ln4_login_init_fail = R.string.ln4_login_init_fail;
        public static final int ln4_login_psw_hint = R.string.ln4_login_psw_hint;
        public static final int ln4_login_submit = R.string.ln4_login_submit;
        public static final int ln4_login_title = R.string.ln4_login_title;
        public static final int ln4_mobile_regist_account_hint = R.string.ln4_mobile_regist_account_hint;
        public static final int ln4_mobile_regist_account_regist = R.string.ln4_mobile_regist_account_regist;
        public static final int ln4_mobile_regist_code_hint = R.string.ln4_mobile_regist_code_hint;
        public static final int ln4_mobile_regist_guest = R.string.ln4_mobile_regist_guest;
        public static final int ln4_mobile_regist_password_hint = R.string.ln4_mobile_regist_password_hint;
        /**
         * The mobile registration fields repeat the protocal and protocol spellings seen in the
         * account registration group. Both groups must keep matching their own R fields exactly.
         */
        public static final int ln4_mobile_regist_protocal = R.string.ln4_mobile_regist_protocal;
        public static final int ln4_mobile_regist_protocal_brief = R.string.ln4_mobile_regist_protocal_brief;
        public static final int ln4_mobile_regist_protocal_notice = R.string.ln4_mobile_regist_protocal_notice;
        public static final int ln4_mobile_regist_protocol_check = R.string.ln4_mobile_regist_protocol_check;
        public static final int ln4_mobile_regist_protocol_fail = R.string.ln4_mobile_regist_protocol_fail;
        public static final int ln4_mobile_regist_sms = R.string.ln4_mobile_regist_sms;
        public static final int ln4_mobile_regist_submit = R.string.ln4_mobile_regist_submit;
        public static final int ln4_mobile_regist_title = R.string.ln4_mobile_regist_title;
        /**
         * The ln4_py_ fields are independent string IDs; their order in this holder has no effect
         * on lookup.
         */
        public static final int ln4_py_amount_invalid = R.string.ln4_py_amount_invalid;
        public static final int ln4_py_amount_negative = R.string.ln4_py_amount_negative;
        public static final int ln4_py_ap_not_support = R.string.ln4_py_ap_not_support;
        public static final int ln4_py_bulletin = R.string.ln4_py_bulletin;
        public static final int ln4_py_call_fail = R.string.ln4_py_call_fail;
        public static final int ln4_py_cancel = R.string.ln4_py_cancel;
        public static final int ln4_py_copied = R.string.ln4_py_copied;
        public static final int ln4_py_disable_message = R.string.ln4_py_disable_message;
        public static final int ln4_py_disable_title = R.string.ln4_py_disable_title;
        public static final int ln4_py_fail = R.string.ln4_py_fail;
        public static final int ln4_py_phone_title = R.string.ln4_py_phone_title;
        public static final int ln4_py_py_tips = R.string.ln4_py_py_tips;
        public static final int ln4_py_qq_title = R.string.ln4_py_qq_title;
        public static final int ln4_py_tips = R.string.ln4_py_tips;
        public static final int ln4_py_title = R.string.ln4_py_title;
        public static final int ln4_py_up_not_support = R.string.ln4_py_up_not_support;
        public static final int ln4_py_weixin_title = R.string.ln4_py_weixin_title;
        public static final int ln4_py_wx_not_install = R.string.ln4_py_wx_not_install;
        /**
         * If ln4_user_account_format is a format string, Context.getString(id, args) substitutes
         * the arguments. Calling getString(id) alone returns the pattern with its placeholders
         * left in.
         */
        public static final int ln4_user_account_format = R.string.ln4_user_account_format;
        public static final int ln4_user_account_overlong = R.string.ln4_user_account_overlong;
        public static final int ln4_user_authcode_invalid = R.string.ln4_user_authcode_invalid;
        public static final int ln4_user_ban_login = R.string.ln4_user_ban_login;
        /**
         * ln4_user_ban_login2 is its own resource. The trailing 2 is part of the R field name and
         * links it to ln4_user_ban_login in name only.
         */
        public static final int ln4_user_ban_login2 = R.string.ln4_user_ban_login2;
        public static final int ln4_user_cert_fail = R.string.ln4_user_cert_fail;
        public static final int ln4_user_check_ok = R.string.ln4_user_check_ok;
        public static final int ln4_user_email_invalid = R.string.ln4_user_email_invalid;
        public static final int ln4_user_email_null = R.string.ln4_user_email_null;
        public static final int ln4_user_mobile_invalid = R.string.ln4_user_mobile_invalid;
        public static final int ln4_user_mobile_null = R.string.ln4_user_mobile_null;
        public static final int ln4_user_psw_format = R.string.ln4_user_psw_format;
        public static final int ln4_user_psw_invalid = R.string.ln4_user_psw_invalid;
        public static final int ln4_version = R.string.ln4_version;
        /**
         * ln_notice_protocol uses the ln_ prefix, not ln4_. Prefixes mean nothing to the code,
         * because each field is matched to R by its full name.
         */
        public static final int ln_notice_protocol = R.string.ln_notice_protocol;
        /**
         * The lnsdk_http_ fields copy separate R.string entries. Showing one of them is up to the
         * calling code; this class only supplies the numbers.
         */
        public static final int lnsdk_http_cancel = R.string.lnsdk_http_cancel;
        public static final int lnsdk_http_connect_error = R.string.lnsdk_http_connect_error;
        public static final int lnsdk_http_download_error = R.string.lnsdk_http_download_error;
        public static final int lnsdk_http_error = R.string.lnsdk_http_error;
        public static final int lnsdk_http_json_error = R.string.lnsdk_http_json_error;
        public static final int lnsdk_http_parse_error = R.string.lnsdk_http_parse_error;
        public static final int lnsdk_http_server_error = R.string.lnsdk_http_server_error;
        public static final int lnsdk_http_status_error = R.string.lnsdk_http_status_error;
        public static final int lnsdk_http_tips_cancel = R.string.lnsdk_http_tips_cancel;
        public static final int lnsdk_http_tips_message = R.string.lnsdk_http_tips_message;
        public static final int lnsdk_http_tips_retry = R.string.lnsdk_http_tips_retry;
        public static final int lnsdk_http_tips_title = R.string.lnsdk_http_tips_title;
        /**
         * lnsdk_http_unknow_error keeps its spelling because it must equal the R field name.
         */
        public static final int lnsdk_http_unknow_error = R.string.lnsdk_http_unknow_error;
        public static final int lnsdk_loading = R.string.lnsdk_loading;
        /**
         * The lnsdk_mcrypt_ fields are plain string IDs; nothing in this holder ties them to any
         * encryption code.
         */
        public static final int lnsdk_mcrypt_decrypt_error = R.string.lnsdk_mcrypt_decrypt_error;
        public static final int lnsdk_mcrypt_encrypt_error = R.string.lnsdk_mcrypt_encrypt_error;
        public static final int lnsdk_mcrypt_null_error = R.string.lnsdk_mcrypt_null_error;
        /**
         * String.menu_help, Id.menu_help and the Menu holder draw on three different R groups. A
         * string ID used as a menu item ID, or the reverse, refers to an unrelated resource.
         */
        public static final int menu_encode_mecard = R.string.menu_encode_mecard;
        public static final int menu_encode_vcard = R.string.menu_encode_vcard;
        public static final int menu_help = R.string.menu_help;
        public static final int menu_history = R.string.menu_history;
        public static final int menu_settings = R.string.menu_settings;
        public static final int menu_share = R.string.menu_share;
        /**
         * Names starting msg_ are ordinary string IDs. Any placeholders they contain are defined
         * by the resource, so callers must pass matching format arguments to getString.
         */
        public static final int msg_bulk_mode_scanned = R.string.msg_bulk_mode_scanned;
        public static final int msg_camera_framework_bug = R.string.msg_camera_framework_bug;
        public static final int msg_default_format = R.string.msg_default_format;
        public static final int msg_default_meta = R.string.msg_default_meta;
        public static final int msg_default_mms_subject = R.string.msg_default_mms_subject;
        public static final int msg_default_status = R.string.msg_default_status;
        public static final int msg_default_time = R.string.msg_default_time;
        public static final int msg_default_type = R.string.msg_default_type;
        public static final int msg_encode_contents_failed = R.string.msg_encode_contents_failed;
        public static final int msg_error = R.string.msg_error;
        public static final int msg_google_books = R.string.msg_google_books;
        public static final int msg_google_product = R.string.msg_google_product;
        public static final int msg_intent_failed = R.string.msg_intent_failed;
        /**
         * msg_invalid_value is one int like the rest; whether it takes format arguments depends on
         * the resource text.
         */
        public static final int msg_invalid_value = R.string.msg_invalid_value;
        public static final int msg_no_camera_permission = R.string.msg_no_camera_permission;
        public static final int msg_redirect = R.string.msg_redirect;
        public static final int msg_sbc_book_not_searchable = R.string.msg_sbc_book_not_searchable;
        public static final int msg_sbc_failed = R.string.msg_sbc_failed;
        public static final int msg_sbc_no_page_returned = R.string.msg_sbc_no_page_returned;
        public static final int msg_sbc_page = R.string.msg_sbc_page;
        public static final int msg_sbc_results = R.string.msg_sbc_results;
        public static final int msg_sbc_searching_book = R.string.msg_sbc_searching_book;
        public static final int msg_sbc_snippet_unavailable = R.string.msg_sbc_snippet_unavailable;
        public static final int msg_share_explanation = R.string.msg_share_explanation;
        public static final int msg_share_text = R.string.msg_share_text;
        public static final int msg_sure = R.string.msg_sure;
        public static final int msg_unmount_usb = R.string.msg_unmount_usb;
        /**
         * The preferences_ string IDs are separate from the preferences XML in the Xml holder and
         * from the two front_light arrays in Array2. Each comes from its own R group.
         */
        public static final int preferences_actions_title = R.string.preferences_actions_title;
        public static final int preferences_auto_focus_title = R.string.preferences_auto_focus_title;
        public static final int preferences_auto_open_web_title = R.string.preferences_auto_open_web_title;
        public static final int preferences_bulk_mode_summary = R.string.preferences_bulk_mode_summary;
        public static final int preferences_bulk_mode_title = R.string.preferences_bulk_mode_title;
        public static final int preferences_copy_to_clipboard_title = R.string.preferences_copy_to_clipboard_title;
        public static final int preferences_custom_product_search_summary = R.string.preferences_custom_product_search_summary;
        public static final int preferences_custom_product_search_title = R.string.preferences_custom_product_search_title;
        public static final int preferences_decode_1D_industrial_title = R.string.preferences_decode_1D_industrial_title;
        public static final int preferences_decode_1D_product_title = R.string.preferences_decode_1D_product_title;
        public static final int preferences_decode_Aztec_title = R.string.preferences_decode_Aztec_title;
        public static final int preferences_decode_Data_Matrix_title = R.string.preferences_decode_Data_Matrix_title;
        public static final int preferences_decode_PDF417_title = R.string.preferences_decode_PDF417_title;
        public static final int preferences_decode_QR_title = R.string.preferences_decode_QR_title;
        public static final int preferences_device_bug_workarounds_title = R.string.preferences_device_bug_workarounds_title;
        public static final int preferences_disable_barcode_scene_mode_title = R.string.preferences_disable_barcode_scene_mode_title;
        public static final int preferences_disable_continuous_focus_summary = R.string.preferences_disable_continuous_focus_summary;
        public static final int preferences_disable_continuous_focus_title = R.string.preferences_disable_continuous_focus_title;
        public static final int preferences_disable_exposure_title = R.string.preferences_disable_exposure_title;
        public static final int preferences_disable_metering_title = R.string.preferences_disable_metering_title;
        /**
         * preferences_front_light_auto, _off and _on are three string resources. Array2 holds
         * preferences_front_light_options and _values as separate array IDs, and this class does
         * not link the strings to the arrays.
         */
        public static final int preferences_front_light_auto = R.string.preferences_front_light_auto;
        public static final int preferences_front_light_off = R.string.preferences_front_light_off;
        public static final int preferences_front_light_on = R.string.preferences_front_light_on;
        public static final int preferences_front_light_summary = R.string.preferences_front_light_summary;
        public static final int preferences_front_light_title = R.string.preferences_front_light_title;
        public static final int preferences_general_title = R.string.preferences_general_title;
        public static final int preferences_history_summary = R.string.preferences_history_summary;
        public static final int preferences_history_title = R.string.preferences_history_title;
        public static final int preferences_invert_scan_summary = R.string.preferences_invert_scan_summary;
        public static final int preferences_invert_scan_title = R.string.preferences_invert_scan_title;
        /**
         * String.preferences_name and Xml.preferences are unrelated ints from R.string and R.xml.
         */
        public static final int preferences_name = R.string.preferences_name;
        public static final int preferences_orientation_title = R.string.preferences_orientation_title;
        public static final int preferences_play_beep_title = R.string.preferences_play_beep_title;
        public static final int preferences_remember_duplicates_summary = R.string.preferences_remember_duplicates_summary;
        public static final int preferences_remember_duplicates_title = R.string.preferences_remember_duplicates_title;
        public static final int preferences_result_title = R.string.preferences_result_title;
        public static final int preferences_scanning_title = R.string.preferences_scanning_title;
        public static final int preferences_search_country = R.string.preferences_search_country;
        public static final int preferences_supplemental_summary = R.string.preferences_supplemental_summary;
        public static final int preferences_supplemental_title = R.string.preferences_supplemental_title;
        public static final int preferences_vibrate_title = R.string.preferences_vibrate_title;
        /**
         * The result_ string IDs share names with some entries in other holders. For example,
         * String.result_text and Color2.result_text are different IDs from R.string and R.color.
         */
        public static final int result_address_book = R.string.result_address_book;
        public static final int result_calendar = R.string.result_calendar;
        public static final int result_email_address = R.string.result_email_address;
        public static final int result_geo = R.string.result_geo;
        public static final int result_isbn = R.string.result_isbn;
        public static final int result_product = R.string.result_product;
        public static final int result_sms = R.string.result_sms;
        public static final int result_tel = R.string.result_tel;
        public static final int result_text = R.string.result_text;
        public static final int result_uri = R.string.result_uri;
        public static final int result_wifi = R.string.result_wifi;
        public static final int sbc_name = R.string.sbc_name;
        /**
         * Last string field. Adding a string resource does not add a field here; each new resource
         * needs its own line copying R.string by the same name.
         */
        public static final int wifi_changing_network = R.string.wifi_changing_network;

    }

    /**
     * IDs of files under res/raw, copied from R.raw. Resources.openRawResource reads one as an
     * InputStream, and media or sound APIs that take a raw resource ID accept them directly. The
     * file format is whatever the packaged file holds; nothing here checks it.
     */
    public static final class Raw {
        /**
         * Private for the same reason as the other holders: the class exists only for its static
         * fields.
         */
        private Raw() {}

        public static final int beep = R.raw.beep;
        /**
         * The five ln4_py_ raw IDs differ only in their last letter. They are five independent
         * ints, each matched to R.raw by its full name.
         */
        public static final int ln4_py_a = R.raw.ln4_py_a;
        public static final int ln4_py_h = R.raw.ln4_py_h;
        public static final int ln4_py_u = R.raw.ln4_py_u;
        public static final int ln4_py_w = R.raw.ln4_py_w;
        public static final int ln4_py_y = R.raw.ln4_py_y;

    }

    /**
     * IDs of array resources from R.array. Resources.getStringArray, getIntArray or
     * obtainTypedArray reads one, depending on how the array is declared. The holder is named
     * Array2 while the R group is array, so callers must include the 2.
     */
    public static final class Array2 {
        private Array2() {}

        /**
         * cert_type is an array ID, not an array. Its length and item order come from the
         * resource, so code indexing into the loaded array must check the length it gets back.
         */
        public static final int cert_type = R.array.cert_type;
        public static final int country_codes = R.array.country_codes;
        /**
         * preferences_front_light_options and preferences_front_light_values are two separate
         * arrays. If code pairs their items by index, both resources must keep the same count and
         * order, which nothing in this class enforces.
         */
        public static final int preferences_front_light_options = R.array.preferences_front_light_options;
        public static final int preferences_front_light_values = R.array.preferences_front_light_values;

    }

    /**
     * IDs of animation resources from R.anim. AnimationUtils.loadAnimation or
     * Activity.overridePendingTransition takes them. An enter and exit pair passed to
     * overridePendingTransition takes effect only when called right after startActivity or finish.
     */
    public static final class Anim {
        private Anim() {}

        public static final int ln4_anim_slidedown = R.anim.ln4_anim_slidedown;
        public static final int ln4_anim_slideup = R.anim.ln4_anim_slideup;
        /**
         * ln_dialog_enter and ln_dialog_exit are separate IDs. Nothing here says which window or
         * dialog style refers to them.
         */
        public static final int ln_dialog_enter = R.anim.ln_dialog_enter;
        public static final int ln_dialog_exit = R.anim.ln_dialog_exit;

    }

    /**
     * IDs of theme attributes from R.attr. Unlike the other holders, such an ID names a slot, not
     * a value. It must be resolved against a Theme, for example with Theme.resolveAttribute or
     * obtainStyledAttributes, and yields whatever the active theme assigns. The same attribute can
     * therefore give different results under different styles.
     */
    public static final class Attr {
        private Attr() {}

        /**
         * Each ln4_theme_ attribute gets its value from the theme applied to the context. If that
         * theme sets nothing for it, Theme.resolveAttribute returns false and the caller must
         * handle the missing value.
         */
        public static final int ln4_theme_account_regist_back = R.attr.ln4_theme_account_regist_back;
        public static final int ln4_theme_account_regist_check_text = R.attr.ln4_theme_account_regist_check_text;
        public static final int ln4_theme_account_regist_check_toggle = R.attr.ln4_theme_account_regist_check_toggle;
        public static final int ln4_theme_account_regist_edt_hint = R.attr.ln4_theme_account_regist_edt_hint;
        public static final int ln4_theme_account_regist_edt_text = R.attr.ln4_theme_account_regist_edt_text;
        public static final int ln4_theme_account_regist_input = R.attr.ln4_theme_account_regist_input;
        public static final int ln4_theme_account_regist_line = R.attr.ln4_theme_account_regist_line;
        public static final int ln4_theme_account_regist_link_text = R.attr.ln4_theme_account_regist_link_text;
        public static final int ln4_theme_account_regist_options_left = R.attr.ln4_theme_account_regist_options_left;
        public static final int ln4_theme_account_regist_options_right = R.attr.ln4_theme_account_regist_options_right;
        public static final int ln4_theme_account_regist_psw_toggle = R.attr.ln4_theme_account_regist_psw_toggle;
        public static final int ln4_theme_account_regist_submit_bg = R.attr.ln4_theme_account_regist_submit_bg;
        public static final int ln4_theme_account_regist_submit_text = R.attr.ln4_theme_account_regist_submit_text;
        public static final int ln4_theme_account_regist_title = R.attr.ln4_theme_account_regist_title;
        public static final int ln4_theme_auto_login_logining = R.attr.ln4_theme_auto_login_logining;
        public static final int ln4_theme_auto_login_switch_bg = R.attr.ln4_theme_auto_login_switch_bg;
        public static final int ln4_theme_auto_login_switch_text = R.attr.ln4_theme_auto_login_switch_text;
        public static final int ln4_theme_auto_login_text = R.attr.ln4_theme_auto_login_text;
        public static final int ln4_theme_auto_login_title = R.attr.ln4_theme_auto_login_title;
        /**
         * ln4_theme_bg and ln4_theme_bg_color are two separate attributes. A theme can set one
         * without the other, and each is resolved on its own.
         */
        public static final int ln4_theme_bg = R.attr.ln4_theme_bg;
        public static final int ln4_theme_bg_color = R.attr.ln4_theme_bg_color;
        public static final int ln4_theme_bind_close = R.attr.ln4_theme_bind_close;
        public static final int ln4_theme_bind_edt_hint = R.attr.ln4_theme_bind_edt_hint;
        public static final int ln4_theme_bind_edt_text = R.attr.ln4_theme_bind_edt_text;
        public static final int ln4_theme_bind_input = R.attr.ln4_theme_bind_input;
        public static final int ln4_theme_bind_line = R.attr.ln4_theme_bind_line;
        public static final int ln4_theme_bind_notice_alert = R.attr.ln4_theme_bind_notice_alert;
        public static final int ln4_theme_bind_notice_content = R.attr.ln4_theme_bind_notice_content;
        public static final int ln4_theme_bind_notice_icon = R.attr.ln4_theme_bind_notice_icon;
        public static final int ln4_theme_bind_notice_label = R.attr.ln4_theme_bind_notice_label;
        public static final int ln4_theme_bind_notice_skip_bg = R.attr.ln4_theme_bind_notice_skip_bg;
        public static final int ln4_theme_bind_notice_skip_text = R.attr.ln4_theme_bind_notice_skip_text;
        public static final int ln4_theme_bind_notice_submit_bg = R.attr.ln4_theme_bind_notice_submit_bg;
        public static final int ln4_theme_bind_notice_submit_text = R.attr.ln4_theme_bind_notice_submit_text;
        public static final int ln4_theme_bind_sms_bg = R.attr.ln4_theme_bind_sms_bg;
        public static final int ln4_theme_bind_sms_text = R.attr.ln4_theme_bind_sms_text;
        public static final int ln4_theme_bind_submit_bg = R.attr.ln4_theme_bind_submit_bg;
        public static final int ln4_theme_bind_submit_text = R.attr.ln4_theme_bind_submit_text;
        public static final int ln4_theme_bind_title = R.attr.ln4_theme_bind_title;
        /**
         * The button attributes come in sets of bg, clicked_bg, disable_bg and text. Each is
         * resolved separately, so a theme missing one of them leaves only that slot empty.
         */
        public static final int ln4_theme_btn_inline_bg = R.attr.ln4_theme_btn_inline_bg;
        public static final int ln4_theme_btn_inline_clicked_bg = R.attr.ln4_theme_btn_inline_clicked_bg;
        public static final int ln4_theme_btn_inline_disable_bg = R.attr.ln4_theme_btn_inline_disable_bg;
        public static final int ln4_theme_btn_inline_text = R.attr.ln4_theme_btn_inline_text;
        public static final int ln4_theme_btn_light_bg = R.attr.ln4_theme_btn_light_bg;
        public static final int ln4_theme_btn_light_clicked_bg = R.attr.ln4_theme_btn_light_clicked_bg;
        public static final int ln4_theme_btn_light_disable_bg = R.attr.ln4_theme_btn_light_disable_bg;
        public static final int ln4_theme_btn_light_text = R.attr.ln4_theme_btn_light_text;
        public static final int ln4_theme_btn_under_bg = R.attr.ln4_theme_btn_under_bg;
        public static final int ln4_theme_btn_under_clicked_bg = R.attr.ln4_theme_btn_under_clicked_bg;
        public static final int ln4_theme_btn_under_disable_bg = R.attr.ln4_theme_btn_under_disable_bg;
        public static final int ln4_theme_btn_under_text = R.attr.ln4_theme_btn_under_text;
        public static final int ln4_theme_checked = R.attr.ln4_theme_checked;
        public static final int ln4_theme_close = R.attr.ln4_theme_close;
        public static final int ln4_theme_down = R.attr.ln4_theme_down;
        public static final int ln4_theme_edt_hint = R.attr.ln4_theme_edt_hint;
        public static final int ln4_theme_edt_text = R.attr.ln4_theme_edt_text;
        public static final int ln4_theme_forget_psw_back = R.attr.ln4_theme_forget_psw_back;
        public static final int ln4_theme_forget_psw_edt_hint = R.attr.ln4_theme_forget_psw_edt_hint;
        public static final int ln4_theme_forget_psw_edt_text = R.attr.ln4_theme_forget_psw_edt_text;
        public static final int ln4_theme_forget_psw_input = R.attr.ln4_theme_forget_psw_input;
        public static final int ln4_theme_forget_psw_line = R.attr.ln4_theme_forget_psw_line;
        public static final int ln4_theme_forget_psw_psw_toggle = R.attr.ln4_theme_forget_psw_psw_toggle;
        public static final int ln4_theme_forget_psw_sms_bg = R.attr.ln4_theme_forget_psw_sms_bg;
        public static final int ln4_theme_forget_psw_sms_text = R.attr.ln4_theme_forget_psw_sms_text;
        public static final int ln4_theme_forget_psw_submit_bg = R.attr.ln4_theme_forget_psw_submit_bg;
        public static final int ln4_theme_forget_psw_submit_text = R.attr.ln4_theme_forget_psw_submit_text;
        public static final int ln4_theme_forget_psw_tips = R.attr.ln4_theme_forget_psw_tips;
        public static final int ln4_theme_forget_psw_title = R.attr.ln4_theme_forget_psw_title;
        public static final int ln4_theme_index_btn_bg = R.attr.ln4_theme_index_btn_bg;
        public static final int ln4_theme_index_btn_primary_bg = R.attr.ln4_theme_index_btn_primary_bg;
        public static final int ln4_theme_index_btn_primary_text = R.attr.ln4_theme_index_btn_primary_text;
        public static final int ln4_theme_index_btn_text = R.attr.ln4_theme_index_btn_text;
        public static final int ln4_theme_index_icon = R.attr.ln4_theme_index_icon;
        public static final int ln4_theme_index_tips = R.attr.ln4_theme_index_tips;
        public static final int ln4_theme_index_title = R.attr.ln4_theme_index_title;
        /**
         * ln4_theme_input is distinct from the screen-specific input attributes such as
         * ln4_theme_login_input. Resolving one never falls back to another.
         */
        public static final int ln4_theme_input = R.attr.ln4_theme_input;
        public static final int ln4_theme_left = R.attr.ln4_theme_left;
        public static final int ln4_theme_line = R.attr.ln4_theme_line;
        public static final int ln4_theme_login_back = R.attr.ln4_theme_login_back;
        public static final int ln4_theme_login_dropdown_toggle = R.attr.ln4_theme_login_dropdown_toggle;
        public static final int ln4_theme_login_edt_hint = R.attr.ln4_theme_login_edt_hint;
        public static final int ln4_theme_login_edt_text = R.attr.ln4_theme_login_edt_text;
        public static final int ln4_theme_login_input = R.attr.ln4_theme_login_input;
        public static final int ln4_theme_login_line = R.attr.ln4_theme_login_line;
        public static final int ln4_theme_login_options_left = R.attr.ln4_theme_login_options_left;
        public static final int ln4_theme_login_options_right = R.attr.ln4_theme_login_options_right;
        public static final int ln4_theme_login_psw_toggle = R.attr.ln4_theme_login_psw_toggle;
        public static final int ln4_theme_login_record_bg = R.attr.ln4_theme_login_record_bg;
        public static final int ln4_theme_login_record_line = R.attr.ln4_theme_login_record_line;
        public static final int ln4_theme_login_record_remove = R.attr.ln4_theme_login_record_remove;
        public static final int ln4_theme_login_record_text = R.attr.ln4_theme_login_record_text;
        public static final int ln4_theme_login_submit_bg = R.attr.ln4_theme_login_submit_bg;
        public static final int ln4_theme_login_submit_text = R.attr.ln4_theme_login_submit_text;
        public static final int ln4_theme_login_title = R.attr.ln4_theme_login_title;
        public static final int ln4_theme_mobile_regist_back = R.attr.ln4_theme_mobile_regist_back;
        public static final int ln4_theme_mobile_regist_check_text = R.attr.ln4_theme_mobile_regist_check_text;
        public static final int ln4_theme_mobile_regist_check_toggle = R.attr.ln4_theme_mobile_regist_check_toggle;
        public static final int ln4_theme_mobile_regist_edt_hint = R.attr.ln4_theme_mobile_regist_edt_hint;
        public static final int ln4_theme_mobile_regist_edt_text = R.attr.ln4_theme_mobile_regist_edt_text;
        public static final int ln4_theme_mobile_regist_input = R.attr.ln4_theme_mobile_regist_input;
        public static final int ln4_theme_mobile_regist_line = R.attr.ln4_theme_mobile_regist_line;
        public static final int ln4_theme_mobile_regist_link_text = R.attr.ln4_theme_mobile_regist_link_text;
        public static final int ln4_theme_mobile_regist_options_left = R.attr.ln4_theme_mobile_regist_options_left;
        public static final int ln4_theme_mobile_regist_options_right = R.attr.ln4_theme_mobile_regist_options_right;
        public static final int ln4_theme_mobile_regist_psw_toggle = R.attr.ln4_theme_mobile_regist_psw_toggle;
        public static final int ln4_theme_mobile_regist_sms_bg = R.attr.ln4_theme_mobile_regist_sms_bg;
        public static final int ln4_theme_mobile_regist_sms_text = R.attr.ln4_theme_mobile_regist_sms_text;
        public static final int ln4_theme_mobile_regist_submit_bg = R.attr.ln4_theme_mobile_regist_submit_bg;
        public static final int ln4_theme_mobile_regist_submit_text = R.attr.ln4_theme_mobile_regist_submit_text;
        public static final int ln4_theme_mobile_regist_title = R.attr.ln4_theme_mobile_regist_title;
        /**
         * ln4_theme_notice, ln4_theme_psw and ln4_theme_psw_under are attribute IDs, not
         * drawables. Resolving them gives whatever resource or value the active theme sets.
         */
        public static final int ln4_theme_notice = R.attr.ln4_theme_notice;
        public static final int ln4_theme_psw = R.attr.ln4_theme_psw;
        public static final int ln4_theme_psw_under = R.attr.ln4_theme_psw_under;
        public static final int ln4_theme_py_account = R.attr.ln4_theme_py_account;
        public static final int ln4_theme_py_amount = R.attr.ln4_theme_py_amount;
        public static final int ln4_theme_py_close = R.attr.ln4_theme_py_close;
        public static final int ln4_theme_py_goodname = R.attr.ln4_theme_py_goodname;
        public static final int ln4_theme_py_left = R.attr.ln4_theme_py_left;
        public static final int ln4_theme_py_line = R.attr.ln4_theme_py_line;
        public static final int ln4_theme_py_right = R.attr.ln4_theme_py_right;
        public static final int ln4_theme_py_selector_text = R.attr.ln4_theme_py_selector_text;
        public static final int ln4_theme_py_tips = R.attr.ln4_theme_py_tips;
        public static final int ln4_theme_py_title = R.attr.ln4_theme_py_title;
        public static final int ln4_theme_right = R.attr.ln4_theme_right;
        public static final int ln4_theme_text_light = R.attr.ln4_theme_text_light;
        public static final int ln4_theme_text_under = R.attr.ln4_theme_text_under;
        public static final int ln4_theme_unchecked = R.attr.ln4_theme_unchecked;
        public static final int ln4_theme_up = R.attr.ln4_theme_up;
        /**
         * The ln4_theme_webview_ attributes are the last of this holder. Their values come only
         * from whichever theme is applied when they are resolved.
         */
        public static final int ln4_theme_webview_back = R.attr.ln4_theme_webview_back;
        public static final int ln4_theme_webview_bg = R.attr.ln4_theme_webview_bg;
        public static final int ln4_theme_webview_close = R.attr.ln4_theme_webview_close;
        public static final int ln4_theme_webview_title = R.attr.ln4_theme_webview_title;

    }

    /**
     * IDs of color resources from R.color. Context.getColor or ContextCompat.getColor turns one
     * into an ARGB int. The ID and the color are both ints, so mixing them up compiles without
     * complaint. Passing one of these IDs where a color value is expected draws whatever color the
     * ID's bits happen to spell.
     */
    public static final class Color2 {
        private Color2() {}

        /**
         * Color2.contents_text comes from R.color and is a different int from
         * String.contents_text.
         */
        public static final int contents_text = R.color.contents_text;
        public static final int encode_view = R.color.encode_view;
        public static final int lnsdk_background_color = R.color.lnsdk_background_color;
        public static final int lnsdk_blue = R.color.lnsdk_blue;
        /**
         * lnsdk_brack and the later lnsdk_yellor keep their spelling because each must equal its
         * R.color field name exactly.
         */
        public static final int lnsdk_brack = R.color.lnsdk_brack;
        public static final int lnsdk_gray = R.color.lnsdk_gray;
        public static final int lnsdk_login_text_color = R.color.lnsdk_login_text_color;
        public static final int lnsdk_orange = R.color.lnsdk_orange;
        public static final int lnsdk_red = R.color.lnsdk_red;
        public static final int lnsdk_text_color = R.color.lnsdk_text_color;
        public static final int lnsdk_title_background_color = R.color.lnsdk_title_background_color;
        public static final int lnsdk_title_color = R.color.lnsdk_title_color;
        /**
         * The lnsdk_transparent_ colors are separate resources from their solid counterparts.
         * Their alpha comes from the resource, not from anything in this class.
         */
        public static final int lnsdk_transparent_brack = R.color.lnsdk_transparent_brack;
        public static final int lnsdk_transparent_red = R.color.lnsdk_transparent_red;
        public static final int lnsdk_transparent_white = R.color.lnsdk_transparent_white;
        public static final int lnsdk_white = R.color.lnsdk_white;
        public static final int lnsdk_yellor = R.color.lnsdk_yellor;
        public static final int possible_result_points = R.color.possible_result_points;
        public static final int result_minor_text = R.color.result_minor_text;
        public static final int result_points = R.color.result_points;
        public static final int result_text = R.color.result_text;
        /**
         * Color2.result_view and Id.result_view share a name but come from R.color and R.id. Using
         * the color ID in findViewById finds no view.
         */
        public static final int result_view = R.color.result_view;
        public static final int status_text = R.color.status_text;
        /**
         * transparent is a color resource ID, not the color value. Setting it directly as a color
         * instead of resolving it through getColor gives a color spelled by the ID's bits.
         */
        public static final int transparent = R.color.transparent;
        public static final int viewfinder_laser = R.color.viewfinder_laser;
        public static final int viewfinder_mask = R.color.viewfinder_mask;

    }

    /**
     * IDs of dimension resources from R.dimen. getDimension, getDimensionPixelSize or
     * getDimensionPixelOffset converts one to pixels for the current screen at run time. The
     * number in a name such as dp48 is only part of the name; the size returned is whatever the
     * resource defines.
     */
    public static final class Dimen {
        private Dimen() {}

        /**
         * The fields are ordered by name as text, not by number: dp1, dp10, dp100, dp11, up to
         * dp9, dp90 and dp99. Position therefore says nothing about size, and a dimension is
         * always found by its name.
         */
        public static final int dp1 = R.dimen.dp1;
        public static final int dp10 = R.dimen.dp10;
        public static final int dp100 = R.dimen.dp100;
        public static final int dp11 = R.dimen.dp11;
        public static final int dp12 = R.dimen.dp12;
        public static final int dp13 = R.dimen.dp13;
        public static final int dp14 = R.dimen.dp14;
        public static final int dp140 = R.dimen.dp140;
        public static final int dp15 = R.dimen.dp15;
        public static final int dp150 = R.dimen.dp150;
        public static final int dp16 = R.dimen.dp16;
        /**
         * Say dp17 is defined as 17dp and the device density is 2.625. getDimension then returns
         * 44.625, getDimensionPixelSize rounds to 45, and getDimensionPixelOffset truncates to 44.
         * Picking the wrong call can leave layouts off by a pixel.
         */
        public static final int dp17 = R.dimen.dp17;
        public static final int dp18 = R.dimen.dp18;
        public static final int dp19 = R.dimen.dp19;
        public static final int dp2 = R.dimen.dp2;
        public static final int dp20 = R.dimen.dp20;
        public static final int dp200 = R.dimen.dp200;
        public static final int dp21 = R.dimen.dp21;
        public static final int dp22 = R.dimen.dp22;
        public static final int dp23 = R.dimen.dp23;
        public static final int dp24 = R.dimen.dp24;
        public static final int dp25 = R.dimen.dp25;
        public static final int dp250 = R.dimen.dp250;
        public static final int dp26 = R.dimen.dp26;
        public static final int dp27 = R.dimen.dp27;
        public static final int dp28 = R.dimen.dp28;
        public static final int dp29 = R.dimen.dp29;
        public static final int dp3 = R.dimen.dp3;
        public static final int dp30 = R.dimen.dp30;
        public static final int dp300 = R.dimen.dp300;
        public static final int dp31 = R.dimen.dp31;
        public static final int dp32 = R.dimen.dp32;
        public static final int dp33 = R.dimen.dp33;
        public static final int dp34 = R.dimen.dp34;
        public static final int dp35 = R.dimen.dp35;
        public static final int dp350 = R.dimen.dp350;
        public static final int dp36 = R.dimen.dp36;
        public static final int dp37 = R.dimen.dp37;
        public static final int dp38 = R.dimen.dp38;
        public static final int dp39 = R.dimen.dp39;
        public static final int dp4 = R.dimen.dp4;
        public static final int dp40 = R.dimen.dp40;
        public static final int dp400 = R.dimen.dp400;
        public static final int dp41 = R.dimen.dp41;
        public static final int dp42 = R.dimen.dp42;
        public static final int dp43 = R.dimen.dp43;
        public static final int dp44 = R.dimen.dp44;
        public static final int dp45 = R.dimen.dp45;
        public static final int dp450 = R.dimen.dp450;
        public static final int dp46 = R.dimen.dp46;
        public static final int dp47 = R.dimen.dp47;
        public static final int dp48 = R.dimen.dp48;
        public static final int dp49 = R.dimen.dp49;
        public static final int dp5 = R.dimen.dp5;
        public static final int dp50 = R.dimen.dp50;
        public static final int dp500 = R.dimen.dp500;
        public static final int dp51 = R.dimen.dp51;
        public static final int dp52 = R.dimen.dp52;
        public static final int dp53 = R.dimen.dp53;
        public static final int dp54 = R.dimen.dp54;
        public static final int dp55 = R.dimen.dp55;
        public static final int dp56 = R.dimen.dp56;
        public static final int dp57 = R.dimen.dp57;
        public static final int dp58 = R.dimen.dp58;
        public static final int dp59 = R.dimen.dp59;
        public static final int dp6 = R.dimen.dp6;
        public static final int dp60 = R.dimen.dp60;
        public static final int dp61 = R.dimen.dp61;
        public static final int dp62 = R.dimen.dp62;
        public static final int dp63 = R.dimen.dp63;
        public static final int dp64 = R.dimen.dp64;
        public static final int dp65 = R.dimen.dp65;
        public static final int dp66 = R.dimen.dp66;
        public static final int dp67 = R.dimen.dp67;
        public static final int dp68 = R.dimen.dp68;
        public static final int dp69 = R.dimen.dp69;
        public static final int dp7 = R.dimen.dp7;
        public static final int dp70 = R.dimen.dp70;
        public static final int dp71 = R.dimen.dp71;
        public static final int dp72 = R.dimen.dp72;
        public static final int dp73 = R.dimen.dp73;
        public static final int dp74 = R.dimen.dp74;
        public static final int dp75 = R.dimen.dp75;
        public static final int dp76 = R.dimen.dp76;
        public static final int dp77 = R.dimen.dp77;
        public static final int dp78 = R.dimen.dp78;
        public static final int dp79 = R.dimen.dp79;
        public static final int dp8 = R.dimen.dp8;
        public static final int dp80 = R.dimen.dp80;
        public static final int dp81 = R.dimen.dp81;
        public static final int dp82 = R.dimen.dp82;
        public static final int dp83 = R.dimen.dp83;
        public static final int dp84 = R.dimen.dp84;
        public static final int dp85 = R.dimen.dp85;
        public static final int dp86 = R.dimen.dp86;
        public static final int dp87 = R.dimen.dp87;
        public static final int dp88 = R.dimen.dp88;
        public static final int dp89 = R.dimen.dp89;
        public static final int dp9 = R.dimen.dp9;
        public static final int dp90 = R.dimen.dp90;
        public static final int dp91 = R.dimen.dp91;
        public static final int dp92 = R.dimen.dp92;
        public static final int dp93 = R.dimen.dp93;
        public static final int dp94 = R.dimen.dp94;
        public static final int dp95 = R.dimen.dp95;
        public static final int dp96 = R.dimen.dp96;
        public static final int dp97 = R.dimen.dp97;
        public static final int dp98 = R.dimen.dp98;
        public static final int dp99 = R.dimen.dp99;
        /**
         * half_padding and standard_padding stand apart from the dp and sp series. Their values
         * are set by their own resources and are not derived from any dp field.
         */
        public static final int half_padding = R.dimen.half_padding;
        /**
         * If the sp fields are declared in sp units, they also scale with the user's font size
         * setting. dp20 and sp20 can then return different pixel counts on the same device.
         */
        public static final int sp10 = R.dimen.sp10;
        public static final int sp11 = R.dimen.sp11;
        public static final int sp12 = R.dimen.sp12;
        public static final int sp13 = R.dimen.sp13;
        public static final int sp14 = R.dimen.sp14;
        public static final int sp15 = R.dimen.sp15;
        public static final int sp16 = R.dimen.sp16;
        public static final int sp17 = R.dimen.sp17;
        public static final int sp18 = R.dimen.sp18;
        public static final int sp19 = R.dimen.sp19;
        public static final int sp20 = R.dimen.sp20;
        public static final int sp21 = R.dimen.sp21;
        public static final int sp22 = R.dimen.sp22;
        public static final int sp23 = R.dimen.sp23;
        public static final int sp24 = R.dimen.sp24;
        public static final int sp25 = R.dimen.sp25;
        public static final int sp26 = R.dimen.sp26;
        public static final int sp27 = R.dimen.sp27;
        public static final int sp28 = R.dimen.sp28;
        public static final int sp29 = R.dimen.sp29;
        public static final int sp30 = R.dimen.sp30;
        public static final int standard_padding = R.dimen.standard_padding;

    }

    /**
     * IDs of drawable resources from R.drawable. Context.getDrawable or ContextCompat.getDrawable
     * loads one, and setters such as View.setBackgroundResource or ImageView.setImageResource take
     * the ID directly. Inside ResourceIds the simple name Drawable means this holder, so code
     * placed here that needs android.graphics.drawable.Drawable must spell it in full.
     */
    public static final class Drawable {
        private Drawable() {}

        /**
         * float_image_left and ln4_float_image_left are two different R.drawable entries with two
         * different IDs.
         */
        public static final int float_image_left = R.drawable.float_image_left;
        public static final int ic_scan_back_svg = R.drawable.ic_scan_back_svg;
        public static final int ic_scan_flash_close = R.drawable.ic_scan_flash_close;
        public static final int ic_scan_flash_svg = R.drawable.ic_scan_flash_svg;
        /**
         * Many IDs come in sets that share a stem and end in _dark, _green, _shine, _simple or
         * nothing. Each is its own int, and nothing here maps a stem and a suffix to an ID. Code
         * that picks a variant must name the exact field.
         */
        public static final int ln4_background = R.drawable.ln4_background;
        public static final int ln4_background_dark = R.drawable.ln4_background_dark;
        public static final int ln4_background_green = R.drawable.ln4_background_green;
        public static final int ln4_background_shine = R.drawable.ln4_background_shine;
        public static final int ln4_background_simple = R.drawable.ln4_background_simple;
        public static final int ln4_button_inline = R.drawable.ln4_button_inline;
        public static final int ln4_button_inline_clicked_shine = R.drawable.ln4_button_inline_clicked_shine;
        public static final int ln4_button_inline_clicked_simple = R.drawable.ln4_button_inline_clicked_simple;
        public static final int ln4_button_inline_dark = R.drawable.ln4_button_inline_dark;
        public static final int ln4_button_inline_disable_shine = R.drawable.ln4_button_inline_disable_shine;
        public static final int ln4_button_inline_disable_simple = R.drawable.ln4_button_inline_disable_simple;
        public static final int ln4_button_inline_green = R.drawable.ln4_button_inline_green;
        /**
         * The selector drawables are IDs like the rest. Any press or disabled states they show
         * come from the drawable resource and the view's state, not from this class.
         */
        public static final int ln4_button_inline_selector = R.drawable.ln4_button_inline_selector;
        public static final int ln4_button_inline_selector_dark = R.drawable.ln4_button_inline_selector_dark;
        public static final int ln4_button_inline_selector_green = R.drawable.ln4_button_inline_selector_green;
        public static final int ln4_button_inline_selector_shine = R.drawable.ln4_button_inline_selector_shine;
        public static final int ln4_button_inline_selector_simple = R.drawable.ln4_button_inline_selector_simple;
        public static final int ln4_button_inline_shine = R.drawable.ln4_button_inline_shine;
        public static final int ln4_button_inline_simple = R.drawable.ln4_button_inline_simple;
        public static final int ln4_button_light = R.drawable.ln4_button_light;
        public static final int ln4_button_light_clicked = R.drawable.ln4_button_light_clicked;
        public static final int ln4_button_light_clicked_dark = R.drawable.ln4_button_light_clicked_dark;
        public static final int ln4_button_light_clicked_green = R.drawable.ln4_button_light_clicked_green;
        public static final int ln4_button_light_clicked_shine = R.drawable.ln4_button_light_clicked_shine;
        public static final int ln4_button_light_clicked_simple = R.drawable.ln4_button_light_clicked_simple;
        public static final int ln4_button_light_dark = R.drawable.ln4_button_light_dark;
        public static final int ln4_button_light_green = R.drawable.ln4_button_light_green;
        public static final int ln4_button_light_selector = R.drawable.ln4_button_light_selector;
        public static final int ln4_button_light_selector_dark = R.drawable.ln4_button_light_selector_dark;
        public static final int ln4_button_light_selector_green = R.drawable.ln4_button_light_selector_green;
        public static final int ln4_button_light_selector_shine = R.drawable.ln4_button_light_selector_shine;
        public static final int ln4_button_light_selector_simple = R.drawable.ln4_button_light_selector_simple;
        public static final int ln4_button_light_shine = R.drawable.ln4_button_light_shine;
        public static final int ln4_button_light_simple = R.drawable.ln4_button_light_simple;
        public static final int ln4_button_under = R.drawable.ln4_button_under;
        public static final int ln4_button_under_clicked_shine = R.drawable.ln4_button_under_clicked_shine;
        public static final int ln4_button_under_clicked_simple = R.drawable.ln4_button_under_clicked_simple;
        public static final int ln4_button_under_dark = R.drawable.ln4_button_under_dark;
        public static final int ln4_button_under_green = R.drawable.ln4_button_under_green;
        public static final int ln4_button_under_selector = R.drawable.ln4_button_under_selector;
        public static final int ln4_button_under_selector_dark = R.drawable.ln4_button_under_selector_dark;
        public static final int ln4_button_under_selector_green = R.drawable.ln4_button_under_selector_green;
        public static final int ln4_button_under_selector_shine = R.drawable.ln4_button_under_selector_shine;
        public static final int ln4_button_under_selector_simple = R.drawable.ln4_button_under_selector_simple;
        public static final int ln4_button_under_shine = R.drawable.ln4_button_under_shine;
        public static final int ln4_button_under_simple = R.drawable.ln4_button_under_simple;
        public static final int ln4_check_toggle_selector = R.drawable.ln4_check_toggle_selector;
        public static final int ln4_check_toggle_selector_dark = R.drawable.ln4_check_toggle_selector_dark;
        public static final int ln4_check_toggle_selector_green = R.drawable.ln4_check_toggle_selector_green;
        public static final int ln4_check_toggle_selector_shine = R.drawable.ln4_check_toggle_selector_shine;
        public static final int ln4_check_toggle_selector_simple = R.drawable.ln4_check_toggle_selector_simple;
        public static final int ln4_checked = R.drawable.ln4_checked;
        public static final int ln4_checked_dark = R.drawable.ln4_checked_dark;
        public static final int ln4_checked_green = R.drawable.ln4_checked_green;
        public static final int ln4_checked_shine = R.drawable.ln4_checked_shine;
        public static final int ln4_checked_simple = R.drawable.ln4_checked_simple;
        public static final int ln4_close = R.drawable.ln4_close;
        public static final int ln4_close_dark = R.drawable.ln4_close_dark;
        public static final int ln4_close_green = R.drawable.ln4_close_green;
        public static final int ln4_close_shine = R.drawable.ln4_close_shine;
        public static final int ln4_close_simple = R.drawable.ln4_close_simple;
        public static final int ln4_down = R.drawable.ln4_down;
        public static final int ln4_down_dark = R.drawable.ln4_down_dark;
        public static final int ln4_down_green = R.drawable.ln4_down_green;
        public static final int ln4_down_shine = R.drawable.ln4_down_shine;
        public static final int ln4_down_simple = R.drawable.ln4_down_simple;
        public static final int ln4_dropdown_toggle_selector = R.drawable.ln4_dropdown_toggle_selector;
        public static final int ln4_dropdown_toggle_selector_dark = R.drawable.ln4_dropdown_toggle_selector_dark;
        public static final int ln4_dropdown_toggle_selector_green = R.drawable.ln4_dropdown_toggle_selector_green;
        public static final int ln4_dropdown_toggle_selector_shine = R.drawable.ln4_dropdown_toggle_selector_shine;
        public static final int ln4_dropdown_toggle_selector_simple = R.drawable.ln4_dropdown_toggle_selector_simple;
        /**
         * The ln4_float_ drawables are independent IDs; grouping by prefix here is only by name.
         */
        public static final int ln4_float_bbs = R.drawable.ln4_float_bbs;
        public static final int ln4_float_bg = R.drawable.ln4_float_bg;
        public static final int ln4_float_gift = R.drawable.ln4_float_gift;
        public static final int ln4_float_icon = R.drawable.ln4_float_icon;
        public static final int ln4_float_image_left = R.drawable.ln4_float_image_left;
        public static final int ln4_float_msg = R.drawable.ln4_float_msg;
        public static final int ln4_float_ucenter = R.drawable.ln4_float_ucenter;
        public static final int ln4_input_shine = R.drawable.ln4_input_shine;
        public static final int ln4_input_simple = R.drawable.ln4_input_simple;
        public static final int ln4_left = R.drawable.ln4_left;
        public static final int ln4_left_dark = R.drawable.ln4_left_dark;
        public static final int ln4_left_green = R.drawable.ln4_left_green;
        public static final int ln4_left_shine = R.drawable.ln4_left_shine;
        public static final int ln4_left_simple = R.drawable.ln4_left_simple;
        /**
         * ln4_valrovan_icon and its two variants sit out of alphabetical order in this list. Order
         * has no effect, since each field is matched to R by name.
         */
        public static final int ln4_valrovan_icon = R.drawable.ln4_valrovan_icon;
        public static final int ln4_valrovan_icon_dark = R.drawable.ln4_valrovan_icon_dark;
        public static final int ln4_valrovan_icon_green = R.drawable.ln4_valrovan_icon_green;
        public static final int ln4_notice = R.drawable.ln4_notice;
        public static final int ln4_notice_dark = R.drawable.ln4_notice_dark;
        public static final int ln4_notice_green = R.drawable.ln4_notice_green;
        public static final int ln4_notice_shine = R.drawable.ln4_notice_shine;
        public static final int ln4_notice_simple = R.drawable.ln4_notice_simple;
        public static final int ln4_psw_light = R.drawable.ln4_psw_light;
        public static final int ln4_psw_light_dark = R.drawable.ln4_psw_light_dark;
        public static final int ln4_psw_light_green = R.drawable.ln4_psw_light_green;
        public static final int ln4_psw_light_shine = R.drawable.ln4_psw_light_shine;
        public static final int ln4_psw_light_simple = R.drawable.ln4_psw_light_simple;
        public static final int ln4_psw_toggle_selector = R.drawable.ln4_psw_toggle_selector;
        public static final int ln4_psw_toggle_selector_dark = R.drawable.ln4_psw_toggle_selector_dark;
        public static final int ln4_psw_toggle_selector_green = R.drawable.ln4_psw_toggle_selector_green;
        public static final int ln4_psw_toggle_selector_shine = R.drawable.ln4_psw_toggle_selector_shine;
        public static final int ln4_psw_toggle_selector_simple = R.drawable.ln4_psw_toggle_selector_simple;
        public static final int ln4_psw_under = R.drawable.ln4_psw_under;
        public static final int ln4_psw_under_dark = R.drawable.ln4_psw_under_dark;
        public static final int ln4_psw_under_green = R.drawable.ln4_psw_under_green;
        public static final int ln4_psw_under_shine = R.drawable.ln4_psw_under_shine;
        public static final int ln4_psw_under_simple = R.drawable.ln4_psw_under_simple;
        /**
         * ln4_py_coin has no theme variants; it is a single drawable ID.
         */
        public static final int ln4_py_coin = R.drawable.ln4_py_coin;
        public static final int ln4_right = R.drawable.ln4_right;
        public static final int ln4_right_dark = R.drawable.ln4_right_dark;
        public static final int ln4_right_green = R.drawable.ln4_right_green;
        public static final int ln4_right_shine = R.drawable.ln4_right_shine;
        public static final int ln4_right_simple = R.drawable.ln4_right_simple;
        public static final int ln4_unchecked = R.drawable.ln4_unchecked;
        public static final int ln4_unchecked_dark = R.drawable.ln4_unchecked_dark;
        public static final int ln4_unchecked_green = R.drawable.ln4_unchecked_green;
        public static final int ln4_unchecked_shine = R.drawable.ln4_unchecked_shine;
        public static final int ln4_unchecked_simple = R.drawable.ln4_unchecked_simple;
        public static final int ln4_up = R.drawable.ln4_up;
        public static final int ln4_up_dark = R.drawable.ln4_up_dark;
        public static final int ln4_up_green = R.drawable.ln4_up_green;
        public static final int ln4_up_shine = R.drawable.ln4_up_shine;
        public static final int ln4_up_simple = R.drawable.ln4_up_simple;
        /**
         * The ln_ and lnsdk_ drawables follow the same rule as the rest. ln_login_colse keeps its
         * spelling because it must match R.drawable exactly.
         */
        public static final int ln_back_btn = R.drawable.ln_back_btn;
        public static final int ln_dialog_bg = R.drawable.ln_dialog_bg;
        public static final int ln_edt_input_bg_single = R.drawable.ln_edt_input_bg_single;
        public static final int ln_input_bg_single = R.drawable.ln_input_bg_single;
        public static final int ln_login_colse = R.drawable.ln_login_colse;
        public static final int ln_login_quick_back = R.drawable.ln_login_quick_back;
        public static final int ln_logo = R.drawable.ln_logo;
        public static final int ln_red_point = R.drawable.ln_red_point;
        public static final int ln_welcome_bar_bg = R.drawable.ln_welcome_bar_bg;
        public static final int lnsdk_dialog_shape = R.drawable.lnsdk_dialog_shape;
        public static final int lnsdk_progress_bar_states = R.drawable.lnsdk_progress_bar_states;
        public static final int lnsdk_progress_shape = R.drawable.lnsdk_progress_shape;
        public static final int share_via_barcode = R.drawable.share_via_barcode;

    }

    /**
     * View and menu item IDs from R.id. findViewById returns a view only if the inflated tree
     * contains a view with that ID, and returns null otherwise. A valid field here says nothing
     * about whether a given screen holds that view.
     */
    public static final class Id {
        private Id() {}

        public static final int app_picker_list_item_icon = R.id.app_picker_list_item_icon;
        public static final int app_picker_list_item_label = R.id.app_picker_list_item_label;
        public static final int bookmark_title = R.id.bookmark_title;
        public static final int bookmark_url = R.id.bookmark_url;
        public static final int btn_scan_flash = R.id.btn_scan_flash;
        public static final int contents_text_view = R.id.contents_text_view;
        /**
         * decode, decode_succeeded and decode_failed are R.id values like the others. Whatever
         * they are used for, each field carries only the number.
         */
        public static final int decode = R.id.decode;
        public static final int decode_failed = R.id.decode_failed;
        public static final int decode_succeeded = R.id.decode_succeeded;
        public static final int help_contents = R.id.help_contents;
        public static final int history_detail = R.id.history_detail;
        public static final int history_title = R.id.history_title;
        public static final int image_view = R.id.image_view;
        public static final int launch_product_query = R.id.launch_product_query;
        /**
         * ln4_account_regist_accout_edt and the other accout_ IDs keep that spelling to match
         * their R.id names.
         */
        public static final int ln4_account_regist_accout_edt = R.id.ln4_account_regist_accout_edt;
        public static final int ln4_account_regist_back_ibtn = R.id.ln4_account_regist_back_ibtn;
        public static final int ln4_account_regist_core_layout = R.id.ln4_account_regist_core_layout;
        public static final int ln4_account_regist_guest_txt = R.id.ln4_account_regist_guest_txt;
        public static final int ln4_account_regist_mobile_regist_txt = R.id.ln4_account_regist_mobile_regist_txt;
        public static final int ln4_account_regist_option_layout = R.id.ln4_account_regist_option_layout;
        public static final int ln4_account_regist_protocal_chk = R.id.ln4_account_regist_protocal_chk;
        public static final int ln4_account_regist_protocal_txt = R.id.ln4_account_regist_protocal_txt;
        public static final int ln4_account_regist_psw_chk = R.id.ln4_account_regist_psw_chk;
        public static final int ln4_account_regist_psw_edt = R.id.ln4_account_regist_psw_edt;
        public static final int ln4_account_regist_psw_layout = R.id.ln4_account_regist_psw_layout;
        public static final int ln4_account_regist_submit_btn = R.id.ln4_account_regist_submit_btn;
        public static final int ln4_account_regist_title_layout = R.id.ln4_account_regist_title_layout;
        public static final int ln4_account_regist_title_txt = R.id.ln4_account_regist_title_txt;
        public static final int ln4_auto_login_account_txt = R.id.ln4_auto_login_account_txt;
        public static final int ln4_auto_login_left_bracket_txt = R.id.ln4_auto_login_left_bracket_txt;
        public static final int ln4_auto_login_loading = R.id.ln4_auto_login_loading;
        public static final int ln4_auto_login_logining_txt = R.id.ln4_auto_login_logining_txt;
        public static final int ln4_auto_login_message_txt = R.id.ln4_auto_login_message_txt;
        public static final int ln4_auto_login_right_bracket_txt = R.id.ln4_auto_login_right_bracket_txt;
        public static final int ln4_auto_login_submit_layout = R.id.ln4_auto_login_submit_layout;
        public static final int ln4_auto_login_switch_txt = R.id.ln4_auto_login_switch_txt;
        public static final int ln4_auto_login_timer_txt = R.id.ln4_auto_login_timer_txt;
        public static final int ln4_bind_close_ibtn = R.id.ln4_bind_close_ibtn;
        public static final int ln4_bind_code_btn = R.id.ln4_bind_code_btn;
        public static final int ln4_bind_code_edt = R.id.ln4_bind_code_edt;
        public static final int ln4_bind_code_layout = R.id.ln4_bind_code_layout;
        public static final int ln4_bind_core_layout = R.id.ln4_bind_core_layout;
        public static final int ln4_bind_notice_account_layout = R.id.ln4_bind_notice_account_layout;
        public static final int ln4_bind_notice_account_txt = R.id.ln4_bind_notice_account_txt;
        public static final int ln4_bind_notice_alert_img = R.id.ln4_bind_notice_alert_img;
        public static final int ln4_bind_notice_alert_txt = R.id.ln4_bind_notice_alert_txt;
        public static final int ln4_bind_notice_btn_layout = R.id.ln4_bind_notice_btn_layout;
        public static final int ln4_bind_notice_left_bracket_txt = R.id.ln4_bind_notice_left_bracket_txt;
        public static final int ln4_bind_notice_password_txt = R.id.ln4_bind_notice_password_txt;
        public static final int ln4_bind_notice_psw_layout = R.id.ln4_bind_notice_psw_layout;
        public static final int ln4_bind_notice_right_bracket_txt = R.id.ln4_bind_notice_right_bracket_txt;
        public static final int ln4_bind_notice_skip_btn = R.id.ln4_bind_notice_skip_btn;
        public static final int ln4_bind_notice_skip_timer_txt = R.id.ln4_bind_notice_skip_timer_txt;
        public static final int ln4_bind_notice_skip_txt = R.id.ln4_bind_notice_skip_txt;
        public static final int ln4_bind_notice_submit_btn = R.id.ln4_bind_notice_submit_btn;
        public static final int ln4_bind_phone_edt = R.id.ln4_bind_phone_edt;
        public static final int ln4_bind_submit_btn = R.id.ln4_bind_submit_btn;
        public static final int ln4_bind_title_layout = R.id.ln4_bind_title_layout;
        public static final int ln4_bind_title_txt = R.id.ln4_bind_title_txt;
        public static final int ln4_forget_password_accout_edt = R.id.ln4_forget_password_accout_edt;
        public static final int ln4_forget_password_back_ibtn = R.id.ln4_forget_password_back_ibtn;
        public static final int ln4_forget_password_code_btn = R.id.ln4_forget_password_code_btn;
        public static final int ln4_forget_password_code_edt = R.id.ln4_forget_password_code_edt;
        public static final int ln4_forget_password_code_layout = R.id.ln4_forget_password_code_layout;
        public static final int ln4_forget_password_contact_layout = R.id.ln4_forget_password_contact_layout;
        public static final int ln4_forget_password_core_layout = R.id.ln4_forget_password_core_layout;
        public static final int ln4_forget_password_message_layout = R.id.ln4_forget_password_message_layout;
        public static final int ln4_forget_password_phone_txt = R.id.ln4_forget_password_phone_txt;
        public static final int ln4_forget_password_psw_chk = R.id.ln4_forget_password_psw_chk;
        public static final int ln4_forget_password_psw_edt = R.id.ln4_forget_password_psw_edt;
        public static final int ln4_forget_password_psw_layout = R.id.ln4_forget_password_psw_layout;
        public static final int ln4_forget_password_qq_txt = R.id.ln4_forget_password_qq_txt;
        public static final int ln4_forget_password_submit_btn = R.id.ln4_forget_password_submit_btn;
        public static final int ln4_forget_password_tips_txt = R.id.ln4_forget_password_tips_txt;
        public static final int ln4_forget_password_title_layout = R.id.ln4_forget_password_title_layout;
        public static final int ln4_forget_password_title_txt = R.id.ln4_forget_password_title_txt;
        public static final int ln4_forget_password_weixin_txt = R.id.ln4_forget_password_weixin_txt;
        public static final int ln4_index_account_btn = R.id.ln4_index_account_btn;
        public static final int ln4_index_contact_layout = R.id.ln4_index_contact_layout;
        public static final int ln4_index_guest_btn = R.id.ln4_index_guest_btn;
        public static final int ln4_index_logo_img = R.id.ln4_index_logo_img;
        public static final int ln4_index_phone_txt = R.id.ln4_index_phone_txt;
        public static final int ln4_index_qq_txt = R.id.ln4_index_qq_txt;
        public static final int ln4_index_quick_reg_btn = R.id.ln4_index_quick_reg_btn;
        public static final int ln4_index_title_layout = R.id.ln4_index_title_layout;
        public static final int ln4_index_title_txt = R.id.ln4_index_title_txt;
        public static final int ln4_index_weixin_txt = R.id.ln4_index_weixin_txt;
        public static final int ln4_login_account_chk = R.id.ln4_login_account_chk;
        public static final int ln4_login_account_layout = R.id.ln4_login_account_layout;
        public static final int ln4_login_accout_edt = R.id.ln4_login_accout_edt;
        public static final int ln4_login_back_ibtn = R.id.ln4_login_back_ibtn;
        public static final int ln4_login_core_layout = R.id.ln4_login_core_layout;
        public static final int ln4_login_forget_psw_txt = R.id.ln4_login_forget_psw_txt;
        public static final int ln4_login_guest_txt = R.id.ln4_login_guest_txt;
        public static final int ln4_login_option_layout = R.id.ln4_login_option_layout;
        public static final int ln4_login_psw_chk = R.id.ln4_login_psw_chk;
        public static final int ln4_login_psw_edt = R.id.ln4_login_psw_edt;
        public static final int ln4_login_psw_layout = R.id.ln4_login_psw_layout;
        public static final int ln4_login_record_layout = R.id.ln4_login_record_layout;
        public static final int ln4_login_record_list = R.id.ln4_login_record_list;
        public static final int ln4_login_record_remove_ibtn = R.id.ln4_login_record_remove_ibtn;
        public static final int ln4_login_record_txt = R.id.ln4_login_record_txt;
        public static final int ln4_login_submit_btn = R.id.ln4_login_submit_btn;
        public static final int ln4_login_title_layout = R.id.ln4_login_title_layout;
        public static final int ln4_login_title_txt = R.id.ln4_login_title_txt;
        public static final int ln4_mobile_regist_account_regist_txt = R.id.ln4_mobile_regist_account_regist_txt;
        public static final int ln4_mobile_regist_accout_edt = R.id.ln4_mobile_regist_accout_edt;
        public static final int ln4_mobile_regist_back_ibtn = R.id.ln4_mobile_regist_back_ibtn;
        public static final int ln4_mobile_regist_code_btn = R.id.ln4_mobile_regist_code_btn;
        public static final int ln4_mobile_regist_code_edt = R.id.ln4_mobile_regist_code_edt;
        public static final int ln4_mobile_regist_code_layout = R.id.ln4_mobile_regist_code_layout;
        public static final int ln4_mobile_regist_core_layout = R.id.ln4_mobile_regist_core_layout;
        public static final int ln4_mobile_regist_guest_txt = R.id.ln4_mobile_regist_guest_txt;
        public static final int ln4_mobile_regist_option_layout = R.id.ln4_mobile_regist_option_layout;
        public static final int ln4_mobile_regist_protocal_chk = R.id.ln4_mobile_regist_protocal_chk;
        public static final int ln4_mobile_regist_protocal_txt = R.id.ln4_mobile_regist_protocal_txt;
        public static final int ln4_mobile_regist_psw_chk = R.id.ln4_mobile_regist_psw_chk;
        public static final int ln4_mobile_regist_psw_edt = R.id.ln4_mobile_regist_psw_edt;
        public static final int ln4_mobile_regist_psw_layout = R.id.ln4_mobile_regist_psw_layout;
        public static final int ln4_mobile_regist_submit_btn = R.id.ln4_mobile_regist_submit_btn;
        public static final int ln4_mobile_regist_title_layout = R.id.ln4_mobile_regist_title_layout;
        public static final int ln4_mobile_regist_title_txt = R.id.ln4_mobile_regist_title_txt;
        public static final int ln4_protocal_agree = R.id.ln4_protocal_agree;
        public static final int ln4_protocal_cancel = R.id.ln4_protocal_cancel;
        public static final int ln4_py_bg_layout = R.id.ln4_py_bg_layout;
        public static final int ln4_py_close_btn = R.id.ln4_py_close_btn;
        public static final int ln4_py_contact_txt = R.id.ln4_py_contact_txt;
        public static final int ln4_py_core_layout = R.id.ln4_py_core_layout;
        public static final int ln4_py_info_account_txt = R.id.ln4_py_info_account_txt;
        public static final int ln4_py_info_amount_txt = R.id.ln4_py_info_amount_txt;
        public static final int ln4_py_info_goodname_txt = R.id.ln4_py_info_goodname_txt;
        public static final int ln4_py_info_layout = R.id.ln4_py_info_layout;
        public static final int ln4_py_left_btn = R.id.ln4_py_left_btn;
        public static final int ln4_py_message_layout = R.id.ln4_py_message_layout;
        public static final int ln4_py_phone_txt = R.id.ln4_py_phone_txt;
        public static final int ln4_py_qq_txt = R.id.ln4_py_qq_txt;
        public static final int ln4_py_right_btn = R.id.ln4_py_right_btn;
        public static final int ln4_py_scroll = R.id.ln4_py_scroll;
        public static final int ln4_py_scroll_layout = R.id.ln4_py_scroll_layout;
        public static final int ln4_py_selector_img = R.id.ln4_py_selector_img;
        public static final int ln4_py_selector_layout = R.id.ln4_py_selector_layout;
        public static final int ln4_py_selector_txt = R.id.ln4_py_selector_txt;
        public static final int ln4_py_tips_txt = R.id.ln4_py_tips_txt;
        public static final int ln4_py_title_layout = R.id.ln4_py_title_layout;
        public static final int ln4_py_title_txt = R.id.ln4_py_title_txt;
        public static final int ln4_py_weixin_txt = R.id.ln4_py_weixin_txt;
        public static final int ln4_webview_back_ibtn = R.id.ln4_webview_back_ibtn;
        public static final int ln4_webview_close_ibtn = R.id.ln4_webview_close_ibtn;
        public static final int ln4_webview_progress = R.id.ln4_webview_progress;
        public static final int ln4_webview_title_layout = R.id.ln4_webview_title_layout;
        public static final int ln4_webview_title_txt = R.id.ln4_webview_title_txt;
        public static final int ln4_webview_webview = R.id.ln4_webview_webview;
        /**
         * ln_login_record_row_layout belongs to whichever layout declares it. Searching another
         * tree for it returns null.
         */
        public static final int ln_login_record_row_layout = R.id.ln_login_record_row_layout;
        public static final int ln_notice_content_txt = R.id.ln_notice_content_txt;
        public static final int ln_notice_content_web = R.id.ln_notice_content_web;
        public static final int ln_notice_ibtn_close = R.id.ln_notice_ibtn_close;
        public static final int ln_notice_title_txt = R.id.ln_notice_title_txt;
        public static final int ln_welcome_txt_account = R.id.ln_welcome_txt_account;
        public static final int lnfusion_cert_back_ibtn = R.id.lnfusion_cert_back_ibtn;
        public static final int lnfusion_cert_core_layout = R.id.lnfusion_cert_core_layout;
        public static final int lnfusion_cert_name_edt = R.id.lnfusion_cert_name_edt;
        public static final int lnfusion_cert_num_edt = R.id.lnfusion_cert_num_edt;
        public static final int lnfusion_cert_submit_btn = R.id.lnfusion_cert_submit_btn;
        public static final int lnfusion_cert_title_layout = R.id.lnfusion_cert_title_layout;
        public static final int lnfusion_cert_title_txt = R.id.lnfusion_cert_title_txt;
        public static final int lnfusion_show_msg = R.id.lnfusion_show_msg;
        public static final int lnfusion_show_time = R.id.lnfusion_show_time;
        public static final int lnsdk_progress_txt = R.id.lnsdk_progress_txt;
        /**
         * Id.menu_encode and the other menu_ IDs are item IDs from R.id. The Menu holder below
         * holds the IDs of the menu files that contain such items.
         */
        public static final int menu_encode = R.id.menu_encode;
        public static final int menu_help = R.id.menu_help;
        public static final int menu_history = R.id.menu_history;
        public static final int menu_history_clear_text = R.id.menu_history_clear_text;
        public static final int menu_history_send = R.id.menu_history_send;
        public static final int menu_settings = R.id.menu_settings;
        public static final int menu_share = R.id.menu_share;
        public static final int page_number_view = R.id.page_number_view;
        public static final int preview_view = R.id.preview_view;
        /**
         * progressBar1 follows a different naming style from its neighbours but is copied the same
         * way, from R.id.progressBar1.
         */
        public static final int progressBar1 = R.id.progressBar1;
        public static final int query_button = R.id.query_button;
        public static final int query_text_view = R.id.query_text_view;
        /**
         * quit and restart_preview are plain R.id ints. Any code that compares them, for example
         * in a switch on a view or item ID, needs them as constant expressions, and that holds
         * only if the R fields are constant.
         */
        public static final int quit = R.id.quit;
        public static final int restart_preview = R.id.restart_preview;
        public static final int result_list_view = R.id.result_list_view;
        public static final int result_view = R.id.result_view;
        public static final int return_scan_result = R.id.return_scan_result;
        public static final int share_app_button = R.id.share_app_button;
        public static final int share_bookmark_button = R.id.share_bookmark_button;
        public static final int share_clipboard_button = R.id.share_clipboard_button;
        public static final int share_contact_button = R.id.share_contact_button;
        public static final int share_text_view = R.id.share_text_view;
        public static final int snippet_view = R.id.snippet_view;
        public static final int status_view = R.id.status_view;
        public static final int tv_scan_back = R.id.tv_scan_back;
        /**
         * Last view ID. An ID only resolves inside the tree inflated from a layout that declares
         * it.
         */
        public static final int viewfinder_view = R.id.viewfinder_view;

    }

    /**
     * Layout resource IDs from R.layout. Activity.setContentView or LayoutInflater.inflate builds
     * a view tree from one. The IDs in the Id holder resolve only inside the tree inflated from
     * the layout that declares them.
     */
    public static final class Layout {
        private Layout() {}

        public static final int app_picker_list_item = R.layout.app_picker_list_item;
        public static final int bookmark_picker_list_item = R.layout.bookmark_picker_list_item;
        /**
         * Layout.capture and Layout.encode share names with Menu.capture and Menu.encode, but come
         * from R.layout and R.menu as different ints. Inflating a menu ID as a layout does not
         * find the intended resource.
         */
        public static final int capture = R.layout.capture;
        public static final int encode = R.layout.encode;
        public static final int help = R.layout.help;
        public static final int history_list_item = R.layout.history_list_item;
        public static final int ln4_account_regist = R.layout.ln4_account_regist;
        public static final int ln4_auto_login = R.layout.ln4_auto_login;
        public static final int ln4_bind = R.layout.ln4_bind;
        public static final int ln4_bind_notice = R.layout.ln4_bind_notice;
        public static final int ln4_forget_password = R.layout.ln4_forget_password;
        public static final int ln4_index = R.layout.ln4_index;
        public static final int ln4_login = R.layout.ln4_login;
        /**
         * ln4_login_record_row and ln4_login_record_window are two layouts; inflating one does not
         * inflate the other.
         */
        public static final int ln4_login_record_row = R.layout.ln4_login_record_row;
        public static final int ln4_login_record_window = R.layout.ln4_login_record_window;
        public static final int ln4_mobile_regist = R.layout.ln4_mobile_regist;
        public static final int ln4_py = R.layout.ln4_py;
        public static final int ln4_py_selector = R.layout.ln4_py_selector;
        public static final int ln4_webview = R.layout.ln4_webview;
        public static final int ln_cert = R.layout.ln_cert;
        public static final int ln_notice_layout = R.layout.ln_notice_layout;
        public static final int ln_protocal_layout = R.layout.ln_protocal_layout;
        public static final int ln_welcome_layout = R.layout.ln_welcome_layout;
        /**
         * lnsdk_progress_layout is a layout ID; the progress text view inside it is found with
         * Id.lnsdk_progress_txt after inflation.
         */
        public static final int lnsdk_progress_layout = R.layout.lnsdk_progress_layout;
        public static final int search_book_contents = R.layout.search_book_contents;
        public static final int search_book_contents_header = R.layout.search_book_contents_header;
        public static final int search_book_contents_list_item = R.layout.search_book_contents_list_item;
        public static final int share = R.layout.share;

    }

    /**
     * IDs of menu resources from R.menu, inflated with MenuInflater.inflate into an existing Menu.
     * Inside ResourceIds the simple name Menu means this holder, not android.view.Menu.
     */
    public static final class Menu {
        private Menu() {}

        public static final int capture = R.menu.capture;
        public static final int encode = R.menu.encode;
        public static final int history = R.menu.history;

    }

    /**
     * Style IDs from R.style. Context.setTheme applies one to a context and must run before the
     * views that depend on its attributes are inflated. Views inflated earlier keep the attribute
     * values of the previous theme.
     */
    public static final class Style {
        private Style() {}

        public static final int CaptureTheme = R.style.CaptureTheme;
        public static final int ResultButton = R.style.ResultButton;
        public static final int ShareButton = R.style.ShareButton;
        /**
         * The ln4_layout_ styles are separate from the ln4_theme_ styles further down; each is a
         * distinct R.style entry.
         */
        public static final int ln4_layout_common = R.style.ln4_layout_common;
        public static final int ln4_layout_dark = R.style.ln4_layout_dark;
        public static final int ln4_layout_green = R.style.ln4_layout_green;
        public static final int ln4_layout_shine = R.style.ln4_layout_shine;
        public static final int ln4_layout_simple = R.style.ln4_layout_simple;
        public static final int ln4_style_auto_login_logining = R.style.ln4_style_auto_login_logining;
        public static final int ln4_style_auto_login_text = R.style.ln4_style_auto_login_text;
        public static final int ln4_style_background = R.style.ln4_style_background;
        public static final int ln4_style_background_notice = R.style.ln4_style_background_notice;
        public static final int ln4_style_base = R.style.ln4_style_base;
        public static final int ln4_style_bind_notice_icon = R.style.ln4_style_bind_notice_icon;
        public static final int ln4_style_bind_notice_label = R.style.ln4_style_bind_notice_label;
        public static final int ln4_style_bind_notice_text = R.style.ln4_style_bind_notice_text;
        public static final int ln4_style_btn = R.style.ln4_style_btn;
        public static final int ln4_style_btn_countdown = R.style.ln4_style_btn_countdown;
        public static final int ln4_style_check_protocal = R.style.ln4_style_check_protocal;
        public static final int ln4_style_edt = R.style.ln4_style_edt;
        public static final int ln4_style_edt_account = R.style.ln4_style_edt_account;
        public static final int ln4_style_edt_code = R.style.ln4_style_edt_code;
        public static final int ln4_style_edt_mobile = R.style.ln4_style_edt_mobile;
        public static final int ln4_style_edt_password = R.style.ln4_style_edt_password;
        public static final int ln4_style_index_icon = R.style.ln4_style_index_icon;
        public static final int ln4_style_index_title = R.style.ln4_style_index_title;
        public static final int ln4_style_inline_back = R.style.ln4_style_inline_back;
        public static final int ln4_style_inline_btn = R.style.ln4_style_inline_btn;
        public static final int ln4_style_inline_close = R.style.ln4_style_inline_close;
        public static final int ln4_style_inline_ibtn = R.style.ln4_style_inline_ibtn;
        public static final int ln4_style_inline_link = R.style.ln4_style_inline_link;
        public static final int ln4_style_inline_toggle = R.style.ln4_style_inline_toggle;
        public static final int ln4_style_line = R.style.ln4_style_line;
        public static final int ln4_style_login_record_row_remove = R.style.ln4_style_login_record_row_remove;
        public static final int ln4_style_login_record_row_text = R.style.ln4_style_login_record_row_text;
        public static final int ln4_style_login_record_window = R.style.ln4_style_login_record_window;
        public static final int ln4_style_options = R.style.ln4_style_options;
        public static final int ln4_style_options_layout = R.style.ln4_style_options_layout;
        public static final int ln4_style_options_primary = R.style.ln4_style_options_primary;
        public static final int ln4_style_protocal_layout = R.style.ln4_style_protocal_layout;
        public static final int ln4_style_py_account = R.style.ln4_style_py_account;
        public static final int ln4_style_py_amount = R.style.ln4_style_py_amount;
        public static final int ln4_style_py_btn = R.style.ln4_style_py_btn;
        public static final int ln4_style_py_goodname = R.style.ln4_style_py_goodname;
        public static final int ln4_style_py_left = R.style.ln4_style_py_left;
        public static final int ln4_style_py_right = R.style.ln4_style_py_right;
        public static final int ln4_style_py_selector_text = R.style.ln4_style_py_selector_text;
        public static final int ln4_style_small_btn = R.style.ln4_style_small_btn;
        public static final int ln4_style_submit_layout = R.style.ln4_style_submit_layout;
        public static final int ln4_style_tips = R.style.ln4_style_tips;
        public static final int ln4_style_tips_contact = R.style.ln4_style_tips_contact;
        public static final int ln4_style_title = R.style.ln4_style_title;
        public static final int ln4_style_title_layout = R.style.ln4_style_title_layout;
        public static final int ln4_style_window_dropdown = R.style.ln4_style_window_dropdown;
        /**
         * Style.ln4_theme_common through ln4_theme_simple are style IDs. The Attr entries starting
         * with ln4_theme_ are attribute IDs, a different kind of int even where the names look
         * alike.
         */
        public static final int ln4_theme_common = R.style.ln4_theme_common;
        public static final int ln4_theme_dark = R.style.ln4_theme_dark;
        public static final int ln4_theme_green = R.style.ln4_theme_green;
        public static final int ln4_theme_shine = R.style.ln4_theme_shine;
        public static final int ln4_theme_simple = R.style.ln4_theme_simple;
        /**
         * ln_popupwindow_style and ln_poupwindow are two different style resources. Each keeps its
         * spelling to match R.style.
         */
        public static final int ln_popupwindow_style = R.style.ln_popupwindow_style;
        public static final int ln_poupwindow = R.style.ln_poupwindow;
        public static final int ln_spinner_anim = R.style.ln_spinner_anim;
        public static final int lnsdk_progress_bar_large = R.style.lnsdk_progress_bar_large;

    }

    /**
     * IDs of XML resources from R.xml. Resources.getXml returns an XmlResourceParser for one, and
     * APIs that take an XML resource ID read the file directly.
     */
    public static final class Xml {
        private Xml() {}

        /**
         * ln4_fileprovider and preferences are independent IDs; what each file contains is set by
         * the resource itself.
         */
        public static final int ln4_fileprovider = R.xml.ln4_fileprovider;
        public static final int preferences = R.xml.preferences;

    }
}
