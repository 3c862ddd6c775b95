package crypto.asn1;

import org.bouncycastle.asn1.i1_2;

// OID 常量，均由根 0.4.0.127.0.7 逐级派生
public interface OidConstants {
	i1_2 oidRoot = new i1_2("0.4.0.127.0.7");

	/**
	 * Each child concatenates its parent's string form with more arcs. For example,
	 * oidBranch2_2_3_1_1 chains root, .2.2.3, .1 and .1. Interface fields initialise in textual
	 * order, so a parent must be declared above its children.
	 */
	i1_2 oidBranch2_2_1 = new i1_2(oidRoot + ".2.2.1");
	i1_2 oidBranch2_2_1_1 = new i1_2(oidBranch2_2_1 + ".1");
	i1_2 oidBranch2_2_1_2 = new i1_2(oidBranch2_2_1 + ".2");
	i1_2 oidBranch2_2_3 = new i1_2(oidRoot + ".2.2.3");
	i1_2 oidBranch2_2_3_1 = new i1_2(oidBranch2_2_3 + ".1");
	i1_2 oidBranch2_2_3_1_1 = new i1_2(oidBranch2_2_3_1 + ".1");
	i1_2 oidBranch2_2_3_2 = new i1_2(oidBranch2_2_3 + ".2");
	i1_2 oidBranch2_2_3_2_1 = new i1_2(oidBranch2_2_3_2 + ".1");

	i1_2 oidBranch2_2_2 = new i1_2(oidRoot + ".2.2.2");
	i1_2 oidBranch2_2_2_1 = new i1_2(oidBranch2_2_2 + ".1");
	i1_2 oidBranch2_2_2_1_1 = new i1_2(oidBranch2_2_2_1 + ".1");
	i1_2 oidBranch2_2_2_1_2 = new i1_2(oidBranch2_2_2_1 + ".2");
	i1_2 oidBranch2_2_2_1_3 = new i1_2(oidBranch2_2_2_1 + ".3");
	i1_2 oidBranch2_2_2_1_4 = new i1_2(oidBranch2_2_2_1 + ".4");

	i1_2 oidBranch2_2_2_2 = new i1_2(oidBranch2_2_2 + ".2");
	i1_2 oidBranch2_2_2_2_1 = new i1_2(oidBranch2_2_2_2 + ".1");
	i1_2 oidBranch2_2_2_2_2 = new i1_2(oidBranch2_2_2_2 + ".2");
	i1_2 oidBranch2_2_2_2_3 = new i1_2(oidBranch2_2_2_2 + ".3");
	i1_2 oidBranch2_2_2_2_4 = new i1_2(oidBranch2_2_2_2 + ".4");
	i1_2 oidBranch2_2_2_2_5 = new i1_2(oidBranch2_2_2_2 + ".5");

	i1_2 oidBranch3_1_2_1 = new i1_2(oidRoot + ".3.1.2.1");
}
