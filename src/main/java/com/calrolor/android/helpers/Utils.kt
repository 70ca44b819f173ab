/*
 * Collects UI helpers shared across screens: opening a link in an external app, restyling bullet
 * spans, wiring the header toolbar and the series filter buttons, and a repeating tick flow. The
 * object holds no state. The header and series helpers attach listeners that capture their
 * arguments and act later on scroll or click, while linkOut and bulleted act at once.
 */
package com.calrolor.android.helpers

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import com.calrolor.android.DtmApp
import com.calrolor.android.R
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.databinding.LayoutSeriesButtonsBinding
import com.calrolor.android.ui.sso.DTMAuth
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import timber.log.Timber

object Utils {

    /**
     * Compares two string constants, so it evaluates to false on every call.
     */
    val isStaging get() = "live" == "staging"

    fun linkOut(url: String?) {
        // Failures, such as no installed app handling the URI, are logged and swallowed, so
        // callers get no signal.
        try {
            DtmApp.instance.applicationContext.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // Starting an activity from the application context requires a new task
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** Plain-call form of [bulleted] for callers outside this object. */
    @JvmName("bulletedOf")
    fun bulleted(text: Spanned, resources: Resources): Spanned = text.bulleted(resources)

    /**
     * Copies the text, then replaces each BulletSpan with a white one over the same range, so span
     * positions stay and only gap width and color change.
     */
    fun Spanned.bulleted(resources: Resources): Spanned = SpannableStringBuilder(this).apply {
        val spans = getSpans(0, length, BulletSpan::class.java)
        for (span in spans) {
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            removeSpan(span)
            val color = ResourcesCompat.getColor(resources, R.color.white, null)
            // The constructor taking a bullet radius exists only from API 28; older devices get
            // the default radius with the same 32px gap.
            val newSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BulletSpan(32, color, 8)
            } else {
                BulletSpan(32, color)
            }
            setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setupHeader(
        navController: NavController,
        auth: DTMAuth,
        res: Resources,
        toolbar: View?,
        scroll: NestedScrollView?,
        clickAction: () -> Unit
    ) {
        val transparent = ColorStateList.valueOf(
            ResourcesCompat.getColor(res, R.color.transparent, null)
        )
        val opaque = ColorStateList.valueOf(
            ResourcesCompat.getColor(res, R.color.darkBlue, null)
        )
        toolbar?.apply {
            backgroundTintList = transparent
            // The toolbar turns dark blue once the scroll offset passes the toolbar's own measured
            // height, e.g. a 56px toolbar becomes opaque at scrollY 57.
            scroll?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                backgroundTintList = if (scrollY > measuredHeight) opaque else transparent
            })
            val button = findViewById<ImageView>(R.id.btnLogin)
            // Logged-in users go to the R.id.fragmentMyDtm destination; everyone else triggers the
            // caller's clickAction.
            button.setOnClickListener {
                if (auth.isLoggedIn()) {
                    navController.navigate(R.id.fragmentMyDtm)
                } else {
                    clickAction()
                }
            }
        }
    }

    /**
     * A cold flow: each collector waits initialDelay ms, then gets Unit at once and again every
     * period ms until its coroutine is cancelled.
     */
    fun tickerFlow(period: Long, initialDelay: Long = 0L) = flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }

    /** Plain-call form of [setup] for callers outside this object. */
    @JvmName("setupSeriesButton")
    fun setup(button: MaterialButton, root: LayoutSeriesButtonsBinding, series: RaceSeries, fetch: (RaceSeries) -> Unit) =
        button.setup(root, series, fetch)

    fun MaterialButton.setup(
        root: LayoutSeriesButtonsBinding,
        series: RaceSeries,
        fetch: (RaceSeries) -> Unit
    ) {
        // Colors are resolved at click time, and all three buttons are recolored so only the one
        // matching series shows as focused before fetch runs.
        setOnClickListener {
            val focusedColor = ColorStateList.valueOf(
                ResourcesCompat.getColor(root.root.resources, R.color.fadedBlue, null)
            )
            val blurredColor = ColorStateList.valueOf(
                ResourcesCompat.getColor(root.root.resources, R.color.darkBlue, null)
            )
            with(root) {
                btnAll.backgroundTintList = if (series == RaceSeries.All) focusedColor else blurredColor
                btnDtm.backgroundTintList = if (series == RaceSeries.DTM) focusedColor else blurredColor
                btnTrophy.backgroundTintList =
                    if (series == RaceSeries.Trophy) focusedColor else blurredColor
            }
            fetch(series)
        }
    }
}
