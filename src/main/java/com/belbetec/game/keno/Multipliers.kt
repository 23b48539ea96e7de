package com.belbetec.game.keno
