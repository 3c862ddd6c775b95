/*
 * Wraps an encoded signed request. The constructor parses the bytes once and splits the result
 * into three elements, kept as request data, signature algorithm and signature value. getPublicKey
 * rebuilds a key from the request data through a KeyFactory. verifyWithProvider gets a Signature
 * for the algorithm name, initialises it with that key, feeds it bytes derived from the request
 * data and checks them against the signature value. In every lookup, a null provider means the
 * default JCA provider search.
 */
package crypto.signature;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.d_2;
import org.bouncycastle.asn1.h1_2;
import org.bouncycastle.asn1.i_2;
import org.bouncycastle.asn1.q_2;
import org.bouncycastle.asn1.s0_2;
import org.bouncycastle.asn1.x509.b_2;
import org.bouncycastle.asn1.x509.t0_2;

import request.RequestInfo;

public class SignedRequest extends d_2 {
    /**
     * The whole parsed result, which i() returns unchanged.
     */
    private q_2 sequence;

    private RequestInfo requestData;

    private b_2 signatureAlgorithm;

    private s0_2 signatureValue;

    public SignedRequest(byte[] payload) {

        // Any parse failure surfaces as IllegalArgumentException before any field is set. Only
        // elements 0, 1 and 2 are read.
        this.sequence = parse(payload);
        requestData = RequestInfo.getInstance(sequence.q(0));
        signatureAlgorithm = b_2.k(sequence.q(1));
        // If element 2 has another type, this cast throws ClassCastException, not the
        // IllegalArgumentException from parse.
        signatureValue = (s0_2) sequence.q(2);
    }

    private static q_2 parse(byte[] data) {
        try {
            // A null array throws inside the try, so it also ends up as IllegalArgumentException.
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            i_2 asnInputStream = new i_2(in);

            // A result of any other type fails this cast inside the try, so it is reported as
            // badly encoded as well.
            return (q_2) asnInputStream.C();
        } catch (Exception e) {
            throw new IllegalArgumentException("badly encoded request");
        }

    }

    @Override
    public h1_2 i() {
        // Returns the stored parsed result rather than rebuilding it from the three fields.
        return sequence;
    }

    public PublicKey getPublicKey(String provider)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException {

        t0_2 publicKeyInfo = requestData.getPublicKeyInfo();

        try {
            // X509EncodedKeySpec expects the X.509 SubjectPublicKeyInfo encoding, which is built
            // here from the key info held in the request data.
            X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(new s0_2(publicKeyInfo).n());
            // The algorithm name read from the key info goes to KeyFactory as is. If no provider
            // knows it, NoSuchAlgorithmException propagates.
            String algOid = publicKeyInfo.j().m().m();
            KeyFactory keyFactory;
            // With a name, a provider that is not installed raises NoSuchProviderException instead
            // of falling back.
            if (provider == null) {
                keyFactory = KeyFactory.getInstance(algOid);
            } else {
                keyFactory = KeyFactory.getInstance(algOid, provider);
            }
            return keyFactory.generatePublic(publicSpec);
        } catch (InvalidKeySpecException e) {
            // Only a rejected key spec is converted here; the other declared exceptions pass
            // through unchanged.
            throw new InvalidKeyException("error encoding public key");
        }
    }

    public RequestInfo getRequestData() {
        return requestData;
    }

    public boolean verify()
            throws NoSuchAlgorithmException, SignatureException, NoSuchProviderException,
                    InvalidKeyException {
        // Uses the default provider search for both the signature and the key factory.
        return verifyWithProvider(null);
    }

    public boolean verifyWithProvider(String provider)
            throws NoSuchAlgorithmException, SignatureException, NoSuchProviderException,
                    InvalidKeyException {
        Signature sig;
        // The Signature algorithm name comes from the second parsed element.
        String algName = signatureAlgorithm.m().m();

        if (provider == null) {
            sig = Signature.getInstance(algName);
        } else {
            sig = Signature.getInstance(algName, provider);
        }

        // The same provider name is used for the key factory, so one provider must support both
        // the signature and the key algorithm.
        sig.initVerify(getPublicKey(provider));
        // The bytes checked are derived from the parsed request data, not copied from the original
        // payload.
        sig.update(new s0_2(requestData).n());

        // Returns false on a mismatch. A malformed signature value can instead throw
        // SignatureException.
        return sig.verify(signatureValue.n());

    }
}
