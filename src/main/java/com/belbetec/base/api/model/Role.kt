/*
 * Enumerates account roles and adds three boolean checks for groups of roles.
 */
package com.belbetec.base.api.model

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

/**
 * Only RETAILER and WHOLESALER count here; REMITTANCE_AGENT and PAPER_SALE_AGENT do not.
 */
val Role.isAgent: Boolean
  get() = this == Role.RETAILER || this == Role.WHOLESALER

val Role.isPlayer: Boolean
  get() = this == Role.PLAYER

val Role.isPaperSaleAgent: Boolean
  get() = this == Role.PAPER_SALE_AGENT
