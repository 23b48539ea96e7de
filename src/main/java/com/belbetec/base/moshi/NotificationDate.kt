/*
 * Copies a Date's instant into its own type, which NotificationDateAdapter reads and writes.
 */
package com.belbetec.base.moshi

import java.util.Date

class NotificationDate(date: Date) : Date(date.time)
