/*
 * Contract for filling an accordion. Title and content view holders are created separately, then
 * bound by position, and each title is told which arrow to show.
 */
package dorronix.accordion_library

import android.view.ViewGroup
import com.calrolor.android.helpers.accordion.AccordionView

interface AccordionAdapter {

    enum class ArrowDirection {
        UP,
        DOWN,
        NONE,
    }

    val itemCount: Int

    fun onCreateViewHolderForTitle(parent: ViewGroup): AccordionView.ViewHolder

    fun onCreateViewHolderForContent(parent: ViewGroup): AccordionView.ViewHolder

    fun onBindViewForTitle(viewHolder: AccordionView.ViewHolder, position: Int, arrowDirection: ArrowDirection)

    fun onBindViewForContent(viewHolder: AccordionView.ViewHolder, position: Int)

}
