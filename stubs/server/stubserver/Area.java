// Stand-in for the app's server: one area of endpoints (auth/user, source, order, money, misc, audio).
package stubserver;

public interface Area {
    /** Registers this area's api codes with the gateway. */
    void register(GatewayServer server);

    /** Handles one gateway call; returns the envelope's result or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }
}
