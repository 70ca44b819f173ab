/*
 * Captures the nullable WigeSession type so Gson can deserialize into it despite generic type
 * erasure.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.api.WigeSession
import com.google.gson.reflect.TypeToken

class MapResultsTypeToken : TypeToken<WigeSession?>()
