/*
 * Orders drivers by last name using compareValues, which places null values before non-null ones.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.api.Driver

import kotlin.comparisons.compareValues

class MapDriversSortedByComparator : Comparator<Driver> {

    override fun compare(o1: Driver, o2: Driver) = compareValues(o1.lastName, o2.lastName)
}
