package com.belbetec.design;

public final class R {
    private R() {
    }

    public static final class color {
        public static int toolbar1 = 0x7f0603b7;
        public static int toolbar2 = 0x7f0603b8;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_close = 0x7f080f01;
        public static int ic_shadow_arrow = 0x7f080f02;
        public static int ic_whatsapp = 0x7f080b07;
        public static int ic_telegram = 0x7f080b06;
        public static int ic_navigation_arrow_back = 0x7f080b05;
        public static int ic_forward = 0x7f080b04;
        public static int ic_back = 0x7f080b00;
        public static int ic_arrow = 0x7f080b03;
        // Background drawables
        public static int b_toolbar_gradient = 0x7f080144;
        public static int b_toolbar_gradient_2 = 0x7f080145;
        public static int b_toolbar_gradient_3 = 0x7f080146;
        public static int b_toolbar_gradient_4 = 0x7f080147;

        public static int default_playing_card_back = 0x7f080204;
        public static int ic_alert = 0x7f080224;
        public static int ic_baseline_check_24 = 0x7f080236;
        public static int ic_baseline_music_note_24 = 0x7f08023b;
        public static int ic_baseline_music_off_24 = 0x7f08023c;
        public static int ic_bet_placeholder = 0x7f080240;
        public static int ic_bet_placeholder_no_circle_bet = 0x7f080241;
        public static int ic_bet_placeholder_no_circle_prize = 0x7f080242;
        public static int ic_coins = 0x7f080292;
        public static int ic_domino_line = 0x7f0802aa;
        public static int ic_domino_line_small = 0x7f0802ab;
        public static int ic_menu_24px = 0x7f080309;
        public static int ic_music_off_24 = 0x7f080331;
        public static int ic_music_on_24 = 0x7f080332;
        public static int ic_placeholder_user = 0x7f08034c;
        public static int ic_placeholder_user_bingo = 0x7f08034d;
        public static int ic_placeholder_user_grey = 0x7f08034e;
        public static int ic_play = 0x7f08034f;
        public static int ic_playing_card_club = 0x7f080352;
        public static int ic_playing_card_diamond = 0x7f080353;
        public static int ic_playing_card_heart = 0x7f080354;
        public static int ic_playing_card_spade = 0x7f080355;
        public static int ic_points_filled = 0x7f08035b;
        public static int ic_points_filled_dark = 0x7f08035c;
        public static int ic_points_filled_only_p = 0x7f08035d;
        public static int ic_points_text = 0x7f080360;
        public static int playing_card_joker = 0x7f080438;
        public static int poker_playing_card_back = 0x7f080439;
        public static int ic_power_off = 0x7f080363;
        public static int ic_receipts = 0x7f080375;
        public static int ic_transaction_placeholder = 0x7f08039c;
        public static int ic_turbo_off = 0x7f0803a5;
        public static int ic_turbo_on = 0x7f0803a6;
        public static int ic_winning_cup = 0x7f0803b0;

        // Drawables added with their resources (block 7)
        public static int dices_small = 0x7f080700;
        public static int fwa_mini_star = 0x7f080701;
        public static int logo_slot_3 = 0x7f080702;
        public static int mb_ic_segmented_10 = 0x7f080703;
        public static int mb_ic_segmented_2 = 0x7f080704;
        public static int mb_ic_segmented_4 = 0x7f080705;
        public static int mb_ic_segmented_6 = 0x7f080706;
        public static int round_language_24 = 0x7f080707;

        // Round flag drawables
        public static int round_flag_fr = 0x7f080443;
        public static int round_flag_ht = 0x7f080444;
        public static int round_flag_us = 0x7f080445;

        public static int ic_arrow_back = 0x7f080902;
        public static int mb_logo = 0x7f080903;

        private drawable() {
        }
    }

    public static final class string {
        public static int close = 0x7f140f02;
        public static int choose_new_game = 0x7f140f03;
        public static int winning = 0x7f140f04;
        public static int grandou_game_results_game_over = 0x7f140f00;
        public static int app_short_name = 0x7f140909;
        public static int yes = 0x7f140b0a;
        public static int no = 0x7f140b09;
        public static int language = 0x7f140254;
        public static int globe_lotto_max = 0x7f140b08;
        public static int bet = 0x7f140077;
        public static int common_wallet_tab_add_money_main_currency_item_4 = 0x7f140700;
        public static int bet_history = 0x7f140078;
        public static int bets = 0x7f14007a;
        public static int button_continue = 0x7f1400a5;
        public static int game_rules = 0x7f1401f9;
        public static int internet_disclaimer = 0x7f14022d;
        public static int label_time = 0x7f14024c;
        public static int mines_action_button_again = 0x7f1402ca;
        public static int mines_action_button_bet = 0x7f1402cb;
        public static int mines_action_button_cashout = 0x7f1402cc;
        public static int mines_action_button_error = 0x7f1402cd;
        public static int mines_action_button_next_round = 0x7f1402ce;
        public static int mines_action_button_try = 0x7f1402cf;
        public static int mines_action_button_wait = 0x7f1402d0;
        public static int mines_action_button_you_won = 0x7f1402d1;
        public static int my_bets = 0x7f140327;
        public static int no_players = 0x7f14036e;
        public static int outcome = 0x7f140383;
        public static int pay_table = 0x7f14038f;
        public static int per_bet = 0x7f14039d;
        public static int per_card = 0x7f14039e;
        public static int per_turn = 0x7f14039f;
        public static int piwo_piba = 0x7f1403af;
        public static int prize = 0x7f1403cf;
        public static int score = 0x7f140442;
        public static int stepper_badge_number_of_games = 0x7f14059e;
        public static int times = 0x7f1405d0;
        public static int total_bet = 0x7f140620;
        public static int total_win = 0x7f140623;
        public static int turn = 0x7f14063a;
        public static int turns = 0x7f14063b;
        public static int video = 0x7f140644;
        public static int wager = 0x7f140650;
        public static int you_won = 0x7f140688;

        private string() {
        }
    }

    public static final class plurals {
        public static int numberOfTurns = 0x7f120002;

        private plurals() {
        }
    }

    public static final class font {
        // Dragster fonts
        public static int dragster_no_dialed = 0x7f090001;
        public static int dragster_no_digger = 0x7f090002;
        public static int dragster_no_gasman = 0x7f090003;

        // Kalam fonts
        public static int kalam_bold = 0x7f090004;
        public static int kalam_light = 0x7f090005;
        public static int kalam_regular = 0x7f090006;

        // Numbers Strasse
        public static int numbers_strasse = 0x7f090007;

        // Righteous
        public static int righteous_regular = 0x7f090008;

        // Roboto fonts
        public static int roboto_black = 0x7f090009;
        public static int roboto_black_italic = 0x7f09000a;
        public static int roboto_bold = 0x7f09000b;
        public static int roboto_bold_italic = 0x7f09000c;
        public static int roboto_condensed_regular = 0x7f09000d;
        public static int roboto_italic = 0x7f09000e;
        public static int roboto_light = 0x7f09000f;
        public static int roboto_light_italic = 0x7f090010;
        public static int roboto_medium = 0x7f090011;
        public static int roboto_medium_italic = 0x7f090012;
        public static int roboto_mono_medium = 0x7f090013;
        public static int roboto_regular = 0x7f090014;
        public static int roboto_thin = 0x7f090015;
        public static int roboto_thin_italic = 0x7f090016;

        // Roc Grotesk fonts
        public static int roc_grotesk_black = 0x7f090017;
        public static int roc_grotesk_bold = 0x7f090018;
        public static int roc_grotesk_compressed_bold = 0x7f090019;
        public static int roc_grotesk_compressed_light = 0x7f09001a;
        public static int roc_grotesk_condensed = 0x7f09001b;
        public static int roc_grotesk_condensed_bold = 0x7f09001c;
        public static int roc_grotesk_condensed_medium = 0x7f09001d;
        public static int roc_grotesk_medium = 0x7f09001e;
        public static int roc_grotesk_regular = 0x7f09001f;
        public static int roc_grotesk_wide_black = 0x7f090020;
        public static int roc_grotesk_wide_bold = 0x7f090021;
        public static int roc_grotesk_wide_extra_bold = 0x7f090022;
        public static int roc_grotesk_wide_light = 0x7f090023;

        // Satoshi fonts
        public static int satoshi_black = 0x7f090024;
        public static int satoshi_black_italic = 0x7f090025;
        public static int satoshi_bold = 0x7f090026;
        public static int satoshi_bold_italic = 0x7f090027;
        public static int satoshi_italic = 0x7f090028;
        public static int satoshi_light = 0x7f090029;
        public static int satoshi_light_italic = 0x7f09002a;
        public static int satoshi_medium = 0x7f09002b;
        public static int satoshi_medium_italic = 0x7f09002c;
        public static int satoshi_regular = 0x7f09002d;

        // Space Grotesk fonts
        public static int space_grotesk_bold = 0x7f09002e;
        public static int space_grotesk_medium = 0x7f09002f;
        public static int space_grotesk_regular = 0x7f090030;
        public static int space_grotesk_semi_bold = 0x7f090031;

        // Space Mono fonts
        public static int space_mono_bold = 0x7f090032;

        private font() {
        }
    }

    public static final class raw {
        public static int alert_circle = 0x7f130001;
        public static int bingo_confetti = 0x7f130008;
        public static int progress_anim = 0x7f130077;

        private raw() {
        }
    }
}
