/*
 * Checks connectivity each time the activity resumes and, when there is no connected active
 * network, shows an alert whose only button is OK.
 */
package com.ad.internet;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ad.wrapper.Wrapper;

/**
 * Tells the player, on resume, that the game needs an internet connection when there is none.
 */
public final class InternetChecking extends Wrapper {
    private AlertDialog dialog;

    @Override
    public void onResume() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no network; the isShowing check keeps
        // repeated resumes from stacking a second dialog over one still on screen.
        if ((network != null && network.isConnected()) || (dialog != null && dialog.isShowing())) return;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("This game needs an internet connection. Please connect and try again.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
