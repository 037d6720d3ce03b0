// Stand-in for the app's server: a business error, answered in the envelope with its code and message.
package stubserver;

public final class Fail extends RuntimeException {
    public final String code;

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A business error with the server's usual business-error code. */
    public static Fail biz(String msg) {
        return new Fail(GatewayServer.BUSINESS_ERR, msg);
    }
}
