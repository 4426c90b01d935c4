// Stand-in for Fabric, the crash reporting service's starter (not served by Maven Central):
// accepts the call and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object kit) {
    }
}
