/*
 * Exposes host connection settings from a nested holder, and every getter falls back to a default
 * when the holder is null: not valid, empty host and path, port 80, null token.
 */
package cn.sharesdk.loopshare.model;

public class HostConfig extends BaseInfo {

	public static class ConfigHolder extends BaseInfo.Meta {
		private boolean valid;
		private String host;
		private int port;
		private String path;
		private String token;
	}

	private ConfigHolder source;

	public boolean isValid() {
		return source != null ? source.valid : false;
	}

	public String getHost() {
		return source != null ? source.host : "";
	}

	public int getPort() {
		return source != null ? source.port : 80;
	}

	public String getPath() {
		return source != null ? source.path : "";
	}

	public String getToken() {
		return source != null ? source.token : null;
	}

	/**
	 * Returns the same field as getHost; getPortNumber likewise mirrors getPort.
	 */
	public String getHostName() {
		return source != null ? source.host : "";
	}

	public int getPortNumber() {
		return source != null ? source.port : 80;
	}

}
