/*
 * Runs one of two scheduled jobs for a WebSocketConnection, picked by kind: 0 ends a connect
 * attempt that has not opened, and any other kind sends a keep-alive. SocketStateTask sets the
 * connected flag that this task reads.
 */
package websocket;

import bridge.Bridge;
import client.SocketClient;
import log.Logger;

public final class ConnectTimeoutTask implements Runnable {

    public final int kind;

    public final WebSocketConnection connection;

    public ConnectTimeoutTask(WebSocketConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WebSocketConnection connection = this.connection;
                // Once the socket has opened or the connection is closed, a late timeout leaves it
                // alone.
                if (!connection.connected && !connection.closed) {
                    Logger logger = connection.logger;
                    if (logger.isDebugEnabled()) {
                        logger.debug("timed out on connect", null);
                    }
                    ((SocketClient) connection.socket.delegate).close();
                }
                break;
            default:
                WebSocketConnection connection1 = this.connection;
                Bridge socket = connection1.socket;
                // With no socket, nothing is sent and scheduleKeepAlive is not called again.
                if (socket != null) {
                    socket.send("0");
                    connection1.scheduleKeepAlive();
                }
                break;
        }
    }
}
