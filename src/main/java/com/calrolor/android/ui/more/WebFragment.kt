/*
 * Hosts a WebView that loads the url argument given to newInstance, with JavaScript and DOM
 * storage turned on and a default WebChromeClient attached.
 */
package com.calrolor.android.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.calrolor.android.databinding.FragmentWebBinding

class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentWebBinding.inflate(inflater, container, false)
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning true tells the WebView the request is handled, and nothing here
                    // loads it, so link navigations away from the first page do not happen inside
                    // the view.
                    return true
                }
            }
            webChromeClient = WebChromeClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            loadUrl(arguments?.getString(URL) ?: "")
        }
        return binding.root
    }

    companion object {
        const val URL = "url"


        /**
         * The url travels in the arguments bundle, so it survives the fragment being recreated.
         */
        fun newInstance(url: String): WebFragment {
            val f = WebFragment()
            f.arguments = bundleOf(URL to url)
            return f
        }
    }
}
