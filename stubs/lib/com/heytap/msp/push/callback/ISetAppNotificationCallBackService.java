// Stand-in for the OPPO (Heytap) push SDK's notification switch callback: called members only.
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int responseCode);
}
