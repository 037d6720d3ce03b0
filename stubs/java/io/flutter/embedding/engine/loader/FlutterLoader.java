// Stand-in for Flutter's FlutterLoader (io.flutter, not runnable here): names the app bundle path.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
