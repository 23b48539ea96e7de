/*
 * Returns a new random UUID in its standard string form.
 */
package com.belbetec.common.util

import java.util.UUID

fun generateId(): String = UUID.randomUUID().toString()
