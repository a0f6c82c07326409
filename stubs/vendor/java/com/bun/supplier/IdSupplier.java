// Stand-in for the MSA OAID SDK's id holder (vendor aar, not on Maven Central): only the members the project calls.
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();
}
