/*
 * Immutable pair of a sequence string and a meal value.
 */
package com.welsalio.bigtreehealth.service

data class MealData(val seq: String, val meal: String)
