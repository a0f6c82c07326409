// Stand-in for the MSA OAID SDK's listener (vendor aar, not on Maven Central): only the member the project calls.
package com.bun.supplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
