package com.belbetec.game.mines.mines_social;

public final class R {
  private R() {}

  public static final class string {
    public static int mines_auto_play = 2132017874;
    public static int mines_fetching_configuration = 2132017875;
    public static int mines_free_squares = 2132017876;
    public static int mines_game_over = 2132017877;
    public static int mines_game_rules = 2132017878;
    public static int mines_next_round = 2132017880;
    public static int mines_next_round_in_sec = 2132017881;
    public static int mines_risk = 2132017883;
    public static int mines_rules = 2132017884;
    public static int mines_start_the_game_ready = 2132017885;

    private string() {}
  }
}
