package com.torverel.appbundles.internal

import s7.c

/**
 * Each constant's annotation argument is its lowercase snake_case name.
 */
enum class Status {
    @c("trialing") TRIALING,
    @c("active") ACTIVE,
    @c("incomplete") INCOMPLETE,
    @c("incomplete_expired") INCOMPLETE_EXPIRED,
    @c("past_due") PAST_DUE,
    @c("canceled") CANCELED,
    @c("unpaid") UNPAID,
    @c("unknown") UNKNOWN
}
