/*
 * Single activity hosting the navigation graph. Bottom-navigation items navigate to the
 * destination with the same id, each destination change is reported to DtmTracking by its label,
 * and news deep links open the news detail screen. It also offers coarse location access through a
 * dialog and, when that permission is held, sends the last known location to Batch.
 */
package com.calrolor.android

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.batch.android.Batch
import com.calrolor.android.data.DtmTracking
import com.calrolor.android.databinding.ActivityMainBinding
import com.calrolor.android.helpers.setupStatusBar
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar(binding.root)
        val navView = binding.bottomNavigation
        val navController = findNavController(R.id.navHostFragment)
        // Returning true marks the tapped item as selected. Menu item ids must match destination
        // or action ids in the graph, or navigate throws.
        navView.setOnItemSelectedListener { item ->
            navController.navigate(item.itemId)
            true
        }
        // Destinations without a label are not tracked.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.toString()?.let {
                DtmTracking.trackScreen(it)
            }
        }
        setupGeoPush()
        // A recreated activity has handled its launching intent already.
        if (savedInstanceState == null) checkDeepLink()
    }

    /**
     * An intent delivered to this running instance is checked directly, because getIntent still
     * returns the intent that started the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkDeepLink(intent)
    }

    // Opens the news detail screen for links whose host is "news"
    private fun checkDeepLink(mIntent: Intent? = null) {
        val intent = mIntent ?: getIntent()
        if(intent != null) {
            intent.data?.let {
                if(it.host == "news") {
                    // For a URI with host news and path /items/42, "42" is passed as detail_id. A
                    // URI with no path passes null.
                    val entryId = it.lastPathSegment
                    val navController = findNavController(R.id.navHostFragment)
                    navController.navigate(R.id.newsDetails, bundleOf("detail_id" to entryId))
                }
            }
        }
    }

    private fun setupGeoPush() {
        if(hasLocationPermission()) {
            startLocationClient()
        }
        else if (!Prefs.getBoolean("location_asked", false)) {
            val dialog = MaterialDialog(this)
            dialog.message(R.string.dialog_location)
            dialog.positiveButton(R.string.dialog_ok) {
                // Request code 123 is matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 123)
            }
            dialog.negativeButton(R.string.dialog_location_no) {
                Prefs.putBoolean("location_asked", true)
            }
            dialog.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission is checked again instead of reading grantResults, so the client starts
        // only when the permission is actually held.
        if(hasLocationPermission()) {
            when(requestCode) {
                123 -> {
                    startLocationClient()
                }
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Both callers check hasLocationPermission first, and the lint suppression depends on that.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // lastLocation can deliver null, e.g. when no fix is cached, and then nothing is sent to
        // Batch. There is no failure listener, so errors are ignored.
        fusedLocationClient.lastLocation.addOnSuccessListener { lastKnownLocation ->
            lastKnownLocation?.let {
                Batch.User.trackLocation(lastKnownLocation)
            }
        }
    }
}
