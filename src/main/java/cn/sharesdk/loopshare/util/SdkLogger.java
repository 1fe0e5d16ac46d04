/*
 * Supplies the SDK logger. getLogger fetches a shared NLog instance keyed by the SDK tag. create
 * builds a new logger whose collector reports that tag and the SDK version.
 */
package cn.sharesdk.loopshare.util;

import com.mob.commons.logcollector.LogsCollector;
import com.mob.tools.log.NLog;

import cn.sharesdk.loopshare.SdkInfo;

public class SdkLogger extends NLog {

	private SdkLogger() {
		setCollector(SdkInfo.getSdkTag(), new LogsCollector() {
			@Override
			protected String getSDKTag() {
				return SdkInfo.getSdkTag();
			}

			@Override
			protected int getSDKVersion() {
				return SdkInfo.getSdkVersion();
			}
		});
	}

	public static NLog getLogger() {
		return NLog.getInstanceForSDK(SdkInfo.getSdkTag(), true);
	}

	public static SdkLogger create() {
		return new SdkLogger();
	}

}
