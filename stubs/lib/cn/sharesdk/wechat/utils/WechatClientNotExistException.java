// Stand-in for the share SDK (WeChat platform), which no served package provides; only what the app calls.
package cn.sharesdk.wechat.utils;

/** The share failed because no WeChat client is installed. */
public class WechatClientNotExistException extends Throwable {
}
