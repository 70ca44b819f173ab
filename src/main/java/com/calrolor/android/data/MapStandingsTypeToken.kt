/*
 * Captures the nullable WigeStanding type so Gson can deserialize into it despite generic type
 * erasure.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.api.WigeStanding
import com.google.gson.reflect.TypeToken

class MapStandingsTypeToken : TypeToken<WigeStanding?>()
