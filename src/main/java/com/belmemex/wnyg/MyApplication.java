/*
 * Application entry point: after base setup it always reloads configs, and runs full app
 * initialization only once the account agreement flag is true.
 */
package com.belmemex.wnyg;

import com.pelmeza.basecore.BaseApplication;
import com.pelmeza.basecore.config.Settings;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.INSTANCE.reloadConfigs(this);

        if (Settings.Account.INSTANCE.getAgreement()) { //已经同意了协议，这里才初始化
            AppInitializer.INSTANCE.initApp(this);
        }
    }

}
