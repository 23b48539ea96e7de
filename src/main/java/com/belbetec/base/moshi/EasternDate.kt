/*
 * Copies a Date's instant into its own type, which ServerEasternDateAdapter reads and writes.
 */
package com.belbetec.base.moshi

import java.util.Date

class EasternDate(date: Date) : Date(date.time)
