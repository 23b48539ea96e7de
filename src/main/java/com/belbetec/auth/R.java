package com.belbetec.auth;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int actionIcon = 2130968592;
        public static int clicker = 2130968824;
        public static int drawTime = 2130969012;
        public static int readonly = 2130969652;
        public static int themeMode = 2130969907;
        public static int title = 2130969941;

        private attr() {
        }
    }

    public static final class color {
        public static int button_filled_text = 2131099703;
        public static int button_transparent_blue_text = 2131099706;
        public static int button_transparent_white_text = 2131099707;

        private color() {
        }
    }

    public static final class dimen {
        public static int avatar_recommendation_size = 2131165266;
        public static int avatar_selector_size = 2131165267;
        public static int avatar_size = 2131165268;
        public static int logo_size = 2131165399;
        public static int pin_button_font_size_small = 2131166045;
        public static int pin_code_buttons_margin = 2131166046;
        public static int statusBarHeight = 2131166072;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int b_operator_name = 2131231037;
        public static int background_circle_button = 2131231055;
        public static int background_vip_status = 2131231139;
        public static int bg_boobool_image = 2131231152;
        public static int button_bordered_blue_background = 2131231165;
        public static int button_bordered_blue_background_shape_disabled = 2131231166;
        public static int button_bordered_blue_background_shape_highlighted = 2131231167;
        public static int button_bordered_blue_background_shape_normal = 2131231168;
        public static int button_bordered_white_background = 2131231169;
        public static int button_bordered_white_background_shape_disabled = 2131231170;
        public static int button_bordered_white_background_shape_highlighted = 2131231171;
        public static int button_bordered_white_background_shape_normal = 2131231172;
        public static int button_filled_background = 2131231186;
        public static int button_filled_background_dark = 2131231187;
        public static int button_filled_background_green = 2131231188;
        public static int button_filled_background_red = 2131231189;
        public static int button_filled_background_shape_disabled = 2131231190;
        public static int button_filled_background_shape_highlighted = 2131231191;
        public static int button_filled_background_shape_normal = 2131231192;
        public static int button_filled_background_shape_normal_dark = 2131231193;
        public static int button_filled_background_shape_normal_green = 2131231194;
        public static int button_filled_background_shape_normal_red = 2131231195;
        public static int button_filled_background_shape_normal_white = 2131231196;
        public static int button_filled_background_white = 2131231197;
        public static int edit_text_dark_accent_background = 2131231250;
        public static int edit_text_dark_background = 2131231251;
        public static int edit_text_dark_error_background = 2131231252;
        public static int edit_text_light_accent_background = 2131231253;
        public static int edit_text_light_background = 2131231254;
        public static int edit_text_light_error_background = 2131231255;
        public static int ic_boobool_welcome_logo = 2131231314;
        public static int ic_drop_down = 2131231404;
        public static int ic_edit_black_16dp = 2131231405;
        public static int ic_edit_black_24dp = 2131231406;
        public static int ic_event_grey_16dp = 2131231408;
        public static int ic_event_grey_24dp = 2131231409;
        public static int ic_event_white_24dp = 2131231410;
        public static int ic_icons_back = 2131231424;
        public static int ic_icons_back_pressed = 2131231425;
        public static int ic_login_boobool_logo = 2131231485;
        public static int ic_pin_backspace = 2131231559;
        public static int ic_pin_key = 2131231560;
        public static int ic_profile_birthday = 2131231589;
        public static int ic_profile_delete_account = 2131231590;
        public static int ic_profile_envelope = 2131231591;
        public static int ic_profile_fill = 2131231592;
        public static int ic_profile_gender = 2131231593;
        public static int ic_profile_home = 2131231594;
        public static int ic_profile_invite = 2131231595;
        public static int ic_profile_lock = 2131231596;
        public static int ic_profile_log_out = 2131231597;
        public static int ic_profile_map = 2131231598;
        public static int ic_profile_mobile = 2131231599;
        public static int ic_profile_person = 2131231600;
        public static int ic_profile_placeholder = 2131231601;
        public static int ic_profile_vip = 2131231602;
        public static int ic_recovery_phone = 2131231606;
        public static int ic_recovery_pin = 2131231607;
        public static int ic_safitec = 2131231616;
        public static int ic_warning_amber = 2131231660;
        public static int ic_welcome = 2131231661;
        public static int logo_circle_belbetec = 2131231681;
        public static int logo_circle_belbetec_yellow = 2131231682;
        public static int logo_circle_moncash = 2131231683;
        public static int logo_circle_natcash = 2131231684;
        public static int logo_circle_nupeye = 2131231685;
        public static int logo_square_moncash = 2131231690;
        public static int logo_square_natcash = 2131231691;
        public static int logo_square_nupeye = 2131231692;
        public static int pin_boobool_empty = 2131231793;
        public static int pin_empty = 2131231794;
        public static int pin_error = 2131231795;
        public static int pin_filled = 2131231796;
        public static int pin_key = 2131231797;
        public static int pin_key_pressed_normal = 2131231798;
        public static int recovery_option_normal_background = 2131231806;
        public static int recovery_option_selected_background = 2131231807;
        public static int ic_arrow = 0x7f080b03;
        public static int ic_dev_options = 2131233025;

        private drawable() {
        }
    }

    public static final class id {
        public static int buttonBack = 2131361967;
        public static int buttonContinue = 2131361978;
        public static int buttonForgotPIN = 2131361984;
        public static int buttonPin0 = 2131361994;
        public static int buttonPin1 = 2131361995;
        public static int buttonPin2 = 2131361996;
        public static int buttonPin3 = 2131361997;
        public static int buttonPin4 = 2131361998;
        public static int buttonPin5 = 2131361999;
        public static int buttonPin6 = 2131362000;
        public static int buttonPin7 = 2131362001;
        public static int buttonPin8 = 2131362002;
        public static int buttonPin9 = 2131362003;
        public static int buttonPinBackspace = 2131362004;
        public static int buttonProceed = 2131362009;
        public static int buttonSave = 2131362013;
        public static int buttonTryAgain = 2131362031;
        public static int clickZone = 2131362077;
        public static int composeView = 2131362086;
        public static int container = 2131362093;
        public static int dark = 2131362111;
        public static int divider = 2131362136;
        public static int editTextBackground = 2131362163;
        public static int editTextCity = 2131362164;
        public static int editTextDateOfBirth = 2131362165;
        public static int editTextDepartment = 2131362166;
        public static int editTextEmail = 2131362167;
        public static int editTextFirstName = 2131362168;
        public static int editTextLabel = 2131362169;
        public static int editTextLastName = 2131362170;
        public static int editTextMobilePhoneNumber = 2131362173;
        public static int editTextPhoneNumber = 2131362175;
        public static int editTextPinEntry = 2131362177;
        public static int editTextValue = 2131362181;
        public static int evening = 2131362197;
        public static int fragmentContainer = 2131362224;
        public static int imageViewAction = 2131362265;
        public static int imageViewCheckmark = 2131362272;
        public static int imageViewIndicator = 2131362280;
        public static int imageViewPin1 = 2131362291;
        public static int imageViewPin2 = 2131362292;
        public static int imageViewPin3 = 2131362293;
        public static int imageViewPin4 = 2131362294;
        public static int light = 2131362330;
        public static int midday = 2131362379;
        public static int pinView = 2131362534;
        public static int progressBar = 2131362547;
        public static int radioButtonFemale = 2131362557;
        public static int radioButtonMale = 2131362558;
        public static int radioGroupGender = 2131362559;
        public static int recoveryViewEmail = 2131362561;
        public static int recoveryViewSMS = 2131362562;
        public static int recyclerViewNicknames = 2131362568;
        public static int textViewDescription = 2131362779;
        public static int textViewError = 2131362782;
        public static int textViewErrorMessage = 2131362783;
        public static int textViewGenderIsRequiredError = 2131362797;
        public static int textViewMessage = 2131362827;
        public static int textViewPhonePrefix = 2131362849;
        public static int textViewPinTitle = 2131362851;
        public static int textViewRecoverySMSInfo = 2131362861;
        public static int textViewRecoveryValid = 2131362862;
        public static int textViewTitle = 2131362872;
        public static int textViewToolbarTitle = 2131362875;
        public static int textViewVia = 2131362886;
        public static int toolbar = 2131362909;
        public static int webView = 2131362972;
        public static int barrier = 0x7f0a007f;
        public static int buttonDevOptions = 0x7f0a1400;
        public static int buttonFillRecoveryData = 0x7f0a1401;
        public static int buttonGoToTopUp = 0x7f0a00c1;
        public static int buttonResend = 0x7f0a1402;
        public static int buttonSendOTP = 0x7f0a1403;
        public static int buttonSignIn = 0x7f0a1404;
        public static int buttonSignUp = 0x7f0a1405;
        public static int buttonVerifyViaSMS = 0x7f0a1406;
        public static int buttonVerifyViaWhatsApp = 0x7f0a1407;
        public static int checkboxIAmAdult = 0x7f0a1408;
        public static int containerAvatars = 0x7f0a1409;
        public static int editTextInvitationCode = 0x7f0a140a;
        public static int groupButtons = 0x7f0a140b;
        public static int groupSMS = 0x7f0a140c;
        public static int imageViewBackground = 0x7f0a01de;
        public static int imageViewClose = 0x7f0a01e1;
        public static int imageViewLogo = 0x7f0a01ea;
        public static int llOr = 0x7f0a140d;
        public static int rvAvatars = 0x7f0a140e;
        public static int scrollView = 0x7f0a140f;
        public static int selectAvatarTitle = 0x7f0a1410;
        public static int subTitle = 0x7f0a1411;
        public static int textViewDevOptionEnv = 0x7f0a1412;
        public static int textViewDidNotReceiveSMS = 0x7f0a1413;
        public static int textViewFollowPolicy = 0x7f0a1414;
        public static int textViewHeader = 0x7f0a03ef;
        public static int textViewIAmAdultCheckbox = 0x7f0a1415;
        public static int textViewInvitedBy = 0x7f0a1416;
        public static int textViewLabelV = 0x7f0a1417;
        public static int textViewNickname = 0x7f0a1418;
        public static int textViewPhoneNumber = 0x7f0a0420;
        public static int textViewSMSError = 0x7f0a1419;
        public static int textViewSMSStatus = 0x7f0a141a;
        public static int textViewTitleOptional = 0x7f0a141b;
        public static int textViewVerificationTitle = 0x7f0a141c;
        public static int textViewVersion = 0x7f0a0445;
        public static int textViewWelcome = 0x7f0a141d;
        public static int textViewWelcomeText = 0x7f0a141e;
        public static int textViewWelcomeText2 = 0x7f0a141f;
        public static int textViewWhatsAppStatus = 0x7f0a1420;
        public static int title = 0x7f0a0459;

        private id() {
        }
    }

    public static final class integer {
        public static int maxLengthOfInvitationCode = 2131427379;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_edit_account_number = 2131558430;
        public static int activity_forgot_pin = 2131558432;
        public static int activity_profile = 2131558441;
        public static int activity_profile_personal_info_edit = 2131558442;
        public static int activity_profile_recovery_info_edit = 2131558443;
        public static int activity_recaptcha = 2131558444;
        public static int activity_reset_pin = 2131558445;
        public static int dialog_forgot_pin_sent = 2131558486;
        public static int dialog_pin_confirm = 2131558490;
        public static int dialog_pin_has_been_reset = 2131558491;
        public static int fragment_boobool_forgot_pin_no_recovery = 2131558504;
        public static int fragment_forgot_pin_enter_new_pin = 2131558509;
        public static int fragment_forgot_pin_enter_temp_pin = 2131558510;
        public static int fragment_forgot_pin_no_recovery = 2131558511;
        public static int fragment_forgot_pin_recovery_options = 2131558512;
        public static int fragment_nicknames = 2131558526;
        public static int fragment_pin_dialog_confirm_account_deletion = 2131558528;
        public static int fragment_pin_dialog_confirm_profile_edit = 2131558529;
        public static int item_nickname = 2131558610;
        public static int view_boobool_pin_locker = 2131558752;
        public static int view_modern_edit_text = 2131558759;
        public static int view_phone_number = 2131558760;
        public static int view_pin_locker = 2131558761;
        public static int view_recovery_option_selector = 2131558763;
        public static int activity_boarding = 0x7f0d1400;
        public static int activity_validate_phone = 0x7f0d1401;
        public static int dialog_boobool_verify_phone = 0x7f0d1402;
        public static int dialog_verify_phone = 0x7f0d1403;
        public static int fragment_boarding = 0x7f0d1404;
        public static int fragment_boobool_boarding = 0x7f0d1405;
        public static int fragment_boobool_sign_in_otp = 0x7f0d1406;
        public static int fragment_boobool_sign_in_phone_number = 0x7f0d1407;
        public static int fragment_boobool_sign_up_avatar_nickname = 0x7f0d1408;
        public static int fragment_boobool_sign_up_phone_number = 0x7f0d1409;
        public static int fragment_sign_in_boobool_pin = 0x7f0d140a;
        public static int fragment_sign_in_otp = 0x7f0d140b;
        public static int fragment_sign_in_phone_number = 0x7f0d140c;
        public static int fragment_sign_in_pin = 0x7f0d140d;
        public static int fragment_sign_up_belbetec_welcome = 0x7f0d140e;
        public static int fragment_sign_up_boobool_pin = 0x7f0d140f;
        public static int fragment_sign_up_boobool_welcome = 0x7f0d1410;
        public static int fragment_sign_up_invitation_code = 0x7f0d1411;
        public static int fragment_sign_up_phone_number = 0x7f0d1412;
        public static int fragment_sign_up_pin = 0x7f0d1413;

        private layout() {
        }
    }

    public static final class raw {
        public static int boobool_loading = 2131951714;

        private raw() {
        }
    }

    public static final class string {
        public static int _0 = 2132017152;
        public static int _1 = 2132017153;
        public static int _2 = 2132017154;
        public static int _3 = 2132017155;
        public static int _4 = 2132017156;
        public static int _5 = 2132017157;
        public static int _509 = 2132017158;
        public static int _6 = 2132017159;
        public static int _7 = 2132017160;
        public static int _8 = 2132017161;
        public static int _9 = 2132017162;
        public static int activity_become_an_agent = 2132017206;
        public static int activity_change_account_number = 2132017207;
        public static int activity_forgot_pin = 2132017211;
        public static int activity_profile = 2132017229;
        public static int activity_profile_personal_edit = 2132017230;
        public static int activity_profile_recovery_edit = 2132017231;
        public static int activity_reset = 2132017233;
        public static int activity_scan_qr_code = 2132017234;
        public static int activity_validate_phone = 2132017237;
        public static int add_new_payment_account = 2132017239;
        public static int add_new_wallet_phone_number_hint = 2132017240;
        public static int add_new_wallet_select_provider = 2132017241;
        public static int add_new_wallet_title = 2132017242;
        public static int article_faq = 2132017261;
        public static int article_gaming_policy = 2132017262;
        public static int article_privacy_policy = 2132017263;
        public static int article_terms_of_service = 2132017264;
        public static int become_an_agent = 2132017270;
        public static int button_apply_invitation_code = 2132017306;
        public static int button_call_belbetec_to_reset_pin = 2132017307;
        public static int button_call_belbetec_to_reset_pin_boobool = 2132017308;
        public static int button_code_is_sent = 2132017314;
        public static int button_complete = 2132017315;
        public static int button_create_account = 2132017319;
        public static int button_delete_profile = 2132017320;
        public static int button_done = 2132017321;
        public static int button_edit = 2132017323;
        public static int button_edit_personal = 2132017324;
        public static int button_edit_recovery = 2132017325;
        public static int button_fill_recovery_data = 2132017326;
        public static int button_go_to_boobool = 2132017328;
        public static int button_log_out = 2132017332;
        public static int button_no = 2132017335;
        public static int button_proceed = 2132017347;
        public static int button_proceed_without_code = 2132017349;
        public static int button_profile_save = 2132017350;
        public static int button_recovery_pin = 2132017351;
        public static int button_resend = 2132017355;
        public static int button_reset_pin = 2132017356;
        public static int button_save_new_pin = 2132017358;
        public static int button_sign_in = 2132017362;
        public static int button_sign_up_now = 2132017363;
        public static int button_skip = 2132017364;
        public static int button_start_playing = 2132017367;
        public static int button_verify_via_call_to_support = 2132017371;
        public static int button_verify_via_sms = 2132017372;
        public static int button_verify_via_whatsapp = 2132017373;
        public static int button_verify_via_whatsapp_title = 2132017374;
        public static int button_yes = 2132017377;
        public static int camera_only_21_api = 2132017385;
        public static int captcha_error = 2132017386;
        public static int center_tickets_qr_code_to_scan = 2132017393;
        public static int checkbox_i_am_at_least_18_years_old = 2132017397;
        public static int checkbox_i_do_not_have_an_invitation_code = 2132017398;
        public static int checkbox_i_have_an_invitation_code = 2132017399;
        public static int complete_your_profile_to_help_belbetec_identify_your_personality_end_get_50_promotional_points = 2132017442;
        public static int contact_to_change_accounts_info = 2132017445;
        public static int contact_to_change_personal_info = 2132017446;
        public static int create_new_secret_pin = 2132017450;
        public static int default_title = 2132017457;
        public static int dialog_message_confirm = 2132017463;
        public static int dialog_title_confirm_accaunt_deleting = 2132017469;
        public static int dialog_title_confirm_changing_avatar = 2132017470;
        public static int dialog_title_confirm_changing_nickname = 2132017471;
        public static int dialog_title_confirm_profile_edit = 2132017473;
        public static int dialog_title_confirm_resetting_pin = 2132017475;
        public static int didn_t_receive_a_code = 2132017479;
        public static int do_not_forget_and_never_share_it = 2132017481;
        public static int do_not_forget_and_never_share_your_pin_if_you_forget_your_pin_you_can_reset_it_by_providing_a_recovery_phone_number_or_an_email_address = 2132017482;
        public static int email = 2132017498;
        public static int empty_birthday = 2132017500;
        public static int empty_email = 2132017501;
        public static int empty_gender = 2132017502;
        public static int empty_name = 2132017503;
        public static int empty_phone = 2132017506;
        public static int enter_your_invitation_code_if_you_have_one = 2132017508;
        public static int error_accounts_limit_is_reached = 2132017513;
        public static int error_birthday_is_required = 2132017522;
        public static int error_city_is_required = 2132017525;
        public static int error_code_is_invalid = 2132017526;
        public static int error_code_is_not_active = 2132017527;
        public static int error_confirm_that_you_are_an_adult = 2132017528;
        public static int error_connection_is_unavailable = 2132017529;
        public static int error_department_is_required = 2132017530;
        public static int error_email_has_incorrect_format = 2132017533;
        public static int error_first_name_is_required = 2132017534;
        public static int error_invalid_otp_code = 2132017546;
        public static int error_invalid_pin_code = 2132017547;
        public static int error_invalid_recovery_pin = 2132017548;
        public static int error_landline = 2132017549;
        public static int error_last_name_is_required = 2132017550;
        public static int error_mobile_wrong_format = 2132017560;
        public static int error_not_enough_poaint_transfer = 2132017566;
        public static int error_number_already_in_use = 2132017569;
        public static int error_number_is_not_moncash = 2132017570;
        public static int error_number_is_not_natcash = 2132017571;
        public static int error_phone_has_incorrect_format = 2132017573;
        public static int error_phone_or_pin_incorrect = 2132017574;
        public static int error_please_confirm_terms_and_conditions = 2132017575;
        public static int error_session_is_expired = 2132017585;
        public static int error_session_is_stale = 2132017586;
        public static int error_signing_in_has_failed = 2132017587;
        public static int error_sms_failed = 2132017589;
        public static int error_somesthing_gone_wrong = 2132017591;
        public static int error_the_same_phone = 2132017592;
        public static int error_this_field_is_required = 2132017593;
        public static int error_this_verification_code_is_incorrect = 2132017594;
        public static int error_too_short_otp = 2132017598;
        public static int error_user_already_exists = 2132017602;
        public static int error_user_is_blocked = 2132017603;
        public static int error_user_is_deleted = 2132017604;
        public static int follow_policy = 2132017630;
        public static int follow_policy2_link = 2132017631;
        public static int follow_policy2_message = 2132017632;
        public static int forgot_pin_email = 2132017633;
        public static int forgot_pin_email_has_been_sent = 2132017634;
        public static int forgot_pin_sms = 2132017635;
        public static int forgot_pin_sms_has_been_sent = 2132017636;
        public static int forgot_secret_pin = 2132017637;
        public static int forgot_secret_pin_boobool = 2132017638;
        public static int gender_female = 2132017664;
        public static int gender_is_required = 2132017665;
        public static int gender_male = 2132017666;
        public static int get_promotional_points = 2132017667;
        public static int h_pay = 2132017674;
        public static int hint_city = 2132017681;
        public static int hint_department = 2132017682;
        public static int hint_enter_your_invitation_code = 2132017689;
        public static int hint_enter_your_mobile_number = 2132017690;
        public static int hint_please_enter_your_invitation_code = 2132017691;
        public static int hint_select_your_date_of_birth = 2132017693;
        public static int hint_your_email_ex_com = 2132017695;
        public static int i_agree_with_agent_s_terms_and_policy = 2132017700;
        public static int invited_by = 2132017711;
        public static int label_create_new_secret_pin = 2132017733;
        public static int belbetec_agent = 2132017759;
        public static int mobile_number = 2132017887;
        public static int mon_cash = 2132017890;
        public static int mon_cash_app = 2132017891;
        public static int mon_cash_carrier = 2132017892;
        public static int mon_cash_web = 2132017893;
        public static int my_invitation_code = 2132017960;
        public static int my_secret_pin = 2132017961;
        public static int nat_cash = 2132017962;
        public static int nat_cash_app = 2132017963;
        public static int nat_cash_carrier = 2132017964;
        public static int number_of_your_close_friend_or_someone_from_relatives = 2132018043;
        public static int nupeye = 2132018045;
        public static int or = 2132018049;
        public static int or_you_can_sign_up = 2132018050;
        public static int paon_bleu = 2132018053;
        public static int payment_account_number_hpay = 2132018065;
        public static int payment_account_number_mon_cash = 2132018066;
        public static int payment_account_number_nat_cash = 2132018067;
        public static int payment_account_number_nu_peye = 2132018068;
        public static int payment_account_number_transferpam = 2132018069;
        public static int payment_account_phone_number = 2132018070;
        public static int payment_accounts = 2132018071;
        public static int permission_camera_ratio = 2132018081;
        public static int personal_info = 2132018084;
        public static int personal_info_optional = 2132018085;
        public static int phone_is_not_verified_dialog_action_button = 2132018086;
        public static int phone_is_not_verified_dialog_message = 2132018087;
        public static int phone_is_not_verified_dialog_message_boobool = 2132018088;
        public static int phone_is_not_verified_dialog_title = 2132018089;
        public static int phone_verification_action = 2132018090;
        public static int phone_verification_description = 2132018091;
        public static int phone_verification_title = 2132018092;
        public static int pin = 2132018093;
        public static int pin_is_too_short = 2132018094;
        public static int player_bonus = 2132018097;
        public static int please_activate_my_account = 2132018099;
        public static int please_confirm_account_deletion = 2132018100;
        public static int please_confirm_profile_changes = 2132018101;
        public static int please_ensure_your_data_submitted_is_in_accordance_with_your_identification_card = 2132018102;
        public static int please_enter_the_recovery_code_below = 2132018103;
        public static int please_enter_your_account_number = 2132018104;
        public static int please_note_that_this_sms_will_be_received_by_the_owner_of_your_recovery_phone_number = 2132018105;
        public static int profile_delete_account_sent = 2132018129;
        public static int profile_hint_enter_your_first_name = 2132018130;
        public static int profile_hint_enter_your_last_name = 2132018131;
        public static int profile_hint_gender = 2132018132;
        public static int profile_invalid_characters = 2132018133;
        public static int profile_title_date_of_birth = 2132018134;
        public static int profile_title_email = 2132018135;
        public static int profile_title_first_name = 2132018136;
        public static int profile_title_last_name = 2132018137;
        public static int profile_title_recovery_phone = 2132018138;
        public static int recapthca_prompt = 2132018187;
        public static int recovery_code = 2132018213;
        public static int recovery_data = 2132018214;
        public static int recovery_phone_number = 2132018215;
        public static int retailer_bonus = 2132018227;
        public static int scanning_failure = 2132018241;
        public static int secret_pin = 2132018249;
        public static int secret_pin_boobool = 2132018250;
        public static int secret_pin_changed = 2132018251;
        public static int select_a_country = 2132018255;
        public static int select_a_phone_number_to_call = 2132018256;
        public static int select_how_to_retrieve_your_secret_pin = 2132018261;
        public static int sign_up = 2132018281;
        public static int sign_up_field_invitation_code = 2132018282;
        public static int sign_up_invitation_code = 2132018283;
        public static int sign_up_invitation_code_optional_code = 2132018284;
        public static int sms_has_been_sent = 2132018300;
        public static int sms_has_not_been_sent = 2132018301;
        public static int str_boobool_choose_your_avatar = 2132018591;
        public static int str_boobool_congratulations = 2132018592;
        public static int str_boobool_login_general_info = 2132018593;
        public static int str_boobool_pick_a_nickname = 2132018594;
        public static int str_boobool_pin_info = 2132018595;
        public static int str_boobool_please_complete_your_profile = 2132018596;
        public static int str_boobool_sign_info = 2132018597;
        public static int support_phone_number = 2132018600;
        public static int title_city = 2132018654;
        public static int title_department = 2132018655;
        public static int title_forgot_secret_pin = 2132018660;
        public static int title_forgot_secret_pin_boobool = 2132018661;
        public static int title_pick_a_nickname = 2132018662;
        public static int to_became_an_agent_please_enter_invitation_code_and_agree_with_agent_s_terms_and_policy = 2132018670;
        public static int to_have_possibility_refresh_your_secret_pin_we_need_your_email_or_a_recovery_phone_number_this_could_be_the_number_of_your_friend_or_someone_from_relatives = 2132018671;
        public static int to_have_possibility_to_restore_your_secret_pin_we_need_your_email_and_or_a_recovery_phone_number = 2132018672;
        public static int top_hint_enter_your_invitation_code = 2132018676;
        public static int transaction_type_bet = 2132018726;
        public static int transaction_type_bonus = 2132018727;
        public static int transaction_type_cash_out = 2132018728;
        public static int transaction_type_currency_conversion = 2132018729;
        public static int transaction_type_point_purchase = 2132018730;
        public static int transaction_type_promotion = 2132018731;
        public static int transaction_type_refund = 2132018732;
        public static int transaction_type_royalty = 2132018733;
        public static int transaction_type_transfer_from = 2132018734;
        public static int transaction_type_transfer_to = 2132018735;
        public static int transaction_type_unknown = 2132018736;
        public static int transaction_type_win = 2132018737;
        public static int transaction_type_withdraw = 2132018738;
        public static int transfer_pam = 2132018742;
        public static int user_activated_notification_message = 2132018750;
        public static int user_activated_notification_title = 2132018751;
        public static int verification = 2132018755;
        public static int we_ve_just_sent_you_an_sms_with_a_code_enter_it_to_verify_your_phone = 2132018775;
        public static int welcome_button_go_to_top_up = 2132018776;
        public static int welcome_text_invited = 2132018777;
        public static int welcome_text_not_invited = 2132018778;
        public static int welcome_to_boobool = 2132018779;
        public static int welcome_to_belbetec = 2132018780;
        public static int well_done_your_belbetec_secret_pin_was_successfully_changed = 2132018781;
        public static int whatsapp_is_not_found_on_your_phone = 2132018782;
        public static int you_didn_t_set_up_your_recovery_data_to_reset_the_secret_pin_please_contact_belbetec_admin_to_verify_your_identity = 2132018820;
        public static int you_didn_t_set_up_your_recovery_data_to_reset_the_secret_pin_please_contact_belbetec_admin_to_verify_your_identity_boobool = 2132018821;
        public static int you_will_use_this_code_to_make_every_financial_transaction_in_the_application_it_helps_us_verify_your_identity_and_protect_your_account = 2132018823;
        public static int your_phone_number_can_be_verified_via_following_options = 2132018828;
        public static int add_new_wallet_screen_title = 2132019456;
        public static int base_label_save = 2132019457;
        public static int button_send = 2132019458;
        public static int label_invitation_code = 2132019459;
        public static int label_secret_pin = 2132019460;
        public static int placeholder_invitation_code = 2132019461;
        public static int placeholder_secret_pin = 2132019462;
        public static int profile_UpperTitle = 2132019463;
        public static int supporting_text_secret_pin = 2132019464;
        public static int phone_number = 0x7f141400;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_BoardingTheme = 2132082708;
        public static int AppTheme_BooboolPinButton = 2132082709;
        public static int AppTheme_BorderedBlueButton = 2132082710;
        public static int AppTheme_BorderedWhiteBlackButton = 2132082712;
        public static int AppTheme_BorderedWhiteButton = 2132082713;
        public static int AppTheme_FilledButton = 2132082720;
        public static int AppTheme_PinButton = 2132082728;
        public static int AppTheme_PinEnterEditText_Dark = 2132082729;
        public static int AppTheme_PinEnterEditText_Light = 2132082730;
        public static int AppTheme_TransparentButton = 2132082739;
        public static int AppTheme_WhiteFilledButton = 2132082740;
        public static int AppTheme_YellowButton = 2132082743;
        public static int FullScreenDialogStyle = 2132083053;
        public static int PinDialogStyle = 2132083078;
        public static int PinDialogStyleCompose = 2132083079;
        public static int roundedImageViewRounded = 2132083960;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomEditText_drawTime = 0;
        public static int CustomEditText_themeMode = 1;
        public static int CustomEditText_title = 2;
        public static int ModernEditText_actionIcon = 7;
        public static int ModernEditText_android_hint = 2;
        public static int ModernEditText_android_imeOptions = 6;
        public static int ModernEditText_android_inputType = 5;
        public static int ModernEditText_android_lines = 3;
        public static int ModernEditText_android_maxLength = 4;
        public static int ModernEditText_android_src = 0;
        public static int ModernEditText_android_text = 1;
        public static int ModernEditText_clicker = 8;
        public static int ModernEditText_readonly = 9;
        public static int ModernEditText_themeMode = 10;
        public static int ModernEditText_title = 11;
        public static int PhoneEditText_android_hint = 1;
        public static int PhoneEditText_android_text = 0;
        public static int PhoneEditText_themeMode = 2;
        public static int PhoneEditText_title = 3;
        public static int WinningNumbersView_drawTime = 0;
        public static int[] CustomEditText = {R.attr.drawTime, R.attr.themeMode, R.attr.title};
        public static int[] ModernEditText = {16843033, 16843087, 16843088, 16843092, 16843104, 16843296, 16843364, R.attr.actionIcon, R.attr.clicker, R.attr.readonly, R.attr.themeMode, R.attr.title};
        public static int[] PhoneEditText = {16843087, 16843088, R.attr.themeMode, R.attr.title};
        public static int[] WinningNumbersView = {R.attr.drawTime};

        private styleable() {
        }
    }
}
