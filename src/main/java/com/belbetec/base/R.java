package com.belbetec.base;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_flash_off = 2131231414;
    public static int ic_flash_lights = 2131231413;
    public static int bg_barcode_frame_error = 2131231151;
    public static int bg_barcode_frame = 2131231150;
    public static int placeholder = 2131231799;
    public static int ic_transaction_type_withdraw = 2131231651;
    public static int ic_transaction_type_transfer = 2131231650;
    public static int ic_transaction_type_royalty = 2131231649;
    public static int ic_transaction_type_purchase = 2131231648;
    public static int ic_transaction_type_promotional = 2131231647;
    public static int ic_transaction_type_convert_currency = 2131231646;
    public static int ic_transaction_type_bet = 2131231645;
    public static int ic_icons_win = 2131231472;
    public static int ic_dollar_grey = 2131235073;
    public static int ic_dollar_green = 2131235072;
    public static int divider = 2131231245;
    public static int pay_view_yellow_background = 2131231789;
    public static int pay_view_grey_background = 2131231788;
    public static int pay_view_error_red_background = 2131231787;
    public static int pay_view_error_gray_background = 2131231786;
    public static int ic_pay_on_green_circle = 2131231550;
    public static int ic_pay_no_transferred = 2131231549;
    public static int button_filled_background = 2131231186;
    public static int ic_pin_remmitance_selected = 2131231562;
    public static int ic_pin_remmitance = 2131231561;
    public static int ic_pin_agent_selected = 2131231558;
    public static int ic_pin_agent = 2131231555;
    public static int edit_text_light_error_background = 2131231255;
    public static int edit_text_light_background = 2131231254;
    public static int edit_text_light_accent_background = 2131231253;
    public static int edit_text_dark_error_background = 2131231252;
    public static int edit_text_dark_background = 2131231251;
    public static int edit_text_dark_accent_background = 2131231250;
    public static int background_stepper = 2131231120;
        public static int ic_trash_can = 2131234050;
    private drawable() {
    }

    public static int ic_bottom_bar_calendar = 2131231315;

    public static int ic_bottom_bar_game = 2131231317;

    public static int ic_bottom_bar_players = 2131231320;

    public static int ic_bottom_bar_receipts = 2131231322;

    public static int ic_bottom_bar_rules = 2131231323;
  }

  public static final class string {
    public static int ticket_verification = 2132018630;
    public static int location_working_from_to = 2132017758;
    public static int location_open_now = 2132017757;
    public static int location_closed_today = 2132017756;
    private string() {
    }

    public static int game = 2132017640;

    public static int players = 2132018098;

    public static int rules = 2132018236;

    public static int transactions = 2132018739;
  }
  public static final class color {
    public static int very_light_pink_30 = 2131100607;
    public static int red = 2131100516;
    public static int cool_grey = 2131099746;
    public static int cool_green = 2131099745;
    public static int bluey_grey = 2131099688;
    public static int white_56 = 2131100616;
    public static int white = 2131100613;
    public static int watermelon = 2131100610;
    public static int colorPrimary = 2131099730;
    public static int charcoal_grey_56 = 2131099719;
    private color() {
    }

    public static int charcoal_grey = 2131099718;
  }
  public static final class dimen {
    public static int bottom_sheet_min_height = 2131165274;
    public static int padding_16 = 2131169536;
    private dimen() {
    }

    public static int keno_stepper_min_width = 2131165398;
  }
  public static final class id {
    public static int value = 2131362936;
    public static int title = 2131362905;
    public static int time = 2131362904;
    public static int overlay = 2131362517;
    public static int icon = 2131362257;
    public static int viewBadge = 2131362942;
    public static int textViewValue = 2131362884;
    public static int buttonIncrease = 2131361987;
    private id() {
    }

    public static int buttonDecrease = 2131361979;
  }
  public static final class layout {
    public static int ticker_item_view = 2131558736;
    private layout() {
    }

    public static int view_keno_stepper = 2131558756;
  }
  public static final class style {
    public static int AppTheme_AppBottomSheetDialogThemeLight = 2132082705;
    public static int PinDialogStyle = 2132083078;
    private style() {
    }

    public static int FullScreenDialogStyle = 2132083053;
  }
  public static final class styleable {
    private styleable() {
    }

    public static int[] HorizontalTickerView = {
      2130969673, 2130969674, 2130969675
    };

    public static int HorizontalTickerView_scrollOffset = 0;

    public static int HorizontalTickerView_scrollingSpeed = 2;

    public static int[] KenoStepper = {
      16842766
    };

    public static int KenoStepper_android_enabled = 0;
  }
  public static final class anim {
    public static int slide_up_animation = 2130772027;
    private anim() {
    }

    public static int slide_down_animation = 2130772026;
  }
  public static final class integer {
    private integer() {
    }

    public static int maxTicketNumberLength = 2131427380;
  }
}
