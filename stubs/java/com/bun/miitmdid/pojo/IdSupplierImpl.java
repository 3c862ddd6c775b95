// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): a supplier that has no ids, as the app's own
// EmptyIdSupplier answers.
package com.bun.miitmdid.pojo;

import com.jalsania.libs.msa.oaid.EmptyIdSupplier;

public class IdSupplierImpl extends EmptyIdSupplier {
}
