package ag.sportradar.avvplayer.player.ui.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.exoplayer2.ui.DefaultTimeBar

/**
 * The player's time bar, declared in the control layouts; the control binding drives it as a
 * [com.google.android.exoplayer2.ui.TimeBar].
 */
class AVVTimebar(context: Context, attrs: AttributeSet?) : DefaultTimeBar(context, attrs)
