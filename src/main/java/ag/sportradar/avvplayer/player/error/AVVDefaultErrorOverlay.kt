/*
 * Builds the error view shown over the player. onCreateErrorView picks one of three layouts from
 * the parent's width, and the two inflate helpers fill that layout with the error data, a
 * skin-based icon tint and click handlers. Both helpers call the open getErrorIconRes and
 * getErrorIconColor, so a subclass can change the icon and its color in every layout variant. The
 * reload button in each variant hands control back through restoreData.restore(). Views are
 * inflated with attachToRoot false, so the caller must add the returned view to the parent itself.
 */
package ag.sportradar.avvplayer.player.error

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.ui.PxTpDpConverter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

open class AVVDefaultErrorOverlay : AVVErrorOverlayDelegate {

    override fun onCreateErrorView(parent: ViewGroup, error: AVVError, skin: Skin, restoreData: AVVRestorePlayer): View {
        // Layout variant is chosen by the parent's width in dp
        val widthDp = PxTpDpConverter.convert(parent.width)
        // The bounds are strict: a converted width of 250 gives the mini layout, exactly 300 or
        // exactly 900 give the normal one, and 901 gives the large one.
        return when {
            widthDp < 300 -> {
                inflateMiniError(parent = parent, error = error, skin = skin, restoreData = restoreData)
            }
            widthDp > 900 -> {
                inflateErrorViewWithAllFunctionality(R.layout.avv_error_large, parent, error, skin, restoreData)
            }
            else -> {
                inflateErrorViewWithAllFunctionality(R.layout.avv_error_normal, parent, error, skin, restoreData)
            }
        }
    }

    /**
     * Serves both the normal and the large layout, so each must contain the errorIcon,
     * userMessage, technicalMessage and reloadButton ids; a missing id makes findViewById return
     * null, and the calls below would then fail.
     */
    private fun inflateErrorViewWithAllFunctionality(layout: Int, parent: ViewGroup, error: AVVError, skin: Skin, restoreData: AVVRestorePlayer): View {
        val errorView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val iconView = errorView.findViewById<ImageView>(R.id.errorIcon)
        val userMessageView = errorView.findViewById<TextView>(R.id.userMessage)
        val technicalMessageView = errorView.findViewById<TextView>(R.id.technicalMessage)
        val reloadView = errorView.findViewById<TextView>(R.id.reloadButton)

        reloadView.setOnClickListener {
            restoreData.restore()
        }
        iconView.setImageResource(getErrorIconRes())
        iconView.setColorFilter(getErrorIconColor(skin))
        userMessageView.text = error.localizedDescription

        // Both texts are formatted once here and captured by the click listener. The short one
        // carries only the internal code, while the long one adds the technical description and
        // the external code, which is -1 when no caller set it.
        val technicalTextShort = parent.resources.getString(R.string.avv_error_technical_text_short, error.internalErrorCode.toString())
        val technicalTextLong = parent.resources.getString(R.string.avv_error_technical_text, error.internalErrorCode.toString(), error.technicalDescription, error.externalErrorCode.toString())
        technicalMessageView.text = technicalTextShort

        // Tapping toggles between the short and the long technical text
        technicalMessageView.setOnClickListener {
            val previousText = (it as? TextView)?.text
            if (previousText == technicalTextShort) {
                (it as? TextView)?.text = technicalTextLong
            } else {
                (it as? TextView)?.text = technicalTextShort
            }
        }

        return errorView
    }

    /**
     * The mini layout has no user message view, so localizedDescription is not shown at all; the
     * full technical text is reached through a short toast instead of by toggling the label.
     */
    private fun inflateMiniError(parent: ViewGroup, error: AVVError, skin: Skin, restoreData: AVVRestorePlayer): View {
        val errorView = LayoutInflater.from(parent.context).inflate(R.layout.avv_error_mini, parent, false)
        val iconView = errorView.findViewById<ImageView>(R.id.errorIcon)
        val technicalMessageView = errorView.findViewById<TextView>(R.id.technicalMessage)
        val reloadView = errorView.findViewById<TextView>(R.id.reloadButton)

        reloadView.setOnClickListener {
            restoreData.restore()
        }
        iconView.setImageResource(getErrorIconRes())
        iconView.setColorFilter(getErrorIconColor(skin))

        val technicalTextShort = parent.resources.getString(R.string.avv_error_technical_text_short, error.internalErrorCode.toString())
        val technicalTextLong = parent.resources.getString(R.string.avv_error_technical_text, error.internalErrorCode.toString(), error.technicalDescription, error.externalErrorCode.toString())
        technicalMessageView.text = technicalTextShort

        technicalMessageView.setOnClickListener {
            Toast.makeText(it.context, technicalTextLong, Toast.LENGTH_SHORT).show()
        }

        return errorView
    }

    @DrawableRes
    open fun getErrorIconRes(): Int {
        return R.drawable.ic_avv_error
    }

    /**
     * ImageView.setColorFilter(int) uses SRC_ATOP mode, so the opaque parts of the icon take the
     * skin's label graphical color in every layout.
     */
    @ColorInt
    open fun getErrorIconColor(skin: Skin): Int {
        return skin.colors.label.graphicalColor
    }

}
