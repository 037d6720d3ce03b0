// Stand-in for the app's server: order area.
package stubserver;

public final class OrderArea implements Area {
    @Override
    public void register(GatewayServer s) {
    }
}
