package com.belbetec.papersale.base.model
