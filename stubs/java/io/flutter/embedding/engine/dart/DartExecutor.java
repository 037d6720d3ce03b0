// Stand-in for the Flutter engine's DartExecutor (io.flutter, not runnable here). No Dart runs: a
// caller (a test) plays the Dart side with callFromDart(), and native -> Dart calls are recorded in
// getDartCalls().
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<DartCall> dartCalls = new ArrayList<>();
    private DartEntrypoint entrypoint;
    private String initialRoute;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /**
     * Only keeps the entrypoint, so no Dart is loaded or run and a second call replaces the first;
     * the real DartExecutor starts the bundle at that function and, with a warning, ignores a call
     * made while Dart already runs.
     */
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void invokeDart(String channel, MethodCall call, MethodChannel.Result callback) {
        dartCalls.add(new DartCall(channel, call));
        // Every native -> Dart call gets notImplemented here, because no Dart side exists; with
        // the engine the callback receives whatever the Dart handler returns.
        if (callback != null) {
            callback.notImplemented();
        }
    }

    /** Native -> Dart calls in the order they were made. */
    public List<DartCall> getDartCalls() {
        return dartCalls;
    }

    /**
     * Delivers a call as Dart would. A channel without a handler answers notImplemented, like the
     * engine does for an unhandled message.
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }

    public static final class DartCall {
        public final String channel;
        public final MethodCall call;

        DartCall(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }

        @Override
        public String toString() {
            return channel + ":" + call;
        }
    }

    /** The answer a native handler gave to a call from Dart (one answer at most). */
    public static final class Reply implements MethodChannel.Result {
        public boolean answered;
        public boolean notImplemented;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;

        @Override
        public void success(Object result) {
            check();
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            check();
            errorCode = code;
            errorMessage = message;
            errorDetails = details;
        }

        @Override
        public void notImplemented() {
            check();
            notImplemented = true;
        }

        private void check() {
            if (answered) {
                throw new IllegalStateException("Reply already submitted");
            }
            answered = true;
        }
    }
}
