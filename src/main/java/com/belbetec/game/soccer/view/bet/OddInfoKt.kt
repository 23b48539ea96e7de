package com.belbetec.game.soccer.view.bet
