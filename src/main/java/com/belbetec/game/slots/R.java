package com.belbetec.game.slots;

public final class R {
    private R() {}

    public static final class drawable {

        public static int ic_logo_slots = 2131231489;

        public static int ic_slots_unknown_symbol = 2131231622;

        public static int logo_slots = 2131231689;

        public static int slots_4_cloud = 2131231819;

        public static int slots_4_slot_machine_background = 2131231820;

        public static int slots_4_slot_machine_foreground = 2131231821;

        public static int slots_4_sun = 2131231822;

        public static int slots_airplane = 2131231823;

        public static int slots_background_air_biden = 2131231824;

        public static int slots_background_jademn = 2131231825;

        public static int slots_cloud = 2131231826;

        public static int slots_reel_background = 2131231827;

        public static int slots_reel_foreground = 2131231828;

        public static int slots_reel_symbol_highlight = 2131231829;

        public static int slots_slot4_logo = 2131231830;

        private drawable() {}
    }

    public static final class string {

        public static int slots_button_pay_table = 2132018286;

        public static int slots_button_spin = 2132018287;

        public static int slots_jocker_description = 2132018288;

        public static int slots_lines = 2132018289;

        public static int slots_no_available_balance = 2132018290;

        public static int slots_number_of_games = 2132018291;

        public static int slots_pay_table_sub_title_first = 2132018292;

        public static int slots_pay_table_sub_title_second = 2132018293;

        public static int slots_pay_table_title = 2132018294;

        public static int slots_per_line = 2132018295;

        public static int slots_total_bet = 2132018296;

        public static int slots_unknown_error = 2132018297;

        public static int slots_wager = 2132018298;

        public static int slots_win = 2132018299;

        private string() {}
    }
}
