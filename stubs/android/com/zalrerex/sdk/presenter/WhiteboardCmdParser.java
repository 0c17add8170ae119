// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.presenter;

/** Whiteboard commands: the room here has no whiteboard, so none is acted on. */
public class WhiteboardCmdParser {
    public WhiteboardCmdParser(WhiteboardDispatcher dispatcher) {
    }
}
