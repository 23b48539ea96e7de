package com.belbetec.game.tirajmix.screen.main
