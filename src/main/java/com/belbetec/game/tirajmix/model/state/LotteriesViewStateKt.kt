package com.belbetec.game.tirajmix.model.state
