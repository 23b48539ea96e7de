package com.belbetec.game.shared.libgdx;

public final class R {
    private R() {
        // No instances.
    }
}
