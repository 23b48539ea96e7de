/*
 * Contract every validator below implements: one input value mapped to one result.
 */
package com.belbetec.business.validate

interface FormValidator<T, E> {

    fun validate(value: T): E
}
