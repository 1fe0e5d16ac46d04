/*
 * Sets up the chat module when the component framework reports application creation. It keeps the
 * Application in a static field, installs and initialises the message client, starts the
 * connection service, and starts the login work service on each posted sign-in event. It also
 * supplies the Camera2 default configuration to CameraX and defines string keys for passing chat
 * parameters.
 */
package com.pelmeza.im_uikit;

import android.app.Application;
import android.content.Intent;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelmeza.im_uikit.client.ChatServiceImpl;
import com.pelmeza.im_uikit.service.IMLoginWorkService;
import com.pelmeza.im_uikit.service.YhConnectService;
import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

@ModuleAppAnno
public class UikitApplication implements IApplicationLifecycle, CameraXConfig.Provider {
    /**
     * This stays null until onCreate runs, so getApp returns null to any caller that runs earlier.
     */
    private static Application mApp;

    public static Application getApp() {
        return mApp;
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // Returns the library's stock Camera2 setup with no customisation.
        return Camera2Config.defaultConfig();
    }

    @Override
    public void onCreate(Application application) {
        mApp = application;
        // The client must be set before the next line reads it back to call init.
        MessageCenter.Companion.setMessageClient(new ChatServiceImpl());
        MessageCenter.Companion.getMessageClient().init(application);
        application.startService(new Intent(application, YhConnectService.class));
        // A sign-in (posted by the login screens) fetches the chat account.
        LiveEventBus.get("channel_login_success", String.class)
                .observeForever(s -> application.startService(new Intent(application, IMLoginWorkService.class)));
    }

    @Override
    public void onDestroy() {

    }

    //====================bundle参数================
    //targetId
    public static final String TARGET_ID = "targetId";

    //appKey
    public static final String TARGET_APP_KEY = "targetAppKey";

    //是否可输入
    public static final String TARGET_CAN_INPUT = "canInput";

    public static final String TARGET_SHOW_RIGHT = "target_show_right";

    public static final String GROUP_ID = "groupId";
    public static final String ROOM_ID = "roomId";
    public static final String DRAFT = "draft";

    //@的人
    public static final String ATUSER = "atuser";
    public static final String CONV_TYPE = "conversationType";
    public static final String CONV_TITLE = "userName";

    public static final String CUSTOMCONTENT_TYPE = "custom_content_type";
    public static final String CUSTOMCONTENT_TYPE_INTERNET = "internet";
    public static final String CUSTOMCONTENT_TYPE_FILE = "file";
    public static final String CUSTOMCONTENT_TYPE_CARD = "card";
    public static final String CUSTOMCONTENT_TYPE_CHOOSE_COMMUNITY = "HOUSE_KEEPER";
    public static final String CUSTOMCONTENT_TYPE_TIPS = "TIPS";
    public static final String CUSTOMCONTENT_TYPE_QUESTION = "QUESTION";
    public static final String CUSTOMCONTENT_TYPE_QUESTION_ANSWER = "ANSWER";
    public static final String CUSTOMCONTENT_TYPE_GUIDE = "GUIDE";

}
