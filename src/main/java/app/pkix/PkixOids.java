/*
 * Declares an OID arc and four child OIDs, each child built by appending a number to the base's
 * dotted string form.
 */
package app.pkix;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Fields initialise in declaration order, so OID_BASE must stay first; otherwise the children
 * would concatenate null and their constructors would reject the string.
 */
public interface PkixOids
{
    /**
     * Base OID - 1.3.6.1.5.5.8.1
     */
    public static final ASN1ObjectIdentifier OID_BASE = new ASN1ObjectIdentifier("1.3.6.1.5.5.8.1");

    /**
     * OID - 1.3.6.1.5.5.8.1.1
     */
    public static final ASN1ObjectIdentifier OID_ONE = new ASN1ObjectIdentifier(OID_BASE + ".1");
    /**
     * OID - 1.3.6.1.5.5.8.1.2
     */
    public static final ASN1ObjectIdentifier OID_TWO = new ASN1ObjectIdentifier(OID_BASE + ".2");
    /**
     * OID - 1.3.6.1.5.5.8.1.3
     */
    public static final ASN1ObjectIdentifier OID_THREE = new ASN1ObjectIdentifier(OID_BASE + ".3");
    /**
     * OID - 1.3.6.1.5.5.8.1.4
     */
    public static final ASN1ObjectIdentifier OID_FOUR = new ASN1ObjectIdentifier(OID_BASE + ".4");
}
