/*
 * Displays the string held by TicketsViewModel in a single TextView. The view model is scoped to
 * this fragment, the binding is valid only from onCreateView to onDestroyView, and the observer is
 * tied to viewLifecycleOwner so updates stop when the view is destroyed.
 */
package com.calrolor.android.ui.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calrolor.android.databinding.FragmentTicketsBinding

class TicketsFragment : Fragment() {

    private var _binding: FragmentTicketsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private lateinit var ticketsViewModel: TicketsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) returns the same instance for this fragment across configuration
        // changes.
        ticketsViewModel =
            ViewModelProvider(this).get(TicketsViewModel::class.java)

        _binding = FragmentTicketsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textNotifications
        ticketsViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing lets the destroyed views be collected; reading binding after this throws
        // because of the non-null assertion.
        _binding = null
    }
}
