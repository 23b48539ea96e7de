package com.belbetec.game.woulib.assets;

public final class R {
    private R() {}
}
