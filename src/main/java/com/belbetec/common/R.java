package com.belbetec.common;

public final class R {
  private R() {}

  public static final class anim {
    public static int fade_in = 2130771998;

    public static int fade_out = 2130771999;

    private anim() {}
  }

  public static final class animator {
    public static int elevation_selector = 2130837507;

    public static int radio_button_toggle_state = 2130837543;

    private animator() {}
  }

  public static final class attr {
    public static int layout = 2130969284;

    public static int scrollOffset = 2130969673;

    public static int scrollingDirection = 2130969674;

    public static int scrollingSpeed = 2130969675;

    private attr() {}
  }

  public static final class bool {
    public static int smallScreen = 2131034119;

    private bool() {}
  }

  public static final class color {
    public static int adobe = 2131099675;

    public static int aqua = 2131099678;

    public static int aqua_50 = 2131099679;

    public static int banner_background = 2131099684;

    public static int black = 2131099685;

    public static int black_54 = 2131099686;

    public static int black_80 = 2131099687;

    public static int bluey_grey = 2131099688;

    public static int bluey_grey_56 = 2131099689;

    public static int bright_lavender = 2131099696;

    public static int brownish_pink = 2131099697;

    public static int button_cash_out_disabled = 2131099702;

    public static int calendar_selected_day_bg = 2131099708;

    public static int calendar_selected_range_bg = 2131099709;

    public static int charcoal_grey = 2131099718;

    public static int charcoal_grey_56 = 2131099719;

    public static int charcoal_grey_80 = 2131099720;

    public static int charcoal_grey_90 = 2131099721;

    public static int charcoal_grey_two = 2131099722;

    public static int colorAccent = 2131099723;

    public static int colorAccentM3 = 2131099724;

    public static int colorCardNormal = 2131099725;

    public static int colorControlActivatedM3 = 2131099726;

    public static int colorControlHighlightM3 = 2131099727;

    public static int colorControlNormalM3 = 2131099728;

    public static int colorPanelM3 = 2131099729;

    public static int colorPrimary = 2131099730;

    public static int colorPrimaryDark = 2131099731;

    public static int colorPrimaryDarkM3 = 2131099732;

    public static int colorPrimaryM3 = 2131099733;

    public static int cool_green = 2131099745;

    public static int cool_grey = 2131099746;

    public static int currency_view = 2131099747;

    public static int dateTimeRangePickerStateToday = 2131099748;

    public static int deep_sky_blue = 2131099749;

    public static int deep_sky_blue_faded = 2131099750;

    public static int deep_sky_blue_highlighted = 2131099751;

    public static int dim = 2131099790;

    public static int disabled_filled_button_background = 2131099795;

    public static int divider = 2131099796;

    public static int divider_707070 = 2131099797;

    public static int divider_light = 2131099798;

    public static int dusty_orange = 2131099799;

    public static int faded_blue = 2131099802;

    public static int faded_blue_two = 2131099803;

    public static int iconColorM3 = 2131099809;

    public static int keno_32363b_text_grey = 2131099813;

    public static int keno_3e4248_dark_grey = 2131099814;

    public static int keno_4ad587_green = 2131099815;

    public static int keno_505358_background_grey = 2131099816;

    public static int keno_bfc4cb_grey = 2131099817;

    public static int keno_ffb600_yellow_darker = 2131099818;

    public static int keno_ffb600_yellow_highlight = 2131099819;

    public static int keno_ffffff_white = 2131099820;

    public static int keno_shadow_dark = 2131099821;

    public static int keno_shadow_light = 2131099822;

    public static int keno_shadow_yellow = 2131099823;

    public static int belbetec_game_name = 2131099824;

    public static int lottery_accepted_background_color = 2131099825;

    public static int lottery_border_background_color = 2131099826;

    public static int lottery_normal_background_color = 2131099828;

    public static int lottery_rejected_background_color = 2131099831;

    public static int marigold = 2131100267;

    public static int marigold_21 = 2131100268;

    public static int medium_pink = 2131100438;

    public static int orangey_red = 2131100498;

    public static int orangey_yellow = 2131100499;

    public static int payment_provider_normal_background_color = 2131100500;

    public static int purply_pink = 2131100513;

    public static int qr_code_point_color = 2131100514;

    public static int qr_code_space_color = 2131100515;

    public static int red = 2131100516;

    public static int roulette_4CD788_bright_green = 2131100519;

    public static int roulette_button_background = 2131100523;

    public static int roulette_button_dialog_action_background = 2131100525;

    public static int roulette_button_dialog_error_text = 2131100527;

    public static int roulette_button_dialog_top_up_background = 2131100528;

    public static int roulette_button_foreground_orange = 2131100530;

    public static int roulette_button_foreground_orange_ripple = 2131100531;

    public static int roulette_button_foreground_yellow = 2131100532;

    public static int roulette_button_foreground_yellow_ripple = 2131100533;

    public static int roulette_dialog_end = 2131100538;

    public static int roulette_dialog_middle = 2131100539;

    public static int roulette_dialog_start = 2131100540;

    public static int sepia = 2131100553;

    public static int textColorPrimary = 2131100592;

    public static int transparent_black = 2131100603;

    public static int very_light_pink = 2131100606;

    public static int very_light_pink_30 = 2131100607;

    public static int warm_blue = 2131100608;

    public static int warm_pink = 2131100609;

    public static int watermelon = 2131100610;

    public static int watermelon_12 = 2131100611;

    public static int weird_green = 2131100612;

    public static int white = 2131100613;

    public static int white_15 = 2131100614;

    public static int white_45 = 2131100615;

    public static int white_56 = 2131100616;

    public static int white_60 = 2131100617;

    public static int white_70 = 2131100618;

    public static int white_80 = 2131100619;

    public static int white_86 = 2131100620;

    public static int woulib_blue = 2131100621;

    public static int yellow_orange = 2131100623;

    public static int yellow_orange_50 = 2131100624;

    public static int yellow_orange_disabled = 2131100625;

    private color() {}
  }

  public static final class dimen {
    public static int bets_footer_height = 2131165272;

    public static int bottom_padding_main_screen = 2131165273;

    public static int bottom_sheet_min_height = 2131165274;

    public static int card_corner_radius = 2131165277;

    public static int currency_indicator_height = 2131165289;

    public static int currency_indicator_width = 2131165290;

    public static int dimen_1 = 2131165342;

    public static int dimen_10 = 2131165343;

    public static int dimen_100 = 2131165344;

    public static int dimen_104 = 2131165345;

    public static int dimen_12 = 2131165346;

    public static int dimen_120 = 2131165347;

    public static int dimen_14 = 2131165348;

    public static int dimen_140 = 2131165349;

    public static int dimen_16 = 2131165350;

    public static int dimen_18 = 2131165351;

    public static int dimen_2 = 2131165352;

    public static int dimen_20 = 2131165353;

    public static int dimen_21 = 2131165354;

    public static int dimen_22 = 2131165355;

    public static int dimen_24 = 2131165356;

    public static int dimen_25 = 2131165357;

    public static int dimen_26 = 2131165358;

    public static int dimen_28 = 2131165359;

    public static int dimen_3 = 2131165360;

    public static int dimen_32 = 2131165361;

    public static int dimen_36 = 2131165362;

    public static int dimen_4 = 2131165363;

    public static int dimen_40 = 2131165364;

    public static int dimen_42 = 2131165365;

    public static int dimen_44 = 2131165366;

    public static int dimen_48 = 2131165367;

    public static int dimen_5 = 2131165368;

    public static int dimen_50 = 2131165369;

    public static int dimen_52 = 2131165370;

    public static int dimen_6 = 2131165371;

    public static int dimen_62 = 2131165372;

    public static int dimen_64 = 2131165373;

    public static int dimen_70 = 2131165374;

    public static int dimen_72 = 2131165375;

    public static int dimen_8 = 2131165376;

    public static int dimen_80 = 2131165377;

    public static int dimen_94 = 2131165378;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_bottom_sheet_grey = 2131231053;

    public static int background_button_dialog_top_up = 2131231054;

    public static int background_dialog_error = 2131231058;

    public static int background_drawer_item = 2131231059;

    public static int background_drawer_item_active = 2131231060;

    public static int background_drawer_item_normal = 2131231061;

    public static int background_error_button_home = 2131231062;

    public static int background_rectangle_boobool_error_title = 2131231082;

    public static int background_rectangle_green = 2131231083;

    public static int background_rectangle_red = 2131231084;

    public static int background_red_close_button = 2131231085;

    public static int background_view_currency_indicator = 2131231138;

    public static int bottom_sheet_white_background = 2131231153;

    public static int circle_grey = 2131231209;

    public static int circle_white = 2131231212;

    public static int divider = 2131231245;

    public static int ic_arrow_back_white_24dp = 2131231275;

    public static int ic_arrow_forward_white_24dp = 2131231277;

    public static int ic_bets_x = 2131231300;

    public static int ic_bets_xx = 2131231301;

    public static int ic_bets_xx_xx = 2131231302;

    public static int ic_bets_xx_xx_xx = 2131231303;

    public static int ic_bets_xxx = 2131231304;

    public static int ic_bets_xxx_xx = 2131231305;

    public static int ic_bets_xxx_xxxx = 2131231306;

    public static int ic_bottom_bar_cart = 2131231316;

    public static int ic_bottom_bar_home = 2131231318;

    public static int ic_bottom_bar_invite = 2131231319;

    public static int ic_bottom_bar_receipt = 2131231321;

    public static int ic_bottom_bar_wallet = 2131231324;

    public static int ic_bottom_tab_results = 2131231325;

    public static int ic_checkmark_on_green_circle = 2131231338;

    public static int ic_checkmark_on_yellow_circle = 2131231339;

    public static int ic_chevron_right_white = 2131231347;

    public static int ic_clock_16dp = 2131231367;

    public static int ic_close_black_24dp = 2131231369;

    public static int ic_close_red_12dp = 2131231370;

    public static int ic_close_white_24dp = 2131231371;

    public static int ic_icons_menu_activity_filled = 2131231434;

    public static int ic_icons_menu_activity_outlined = 2131231435;

    public static int ic_icons_menu_balance_filled = 2131231436;

    public static int ic_icons_menu_balance_outlined = 2131231437;

    public static int ic_icons_menu_invites_filled = 2131231438;

    public static int ic_icons_menu_invites_outlined = 2131231439;

    public static int ic_icons_menu_jackpot_filled = 2131231440;

    public static int ic_icons_menu_jackpot_outlined = 2131231441;

    public static int ic_icons_menu_legal_filled = 2131231442;

    public static int ic_icons_menu_legal_outlined = 2131231443;

    public static int ic_icons_menu_location_filled = 2131231444;

    public static int ic_icons_menu_location_outlined = 2131231445;

    public static int ic_icons_menu_my_bets_filled = 2131231446;

    public static int ic_icons_menu_my_bets_outlined = 2131231447;

    public static int ic_icons_menu_partnership_filled = 2131231448;

    public static int ic_icons_menu_partnership_outlined = 2131231449;

    public static int ic_icons_menu_place_bet_filled = 2131231450;

    public static int ic_icons_menu_place_bet_outlined = 2131231451;

    public static int ic_icons_menu_remittance_filled = 2131231452;

    public static int ic_icons_menu_remittance_outlined = 2131231453;

    public static int ic_icons_menu_results_filled = 2131231454;

    public static int ic_icons_menu_results_outline = 2131231455;

    public static int ic_icons_menu_roulette_filled = 2131231456;

    public static int ic_icons_menu_roulette_outlined = 2131231457;

    public static int ic_icons_menu_settings_filled = 2131231458;

    public static int ic_icons_menu_settings_outlined = 2131231459;

    public static int ic_icons_menu_top_up_filled = 2131231460;

    public static int ic_icons_menu_top_up_outlined = 2131231461;

    public static int ic_icons_menu_transfers_filled = 2131231462;

    public static int ic_icons_menu_transfers_outlined = 2131231463;

    public static int ic_icons_menu_video_filled = 2131231464;

    public static int ic_icons_menu_video_outlined = 2131231465;

    public static int ic_icons_menu_woulib_filled = 2131231466;

    public static int ic_icons_menu_woulib_outlined = 2131231467;

    public static int ic_icons_menu_zodiac_filled = 2131231468;

    public static int ic_icons_menu_zodiac_outlined = 2131231469;

    public static int ic_icons_white_midday = 2131231470;

    public static int ic_icons_white_moon = 2131231471;

    public static int ic_lock_filled = 2131231484;

    public static int ic_logo = 2131231486;

    public static int ic_menu_activity = 2131231498;

    public static int ic_menu_balance = 2131231499;

    public static int ic_menu_grandou = 2131231500;

    public static int ic_menu_invites = 2131231501;

    public static int ic_menu_jackpot = 2131231502;

    public static int ic_menu_keno = 2131231503;

    public static int ic_menu_legal = 2131231504;

    public static int ic_menu_locations = 2131231505;

    public static int ic_menu_lotto = 2131231506;

    public static int ic_menu_my_bets = 2131231507;

    public static int ic_menu_partnership = 2131231508;

    public static int ic_menu_place_a_bet = 2131231509;

    public static int ic_menu_remittance = 2131231510;

    public static int ic_menu_results = 2131231511;

    public static int ic_menu_roulette = 2131231512;

    public static int ic_menu_settings = 2131231513;

    public static int ic_menu_soccer = 2131231514;

    public static int ic_menu_tiraj_mix = 2131231515;

    public static int ic_menu_topup = 2131231516;

    public static int ic_menu_transfers = 2131231517;

    public static int ic_menu_video = 2131231518;

    public static int ic_menu_woulib = 2131231519;

    public static int ic_menu_zodiac = 2131231520;

    public static int ic_midday_white = 2131231522;

    public static int ic_paper_bottom = 2131231548;

    public static int ic_points = 2131231575;

    public static int ic_points_8 = 2131231577;

    public static int ic_points_big = 2131231578;

    public static int ic_points_green = 2131231582;

    public static int ic_points_grey = 2131231583;

    public static int ic_points_white = 2131231585;

    public static int ic_points_white_cashout = 2131231586;

    public static int ic_results_divider = 2131231612;

    public static int ic_separator = 2131231619;

    public static int ic_super_triple = 2131231638;

    public static int ic_vip = 2131231658;

    public static int ic_whats_app_colored = 2131231662;

    public static int icons_games_borlette = 2131231665;

    public static int icons_games_degi = 2131231666;

    public static int icons_games_extra_2 = 2131231667;

    public static int icons_games_extra_3 = 2131231668;

    public static int icons_games_marriage = 2131231669;

    public static int icons_games_quatre_chiffress = 2131231670;

    public static int icons_games_quatre_chiffress_1_2 = 2131231671;

    public static int icons_games_quatre_chiffress_1_3 = 2131231672;

    public static int icons_games_quatre_chiffress_2_3 = 2131231673;

    public static int icons_games_triple = 2131231674;

    public static int icons_games_trois_chiffress = 2131231675;

    public static int instagram = 2131231678;

    public static int logo_belbetec_splash_screen = 2131231688;

    public static int lottery_accepted_background = 2131231697;

    public static int lottery_disabled_background = 2131231698;

    public static int lottery_non_processed_background = 2131231699;

    public static int lottery_normal_background = 2131231700;

    public static int lottery_rejected_background = 2131231701;

    public static int lottery_selected_background = 2131231702;

    public static int more = 2131231726;

    public static int next_draw_card_background = 2131231766;

    public static int radio_button_tint = 2131231803;

    public static int radio_default = 2131231804;

    public static int radio_selected = 2131231805;

    public static int safitec_logo_bitmap = 2131231815;

    public static int sms = 2131231831;

    public static int splash_screen = 2131231833;

    public static int static_banner = 2131231834;

    public static int telegram_logo = 2131231836;

    public static int toolbar_background_logo = 2131231841;

    public static int twitter = 2131231847;

    public static int whatsapp = 2131231848;

    public static int ic_alert = 0x7f080224;

    private drawable() {}
  }

  public static final class id {
    public static int barrierTitle = 2131361926;

    public static int buttonAction = 2131361961;

    public static int buttonApply = 2131361966;

    public static int buttonBackground = 2131361968;

    public static int buttonChooseEnv = 2131361971;

    public static int buttonClose = 2131361974;

    public static int cartContentBooster = 2131362044;

    public static int cartContentCombo = 2131362045;

    public static int cartContentSolo = 2131362046;

    public static int checkBoxEnableBooster = 2131362055;

    public static int checkBoxEnableWoulibDebug = 2131362056;

    public static int contentWrapper = 2131362096;

    public static int dialogHelp = 2131362126;

    public static int icon = 2131362257;

    public static int imageViewBanner = 2131362271;

    public static int mainContainer = 2131362347;

    public static int overlay = 2131362517;

    public static int progressBar = 2131362547;

    public static int recyclerView = 2131362564;

    public static int textViewCurrencyCode = 2131362774;

    public static int textViewCurrencyFlag = 2131362775;

    public static int textViewEnv = 2131362781;

    public static int textViewFeatureFlags = 2131362785;

    public static int textViewLotteryDate = 2131362815;

    public static int textViewLotteryName = 2131362818;

    public static int textViewLotteryTime = 2131362825;

    public static int textViewMessage = 2131362827;

    public static int textViewPrefix = 2131362854;

    public static int textViewTitle = 2131362872;

    public static int textViewTitleError = 2131362873;

    public static int textViewTitleSuccess = 2131362874;

    public static int textViewToolbarTitle = 2131362875;

    public static int time = 2131362904;

    public static int title = 2131362905;

    public static int toolbar = 2131362909;

    public static int value = 2131362936;

    public static int viewCurrencyIndicator = 2131362949;

    private id() {}
  }

  public static final class integer {
    public static int activity_transition_duration = 2131427330;

    private integer() {}
  }

  public static final class layout {
    public static int dialog_boobool_error = 0x7f0d0800;

    public static int activity_dev_option = 2131558429;

    public static int bottom_sheet_feedback_subjects = 2131558456;

    public static int dialog_info = 2131558487;

    public static int dialog_progress = 2131558492;

    public static int item_feedback_subject = 2131558596;

    public static int item_key_value = 2131558600;

    public static int item_lottery = 2131558602;

    public static int ticker_item_view = 2131558736;

    public static int toolbar_empty = 2131558737;

    public static int toolbar_empty_m3 = 2131558738;

    public static int toolbar_simple = 2131558740;

    public static int view_currency_indicator = 2131558755;

    public static int view_slider_banner = 2131558765;

    private layout() {}
  }

  public static final class raw {
    public static int airplane_airliner_landing_airc = 2131951616;

    public static int ama_soul_main_version_afrobeat = 2131951618;

    public static int big_collect_casino_chips = 2131951620;

    public static int bingo_3_by_3 = 2131951621;

    public static int bingo_action = 2131951622;

    public static int bingo_background = 2131951623;

    public static int bingo_number_1 = 2131951625;

    public static int bingo_number_10 = 2131951626;

    public static int bingo_number_11 = 2131951627;

    public static int bingo_number_12 = 2131951628;

    public static int bingo_number_13 = 2131951629;

    public static int bingo_number_14 = 2131951630;

    public static int bingo_number_15 = 2131951631;

    public static int bingo_number_16 = 2131951632;

    public static int bingo_number_17 = 2131951633;

    public static int bingo_number_18 = 2131951634;

    public static int bingo_number_19 = 2131951635;

    public static int bingo_number_2 = 2131951636;

    public static int bingo_number_20 = 2131951637;

    public static int bingo_number_21 = 2131951638;

    public static int bingo_number_22 = 2131951639;

    public static int bingo_number_23 = 2131951640;

    public static int bingo_number_24 = 2131951641;

    public static int bingo_number_25 = 2131951642;

    public static int bingo_number_26 = 2131951643;

    public static int bingo_number_27 = 2131951644;

    public static int bingo_number_28 = 2131951645;

    public static int bingo_number_29 = 2131951646;

    public static int bingo_number_3 = 2131951647;

    public static int bingo_number_30 = 2131951648;

    public static int bingo_number_31 = 2131951649;

    public static int bingo_number_32 = 2131951650;

    public static int bingo_number_33 = 2131951651;

    public static int bingo_number_34 = 2131951652;

    public static int bingo_number_35 = 2131951653;

    public static int bingo_number_36 = 2131951654;

    public static int bingo_number_37 = 2131951655;

    public static int bingo_number_38 = 2131951656;

    public static int bingo_number_39 = 2131951657;

    public static int bingo_number_4 = 2131951658;

    public static int bingo_number_40 = 2131951659;

    public static int bingo_number_41 = 2131951660;

    public static int bingo_number_42 = 2131951661;

    public static int bingo_number_43 = 2131951662;

    public static int bingo_number_44 = 2131951663;

    public static int bingo_number_45 = 2131951664;

    public static int bingo_number_46 = 2131951665;

    public static int bingo_number_47 = 2131951666;

    public static int bingo_number_48 = 2131951667;

    public static int bingo_number_49 = 2131951668;

    public static int bingo_number_5 = 2131951669;

    public static int bingo_number_50 = 2131951670;

    public static int bingo_number_51 = 2131951671;

    public static int bingo_number_52 = 2131951672;

    public static int bingo_number_53 = 2131951673;

    public static int bingo_number_54 = 2131951674;

    public static int bingo_number_55 = 2131951675;

    public static int bingo_number_56 = 2131951676;

    public static int bingo_number_57 = 2131951677;

    public static int bingo_number_58 = 2131951678;

    public static int bingo_number_59 = 2131951679;

    public static int bingo_number_6 = 2131951680;

    public static int bingo_number_60 = 2131951681;

    public static int bingo_number_61 = 2131951682;

    public static int bingo_number_62 = 2131951683;

    public static int bingo_number_63 = 2131951684;

    public static int bingo_number_64 = 2131951685;

    public static int bingo_number_65 = 2131951686;

    public static int bingo_number_66 = 2131951687;

    public static int bingo_number_67 = 2131951688;

    public static int bingo_number_68 = 2131951689;

    public static int bingo_number_69 = 2131951690;

    public static int bingo_number_7 = 2131951691;

    public static int bingo_number_70 = 2131951692;

    public static int bingo_number_71 = 2131951693;

    public static int bingo_number_72 = 2131951694;

    public static int bingo_number_73 = 2131951695;

    public static int bingo_number_74 = 2131951696;

    public static int bingo_number_75 = 2131951697;

    public static int bingo_number_8 = 2131951698;

    public static int bingo_number_9 = 2131951699;

    public static int bingo_number_match = 2131951700;

    public static int bingo_start_round = 2131951701;

    public static int bingo_win_blackout_1 = 2131951702;

    public static int bingo_win_blackout_2 = 2131951703;

    public static int bingo_win_blackout_3 = 2131951704;

    public static int bingo_win_corners_1 = 2131951705;

    public static int bingo_win_corners_2 = 2131951706;

    public static int bingo_win_line_1 = 2131951707;

    public static int bingo_win_line_2 = 2131951708;

    public static int bingo_win_line_3 = 2131951709;

    public static int bingo_win_square_1 = 2131951710;

    public static int bingo_win_square_2 = 2131951711;

    public static int bingo_win_x_1 = 2131951712;

    public static int bingo_win_x_2 = 2131951713;

    public static int button_devs_fun_enjoyable = 2131951715;

    public static int car_explosion_3 = 2131951716;

    public static int casino_chips_stacks_collect_so = 2131951717;

    public static int casino_roulette_spin = 2131951718;

    public static int come_me_loop_01_afrobeat_pop_s = 2131951719;

    public static int countdown_beep = 2131951720;

    public static int countdown_final_beep = 2131951721;

    public static int deal_five_cards = 2131951722;

    public static int deal_one_card = 2131951723;

    public static int ding_09_bell = 2131951724;

    public static int error_button_01 = 2131951725;

    public static int hilo_button_click = 2131951728;

    public static int hilo_countdown = 2131951729;

    public static int magic_bloop_ding_2 = 2131951730;

    public static int medium_collect_casino_chips = 2131951731;

    public static int notification_alert_127 = 2131951733;

    public static int perfect_clean_app_button_click = 2131951734;

    public static int right_answer_ding_ding_game_sh = 2131951736;

    public static int select_bingo_card = 2131951737;

    public static int single_casino_chip = 2131951738;

    public static int slimy_bomb_explosion_01 = 2131951739;

    public static int slot_machine_jackpot_3 = 2131951740;

    public static int slot_machine_jackpot_3_1_5sec = 2131951741;

    public static int slot_machine_spin_loop_01_short = 2131951742;

    public static int soccer_combo_insurance_available = 2131951743;

    public static int wheel_arrow_click = 2131951744;

    public static int wrong_incorrect_failure_answer = 2131951745;

    private raw() {}
  }

  public static final class string {
    public static int app_facebook_messanger = 2132017248;

    public static int app_instagram = 2132017252;

    public static int app_other = 2132017256;

    public static int app_telegram = 2132017257;

    public static int app_twitter = 2132017258;

    public static int app_whats_up = 2132017259;

    public static int bet = 2132017271;

    public static int bet_noun = 2132017273;

    public static int button_cancel = 2132017310;

    public static int button_go_to_topup = 2132017329;

    public static int button_ok_got_it = 2132017337;

    public static int button_save = 2132017357;

    public static int button_try_again = 2132017369;

    public static int currency_account = 2132017451;

    public static int currency_account_chilian_peso = 2132017452;

    public static int currency_account_gourde = 2132017453;

    public static int deal = 2132017454;

    public static int error_can_not_get_device_id = 2132017523;

    public static int error_general_internal_server_error = 2132017535;

    public static int error_general_no_internet_connection = 2132017536;

    public static int error_login_blocked = 2132017551;

    public static int error_login_invalid_credentials = 2132017552;

    public static int error_login_otp_expired = 2132017553;

    public static int error_login_otp_invalid = 2132017554;

    public static int error_login_otp_suspended = 2132017555;

    public static int error_login_suspended = 2132017556;

    public static int error_signup_user_exists = 2132017588;

    public static int error_wrong_user_type_for_login = 2132017608;

    public static int game_borlette = 2132017641;

    public static int game_degi = 2132017642;

    public static int game_extra_plus_2_eme = 2132017646;

    public static int game_extra_plus_3_eme = 2132017647;

    public static int game_marriage = 2132017650;

    public static int game_quatre_chiffres = 2132017653;

    public static int game_quatre_chiffres_1_2 = 2132017654;

    public static int game_quatre_chiffres_1_3 = 2132017655;

    public static int game_quatre_chiffres_2_3 = 2132017656;

    public static int game_sub_name_quatre_chiffres_1_2 = 2132017658;

    public static int game_sub_name_quatre_chiffres_1_3 = 2132017659;

    public static int game_sub_name_quatre_chiffres_2_3 = 2132017660;

    public static int game_triple = 2132017661;

    public static int game_trois_chiffres = 2132017662;

    public static int how_to_play = 2132017699;

    public static int label_wager_cashout = 2132017743;

    public static int label_wager_prize = 2132017744;

    public static int label_wager_refund = 2132017745;

    public static int label_wager_total = 2132017746;

    public static int belbetec_game_name_keno = 2132017760;

    public static int belbetec_game_name_loto = 2132017761;

    public static int belbetec_game_name_roulette = 2132017762;

    public static int multiplier = 2132017958;

    public static int nav_menu_balance = 2132017967;

    public static int nav_menu_bigsix = 2132017969;

    public static int nav_menu_bingo = 2132017970;

    public static int nav_menu_boobool = 2132017971;

    public static int nav_menu_dice_roll = 2132017972;

    public static int nav_menu_hilo = 2132017973;

    public static int nav_menu_invite = 2132017974;

    public static int nav_menu_keno = 2132017975;

    public static int nav_menu_legal = 2132017976;

    public static int nav_menu_loto = 2132017977;

    public static int nav_menu_mines = 2132017978;

    public static int nav_menu_my_bets = 2132017979;

    public static int nav_menu_my_bets_lottery = 2132017980;

    public static int nav_menu_my_bets_soccer_booster = 2132017981;

    public static int nav_menu_my_bets_soccer_combo = 2132017982;

    public static int nav_menu_my_bets_soccer_solo = 2132017983;

    public static int nav_menu_play = 2132017987;

    public static int nav_menu_poker = 2132017988;

    public static int nav_menu_remittance = 2132017989;

    public static int nav_menu_results = 2132017990;

    public static int nav_menu_roulette_mini = 2132017991;

    public static int nav_menu_roulette_regular = 2132017992;

    public static int nav_menu_settings = 2132017993;

    public static int nav_menu_slot_3 = 2132017994;

    public static int nav_menu_slot_4 = 2132017995;

    public static int nav_menu_slots = 2132017996;

    public static int nav_menu_soccer = 2132017997;

    public static int nav_menu_soccer_booster = 2132017998;

    public static int nav_menu_soccer_combo = 2132017999;

    public static int nav_menu_soccer_solo = 2132018000;

    public static int nav_menu_tiraj_mix = 2132018001;

    public static int nav_menu_tiraj_plus = 2132018002;

    public static int nav_menu_top_up = 2132018003;

    public static int nav_menu_transactions = 2132018004;

    public static int nav_menu_transfer = 2132018005;

    public static int nav_menu_video = 2132018006;

    public static int nav_menu_woulib = 2132018007;

    public static int nav_menu_zodiac = 2132018008;

    public static int prize = 2132018127;

    public static int refund = 2132018217;

    public static int soccer_cart_title_booster = 2132018509;

    public static int soccer_cart_title_combo = 2132018510;

    public static int soccer_cart_title_solo = 2132018511;

    public static int title_select_a_subject = 2132018664;

    public static int transactions = 2132018739;

    public static int try_again = 2132018745;

    public static int vip_status_bronze = 2132018758;

    public static int vip_status_diamond = 2132018759;

    public static int vip_status_gold = 2132018760;

    public static int vip_status_label = 2132018761;

    public static int vip_status_platinum = 2132018762;

    public static int vip_status_silver = 2132018763;

    public static int vip_status_unknown = 2132018764;

    public static int vip_status_yes = 2132018765;

    public static int you_won = 2132018824;

    private string() {}
  }

  public static final class style {
    public static int AccentLeftBody2Style3 = 2132082688;

    public static int AppTheme = 2132082700;

    public static int AppTheme_ActionBar = 2132082701;

    public static int AppTheme_AppBarOverlay = 2132082703;

    public static int AppTheme_AppBottomSheetDialogTheme = 2132082704;

    public static int AppTheme_AppBottomSheetDialogThemeLight = 2132082705;

    public static int AppTheme_AppModalStyle = 2132082706;

    public static int AppTheme_AppModalStyleLight = 2132082707;

    public static int AppTheme_CurrencyView = 2132082714;

    public static int AppTheme_Drawer = 2132082716;

    public static int AppTheme_DrawerHamburgerStyle = 2132082717;

    public static int AppTheme_DrawerItemStyle = 2132082718;

    public static int AppTheme_DrawerM3 = 2132082719;

    public static int AppTheme_Material3 = 2132082726;

    public static int AppTheme_PopupOverlay = 2132082731;

    public static int AppTheme_RecommendationTitle = 2132082732;

    public static int AppTheme_RecommendationTitle_Bold = 2132082733;

    public static int AppTheme_WhiteLeftBody2Style2 = 2132082741;

    public static int AppTheme_WithDarkBackground = 2132082742;

    public static int BlackLeftBody1Style2 = 2132083021;

    public static int BlackLeftBody2Style2 = 2132083022;

    public static int BlackLeftCaptionStyle2 = 2132083023;

    public static int BlackLeftHeadline5Style2 = 2132083024;

    public static int BlackLeftHeadline6Style2 = 2132083025;

    public static int BlackLeftOverlineStyle2 = 2132083026;

    public static int BlackLeftSubtitle1Style2 = 2132083027;

    public static int BlackLeftSubtitle1Style3 = 2132083028;

    public static int BlackNumbersHeadlineItalicNumbers2024 = 2132083029;

    public static int HandWritedBlack16Regular = 2132083054;

    public static int HandWritedGray16Regular = 2132083055;

    public static int HandWritedWhite16Regular = 2132083056;

    public static int WhiteCenterBody1Style3 = 2132083562;

    public static int WhiteCenterBody2Style3 = 2132083563;

    public static int WhiteCenterButtonStyle3 = 2132083564;

    public static int WhiteCenterCaptionStyle3 = 2132083565;

    public static int WhiteCenterOverlineStyle3 = 2132083566;

    public static int WhiteLeftBody1Style2 = 2132083567;

    public static int WhiteLeftCaptionStyle2 = 2132083568;

    public static int WhiteLeftHeadline4Style2 = 2132083569;

    public static int WhiteLeftHeadline5Style2 = 2132083570;

    public static int WhiteLeftHeadline6Style2 = 2132083571;

    public static int WhiteLeftOverlineStyle2 = 2132083572;

    public static int WhiteLeftSubtitle1Style2 = 2132083573;

    public static int WhiteNumbersHeadlineItalicNumbers2 = 2132083574;

    private style() {}
  }

  public static final class styleable {
    public static int[] HorizontalSelectorView = { 2130969284 };

    /**
     * Index of the <code>layout</code> attribute within {@link #HorizontalSelectorView}.
     */
    public static int HorizontalSelectorView_layout = 0;

    public static int[] HorizontalTickerView = {
      2130969673, 2130969674, 2130969675
    };

    /**
     * Index of the <code>scrollOffset</code> attribute within {@link #HorizontalTickerView}.
     */
    public static int HorizontalTickerView_scrollOffset = 0;

    /**
     * Index of the <code>scrollingDirection</code> attribute within {@link #HorizontalTickerView}.
     */
    public static int HorizontalTickerView_scrollingDirection = 1;

    /**
     * Index of the <code>scrollingSpeed</code> attribute within {@link #HorizontalTickerView}.
     */
    public static int HorizontalTickerView_scrollingSpeed = 2;

    private styleable() {}
  }
}
