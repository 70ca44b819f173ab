/*
 * Groups a list of DriverModule entries into a single set.
 */
package com.calrolor.android.data.model.api

data class DriverModuleSet(val modules: List<DriverModule>)
