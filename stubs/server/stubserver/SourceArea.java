// Stand-in for the app's server: source area.
package stubserver;

public final class SourceArea implements Area {
    @Override
    public void register(GatewayServer s) {
    }
}
