/*
 * Status-only response; RetryRequest checks nothing but its status code.
 */
package cn.sharesdk.loopshare.model;

public class SimpleInfo extends BaseInfo {

}
