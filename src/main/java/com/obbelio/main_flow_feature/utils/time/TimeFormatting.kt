/*
 * Formats a date-time as 24-hour clock time only, without the date or the seconds.
 */
package com.obbelio.main_flow_feature.utils.time

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val simpleTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Hours and minutes, e.g. "09:05".
 */
fun LocalDateTime.toSimpleTimeString(): String = format(simpleTimeFormatter)
