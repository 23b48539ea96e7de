package com.belbetec.game.poker;

public final class R {
    private R() {

    }

    public static final class string {
        public static int combination = 0x7f1400ff;
        public static int pay_table = 0x7f14038f;
        public static int highest = 0x7f140f01;
        public static int hand = 2132017675;
        public static int multiple = 2132017956;

        public static int top_bets = 2132018675;

        public static int poker_wager = 2132018109;
        public static int poker_win = 2132018110;
        public static int poker_play = 2132018108;

        public static int combination_royal_flush = 2132017415;
        public static int combination_straight_flush = 2132017417;
        public static int combination_four_of_a_kind = 2132017409;
        public static int combination_four_sevens = 2132017410;
        public static int combination_full_house = 2132017411;
        public static int combination_flush = 2132017408;
        public static int combination_straight = 2132017416;
        public static int combination_three_of_a_kind = 2132017418;
        public static int combination_two_pair = 2132017419;
        public static int combination_high_pair = 2132017413;
        public static int combination_low_pair = 2132017414;
        public static int combination_high_card = 2132017412;

        public static int video_poker_rules_descr = 2132018757;

        private string() {

        }
    }

    public static final class drawable {
        public static int ic_coin = 0x7f080f00;
        public static int ic_line = 0x7f080f03;
        public static int logo_video_poker = 2131231693;

        private drawable() {

        }
    }
}
