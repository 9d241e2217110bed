/*
 * Exposes one shared ServerErrorHandler instance as a static constant.
 */
package app.navigation;

public abstract class ServerErrorHandlerHolder {
    public static final ServerErrorHandler Companion = new ServerErrorHandler();
}
