// Stand-in for the Flutter engine's BinaryMessenger (io.flutter, not runnable here): instead of
// byte messages it carries method calls between the native handlers and a caller acting as Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (or, with null, removes) the native handler of a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A native -> Dart call; the stand-in records it and answers through callback if given. */
    void invokeDart(String channel, MethodCall call, MethodChannel.Result callback);
}
