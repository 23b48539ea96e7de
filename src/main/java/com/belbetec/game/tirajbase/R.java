package com.belbetec.game.tirajbase;

public final class R {

    public static final class color {
        public static int tiraj_gray = 2131100593;
        public static int tiraj_mix_divider = 2131100594;
        public static int tiraj_mix_gray = 2131100595;
        public static int tiraj_mix_light_gray = 2131100596;
        public static int tiraj_mix_paper_cut_background = 2131100597;
        public static int tiraj_mix_text_dark = 2131100598;

        private color() {
        }
    }

    public static final class drawable {
        public static int b_tiraj_mix_bet_input_circle_blue_dark_mode = 2131231039;
        public static int b_tiraj_mix_bet_input_circle_blue_light_mode = 2131231040;
        public static int b_tiraj_mix_bet_input_circle_gray_dark_mode = 2131231041;
        public static int b_tiraj_mix_bet_input_circle_gray_light_mode = 2131231042;
        public static int b_tiraj_mix_my_bet_label = 2131231043;
        public static int background_tiraj_mix_frame_green = 2131231133;
        public static int background_tiraj_mix_frame_red = 2131231134;
        public static int background_tirajmix_balance_yellow = 2131231135;
        public static int background_tirajmix_payout_label = 2131231136;
        public static int background_vertical_gradient = 2131231137;
        public static int divider_tiraj_mix = 2131231248;
        public static int ic_points2 = 2131231576;
        public static int ic_tiraj_mix_points = 2131231640;
        public static int tiraj_mix_decorator_bets = 2131231838;
        public static int tiraj_mix_logo = 2131231839;
        public static int tiraj_mix_logo_dark = 2131231840;

        private drawable() {
        }
    }

    public static final class id {
        public static int backgroundLeft = 2131361907;
        public static int backgroundRight = 2131361908;
        public static int buttonBackground = 2131361968;
        public static int buttonPlaceABet = 2131362005;
        public static int buttonTryAgain = 2131362031;
        public static int dark = 2131362111;
        public static int editTextLeft = 2131362171;
        public static int editTextRight = 2131362179;
        public static int light = 2131362330;
        public static int menu_date_period = 2131362374;
        public static int progressBar = 2131362547;
        public static int shift = 2131362625;
        public static int textViewBottomLeftTitle = 2131362761;
        public static int textViewError = 2131362782;
        public static int textViewLotteryDate = 2131362815;
        public static int textViewLotteryName = 2131362818;
        public static int textViewLotteryTime = 2131362825;
        public static int textViewTotal = 2131362876;
        public static int viewDraw = 2131362954;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_tiraj_mix_home_bottom = 2131558557;
        public static int item_tiraj_mix_draw = 2131558630;
        public static int item_tiraj_mix_load_state = 2131558631;
        public static int view_tiraj_mix_draw = 2131558769;
        public static int view_tiraj_mix_input = 2131558770;

        private layout() {
        }
    }

    public static final class menu {
        public static int tiraj_mix_my_bets = 2131689476;

        private menu() {
        }
    }

    public static final class string {
        public static int dialog_tiraj_mix_button_no = 2132017467;
        public static int dialog_tiraj_mix_button_yes = 2132017468;
        public static int error_tiraj_mix_no_more_combination = 2132017595;
        public static int error_tiraj_mix_points_greater_than_max = 2132017596;
        public static int error_tiraj_mix_points_less_than_min = 2132017597;
        public static int tiraj_mix_bet_accepted = 2132018641;
        public static int tiraj_mix_bet_edit_dialog = 2132018642;
        public static int tiraj_mix_bet_rejected = 2132018643;
        public static int tiraj_mix_button_checkout = 2132018644;
        public static int tiraj_mix_cart_total = 2132018645;
        public static int tiraj_mix_my_bets_label = 2132018646;
        public static int tiraj_mix_no_bets = 2132018647;
        public static int tiraj_mix_tab_bet_history = 2132018648;
        public static int tiraj_mix_tab_next_draw = 2132018649;
        public static int tiraj_mix_total = 2132018650;
        public static int tiraj_plus_my_bets_label = 2132018651;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_TirajMix = 2132082736;
        public static int AppTheme_TirajMix_TirajMixInputTextStyle = 2132082737;
        public static int AppTheme_TirajMix_TirajMixLabelTextStyle = 2132082738;

        private style() {
        }
    }

    public static final class styleable {
        public static int TirajMixBetInput_tirajMixInputThemeMode = 0;
        public static int[] TirajMixBetInput = {2130969940};

        private styleable() {
        }
    }

    private R() {
    }

    public static final class attr {
        public static int tirajMixInputThemeMode = 2130969940;

        private attr() {
        }
    }
}
