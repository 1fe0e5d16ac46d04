// Stand-in for the one-click phone-number sign-in SDK's page settings (com.mobile.auth.gatewayauth): keeps
// the values the app sets; the stand-in helper shows no page, so nothing reads them back.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setPrivacyBefore(String v) {
            return put("privacyBefore", v);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new Object[]{name, url});
        }

        public Builder setAppPrivacyThree(String name, String url) {
            return put("appPrivacyThree", new Object[]{name, url});
        }

        public Builder setAppPrivacyColor(int base, int protocol) {
            return put("appPrivacyColor", new Object[]{base, protocol});
        }

        public Builder setNumberTextSpace(float v) {
            return put("numberTextSpace", v);
        }

        public Builder setPrivacyOperatorIndex(int v) {
            return put("privacyOperatorIndex", v);
        }

        public Builder setVendorPrivacyPrefix(String v) {
            return put("vendorPrivacyPrefix", v);
        }

        public Builder setVendorPrivacySuffix(String v) {
            return put("vendorPrivacySuffix", v);
        }

        public Builder setSwitchAccHidden(boolean v) {
            return put("switchAccHidden", v);
        }

        public Builder setLogBtnToastHidden(boolean v) {
            return put("logBtnToastHidden", v);
        }

        public Builder setNavColor(int v) {
            return put("navColor", v);
        }

        public Builder setStatusBarColor(int v) {
            return put("statusBarColor", v);
        }

        public Builder setNavTextColor(int v) {
            return put("navTextColor", v);
        }

        public Builder setNavReturnImgDrawable(Drawable v) {
            return put("navReturnImgDrawable", v);
        }

        public Builder setWebViewStatusBarColor(int v) {
            return put("webViewStatusBarColor", v);
        }

        public Builder setWebNavTextColor(int v) {
            return put("webNavTextColor", v);
        }

        public Builder setWebHiddeProgress(boolean v) {
            return put("webHiddeProgress", v);
        }

        public Builder setPrivacyAlertBefore(String v) {
            return put("privacyAlertBefore", v);
        }

        public Builder setPrivacyAlertEnd(String v) {
            return put("privacyAlertEnd", v);
        }

        public Builder setPrivacyAlertOneColor(int v) {
            return put("privacyAlertOneColor", v);
        }

        public Builder setPrivacyAlertTwoColor(int v) {
            return put("privacyAlertTwoColor", v);
        }

        public Builder setPrivacyAlertThreeColor(int v) {
            return put("privacyAlertThreeColor", v);
        }

        public Builder setPrivacyAlertOperatorColor(int v) {
            return put("privacyAlertOperatorColor", v);
        }

        public Builder setWebCacheMode(int v) {
            return put("webCacheMode", v);
        }

        public Builder setWebNavColor(int v) {
            return put("webNavColor", v);
        }

        public Builder setProtocolNameTypeface(Typeface v) {
            return put("protocolNameTypeface", v);
        }

        public Builder setNavReturnHidden(boolean v) {
            return put("navReturnHidden", v);
        }

        public Builder setPrivacyState(boolean v) {
            return put("privacyState", v);
        }

        public Builder setLightColor(boolean v) {
            return put("lightColor", v);
        }

        public Builder setBottomNavColor(int v) {
            return put("bottomNavColor", v);
        }

        public Builder setWebNavTextSizeDp(int v) {
            return put("webNavTextSizeDp", v);
        }

        public Builder setProtocolShakePath(String v) {
            return put("protocolShakePath", v);
        }

        public Builder setCheckBoxShakePath(String v) {
            return put("checkBoxShakePath", v);
        }

        public Builder setPageBackgroundDrawable(Drawable v) {
            return put("pageBackgroundDrawable", v);
        }

        public Builder setLogoImgDrawable(Drawable v) {
            return put("logoImgDrawable", v);
        }

        public Builder setLogoWidth(int v) {
            return put("logoWidth", v);
        }

        public Builder setLogoHeight(int v) {
            return put("logoHeight", v);
        }

        public Builder setSloganHidden(boolean v) {
            return put("sloganHidden", v);
        }

        public Builder setSloganText(String v) {
            return put("sloganText", v);
        }

        public Builder setLogoOffsetY(int v) {
            return put("logoOffsetY", v);
        }

        public Builder setSloganTextColor(int v) {
            return put("sloganTextColor", v);
        }

        public Builder setSloganTextSizeDp(int v) {
            return put("sloganTextSizeDp", v);
        }

        public Builder setSloganOffsetY(int v) {
            return put("sloganOffsetY", v);
        }

        public Builder setNumberSizeDp(int v) {
            return put("numberSizeDp", v);
        }

        public Builder setNumFieldOffsetY(int v) {
            return put("numFieldOffsetY", v);
        }

        public Builder setLogBtnOffsetY(int v) {
            return put("logBtnOffsetY", v);
        }

        public Builder setScreenOrientation(int v) {
            return put("screenOrientation", v);
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v) {
            return put("logBtnBackgroundDrawable", v);
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) {
            return put("privacyAlertBtnBackgroundImgDrawable", v);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v) {
            return put("privacyAlertIsNeedShow", v);
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) {
            return put("privacyAlertIsNeedAutoLogin", v);
        }

        public Builder setPrivacyAlertBackgroundColor(int v) {
            return put("privacyAlertBackgroundColor", v);
        }

        public Builder setPrivacyAlertMaskAlpha(float v) {
            return put("privacyAlertMaskAlpha", v);
        }

        public Builder setPrivacyAlertAlignment(int v) {
            return put("privacyAlertAlignment", v);
        }

        public Builder setPrivacyAlertWidth(int v) {
            return put("privacyAlertWidth", v);
        }

        public Builder setPrivacyAlertHeight(int v) {
            return put("privacyAlertHeight", v);
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v) {
            return put("privacyAlertCornerRadiusArray", v);
        }

        public Builder setPrivacyAlertTitleTextSize(int v) {
            return put("privacyAlertTitleTextSize", v);
        }

        public Builder setPrivacyAlertTitleColor(int v) {
            return put("privacyAlertTitleColor", v);
        }

        public Builder setPrivacyAlertContentTextSize(int v) {
            return put("privacyAlertContentTextSize", v);
        }

        public Builder setPrivacyAlertContentColor(int v) {
            return put("privacyAlertContentColor", v);
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v) {
            return put("privacyAlertContentHorizontalMargin", v);
        }

        public Builder setPrivacyAlertContentVerticalMargin(int v) {
            return put("privacyAlertContentVerticalMargin", v);
        }

        public Builder setPrivacyAlertBtnTextColor(int v) {
            return put("privacyAlertBtnTextColor", v);
        }

        public Builder setPrivacyAlertBtnWidth(int v) {
            return put("privacyAlertBtnWidth", v);
        }

        public Builder protocolNameUseUnderLine(boolean v) {
            return put("protocolNameUseUnderLine", v);
        }

        public Builder privacyAlertProtocolNameUseUnderLine(boolean v) {
            return put("privacyAlertProtocolNameUseUnderLine", v);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
