/*
 * Holds the app's resource ids as int constants, split into nested holder classes by resource
 * kind: xml, styles, strings, one single-entry group, layouts, view ids, drawables, dimensions,
 * colors and attributes. None of these classes can be instantiated and none has behaviour, so
 * callers read the fields directly, as in AppResourceIds.Layouts.ln4_login. Each value has the
 * high byte 0x7f, a second byte shared by every member of its group, and an entry index in the low
 * 16 bits. Values rise strictly down each group's list and the second byte differs between groups,
 * so no two fields in the file hold the same id.
 */
package com.valrovan.h5app;

// Resource ids of the app, grouped by resource type.
public final class AppResourceIds {
    /**
     * Private and empty so the outer holder can't be instantiated; every nested class repeats this
     * pattern, so the only way to use this file is through static field reads.
     */
    private AppResourceIds() {
    }

    /**
     * Xml-resource entries; both share second byte 0x0d. Worked split of 0x7f0d0001: (0x7f0d0001
     * >>> 24) is 0x7f, (0x7f0d0001 >>> 16) & 0xff is 0x0d, and 0x7f0d0001 & 0xffff is entry
     * 0x0001.
     */
    public static final class Xml {
        /**
         * Entry index 0 of this group. The high byte 0x7f has its top bit clear, so this value,
         * 2130509824 in decimal, and every other id in the file is a positive int; a check such as
         * id > 0 holds for all of them.
         */
        public static final int ln4_fileprovider = 0x7f0d0000;
        /**
         * Entry index 1, one above ln4_fileprovider. The two names differ only in their prefix,
         * yet they are separate ids, so a caller must name the exact field it means.
         */
        public static final int lnfusion_fileprovider = 0x7f0d0001;

        /**
         * Same private empty constructor as the outer class, which keeps Xml a pure holder of
         * constants; the other groups below follow the same pattern.
         */
        private Xml() {
        }
    }

    /**
     * Style and theme entries, all with second byte 0x0c. The values run without a break from
     * 0x7f0c0003 to 0x7f0c003e, one per line, which gives 60 entries whose declaration order
     * matches their numeric order.
     */
    public static final class Styles {
        /**
         * The five ln4_layout_* entries, 0x7f0c0003 to 0x7f0c0007, carry the suffixes common,
         * dark, green, shine and simple. The ln4_theme_* entries further down repeat those five
         * suffixes in the same order at 0x7f0c0036 to 0x7f0c003a, so a variant in one set sits at
         * the same offset in the other. For example, green is the third in both: 0x05 and 0x38.
         */
        public static final int ln4_layout_common = 0x7f0c0003;
        public static final int ln4_layout_dark = 0x7f0c0004;
        public static final int ln4_layout_green = 0x7f0c0005;
        public static final int ln4_layout_shine = 0x7f0c0006;
        public static final int ln4_layout_simple = 0x7f0c0007;
        public static final int ln4_style_auto_login_logining = 0x7f0c0008;
        public static final int ln4_style_auto_login_text = 0x7f0c0009;
        public static final int ln4_style_background = 0x7f0c000a;
        public static final int ln4_style_background_notice = 0x7f0c000b;
        public static final int ln4_style_base = 0x7f0c000c;
        public static final int ln4_style_bind_notice_icon = 0x7f0c000d;
        public static final int ln4_style_bind_notice_label = 0x7f0c000e;
        public static final int ln4_style_bind_notice_text = 0x7f0c000f;
        /**
         * ln4_style_btn (0x10) and ln4_style_btn_countdown (0x11) are separate entries. A shared
         * prefix in a field name never implies a shared or derived id anywhere in this file.
         */
        public static final int ln4_style_btn = 0x7f0c0010;
        public static final int ln4_style_btn_countdown = 0x7f0c0011;
        public static final int ln4_style_check_protocal = 0x7f0c0012;
        public static final int ln4_style_edt = 0x7f0c0013;
        public static final int ln4_style_edt_account = 0x7f0c0014;
        public static final int ln4_style_edt_code = 0x7f0c0015;
        public static final int ln4_style_edt_mobile = 0x7f0c0016;
        public static final int ln4_style_edt_password = 0x7f0c0017;
        public static final int ln4_style_index_icon = 0x7f0c0018;
        public static final int ln4_style_index_title = 0x7f0c0019;
        public static final int ln4_style_inline_back = 0x7f0c001a;
        public static final int ln4_style_inline_btn = 0x7f0c001b;
        public static final int ln4_style_inline_close = 0x7f0c001c;
        public static final int ln4_style_inline_ibtn = 0x7f0c001d;
        public static final int ln4_style_inline_link = 0x7f0c001e;
        public static final int ln4_style_inline_toggle = 0x7f0c001f;
        public static final int ln4_style_line = 0x7f0c0020;
        /**
         * The three ln4_style_login_record_* entries, 0x21 to 0x23, are style ids in this group.
         * Layouts has ln4_login_record_row and ln4_login_record_window under second byte 0x08, so
         * a name that looks alike in another group points at a different kind of resource.
         */
        public static final int ln4_style_login_record_row_remove = 0x7f0c0021;
        public static final int ln4_style_login_record_row_text = 0x7f0c0022;
        public static final int ln4_style_login_record_window = 0x7f0c0023;
        public static final int ln4_style_options = 0x7f0c0024;
        public static final int ln4_style_options_layout = 0x7f0c0025;
        public static final int ln4_style_options_primary = 0x7f0c0026;
        public static final int ln4_style_protocal_layout = 0x7f0c0027;
        /**
         * The ln4_style_py_* entries run from 0x7f0c0028 to 0x7f0c002e. Attrs holds
         * ln4_theme_py_account and its siblings under second byte 0x03, so the style and the
         * attribute for the same word never share a value.
         */
        public static final int ln4_style_py_account = 0x7f0c0028;
        public static final int ln4_style_py_amount = 0x7f0c0029;
        public static final int ln4_style_py_btn = 0x7f0c002a;
        public static final int ln4_style_py_goodname = 0x7f0c002b;
        public static final int ln4_style_py_left = 0x7f0c002c;
        public static final int ln4_style_py_right = 0x7f0c002d;
        public static final int ln4_style_py_selector_text = 0x7f0c002e;
        public static final int ln4_style_small_btn = 0x7f0c002f;
        public static final int ln4_style_submit_layout = 0x7f0c0030;
        public static final int ln4_style_tips = 0x7f0c0031;
        public static final int ln4_style_tips_contact = 0x7f0c0032;
        public static final int ln4_style_title = 0x7f0c0033;
        public static final int ln4_style_title_layout = 0x7f0c0034;
        public static final int ln4_style_window_dropdown = 0x7f0c0035;
        /**
         * These ln4_theme_* names follow the same pattern as many Attrs fields, but here they
         * carry second byte 0x0c, while Attrs uses 0x03. Styles.ln4_theme_common is 0x7f0c0036,
         * and no Attrs field is named ln4_theme_common, so such a name must always be qualified
         * with its group class.
         */
        public static final int ln4_theme_common = 0x7f0c0036;
        public static final int ln4_theme_dark = 0x7f0c0037;
        public static final int ln4_theme_green = 0x7f0c0038;
        public static final int ln4_theme_shine = 0x7f0c0039;
        public static final int ln4_theme_simple = 0x7f0c003a;
        /**
         * ln_popupwindow_style (0x7f0c003b) and ln_poupwindow (0x7f0c003c) are two distinct
         * entries. Java resolves fields by exact spelling, so each must be written exactly as
         * declared here.
         */
        public static final int ln_popupwindow_style = 0x7f0c003b;
        public static final int ln_poupwindow = 0x7f0c003c;
        public static final int ln_spinner_anim = 0x7f0c003d;
        /**
         * Highest Styles value, 0x7f0c003e. Its entry index 0x3e is 62 in decimal, well inside the
         * 16 bits the low half of the id leaves for indices.
         */
        public static final int lnsdk_progress_bar_large = 0x7f0c003e;

        private Styles() {
        }
    }

    /**
     * String entries, all with second byte 0x0b. app_name holds index 0 and the next field starts
     * at index 0x27, so indices in this group are not contiguous. An id here cannot be reached by
     * adding an offset to another one.
     */
    public static final class Strings {
        /**
         * Lowest value in the Strings group, 0x7f0b0000. Every other field here is larger, because
         * values rise down the list up to 0x7f0b00e0.
         */
        public static final int app_name = 0x7f0b0000;
        public static final int ln4_account_regist_account_hint = 0x7f0b0027;
        public static final int ln4_account_regist_guest = 0x7f0b0028;
        public static final int ln4_account_regist_mobile_regist = 0x7f0b0029;
        public static final int ln4_account_regist_protocal = 0x7f0b002a;
        public static final int ln4_account_regist_protocal_brief = 0x7f0b002b;
        public static final int ln4_account_regist_protocal_notice = 0x7f0b002c;
        /**
         * The protocol_check and protocol_fail fields spell the word differently from the protocal
         * fields just above them. The same mix recurs in the ln4_mobile_regist_* block at
         * 0x7f0b007c to 0x7f0b0080, so a search for one spelling misses the other.
         */
        public static final int ln4_account_regist_protocol_check = 0x7f0b002d;
        public static final int ln4_account_regist_protocol_fail = 0x7f0b002e;
        public static final int ln4_account_regist_psw_hint = 0x7f0b002f;
        public static final int ln4_account_regist_submit = 0x7f0b0030;
        public static final int ln4_account_regist_title = 0x7f0b0031;
        public static final int ln4_auto_login_account = 0x7f0b0032;
        /**
         * The bracket strings come in pairs. Here left_bracket is 0x7f0b0033 and right_bracket is
         * 0x7f0b0036, and a second pair under ln4_bind_notice_ sits at 0x7f0b003c and 0x7f0b003e.
         * Although the names repeat, the four are separate ids.
         */
        public static final int ln4_auto_login_left_bracket = 0x7f0b0033;
        public static final int ln4_auto_login_logining = 0x7f0b0034;
        public static final int ln4_auto_login_message = 0x7f0b0035;
        public static final int ln4_auto_login_right_bracket = 0x7f0b0036;
        public static final int ln4_auto_login_switch = 0x7f0b0037;
        public static final int ln4_auto_login_timer = 0x7f0b0038;
        public static final int ln4_bind_code_hint = 0x7f0b0039;
        public static final int ln4_bind_notice_account = 0x7f0b003a;
        public static final int ln4_bind_notice_alert = 0x7f0b003b;
        public static final int ln4_bind_notice_left_bracket = 0x7f0b003c;
        public static final int ln4_bind_notice_password = 0x7f0b003d;
        public static final int ln4_bind_notice_right_bracket = 0x7f0b003e;
        public static final int ln4_bind_notice_screen_done = 0x7f0b003f;
        public static final int ln4_bind_notice_skip = 0x7f0b0040;
        public static final int ln4_bind_notice_submit = 0x7f0b0041;
        public static final int ln4_bind_notice_timer = 0x7f0b0042;
        public static final int ln4_bind_phone_hint = 0x7f0b0043;
        public static final int ln4_bind_sms = 0x7f0b0044;
        public static final int ln4_bind_submit = 0x7f0b0045;
        public static final int ln4_bind_success = 0x7f0b0046;
        public static final int ln4_bind_title = 0x7f0b0047;
        /**
         * ln4_bulletin (0x7f0b0048) and ln4_py_bulletin (0x7f0b0087) are distinct string ids
         * despite the shared word. Each has to be referenced by its full name.
         */
        public static final int ln4_bulletin = 0x7f0b0048;
        public static final int ln4_cert_hint = 0x7f0b0049;
        public static final int ln4_cert_id_no = 0x7f0b004a;
        public static final int ln4_cert_mobile_no = 0x7f0b004b;
        public static final int ln4_cert_no = 0x7f0b004c;
        public static final int ln4_cert_realname = 0x7f0b004d;
        public static final int ln4_cert_submit = 0x7f0b004e;
        public static final int ln4_cert_tips = 0x7f0b004f;
        public static final int ln4_cert_title = 0x7f0b0050;
        public static final int ln4_cert_type_idcard = 0x7f0b0051;
        public static final int ln4_cert_type_passport = 0x7f0b0052;
        public static final int ln4_cert_warning_login = 0x7f0b0053;
        public static final int ln4_cert_warning_py = 0x7f0b0054;
        public static final int ln4_cert_yes = 0x7f0b0055;
        public static final int ln4_float_title = 0x7f0b0056;
        public static final int ln4_forget_password_account_hint = 0x7f0b0057;
        public static final int ln4_forget_password_code_hint = 0x7f0b0058;
        public static final int ln4_forget_password_copied = 0x7f0b0059;
        public static final int ln4_forget_password_phone_title = 0x7f0b005a;
        public static final int ln4_forget_password_psw_hint = 0x7f0b005b;
        public static final int ln4_forget_password_qq_title = 0x7f0b005c;
        public static final int ln4_forget_password_send_code = 0x7f0b005d;
        public static final int ln4_forget_password_submit = 0x7f0b005e;
        public static final int ln4_forget_password_tips = 0x7f0b005f;
        public static final int ln4_forget_password_title = 0x7f0b0060;
        public static final int ln4_forget_password_weixin_title = 0x7f0b0061;
        /**
         * The ln4_index_* strings occupy 0x7f0b0062 to 0x7f0b006b. They are ordered by name, so
         * cancel comes before copied, and the numbers follow that order and not any screen layout.
         */
        public static final int ln4_index_cancel = 0x7f0b0062;
        public static final int ln4_index_copied = 0x7f0b0063;
        public static final int ln4_index_guest = 0x7f0b0064;
        public static final int ln4_index_login = 0x7f0b0065;
        public static final int ln4_index_phone_title = 0x7f0b0066;
        public static final int ln4_index_qq_title = 0x7f0b0067;
        /**
         * ln4_index_quit_notice is 0x7f0b0068. Like every field here it is a compile-time
         * constant, so it can serve directly as a case label in a switch over string ids.
         */
        public static final int ln4_index_quit_notice = 0x7f0b0068;
        public static final int ln4_index_regist = 0x7f0b0069;
        public static final int ln4_index_title = 0x7f0b006a;
        public static final int ln4_index_weixin_title = 0x7f0b006b;
        public static final int ln4_init_not_init = 0x7f0b006c;
        public static final int ln4_init_null = 0x7f0b006d;
        public static final int ln4_login_account_hint = 0x7f0b006e;
        public static final int ln4_login_disable_message = 0x7f0b006f;
        public static final int ln4_login_disable_title = 0x7f0b0070;
        public static final int ln4_login_forget_psw = 0x7f0b0071;
        public static final int ln4_login_guest = 0x7f0b0072;
        public static final int ln4_login_init_fail = 0x7f0b0073;
        public static final int ln4_login_psw_hint = 0x7f0b0074;
        public static final int ln4_login_submit = 0x7f0b0075;
        public static final int ln4_login_title = 0x7f0b0076;
        public static final int ln4_mobile_regist_account_hint = 0x7f0b0077;
        public static final int ln4_mobile_regist_account_regist = 0x7f0b0078;
        public static final int ln4_mobile_regist_code_hint = 0x7f0b0079;
        public static final int ln4_mobile_regist_guest = 0x7f0b007a;
        public static final int ln4_mobile_regist_password_hint = 0x7f0b007b;
        public static final int ln4_mobile_regist_protocal = 0x7f0b007c;
        public static final int ln4_mobile_regist_protocal_brief = 0x7f0b007d;
        public static final int ln4_mobile_regist_protocal_notice = 0x7f0b007e;
        public static final int ln4_mobile_regist_protocol_check = 0x7f0b007f;
        public static final int ln4_mobile_regist_protocol_fail = 0x7f0b0080;
        public static final int ln4_mobile_regist_sms = 0x7f0b0081;
        public static final int ln4_mobile_regist_submit = 0x7f0b0082;
        public static final int ln4_mobile_regist_title = 0x7f0b0083;
        /**
         * ln4_py_amount_invalid (0x84) and ln4_py_amount_negative (0x85) are adjacent but separate
         * ids. Choosing one over the other is up to the caller; nothing in this class links them.
         */
        public static final int ln4_py_amount_invalid = 0x7f0b0084;
        public static final int ln4_py_amount_negative = 0x7f0b0085;
        public static final int ln4_py_ap_not_support = 0x7f0b0086;
        public static final int ln4_py_bulletin = 0x7f0b0087;
        public static final int ln4_py_call_fail = 0x7f0b0088;
        public static final int ln4_py_cancel = 0x7f0b0089;
        public static final int ln4_py_copied = 0x7f0b008a;
        public static final int ln4_py_disable_message = 0x7f0b008b;
        public static final int ln4_py_disable_title = 0x7f0b008c;
        public static final int ln4_py_fail = 0x7f0b008d;
        public static final int ln4_py_phone_title = 0x7f0b008e;
        public static final int ln4_py_py_tips = 0x7f0b008f;
        public static final int ln4_py_qq_title = 0x7f0b0090;
        public static final int ln4_py_tips = 0x7f0b0091;
        public static final int ln4_py_title = 0x7f0b0092;
        public static final int ln4_py_up_not_support = 0x7f0b0093;
        public static final int ln4_py_weixin_title = 0x7f0b0094;
        public static final int ln4_py_wx_not_install = 0x7f0b0095;
        public static final int ln4_user_account_format = 0x7f0b0096;
        public static final int ln4_user_account_overlong = 0x7f0b0097;
        public static final int ln4_user_authcode_invalid = 0x7f0b0098;
        /**
         * ln4_user_ban_login (0x99) and ln4_user_ban_login2 (0x9a) differ only by the trailing
         * digit, yet they are separate entries. The suffix is part of the field name and not an
         * index that could be computed.
         */
        public static final int ln4_user_ban_login = 0x7f0b0099;
        public static final int ln4_user_ban_login2 = 0x7f0b009a;
        public static final int ln4_user_cert_fail = 0x7f0b009b;
        public static final int ln4_user_check_ok = 0x7f0b009c;
        public static final int ln4_user_email_invalid = 0x7f0b009d;
        public static final int ln4_user_email_null = 0x7f0b009e;
        public static final int ln4_user_mobile_invalid = 0x7f0b009f;
        public static final int ln4_user_mobile_null = 0x7f0b00a0;
        public static final int ln4_user_psw_format = 0x7f0b00a1;
        public static final int ln4_user_psw_invalid = 0x7f0b00a2;
        /**
         * ln4_version is 0x7f0b00a3 and lnfusion_version is 0x7f0b00cf; they are separate ids with
         * the same last word.
         */
        public static final int ln4_version = 0x7f0b00a3;
        /**
         * ln_notice_protocol (0xa4) and lnfusion_fusionnotice_protocol (0xa9) are distinct entries
         * in the same group, and so are the two notice prefixes that follow.
         */
        public static final int ln_notice_protocol = 0x7f0b00a4;
        public static final int lnfusion_auto_login_fail = 0x7f0b00a5;
        public static final int lnfusion_default_appname = 0x7f0b00a6;
        public static final int lnfusion_force_update = 0x7f0b00a7;
        public static final int lnfusion_fusionnotice_ok = 0x7f0b00a8;
        public static final int lnfusion_fusionnotice_protocol = 0x7f0b00a9;
        public static final int lnfusion_fusionnotice_screen_done = 0x7f0b00aa;
        public static final int lnfusion_fusionnotice_screenshot = 0x7f0b00ab;
        public static final int lnfusion_global_notice = 0x7f0b00ac;
        public static final int lnfusion_init_no_ad = 0x7f0b00ad;
        public static final int lnfusion_init_no_ad_tips = 0x7f0b00ae;
        public static final int lnfusion_init_no_adversion = 0x7f0b00af;
        public static final int lnfusion_init_no_adversion_tips = 0x7f0b00b0;
        public static final int lnfusion_init_no_appid = 0x7f0b00b1;
        public static final int lnfusion_init_no_appid_tips = 0x7f0b00b2;
        public static final int lnfusion_init_no_appsecret = 0x7f0b00b3;
        public static final int lnfusion_init_no_appsecret_tips = 0x7f0b00b4;
        public static final int lnfusion_no_payment = 0x7f0b00b5;
        public static final int lnfusion_not_init = 0x7f0b00b6;
        public static final int lnfusion_order_fail = 0x7f0b00b7;
        public static final int lnfusion_pay_request_fail = 0x7f0b00b8;
        public static final int lnfusion_platform_init_fail = 0x7f0b00b9;
        public static final int lnfusion_platform_login_fail = 0x7f0b00ba;
        public static final int lnfusion_platform_pay_fail = 0x7f0b00bb;
        public static final int lnfusion_update_cancel = 0x7f0b00bc;
        public static final int lnfusion_update_check_fail = 0x7f0b00bd;
        /**
         * This field name mixes case (downloadBrowser) while its neighbours are lower case. Java
         * field names are case sensitive, so the name must be written exactly as declared.
         */
        public static final int lnfusion_update_downloadBrowser = 0x7f0b00be;
        public static final int lnfusion_update_downloadfull = 0x7f0b00bf;
        public static final int lnfusion_update_exit = 0x7f0b00c0;
        public static final int lnfusion_update_install = 0x7f0b00c1;
        public static final int lnfusion_update_install_fail = 0x7f0b00c2;
        public static final int lnfusion_update_md5_fail = 0x7f0b00c3;
        public static final int lnfusion_update_network_fail = 0x7f0b00c4;
        public static final int lnfusion_update_ok = 0x7f0b00c5;
        public static final int lnfusion_update_patch_fail = 0x7f0b00c6;
        public static final int lnfusion_update_patching = 0x7f0b00c7;
        public static final int lnfusion_update_pause = 0x7f0b00c8;
        public static final int lnfusion_update_restart = 0x7f0b00c9;
        public static final int lnfusion_update_retry = 0x7f0b00ca;
        public static final int lnfusion_update_submit = 0x7f0b00cb;
        public static final int lnfusion_update_title = 0x7f0b00cc;
        public static final int lnfusion_update_updating = 0x7f0b00cd;
        public static final int lnfusion_update_verify_fail = 0x7f0b00ce;
        public static final int lnfusion_version = 0x7f0b00cf;
        /**
         * The lnsdk_http_* block runs without a break from 0x7f0b00d0 to 0x7f0b00dc. The entries
         * are ordered by name, so lnsdk_http_unknow_error, spelled as declared, comes last at
         * 0xdc.
         */
        public static final int lnsdk_http_cancel = 0x7f0b00d0;
        public static final int lnsdk_http_connect_error = 0x7f0b00d1;
        public static final int lnsdk_http_download_error = 0x7f0b00d2;
        public static final int lnsdk_http_error = 0x7f0b00d3;
        public static final int lnsdk_http_json_error = 0x7f0b00d4;
        public static final int lnsdk_http_parse_error = 0x7f0b00d5;
        public static final int lnsdk_http_server_error = 0x7f0b00d6;
        public static final int lnsdk_http_status_error = 0x7f0b00d7;
        public static final int lnsdk_http_tips_cancel = 0x7f0b00d8;
        public static final int lnsdk_http_tips_message = 0x7f0b00d9;
        public static final int lnsdk_http_tips_retry = 0x7f0b00da;
        public static final int lnsdk_http_tips_title = 0x7f0b00db;
        public static final int lnsdk_http_unknow_error = 0x7f0b00dc;
        public static final int lnsdk_loading = 0x7f0b00dd;
        public static final int lnsdk_mcrypt_decrypt_error = 0x7f0b00de;
        public static final int lnsdk_mcrypt_encrypt_error = 0x7f0b00df;
        /**
         * Highest Strings value, 0x7f0b00e0, with entry index 0xe0 (224 decimal). The three
         * lnsdk_mcrypt_* fields close the group at 0xde to 0xe0.
         */
        public static final int lnsdk_mcrypt_null_error = 0x7f0b00e0;

        private Strings() {
        }
    }

    /**
     * A group with one entry and second byte 0x0a. That byte differs from both Strings (0x0b) and
     * Layouts (0x08), so this value can't equal any other field in the file.
     */
    public static final class Extras {
        /**
         * Entry index 2 within the 0x0a group. The low 16 bits are 0x0002 and the upper half is
         * 0x7f0a.
         */
        public static final int ln4_py_h = 0x7f0a0002;

        private Extras() {
        }
    }

    /**
     * Layout entries with second byte 0x08. The indices run from 0x06 to 0x11, then from 0x14 to
     * 0x1e, each rising by one per line inside those runs.
     */
    public static final class Layouts {
        /**
         * Layout ids and view ids sit in different groups. Layouts.ln4_login is 0x7f08000c, while
         * every Ids field starts with 0x7f07. Both are plain int, so the compiler can't catch a
         * view id passed where a layout id is expected; only the second byte tells them apart.
         */
        public static final int ln4_account_regist = 0x7f080006;
        public static final int ln4_auto_login = 0x7f080007;
        public static final int ln4_bind = 0x7f080008;
        public static final int ln4_bind_notice = 0x7f080009;
        public static final int ln4_forget_password = 0x7f08000a;
        public static final int ln4_index = 0x7f08000b;
        public static final int ln4_login = 0x7f08000c;
        /**
         * ln4_login_record_row (0x0d) and ln4_login_record_window (0x0e) are layout ids.
         * Ids.ln_login_record_row_layout (0x7f0700b2) and Styles.ln4_style_login_record_window
         * (0x7f0c0023) look similar but belong to other groups with other values.
         */
        public static final int ln4_login_record_row = 0x7f08000d;
        public static final int ln4_login_record_window = 0x7f08000e;
        public static final int ln4_mobile_regist = 0x7f08000f;
        public static final int ln4_py = 0x7f080010;
        public static final int ln4_py_selector = 0x7f080011;
        /**
         * The ln_* layouts run from 0x14 to 0x19 and the lnfusion_* layouts from 0x1a to 0x1d,
         * following the text order of their names.
         */
        public static final int ln_floatmenu_webview_layout = 0x7f080014;
        public static final int ln_notice_layout = 0x7f080015;
        public static final int ln_permission_view = 0x7f080016;
        public static final int ln_protocal_layout = 0x7f080017;
        /**
         * ln_splash_activity is an entry in this layout group, 0x7f080018, despite the word in its
         * name. It is referenced like any other layout id.
         */
        public static final int ln_splash_activity = 0x7f080018;
        public static final int ln_welcome_layout = 0x7f080019;
        public static final int lnfusion_bulletin_layout = 0x7f08001a;
        public static final int lnfusion_compatupdate_layout = 0x7f08001b;
        public static final int lnfusion_diffupdate_layout = 0x7f08001c;
        public static final int lnfusion_notice_layout = 0x7f08001d;
        /**
         * Highest Layouts value, 0x7f08001e.
         */
        public static final int lnsdk_progress_layout = 0x7f08001e;

        private Layouts() {
        }
    }

    /**
     * View-id entries with second byte 0x07. This is the largest group in the file, with values
     * rising from 0x7f070004 to 0x7f0700ec. Because each field is a constant variable, these ids
     * can be used as case labels in a switch over a clicked view's id.
     */
    public static final class Ids {
        /**
         * btn_per_quit (0x04) and btn_per_setting (0x05) are the lowest ids in this group. Their
         * names do not carry the ln prefix, so they sort ahead of every ln4_* field.
         */
        public static final int btn_per_quit = 0x7f070004;
        public static final int btn_per_setting = 0x7f070005;
        /**
         * Field names such as ln4_account_regist_accout_edt are spelled as declared. The same
         * spelling recurs in ln4_forget_password_accout_edt (0x7f070046), ln4_login_accout_edt
         * (0x7f070064) and ln4_mobile_regist_accout_edt (0x7f070075), so a search for account_edt
         * finds none of them.
         */
        public static final int ln4_account_regist_accout_edt = 0x7f070010;
        public static final int ln4_account_regist_back_ibtn = 0x7f070011;
        public static final int ln4_account_regist_core_layout = 0x7f070012;
        public static final int ln4_account_regist_guest_txt = 0x7f070013;
        public static final int ln4_account_regist_mobile_regist_txt = 0x7f070014;
        public static final int ln4_account_regist_option_layout = 0x7f070015;
        public static final int ln4_account_regist_protocal_chk = 0x7f070016;
        public static final int ln4_account_regist_protocal_txt = 0x7f070017;
        public static final int ln4_account_regist_psw_chk = 0x7f070018;
        public static final int ln4_account_regist_psw_edt = 0x7f070019;
        public static final int ln4_account_regist_psw_layout = 0x7f07001a;
        public static final int ln4_account_regist_submit_btn = 0x7f07001b;
        public static final int ln4_account_regist_title_layout = 0x7f07001c;
        public static final int ln4_account_regist_title_txt = 0x7f07001d;
        /**
         * The ln4_auto_login_* view ids, 0x1e to 0x26, line up by name with the ln4_auto_login_*
         * strings in Strings. They still differ in value, for example the account text view is
         * 0x7f07001e while the account string is 0x7f0b0032.
         */
        public static final int ln4_auto_login_account_txt = 0x7f07001e;
        public static final int ln4_auto_login_left_bracket_txt = 0x7f07001f;
        public static final int ln4_auto_login_loading = 0x7f070020;
        public static final int ln4_auto_login_logining_txt = 0x7f070021;
        public static final int ln4_auto_login_message_txt = 0x7f070022;
        public static final int ln4_auto_login_right_bracket_txt = 0x7f070023;
        public static final int ln4_auto_login_submit_layout = 0x7f070024;
        public static final int ln4_auto_login_switch_txt = 0x7f070025;
        public static final int ln4_auto_login_timer_txt = 0x7f070026;
        public static final int ln4_bind_close_ibtn = 0x7f070027;
        public static final int ln4_bind_code_btn = 0x7f070028;
        public static final int ln4_bind_code_edt = 0x7f070029;
        public static final int ln4_bind_code_layout = 0x7f07002a;
        public static final int ln4_bind_core_layout = 0x7f07002b;
        /**
         * The ln4_bind_notice_* view ids run from 0x2c to 0x38. The bracket views here, 0x31 and
         * 0x34, are separate from the bracket strings in Strings with the same words.
         */
        public static final int ln4_bind_notice_account_layout = 0x7f07002c;
        public static final int ln4_bind_notice_account_txt = 0x7f07002d;
        public static final int ln4_bind_notice_alert_img = 0x7f07002e;
        public static final int ln4_bind_notice_alert_txt = 0x7f07002f;
        public static final int ln4_bind_notice_btn_layout = 0x7f070030;
        public static final int ln4_bind_notice_left_bracket_txt = 0x7f070031;
        public static final int ln4_bind_notice_password_txt = 0x7f070032;
        public static final int ln4_bind_notice_psw_layout = 0x7f070033;
        public static final int ln4_bind_notice_right_bracket_txt = 0x7f070034;
        public static final int ln4_bind_notice_skip_btn = 0x7f070035;
        public static final int ln4_bind_notice_skip_timer_txt = 0x7f070036;
        public static final int ln4_bind_notice_skip_txt = 0x7f070037;
        public static final int ln4_bind_notice_submit_btn = 0x7f070038;
        public static final int ln4_bind_phone_edt = 0x7f070039;
        public static final int ln4_bind_submit_btn = 0x7f07003a;
        public static final int ln4_bind_title_layout = 0x7f07003b;
        public static final int ln4_bind_title_txt = 0x7f07003c;
        public static final int ln4_cert_back_ibtn = 0x7f07003d;
        public static final int ln4_cert_core_layout = 0x7f07003e;
        public static final int ln4_cert_mobile_edt = 0x7f07003f;
        public static final int ln4_cert_name_edt = 0x7f070040;
        public static final int ln4_cert_num_edt = 0x7f070041;
        public static final int ln4_cert_submit_btn = 0x7f070042;
        public static final int ln4_cert_title_layout = 0x7f070043;
        public static final int ln4_cert_title_txt = 0x7f070044;
        /**
         * ln4_cert_type_spinner (0x45) is the only field here whose name ends in spinner. The
         * ln4_cert_* block spans 0x3d to 0x45.
         */
        public static final int ln4_cert_type_spinner = 0x7f070045;
        public static final int ln4_forget_password_accout_edt = 0x7f070046;
        public static final int ln4_forget_password_back_ibtn = 0x7f070047;
        public static final int ln4_forget_password_code_btn = 0x7f070048;
        public static final int ln4_forget_password_code_edt = 0x7f070049;
        public static final int ln4_forget_password_code_layout = 0x7f07004a;
        public static final int ln4_forget_password_contact_layout = 0x7f07004b;
        public static final int ln4_forget_password_core_layout = 0x7f07004c;
        public static final int ln4_forget_password_message_layout = 0x7f07004d;
        public static final int ln4_forget_password_phone_txt = 0x7f07004e;
        public static final int ln4_forget_password_psw_chk = 0x7f07004f;
        public static final int ln4_forget_password_psw_edt = 0x7f070050;
        public static final int ln4_forget_password_psw_layout = 0x7f070051;
        public static final int ln4_forget_password_qq_txt = 0x7f070052;
        public static final int ln4_forget_password_submit_btn = 0x7f070053;
        public static final int ln4_forget_password_tips_txt = 0x7f070054;
        public static final int ln4_forget_password_title_layout = 0x7f070055;
        public static final int ln4_forget_password_title_txt = 0x7f070056;
        public static final int ln4_forget_password_weixin_txt = 0x7f070057;
        /**
         * The ln4_index_* view ids span 0x58 to 0x61. ln4_index_quick_reg_btn shares its screen
         * prefix with Strings.ln4_index_regist but is a separate id with a different second byte.
         */
        public static final int ln4_index_account_btn = 0x7f070058;
        public static final int ln4_index_contact_layout = 0x7f070059;
        public static final int ln4_index_guest_btn = 0x7f07005a;
        public static final int ln4_index_logo_img = 0x7f07005b;
        public static final int ln4_index_phone_txt = 0x7f07005c;
        public static final int ln4_index_qq_txt = 0x7f07005d;
        public static final int ln4_index_quick_reg_btn = 0x7f07005e;
        public static final int ln4_index_title_layout = 0x7f07005f;
        public static final int ln4_index_title_txt = 0x7f070060;
        public static final int ln4_index_weixin_txt = 0x7f070061;
        public static final int ln4_login_account_chk = 0x7f070062;
        public static final int ln4_login_account_layout = 0x7f070063;
        public static final int ln4_login_accout_edt = 0x7f070064;
        public static final int ln4_login_back_ibtn = 0x7f070065;
        public static final int ln4_login_core_layout = 0x7f070066;
        public static final int ln4_login_forget_psw_txt = 0x7f070067;
        public static final int ln4_login_guest_txt = 0x7f070068;
        public static final int ln4_login_option_layout = 0x7f070069;
        public static final int ln4_login_psw_chk = 0x7f07006a;
        public static final int ln4_login_psw_edt = 0x7f07006b;
        public static final int ln4_login_psw_layout = 0x7f07006c;
        public static final int ln4_login_record_layout = 0x7f07006d;
        /**
         * ln4_login_record_list (0x6e), ln4_login_record_remove_ibtn (0x6f) and
         * ln4_login_record_txt (0x70) follow ln4_login_record_layout (0x6d). Consecutive values
         * here come only from name order and imply no parent or child relation between the views.
         */
        public static final int ln4_login_record_list = 0x7f07006e;
        public static final int ln4_login_record_remove_ibtn = 0x7f07006f;
        public static final int ln4_login_record_txt = 0x7f070070;
        public static final int ln4_login_submit_btn = 0x7f070071;
        public static final int ln4_login_title_layout = 0x7f070072;
        public static final int ln4_login_title_txt = 0x7f070073;
        public static final int ln4_mobile_regist_account_regist_txt = 0x7f070074;
        public static final int ln4_mobile_regist_accout_edt = 0x7f070075;
        public static final int ln4_mobile_regist_back_ibtn = 0x7f070076;
        public static final int ln4_mobile_regist_code_btn = 0x7f070077;
        public static final int ln4_mobile_regist_code_edt = 0x7f070078;
        public static final int ln4_mobile_regist_code_layout = 0x7f070079;
        public static final int ln4_mobile_regist_core_layout = 0x7f07007a;
        public static final int ln4_mobile_regist_guest_txt = 0x7f07007b;
        public static final int ln4_mobile_regist_option_layout = 0x7f07007c;
        public static final int ln4_mobile_regist_protocal_chk = 0x7f07007d;
        public static final int ln4_mobile_regist_protocal_txt = 0x7f07007e;
        public static final int ln4_mobile_regist_psw_chk = 0x7f07007f;
        public static final int ln4_mobile_regist_psw_edt = 0x7f070080;
        public static final int ln4_mobile_regist_psw_layout = 0x7f070081;
        public static final int ln4_mobile_regist_submit_btn = 0x7f070082;
        public static final int ln4_mobile_regist_title_layout = 0x7f070083;
        public static final int ln4_mobile_regist_title_txt = 0x7f070084;
        /**
         * ln4_protocal_agree and ln4_protocal_cancel (0x85, 0x86) use the protocal spelling, which
         * must be matched exactly when referencing them.
         */
        public static final int ln4_protocal_agree = 0x7f070085;
        public static final int ln4_protocal_cancel = 0x7f070086;
        public static final int ln4_py_bg_layout = 0x7f070087;
        public static final int ln4_py_close_btn = 0x7f070088;
        public static final int ln4_py_contact_txt = 0x7f070089;
        public static final int ln4_py_core_layout = 0x7f07008a;
        public static final int ln4_py_info_account_txt = 0x7f07008b;
        public static final int ln4_py_info_amount_txt = 0x7f07008c;
        public static final int ln4_py_info_goodname_txt = 0x7f07008d;
        public static final int ln4_py_info_layout = 0x7f07008e;
        public static final int ln4_py_left_btn = 0x7f07008f;
        public static final int ln4_py_message_layout = 0x7f070090;
        public static final int ln4_py_phone_txt = 0x7f070091;
        public static final int ln4_py_qq_txt = 0x7f070092;
        public static final int ln4_py_right_btn = 0x7f070093;
        public static final int ln4_py_scroll = 0x7f070094;
        public static final int ln4_py_scroll_layout = 0x7f070095;
        public static final int ln4_py_selector_img = 0x7f070096;
        public static final int ln4_py_selector_layout = 0x7f070097;
        public static final int ln4_py_selector_txt = 0x7f070098;
        public static final int ln4_py_tips_txt = 0x7f070099;
        public static final int ln4_py_title_layout = 0x7f07009a;
        public static final int ln4_py_title_txt = 0x7f07009b;
        public static final int ln4_py_weixin_txt = 0x7f07009c;
        /**
         * The ln4_webview_* view ids occupy 0x9d to 0xa2. They have no layout id of the same
         * prefix in Layouts, so the views they name are found only through these ids.
         */
        public static final int ln4_webview_back_ibtn = 0x7f07009d;
        public static final int ln4_webview_close_ibtn = 0x7f07009e;
        public static final int ln4_webview_progress = 0x7f07009f;
        public static final int ln4_webview_title_layout = 0x7f0700a0;
        public static final int ln4_webview_title_txt = 0x7f0700a1;
        public static final int ln4_webview_webview = 0x7f0700a2;
        /**
         * The ln_bulletin_* and ln_notice_* view ids follow the same four-part pattern
         * (content_txt, content_web, ibtn_close, title_txt) at 0xa3 to 0xa6 and 0xb3 to 0xb6. The
         * offset between matching parts is 0x10 in both.
         */
        public static final int ln_bulletin_content_txt = 0x7f0700a3;
        public static final int ln_bulletin_content_web = 0x7f0700a4;
        public static final int ln_bulletin_ibtn_close = 0x7f0700a5;
        public static final int ln_bulletin_title_txt = 0x7f0700a6;
        public static final int ln_fusion_diffupdate_content_txt = 0x7f0700a7;
        public static final int ln_fusion_diffupdate_content_web = 0x7f0700a8;
        public static final int ln_fusion_diffupdate_exit_btn = 0x7f0700a9;
        public static final int ln_fusion_diffupdate_ok_btn = 0x7f0700aa;
        /**
         * This view id, 0x7f0700ab, has the same field name as
         * Drawables.ln_fusion_diffupdate_progressbar (0x7f060088). The name alone is ambiguous, so
         * it always needs the group class in front.
         */
        public static final int ln_fusion_diffupdate_progressbar = 0x7f0700ab;
        public static final int ln_fusion_diffupdate_title_txt = 0x7f0700ac;
        public static final int ln_fusion_floatmenu_back_btn = 0x7f0700ad;
        public static final int ln_fusion_floatmenu_close = 0x7f0700ae;
        public static final int ln_fusion_floatmenu_title = 0x7f0700af;
        /**
         * ln_fusion_floatmenu_webView mixes case in its last word, unlike
         * ln_fusion_floatmenu_webview_pb just below. The two are separate ids, 0xb0 and 0xb1.
         */
        public static final int ln_fusion_floatmenu_webView = 0x7f0700b0;
        public static final int ln_fusion_floatmenu_webview_pb = 0x7f0700b1;
        public static final int ln_login_record_row_layout = 0x7f0700b2;
        public static final int ln_notice_content_txt = 0x7f0700b3;
        public static final int ln_notice_content_web = 0x7f0700b4;
        public static final int ln_notice_ibtn_close = 0x7f0700b5;
        public static final int ln_notice_title_txt = 0x7f0700b6;
        public static final int ln_splash_img = 0x7f0700b7;
        public static final int ln_welcome_txt_account = 0x7f0700b8;
        /**
         * The lnfusion_notice_* view ids start at 0xc0 and the lnfusion_update_* ones at 0xc9. The
         * values jump from 0xb8 to 0xc0 and from 0xc6 to 0xc9, so neighbouring names do not always
         * differ by one.
         */
        public static final int lnfusion_notice_buttons = 0x7f0700c0;
        public static final int lnfusion_notice_content_txt = 0x7f0700c1;
        public static final int lnfusion_notice_content_web = 0x7f0700c2;
        public static final int lnfusion_notice_exit_btn = 0x7f0700c3;
        public static final int lnfusion_notice_ok_btn = 0x7f0700c4;
        public static final int lnfusion_notice_screenshot_btn = 0x7f0700c5;
        public static final int lnfusion_notice_title_txt = 0x7f0700c6;
        public static final int lnfusion_update_content_txt = 0x7f0700c9;
        public static final int lnfusion_update_content_web = 0x7f0700ca;
        public static final int lnfusion_update_control_layout = 0x7f0700cb;
        public static final int lnfusion_update_no_btn = 0x7f0700cc;
        public static final int lnfusion_update_notice_txt = 0x7f0700cd;
        public static final int lnfusion_update_progress_txt = 0x7f0700ce;
        public static final int lnfusion_update_progressbar = 0x7f0700cf;
        public static final int lnfusion_update_title_layout = 0x7f0700d0;
        public static final int lnfusion_update_title_txt = 0x7f0700d1;
        public static final int lnfusion_update_yes_btn = 0x7f0700d2;
        public static final int lnsdk_progress_txt = 0x7f0700d3;
        /**
         * progressBar1 (0xdd) is one of two fields in this group without an ln or btn prefix, and
         * its mixed case must be matched exactly.
         */
        public static final int progressBar1 = 0x7f0700dd;
        /**
         * Highest Ids value, 0x7f0700ec.
         */
        public static final int tv_per_content = 0x7f0700ec;

        private Ids() {
        }
    }

    /**
     * Drawable entries with second byte 0x06. Many entries form families with the suffixes _dark,
     * _green, _shine and _simple, but not every family has every suffix. ln4_input_ has only
     * _shine and _simple, and ln4_valrovan_icon has only _dark and _green. A caller building a
     * variant by suffix must make sure the field exists.
     */
    public static final class Drawables {
        public static final int bg_circle_view = 0x7f060000;
        public static final int bg_left_button_view = 0x7f060001;
        public static final int bg_right_button_view = 0x7f060002;
        /**
         * float_image_left (0x03) and ln4_float_image_left (0x54) are two separate drawables whose
         * names share a suffix.
         */
        public static final int float_image_left = 0x7f060003;
        public static final int ic_del_grey = 0x7f060004;
        public static final int ic_launcher = 0x7f060005;
        public static final int ln4_background = 0x7f060009;
        public static final int ln4_background_dark = 0x7f06000a;
        public static final int ln4_background_green = 0x7f06000b;
        public static final int ln4_background_shine = 0x7f06000c;
        public static final int ln4_background_simple = 0x7f06000d;
        /**
         * The ln4_button_inline_* family shows the uneven suffixes. The plain, _dark, _green,
         * _shine, _simple and selector forms all exist, but the clicked and disable forms exist
         * only for _shine and _simple (0x0f, 0x10, 0x12, 0x13).
         */
        public static final int ln4_button_inline = 0x7f06000e;
        public static final int ln4_button_inline_clicked_shine = 0x7f06000f;
        public static final int ln4_button_inline_clicked_simple = 0x7f060010;
        public static final int ln4_button_inline_dark = 0x7f060011;
        public static final int ln4_button_inline_disable_shine = 0x7f060012;
        public static final int ln4_button_inline_disable_simple = 0x7f060013;
        public static final int ln4_button_inline_green = 0x7f060014;
        public static final int ln4_button_inline_selector = 0x7f060015;
        public static final int ln4_button_inline_selector_dark = 0x7f060016;
        public static final int ln4_button_inline_selector_green = 0x7f060017;
        public static final int ln4_button_inline_selector_shine = 0x7f060018;
        public static final int ln4_button_inline_selector_simple = 0x7f060019;
        public static final int ln4_button_inline_shine = 0x7f06001a;
        public static final int ln4_button_inline_simple = 0x7f06001b;
        /**
         * ln4_button_light_clicked, unlike the inline and under families, has all five variants,
         * 0x1d to 0x21. It also has no disable entries at all.
         */
        public static final int ln4_button_light = 0x7f06001c;
        public static final int ln4_button_light_clicked = 0x7f06001d;
        public static final int ln4_button_light_clicked_dark = 0x7f06001e;
        public static final int ln4_button_light_clicked_green = 0x7f06001f;
        public static final int ln4_button_light_clicked_shine = 0x7f060020;
        public static final int ln4_button_light_clicked_simple = 0x7f060021;
        public static final int ln4_button_light_dark = 0x7f060022;
        public static final int ln4_button_light_green = 0x7f060023;
        public static final int ln4_button_light_selector = 0x7f060024;
        public static final int ln4_button_light_selector_dark = 0x7f060025;
        public static final int ln4_button_light_selector_green = 0x7f060026;
        public static final int ln4_button_light_selector_shine = 0x7f060027;
        public static final int ln4_button_light_selector_simple = 0x7f060028;
        public static final int ln4_button_light_shine = 0x7f060029;
        public static final int ln4_button_light_simple = 0x7f06002a;
        public static final int ln4_button_under = 0x7f06002b;
        public static final int ln4_button_under_clicked_shine = 0x7f06002c;
        public static final int ln4_button_under_clicked_simple = 0x7f06002d;
        public static final int ln4_button_under_dark = 0x7f06002e;
        public static final int ln4_button_under_green = 0x7f06002f;
        public static final int ln4_button_under_selector = 0x7f060030;
        public static final int ln4_button_under_selector_dark = 0x7f060031;
        public static final int ln4_button_under_selector_green = 0x7f060032;
        public static final int ln4_button_under_selector_shine = 0x7f060033;
        public static final int ln4_button_under_selector_simple = 0x7f060034;
        public static final int ln4_button_under_shine = 0x7f060035;
        public static final int ln4_button_under_simple = 0x7f060036;
        public static final int ln4_check_toggle_selector = 0x7f060037;
        public static final int ln4_check_toggle_selector_dark = 0x7f060038;
        public static final int ln4_check_toggle_selector_green = 0x7f060039;
        public static final int ln4_check_toggle_selector_shine = 0x7f06003a;
        public static final int ln4_check_toggle_selector_simple = 0x7f06003b;
        public static final int ln4_checked = 0x7f06003c;
        public static final int ln4_checked_dark = 0x7f06003d;
        public static final int ln4_checked_green = 0x7f06003e;
        public static final int ln4_checked_shine = 0x7f06003f;
        public static final int ln4_checked_simple = 0x7f060040;
        public static final int ln4_close = 0x7f060041;
        public static final int ln4_close_dark = 0x7f060042;
        public static final int ln4_close_green = 0x7f060043;
        public static final int ln4_close_shine = 0x7f060044;
        public static final int ln4_close_simple = 0x7f060045;
        public static final int ln4_down = 0x7f060046;
        public static final int ln4_down_dark = 0x7f060047;
        public static final int ln4_down_green = 0x7f060048;
        public static final int ln4_down_shine = 0x7f060049;
        public static final int ln4_down_simple = 0x7f06004a;
        public static final int ln4_dropdown_toggle_selector = 0x7f06004b;
        public static final int ln4_dropdown_toggle_selector_dark = 0x7f06004c;
        public static final int ln4_dropdown_toggle_selector_green = 0x7f06004d;
        public static final int ln4_dropdown_toggle_selector_shine = 0x7f06004e;
        public static final int ln4_dropdown_toggle_selector_simple = 0x7f06004f;
        public static final int ln4_float_bbs = 0x7f060050;
        public static final int ln4_float_bg = 0x7f060051;
        public static final int ln4_float_gift = 0x7f060052;
        public static final int ln4_float_icon = 0x7f060053;
        public static final int ln4_float_image_left = 0x7f060054;
        public static final int ln4_float_msg = 0x7f060055;
        public static final int ln4_float_ucenter = 0x7f060056;
        public static final int ln4_input_shine = 0x7f060057;
        public static final int ln4_input_simple = 0x7f060058;
        public static final int ln4_left = 0x7f060059;
        public static final int ln4_left_dark = 0x7f06005a;
        public static final int ln4_left_green = 0x7f06005b;
        public static final int ln4_left_shine = 0x7f06005c;
        public static final int ln4_left_simple = 0x7f06005d;
        /**
         * This family sits between ln4_left_* and ln4_notice*, so names in this group are not
         * strictly alphabetical. Lookups must not assume sorted names, though the values still
         * rise down the list.
         */
        public static final int ln4_valrovan_icon = 0x7f06005e;
        public static final int ln4_valrovan_icon_dark = 0x7f06005f;
        public static final int ln4_valrovan_icon_green = 0x7f060060;
        public static final int ln4_notice = 0x7f060061;
        public static final int ln4_notice_dark = 0x7f060062;
        public static final int ln4_notice_green = 0x7f060063;
        public static final int ln4_notice_shine = 0x7f060064;
        public static final int ln4_notice_simple = 0x7f060065;
        public static final int ln4_psw_light = 0x7f060066;
        public static final int ln4_psw_light_dark = 0x7f060067;
        public static final int ln4_psw_light_green = 0x7f060068;
        public static final int ln4_psw_light_shine = 0x7f060069;
        public static final int ln4_psw_light_simple = 0x7f06006a;
        public static final int ln4_psw_toggle_selector = 0x7f06006b;
        public static final int ln4_psw_toggle_selector_dark = 0x7f06006c;
        public static final int ln4_psw_toggle_selector_green = 0x7f06006d;
        public static final int ln4_psw_toggle_selector_shine = 0x7f06006e;
        public static final int ln4_psw_toggle_selector_simple = 0x7f06006f;
        public static final int ln4_psw_under = 0x7f060070;
        public static final int ln4_psw_under_dark = 0x7f060071;
        public static final int ln4_psw_under_green = 0x7f060072;
        public static final int ln4_psw_under_shine = 0x7f060073;
        public static final int ln4_psw_under_simple = 0x7f060074;
        public static final int ln4_py_coin = 0x7f060075;
        public static final int ln4_right = 0x7f060076;
        public static final int ln4_right_dark = 0x7f060077;
        public static final int ln4_right_green = 0x7f060078;
        public static final int ln4_right_shine = 0x7f060079;
        public static final int ln4_right_simple = 0x7f06007a;
        public static final int ln4_unchecked = 0x7f06007b;
        public static final int ln4_unchecked_dark = 0x7f06007c;
        public static final int ln4_unchecked_green = 0x7f06007d;
        public static final int ln4_unchecked_shine = 0x7f06007e;
        public static final int ln4_unchecked_simple = 0x7f06007f;
        public static final int ln4_up = 0x7f060080;
        public static final int ln4_up_dark = 0x7f060081;
        public static final int ln4_up_green = 0x7f060082;
        public static final int ln4_up_shine = 0x7f060083;
        public static final int ln4_up_simple = 0x7f060084;
        /**
         * The ln_* drawables run from 0x85 to 0x8f, and the lnfusion_* ones from 0x90 to 0x98
         * repeat several of their last words. For example ln_back_btn is 0x85 and
         * lnfusion_back_btn is 0x90.
         */
        public static final int ln_back_btn = 0x7f060085;
        public static final int ln_dialog_bg = 0x7f060086;
        public static final int ln_edt_input_bg_single = 0x7f060087;
        /**
         * Same field name as Ids.ln_fusion_diffupdate_progressbar, yet this drawable is 0x7f060088
         * and the view id is 0x7f0700ab. Qualify it with Drawables wherever it is used.
         */
        public static final int ln_fusion_diffupdate_progressbar = 0x7f060088;
        public static final int ln_fusion_progress_bar_states = 0x7f060089;
        public static final int ln_input_bg_single = 0x7f06008a;
        /**
         * ln_login_colse and lnfusion_login_colse (0x8b and 0x97) are spelled as declared.
         * References must match that spelling.
         */
        public static final int ln_login_colse = 0x7f06008b;
        public static final int ln_login_quick_back = 0x7f06008c;
        public static final int ln_logo = 0x7f06008d;
        public static final int ln_red_point = 0x7f06008e;
        public static final int ln_welcome_bar_bg = 0x7f06008f;
        public static final int lnfusion_back_btn = 0x7f060090;
        public static final int lnfusion_btn_blue_bg = 0x7f060091;
        public static final int lnfusion_btn_white_bg = 0x7f060092;
        public static final int lnfusion_dialog_bg = 0x7f060093;
        /**
         * lnfusion_diffupdate_progressbar (0x94) is a different drawable from
         * ln_fusion_diffupdate_progressbar (0x88). The two names differ only by the underscore
         * after ln.
         */
        public static final int lnfusion_diffupdate_progressbar = 0x7f060094;
        public static final int lnfusion_edt_input_bg_single = 0x7f060095;
        public static final int lnfusion_input_bg_single = 0x7f060096;
        public static final int lnfusion_login_colse = 0x7f060097;
        public static final int lnfusion_login_quick_back = 0x7f060098;
        public static final int lnsdk_dialog_shape = 0x7f060099;
        public static final int lnsdk_progress_bar_states = 0x7f06009a;
        /**
         * Highest Drawables value, 0x7f06009b.
         */
        public static final int lnsdk_progress_shape = 0x7f06009b;

        private Drawables() {
        }
    }

    /**
     * Dimension entries with second byte 0x05. The entries follow the text order of their names,
     * not the number in them, so an id cannot be computed from the number in a dp name.
     */
    public static final class Dimens {
        /**
         * Index 0. The next entries are dp10 at index 1 and dp100 at index 2, because dp1 is
         * followed in text order by dp10 and dp100 before dp11. So dpN's id is not 0x7f050000 + N
         * - 1.
         */
        public static final int dp1 = 0x7f050000;
        public static final int dp10 = 0x7f050001;
        public static final int dp100 = 0x7f050002;
        public static final int dp11 = 0x7f050003;
        public static final int dp12 = 0x7f050004;
        public static final int dp13 = 0x7f050005;
        public static final int dp14 = 0x7f050006;
        public static final int dp140 = 0x7f050007;
        public static final int dp15 = 0x7f050008;
        public static final int dp150 = 0x7f050009;
        public static final int dp16 = 0x7f05000a;
        public static final int dp17 = 0x7f05000b;
        public static final int dp18 = 0x7f05000c;
        public static final int dp19 = 0x7f05000d;
        /**
         * dp2 is 0x7f05000e, index 14, not index 1. That is 14 entries after dp1, namely dp10
         * through dp19, dp100, dp140, dp150 and dp2's own slot once counted from zero.
         */
        public static final int dp2 = 0x7f05000e;
        public static final int dp20 = 0x7f05000f;
        public static final int dp200 = 0x7f050010;
        public static final int dp21 = 0x7f050011;
        public static final int dp22 = 0x7f050012;
        public static final int dp23 = 0x7f050013;
        public static final int dp24 = 0x7f050014;
        public static final int dp25 = 0x7f050015;
        public static final int dp250 = 0x7f050016;
        public static final int dp26 = 0x7f050017;
        public static final int dp27 = 0x7f050018;
        public static final int dp28 = 0x7f050019;
        public static final int dp29 = 0x7f05001a;
        public static final int dp3 = 0x7f05001b;
        public static final int dp30 = 0x7f05001c;
        public static final int dp300 = 0x7f05001d;
        public static final int dp31 = 0x7f05001e;
        public static final int dp32 = 0x7f05001f;
        public static final int dp33 = 0x7f050020;
        public static final int dp34 = 0x7f050021;
        public static final int dp35 = 0x7f050022;
        public static final int dp350 = 0x7f050023;
        public static final int dp36 = 0x7f050024;
        public static final int dp37 = 0x7f050025;
        public static final int dp38 = 0x7f050026;
        public static final int dp39 = 0x7f050027;
        public static final int dp4 = 0x7f050028;
        public static final int dp40 = 0x7f050029;
        public static final int dp400 = 0x7f05002a;
        public static final int dp41 = 0x7f05002b;
        public static final int dp42 = 0x7f05002c;
        public static final int dp43 = 0x7f05002d;
        public static final int dp44 = 0x7f05002e;
        public static final int dp45 = 0x7f05002f;
        public static final int dp450 = 0x7f050030;
        public static final int dp46 = 0x7f050031;
        public static final int dp47 = 0x7f050032;
        public static final int dp48 = 0x7f050033;
        public static final int dp49 = 0x7f050034;
        /**
         * dp5 is 0x7f050035. The three-digit entries dp500 (0x37) and dp450 (0x30) appear wherever
         * their leading digits place them in text order.
         */
        public static final int dp5 = 0x7f050035;
        public static final int dp50 = 0x7f050036;
        public static final int dp500 = 0x7f050037;
        public static final int dp51 = 0x7f050038;
        public static final int dp52 = 0x7f050039;
        public static final int dp53 = 0x7f05003a;
        public static final int dp54 = 0x7f05003b;
        public static final int dp55 = 0x7f05003c;
        public static final int dp56 = 0x7f05003d;
        public static final int dp57 = 0x7f05003e;
        public static final int dp58 = 0x7f05003f;
        public static final int dp59 = 0x7f050040;
        public static final int dp6 = 0x7f050041;
        public static final int dp60 = 0x7f050042;
        public static final int dp61 = 0x7f050043;
        public static final int dp62 = 0x7f050044;
        public static final int dp63 = 0x7f050045;
        public static final int dp64 = 0x7f050046;
        public static final int dp65 = 0x7f050047;
        public static final int dp66 = 0x7f050048;
        public static final int dp67 = 0x7f050049;
        public static final int dp68 = 0x7f05004a;
        public static final int dp69 = 0x7f05004b;
        public static final int dp7 = 0x7f05004c;
        public static final int dp70 = 0x7f05004d;
        public static final int dp71 = 0x7f05004e;
        public static final int dp72 = 0x7f05004f;
        public static final int dp73 = 0x7f050050;
        public static final int dp74 = 0x7f050051;
        public static final int dp75 = 0x7f050052;
        public static final int dp76 = 0x7f050053;
        public static final int dp77 = 0x7f050054;
        public static final int dp78 = 0x7f050055;
        public static final int dp79 = 0x7f050056;
        public static final int dp8 = 0x7f050057;
        public static final int dp80 = 0x7f050058;
        public static final int dp81 = 0x7f050059;
        public static final int dp82 = 0x7f05005a;
        public static final int dp83 = 0x7f05005b;
        public static final int dp84 = 0x7f05005c;
        public static final int dp85 = 0x7f05005d;
        public static final int dp86 = 0x7f05005e;
        public static final int dp87 = 0x7f05005f;
        public static final int dp88 = 0x7f050060;
        public static final int dp89 = 0x7f050061;
        /**
         * dp9 is 0x62 and is followed by dp90 to dp99 at 0x63 to 0x6c, the last dp entries.
         */
        public static final int dp9 = 0x7f050062;
        public static final int dp90 = 0x7f050063;
        public static final int dp91 = 0x7f050064;
        public static final int dp92 = 0x7f050065;
        public static final int dp93 = 0x7f050066;
        public static final int dp94 = 0x7f050067;
        public static final int dp95 = 0x7f050068;
        public static final int dp96 = 0x7f050069;
        public static final int dp97 = 0x7f05006a;
        public static final int dp98 = 0x7f05006b;
        /**
         * Highest dp value, 0x7f05006c; the sp entries start after it at 0x6e.
         */
        public static final int dp99 = 0x7f05006c;
        /**
         * The sp names run from sp10 to sp30 and all have two digits, so here text order equals
         * numeric order and the 21 values are consecutive. spN is therefore 0x7f05006e + (N - 10);
         * for example sp20 = 0x7f050078.
         */
        public static final int sp10 = 0x7f05006e;
        public static final int sp11 = 0x7f05006f;
        public static final int sp12 = 0x7f050070;
        public static final int sp13 = 0x7f050071;
        public static final int sp14 = 0x7f050072;
        public static final int sp15 = 0x7f050073;
        public static final int sp16 = 0x7f050074;
        public static final int sp17 = 0x7f050075;
        public static final int sp18 = 0x7f050076;
        public static final int sp19 = 0x7f050077;
        public static final int sp20 = 0x7f050078;
        public static final int sp21 = 0x7f050079;
        public static final int sp22 = 0x7f05007a;
        public static final int sp23 = 0x7f05007b;
        public static final int sp24 = 0x7f05007c;
        public static final int sp25 = 0x7f05007d;
        public static final int sp26 = 0x7f05007e;
        public static final int sp27 = 0x7f05007f;
        public static final int sp28 = 0x7f050080;
        public static final int sp29 = 0x7f050081;
        /**
         * Highest Dimens value, 0x7f050082, which equals 0x7f05006e + (30 - 10).
         */
        public static final int sp30 = 0x7f050082;

        private Dimens() {
        }
    }

    /**
     * Color entries with second byte 0x04. The fifteen values run without a break from 0x7f040002
     * to 0x7f040010.
     */
    public static final class Colors {
        public static final int lnsdk_background_color = 0x7f040002;
        public static final int lnsdk_blue = 0x7f040003;
        /**
         * lnsdk_brack (0x04) and lnsdk_transparent_brack (0x0c) are spelled as declared, and
         * references must match that spelling.
         */
        public static final int lnsdk_brack = 0x7f040004;
        public static final int lnsdk_gray = 0x7f040005;
        /**
         * lnsdk_login_text_color (0x06) and lnsdk_text_color (0x09) are separate colors. A longer
         * name never falls back to the shorter one.
         */
        public static final int lnsdk_login_text_color = 0x7f040006;
        public static final int lnsdk_orange = 0x7f040007;
        public static final int lnsdk_red = 0x7f040008;
        public static final int lnsdk_text_color = 0x7f040009;
        public static final int lnsdk_title_background_color = 0x7f04000a;
        public static final int lnsdk_title_color = 0x7f04000b;
        public static final int lnsdk_transparent_brack = 0x7f04000c;
        public static final int lnsdk_transparent_red = 0x7f04000d;
        public static final int lnsdk_transparent_white = 0x7f04000e;
        public static final int lnsdk_white = 0x7f04000f;
        /**
         * Highest Colors value, 0x7f040010. The name lnsdk_yellor is used exactly as declared.
         */
        public static final int lnsdk_yellor = 0x7f040010;

        private Colors() {
        }
    }

    /**
     * Attribute entries with second byte 0x03. The 132 values run without a break from 0x7f030000
     * to 0x7f030083, and each ln4_theme_* attribute is a different id from any Styles entry of
     * similar name.
     */
    public static final class Attrs {
        /**
         * Index 0, the lowest Attrs value. The ln4_theme_account_regist_* attributes fill indices
         * 0x00 to 0x0d.
         */
        public static final int ln4_theme_account_regist_back = 0x7f030000;
        public static final int ln4_theme_account_regist_check_text = 0x7f030001;
        public static final int ln4_theme_account_regist_check_toggle = 0x7f030002;
        public static final int ln4_theme_account_regist_edt_hint = 0x7f030003;
        public static final int ln4_theme_account_regist_edt_text = 0x7f030004;
        public static final int ln4_theme_account_regist_input = 0x7f030005;
        public static final int ln4_theme_account_regist_line = 0x7f030006;
        public static final int ln4_theme_account_regist_link_text = 0x7f030007;
        public static final int ln4_theme_account_regist_options_left = 0x7f030008;
        public static final int ln4_theme_account_regist_options_right = 0x7f030009;
        public static final int ln4_theme_account_regist_psw_toggle = 0x7f03000a;
        public static final int ln4_theme_account_regist_submit_bg = 0x7f03000b;
        public static final int ln4_theme_account_regist_submit_text = 0x7f03000c;
        public static final int ln4_theme_account_regist_title = 0x7f03000d;
        public static final int ln4_theme_auto_login_logining = 0x7f03000e;
        public static final int ln4_theme_auto_login_switch_bg = 0x7f03000f;
        public static final int ln4_theme_auto_login_switch_text = 0x7f030010;
        public static final int ln4_theme_auto_login_text = 0x7f030011;
        public static final int ln4_theme_auto_login_title = 0x7f030012;
        /**
         * ln4_theme_bg (0x13) and ln4_theme_bg_color (0x14) are distinct attributes next to each
         * other.
         */
        public static final int ln4_theme_bg = 0x7f030013;
        public static final int ln4_theme_bg_color = 0x7f030014;
        public static final int ln4_theme_bind_close = 0x7f030015;
        public static final int ln4_theme_bind_edt_hint = 0x7f030016;
        public static final int ln4_theme_bind_edt_text = 0x7f030017;
        public static final int ln4_theme_bind_input = 0x7f030018;
        public static final int ln4_theme_bind_line = 0x7f030019;
        public static final int ln4_theme_bind_notice_alert = 0x7f03001a;
        public static final int ln4_theme_bind_notice_content = 0x7f03001b;
        public static final int ln4_theme_bind_notice_icon = 0x7f03001c;
        public static final int ln4_theme_bind_notice_label = 0x7f03001d;
        public static final int ln4_theme_bind_notice_skip_bg = 0x7f03001e;
        public static final int ln4_theme_bind_notice_skip_text = 0x7f03001f;
        public static final int ln4_theme_bind_notice_submit_bg = 0x7f030020;
        public static final int ln4_theme_bind_notice_submit_text = 0x7f030021;
        public static final int ln4_theme_bind_sms_bg = 0x7f030022;
        public static final int ln4_theme_bind_sms_text = 0x7f030023;
        public static final int ln4_theme_bind_submit_bg = 0x7f030024;
        public static final int ln4_theme_bind_submit_text = 0x7f030025;
        public static final int ln4_theme_bind_title = 0x7f030026;
        /**
         * The button attributes come in three sets of four, each set holding bg, clicked_bg,
         * disable_bg and text. Inline is at 0x27 to 0x2a, light at 0x2b to 0x2e and under at 0x2f
         * to 0x32, so matching parts sit exactly 4 apart. For example, light text is 0x2e and
         * under text is 0x32.
         */
        public static final int ln4_theme_btn_inline_bg = 0x7f030027;
        public static final int ln4_theme_btn_inline_clicked_bg = 0x7f030028;
        public static final int ln4_theme_btn_inline_disable_bg = 0x7f030029;
        public static final int ln4_theme_btn_inline_text = 0x7f03002a;
        public static final int ln4_theme_btn_light_bg = 0x7f03002b;
        public static final int ln4_theme_btn_light_clicked_bg = 0x7f03002c;
        public static final int ln4_theme_btn_light_disable_bg = 0x7f03002d;
        public static final int ln4_theme_btn_light_text = 0x7f03002e;
        public static final int ln4_theme_btn_under_bg = 0x7f03002f;
        public static final int ln4_theme_btn_under_clicked_bg = 0x7f030030;
        public static final int ln4_theme_btn_under_disable_bg = 0x7f030031;
        public static final int ln4_theme_btn_under_text = 0x7f030032;
        /**
         * ln4_theme_checked (0x33) and ln4_theme_unchecked (0x7e) are far apart because the
         * entries are ordered by name.
         */
        public static final int ln4_theme_checked = 0x7f030033;
        public static final int ln4_theme_close = 0x7f030034;
        public static final int ln4_theme_down = 0x7f030035;
        public static final int ln4_theme_edt_hint = 0x7f030036;
        public static final int ln4_theme_edt_text = 0x7f030037;
        public static final int ln4_theme_forget_psw_back = 0x7f030038;
        public static final int ln4_theme_forget_psw_edt_hint = 0x7f030039;
        public static final int ln4_theme_forget_psw_edt_text = 0x7f03003a;
        public static final int ln4_theme_forget_psw_input = 0x7f03003b;
        public static final int ln4_theme_forget_psw_line = 0x7f03003c;
        public static final int ln4_theme_forget_psw_psw_toggle = 0x7f03003d;
        public static final int ln4_theme_forget_psw_sms_bg = 0x7f03003e;
        public static final int ln4_theme_forget_psw_sms_text = 0x7f03003f;
        public static final int ln4_theme_forget_psw_submit_bg = 0x7f030040;
        public static final int ln4_theme_forget_psw_submit_text = 0x7f030041;
        public static final int ln4_theme_forget_psw_tips = 0x7f030042;
        public static final int ln4_theme_forget_psw_title = 0x7f030043;
        public static final int ln4_theme_index_btn_bg = 0x7f030044;
        public static final int ln4_theme_index_btn_primary_bg = 0x7f030045;
        public static final int ln4_theme_index_btn_primary_text = 0x7f030046;
        public static final int ln4_theme_index_btn_text = 0x7f030047;
        public static final int ln4_theme_index_icon = 0x7f030048;
        public static final int ln4_theme_index_tips = 0x7f030049;
        public static final int ln4_theme_index_title = 0x7f03004a;
        public static final int ln4_theme_input = 0x7f03004b;
        public static final int ln4_theme_left = 0x7f03004c;
        public static final int ln4_theme_line = 0x7f03004d;
        public static final int ln4_theme_login_back = 0x7f03004e;
        public static final int ln4_theme_login_dropdown_toggle = 0x7f03004f;
        public static final int ln4_theme_login_edt_hint = 0x7f030050;
        public static final int ln4_theme_login_edt_text = 0x7f030051;
        public static final int ln4_theme_login_input = 0x7f030052;
        public static final int ln4_theme_login_line = 0x7f030053;
        public static final int ln4_theme_login_options_left = 0x7f030054;
        public static final int ln4_theme_login_options_right = 0x7f030055;
        public static final int ln4_theme_login_psw_toggle = 0x7f030056;
        public static final int ln4_theme_login_record_bg = 0x7f030057;
        public static final int ln4_theme_login_record_line = 0x7f030058;
        public static final int ln4_theme_login_record_remove = 0x7f030059;
        public static final int ln4_theme_login_record_text = 0x7f03005a;
        public static final int ln4_theme_login_submit_bg = 0x7f03005b;
        public static final int ln4_theme_login_submit_text = 0x7f03005c;
        public static final int ln4_theme_login_title = 0x7f03005d;
        public static final int ln4_theme_mobile_regist_back = 0x7f03005e;
        public static final int ln4_theme_mobile_regist_check_text = 0x7f03005f;
        public static final int ln4_theme_mobile_regist_check_toggle = 0x7f030060;
        public static final int ln4_theme_mobile_regist_edt_hint = 0x7f030061;
        public static final int ln4_theme_mobile_regist_edt_text = 0x7f030062;
        public static final int ln4_theme_mobile_regist_input = 0x7f030063;
        public static final int ln4_theme_mobile_regist_line = 0x7f030064;
        public static final int ln4_theme_mobile_regist_link_text = 0x7f030065;
        public static final int ln4_theme_mobile_regist_options_left = 0x7f030066;
        public static final int ln4_theme_mobile_regist_options_right = 0x7f030067;
        public static final int ln4_theme_mobile_regist_psw_toggle = 0x7f030068;
        public static final int ln4_theme_mobile_regist_sms_bg = 0x7f030069;
        public static final int ln4_theme_mobile_regist_sms_text = 0x7f03006a;
        public static final int ln4_theme_mobile_regist_submit_bg = 0x7f03006b;
        public static final int ln4_theme_mobile_regist_submit_text = 0x7f03006c;
        public static final int ln4_theme_mobile_regist_title = 0x7f03006d;
        /**
         * ln4_theme_notice (0x7f03006e) is an attribute id, while Drawables.ln4_notice
         * (0x7f060061) is a drawable. The second byte, 0x03 against 0x06, is what separates the
         * two kinds.
         */
        public static final int ln4_theme_notice = 0x7f03006e;
        public static final int ln4_theme_psw = 0x7f03006f;
        public static final int ln4_theme_psw_under = 0x7f030070;
        public static final int ln4_theme_py_account = 0x7f030071;
        public static final int ln4_theme_py_amount = 0x7f030072;
        public static final int ln4_theme_py_close = 0x7f030073;
        public static final int ln4_theme_py_goodname = 0x7f030074;
        public static final int ln4_theme_py_left = 0x7f030075;
        public static final int ln4_theme_py_line = 0x7f030076;
        public static final int ln4_theme_py_right = 0x7f030077;
        public static final int ln4_theme_py_selector_text = 0x7f030078;
        public static final int ln4_theme_py_tips = 0x7f030079;
        public static final int ln4_theme_py_title = 0x7f03007a;
        public static final int ln4_theme_right = 0x7f03007b;
        public static final int ln4_theme_text_light = 0x7f03007c;
        public static final int ln4_theme_text_under = 0x7f03007d;
        public static final int ln4_theme_unchecked = 0x7f03007e;
        public static final int ln4_theme_up = 0x7f03007f;
        public static final int ln4_theme_webview_back = 0x7f030080;
        public static final int ln4_theme_webview_bg = 0x7f030081;
        public static final int ln4_theme_webview_close = 0x7f030082;
        /**
         * Highest Attrs value, 0x7f030083, index 131, which confirms the count of 132 consecutive
         * entries.
         */
        public static final int ln4_theme_webview_title = 0x7f030083;

        /**
         * Private empty constructor of the last group, matching every other holder here. No
         * instance of any class in this file can be created outside it.
         */
        private Attrs() {
        }
    }
}
