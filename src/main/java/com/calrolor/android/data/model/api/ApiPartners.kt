/*
 * Wraps a list of Partner values in a single partners field.
 */
package com.calrolor.android.data.model.api

data class ApiPartners(
  val partners: List<Partner>
)
