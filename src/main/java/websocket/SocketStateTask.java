/*
 * Handles the socket's open event (kind 0) and close event (any other kind) for the
 * WebSocketConnection stored as the bridge's owner.
 */
package websocket;

import bridge.Bridge;
import log.Logger;

public final class SocketStateTask implements Runnable {

    public final int kind;

    public final Bridge holder;

    public SocketStateTask(Bridge holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Bridge holder = this.holder;

                WebSocketConnection c = (WebSocketConnection) holder.owner;
                // The connect timeout is cancelled before connected is set, so it does not close
                // the socket that just opened; false lets a run already started finish.
                c.connectTimeout.cancel(false);

                c.connected = true;
                Logger logger = c.logger;
                if (logger.isDebugEnabled()) {
                    logger.debug("websocket opened", null);
                }
                c.scheduleKeepAlive();
                break;
            default:
                Bridge holder1 = this.holder;
                WebSocketConnection c1 = (WebSocketConnection) holder1.owner;
                Logger logger1 = c1.logger;
                if (logger1.isDebugEnabled()) {
                    logger1.debug("closed", null);
                }
                // After logging, the close handling is left to the connection's static handler.
                WebSocketConnection.handleClosed(c1);
                break;
        }
    }
}
