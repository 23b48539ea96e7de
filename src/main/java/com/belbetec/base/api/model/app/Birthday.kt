/*
 * Gives a Date its own type by copying its millisecond timestamp.
 */
package com.belbetec.base.api.model.app

import java.util.Date

class Birthday(date: Date) : Date(date.time)
