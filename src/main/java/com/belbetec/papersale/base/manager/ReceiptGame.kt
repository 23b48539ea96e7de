/*
 * Lists the games that a ticket reissue can target through ReceiptManager.
 */
package com.belbetec.papersale.base.manager

enum class ReceiptGame { Lottery, TirajMix, MarriagePlus }
