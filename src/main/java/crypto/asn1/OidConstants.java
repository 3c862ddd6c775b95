/*
 * Declares object identifier constants that all descend from the root 0.4.0.127.0.7. Each child is
 * built by appending a suffix to its parent's string form, so a constant depends on its parent
 * being initialized first. As interface fields they are implicitly public static final, and they
 * are set in declaration order.
 */
package crypto.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

// OID 常量，均由根 0.4.0.127.0.7 逐级派生
public interface OidConstants {
	/**
	 * The root must stay first, because every other constant reads it while it is being
	 * initialized.
	 */
	ASN1ObjectIdentifier oidRoot = new ASN1ObjectIdentifier("0.4.0.127.0.7");

	/**
	 * Concatenating the parent adds its dotted string, so this gives 0.4.0.127.0.7.2.2.1, and the
	 * next line yields 0.4.0.127.0.7.2.2.1.1.
	 */
	ASN1ObjectIdentifier oidBranch2_2_1 = new ASN1ObjectIdentifier(oidRoot + ".2.2.1");
	ASN1ObjectIdentifier oidBranch2_2_1_1 = new ASN1ObjectIdentifier(oidBranch2_2_1 + ".1");
	ASN1ObjectIdentifier oidBranch2_2_1_2 = new ASN1ObjectIdentifier(oidBranch2_2_1 + ".2");
	ASN1ObjectIdentifier oidBranch2_2_3 = new ASN1ObjectIdentifier(oidRoot + ".2.2.3");
	ASN1ObjectIdentifier oidBranch2_2_3_1 = new ASN1ObjectIdentifier(oidBranch2_2_3 + ".1");
	/**
	 * Three levels deep: root + .2.2.3, then .1, then .1 gives 0.4.0.127.0.7.2.2.3.1.1.
	 */
	ASN1ObjectIdentifier oidBranch2_2_3_1_1 = new ASN1ObjectIdentifier(oidBranch2_2_3_1 + ".1");
	ASN1ObjectIdentifier oidBranch2_2_3_2 = new ASN1ObjectIdentifier(oidBranch2_2_3 + ".2");
	ASN1ObjectIdentifier oidBranch2_2_3_2_1 = new ASN1ObjectIdentifier(oidBranch2_2_3_2 + ".1");

	/**
	 * If a child were moved above its parent, the parent would still be null and the concatenation
	 * would produce a string starting with "null", which is not a valid identifier.
	 */
	ASN1ObjectIdentifier oidBranch2_2_2 = new ASN1ObjectIdentifier(oidRoot + ".2.2.2");
	ASN1ObjectIdentifier oidBranch2_2_2_1 = new ASN1ObjectIdentifier(oidBranch2_2_2 + ".1");
	ASN1ObjectIdentifier oidBranch2_2_2_1_1 = new ASN1ObjectIdentifier(oidBranch2_2_2_1 + ".1");
	ASN1ObjectIdentifier oidBranch2_2_2_1_2 = new ASN1ObjectIdentifier(oidBranch2_2_2_1 + ".2");
	ASN1ObjectIdentifier oidBranch2_2_2_1_3 = new ASN1ObjectIdentifier(oidBranch2_2_2_1 + ".3");
	ASN1ObjectIdentifier oidBranch2_2_2_1_4 = new ASN1ObjectIdentifier(oidBranch2_2_2_1 + ".4");

	/**
	 * Second sub-branch under 2.2.2, with five children numbered .1 to .5, for example
	 * 0.4.0.127.0.7.2.2.2.2.5.
	 */
	ASN1ObjectIdentifier oidBranch2_2_2_2 = new ASN1ObjectIdentifier(oidBranch2_2_2 + ".2");
	ASN1ObjectIdentifier oidBranch2_2_2_2_1 = new ASN1ObjectIdentifier(oidBranch2_2_2_2 + ".1");
	ASN1ObjectIdentifier oidBranch2_2_2_2_2 = new ASN1ObjectIdentifier(oidBranch2_2_2_2 + ".2");
	ASN1ObjectIdentifier oidBranch2_2_2_2_3 = new ASN1ObjectIdentifier(oidBranch2_2_2_2 + ".3");
	ASN1ObjectIdentifier oidBranch2_2_2_2_4 = new ASN1ObjectIdentifier(oidBranch2_2_2_2 + ".4");
	ASN1ObjectIdentifier oidBranch2_2_2_2_5 = new ASN1ObjectIdentifier(oidBranch2_2_2_2 + ".5");

	/**
	 * Hangs directly off the root, giving 0.4.0.127.0.7.3.1.2.1.
	 */
	ASN1ObjectIdentifier oidBranch3_1_2_1 = new ASN1ObjectIdentifier(oidRoot + ".3.1.2.1");
}
