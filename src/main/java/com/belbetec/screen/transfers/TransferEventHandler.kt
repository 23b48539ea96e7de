package com.belbetec.screen.transfers
