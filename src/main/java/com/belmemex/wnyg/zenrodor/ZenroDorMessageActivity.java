package com.belmemex.wnyg.zenrodor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belmemex.wnyg.push.PushJumpRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the push payload passed in the "body" extra when a vendor notification is clicked.
 */
public class ZenroDorMessageActivity extends Activity {

    /**
     * A null intent finishes the activity at once. Otherwise the activity finishes after a body
     * that parses as JSON has been routed, or when the body is empty or does not parse.
     */
    private void handleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String body = intent.getStringExtra("body");
            if (!TextUtils.isEmpty(body)) {
                try {
                    // Parsing first stops a body that is not a JSON object before it reaches the
                    // router.
                    JSONObject jsonObject = new JSONObject(body);
                    PushJumpRouter.INSTANCE.handleNotification(ZenroDorMessageActivity.this,jsonObject.toString(), true);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new payload.
        setIntent(intent);
        handleIntent(intent);
    }
}
