/*
 * Holds an IBinder passed to the constructor and declares every other method native, so the Java
 * side keeps only the binder; the nested a_3 stores its own IBinder the same way and implements
 * IInterface through native methods.
 */
package com.huawei.android.hms.pps.a;

import android.os.IBinder;
import android.support.annotation.Keep;

@Keep
public final class b implements c {
    @Keep
    private IBinder a;

    @Keep
    public b(IBinder binder) {
        this.a = binder;
    }

    @Override
    @Keep
    public final native IBinder asBinder();

    @Override
    @Keep
    public final native boolean d();

    @Override
    @Keep
    public final native String e();

    public abstract static class a_2 {
        public static final class a_3 implements android.os.IInterface {
            private IBinder a;

            public a_3(IBinder binder) {
                this.a = binder;
            }

            public final native String a();

            @Override
            public final native IBinder asBinder();

            public final native boolean b();
        }
    }
}
