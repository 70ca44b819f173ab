/*
 * Holds Stage entries as a list under the pages property.
 */
package com.calrolor.android.data.model

data class ApiStage(val pages: List<Stage>)
