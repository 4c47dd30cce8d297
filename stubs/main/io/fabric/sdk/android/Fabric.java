// Stand-in for the Fabric kit loader (not served by any registry): starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Starts none of the kits. Fabric.with initializes each one.
     */
    public static void with(Context context, Object... kits) {
    }
}
