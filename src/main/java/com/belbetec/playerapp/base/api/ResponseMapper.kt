/*
 * Converts a response model to a data model, returning null to drop it.
 */
package com.belbetec.playerapp.base.api

interface ResponseMapper<in R: Any, out D: Any> {
    fun map(responseModel: R): D?
}
