/*
 * Common isValid check shared by both top-up validation result hierarchies.
 */
package com.belbetec.business.validate

interface TopUpFormValidation {

    fun isValid(): Boolean
}
