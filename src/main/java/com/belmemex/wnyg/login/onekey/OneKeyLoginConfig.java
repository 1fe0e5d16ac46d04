/*
 * Configures the one-key phone number login page shown by PhoneNumberAuthHelper. The constructor
 * stores the activity, its application context and the helper; setupAuthPage does the rest in one
 * pass. That pass registers a click listener that logs or closes the page for each control code.
 * It then clears earlier custom views and adds an "other login" text view. Finally it resolves the
 * orientation, computes screen size in dp, and builds the AuthUIConfig. The privacy alert
 * dimensions depend on screenWidth and screenHeight, so updateScreenSize must run before them.
 */
package com.belmemex.wnyg.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.just.agentweb.R;
import com.pelmeza.basecore.config.KQConfigs;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginConfig {
    /**
     * Used only as the tag for the log calls in the click listener.
     */
    private final String TAG = "FullPortConfig";
    /**
     * screenHeight and screenWidth are in dp and stay 0 until updateScreenSize runs inside
     * setupAuthPage.
     */
    public int screenHeight;
    public int screenWidth;
    public PhoneNumberAuthHelper authHelper;
    public Activity activity;
    public Context context;

    public OneKeyLoginConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        // The application context supplies drawables, colors and the created TextView; the
        // activity supplies strings, the window manager and the requested orientation.
        this.context = activity.getApplicationContext();
        this.authHelper = authHelper;

    }

    /**
     * The context argument is not read; the page is closed through the stored helper.
     */
    private void quitLoginPage(Context context) {
        authHelper.quitLoginPage();
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 1002 paired with resultCode 1 closes the page; any other result is
        // ignored.
        if (requestCode == 1002 && resultCode == 1) {
            authHelper.quitLoginPage();
        }
    }

    public void setupAuthPage() {
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Empty jsonObj leaves jsonObject null; text that fails to parse falls back to an
                // empty object, for which optBoolean returns false and optString returns an empty
                // string.
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // Codes 700000, 700010 and 700011 close the page. 700003 logs the checkbox state,
                // 700004 logs the protocol name and url, and 700001 only logs. 700002 reads
                // isChecked without using it, and unknown codes do nothing.
                switch (code) {
                    case "700002":
                        boolean checkBoxIsChecked = jsonObject.optBoolean("isChecked");
                        break;
                    case "700004":
                        String name = jsonObject.optString("name");
                        String url = jsonObject.optString("url");
                        Log.e(TAG, "点击协议，name: " + name + ", url: " + url);
                        break;
                    case "700003":
                        boolean isChecked = jsonObject.optBoolean("isChecked");
                        Log.e(TAG, "checkbox状态变为" + isChecked);
                        break;
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        authHelper.quitLoginPage();
                        break;
                    case "700010":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        break;
                    case "700011":
                        Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        break;
                }
            }
        });

        // Removing every registered XML and view config first means a repeat call to setupAuthPage
        // starts from an empty set of custom views instead of adding a second "switch_msg".
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();
        authHelper.setAuthPageUseDayLight(false);
        // The "switch_msg" view gets a top margin of 75% of ScreenUtils.getScreenHeight(), and tapping it closes the
        // page.
        authHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder().setView(createOtherLoginView(Float.valueOf(ScreenUtils.getScreenHeight() * 0.75f).intValue()))
                .setRootViewId(0)
                .setCustomInterface(context -> quitLoginPage(context))
                .build());
        // Both drawables come from the same resource; loginBtnBg backs the login button and
        // privacyLogin1BtnBg goes to the privacy alert button.
        Drawable loginBtnBg = context.getDrawable(2131231208);
        Drawable privacyLogin1BtnBg = context.getDrawable(2131231208);

        authHelper.setActivityResultListener((requestCode, resultCode, data) -> handleActivityResult(requestCode, resultCode, data));

        int orientation;
        // On API 26 the page gets SCREEN_ORIENTATION_BEHIND, which updateScreenSize resolves to
        // the activity's requested orientation; every other level forces sensor portrait.
        if (Build.VERSION.SDK_INT == 26) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // This must come before the size math below, which reads the screenHeight and screenWidth
        // fields this call sets.
        updateScreenSize(orientation);

        // For an 800 by 360 dp portrait screen, the alert is 800 / 4 = 200 high and 360 * 3 / 4 =
        // 270 wide, and its button is 270 * 2 / 3 = 180 wide.
        int privacyLogin1WeVacy = (int) (screenHeight / 4f);
        int privacyLogin1WithVacy = (int) (screenWidth * 3 / 4f);
        int blueColor = ContextCompat.getColor(context, 2131099806);
        int colorWhite = ContextCompat.getColor(context, R.color.white);
        // currentY is 11% of the pixel height converted to dp; for example 2000 px at density 2.5
        // gives 220 px, which is 88 dp.
        int currentY = SizeUtils.px2dp(ScreenUtils.getScreenHeight() * 0.11f);

        // The elements are stacked from currentY: the logo is 70 tall, the hidden slogan is 15
        // below it, then the number sits 50 lower and the login button 95 lower. With currentY 88
        // they land at 88, 173, 223 and 318.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyBefore("您已阅读并同意")
                .setAppPrivacyOne(activity.getString(2131886478), KQConfigs.USER_PROTOCOL)
                .setAppPrivacyThree(activity.getString(2131886477), KQConfigs.PRIVATE_PROTOCOL)
                .setAppPrivacyColor(ContextCompat.getColor(context, 2131099833), blueColor)
                .setNumberTextSpace(0.3f)
                .setPrivacyOperatorIndex(2)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setNavColor(colorWhite)
                .setStatusBarColor(colorWhite)
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgDrawable(ContextCompat.getDrawable(context, 2131624003))
                .setWebViewStatusBarColor(colorWhite)
                .setWebNavTextColor(Color.BLACK)
                .setWebHiddeProgress(true)
                .setPrivacyAlertBefore("请阅读")
                .setPrivacyAlertEnd("等协议")
                .setPrivacyAlertOneColor(blueColor)
                .setPrivacyAlertTwoColor(blueColor)
                .setPrivacyAlertThreeColor(blueColor)
                .setPrivacyAlertOperatorColor(blueColor)
                .setWebCacheMode(WebSettings.LOAD_NO_CACHE)
                .setWebNavColor(colorWhite)
                .setProtocolNameTypeface(Typeface.SANS_SERIF)
                .setNavReturnHidden(true)
                .protocolNameUseUnderLine(true)
                .privacyAlertProtocolNameUseUnderLine(true)
                .setPrivacyState(false)
                .setLightColor(true)
                .setBottomNavColor(Color.TRANSPARENT)
                .setWebNavTextSizeDp(20)
                .setProtocolShakePath("protocol_shake")
                .setCheckBoxShakePath("protocol_shake")
                .setPageBackgroundDrawable(ContextCompat.getDrawable(context, 2131231275))
                .setLogoImgDrawable(ContextCompat.getDrawable(context, 2131624462))
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setSloganHidden(true)
                .setSloganText("示例应用")
                .setLogoOffsetY(currentY)
                .setSloganTextColor(Color.BLACK)
                .setSloganTextSizeDp(16)
                .setSloganOffsetY(currentY + 70 + 15)
                .setNumberSizeDp(30)
                .setNumFieldOffsetY(currentY + 70 + 15 + 50)
                .setLogBtnOffsetY(currentY + 70 + 15 + 50 + 95)
                .setScreenOrientation(orientation)
                .setLogBtnBackgroundDrawable(loginBtnBg)
                .setPrivacyAlertBtnBackgroundImgDrawable(privacyLogin1BtnBg)
                .setPrivacyAlertIsNeedShow(true)//设置协议二次弹窗是否需要显示
                .setPrivacyAlertIsNeedAutoLogin(true)//同意协议之后是否需要自动拉起登录
                .setPrivacyAlertBackgroundColor(Color.WHITE)//设置协议二次弹窗背景颜色
                .setPrivacyAlertMaskAlpha(0.5f)//设置协议二次弹窗蒙层背景透明度
                .setPrivacyAlertAlignment(Gravity.CENTER)//设置协议二次弹窗居中对齐
                .setPrivacyAlertWidth(privacyLogin1WithVacy)//设置协议二次弹窗宽度
                .setPrivacyAlertHeight(privacyLogin1WeVacy)//设置协议二次弹窗高度
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})//设置协议二次弹窗四角圆角
                .setPrivacyAlertTitleTextSize(15)//设置协议二次弹窗标题字体大小
                .setPrivacyAlertTitleColor(Color.BLACK)//设置协议二次弹窗标题文字颜色
                .setPrivacyAlertContentTextSize(12)//设置协议二次弹窗协议内容字体大小
                .setPrivacyAlertContentColor(Color.RED)//设置协议二次弹窗协议内容文字颜色
                .setPrivacyAlertContentColor(0xffff0000)//设置协议二次弹窗协议内容文字颜色
                .setPrivacyAlertContentHorizontalMargin(40)//设置协议二次弹窗协议内容水平边距
                .setPrivacyAlertContentVerticalMargin(15)//设置协议二次弹窗协议内容垂直边距
                .setPrivacyAlertBtnTextColor(Color.WHITE)//设置协议二次弹窗按钮文字颜色
                .setPrivacyAlertBtnWidth(privacyLogin1WithVacy * 2 / 3)
                .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(context, 2131231210))               //设置协议二次弹窗按钮背景
                .create()
        );

    }

    /**
     * Builds the "other login" label: width -2 (wrap content), height 50 dp, centred horizontally,
     * with offsetY used as the top margin in pixels.
     */
    protected View createOtherLoginView(int offsetY) {
        int textWidth = -2;
        int textHeight = SizeUtils.dp2px(50);
        TextView switchView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(textWidth, textHeight);
        // The caller passes 75% of the screen height in pixels; for example a 2000 px screen puts
        // the label 1500 px from the top.
        layoutParams.setMargins(0, offsetY, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchView.setText("其他登录方式");
        int dp_10 = SizeUtils.dp2px(10);
        switchView.setPadding(dp_10, dp_10, dp_10, dp_10);
        switchView.setTextColor(ContextCompat.getColor(context, 2131100175));
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchView.setLayoutParams(layoutParams);
        return switchView;
    }

    //计算当前屏幕尺寸
    protected void updateScreenSize(int screenOrientation) {
        // Both sizes are converted to dp, so the fields that derive from them are in dp too.
        int realHeight = SizeUtils.px2dp(ScreenUtils.getScreenHeight());
        int realWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());

        // The current display rotation is the fallback when the orientation belongs to neither the
        // landscape nor the portrait group below.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // BEHIND takes the activity's requested orientation, which then goes through the same
        // group checks.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation = activity.getRequestedOrientation();
        }

        // A landscape-type request forces ROTATION_90 and a portrait-type request forces
        // ROTATION_0, whatever the display currently reports.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT ||
                screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            rotation = Surface.ROTATION_0;
        }
        // At 90 or 270 degrees the width and height are swapped; for example 800 high and 360 wide
        // becomes screenHeight 360 and screenWidth 800. An unknown rotation leaves both fields
        // unchanged.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                screenHeight = realHeight;
                screenWidth = realWidth;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                screenHeight = realWidth;
                screenWidth = realHeight;
                break;
            default:
                break;

        }
    }


}
