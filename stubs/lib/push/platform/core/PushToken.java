// Stand-in for the push aggregation library's registration token of one platform.
package push.platform.core;

public class PushToken {
    private final String platform;
    private final String token;

    public PushToken(String platform, String token) {
        this.platform = platform;
        this.token = token;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }
}
