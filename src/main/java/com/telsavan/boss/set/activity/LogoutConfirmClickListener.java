/*
 * Confirms logout from the settings screen: it closes the dialog, queues a POST with an empty JSON
 * body to the logout URL, then opens LoginActivity and finishes SetMainActivity.
 */
package com.telsavan.boss.set.activity;

import android.content.Intent;
import android.support.v4.volley.VolleyManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.login.activity.LoginActivity;

import org.json.JSONObject;

final class LogoutConfirmClickListener implements View.OnClickListener{
    private SetMainActivity activity;
    
    LogoutConfirmClickListener(SetMainActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        activity.logoutDialog.cancel();
        JSONObject params = new JSONObject();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                ApiUrls.logoutUrl,
                params,
                new SetMainResponseListener(activity),
                new SetMainErrorListener(activity)
                );
        // The request is only queued. The login screen opens right away without waiting for the
        // reply, which SetMainResponseListener only logs.
        VolleyManager.getRequestQueue().add(jsonRequest);
        activity.context.startActivity(new Intent(activity.context, LoginActivity.class));
        // Finishing keeps the settings screen from being left beneath the login screen.
        activity.finish();
    }

}
