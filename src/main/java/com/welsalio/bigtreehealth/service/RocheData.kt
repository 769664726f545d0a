/*
 * Immutable record holding sequence, date, value and type as strings.
 */
package com.welsalio.bigtreehealth.service

data class RocheData(val seq: String, val date: String, val value: String, val type: String)
