package com.belbetec.base;

public final class R {
  private R() {
  }

  public static final class drawable {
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
    private string() {
    }

    public static int game = 2132017640;

    public static int players = 2132018098;

    public static int rules = 2132018236;

    public static int transactions = 2132018739;
  }
}
