package app.pkix;

import org.bouncycastle.asn1.m_2;

/**
 * The child OIDs are built by concatenating a suffix onto OID_BASE, so they depend on its string
 * form.
 */
public interface PkixOids
{
    /**
     * Base OID - 1.3.6.1.5.5.8.1
     */
    public static final m_2 OID_BASE = new m_2("1.3.6.1.5.5.8.1");

    /**
     * OID - 1.3.6.1.5.5.8.1.1
     */
    public static final m_2 OID_ONE = new m_2(OID_BASE + ".1");
    /**
     * OID - 1.3.6.1.5.5.8.1.2
     */
    public static final m_2 OID_TWO = new m_2(OID_BASE + ".2");
    /**
     * OID - 1.3.6.1.5.5.8.1.3
     */
    public static final m_2 OID_THREE = new m_2(OID_BASE + ".3");
    /**
     * OID - 1.3.6.1.5.5.8.1.4
     */
    public static final m_2 OID_FOUR = new m_2(OID_BASE + ".4");
}
