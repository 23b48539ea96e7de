/*
 * ApiError preset for a 403 forbidden response with an empty message.
 */
package com.belbetec.common.api

class UserIsBlocked : ApiError(
    restCode = 403,
    errorCode = "error.forum.operationForbidden",
    errorMessage = "",
    errorDetails = null,
)
