package com.belbetec.keno
