// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.model.CdnSwitchModel;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

/** The live room's manager: the room's commands from the channel, and its lines. */
public class LiveManager extends BaseLiveManager {
    private final CdnSwitchModel cdnSwitchModel = new CdnSwitchModel();

    public LiveManager(Context context) {
        super(context);
    }

    @Override
    protected void initPresenters() {
        super.initPresenters();
        Emitter.Listener commands = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (liveCmdDispatcher != null) liveCmdDispatcher.receiverCmd(String.valueOf(args[0]), true, false);
            }
        };
        for (String cmd : new String[]{"live:start", "live:stop", "camera:open", "camera:close"}) {
            SocketManager.getInstance().on(cmd, commands);
        }
    }

    /** A live room is brought to its present state first, then the SDK hears init is done. */
    @Override
    protected void onLiveReady() throws IllegalAccessException {
        sendStartCommands();
        operatorsDispatcher.onInitSuccess();
    }

    public void getOperators(String token, String pullUrl, CdnSwitchModel.OnGetOperatorsListener listener) {
        cdnSwitchModel.getOperators(token, pullUrl, listener);
    }

    public void setOperator(String token, int netType, String key, CdnSwitchModel.OnSetOperatorListener listener) {
        cdnSwitchModel.setOperator(token, netType, key, listener);
    }
}
