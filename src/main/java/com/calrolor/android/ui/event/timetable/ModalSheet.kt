/*
 * Shows a bottom sheet that hosts one child fragment, sized from a height and width kept in its
 * arguments. withWebView has to be called before the view is created, because onCreateView adds
 * whatever contentFragment holds at that moment to modalContainer. onCreateDialog runs first, so
 * onCreateView can attach its dismiss listener to the dialog. onStart then shrinks the sheet's
 * parent view to match the stored size.
 */
package com.calrolor.android.ui.event.timetable

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.calrolor.android.R
import com.calrolor.android.databinding.ModalSheetBinding
import com.calrolor.android.ui.more.WebFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModalSheet(): BottomSheetDialogFragment() {

    // The size is kept in the arguments, so the sheet the system recreates has it too.
    constructor(mHeight:Int, mWidth:Int): this() {
        arguments = bundleOf("height" to mHeight, "width" to mWidth)
    }

    /**
     * requireArguments throws if the no-argument constructor was used and no arguments were set,
     * and a missing key reads as 0.
     */
    private val mHeight get() = requireArguments().getInt("height")
    private val mWidth get() = requireArguments().getInt("width")

    private var binding: ModalSheetBinding?  = null
    private var customBackground:Int? = null
    private var contentFragment: Fragment? = null

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View?{
        binding = ModalSheetBinding.inflate(inflater, container,false)

        contentFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.modalContainer, it)
                .commit()
        }

        customBackground?.let { background ->
            binding?.sheetContainer?.setBackgroundResource(background)
        }

        // On dismiss, the child fragment is removed before the sheet closes itself.
        dialog?.setOnDismissListener {
            contentFragment?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
            dismiss()
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // set dialog size
        (requireView().parent as? ViewGroup)?.let{
            (mWidth*0.08).toInt().let {m ->
                it.layoutParams.height = mHeight - m
                // Both sides lose the same margin, 8% of the width, and the inner `it` is still
                // the parent view: for a width of 1000 and a height of 2000, m is 80, giving 920
                // wide and 1920 tall.
                it.layoutParams.width = mWidth - m
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ModalSheetTheme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 3000
        }
    }

    /**
     * The fragment is only stored here and is shown the next time the view is created.
     */
    fun withWebView(url:String){
        contentFragment = WebFragment.newInstance(url)
    }
}
