package com.belbetec.common.api.model.woulib

/** Status of a Woulib bet. */
enum class WoulibBetStatus { PENDING, IN_GAME, CASHED_OUT, LOST }
