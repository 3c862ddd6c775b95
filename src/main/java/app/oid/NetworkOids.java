/*
 * Interface of object identifier constants, which are implicitly public static final; each branch
 * call appends its arcs to the root, giving the dotted value noted above each constant.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface NetworkOids {
    // 1.3.6.1.4.1.311
    ASN1ObjectIdentifier microsoftRoot = new ASN1ObjectIdentifier("1.3.6.1.4.1.311");

    // 1.3.6.1.4.1.311.20.2
    ASN1ObjectIdentifier microsoftOid20 = microsoftRoot.branch("20.2");

    // 1.3.6.1.4.1.311.21.1
    ASN1ObjectIdentifier microsoftOid21_1 = microsoftRoot.branch("21.1");

    // 1.3.6.1.4.1.311.21.2
    ASN1ObjectIdentifier microsoftOid21_2 = microsoftRoot.branch("21.2");

    // 1.3.6.1.4.1.311.21.7
    ASN1ObjectIdentifier microsoftOid21_7 = microsoftRoot.branch("21.7");

    // 1.3.6.1.4.1.311.21.10
    ASN1ObjectIdentifier microsoftOid21_10 = microsoftRoot.branch("21.10");
}
