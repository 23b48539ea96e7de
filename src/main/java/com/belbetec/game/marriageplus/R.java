package com.belbetec.game.marriageplus;

public final class R {

    public static final class color {
        public static int marriage_plus_divider = 2131100269;
        public static int marriage_plus_gray = 2131100270;
        public static int marriage_plus_light_gray = 2131100271;
        public static int marriage_plus_paper_cut_background = 2131100272;
        public static int marriage_plus_text_dark = 2131100273;
        public static int tiraj_gray = 2131100593;

        private color() {
        }
    }

    public static final class drawable {
        public static int background_marriage_plus_balance_yellow = 2131231081;
        public static int marriage_plus_logo = 2131231714;
        public static int mtk_logo = 2131231727;

        private drawable() {
        }
    }

    public static final class id {
        public static int activity_marriage_plus_nav_host_fragment = 2131361875;
        public static int backgroundWhiteFrame = 2131361910;
        public static int buttonAddBet = 2131361962;
        public static int buttonAddWager = 2131361965;
        public static int buttonClose = 2131361974;
        public static int buttonContinue = 2131361978;
        public static int buttonDelete = 2131361980;
        public static int buttonDone = 2131361981;
        public static int buttonHome = 2131361986;
        public static int buttonMute = 2131361988;
        public static int buttonNo = 2131361990;
        public static int buttonReissue = 2131362010;
        public static int buttonShuffleToggle = 2131362017;
        public static int buttonVoid = 2131362035;
        public static int buttonYes = 2131362036;
        public static int checkboxDoNotShow = 2131362060;
        public static int divider = 2131362136;
        public static int dividerRight = 2131362141;
        public static int draw1 = 2131362153;
        public static int draw2 = 2131362154;
        public static int editTextPoints = 2131362178;
        public static int end = 2131362190;
        public static int footer = 2131362216;
        public static int formLayout = 2131362220;
        public static int fragmentHome = 2131362225;
        public static int imageViewCheckmark = 2131362272;
        public static int imageViewOperator = 2131362286;
        public static int imageViewPaperCut = 2131362288;
        public static int imageViewPoints = 2131362295;
        public static int layoutBottom = 2131362320;
        public static int nav_graph_marriage_plus = 2131362421;
        public static int progressBar = 2131362547;
        public static int progressBarLotteries = 2131362548;
        public static int progressContainer = 2131362549;
        public static int recyclerView = 2131362564;
        public static int recyclerViewBets = 2131362565;
        public static int rvBets = 2131362589;
        public static int rvLotteries = 2131362591;
        public static int shift = 2131362625;
        public static int swipeToRefresh = 2131362697;
        public static int tabs = 2131362703;
        public static int textViewBalancePoints = 2131362748;
        public static int textViewBottomLeftTitle = 2131362761;
        public static int textViewEmpty = 2131362780;
        public static int textViewFormError = 2131362786;
        public static int textViewLabelAmount = 2131362806;
        public static int textViewLabelPrize = 2131362807;
        public static int textViewLottery1Name = 2131362813;
        public static int textViewLottery2Name = 2131362814;
        public static int textViewLotteryDate1 = 2131362816;
        public static int textViewLotteryDate2 = 2131362817;
        public static int textViewLotteryName1 = 2131362819;
        public static int textViewLotteryName2 = 2131362820;
        public static int textViewMatchColumnRight = 2131362826;
        public static int textViewMultiplier = 2131362828;
        public static int textViewNoLotteries = 2131362829;
        public static int textViewNumber1 = 2131362833;
        public static int textViewNumber2 = 2131362834;
        public static int textViewOperatorName = 2131362843;
        public static int textViewPaper = 2131362844;
        public static int textViewPoints = 2131362853;
        public static int textViewPrize = 2131362855;
        public static int textViewStatus = 2131362866;
        public static int textViewTirajMixLabel = 2131362871;
        public static int textViewTitle = 2131362872;
        public static int textViewTotal = 2131362876;
        public static int textViewYourChoice = 2131362894;
        public static int toolbarBackground = 2131362910;
        public static int viewCurrencyPrize = 2131362952;
        public static int viewInputBackground = 2131362955;
        public static int viewPager2 = 2131362958;
        public static int viewShadow = 2131362960;
        public static int viewTirajMixInput = 2131362962;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_marriage_plus = 2131558436;
        public static int dialog_marriage_plus_confirm = 2131558488;
        public static int dialog_marriage_plus_confirm_ps = 2131558489;
        public static int fragment_marriage_plus_edit_bet = 2131558521;
        public static int fragment_marriage_plus_home = 2131558522;
        public static int fragment_marriage_plus_recommendation = 2131558523;
        public static int fragment_tiraj_plus_my_bets = 2131558560;
        public static int fragment_tiraj_plus_my_bets_tab = 2131558561;
        public static int item_marriage_plus_bet = 2131558604;
        public static int item_marriage_plus_bet_confirmation = 2131558605;
        public static int item_marriage_plus_my_bet = 2131558606;
        public static int item_marriage_plus_my_bet_item = 2131558607;
        public static int item_marriage_plus_recommendation_bet = 2131558608;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_graph_marriage_plus = 2131820545;

        private navigation() {
        }
    }

    public static final class string {
        public static int label_maryaj_plus = 2132017735;
        public static int marriage_plus_empty = 2132017837;

        private string() {
        }
    }

    private R() {
    }
}
