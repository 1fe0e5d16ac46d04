// Stand-in for the push aggregation library's registration parameters (none are read by the app's providers).
package push.platform.core;

public class PushInitParams {
}
