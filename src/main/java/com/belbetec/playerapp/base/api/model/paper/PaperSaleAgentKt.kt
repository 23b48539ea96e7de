package com.belbetec.playerapp.base.api.model.paper

/**
 * A null agent yields "N/A". Whitespace-only names count as absent, so firstName "X" with lastName
 * "  " returns "X".
 */
fun PaperSaleAgent?.getDisplayName(): String? {
    if (this == null) {
        return "N/A"
    }

    return when {
        this.businessName.isNullOrBlank().not() -> {
            // Si existe un nombre de negocio, usarlo.
            this.businessName
        }
        this.firstName.isNullOrBlank().not() && this.lastName.isNullOrBlank().not() -> {
            // Si existe nombre y apellido, concatenarlos.
            "${this.firstName} ${this.lastName}"
        }
        this.firstName.isNullOrBlank().not() -> {
            // Si solo existe el nombre, usarlo.
            this.firstName
        }
        this.lastName.isNullOrBlank().not() -> {
            // Si solo existe el apellido, usarlo.
            this.lastName
        }
        else -> {
            // Usar el número de teléfono como último recurso.
            this.phone
        }
    }
}
