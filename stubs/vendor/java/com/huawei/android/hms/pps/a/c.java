// Stand-in for the Huawei HMS OAID binder interface (vendor code, not on Maven Central) that the
// wrapper class b implements: d() tells whether ad tracking is limited, e() the OAID.
package com.huawei.android.hms.pps.a;

import android.os.IInterface;

public interface c extends IInterface {
    boolean d();

    String e();
}
