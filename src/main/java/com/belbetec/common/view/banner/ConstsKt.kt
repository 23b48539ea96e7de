/*
 * The delay in milliseconds between carousel auto-slide steps, which is 8 seconds. Java sees it as
 * a static on ConstsKt.
 */
@file:JvmName("ConstsKt")

package com.belbetec.common.view.banner

const val VIEW_PAGER_AUTO_SLIDE_TIMEOUT = 8000L
