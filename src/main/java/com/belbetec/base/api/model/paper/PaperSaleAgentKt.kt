/*
 * Chooses a label: business name, else "first last", else whichever name exists, else phone; a
 * null agent gives "N/A".
 */
package com.belbetec.base.api.model.paper

import kotlin.text.isNullOrBlank

/**
 * Agents can be names of stores.
 * */
fun PaperSaleAgent?.getDisplayName() : String? = this?.run {
    if (!businessName.isNullOrBlank()) businessName
    else if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) "$firstName $lastName"
    else if (!firstName.isNullOrBlank()) firstName
    else if (!lastName.isNullOrBlank()) lastName
    else phone
} ?: "N/A"
