/*
 * Carries optional error texts that default to null, plus two flags that default to false; only
 * recoverable can be changed after construction.
 */
package com.calrolor.android.data.model

data class Error(val error: String? = null,
                  val error_description: String? = null,
                  val hint: String? = null,
                  val message: String? = null,
                  var recoverable: Boolean = false,
                  val networkError: Boolean = false)
