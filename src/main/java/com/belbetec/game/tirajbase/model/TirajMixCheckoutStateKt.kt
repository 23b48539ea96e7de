package com.belbetec.game.tirajbase.model
