package com.belbetec.flags;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_country_br = 0x7f080294;
        public static int ic_country_bs = 0x7f080295;
        public static int ic_country_cl = 0x7f080296;
        public static int ic_country_cw = 0x7f080297;
        public static int ic_country_dm = 0x7f080298;
        public static int ic_country_do = 0x7f080299;
        public static int ic_country_fr = 0x7f08029a;
        public static int ic_country_gf = 0x7f08029b;
        public static int ic_country_gh = 0x7f08029c;
        public static int ic_country_gp = 0x7f08029d;
        public static int ic_country_ht = 0x7f08029e;
        public static int ic_country_mq = 0x7f08029f;
        public static int ic_country_ng = 0x7f0802a0;
        public static int ic_country_sr = 0x7f0802a1;
        public static int ic_country_tc = 0x7f0802a2;
        public static int ic_country_us = 0x7f0802a3;

        private drawable() {
        }
    }
}
