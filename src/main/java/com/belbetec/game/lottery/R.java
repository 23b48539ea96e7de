package com.belbetec.game.lottery;

public final class R {

    private R() {
    }

    public static final class id {
        public static int backgroundBottom = 2131361905;
        public static int backgroundTop = 2131361909;
        public static int barrierBottom = 2131361922;
        public static int barrierHeader = 2131361924;
        public static int betContainer = 2131361931;
        public static int betInput = 2131361932;
        public static int betViewCorner = 2131361933;
        public static int betsContainer = 2131361934;
        public static int bullet = 2131361959;
        public static int buttonAddBet = 2131361962;
        public static int buttonAddWager = 2131361965;
        public static int buttonClearShuffleMode = 2131361973;
        public static int buttonClose = 2131361974;
        public static int buttonContinue = 2131361978;
        public static int buttonDelete = 2131361980;
        public static int buttonDone = 2131361981;
        public static int buttonEdit = 2131361983;
        public static int buttonGoToTopUp = 2131361985;
        public static int buttonHome = 2131361986;
        public static int buttonMute = 2131361988;
        public static int buttonNo = 2131361990;
        public static int buttonPermute = 2131361992;
        public static int buttonPlaceABet = 2131362005;
        public static int buttonPlaceABetApp = 2131362006;
        public static int buttonPlaceABetPrint = 2131362007;
        public static int buttonReissue = 2131362010;
        public static int buttonReplayLastTicket = 2131362012;
        public static int buttonShuffleToggle = 2131362017;
        public static int buttonView = 2131362034;
        public static int buttonVoid = 2131362035;
        public static int buttonYes = 2131362036;
        public static int checkBoxSelectAll = 2131362057;
        public static int checkboxDoNotShow = 2131362060;
        public static int checkboxSelect = 2131362061;
        public static int divider = 2131362136;
        public static int dividerTop = 2131362142;
        public static int editTextPoints = 2131362178;
        public static int editTextValue1 = 2131362182;
        public static int editTextValue2 = 2131362183;
        public static int editTextValue3 = 2131362184;
        public static int formPlaceABet = 2131362221;
        public static int gameTitleWrapper = 2131362233;
        public static int guideline = 2131362243;
        public static int hint = 2131362251;
        public static int imageViewArrow = 2131362266;
        public static int imageViewCheckmark = 2131362272;
        public static int imageViewCurrency1 = 2131362275;
        public static int imageViewCurrency2 = 2131362276;
        public static int imageViewGameLogo = 2131362278;
        public static int imageViewLogo = 2131362282;
        public static int imageViewOperator = 2131362286;
        public static int imageViewPaperBottom = 2131362287;
        public static int imageViewPaperCut = 2131362288;
        public static int imageViewTopIcon = 2131362297;
        public static int item = 2131362314;
        public static int layoutBottom = 2131362320;
        public static int noMoneyContainer = 2131362447;
        public static int placeholderPaperSaleButtons = 2131362535;
        public static int progressBar = 2131362547;
        public static int recyclerView = 2131362564;
        public static int recyclerViewDraws = 2131362567;
        public static int resultsRecycler = 2131362578;
        public static int rvBets = 2131362589;
        public static int rvGames = 2131362590;
        public static int rvLotteries = 2131362591;
        public static int rvSelectedLotteries = 2131362593;
        public static int rvWagers = 2131362594;
        public static int space1 = 2131362643;
        public static int space2 = 2131362644;
        public static int textView2 = 2131362730;
        public static int textViewAmount = 2131362737;
        public static int textViewBalance = 2131362747;
        public static int textViewBalancePoints = 2131362748;
        public static int textViewBet1 = 2131362750;
        public static int textViewBet2 = 2131362751;
        public static int textViewBet3 = 2131362752;
        public static int textViewBet4 = 2131362753;
        public static int textViewBetTitle = 2131362755;
        public static int textViewBottomLeftTitle = 2131362761;
        public static int textViewEmpty = 2131362780;
        public static int textViewFormError = 2131362786;
        public static int textViewGameMultiplayer = 2131362787;
        public static int textViewGameName = 2131362788;
        public static int textViewGameNameContainer = 2131362789;
        public static int textViewLotteryName = 2131362818;
        public static int textViewLotteryStatus = 2131362823;
        public static int textViewLotterySubTotal = 2131362824;
        public static int textViewOperatorName = 2131362843;
        public static int textViewPhoneSubtitle = 2131362850;
        public static int textViewPlaceABetState = 2131362852;
        public static int textViewPoints = 2131362853;
        public static int textViewPrize = 2131362855;
        public static int textViewSelectAll = 2131362865;
        public static int textViewSubGameTitle = 2131362867;
        public static int textViewTableTitle = 2131362868;
        public static int textViewTitle = 2131362872;
        public static int textViewTotal = 2131362876;
        public static int textViewTotalLabel = 2131362877;
        public static int textViewYourChoice = 2131362894;
        public static int toolbar = 2131362909;
        public static int viewBottomData = 2131362943;
        public static int viewCurrency = 2131362945;
        public static int wagers = 2131362971;

        private id() {
        }
    }

    public static final class drawable {
        public static int background_lottery_game_edit_dialog = 2131231079;
        public static int background_sub_game_badge = 2131231122;
        public static int ic_lottery_logo = 2131231493;

        private drawable() {
        }
    }

    public static final class color {
        public static int lottery_grey_dark = 2131099827;
        public static int lottery_paper_cut_background = 2131099829;
        public static int lottery_recommendation_dark_icon = 2131099830;

        private color() {
        }
    }

    public static final class string {
        public static int activity_empty_title = 2132017209;
        public static int button_checkout = 2132017313;
        public static int button_proceed_to_checkout = 2132017348;
        public static int dialog_title_confirm_wager = 2132017477;
        public static int draw_accepted = 2132017487;
        public static int draw_rejected = 2132017488;
        public static int draw_subtotal_format = 2132017490;
        public static int draw_time_na = 2132017491;
        public static int erro_no_available_points_left = 2132017510;
        public static int error_invalid_combination_temporary = 2132017544;
        public static int error_next_draw = 2132017563;
        public static int error_please_review_wagers = 2132017578;
        public static int error_points_limits = 2132017579;
        public static int error_refill = 2132017584;
        public static int fich = 2132017627;
        public static int label_my_wagers = 2132017736;
        public static int label_time = 2132017740;
        public static int multiple_bets_for_maryaje = 2132017957;
        public static int no_more_available_combinations = 2132018027;
        public static int payment_commission = 2132018073;
        public static int payment_ticket_number_field_title = 2132018076;
        public static int sales_commission_daily_games = 2132018237;
        public static int sales_commission_other_games = 2132018238;
        public static int select_all_borlette_bets = 2132018258;
        public static int select_all_borlette_bets_to_continue = 2132018259;
        public static int select_bets_to_replay = 2132018260;
        public static int title_edit_text_bet = 2132018656;
        public static int top_up_moncash_header = 2132018700;
        public static int wager_edit_dialog_title_points = 2132018769;
        public static int you_do_not_have_any_previous_game = 2132018822;
        public static int your_bet_is_confirmed = 2132018825;

        private string() {
        }
    }

    public static final class layout {
        public static int activity_lottery_game = 2131558433;
        public static int activity_place_a_bet_wagers = 2131558440;
        public static int dialog_edit_wager = 2131558485;
        public static int dialog_wagers_accepted = 2131558498;
        public static int dialog_wagers_accepted_paper_sale = 2131558499;
        public static int fragment_lottery_no_money = 2131558518;
        public static int fragment_lottery_pin_dialog_confirm_wagers = 2131558519;
        public static int fragment_lottery_recommendation = 2131558520;
        public static int item_accepted_draw = 2131558588;
        public static int item_bet_recommendation = 2131558592;
        public static int item_bet_recommendation_bet = 2131558593;
        public static int item_lottery_game = 2131558603;
        public static int item_place_a_bet_game_selector = 2131558612;
        public static int item_selected_lottery = 2131558621;
        public static int item_wager = 2131558640;
        public static int item_wager_maryaj_prompt = 2131558642;
        public static int item_wager_maryaj_select_all = 2131558643;
        public static int toolbar_lottery = 2131558739;
        public static int view_bet_x = 2131558743;
        public static int view_bet_xx = 2131558744;
        public static int view_bet_xx_yy = 2131558745;
        public static int view_bet_xx_yy_zz = 2131558746;
        public static int view_bet_xxx = 2131558747;
        public static int view_bet_xxx_yy = 2131558748;
        public static int view_bet_xxx_yyyy = 2131558749;
        public static int view_bet_xxxx = 2131558750;

        private layout() {
        }
    }
}
