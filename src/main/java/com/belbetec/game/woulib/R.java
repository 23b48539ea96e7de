package com.belbetec.game.woulib;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}
        public static int woulib_header_multiplier_width = 2131166094;
        public static int woulib_multiplier_shift = 2131166095;
        public static int woulib_header_cash_out_width = 2131166093;
        public static int text_size_woulib_scale_multiplier = 2131166080;
        public static int text_size_woulib_scale_next_round = 2131166081;
        public static int text_size_woulib_scale = 2131166079;
        public static int woulib_status_height = 0x7f071400;
    }

    public static final class attr {
        private attr() {}
        public static int outlineColor = 2130969572;
        public static int outlineWidth = 2130969573;
    }

    public static final class color {
        private color() {}
        public static int woulib_text_dark = 2131100622;
        public static int woulib_multiplier_low = 0x7f061000;
        public static int woulib_multiplier_normal = 0x7f061001;
        public static int woulib_multiplier_high = 0x7f061002;
        public static int woulib_multiplier_higher = 0x7f061003;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_logo_woulib = 2131231491;
        public static int p_woulib_game_over = 2131231780;
        public static int p_woulib_ready = 2131231781;
        public static int bg_woulib_multiplier_low = 0x7f081000;
        public static int bg_woulib_multiplier_normal = 0x7f081001;
        public static int bg_woulib_multiplier_high = 0x7f081002;
        public static int bg_woulib_multiplier_higher = 0x7f081003;
    }

    public static final class id {
        private id() {}
        public static int fragmentContainer = 2131362224;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main_crash = 2131558435;
    }

    public static final class string {
        private string() {}
        public static int woulib_internet_disclaimer = 2132018799;
        public static int woulib_game_over = 2132018798;
        public static int crash_rules = 2132017449;
        public static int woulib_autocashout_validation = 2132018795;
        public static int woulib_cash_out = 2132018796;
        public static int woulib_wait_next_round_subtitle = 2132018813;
        public static int woulib_next_round_in = 2132018801;
        public static int woulib_woulib_cup_first_line = 2132018815;
        public static int woulib_players_header_multiplier = 2132018804;
        public static int woulib_players_header_wager = 2132018807;
        public static int woulib_place_bet = 2132018802;
        public static int woulib_next_round = 2132018800;
        public static int error_woulib_unknown_error = 2132017607;
        public static int woulib_autocashout_supporting_text = 2132018793;
        public static int woulib_wait_next_round_title = 2132018814;
        public static int woulib_players_jumped = 2132018808;
        public static int woulib_autocashout_hint = 2132018792;
        public static int woulib_players_header_player = 2132018805;
        public static int error_woulib_insufficient_funds = 2132017606;
        public static int woulib_you_won = 2132018818;
        public static int woulib_tab_top_player = 2132018811;
        public static int woulib_players_header_time = 2132018806;
        public static int woulib_you_lost = 2132018817;
        public static int woulib_wager = 2132018812;
        public static int woulib_players_header_cash_out = 2132018803;
        public static int woulib_tab_all_bets = 2132018809;
        public static int woulib_crashed_at = 2132018797;
        public static int woulib_woulib_cup_second_line = 2132018816;
        public static int error_woulib_bet_already_exist = 2132017605;
        public static int woulib_autocashout_title = 2132018794;
        public static int woulib_tab_my_bets = 2132018810;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] OutlineTextView = new int[] {2130969572, 2130969573};
        public static int OutlineTextView_outlineColor = 0;
        public static int OutlineTextView_outlineWidth = 1;
    }
}
