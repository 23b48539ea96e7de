package com.belbetec.game.bingo;

public final class R {
    private R() {
    }

    public static final class array {
        public static int bingo_patterns = 0x7f030000;

        private array() {
        }
    }

    public static final class drawable {
        public static int ic_all_cards = 0x7f080226;
        public static int ic_bingo_howto_video = 0x7f08024b;
        public static int ic_bingo_logo = 0x7f08024c;
        public static int ic_crown = 0x7f0802a4;
        public static int ic_heart_deselected = 0x7f0802ba;
        public static int ic_heart_selected = 0x7f0802bb;
        public static int ic_last_played = 0x7f0802f7;
        public static int ic_random = 0x7f080374;
        public static int ic_remove = 0x7f08037a;
        public static int ic_revert = 0x7f08037d;

        private drawable() {
        }
    }

    public static final class string {
        public static int add_cards_to_favourites = 0x7f140056;
        public static int all_cards = 0x7f14005e;
        public static int bingo_my_bets = 0x7f14007b;
        public static int bingo_no_available_balance = 0x7f14007c;
        public static int bingo_rules_descr = 0x7f14007d;
        public static int bingo_rules_descr_end = 0x7f14007e;
        public static int bingo_total_prize = 0x7f14007f;
        public static int bingo_total_wager = 0x7f140080;
        public static int bingo_you_won = 0x7f140081;
        public static int blackout = 0x7f140083;
        public static int card = 0x7f1400eb;
        public static int cards = 0x7f1400ed;
        public static int cards_amount = 0x7f1400ee;
        public static int combination = 0x7f1400ff;
        public static int draw_results = 0x7f140151;
        public static int favorites = 0x7f1401d6;
        public static int four_corners = 0x7f1401e7;
        public static int game_in_progress = 0x7f1401f0;
        public static int game_over = 0x7f1401f4;
        public static int last_played = 0x7f140258;
        public static int line = 0x7f14025a;
        public static int next_game_in = 0x7f140362;
        public static int no_favourite_cards = 0x7f140368;
        public static int no_last_played_cards = 0x7f140369;
        public static int please_wait_for_next_game_msg = 0x7f1403ba;
        public static int replay_same_cards_label = 0x7f14042b;
        public static int select_all = 0x7f140451;
        public static int select_new_cards_label = 0x7f140456;
        public static int select_or_more_cards = 0x7f140457;
        public static int sec = 0x7f140448;
        public static int square = 0x7f140599;
        public static int three_by_three = 0x7f1405c3;
        public static int waiting_for_round = 0x7f141300;
        public static int to_start = 0x7f141301;
        public static int bingo_rules_title = 0x7f141302;
        public static int bingo_rules_pay_depends_on_amount_title = 0x7f141303;
        public static int bingo_rules_fifth_row_key = 0x7f141304;
        public static int bingo_rules_fifth_row_title = 0x7f141305;
        public static int bingo_rules_fifth_row_subtitle = 0x7f141306;
        public static int bingo_rules_pay_table_prize = 0x7f141307;
        public static int bingo_rules_pay_table_pattern_placeholder = 0x7f141308;
        public static int bingo_actual_bets = 0x7f141309;
        public static int bingo_wager = 0x7f14130a;
        public static int bingo_win_amount = 0x7f14130b;
        public static int bingo_title = 0x7f14130c;
        public static int play_bingo = 0x7f14130d;
        public static int bingo_replay = 0x7f14130e;
        public static int bingo_timer = 0x7f14130f;
        public static int bingo_back_to_menu = 0x7f141310;

        private string() {
        }
    }
}
