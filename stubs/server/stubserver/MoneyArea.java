// Stand-in for the app's server: money area.
package stubserver;

public final class MoneyArea implements Area {
    @Override
    public void register(GatewayServer s) {
    }
}
