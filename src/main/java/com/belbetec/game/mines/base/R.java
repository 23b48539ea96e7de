package com.belbetec.game.mines.base;

public final class R {
    private R() {

    }

    public static final class string {
        public static int error_mines_unknown_error = 2132017559;
        public static int error_mines_bet_already_exist = 2132017557;
        public static int error_mines_insufficient_funds = 2132017558;
        public static int mines_in = 2132017879;
        public static int mines_out = 2132017882;
        public static int wager = 2132018768;

        private string() {

        }
    }

    public static final class drawable {
        public static int mines_logo = 2131231725;
        public static int ic_mines_bomb = 2131231523;
        public static int ic_mines_flag = 2131231526;
        public static int ic_mines_question_mark = 2131231528;
        public static int ic_mines_bomb_firing = 2131231525;
        public static int ic_mines_bomb_exploding = 2131231524;
        public static int ic_mines_flag_ht = 2131231527;

        private drawable() {

        }
    }
}
