/*
 * Defines the user roles and three predicates that group them; isAgent is true only for RETAILER
 * and WHOLESALER, and PAPER_SALE_AGENT has its own separate check.
 */
package com.belbetec.common.api.model

enum class Role {
    UNVERIFIED_USER,
    PLAYER,
    RETAILER,
    WHOLESALER,
    REMITTANCE_AGENT,
    REMITTANCE_ADMIN,
    PLAYER_ADMIN,
    OUTSOURCED_ADMIN,
    SUPER_ADMIN,
    PROMOTER_ADMIN,
    PAPER_SALE_OWNER,
    PAPER_SALE_REGIONAL_MANAGER,
    PAPER_SALE_REGULAR_MANAGER,
    PAPER_SALE_AGENT,
    PAPER_SALE_ADMIN
}

fun Role.isAgent(): Boolean = this == Role.RETAILER || this == Role.WHOLESALER

fun Role.isPlayer(): Boolean = this == Role.PLAYER

fun Role.isPaperSaleAgent(): Boolean = this == Role.PAPER_SALE_AGENT
