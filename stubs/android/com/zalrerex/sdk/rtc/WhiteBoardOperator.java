// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;

public class WhiteBoardOperator implements IWhiteBoardOperator {
    public WhiteBoardOperator(WhiteboardPresenterImpl presenter) {
    }
}
