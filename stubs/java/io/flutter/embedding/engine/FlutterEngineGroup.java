// Stand-in for Flutter's FlutterEngineGroup (io.flutter, not runnable here): makes a new engine per
// call, starting the given (or default) entrypoint at the given route.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint entrypoint,
                                            String initialRoute) {
        FlutterEngine engine = new FlutterEngine(context);
        if (initialRoute != null) {
            engine.getDartExecutor().setInitialRoute(initialRoute);
        }
        engine.getDartExecutor().executeDartEntrypoint(
                entrypoint != null ? entrypoint : DartExecutor.DartEntrypoint.createDefault());
        return engine;
    }
}
