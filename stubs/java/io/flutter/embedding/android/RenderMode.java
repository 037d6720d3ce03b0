// Stand-in for Flutter's RenderMode (io.flutter, not runnable here).
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
