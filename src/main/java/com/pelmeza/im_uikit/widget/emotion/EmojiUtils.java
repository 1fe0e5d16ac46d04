/*
 * Holds the table that maps emoji key strings to drawable resource ids, filled once when the class
 * loads. EmojiParser uses getEmojiResId to decide which matched tokens become images. The picker
 * uses getEmojiItems to list every entry, in insertion order, as EmotionItem objects. The map is
 * public, static and mutable, so any change to it affects both parsing and the picker.
 */
package com.pelmeza.im_uikit.widget.emotion;

import android.text.TextUtils;

import com.pelmeza.im_uikit.DrawableRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmojiUtils {

    /**
     * A LinkedHashMap keeps insertion order, so the order of the put calls below is the order
     * shown in the picker grid.
     */
    public static Map<String, Integer> emojiMap = new LinkedHashMap<>();

    static {
        // The put calls come in three blocks separated by blank lines. The blocks carry no meaning
        // in code, since only the overall order matters for the grid.
        emojiMap.put("[微笑]", DrawableRes.emojiSmile);
        emojiMap.put("[撇嘴]", DrawableRes.emojiGrimace);
        emojiMap.put("[色]", DrawableRes.emojiDrool);
        emojiMap.put("[发呆]", DrawableRes.emojiBlank);
        emojiMap.put("[得意]", DrawableRes.emojiSmug);
        emojiMap.put("[流泪]", DrawableRes.emojiTears);
        emojiMap.put("[害羞]", DrawableRes.emojiShy);
        emojiMap.put("[闭嘴]", DrawableRes.emojiSilent);
        emojiMap.put("[睡]", DrawableRes.emojiSleep);
        emojiMap.put("[大哭]", DrawableRes.emojiCry);
        emojiMap.put("[尴尬]", DrawableRes.emojiAwkward);
        emojiMap.put("[发怒]", DrawableRes.emojiAngry);
        emojiMap.put("[调皮]", DrawableRes.emojiTongue);
        emojiMap.put("[呲牙]", DrawableRes.emojiGrin);
        emojiMap.put("[惊讶]", DrawableRes.emojiSurprise);
        emojiMap.put("[难过]", DrawableRes.emojiSad);
        emojiMap.put("[酷]", DrawableRes.emojiCool);
        emojiMap.put("[囧]", DrawableRes.emojiFlustered);
        emojiMap.put("[抓狂]", DrawableRes.emojiFrantic);
        emojiMap.put("[吐]", DrawableRes.emojiVomit);
        emojiMap.put("[偷笑]", DrawableRes.emojiChuckle);
        emojiMap.put("[愉快]", DrawableRes.emojiHappy);
        emojiMap.put("[白眼]", DrawableRes.emojiEyeRoll);
        emojiMap.put("[傲慢]", DrawableRes.emojiArrogant);
        emojiMap.put("[饥饿]", DrawableRes.emojiHungry);
        emojiMap.put("[困]", DrawableRes.emojiSleepy);
        emojiMap.put("[惊恐]", DrawableRes.emojiPanic);
        emojiMap.put("[流汗]", DrawableRes.emojiSweat);
        emojiMap.put("[憨笑]", DrawableRes.emojiLaugh);
        emojiMap.put("[悠闲]", DrawableRes.emojiRelaxed);
        emojiMap.put("[奋斗]", DrawableRes.emojiStrive);
        emojiMap.put("[咒骂]", DrawableRes.emojiCurse);
        emojiMap.put("[疑问]", DrawableRes.emojiQuestion);
        emojiMap.put("[嘘]", DrawableRes.emojiShush);
        emojiMap.put("[晕]", DrawableRes.emojiDizzy);
        emojiMap.put("[疯了]", DrawableRes.emojiCrazy);
        emojiMap.put("[衰]", DrawableRes.emojiUnlucky);
        emojiMap.put("[骷髅]", DrawableRes.emojiSkull);
        emojiMap.put("[敲打]", DrawableRes.emojiHammer);

        // Entries continue in picker order, so a block of 21 items on one grid page takes
        // consecutive entries across this boundary.
        emojiMap.put("[再见]", DrawableRes.emojiBye);
        emojiMap.put("[擦汗]", DrawableRes.emojiWipeSweat);
        emojiMap.put("[抠鼻]", DrawableRes.emojiPickNose);
        emojiMap.put("[鼓掌]", DrawableRes.emojiClap);
        emojiMap.put("[糗大了]", DrawableRes.emojiEmbarrassed);
        emojiMap.put("[坏笑]", DrawableRes.emojiSmirk);
        emojiMap.put("[左哼哼]", DrawableRes.emojiLeftHum);
        emojiMap.put("[右哼哼]", DrawableRes.emojiRightHum);
        emojiMap.put("[哈欠]", DrawableRes.emojiYawn);
        emojiMap.put("[鄙视]", DrawableRes.emojiDespise);
        emojiMap.put("[委屈]", DrawableRes.emojiWronged);
        emojiMap.put("[快哭了]", DrawableRes.emojiAboutToCry);
        emojiMap.put("[阴险]", DrawableRes.emojiSly);
        emojiMap.put("[亲亲]", DrawableRes.emojiKiss);
        emojiMap.put("[吓]", DrawableRes.emojiScared);
        emojiMap.put("[可怜]", DrawableRes.emojiPitiful);
        emojiMap.put("[菜刀]", DrawableRes.emojiCleaver);
        emojiMap.put("[西瓜]", DrawableRes.emojiWatermelon);
        emojiMap.put("[啤酒]", DrawableRes.emojiBeer);
        emojiMap.put("[篮球]", DrawableRes.emojiBasketball);
        emojiMap.put("[乒乓]", DrawableRes.emojiPingPong);
        emojiMap.put("[咖啡]", DrawableRes.emojiCoffee);
        emojiMap.put("[饭]", DrawableRes.emojiRice);
        emojiMap.put("[猪头]", DrawableRes.emojiPigHead);
        emojiMap.put("[玫瑰]", DrawableRes.emojiRose);
        emojiMap.put("[凋谢]", DrawableRes.emojiWilt);
        emojiMap.put("[嘴唇]", DrawableRes.emojiLips);
        emojiMap.put("[爱心]", DrawableRes.emojiHeart);
        emojiMap.put("[心碎]", DrawableRes.emojiBrokenHeart);
        emojiMap.put("[蛋糕]", DrawableRes.emojiCake);
        emojiMap.put("[闪电]", DrawableRes.emojiLightning);
        emojiMap.put("[炸弹]", DrawableRes.emojiBomb);
        emojiMap.put("[刀]", DrawableRes.emojiDagger);
        emojiMap.put("[足球]", DrawableRes.emojiSoccer);
        emojiMap.put("[瓢虫]", DrawableRes.emojiLadybug);
        emojiMap.put("[便便]", DrawableRes.emojiPoop);
        emojiMap.put("[月亮]", DrawableRes.emojiMoon);
        emojiMap.put("[太阳]", DrawableRes.emojiSun);
        emojiMap.put("[礼物]", DrawableRes.emojiGift);
        emojiMap.put("[拥抱]", DrawableRes.emojiHug);
        emojiMap.put("[强]", DrawableRes.emojiThumbsUp);
        emojiMap.put("[弱]", DrawableRes.emojiThumbsDown);

        // Adding a key that is already present replaces its resource but keeps its original
        // position in the order.
        emojiMap.put("[握手]", DrawableRes.emojiHandshake);
        emojiMap.put("[胜利]", DrawableRes.emojiVictory);
        emojiMap.put("[抱拳]", DrawableRes.emojiSalute);
        emojiMap.put("[勾引]", DrawableRes.emojiBeckon);
        emojiMap.put("[拳头]", DrawableRes.emojiFist);
        emojiMap.put("[差劲]", DrawableRes.emojiPinky);
        emojiMap.put("[爱]", DrawableRes.emojiLove);
        // ASCII keys like this one match the pattern through the \w class rather than the
        // ideograph range.
        emojiMap.put("[NO]", DrawableRes.emojiNo);
        emojiMap.put("[OK]", DrawableRes.emojiOk);
        emojiMap.put("[爱情]", DrawableRes.emojiRomance);
        emojiMap.put("[飞吻]", DrawableRes.emojiBlowKiss);
        emojiMap.put("[跳跳]", DrawableRes.emojiJump);
        emojiMap.put("[发抖]", DrawableRes.emojiShiver);
        emojiMap.put("[怄火]", DrawableRes.emojiFury);
        emojiMap.put("[转圈]", DrawableRes.emojiTwirl);
        emojiMap.put("[磕头]", DrawableRes.emojiKowtow);
        emojiMap.put("[回头]", DrawableRes.emojiTurnAround);
        emojiMap.put("[跳绳]", DrawableRes.emojiJumpRope);
        emojiMap.put("[投降]", DrawableRes.emojiSurrender);
    }

    /**
     * Returns -1 for null, empty or unknown strings. Callers such as EmojiParser rely on that
     * sentinel to leave the text unchanged.
     */
    public static int getEmojiResId(String emojiStr) {
        if (!TextUtils.isEmpty(emojiStr) && emojiMap.containsKey(emojiStr)) {
            // This unboxes the Integer. The containsKey check above means a present key is read,
            // so this only fails if a null value has been put into the map.
            return emojiMap.get(emojiStr);
        }

        return -1;
    }

    /**
     * Builds a new list on each call, one EmotionItem per map entry in insertion order. An empty
     * map yields an empty list.
     */
    public static List<EmotionItem> getEmojiItems() {
        List<EmotionItem> emotions = new ArrayList<>();

        Iterator<Map.Entry<String, Integer>> iterator = emojiMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> item = iterator.next();
            emotions.add(new EmotionItem(item.getKey(), item.getValue()));
        }

        return emotions;
    }
}
