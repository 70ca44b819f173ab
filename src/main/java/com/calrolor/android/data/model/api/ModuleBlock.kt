/*
 * Open base for content blocks; because id and order have defaults, subclasses that call
 * ModuleBlock() pass neither.
 */
package com.calrolor.android.data.model.api

open class ModuleBlock(
    val id: String = "",
    val order: Int = 0
)
