package com.belbetec.common.api

/**
 * A 403 ApiError with a fixed code and an empty message.
 */
class UserIsBlocked : ApiError(
    status = 403,
    code = "error.forum.operationForbidden",
    message = "",
    details = null,
)
