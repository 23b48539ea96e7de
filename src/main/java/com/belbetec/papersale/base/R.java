package com.belbetec.papersale.base;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int no_printer_info = 2132018032;
        public static int permission_bluetooth_ratio = 2132018080;
        public static int print_option_disable_printing = 2132018116;
        public static int error_print_general_error = 2132017581;
        public static int paper_sale_confirm_void_message = 2132018055;
        public static int paper_sale_confirm_void_cancel = 2132018054;
        public static int section_scanner = 2132018254;
        public static int print_option_rongta = 2132018118;
        public static int print_option_xiamen_ap02_v2 = 2132018122;
        public static int print_option_sunmi_built_in_printer = 2132018120;
        public static int printer_disconnected = 2132018124;
        public static int error_print_no_printer = 2132017583;
        public static int printer_error_no_connection_to_printer = 2132018125;
        public static int no_printer = 2132018031;
        public static int section_printer = 2132018252;
        public static int error_print_no_data = 2132017582;
        public static int printer_info = 2132018126;
        public static int error_print_decoding_failed = 2132017580;
        public static int button_paper_sale_reprint = 2132017341;
        public static int activity_paper_sale_pay = 2132017224;
        public static int paper_sale_confirm_void_ok = 2132018056;
        public static int paper_sale_tickets_confirmation_timed_out = 2132018057;
        public static int void_ticket = 2132018766;
        public static int reprint = 2132018225;
        public static int activity_printer_setup = 2132017228;
        public static int print_option_xiamen_ap02 = 2132018121;
        public static int button_pair_printer = 2132017339;
        public static int activity_paper_sale_transactions = 2132017225;
        public static int scanner_1 = 2132018239;
        public static int scanner_2 = 2132018240;
        public static int print_option_generic_bluetooth_printer = 2132018117;
        public static int print_option_smart_mini = 2132018119;
        public static int button_paper_sale_done = 2132017340;
        public static int printer_connected = 2132018123;
        public static int button_paper_sale_resend = 2132017342;
        public static int button_unpair_printer = 2132017370;
    }

    public static final class layout {
        private layout() {}
        public static int fragment_paper_sale_receipt_selector = 2131558527;
    }

    public static final class array {
        private array() {}
        public static int paper_sale_transaction_types = 2130903041;
    }

    public static final class id {
        private id() {}
        public static int buttonPlaceABetApp = 2131362006;
        public static int menu_date_period = 2131362374;
        public static int buttonPlaceABetPrint = 2131362007;
        public static int textViewTitle = 2131362872;
    }

    public static final class menu {
        private menu() {}
        public static int transactions = 2131689477;
    }
}
