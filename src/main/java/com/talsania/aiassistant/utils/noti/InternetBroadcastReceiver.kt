/*
 * On each broadcast it receives, shows a long toast with the no-internet message when the device
 * has no active network or that network is not connected; otherwise it does nothing.
 */
package com.talsania.aiassistant.utils.noti

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import com.talsania.aiassistant.R

class InternetBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if ((activeNetwork != null && activeNetwork.isConnected) == false) {
            val errorMessage = context.getString(R.string.msg_error_no_internet)
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
}
