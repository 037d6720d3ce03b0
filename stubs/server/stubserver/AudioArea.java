// Stand-in for the app's server: audio area.
package stubserver;

public final class AudioArea implements Area {
    @Override
    public void register(GatewayServer s) {
    }
}
