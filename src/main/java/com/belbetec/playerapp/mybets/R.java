package com.belbetec.playerapp.mybets;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

public final class R {
    private R() {
    }

    public static final class color {
        public static int charcoal_grey_54 = 0x7f060a00;
        public static int dodger_blue = 0x7f060a01;
        public static int white_three = 0x7f060a02;
    }

    public static final class font {
        public static int gilroy = 0x7f090a00;
    }

    public static final class id {
        @IdRes
        public static int betsFooterViewStuckToBottom = 2131361935;

        @IdRes
        public static int betsFooterViewStuckToContent = 2131361936;

        @IdRes
        public static int betsResultView = 2131361937;

        @IdRes
        public static int buttonDelete = 2131361980;

        @IdRes
        public static int buttonEdit = 2131361983;

        @IdRes
        public static int buttonPermute = 2131361992;

        @IdRes
        public static int checkMark = 2131362058;

        @IdRes
        public static int checkboxSelect = 2131362061;

        @IdRes
        public static int divider = 2131362136;

        @IdRes
        public static int gameTitleWrapper = 2131362233;

        @IdRes
        public static int prizeWrapper = 2131362545;

        @IdRes
        public static int recyclerView = 2131362564;

        @IdRes
        public static int resultsRecycler = 2131362578;

        @IdRes
        public static int space1 = 2131362643;

        @IdRes
        public static int space2 = 2131362644;

        @IdRes
        public static int textViewAmount = 2131362737;

        @IdRes
        public static int textViewBet1 = 2131362750;

        @IdRes
        public static int textViewBet2 = 2131362751;

        @IdRes
        public static int textViewBet3 = 2131362752;

        @IdRes
        public static int textViewBet4 = 2131362753;

        @IdRes
        public static int textViewBetTime = 2131362754;

        @IdRes
        public static int textViewColumnPrize = 2131362768;

        @IdRes
        public static int textViewColumnWager = 2131362769;

        @IdRes
        public static int textViewGameMultiplayer = 2131362787;

        @IdRes
        public static int textViewGameName = 2131362788;

        @IdRes
        public static int textViewLabel = 2131362801;

        @IdRes
        public static int textViewLotteryName = 2131362818;

        @IdRes
        public static int textViewPaper = 2131362844;

        @IdRes
        public static int textViewPoints = 2131362853;

        @IdRes
        public static int textViewPrize = 2131362855;

        @IdRes
        public static int textViewTime = 2131362869;

        @IdRes
        public static int textViewTitle = 2131362872;

        @IdRes
        public static int viewCurrency = 2131362945;

        @IdRes
        public static int viewCurrencyPrize = 2131362952;

        private id() {
        }
    }

    public static final class layout {
        @LayoutRes
        public static int item_bet_history_row = 2131558591;

        @LayoutRes
        public static int item_bet_result = 2131558594;

        @LayoutRes
        public static int item_my_bet = 2131558609;

        @LayoutRes
        public static int item_transaction_error = 2131558636;

        @LayoutRes
        public static int item_transaction_loading = 2131558637;

        @LayoutRes
        public static int item_wager = 2131558640;

        @LayoutRes
        public static int item_wager_history = 2131558641;

        @LayoutRes
        public static int view_bet_history_results = 2131558741;

        @LayoutRes
        public static int view_bet_results = 2131558742;

        @LayoutRes
        public static int view_bets_footer = 2131558751;

        private layout() {
        }
    }

    public static final class string {
        public static int oops_network_failure_loading_up = 0x7f140a00;
        public static int oops_bad_server_response = 0x7f140a01;
        public static int unknown_error = 0x7f140a02;
        public static int please_check_connection = 0x7f140a03;
        public static int and = 0x7f140a04;
        public static int then_try_again = 0x7f140a05;
        public static int lw_lotto_pay_results_button_try_again = 0x7f140a06;
        @StringRes
        public static int draw_time_na_old = 2132017492;

        @StringRes
        public static int error_no_active_draw = 2132017564;

        @StringRes
        public static int next_draw_game_date = 2132018017;

        @StringRes
        public static int voided = 2132018767;

        private string() {
        }
    }
}
