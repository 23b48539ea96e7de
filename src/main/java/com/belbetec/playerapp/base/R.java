package com.belbetec.playerapp.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int bet_view_animation = 2130771980;
        public static int bet_view_animation2 = 2130771981;
        public static int item_animation_fall_down = 2130772001;
        public static int item_animation_from_right = 2130772002;
        public static int layout_animation_fall_down = 2130772003;
        public static int layout_animation_slide_right = 2130772004;
        public static int scale_bounce = 2130772024;
        public static int scale_bounce_with_delay = 2130772025;
        public static int slide_down_animation = 2130772026;
        public static int slide_up_animation = 2130772027;

        private anim() {
        }
    }

    public static final class animator {
        public static int state_list_keno_clear_button = 2130837544;
        public static int state_list_roulette_2x_button = 2130837545;
        public static int state_list_roulette_button = 2130837546;

        private animator() {
        }
    }

    public static final class attr {
        public static int backOfBackground = 2130968667;
        public static int currencyTitle = 2130968957;
        public static int frontOfBackground = 2130969175;

        private attr() {
        }
    }

    public static final class color {
        public static int mtrl_textinput_default_box_stroke_color = 2131100489;
        public static int notification_blue = 2131100495;
        public static int soccer_grey = 2131100566;
        public static int soccer_grey_bottom = 2131100567;
        public static int soccer_grey_lighter = 2131100571;
        public static int soccer_grey_lighter2 = 2131100572;
        public static int soccer_grey_new = 2131100573;
        public static int soccer_odd_divider = 2131100578;

        private color() {
        }
    }

    public static final class dimen {
        public static int balance_ticket_width = 2131165269;
        public static int bets_footer_height = 2131165272;
        public static int bottom_sheet_min_height = 2131165274;
        public static int dp_depends_padding_16 = 2131165381;
        public static int image_width = 2131165392;
        public static int invite_qr_code_width = 2131165393;
        public static int keno_stepper_height = 2131165397;
        public static int keno_stepper_min_width = 2131165398;
        public static int lottery_margin_between = 2131165400;
        public static int nav_header_height = 2131166026;
        public static int nav_header_vertical_spacing = 2131166027;
        public static int paper_sale_status_corner_radius = 2131166044;
        public static int pin_button_font_size_small = 2131166045;
        public static int pin_code_buttons_margin = 2131166046;
        public static int size_currency_small = 2131166066;
        public static int text_size_balance = 2131166077;
        public static int text_size_balance_smaller = 2131166078;
        public static int win_number_circle_size = 2131166091;
        public static int win_number_font_size = 2131166092;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int nat_cash = 0x7f080b0e;
        public static int moncash_web = 0x7f080b0d;
        public static int moncash_app = 0x7f080b0c;
        public static int mon_cash = 0x7f080b0b;
        public static int ic_icons_navigation_arrow_left_24 = 0x7f080b0a;
        public static int ic_icons_actions_trash_24 = 0x7f080b09;
        public static int ic_icons_actions_close_24 = 0x7f080b08;
        public static int b_blue_bar = 2131231034;
        public static int b_recommendation_input = 2131231038;
        public static int background_balance = 2131231048;
        public static int background_balance_outlined = 2131231049;
        public static int background_circle_shadow = 2131231056;
        public static int background_circle_shadow_yellow = 2131231057;
        public static int background_game_multiplayer = 2131231072;
        public static int background_game_prize = 2131231073;
        public static int background_green_circle = 2131231074;
        public static int background_green_turbo = 2131231075;
        public static int background_keno_clear_button = 2131231076;
        public static int background_keno_stepper_button = 2131231077;
        public static int background_left_button = 2131231078;
        public static int background_lottery_status = 2131231080;
        public static int background_roulette_button_2x_back = 2131231086;
        public static int background_roulette_button_2x_front = 2131231087;
        public static int background_roulette_button_orange_back = 2131231088;
        public static int background_roulette_button_orange_front = 2131231089;
        public static int background_roulette_button_yellow_front = 2131231090;
        public static int background_stepper = 2131231120;
        public static int background_stepper_badge = 2131231121;
        public static int background_white_circle = 2131231140;
        public static int background_yellow = 2131231142;
        public static int background_yellow_circle_with_ripple = 2131231143;
        public static int background_yellow_prize = 2131231144;
        public static int badge_background = 2131231145;
        public static int bet_badge_background = 2131231148;
        public static int bet_badge_yellow_background = 2131231149;
        public static int bg_barcode_frame = 2131231150;
        public static int bg_barcode_frame_error = 2131231151;
        public static int button_circle_background_blue = 2131231173;
        public static int button_circle_background_checked = 2131231174;
        public static int button_circle_background_unchecked = 2131231175;
        public static int button_circle_blue = 2131231176;
        public static int button_circle_green = 2131231177;
        public static int button_circle_grey = 2131231178;
        public static int button_circle_light_grey = 2131231179;
        public static int button_circle_red = 2131231180;
        public static int button_dialog_action = 2131231181;
        public static int button_filled2_background = 2131231182;
        public static int button_filled2_background_shape_disabled = 2131231183;
        public static int button_filled2_background_shape_highlighted = 2131231184;
        public static int button_filled2_background_shape_normal = 2131231185;
        public static int button_small_circle_background_checked = 2131231198;
        public static int button_small_circle_background_normal = 2131231199;
        public static int button_square_background = 2131231200;
        public static int button_square_background_shape_disabled = 2131231201;
        public static int button_square_background_shape_highlighted = 2131231202;
        public static int button_square_background_shape_normal = 2131231203;
        public static int card_background_copy = 2131231204;
        public static int card_background_dark = 2131231205;
        public static int card_background_green = 2131231206;
        public static int card_image_view_copy = 2131231207;
        public static int circle_dark_background = 2131231208;
        public static int circle_image_view_gold_background = 2131231210;
        public static int circle_image_view_grey_background = 2131231211;
        public static int components_navigation_bg = 2131231233;
        public static int decorator_bets = 2131231234;
        public static int divider_106dp = 2131231246;
        public static int divider_68dp = 2131231247;
        public static int fab_foreground = 2131231256;
        public static int game_badge_background = 2131231257;
        public static int game_logo_background = 2131231258;
        public static int game_logo_rounded_background = 2131231259;
        public static int game_selector_background = 2131231260;
        public static int game_to_play_background = 2131231261;
        public static int grid_view_blue_background = 2131231264;
        public static int grid_view_grey_background = 2131231265;
        public static int hpay = 2131231266;
        public static int ic_add_white_24dp = 2131231267;
        public static int ic_baseline_add_circle_outline_24 = 2131231281;
        public static int ic_baseline_camera_alt_24 = 2131231284;
        public static int ic_baseline_check_24 = 2131231286;
        public static int ic_become_agent = 2131231295;
        public static int ic_bets_filled = 2131231299;
        public static int ic_cancel_black_24dp = 2131231334;
        public static int ic_check_box_white_24dp = 2131231335;
        public static int ic_check_green_12dp = 2131231336;
        public static int ic_check_white_24dp = 2131231337;
        public static int ic_chevron_down = 2131231340;
        public static int ic_chevron_left = 2131231341;
        public static int ic_chevron_left_grey = 2131231342;
        public static int ic_chevron_left_white = 2131231343;
        public static int ic_chevron_profile = 2131231344;
        public static int ic_chevron_right = 2131231345;
        public static int ic_chevron_right_grey = 2131231346;
        public static int ic_chevron_right_white_32dp = 2131231348;
        public static int ic_content_copy_black_24dp = 2131231379;
        public static int ic_delete_black_24dp = 2131231398;
        public static int ic_edit_white_30dp = 2131231407;
        public static int ic_fab_icon_play_normal = 2131231411;
        public static int ic_filtering = 2131231412;
        public static int ic_flash_lights = 2131231413;
        public static int ic_flash_off = 2131231414;
        public static int ic_icon_feather_printer = 2131231423;
        public static int ic_icons_empty_states_no_data = 2131231426;
        public static int ic_icons_empty_states_no_notifications_yet = 2131231427;
        public static int ic_icons_empty_states_no_results = 2131231428;
        public static int ic_icons_empty_states_no_wagers_yet = 2131231429;
        public static int ic_icons_gray_midday = 2131231430;
        public static int ic_icons_gray_moon = 2131231431;
        public static int ic_icons_grey_midday_big = 2131231432;
        public static int ic_icons_grey_moon_big = 2131231433;
        public static int ic_icons_win = 2131231472;
        public static int ic_id_card = 2131231473;
        public static int ic_invite_friends = 2131231476;
        public static int ic_keno_power = 2131231477;
        public static int ic_local_phone_black_24dp = 2131231482;
        public static int ic_location = 2131231483;
        public static int ic_midday_gray = 2131231521;
        public static int ic_minus_24 = 2131231529;
        public static int ic_mon_cash_big_logo = 2131231530;
        public static int ic_moon_gray = 2131231531;
        public static int ic_moon_white = 2131231532;
        public static int ic_my_location_black_24dp = 2131231539;
        public static int ic_navigate = 2131231540;
        public static int ic_no_points = 2131231541;
        public static int ic_no_time = 2131231542;
        public static int ic_no_transactions_yet = 2131231543;
        public static int ic_no_transfered = 2131231544;
        public static int ic_no_wagers_yet = 2131231545;
        public static int ic_pay_no_transferred = 2131231549;
        public static int ic_pay_on_green_circle = 2131231550;
        public static int ic_phone_blue = 2131231551;
        public static int ic_phone_book = 2131231552;
        public static int ic_phone_device_blue = 2131231553;
        public static int ic_phone_grey = 2131231554;
        public static int ic_pin_agent = 2131231555;
        public static int ic_pin_agent_remmitance = 2131231556;
        public static int ic_pin_agent_remmitance_selected = 2131231557;
        public static int ic_pin_agent_selected = 2131231558;
        public static int ic_pin_remmitance = 2131231561;
        public static int ic_pin_remmitance_selected = 2131231562;
        public static int ic_place_bet = 2131231563;
        public static int ic_play_alt = 2131231568;
        public static int ic_play_bar = 2131231569;
        public static int ic_plus_24 = 2131231574;
        public static int ic_processing = 2131231588;
        public static int ic_reject_wager = 2131231608;
        public static int ic_remittance_code = 2131231609;
        public static int ic_replay_black_24dp = 2131231611;
        public static int ic_search_white_24dp = 2131231618;
        public static int ic_shuffle_black_24dp = 2131231620;
        public static int ic_slash = 2131231621;
        public static int ic_tap = 2131231639;
        public static int ic_toolbar_notifications = 2131231643;
        public static int ic_transaction_type_bet = 2131231645;
        public static int ic_transaction_type_convert_currency = 2131231646;
        public static int ic_transaction_type_promotional = 2131231647;
        public static int ic_transaction_type_purchase = 2131231648;
        public static int ic_transaction_type_royalty = 2131231649;
        public static int ic_transaction_type_transfer = 2131231650;
        public static int ic_transaction_type_withdraw = 2131231651;
        public static int ic_transfers_filled = 2131231652;
        public static int ic_type_agent = 2131231655;
        public static int ic_type_remittance = 2131231656;
        public static int ic_wa_logo = 2131231659;
        public static int ic_whats_app_colored = 2131231662;
        public static int instagram = 2131231678;
        public static int loto_logo_yellow_mini = 2131231694;
        public static int loto_mobile = 2131231695;
        public static int more = 2131231726;
        public static int pager_indicator_selected = 2131231782;
        public static int pager_indicator_unselected = 2131231783;
        public static int paon_blue = 2131231784;
        public static int pay_view_card_gray_background = 2131231785;
        public static int pay_view_error_gray_background = 2131231786;
        public static int pay_view_error_red_background = 2131231787;
        public static int pay_view_grey_background = 2131231788;
        public static int pay_view_yellow_background = 2131231789;
        public static int payment_provider_background = 2131231790;
        public static int payment_provider_normal_background = 2131231791;
        public static int payment_provider_selected_background = 2131231792;
        public static int placeholder = 2131231799;
        public static int shadow = 2131231818;
        public static int sms = 2131231831;
        public static int symbol = 2131231835;
        public static int torn_strip = 2131231844;
        public static int transaction_type_background = 2131231845;
        public static int transfer_pam = 2131231846;
        public static int twitter = 2131231847;
        public static int whatsapp_logo = 2131231849;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_period_custom_range = 2131361866;
        public static int action_period_last_7_days = 2131361867;
        public static int action_period_last_month = 2131361868;
        public static int action_period_today = 2131361869;
        public static int action_period_yesterday = 2131361870;
        public static int buttonBackground = 2131361968;
        public static int buttonClose = 2131361974;
        public static int buttonDecrease = 2131361979;
        public static int buttonIncrease = 2131361987;
        public static int imageViewIcon = 2131362279;
        public static int imageViewPromoBar = 2131362296;
        public static int root = 2131362585;
        public static int textViewBadge = 2131362745;
        public static int textViewBadgeShadow = 2131362746;
        public static int textViewDatePeriod = 2131362777;
        public static int textViewHeader = 2131362799;
        public static int textViewLotteryDate = 2131362815;
        public static int textViewLotteryName = 2131362818;
        public static int textViewLotteryTime = 2131362825;
        public static int textViewMessage = 2131362827;
        public static int textViewNumberOfDraw = 2131362836;
        public static int textViewTitle = 2131362872;
        public static int textViewToolbarTitle = 2131362875;
        public static int textViewTotalNumberOfDraws = 2131362878;
        public static int textViewValue = 2131362884;
        public static int viewBadge = 2131362942;
        public static int viewDraw = 2131362954;

        private id() {
        }
    }

    public static final class integer {
        public static int anim_duration_long = 2131427331;
        public static int anim_duration_medium = 2131427332;
        public static int maxTicketNumberLength = 2131427380;
        public static int shareAction = 2131427404;

        private integer() {
        }
    }

    public static final class layout {
        public static int view_bluebar = 0x7f0d0a00;
        public static int action_item_layout_date_period = 2131558428;
        public static int fragment_container = 2131558508;
        public static int item_small_draw = 2131558623;
        public static int keno_button_turbo = 2131558644;
        public static int keno_number_of_draws = 2131558645;
        public static int view_centered_cheked_text_view = 2131558754;
        public static int view_keno_stepper = 2131558756;
        public static int view_keno_stepper_badge_points = 2131558757;
        public static int view_keno_stepper_badge_wagers_number = 2131558758;
        public static int view_promobar = 2131558762;
        public static int view_small_draw = 2131558766;

        private layout() {
        }
    }

    public static final class string {
        public static int action_period_custom_range = 2132017197;
        public static int action_period_last_7_days = 2132017198;
        public static int action_period_last_month = 2132017199;
        public static int action_period_today = 2132017200;
        public static int action_period_yesterday = 2132017201;
        public static int app_is_not_installed = 2132017253;
        public static int balance = 2132017269;
        public static int boxing_game_period_10_time = 2132017291;
        public static int boxing_game_period_11_time = 2132017292;
        public static int boxing_game_period_12_time = 2132017293;
        public static int boxing_game_period_1_time = 2132017294;
        public static int boxing_game_period_2_time = 2132017295;
        public static int boxing_game_period_3_time = 2132017296;
        public static int boxing_game_period_4_time = 2132017297;
        public static int boxing_game_period_5_time = 2132017298;
        public static int boxing_game_period_6_time = 2132017299;
        public static int boxing_game_period_7_time = 2132017300;
        public static int boxing_game_period_8_time = 2132017301;
        public static int boxing_game_period_9_time = 2132017302;
        public static int button_download_now = 2132017322;
        public static int button_later = 2132017331;
        public static int button_ok = 2132017336;
        public static int button_replay_last_ticket = 2132017352;
        public static int button_view_profile = 2132017375;
        public static int download_app_name = 2132017486;
        public static int empty_no_wagers_yet = 2132017505;
        public static int error = 2132017511;
        public static int error_h_pay_failed = 2132017537;
        public static int error_h_pay_success = 2132017538;
        public static int error_invalid_combination = 2132017543;
        public static int error_moncash_web_failed = 2132017561;
        public static int error_moncash_web_success = 2132017562;
        public static int error_not_enough_cash = 2132017565;
        public static int error_transfer_pam_failed = 2132017600;
        public static int error_transfer_pam_success = 2132017601;
        public static int error_you_should_enter_number = 2132017609;
        public static int error_you_should_enter_number_and_points = 2132017610;
        public static int error_you_should_enter_points = 2132017611;
        public static int hint_enter_points = 2132017686;
        public static int home_screen_promo_button = 2132017698;
        public static int keno_money_gourds = 2132017719;
        public static int keno_money_points = 2132017720;
        public static int keno_play_button = 2132017721;
        public static int label_contact_number = 2132017731;
        public static int label_time = 2132017740;
        public static int location_closed_today = 2132017756;
        public static int location_open_now = 2132017757;
        public static int location_working_from_to = 2132017758;
        public static int lottery_cart_total = 2132017763;
        public static int nav_menu_paper_sale_pay = 2132017984;
        public static int nav_menu_paper_sale_transactions = 2132017985;
        public static int new_update_is_available_message = 2132018013;
        public static int new_update_is_available_title = 2132018014;
        public static int no_active_pending_lottery_draws = 2132018021;
        public static int no_bet_history_yet = 2132018022;
        public static int no_checkouts_yet = 2132018023;
        public static int no_mon_cash_account = 2132018026;
        public static int no_nat_cash_account = 2132018028;
        public static int play = 2132018096;
        public static int processing = 2132018128;
        public static int push_notification_message_bet = 2132018141;
        public static int push_notification_message_draw_end = 2132018142;
        public static int push_notification_message_draw_generic = 2132018143;
        public static int push_notification_message_draw_prev_year = 2132018144;
        public static int push_notification_message_generic_transaction = 2132018145;
        public static int push_notification_message_invite_friends = 2132018146;
        public static int push_notification_message_point_bonus = 2132018147;
        public static int push_notification_message_point_loyalty = 2132018148;
        public static int push_notification_message_point_promotion = 2132018149;
        public static int push_notification_message_point_purchase = 2132018150;
        public static int push_notification_message_point_transfer_from = 2132018151;
        public static int push_notification_message_point_transfer_to = 2132018152;
        public static int push_notification_message_point_win = 2132018153;
        public static int push_notification_message_point_withdraw = 2132018154;
        public static int push_notification_message_point_withdrawrollback = 2132018155;
        public static int push_notification_message_point_withdrawrollback_moncash_account_not_registered = 2132018156;
        public static int push_notification_message_point_withdrawrollback_moncash_wallet_limit_exceeded = 2132018157;
        public static int push_notification_message_point_withdrawrollback_natcash_account_not_registered = 2132018158;
        public static int push_notification_message_point_withdrawrollback_natcash_wallet_limit_exceeded = 2132018159;
        public static int push_notification_message_point_withdrawrollback_nupeye_account_not_registered = 2132018160;
        public static int push_notification_message_point_withdrawrollback_nupeye_wallet_limit_exceeded = 2132018161;
        public static int push_notification_message_point_withdrawrollback_transferpam_account_not_registered = 2132018162;
        public static int push_notification_message_registration_completed = 2132018163;
        public static int push_notification_message_tiraj_mix_bet = 2132018164;
        public static int push_notification_message_tiraj_mix_win = 2132018165;
        public static int push_notification_message_tiraj_plus_bet = 2132018166;
        public static int push_notification_message_tiraj_plus_win = 2132018167;
        public static int push_notification_message_unknown_type = 2132018168;
        public static int push_notification_title_bet = 2132018169;
        public static int push_notification_title_draw_ended = 2132018170;
        public static int push_notification_title_draw_prev_year = 2132018171;
        public static int push_notification_title_draw_started = 2132018172;
        public static int push_notification_title_generic = 2132018173;
        public static int push_notification_title_invite_friends = 2132018174;
        public static int push_notification_title_point_loyalty = 2132018175;
        public static int push_notification_title_point_promotion = 2132018176;
        public static int push_notification_title_point_purchase = 2132018177;
        public static int push_notification_title_point_transfer_from = 2132018178;
        public static int push_notification_title_point_transfer_to = 2132018179;
        public static int push_notification_title_point_win = 2132018180;
        public static int push_notification_title_point_withdraw = 2132018181;
        public static int push_notification_title_registration_completed = 2132018182;
        public static int recommendation_add_the_reverses = 2132018189;
        public static int recommendation_adjust_your_wager = 2132018190;
        public static int recommendation_do_not_show = 2132018192;
        public static int recommendation_invite_choice = 2132018199;
        public static int recommendation_invite_message = 2132018200;
        public static int recommendation_invite_title = 2132018201;
        public static int recommendation_place_this_bet_again = 2132018202;
        public static int recommendation_place_this_bet_lotofoot = 2132018203;
        public static int recommendation_place_this_bet_tiraj_mix = 2132018204;
        public static int recommendation_place_this_bet_tiraj_plus = 2132018205;
        public static int recommendation_replay_your_last_bet = 2132018206;
        public static int recommendation_title_1_part_1 = 2132018207;
        public static int recommendation_title_1_part_3 = 2132018208;
        public static int recommendation_title_2_part_1 = 2132018209;
        public static int recommendation_title_2_part_3 = 2132018210;
        public static int recommendation_total = 2132018211;
        public static int recommendation_you_forgot_to_play_reverse = 2132018212;
        public static int report_subject_ask_question = 2132018220;
        public static int report_subject_leave_issue = 2132018221;
        public static int report_subject_report_issue = 2132018222;
        public static int report_subject_request_erase_all_data = 2132018223;
        public static int soccer_dialog_bet_title_edit_mode = 2132018524;
        public static int soccer_game_period_first_time = 2132018527;
        public static int soccer_game_period_full_time = 2132018528;
        public static int soccer_game_period_full_time_after_overtime = 2132018529;
        public static int soccer_game_period_full_time_after_penalties = 2132018530;
        public static int soccer_game_period_game = 2132018531;
        public static int soccer_game_period_half_time = 2132018532;
        public static int soccer_game_period_not_started_yet = 2132018533;
        public static int soccer_game_period_overtime = 2132018534;
        public static int soccer_game_period_overtime_first_time = 2132018535;
        public static int soccer_game_period_overtime_second_time = 2132018536;
        public static int soccer_game_period_penalties = 2132018537;
        public static int soccer_game_period_second_time = 2132018538;
        public static int soccer_game_period_third_time = 2132018539;
        public static int soccer_game_period_tie_break = 2132018540;
        public static int soccer_game_period_unknown = 2132018541;
        public static int soccer_notification_checkout_accepted_booster_message = 2132018560;
        public static int soccer_notification_checkout_accepted_booster_title = 2132018561;
        public static int soccer_notification_checkout_accepted_message = 2132018562;
        public static int soccer_notification_checkout_accepted_title = 2132018563;
        public static int soccer_notification_checkout_cashed_out_message = 2132018564;
        public static int soccer_notification_checkout_cashed_out_title = 2132018565;
        public static int soccer_notification_checkout_prize_message = 2132018566;
        public static int soccer_notification_checkout_prize_title = 2132018567;
        public static int soccer_notification_checkout_refunded_message = 2132018568;
        public static int soccer_notification_checkout_refunded_title = 2132018569;
        public static int spin = 2132018578;
        public static int support_phone_number2 = 2132018601;
        public static int tab_balance = 2132018604;
        public static int tab_invites = 2132018606;
        public static int tab_my_receipts = 2132018609;
        public static int tab_pay_remit = 2132018611;
        public static int tab_results = 2132018612;
        public static int tab_top_up = 2132018613;
        public static int tab_transactions = 2132018614;
        public static int tab_transfers = 2132018618;
        public static int tennis_game_period_1_time = 2132018621;
        public static int tennis_game_period_2_time = 2132018622;
        public static int tennis_game_period_3_time = 2132018623;
        public static int tennis_game_period_4_time = 2132018624;
        public static int tennis_game_period_5_time = 2132018625;
        public static int ticket_verification = 2132018630;
        public static int ticket_verification_error_amount_greater_than_limit = 2132018631;
        public static int ticket_verification_error_draw_ended = 2132018632;
        public static int ticket_verification_error_draw_not_closed = 2132018633;
        public static int ticket_verification_error_belbetec_transaction_error = 2132018634;
        public static int ticket_verification_error_receipt_issued_by_another_agent = 2132018635;
        public static int ticket_verification_error_receipt_not_found = 2132018636;
        public static int ticket_verification_error_receipt_not_winning = 2132018637;
        public static int ticket_verification_error_receipt_paid = 2132018638;
        public static int ticket_verification_error_receipt_voided = 2132018639;
        public static int titleColumnPrize = 2132018652;
        public static int titleColumnWager = 2132018653;
        public static int title_edit_text_points = 2132018658;
        public static int total_prize = 2132018721;
        public static int total_wager = 2132018722;
        public static int update_new_version = 2132018749;
        public static int wager_total = 2132018770;
        public static int wagers_accepted = 2132018771;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_AlertDialog = 2132082702;
        public static int AppTheme_BorderedBlueButtonMaterial = 2132082711;
        public static int AppTheme_DialogNoResize = 2132082715;
        public static int AppTheme_FilledButton2 = 2132082721;
        public static int AppTheme_FilledButtonDark = 2132082722;
        public static int AppTheme_FilledButtonGreen = 2132082723;
        public static int AppTheme_FilledButtonRed = 2132082724;
        public static int AppTheme_LightBackground = 2132082725;
        public static int AppTheme_Multiplier = 2132082727;
        public static int AppTheme_SquareButton = 2132082735;
        public static int NumberPickerStyle = 2132083077;

        private style() {
        }
    }

    public static final class styleable {
        public static int CheckableLinearLayout_android_src;
        public static int CheckableLinearLayout_android_text = 0x00000001;
        public static int CurrencyView_android_tint;
        public static int CurrencyView_currencyTitle = 0x00000001;
        public static int KenoStepper_android_enabled;
        public static int RouletteButton_backOfBackground;
        public static int RouletteButton_frontOfBackground = 0x00000001;
        public static int[] CheckableLinearLayout = {16843033, 16843087};
        public static int[] CurrencyView = {16843041, 2130968957};
        public static int[] KenoStepper = {16842766};
        public static int[] RouletteButton = {2130968667, 2130969175};

        private styleable() {
        }
    }

}
