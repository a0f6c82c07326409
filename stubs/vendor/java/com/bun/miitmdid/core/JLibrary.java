// Stand-in for the MSA OAID SDK's native loader (vendor aar, not on Maven Central): there is no
// native part to load, so InitEntry does nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
