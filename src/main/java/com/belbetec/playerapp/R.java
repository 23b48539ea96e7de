package com.belbetec.playerapp;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int ic_launcher_background = 2131099808;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_foreground = 2131231481;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
    }

    public static final class style {
        private style() {}
        public static int AppTheme_SplashTheme = 2132082734;
    }

    public static final class layout {
    public static int item_feedback_subject = 2131558596;
    public static int bottom_sheet_languages = 0x7f0d0039;
    public static int item_key_value = 2131558600;
    public static int bottom_sheet_feedback_subjects = 2131558456;
    public static int fragment_agents_map = 2131562758;
    public static int fragment_barcode_reader = 2131562757;
    public static int item_contact = 2131558595;
    public static int item_alphabet_pointer = 2131558590;
    public static int spinner_item = 2131562756;
    public static int spinner_dropdown_item = 2131562755;
    public static int item_transaction_paper_sale_item = 2131558639;
    public static int item_transaction_paper_sale_date = 2131558638;
    public static int item_transaction_loading = 2131558637;
    public static int item_transaction_error = 2131558636;
    public static int fragment_paper_sale_transactions = 2131562754;
    public static int view_ticket_verification = 2131562753;
    public static int fragment_pin_dialog_confirm_ticket = 2131558531;
    public static int fragment_paper_sale_pay = 2131562752;
    public static int dialog_pin_confirm = 2131558490;
    public static int view_modern_edit_text = 2131558759;
        private layout() {}
        public static int activity_main = 2131558434;
        public static int bottom_sheet_agent = 2131558454;
        public static int dialog_share_to_whats_app = 2131558495;
        public static int dialog_you_became_an_agent = 2131558500;
        public static int drawer_footer = 2131558501;
        public static int fragment_location_list = 2131558515;
        public static int item_agent = 2131558589;
        public static int item_game_type = 2131558599;
        public static int nav_header_main = 2131558699;
        public static int notifications_action_item_layout = 2131558715;
    }

    public static final class string {
    public static int activity_settings = 0x7f140053;
    public static int section_printer = 2132018252;
    public static int section_scanner = 2132018254;
    public static int no_printer_info = 2132018032;
    public static int printer_info = 2132018126;
    public static int dialog_title_confirm_language_change = 0x7f140140;
    public static int dialog_message_confirm_language_change = 0x7f140138;
    public static int button_no = 2132017335;
    public static int button_yes = 2132017377;
    public static int permission_bluetooth_ratio = 2132018080;
    public static int scanner_1 = 2132018239;
    public static int scanner_2 = 2132018240;
    public static int language_creole = 0x7f140255;
    public static int language_french = 0x7f140257;
    public static int language_english = 0x7f140256;
    public static int app_is_not_installed = 2132017253;
    public static int scanning_failure = 2132018241;
    public static int center_tickets_qr_code_to_scan = 2132017393;
    public static int activity_scan_qr_code = 2132017234;
    public static int permission_contacts_ratio = 2132018082;
    public static int button_show_more = 2132017361;
    public static int button_show_less = 2132017360;
    public static int activity_phonebook = 2132017226;
    public static int success = 2132018598;
    public static int rollback = 2132018229;
    public static int error = 2132017511;
    public static int activity_paper_sale_transactions = 2132017225;
    public static int printer_disconnected = 2132018124;
    public static int printer_connected = 2132018123;
    public static int you_are_about_to_void_this_ticket = 2132018819;
    public static int voided = 2132018767;
    public static int void_ticket = 2132018766;
    public static int ticket_number_format = 2132018629;
    public static int permission_camera_ratio = 2132018081;
    public static int payment_sheet = 2132018075;
    public static int payment_not_authorized = 2132018074;
    public static int payment_authorized = 2132018072;
    public static int paid = 2132018052;
    public static int incorrect_win_codes = 2132017704;
    public static int error_invalid_pin_code = 2132017547;
    public static int default_title = 2132017457;
    public static int button_open_settings = 2132017338;
    public static int button_continue = 2132017317;
    public static int activity_paper_sale_pay = 2132017224;
    public static int support_phone_number = 2132018600;
    public static int i_agree_with_agent_s_terms_and_policy = 2132017700;
    public static int error_this_field_is_required = 2132017593;
    public static int error_somesthing_gone_wrong = 2132017591;
    public static int error_code_is_not_active = 2132017527;
    public static int error_code_is_invalid = 2132017526;
    public static int article_terms_of_service = 2132017264;
    public static int article_privacy_policy = 2132017263;
    public static int article_faq = 2132017261;
    public static int activity_become_an_agent = 2132017206;
        private string() {}
        public static int action_cancel = 2132017191;
        public static int action_close = 2132017192;
        public static int action_location_all = 2132017193;
        public static int action_location_remittance = 2132017194;
        public static int action_location_retailer = 2132017195;
        public static int action_location_wholesaler = 2132017196;
        public static int action_select = 2132017203;
        public static int action_today = 2132017204;
        public static int activity_checkout = 2132017208;
        public static int activity_keno = 2132017213;
        public static int activity_locations = 2132017215;
        public static int activity_place_a_bet = 2132017227;
        public static int agent_type_remittance = 2132017243;
        public static int agent_type_retailer = 2132017244;
        public static int agent_type_wholesaler = 2132017245;
        public static int app_has_required_update_button = 2132017249;
        public static int app_has_required_update_message = 2132017250;
        public static int app_has_required_update_title = 2132017251;
        public static int button_call_to_belbetec = 2132017309;
        public static int button_check_how_it_works = 2132017312;
        public static int button_navigate = 2132017334;
        public static int button_place_a_bet = 2132017343;
        public static int button_play_super_sept = 2132017344;
        public static int button_play_super_triple = 2132017345;
        public static int button_request_become_an_agent = 2132017354;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017406;
        public static int congratulations_you_are_now_na_belbetec_agent = 2132017444;
        public static int default_web_client_id = 2132017458;
        public static int don_t_have_any_invitation_code_yet_write_to_belbetec_and_request_agent_partnership = 2132017484;
        public static int empty_no_locations = 2132017504;
        public static int error_not_implemented_yet = 2132017568;
        public static int error_please_install_navigator = 2132017576;
        public static int error_please_install_navigator2 = 2132017577;
        public static int evening = 2132017612;
        public static int evening_contracted = 2132017613;
        public static int firebase_database_url = 2132017628;
        public static int fixed_price = 2132017629;
        public static int game_draw_evening = 2132017643;
        public static int game_draw_midday = 2132017644;
        public static int game_evening_draw = 2132017645;
        public static int game_midday_draw = 2132017651;
        public static int gcm_defaultSenderId = 2132017663;
        public static int google_api_key = 2132017668;
        public static int google_app_id = 2132017669;
        public static int google_crash_reporting_api_key = 2132017670;
        public static int google_storage_bucket = 2132017671;
        public static int hint_enter_your_email = 2132017687;
        public static int latest_winning_numbers = 2132017753;
        public static int menu_notifications = 2132017862;
        public static int midday = 2132017864;
        public static int midday_contracted = 2132017865;
        public static int nav_menu_become_an_agent = 2132017968;
        public static int nav_menu_place_a_bet = 2132017986;
        public static int navigation_drawer_close = 2132018009;
        public static int navigation_drawer_open = 2132018010;
        public static int next_draw = 2132018016;
        public static int no_results_for_this_draw = 2132018033;
        public static int permission_location_ratio = 2132018083;
        public static int prime_date_picker_from = 2132018113;
        public static int prime_date_picker_selected_day = 2132018114;
        public static int prime_date_picker_to = 2132018115;
        public static int project_id = 2132018140;
        public static int report_subject_wanted_to_be_agent = 2132018224;
        public static int share_receipt_to_whats_app = 2132018272;
        public static int share_to_whats_app_action_button = 2132018274;
        public static int share_to_whats_app_phone_number_hint = 2132018275;
        public static int share_to_whats_app_phone_number_title = 2132018276;
        public static int share_to_whats_app_title = 2132018277;
        public static int slogan = 2132018285;
        public static int tab_location_map = 2132018607;
        public static int tab_locations_list = 2132018608;
        public static int titleColumnPrize = 2132018652;
        public static int titleColumnWager = 2132018653;
        public static int title_fixed_points = 2132018659;
        public static int title_select_game = 2132018665;
        public static int your_browser_not_supported_for_transfer_pam = 2132018826;
    }

    public static final class id {
    public static int textViewPrefix = 2131362854;
    public static int fragment_container = 2131366146;
    public static int textViewLastTransaction = 2131362811;
    public static int textViewInitials = 2131362800;
    public static int textViewContactName = 2131362770;
    public static int textViewAlphabetPointer = 2131362736;
    public static int imageViewInitials = 2131362281;
    public static int action_athlete_search = 2131361845;
    public static int textViewTime = 2131362869;
    public static int textViewErrorMessage = 2131362783;
    public static int imageViewLogoCross = 2131362283;
    public static int buttonTryAgain = 2131362031;
    public static int editTextWinCode = 2131366145;
    public static int buttonScan = 2131366144;
    public static int buttonProceed = 2131362009;
    public static int textViewError = 2131362782;
    public static int imageViewAction = 2131362265;
    public static int editTextValue = 2131362181;
    public static int editTextLabel = 2131362169;
    public static int editTextBackground = 2131362163;
    public static int clickZone = 2131362077;
        private id() {}
        public static int action_location_all = 2131361857;
        public static int action_location_remittance = 2131361858;
        public static int action_location_retailer = 2131361859;
        public static int action_location_wholesaler = 2131361860;
        public static int action_period_custom_range = 2131361866;
        public static int action_period_last_7_days = 2131361867;
        public static int action_period_last_month = 2131361868;
        public static int action_period_today = 2131361869;
        public static int action_period_yesterday = 2131361870;
        public static int activityContainer = 2131361873;
        public static int bar = 2131361918;
        public static int bottom_sheet = 2131361949;
        public static int buttonCheckHowItWorks = 2131361970;
        public static int buttonClose = 2131361974;
        public static int buttonContinue = 2131361978;
        public static int buttonNavigate = 2131361989;
        public static int buttonPhone = 2131361993;
        public static int buttonShareToWhatsApp = 2131362015;
        public static int composeView = 2131362086;
        public static int dividerHorizontal = 2131362139;
        public static int dividerVertical = 2131362143;
        public static int drawer_layout = 2131362155;
        public static int editTextPhoneNumber = 2131362175;
        public static int footer = 2131362216;
        public static int footer_spacer_1 = 2131362217;
        public static int footer_spacer_2 = 2131362218;
        public static int fragmentContainer = 2131362224;
        public static int imageViewArrow = 2131362266;
        public static int imageViewAvatar = 2131362269;
        public static int imageViewBackground = 2131362270;
        public static int imageViewCheckmark = 2131362272;
        public static int imageViewClose = 2131362273;
        public static int imageViewGameLogo = 2131362278;
        public static int imageViewLogo = 2131362282;
        public static int imageViewTypeRemittance = 2131362298;
        public static int layoutContactPhones = 2131362321;
        public static int menu_date_period = 2131362374;
        public static int menu_notifications = 2131362375;
        public static int nav_activity = 2131362417;
        public static int nav_balance = 2131362418;
        public static int nav_invite = 2131362424;
        public static int nav_legal = 2131362425;
        public static int nav_my_bets = 2131362426;
        public static int nav_play = 2131362427;
        public static int nav_remittance = 2131362428;
        public static int nav_results = 2131362429;
        public static int nav_settings = 2131362430;
        public static int nav_top_up = 2131362431;
        public static int nav_transfer = 2131362432;
        public static int nav_user_profile = 2131362433;
        public static int nav_video = 2131362434;
        public static int nav_view = 2131362435;
        public static int nav_zodiac = 2131362436;
        public static int progressBar = 2131362547;
        public static int recyclerView = 2131362564;
        public static int swipeToRefresh = 2131362697;
        public static int textViewAddress = 2131362733;
        public static int textViewAgentDistance = 2131362734;
        public static int textViewAgentName = 2131362735;
        public static int textViewBadge = 2131362745;
        public static int textViewContactNumber = 2131362771;
        public static int textViewContactNumber2 = 2131362772;
        public static int textViewDescription = 2131362779;
        public static int textViewEmpty = 2131362780;
        public static int textViewGameName = 2131362788;
        public static int textViewLabel = 2131362801;
        public static int textViewPhone = 2131362847;
        public static int textViewTitle = 2131362872;
        public static int textViewUserPhoneNumber = 2131362882;
        public static int textViewVIP = 2131362883;
        public static int textViewVersion = 2131362885;
        public static int textViewViewProfile = 2131362887;
        public static int textViewWorkingHours = 2131362891;
        public static int topBar = 2131362913;
        public static int viewPadding = 2131362957;
    }

    public static final class menu {
    public static int contacts = 2131689473;
    public static int transactions = 2131689477;
        private menu() {}
        public static int activity_main_drawer = 2131689472;
        public static int main = 2131689474;
        public static int my_bets = 2131689475;
    }

    public static final class xml {
        private xml() {}
        public static int provider_paths = 2132213762;
        public static int shortcuts = 2132213763;
    }
  public static final class dimen {
    private dimen() {
    }

    public static int padding_8 = 2131169537;
  }
  public static final class array {
    private array() {
    }

    public static int paper_sale_transaction_types = 2130903041;
  }
}
