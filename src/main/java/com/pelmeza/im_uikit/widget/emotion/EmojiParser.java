/*
 * Turns a plain string into a Spannable in which emoji tokens are drawn as 20dp images. Each regex
 * match is looked up in EmojiUtils, and only matches with a known resource get an EmojiSpan, so
 * the characters stay in the text and unknown tokens show as typed.
 */
package com.pelmeza.im_uikit.widget.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelmeza.basecore.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiParser {
    /**
     * Matches either a bracketed run of CJK ideographs or word characters, such as "[OK]", or a
     * single character from the listed symbol ranges.
     */
    private static Pattern EMOJI_PATTERN = Pattern.compile(
            "\\[([\u4E00-\u9FA5\\w])+\\]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

    public static Spannable parseEmojis(Context context, String words) {
        if (TextUtils.isEmpty(words)) {
            return new SpannableString("");
        }

        Matcher matcher = EMOJI_PATTERN.matcher(words);

        SpannableString spannable = new SpannableString(words);
        while (matcher.find()) {
            String emojiStr = matcher.group();
            int resId = EmojiUtils.getEmojiResId(emojiStr);
            // Example: in "hi[OK]" the match starts at 2, so the span covers 2 to 6.
            if (resId != -1) {
                int start = matcher.start();
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 20), DensityUtil.dpToPx(context, 20));
                spannable.setSpan(new EmojiSpan(drawable), start, start + emojiStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
}
