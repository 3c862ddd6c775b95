/*
 * Holds an ephemeral public key and optional added keying material, and converts to and from an
 * ASN.1 form. getInstance accepts an existing instance, null or a q_2 value, and rejects anything
 * else. The private constructor reads element 0 as the key and, when t() exceeds 1, element 1 as
 * the keying material. i() writes them back in the same order, wrapping the keying material in tag
 * 0 with the explicit flag set.
 */
package crypto.mqv;

import org.bouncycastle.asn1.cms.c0_2;
import org.bouncycastle.asn1.d_2;
import org.bouncycastle.asn1.e_2;
import org.bouncycastle.asn1.h1_2;
import org.bouncycastle.asn1.n1_2;
import org.bouncycastle.asn1.n_2;
import org.bouncycastle.asn1.q_2;
import org.bouncycastle.asn1.u1_2;
import org.bouncycastle.asn1.w_2;

public class MQVUserKeyingMaterial
        extends d_2 {
    private c0_2 ephemeralPublicKey;
    private n_2 addedukm;

    public static MQVUserKeyingMaterial getInstance(
            Object o) {
        // Null passes through as a null result rather than an error.
        if (o instanceof MQVUserKeyingMaterial
                || o == null) {
            return (MQVUserKeyingMaterial) o;
        }

        if (o instanceof q_2) {
            return new MQVUserKeyingMaterial(
                    (q_2) o);
        }

        throw new IllegalArgumentException(
                "Invalid MQVuserKeyingMaterial: "
                        + o.getClass().getName());
    }

    public static MQVUserKeyingMaterial getInstance(
            w_2 obj,
            boolean explicit) {
        return getInstance(q_2
                .o(obj, explicit));
    }

    private MQVUserKeyingMaterial(q_2 seq) {
        this.ephemeralPublicKey = c0_2
                .k(seq
                        .q(0));

        // The second element is optional; without it addedukm stays null and i() leaves it out.
        if (seq.t() > 1) {
            this.addedukm = n_2
                    .n((w_2) seq
                                    .q(1),
                            true);
        }
    }

    @Override
    public h1_2 i() {
        e_2 v = new e_2();

        v.a(this.ephemeralPublicKey);
        if (this.addedukm != null) {
            v.a(new u1_2(true,
                    0,
                    this.addedukm));
        }

        return new n1_2(v);
    }

    public n_2 getKeyingInfo() {
        return this.addedukm;
    }

    public c0_2 getEphemeralPublicKey() {
        return this.ephemeralPublicKey;
    }

    public MQVUserKeyingMaterial(
            c0_2 epk,
            n_2 ukm) {
        this.ephemeralPublicKey = epk;
        this.addedukm = ukm;
    }
}
