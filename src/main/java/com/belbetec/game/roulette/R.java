package com.belbetec.game.roulette;

public final class R {
  private R() {

  }

  public static final class attr {
    public static int cornerRadius = 2130968944;
    public static int mode = 2130969499;
    public static int roulette_type = 2130969663;
    public static int table_number = 2130969834;

    private attr() {}
  }

  public static final class color {
    public static int roulette_background_darker_green = 2131100520;
    public static int roulette_background_highlight = 2131100521;
    public static int roulette_background_lighter_green = 2131100522;
    public static int roulette_button_black = 2131100524;
    public static int roulette_button_dialog_action_text = 2131100526;
    public static int roulette_button_dialog_top_up_text = 2131100529;
    public static int roulette_button_green = 2131100534;
    public static int roulette_button_red = 2131100535;
    public static int roulette_chip_black = 2131100536;
    public static int roulette_chip_white = 2131100537;
    public static int roulette_divider_normal = 2131100541;
    public static int roulette_divider_thick = 2131100542;
    public static int roulette_double_button_text = 2131100543;
    public static int roulette_stats_black = 2131100544;
    public static int roulette_stats_green = 2131100545;
    public static int roulette_stats_red = 2131100546;
    public static int roulette_table_button_text = 2131100547;
    public static int roulette_wheel = 2131100548;

    private color() {}
  }

  public static final class dimen {
    public static int roulette_chip_stack_shift = 2131166054;
    public static int roulette_prize_big = 2131166055;
    public static int roulette_prize_small = 2131166056;
    public static int roulette_table_chip_size_mini = 2131166057;
    public static int roulette_table_chip_size_regular = 2131166058;
    public static int roulette_table_number_text_size = 2131166059;
    public static int roulette_table_number_text_size_mini_roulette = 2131166060;
    public static int roulette_table_place_height = 2131166061;
    public static int roulette_table_place_height_mini = 2131166062;
    public static int roulette_table_side_places_text_size = 2131166063;
    public static int roulette_table_side_places_text_size_big = 2131166064;
    public static int roulette_table_side_places_text_size_smaller = 2131166065;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_balance_roulette_points = 2131231050;
    public static int background_balance_roulette_points_cropped = 2131231051;
    public static int background_roulette_dialog = 2131231091;
    public static int background_roulette_stats = 2131231092;
    public static int background_roulette_table = 2131231093;
    public static int background_roulette_table_black = 2131231094;
    public static int background_roulette_table_black_round = 2131231095;
    public static int background_roulette_table_button_frame = 2131231096;
    public static int background_roulette_table_button_frame_black = 2131231097;
    public static int background_roulette_table_button_frame_black_diamond = 2131231098;
    public static int background_roulette_table_button_frame_red = 2131231099;
    public static int background_roulette_table_button_frame_red_diamond = 2131231100;
    public static int background_roulette_table_red = 2131231101;
    public static int background_roulette_table_red_round = 2131231102;
    public static int background_roulette_wheel = 2131231103;
    public static int background_winning_number_black = 2131231141;
    public static int diamond_black = 2131231243;
    public static int diamond_red = 2131231244;
    public static int ic_chip_100_primary = 2131231349;
    public static int ic_chip_100_secondary = 2131231350;
    public static int ic_chip_10_primary = 2131231351;
    public static int ic_chip_10_secondary = 2131231352;
    public static int ic_chip_10k = 2131231353;
    public static int ic_chip_1k_primary = 2131231354;
    public static int ic_chip_1k_secondary = 2131231355;
    public static int ic_chip_25_primary = 2131231356;
    public static int ic_chip_25_secondary = 2131231357;
    public static int ic_chip_2_primary = 2131231358;
    public static int ic_chip_2_secondary = 2131231359;
    public static int ic_chip_500_primary = 2131231360;
    public static int ic_chip_500_secondary = 2131231361;
    public static int ic_chip_50_primary = 2131231362;
    public static int ic_chip_50_secondary = 2131231363;
    public static int ic_chip_5k_primary = 2131231364;
    public static int ic_chip_5k_secondary = 2131231365;
    public static int ic_roulette_ball = 2131231614;
    public static int ic_roulette_logo = 2131231615;
    public static int roulette_divider_normal = 2131231809;
    public static int roulette_divider_thick = 2131231810;
    public static int wheel_handler = 2131231858;
    public static int wheel_number_pad_full = 2131231861;
    public static int wheel_number_pad_mini = 2131231862;
    public static int wheel_pins = 2131231864;

    private drawable() {}
  }

  public static final class id {
    public static int ball = 2131361911;
    public static int ballPad = 2131361912;
    public static int bottom = 2131361941;
    public static int bottomOfTableChipPlacer = 2131361943;
    public static int buttonAction = 2131361961;
    public static int buttonClear = 2131361972;
    public static int buttonClose = 2131361974;
    public static int buttonColumn1 = 2131361975;
    public static int buttonColumn2 = 2131361976;
    public static int buttonColumn3 = 2131361977;
    public static int buttonDecrease = 2131361979;
    public static int buttonDoubleWager = 2131361982;
    public static int buttonHome = 2131361986;
    public static int buttonIncrease = 2131361987;
    public static int buttonMute = 2131361988;
    public static int buttonPlay = 2131362008;
    public static int buttonReplay = 2131362011;
    public static int buttonTable0 = 2131362018;
    public static int buttonTable00 = 2131362019;
    public static int buttonTable00112233 = 2131362020;
    public static int buttonTable13to24 = 2131362021;
    public static int buttonTable19to36 = 2131362022;
    public static int buttonTable1to12 = 2131362023;
    public static int buttonTable1to18 = 2131362024;
    public static int buttonTable25to36 = 2131362025;
    public static int buttonTableBlack = 2131362026;
    public static int buttonTableNonPair = 2131362027;
    public static int buttonTablePair = 2131362028;
    public static int buttonTableRed = 2131362029;
    public static int buttonTopUp = 2131362030;
    public static int buttonTurbo = 2131362032;
    public static int buttonUndo = 2131362033;
    public static int chipPlacer = 2131362063;
    public static int chipView = 2131362064;
    public static int clickerForRow = 2131362078;
    public static int dialogHelp = 2131362126;
    public static int endOfTableChipPlacer = 2131362191;
    public static int fragmentContainer = 2131362224;
    public static int halfOfTheScreenGuideline = 2131362244;
    public static int imageViewLogo = 2131362282;
    public static int mini = 2131362381;
    public static int moneyPoints = 2131362384;
    public static int moneyWager = 2131362385;
    public static int number_0 = 2131362459;
    public static int number_00 = 2131362460;
    public static int number_1 = 2131362461;
    public static int number_10 = 2131362462;
    public static int number_11 = 2131362463;
    public static int number_12 = 2131362464;
    public static int number_13 = 2131362465;
    public static int number_14 = 2131362466;
    public static int number_15 = 2131362467;
    public static int number_16 = 2131362468;
    public static int number_17 = 2131362469;
    public static int number_18 = 2131362470;
    public static int number_19 = 2131362471;
    public static int number_2 = 2131362472;
    public static int number_20 = 2131362473;
    public static int number_21 = 2131362474;
    public static int number_22 = 2131362475;
    public static int number_23 = 2131362476;
    public static int number_24 = 2131362477;
    public static int number_25 = 2131362478;
    public static int number_26 = 2131362479;
    public static int number_27 = 2131362480;
    public static int number_28 = 2131362481;
    public static int number_29 = 2131362482;
    public static int number_3 = 2131362483;
    public static int number_30 = 2131362484;
    public static int number_31 = 2131362485;
    public static int number_32 = 2131362486;
    public static int number_33 = 2131362487;
    public static int number_34 = 2131362488;
    public static int number_35 = 2131362489;
    public static int number_36 = 2131362490;
    public static int number_4 = 2131362491;
    public static int number_5 = 2131362493;
    public static int number_6 = 2131362494;
    public static int number_7 = 2131362495;
    public static int number_8 = 2131362496;
    public static int number_9 = 2131362497;
    public static int primary = 2131362543;
    public static int progress = 2131362546;
    public static int progressBar = 2131362547;
    public static int recyclerViewBets = 2131362565;
    public static int recyclerViewResults = 2131362570;
    public static int recyclerViewStats = 2131362571;
    public static int regular = 2131362573;
    public static int scroller = 2131362605;
    public static int secondary = 2131362616;
    public static int stack0 = 2131362661;
    public static int stack00 = 2131362662;
    public static int stack00112233 = 2131362663;
    public static int stack13to24 = 2131362664;
    public static int stack19to36 = 2131362665;
    public static int stack1to12 = 2131362666;
    public static int stack1to18 = 2131362667;
    public static int stack25to36 = 2131362668;
    public static int stackBlack = 2131362669;
    public static int stackFirstColumn = 2131362670;
    public static int stackNonPair = 2131362671;
    public static int stackPair = 2131362672;
    public static int stackRed = 2131362673;
    public static int stackRow = 2131362674;
    public static int stackSecondColumn = 2131362675;
    public static int stackThirdColumn = 2131362676;
    public static int startOfTableChipPlacer = 2131362680;
    public static int statsBackground = 2131362685;
    public static int statsContainer = 2131362686;
    public static int stepperNumberOfDraws = 2131362688;
    public static int stepperWagers = 2131362689;
    public static int subTotalDivider = 2131362692;
    public static int subTotalLayout = 2131362693;
    public static int tableBackground = 2131362700;
    public static int tableChips = 2131362701;
    public static int tableNumbers = 2131362702;
    public static int textViewAmount = 2131362737;
    public static int textViewBalancePoints = 2131362748;
    public static int textViewBet = 2131362749;
    public static int textViewColumnAmount = 2131362765;
    public static int textViewColumnBet = 2131362766;
    public static int textViewColumnNumber = 2131362767;
    public static int textViewColumnPrize = 2131362768;
    public static int textViewCurrency = 2131362773;
    public static int textViewMessage = 2131362827;
    public static int textViewNumber = 2131362832;
    public static int textViewNumberMini = 2131362835;
    public static int textViewNumberRegular = 2131362837;
    public static int textViewPrize = 2131362855;
    public static int textViewTitle = 2131362872;
    public static int textViewWager = 2131362888;
    public static int textViewWinningNumber = 2131362890;
    public static int toolbarBackground = 2131362910;
    public static int topOfTableChipPlacer = 2131362915;
    public static int view1 = 2131362939;
    public static int view2 = 2131362940;
    public static int wheel = 2131362974;
    public static int wheelBackground = 2131362975;
    public static int wheelHandler = 2131362976;
    public static int wheelNumberPad = 2131362977;
    public static int widgetNumberOfDraw = 2131362979;

    private id() {}
  }

  public static final class layout {
    public static int activity_roulette = 2131558446;
    public static int dialog_roulette_error = 2131558493;
    public static int dialog_roulette_win = 2131558494;
    public static int fragment_roulette_mini = 2131558532;
    public static int fragment_roulette_mini_results_mode = 2131558533;
    public static int fragment_roulette_mini_wheel_mode = 2131558534;
    public static int fragment_roulette_regular = 2131558535;
    public static int fragment_roulette_regular_results_mode = 2131558536;
    public static int fragment_roulette_regular_wheel_mode = 2131558537;
    public static int item_roulette_results_bet = 2131558614;
    public static int item_roulette_results_header = 2131558615;
    public static int item_roulette_results_prize = 2131558616;
    public static int item_roulette_results_winning_number = 2131558617;
    public static int item_roulette_stats_number = 2131558618;
    public static int item_roulette_table = 2131558619;
    public static int item_roulette_table_bet = 2131558620;
    public static int view_roulette_number = 2131558764;
    public static int view_stepper_chip = 2131558768;
    public static int view_wheel = 2131558771;

    private layout() {}
  }

  public static final class string {
    public static int roulette_no_money = 2132018230;
    public static int roulette_too_many_bets = 2132018231;
    public static int roulette_winning_dialog_replay_multiple = 2132018232;
    public static int roulette_winning_dialog_replay_once = 2132018233;

    private string() {}
  }

  public static final class styleable {
    public static int ChipView_chip;
    public static int ChipView_mode = 1;
    public static int RouletteChipStack_roulette_type;
    public static int RouletteNumberView_bet_view_type;
    public static int RouletteNumberView_button_type = 1;
    public static int RouletteNumberView_roulette_type = 2;
    public static int RouletteNumberView_symbol_image = 3;
    public static int RouletteNumberView_table_number = 4;
    public static int RouletteTableChipDropView_button_type;
    public static int RouletteTableChipDropView_roulette_type = 1;
    public static int RouletteTableChipsView_button_type;
    public static int RouletteTableChipsView_roulette_type = 1;
    public static int RouletteTableNumbers_button_type;
    public static int RouletteTableNumbers_roulette_type = 1;
    public static int StatsLinearLayout_cornerRadius;
    public static int WheelView_button_type;
    public static int WheelView_roulette_type = 1;
    public static int[] ChipView = {2130968792, 2130969499};
    public static int[] RouletteChipStack = {2130969663};
    public static int[] RouletteNumberView = {2130968713, 2130968754, 2130969663, 2130969804, 2130969834};
    public static int[] RouletteTableChipDropView = {2130968754, 2130969663};
    public static int[] RouletteTableChipsView = {2130968754, 2130969663};
    public static int[] RouletteTableNumbers = {2130968754, 2130969663};
    public static int[] StatsLinearLayout = {2130968944};
    public static int[] WheelView = {2130968754, 2130969663};

    private styleable() {}
  }
}
