package com.belbetec.screen;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int carouselPageIndicatorSelected = 0x7f060044;

    public static int carouselPageIndicatorUnselected = 0x7f060045;
  }

  public static final class dimen {
    private dimen() {}

    public static int top_up_payment_method_height = 0x7f07038a;
  }

  public static final class drawable {
    public static int logo_visa = 0x7f080b02;
    public static int logo_private = 0x7f080b01;
    public static int ic_back = 0x7f080b00;
    private drawable() {}

    public static int ic_alert_payment_method = 0x7f080225;

    public static int ic_balance_available_to_play = 0x7f08022e;

    public static int ic_balance_available_to_transfer = 0x7f08022f;

    public static int ic_balance_available_to_withdraw = 0x7f080230;

    public static int belbetec_logo_placeholder = 0x7f0803d0;

    public static int results_lottery_background = 0x7f080440;
  }

  public static final class id {
    public static int toolbarEmpty = 0x7f0a0b00;
    private id() {}

    public static int action_athlete_search = 0x7f0a0035;

    public static int barrier = 0x7f0a007f;

    public static int betsContainer = 0x7f0a008e;

    public static int betsResultView = 0x7f0a0091;

    public static int buttonAddMonCash = 0x7f0a00ab;

    public static int buttonAddNatCash = 0x7f0a00ac;

    public static int buttonBuy = 0x7f0a00b1;

    public static int buttonClose = 0x7f0a00b6;

    public static int buttonContinue = 0x7f0a00ba;

    public static int buttonNo = 0x7f0a00c6;

    public static int buttonPermute = 0x7f0a00c8;

    public static int buttonSend = 0x7f0a00de;

    public static int buttonShowMore = 0x7f0a00e0;

    public static int buttonTryAgain = 0x7f0a00ef;

    public static int buttonYes = 0x7f0a00f4;

    public static int checkboxDoNotShow = 0x7f0a010c;

    public static int composeView = 0x7f0a0126;

    public static int currencyMinus = 0x7f0a0137;

    public static int currencyMinus2 = 0x7f0a0138;

    public static int currencyPlus = 0x7f0a0139;

    public static int currencyPlus2 = 0x7f0a013a;

    public static int divider = 0x7f0a0158;

    public static int editTextAmount = 0x7f0a0172;

    public static int editTextEmail = 0x7f0a0177;

    public static int editTextMessage = 0x7f0a017c;

    public static int editTextPin = 0x7f0a0180;

    public static int editTextSubject = 0x7f0a0184;

    public static int footer = 0x7f0a01a8;

    public static int fragmentContainer = 0x7f0a01b0;

    public static int frameLayoutInitials = 0x7f0a01b5;

    public static int fullDescription = 0x7f0a01b7;

    public static int imageViewCheckmark = 0x7f0a01e0;

    public static int imageViewCurrency = 0x7f0a01e2;

    public static int imageViewCurrency1 = 0x7f0a01e3;

    public static int imageViewCurrency2 = 0x7f0a01e4;

    public static int imageViewCurrencyMinus = 0x7f0a01e5;

    public static int imageViewGameLogo = 0x7f0a01e6;

    public static int imageViewInitials = 0x7f0a01e9;

    public static int imageViewLogo = 0x7f0a01ea;

    public static int imageViewLogoCross = 0x7f0a01eb;

    public static int imageViewOperator = 0x7f0a01ee;

    public static int imageViewPaperCut = 0x7f0a01f0;

    public static int imageViewPaymentProviderLogo = 0x7f0a01f1;

    public static int imageViewPhone = 0x7f0a01f2;

    public static int imageViewTopIcon = 0x7f0a01f9;

    public static int layoutHasMonCashAccount = 0x7f0a0212;

    public static int layoutHasNatCashAccount = 0x7f0a0213;

    public static int layoutMain = 0x7f0a0214;

    public static int layoutNoMonCashAccount = 0x7f0a0215;

    public static int layoutNoNatCashAccount = 0x7f0a0216;

    public static int mCategoryImage = 0x7f0a0224;

    public static int mCategoryName = 0x7f0a0225;

    public static int mMain = 0x7f0a0226;

    public static int mPaymentDescription = 0x7f0a0227;

    public static int mPaymentLogo = 0x7f0a0228;

    public static int mPaymentState = 0x7f0a0229;

    public static int mTitle = 0x7f0a022a;

    public static int paymentContainerDate = 0x7f0a02e0;

    public static int paymentContainerLogo = 0x7f0a02e1;

    public static int paymentContainerStatus = 0x7f0a02e2;

    public static int progressBar = 0x7f0a02f3;

    public static int progressLayout = 0x7f0a02f6;

    public static int recyclerView = 0x7f0a0304;

    public static int recyclerViewContacts = 0x7f0a0306;

    public static int recyclerViewRecent = 0x7f0a0309;

    public static int recyclerViewResults = 0x7f0a030a;

    public static int replayButtonZone = 0x7f0a030e;

    public static int replayPrompt = 0x7f0a030f;

    public static int rvLotteries = 0x7f0a031f;

    public static int slash = 0x7f0a0349;

    public static int spaceValue1Value2 = 0x7f0a0355;

    public static int spaceValue2Value3 = 0x7f0a0356;

    public static int spaceValue4Value5 = 0x7f0a0357;

    public static int spaceValue6Value7 = 0x7f0a0358;

    public static int swipeToRefresh = 0x7f0a0389;

    public static int tabs = 0x7f0a038f;

    public static int textView2 = 0x7f0a03aa;

    public static int textViewAddress = 0x7f0a03ad;

    public static int textViewAlphabetPointer = 0x7f0a03b0;

    public static int textViewAmount = 0x7f0a03b1;

    public static int textViewAmountDescription = 0x7f0a03b2;

    public static int textViewAmountMinus = 0x7f0a03b3;

    public static int textViewAmountMinus2 = 0x7f0a03b4;

    public static int textViewAmountPlus = 0x7f0a03b5;

    public static int textViewAmountPlus2 = 0x7f0a03b6;

    public static int textViewAvailableToPlayAmount = 0x7f0a03b7;

    public static int textViewAvailableToPlayLabel = 0x7f0a03b8;

    public static int textViewBalance = 0x7f0a03bb;

    public static int textViewBottomLeftTitle = 0x7f0a03c9;

    public static int textViewCashAmount = 0x7f0a03ca;

    public static int textViewCashLabel = 0x7f0a03cb;

    public static int textViewCode = 0x7f0a03cc;

    public static int textViewContactName = 0x7f0a03d2;

    public static int textViewDate = 0x7f0a03d8;

    public static int textViewDescription = 0x7f0a03db;

    public static int textViewEmpty = 0x7f0a03dc;

    public static int textViewError = 0x7f0a03de;

    public static int textViewGameName = 0x7f0a03e4;

    public static int textViewGameResultValue1 = 0x7f0a03e6;

    public static int textViewGameResultValue2 = 0x7f0a03e7;

    public static int textViewGameResultValue3 = 0x7f0a03e8;

    public static int textViewGameResultValue4 = 0x7f0a03e9;

    public static int textViewGameResultValue5 = 0x7f0a03ea;

    public static int textViewGameResultValue6 = 0x7f0a03eb;

    public static int textViewGameResultValue7 = 0x7f0a03ec;

    public static int textViewHTG = 0x7f0a03ee;

    public static int textViewInitials = 0x7f0a03f0;

    public static int textViewLabel1 = 0x7f0a03f2;

    public static int textViewLabelUnderAmount = 0x7f0a03f8;

    public static int textViewLabelUnderBuyButton = 0x7f0a03f9;

    public static int textViewLabelUnderPin = 0x7f0a03fa;

    public static int textViewLastTransaction = 0x7f0a03fb;

    public static int textViewLeftTitle = 0x7f0a03fc;

    public static int textViewLotteryName = 0x7f0a0402;

    public static int textViewNoMonCash = 0x7f0a040e;

    public static int textViewNoNatCash = 0x7f0a040f;

    public static int textViewOperatorName = 0x7f0a041b;

    public static int textViewPaymentProviderName = 0x7f0a041d;

    public static int textViewPhoneNumber = 0x7f0a0420;

    public static int textViewPhoneSubtitle = 0x7f0a0422;

    public static int textViewRightTitle = 0x7f0a0430;

    public static int textViewTableTitle = 0x7f0a0434;

    public static int textViewTime = 0x7f0a0435;

    public static int textViewTimer = 0x7f0a0436;

    public static int textViewTitle = 0x7f0a0438;

    public static int textViewTotal = 0x7f0a043c;

    public static int textViewTransactionType = 0x7f0a043f;

    public static int textViewUpdates = 0x7f0a0440;

    public static int textViewUserName = 0x7f0a0441;

    public static int textViewWinCurrency = 0x7f0a0449;

    public static int textViewWorkingHours = 0x7f0a044b;

    public static int textViewYourChoice = 0x7f0a044e;

    public static int toolbar = 0x7f0a045d;

    public static int toolbar_empty = 0x7f0a045f;

    public static int viewCurrency = 0x7f0a0481;

    public static int viewCurrencyMinus = 0x7f0a0486;

    public static int viewCurrencyPlus = 0x7f0a0487;

    public static int viewPager2 = 0x7f0a048e;

    public static int viewRecentHolder = 0x7f0a048f;

    public static int webView = 0x7f0a049c;

    public static int withdrawalDescription = 0x7f0a04a7;
  }

  public static final class layout {
    private layout() {}

    public static int activity_feedback = 0x7f0d001f;

    public static int activity_moncash_web_payment_flow = 0x7f0d0025;

    public static int activity_my_bets = 0x7f0d0026;

    public static int activity_phone_book = 0x7f0d0027;

    public static int activity_top_up = 0x7f0d0031;

    public static int activity_transaction_details = 0x7f0d0032;

    public static int activity_transfer_pam_payment_flow = 0x7f0d0033;

    public static int activity_withdrawal_code = 0x7f0d0034;

    public static int bottom_sheet_languages = 0x7f0d0039;

    public static int browse_categories_item = 0x7f0d003a;

    public static int dialog_wagers_accepted = 0x7f0d0062;

    public static int fragment_invite_redirect = 0x7f0d0072;

    public static int fragment_lottery_my_bets = 0x7f0d0075;

    public static int fragment_my_bets_container_current = 0x7f0d007c;

    public static int fragment_my_bets_container_history = 0x7f0d007d;

    public static int fragment_pin_dialog_confirm_remittance = 0x7f0d0082;

    public static int fragment_pin_dialog_confirm_ticket = 0x7f0d0083;

    public static int fragment_tab_topup_h_pay = 0x7f0d0096;

    public static int fragment_tab_topup_moncash = 0x7f0d0097;

    public static int fragment_tab_topup_moncash_web = 0x7f0d0098;

    public static int fragment_tab_topup_nat_cash = 0x7f0d0099;

    public static int fragment_tab_topup_transfer_pam = 0x7f0d009a;

    public static int fragment_transaction_details_bet = 0x7f0d00a3;

    public static int fragment_transaction_details_bet_bigsix = 0x7f0d00a4;

    public static int fragment_transaction_details_bet_bingo = 0x7f0d00a5;

    public static int fragment_transaction_details_bet_diceroll = 0x7f0d00a6;

    public static int fragment_transaction_details_bet_dominoes = 0x7f0d00a7;

    public static int fragment_transaction_details_bet_hilo = 0x7f0d00a8;

    public static int fragment_transaction_details_bet_keno = 0x7f0d00a9;

    public static int fragment_transaction_details_bet_mines_social = 0x7f0d00aa;

    public static int fragment_transaction_details_bet_roulette = 0x7f0d00ab;

    public static int fragment_transaction_details_bet_slots = 0x7f0d00ac;

    public static int fragment_transaction_details_bet_soccer = 0x7f0d00ad;

    public static int fragment_transaction_details_bet_tiraj_mix = 0x7f0d00ae;

    public static int fragment_transaction_details_bet_woulib = 0x7f0d00af;

    public static int fragment_transaction_details_booster_bet_soccer = 0x7f0d00b0;

    public static int fragment_transaction_details_combo_bet_soccer = 0x7f0d00b1;

    public static int fragment_transaction_details_convert = 0x7f0d00b2;

    public static int fragment_transaction_details_promotional = 0x7f0d00b3;

    public static int fragment_transaction_details_transfer = 0x7f0d00b4;

    public static int fragment_transaction_details_win = 0x7f0d00b5;

    public static int fragment_transaction_details_withdraw = 0x7f0d00b6;

    public static int item_alphabet_pointer = 0x7f0d00be;

    public static int item_contact = 0x7f0d00c3;

    public static int item_game_dark = 0x7f0d00c5;

    public static int item_game_light = 0x7f0d00c6;

    public static int item_payment_provider = 0x7f0d00d3;

    public static int item_results_lottery = 0x7f0d00d5;

    public static int item_similar_transaction = 0x7f0d00de;

    public static int item_transaction_paper_sale_date = 0x7f0d00ee;

    public static int item_transaction_paper_sale_item = 0x7f0d00ef;
  }

  public static final class menu {
    private menu() {}

    public static int contacts = 0x7f0f0001;
  }

  public static final class string {
    public static int withdraw = 0x7f140b07;
    public static int view_all_transactions = 0x7f140b06;
    public static int turn_back = 0x7f140b05;
    public static int transfer = 0x7f140b04;
    public static int point_transactions = 0x7f140b03;
    public static int content_desc_copy = 0x7f140b02;
    public static int cash_transactions = 0x7f140b01;
    public static int button_next = 0x7f140b00;
    private string() {}

    public static int action_search_title = 0x7f140032;

    public static int activity_article_viewer = 0x7f140035;

    public static int activity_feedback = 0x7f14003a;

    public static int activity_invite_code = 0x7f14003c;

    public static int activity_legal = 0x7f14003e;

    public static int activity_my_bets = 0x7f140040;

    public static int activity_my_bets_lottery = 0x7f140041;

    public static int activity_my_bets_soccer_booster = 0x7f140042;

    public static int activity_my_bets_soccer_combo = 0x7f140043;

    public static int activity_my_bets_soccer_solo = 0x7f140044;

    public static int activity_my_bets_tiraj_mix = 0x7f140045;

    public static int activity_my_bets_tiraj_plus = 0x7f140046;

    public static int activity_notifications = 0x7f140047;

    public static int activity_phonebook = 0x7f14004a;

    public static int activity_remittance = 0x7f140050;

    public static int activity_settings = 0x7f140053;

    public static int activity_transactions = 0x7f140054;

    public static int app_link = 0x7f140066;

    public static int article_write_a_message = 0x7f140071;

    public static int available_to_play = 0x7f140073;

    public static int available_to_transfer = 0x7f140074;

    public static int bring_your_document_line1 = 0x7f140097;

    public static int bring_your_document_line2 = 0x7f140098;

    public static int button_all_transactions = 0x7f140099;

    public static int button_cash_transactions = 0x7f14009f;

    public static int button_complete_my_profile = 0x7f1400a4;

    public static int button_continue_playing = 0x7f1400a6;

    public static int button_finish = 0x7f1400af;

    public static int button_invite_friends = 0x7f1400b2;

    public static int button_make_another_transfer = 0x7f1400b5;

    public static int button_open_settings = 0x7f1400ba;

    public static int button_point_transactions = 0x7f1400c2;

    public static int button_replay_tickets = 0x7f1400c9;

    public static int button_send_message = 0x7f1400cf;

    public static int button_show_less = 0x7f1400d0;

    public static int button_show_more = 0x7f1400d1;

    public static int button_transfer_points = 0x7f1400d8;

    public static int button_withdraw = 0x7f1400e0;

    public static int cash_balance = 0x7f1400ef;

    public static int cash_to_withdraw = 0x7f1400f0;

    public static int choose_how_you_would_like_to_withdraw = 0x7f1400f8;

    public static int code_is_expired = 0x7f1400fc;

    public static int code_will_be_expired = 0x7f1400fd;

    public static int confirm_your_win_code = 0x7f140123;

    public static int dialog_message_confirm_language_change = 0x7f140138;

    public static int dialog_title_confirm_language_change = 0x7f140140;

    public static int dialog_title_confirm_remittance = 0x7f140142;

    public static int dialog_title_confirm_transfer = 0x7f140144;

    public static int double_combination = 0x7f14014d;

    public static int edit_text_title_withdraw = 0x7f140156;

    public static int edit_text_transfer_points = 0x7f140157;

    public static int edit_text_transfer_to = 0x7f140158;

    public static int edit_wager_save = 0x7f140159;

    public static int empty = 0x7f14015b;

    public static int empty_you_have_no_contacts = 0x7f140163;

    public static int enter_your_win_code = 0x7f140165;

    public static int error_amount_is_not_defined = 0x7f14016a;

    public static int error_amount_should_be_more_than_zero = 0x7f14016b;

    public static int error_can_not_transfer_points_to_yourself = 0x7f140174;

    public static int error_invalid_mobile_phone = 0x7f140189;

    public static int error_not_enough_points = 0x7f14019f;

    public static int error_only_haiti = 0x7f1401a4;

    public static int error_transfer_is_not_allowed_to_this_number = 0x7f1401bf;

    public static int feedback_title_email = 0x7f1401d8;

    public static int feedback_title_message = 0x7f1401d9;

    public static int feedback_title_subject = 0x7f1401da;

    public static int hint_amount_to_withdraw = 0x7f14020f;

    public static int hint_application_will_be_automatically_restarted_after_language_changed = 0x7f140210;

    public static int hint_enter_a_subject = 0x7f140213;

    public static int hint_enter_amount_of_points = 0x7f140214;

    public static int hint_enter_name_or_phone_number = 0x7f140215;

    public static int hint_enter_your_email_optional = 0x7f140218;

    public static int hint_please_notice_that_you_won_t_see_any_notifications_about_game_results_updates_etc = 0x7f14021c;

    public static int hint_write_your_message = 0x7f14021e;

    public static int hit_combination = 0x7f140220;

    public static int home_screen_advertisement_separator = 0x7f140221;

    public static int if_your_friends_are_not_registered_yet_please_invite_them_to_join_to_belbetec_and_earn_free_points_every_time_they_wager = 0x7f140226;

    public static int incorrect_win_codes = 0x7f140228;

    public static int invite_a_friend = 0x7f14022e;

    public static int keno_details_draw = 0x7f140234;

    public static int keno_details_your_bet = 0x7f140235;

    public static int label_amount = 0x7f14023b;

    public static int label_available_to_play = 0x7f14023c;

    public static int label_balance = 0x7f14023d;

    public static int label_bonus = 0x7f14023e;

    public static int label_cash = 0x7f140240;

    public static int label_cash_balance = 0x7f140241;

    public static int label_copy_your_invite_code_and_downloads_link = 0x7f140244;

    public static int label_invite_friends = 0x7f140246;

    public static int label_promotional = 0x7f140249;

    public static int label_regular = 0x7f14024a;

    public static int label_royalty = 0x7f14024b;

    public static int label_transaction = 0x7f14024e;

    public static int label_your_remittance_code = 0x7f140253;

    public static int language = 0x7f140254;

    public static int language_creole = 0x7f140255;

    public static int language_english = 0x7f140256;

    public static int language_french = 0x7f140257;

    public static int menu_clear_all_notifications = 0x7f1402c5;

    public static int message_clear_all_notifications = 0x7f1402c7;

    public static int miss_combination = 0x7f1402de;

    public static int next_lottery_banner_title = 0x7f140363;

    public static int next_lottery_banner_title2 = 0x7f140364;

    public static int no_new_notifications = 0x7f14036d;

    public static int no_transactions_yet = 0x7f140372;

    public static int not_supported_yet = 0x7f140375;

    public static int notification_service_mark_as_read = 0x7f140376;

    public static int notification_service_other_pushes = 0x7f140377;

    public static int notification_service_win_notification = 0x7f140378;

    public static int oops_we_didn_t_find_player = 0x7f140380;

    public static int paid = 0x7f140384;

    public static int payment_authorized = 0x7f140398;

    public static int payment_not_authorized = 0x7f14039a;

    public static int payment_sheet = 0x7f14039b;

    public static int permission_contacts_ratio = 0x7f1403a2;

    public static int points_transferred = 0x7f1403bb;

    public static int possible_to_transfer = 0x7f1403bf;

    public static int push_notifications = 0x7f140407;

    public static int ready_to_withdraw = 0x7f14040a;

    public static int receive_royalty_points_every_time_yur_friends_play_the_more_friends_you_invite_the_more_points_you_will_earn = 0x7f14040c;

    public static int recommendation_auto_suggestion = 0x7f14040f;

    public static int recommendation_do_not_show_loto_foot = 0x7f140411;

    public static int recommendation_do_not_show_lottery = 0x7f140412;

    public static int recommendation_do_not_show_lottery_reverse = 0x7f140413;

    public static int recommendation_do_not_show_marriage_plus = 0x7f140414;

    public static int recommendation_do_not_show_redirect_from_top_up_to_invite = 0x7f140415;

    public static int recommendation_do_not_show_tiraj_mix = 0x7f140416;

    public static int remittance_code_title = 0x7f14042a;

    public static int request_is_sent = 0x7f140432;

    public static int rollback = 0x7f140435;

    public static int screen_updates_each_30_seconds = 0x7f140443;

    public static int section_recent_transfers = 0x7f14044d;

    public static int send_the_sticker_away_and_print = 0x7f14045a;

    public static int service_is_not_availiable = 0x7f14045b;

    public static int share_message = 0x7f14045c;

    public static int share_message_html = 0x7f14045d;

    public static int share_message_html_no_name = 0x7f14045e;

    public static int share_message_no_name = 0x7f14045f;

    public static int share_title = 0x7f140461;

    public static int success = 0x7f1405a6;

    public static int tab_bet_history = 0x7f1405ad;

    public static int tab_next_draw = 0x7f1405b2;

    public static int tab_transactions_all = 0x7f1405b7;

    public static int tab_transactions_cash = 0x7f1405b8;

    public static int tab_transactions_points = 0x7f1405b9;

    public static int take_your_document = 0x7f1405bb;

    public static int the_withdraw_request_has_been_rejected_by_remittance_agent = 0x7f1405c2;

    public static int ticket_number = 0x7f1405c4;

    public static int ticket_number_format = 0x7f1405c5;

    public static int title_edit_text_invitation_code = 0x7f1405e1;

    public static int title_select_a_language = 0x7f1405e7;

    public static int top_up_additional_services = 0x7f1405f5;

    public static int top_up_amount_hint = 0x7f1405f6;

    public static int top_up_are_you_sure_message = 0x7f1405f7;

    public static int top_up_are_you_sure_message2 = 0x7f1405f8;

    public static int top_up_are_you_sure_no = 0x7f1405f9;

    public static int top_up_are_you_sure_title = 0x7f1405fa;

    public static int top_up_are_you_sure_yes = 0x7f1405fb;

    public static int top_up_button_add_new = 0x7f1405fc;

    public static int top_up_button_continue = 0x7f1405fd;

    public static int top_up_choose_another_payment_method = 0x7f1405fe;

    public static int top_up_enter_pin = 0x7f1405ff;

    public static int top_up_h_pay_amount_sub_hint = 0x7f140600;

    public static int top_up_h_pay_button_pay = 0x7f140601;

    public static int top_up_h_pay_disclaimer = 0x7f140602;

    public static int top_up_h_pay_header = 0x7f140603;

    public static int top_up_icon_title = 0x7f140604;

    public static int top_up_in_external_app_message = 0x7f140605;

    public static int top_up_in_external_app_title = 0x7f140606;

    public static int top_up_in_external_no = 0x7f140607;

    public static int top_up_in_external_yes = 0x7f140608;

    public static int top_up_moncash_amount_sub_hint = 0x7f140609;

    public static int top_up_moncash_button_pay = 0x7f14060a;

    public static int top_up_moncash_disclaimer = 0x7f14060b;

    public static int top_up_moncash_web_amount_sub_hint = 0x7f14060d;

    public static int top_up_moncash_web_button_pay = 0x7f14060e;

    public static int top_up_moncash_web_description = 0x7f14060f;

    public static int top_up_moncash_web_disclaimer = 0x7f140610;

    public static int top_up_moncash_web_header = 0x7f140611;

    public static int top_up_natcash_amount_sub_hint = 0x7f140612;

    public static int top_up_natcash_button_pay = 0x7f140613;

    public static int top_up_natcash_disclaimer = 0x7f140614;

    public static int top_up_natcash_header = 0x7f140615;

    public static int top_up_pin_hint = 0x7f140616;

    public static int top_up_pin_sub_moncash_hint = 0x7f140617;

    public static int top_up_pin_sub_natcash_hint = 0x7f140618;

    public static int top_up_purchase_amount = 0x7f140619;

    public static int top_up_title = 0x7f14061a;

    public static int top_up_transfer_pam_amount_sub_hint = 0x7f14061b;

    public static int top_up_transfer_pam_button_pay = 0x7f14061c;

    public static int top_up_transfer_pam_disclaimer = 0x7f14061d;

    public static int top_up_transfer_pam_header = 0x7f14061e;

    public static int total = 0x7f14061f;

    public static int transaction_limit_error = 0x7f140624;

    public static int transaction_limit_error_no_info = 0x7f140625;

    public static int transfer_amount = 0x7f140634;

    public static int transfer_error_another_country = 0x7f140635;

    public static int transfer_to = 0x7f140637;

    public static int transferred_to_without_phone = 0x7f140638;

    public static int two_headed_combination = 0x7f14063c;

    public static int user_is_not_found = 0x7f140640;

    public static int we_are_just_checking_the_validity_of_your_moncash_account_it_will_take_a_few_minutes = 0x7f140654;

    public static int we_don_t_know_who_you_are = 0x7f140655;

    public static int we_ll_send_you_d_to_your_moncash_account_please_confirm_this_transaction = 0x7f140656;

    public static int wins_codes_do_not_match = 0x7f14065f;

    public static int withdraw_add_money_number = 0x7f140660;

    public static int withdraw_fill_profile = 0x7f140661;

    public static int withdrawal_confirmed = 0x7f140662;

    public static int withdrawal_payment_method_description = 0x7f140663;

    public static int withdrawal_payment_method_description_belbetec = 0x7f140664;

    public static int withdrawal_processing = 0x7f140665;

    public static int withdrawal_rejected = 0x7f140666;

    public static int withdrawal_transfer_amount = 0x7f140667;

    public static int you_are_about_to_void_this_ticket = 0x7f140683;

    public static int your_invite_code = 0x7f14068b;

    public static int your_withdrawal_was_successfully_confirmed_your_current_cash_balance_is_0 = 0x7f14068d;
  }
}
