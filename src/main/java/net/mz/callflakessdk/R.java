package net.mz.callflakessdk;

public final class R {
    public static final class array {
        public static final int appearances = 0x7f040000;
    }
    public static final class color {
        public static final int background_adview = 0x7f050005;
        public static final int background_web_search = 0x7f05000a;
        public static final int black = 0x7f050002;
        public static final int blue = 0x7f050003;
        public static final int btn_matched_options_text = 0x7f050009;
        public static final int disable_smart_call_text = 0x7f05000d;
        public static final int powered_by_text = 0x7f05000c;
        public static final int round_shape_bg_buttons_bottom = 0x7f050010;
        public static final int round_shape_license_background = 0x7f050012;
        public static final int round_shape_license_stroke = 0x7f050011;
        public static final int round_shape_terminate_view_contact = 0x7f050006;
        public static final int separator_view_contact = 0x7f050007;
        public static final int shadow_background = 0x7f050000;
        public static final int text_view_contact = 0x7f050008;
        public static final int transparent = 0x7f050004;
        public static final int web_search_text = 0x7f05000b;
        public static final int welcome_shape_gradient = 0x7f05000f;
        public static final int welcome_shape_stroke = 0x7f05000e;
        public static final int white = 0x7f050001;
    }
    public static final class dimen {
        public static final int text_size_large = 0x7f060001;
        public static final int text_size_larger = 0x7f060000;
        public static final int text_size_medium = 0x7f060002;
        public static final int text_size_medium_small = 0x7f060003;
        public static final int text_size_medium_smaller = 0x7f060004;
    }
    public static final class drawable {
        public static final int back_btn = 0x7f020000;
        public static final int bg_terminate = 0x7f020001;
        public static final int btn_accept_selected = 0x7f020002;
        public static final int btn_accept_unselected = 0x7f020003;
        public static final int btn_add_contact = 0x7f020004;
        public static final int btn_call_selected = 0x7f020005;
        public static final int btn_call_unselected = 0x7f020006;
        public static final int btn_close = 0x7f020007;
        public static final int btn_mail_selected = 0x7f020008;
        public static final int btn_mail_unselected = 0x7f020009;
        public static final int btn_meeting_selected = 0x7f02000a;
        public static final int btn_meeting_unselected = 0x7f02000b;
        public static final int btn_no_thanks_selected = 0x7f02000c;
        public static final int btn_no_thanks_unselected = 0x7f02000d;
        public static final int btn_okay_selected = 0x7f02000e;
        public static final int btn_okay_unselected = 0x7f02000f;
        public static final int btn_reminder_selected = 0x7f020010;
        public static final int btn_reminder_unselected = 0x7f020011;
        public static final int btn_rewards = 0x7f020012;
        public static final int btn_share_selected = 0x7f020013;
        public static final int btn_share_unselected = 0x7f020014;
        public static final int btn_text_selected = 0x7f020015;
        public static final int btn_text_unselected = 0x7f020016;
        public static final int btn_toggle_off = 0x7f020017;
        public static final int btn_toggle_on = 0x7f020018;
        public static final int bubble_black = 0x7f020019;
        public static final int ic_check_mark = 0x7f02003b;
        public static final int ic_clock = 0x7f02003c;
        public static final int ic_privacy_policy_welcome = 0x7f02003d;
        public static final int ic_search = 0x7f02003e;
        public static final int ic_share = 0x7f02003f;
        public static final int ic_terms_of_use_welcome = 0x7f020040;
        public static final int ic_tos_call_back = 0x7f020041;
        public static final int ic_tos_search_web = 0x7f020042;
        public static final int ic_tos_send_email = 0x7f020043;
        public static final int ic_tos_send_sms = 0x7f020044;
        public static final int ic_tos_set_meeting = 0x7f020045;
        public static final int ic_user_unknown = 0x7f020046;
        public static final int selector_btn_accept = 0x7f020048;
        public static final int selector_btn_call = 0x7f020049;
        public static final int selector_btn_mail = 0x7f02004a;
        public static final int selector_btn_meeting = 0x7f02004b;
        public static final int selector_btn_no_thanks = 0x7f02004c;
        public static final int selector_btn_okay = 0x7f02004d;
        public static final int selector_btn_reminder = 0x7f02004e;
        public static final int selector_btn_share = 0x7f02004f;
        public static final int selector_btn_text = 0x7f020050;
        public static final int selector_btn_toggle = 0x7f020051;
        public static final int shape_round_bg_buttons = 0x7f020052;
        public static final int shape_round_black = 0x7f020053;
        public static final int shape_round_gray = 0x7f020054;
        public static final int shape_round_license_agreement = 0x7f020055;
        public static final int shape_round_terminate = 0x7f020056;
        public static final int shape_round_terminate_view_contact = 0x7f020057;
        public static final int shape_round_web_search = 0x7f020058;
        public static final int shape_round_white = 0x7f020059;
    }
    public static final class id {
        public static final int llActionsHolder = 0x7f090014;
        public static final int llCallTerminateClose = 0x7f090006;
        public static final int llCallTerminatePowered = 0x7f09001e;
        public static final int llDisableSmartCall = 0x7f090011;
        public static final int llLicense = 0x7f090030;
        public static final int llUserAcceptText = 0x7f09002e;
        public static final int llYesNoButtons = 0x7f09002b;
        public static final int miAdView = 0x7f090024;
        public static final int rlCallTerminate = 0x7f09002a;
        public static final int rlPhotos = 0x7f090009;
        public static final int rlUserInfo = 0x7f090008;
        public static final int svLicense = 0x7f09002f;
        public static final int textView1 = 0x7f090010;
        public static final int tlActions = 0x7f090017;
        public static final int wvAppWall = 0x7f090003;

        public static final int btnCall = 0x7f090019;
        public static final int btnDisableSmartCall = 0x7f090012;
        public static final int btnDisableSmartCallNo = 0x7f090027;
        public static final int btnDisableSmartCallYes = 0x7f090026;
        public static final int btnEmail = 0x7f09001b;
        public static final int btnFreeApps = 0x7f090013;
        public static final int btnMeeting = 0x7f09001d;
        public static final int btnNoThanks = 0x7f09002c;
        public static final int btnOkay = 0x7f09002d;
        public static final int btnReminder = 0x7f09001c;
        public static final int btnShare = 0x7f09001a;
        public static final int btnText = 0x7f090018;
        public static final int imgAddContact = 0x7f09000f;
        public static final int imgClose = 0x7f090007;
        public static final int imgUserPhoto = 0x7f09000e;
        public static final int llAds = 0x7f090023;
        public static final int llCallTerminate = 0x7f090004;
        public static final int llCallTerminateWebSearch = 0x7f090021;
        public static final int llDisableSmartCallConfirm = 0x7f090025;
        public static final int llUserPhoto = 0x7f09000d;
        public static final int llUserPhotoViewContact = 0x7f09000a;
        public static final int llWebSearchShadow = 0x7f090020;
        public static final int rlCallTerminateChild = 0x7f090005;
        public static final int txtPowered = 0x7f09001f;
        public static final int txtTOS = 0x7f090031;
        public static final int txtTime = 0x7f090015;
        public static final int txtUserName = 0x7f090016;
        public static final int txtUserPhotoViewContact = 0x7f09000b;
        public static final int txtWebSearch = 0x7f090022;
        public static final int viewContactSeparator = 0x7f09000c;
    }
    public static final class layout {
        public static final int activity_ads = 0x7f030000;

        public static final int activity_call_terminate = 0x7f030001;
        public static final int activity_welcome = 0x7f030003;
    }
    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int dialogTitlePostCallScreenAppearances = 0x7f070038;

        public static final int strTermsOfUse = 0x7f070001;
        public static final int strPrivacyPolicy = 0x7f070002;
        public static final int strLoading = 0x7f070003;
        public static final int strChooseEmail = 0x7f070005;
        public static final int strChooseAction = 0x7f070006;
        public static final int btnText = 0x7f070007;
        public static final int btnCall = 0x7f070004;
        public static final int btnReminder = 0x7f070008;
        public static final int btnEmail = 0x7f070009;
        public static final int btnSetMeeting = 0x7f07000a;
        public static final int strSearchWeb = 0x7f07000d;
        public static final int btnShare = 0x7f07000b;
        public static final int btnDelete = 0x7f07000c;
        public static final int strEmailChooserTitle = 0x7f07001b;
        public static final int strAddNewContact = 0x7f070017;
        public static final int strUpdateContact = 0x7f070018;
        public static final int strAddContact = 0x7f070015;
        public static final int btnOkay = 0x7f070019;
        public static final int btnNoThanks = 0x7f07001a;
        public static final int strDisableSmartCall = 0x7f070023;
        public static final int strDisableSmartCallConfirm = 0x7f070024;
        public static final int strCallBack = 0x7f070026;
        public static final int strSendSMS = 0x7f070027;
        public static final int strSendEmail = 0x7f070028;
        public static final int strSetMeeting = 0x7f070029;
        public static final int strSearchWeb2 = 0x7f07002b;
        public static final int strFreeApps2 = 0x7f07002a;
        public static final int strWelcomeTopText = 0x7f070022;
        public static final int strFreeApps = 0x7f070020;
        public static final int btnNo = 0x7f07001f;
        public static final int btnYes = 0x7f07001e;
        public static final int msgNoAds = 0x7f07001d;

        public static final int strSMSChooserTitle = 0x7f07001c;
        public static final int strNoInternet = 0x7f070016;
        public static final int msgNoEmailClient = 0x7f070014;
        public static final int msgNoCalendar = 0x7f070013;
        public static final int msgNoBrowser = 0x7f070012;
        public static final int strUnknown = 0x7f07000e;
        public static final int strEmailSubjectAfterCall = 0x7f07000f;
        public static final int strPowered = 0x7f070025;
        public static final int strViewContact = 0x7f070021;
        public static final int strWelcomeRemoveText = 0x7f07002c;
        public static final int strLicenseAgreement = 0x7f07002d;
        public static final int strTOS = 0x7f07002e;
        public static final int strViewFullTOS = 0x7f07002f;
        public static final int strShare = 0x7f070030;
        public static final int strUpTo3Calls = 0x7f070034;
        public static final int strUpTo2Calls = 0x7f070035;
        public static final int strUpTo1Call = 0x7f070036;
        public static final int strUpTo4Calls = 0x7f070033;
        public static final int strUpTo5Calls = 0x7f070032;
        public static final int strWithEveryCall = 0x7f070031;
        public static final int strMeeting = 0x7f070011;
        public static final int strReminder = 0x7f070010;
        public static final int strNever = 0x7f070037;


    }

    public static final class style {
        public static final int AppTheme = 0x7f080000;
    }
}
