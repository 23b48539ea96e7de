package com.belbetec.game.dice_roll;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_anchor = 0x7f080227;
        public static int ic_anchor_size_m = 0x7f080228;
        public static int ic_club = 0x7f08028c;
        public static int ic_club_size_m = 0x7f08028d;
        public static int ic_crown = 0x7f0802a4;
        public static int ic_crown_size_m = 0x7f0802a5;
        public static int ic_diamond = 0x7f0802a8;
        public static int ic_diamonds_size_m = 0x7f0802a9;
        public static int ic_heart = 0x7f0802b9;
        public static int ic_heart_size_m = 0x7f0802bc;
        public static int ic_palmis = 0x7f08033a;
        public static int ic_palmis_size_m = 0x7f08033b;
        public static int ic_points_filled = 0x7f08035b;
        public static int ic_spade = 0x7f08038c;
        public static int ic_spade_size_m = 0x7f08038d;
        public static int ic_tonton = 0x7f080399;
        public static int ic_tonton_size_m = 0x7f08039a;
        public static int logo_dice_roll = 0x7f0803c6;

        private drawable() {
        }
    }

    public static final class string {
        public static int auto_play = 0x7f140072;
        public static int dice_roll_rules = 0x7f140146;
        public static int number_of_symbols = 0x7f14037a;
        public static int outcome = 0x7f140383;
        public static int pay_table_header = 0x7f140390;

        private string() {
        }
    }

    public static final class id {
        public static int fragment_container_view = 0x7f0a01b3;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_game_scene = 0x7f0d0071;

        private layout() {
        }
    }
}
