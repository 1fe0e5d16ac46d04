/*
 * Wraps a server result whose detail adds a token and a key to the content it inherits from
 * ResultBase; success also requires that detail and its content are present.
 */
package cn.sharesdk.loopshare.model;

import com.mob.tools.proguard.PrivateMemberKeeper;

import cn.sharesdk.loopshare.ResultBase;

public class ResultInfo extends BaseInfo {

	private ResultDetail detail;

	public static class ResultDetail extends ResultBase
			implements PrivateMemberKeeper {

		private String token;
		private String key;

		public String getToken() {
			return token;
		}

		public String getKey() {
			return key;
		}

	}

	public ResultDetail getDetail() {
		return detail;
	}

	/**
	 * 成功的判定条件：
	 * 1. 状态码为200
	 * 2. getDetail()非null
	 * 3. getDetail().getContent()非null
	 */
	@Override
	public boolean isSuccess() {
		boolean result = super.isSuccess();
		if (result) {
			ResultBase detail = getDetail();
			// A 200 response whose detail or content is null still counts as a failure.
			result = detail != null && detail.getContent() != null;
		}
		return result;
	}

}
