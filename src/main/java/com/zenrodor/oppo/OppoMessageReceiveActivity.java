package com.zenrodor.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import f.t.a.f_2;
import f.t.a.i_2;

import java.util.HashMap;

public class OppoMessageReceiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent(intent);
    }

    private void parseIntent(Intent intent) {
        if (intent.getExtras() != null) {
            HashMap<String,String> map = new HashMap<>();
            for (String key : intent.getExtras().keySet()){
                map.put(key,intent.getStringExtra(key));
            }
            String data = new Gson().toJson(map);
            i_2 message = new i_2();
            message.h(OppoPushProvider.OPPO);
            message.g(data);
            f_2.e().d().a().log(OppoPushProvider.OPPO,"data is " + data);
            f_2.e().d().c().b(getApplicationContext(),message);
        }
    }
}
