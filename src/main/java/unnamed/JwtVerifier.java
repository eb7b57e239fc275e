/*
 * Checks a compact three-part token and returns its parsed form only if every check passes. The
 * header and payload are base64url-decoded and parsed with Gson. The payload's issuer, audience
 * and time window are then checked against the builder's settings. The key list is refreshed under
 * the key source's lock, and each key is tried against the RS256 or ES256 signature over the
 * header.payload text. Any rejection returns null; malformed input throws instead.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

public final class JwtVerifier {
    /**
     * A null audiences collection skips the audience check; otherwise every audience in the token
     * must be in it and the token's list must not be empty.
     */
    public final Collection audiences;
    public final Clocks clock;
    /**
     * Skew is in seconds. It widens both ends of the time window before the bounds are multiplied
     * by 1000 and compared with milliseconds.
     */
    public final long clockSkew;
    public final KeySource keySource;
    /**
     * A null issuers collection accepts any issuer.
     */
    public final Collection issuers;

    static {
        Logger.getLogger(JwtVerifier.class.getName());
        ImmutableSet.of("RS256", "ES256");
        new ClassInitializer();
    }

    public JwtVerifier(JwtVerifierBuilder builder) {
        this.clock = builder.clock;
        this.clockSkew = builder.acceptableTimeSkewSeconds;
        Collection issuerList = builder.issuers;
        // unmodifiableCollection wraps the builder's collection rather than copying it, so later
        // changes to that collection still show through.
        this.issuers = issuerList == null ? null : Collections.unmodifiableCollection(issuerList);
        Collection audienceList = builder.audience;
        this.audiences = audienceList != null ? Collections.unmodifiableCollection(audienceList) : null;
        ValueParser keyParser = new ValueParser(22);
        CacheBuilder cacheBuilder = CacheBuilder.newBuilder();
        TimeUnit timeUnit = TimeUnit.HOURS;
        boolean nonNegative = 1 >= 0;
        if (nonNegative) {
            // Cache entries expire one hour after they are written. Guava's expireAfterWrite fails
            // if expiry was already set.
            cacheBuilder.expireAfterWrite(1, timeUnit);
            PublicKeyLoader cacheLoader = new PublicKeyLoader(keyParser);
            cacheBuilder.build(cacheLoader);
            // verifyToken dereferences keySource and its field a first, so both must be non-null
            // before any token is checked.
            this.keySource = builder.publicKeys;
            return;
        }
        throw new IllegalArgumentException(ByteUtils.lenientFormat("duration cannot be negative: %s %s", Long.valueOf(1), timeUnit));
    }

    public final SignedJwt verifyToken(String str) throws IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException {
        TokenPayload headerPayload;
        JwtHeader header;
        boolean isValid;
        KeySource keySource = this.keySource;
        Logger2 gson = keySource.a;
        gson.getClass();
        // 46 is '.'; the token must have exactly two dots, or checkArgument throws
        // IllegalArgumentException. E.g. "a.b.c" gives indexOf 1 and indexOf2 3.
        int indexOf = str.indexOf(46);
        boolean hasFirstDot = indexOf != -1;
        Preconditions.checkArgument(hasFirstDot);
        byte[] headerBytes = Base64.getUrlDecoder().decode(str.substring(0, indexOf));
        int indexOf2 = str.indexOf(46, indexOf + 1);
        boolean hasSecondDot = indexOf2 != -1;
        Preconditions.checkArgument(hasSecondDot);
        boolean noThirdDot = str.indexOf(46, indexOf2 + 1) == -1;
        Preconditions.checkArgument(noThirdDot);
        byte[] payloadBytes = Base64.getUrlDecoder().decode(str.substring(indexOf + 1, indexOf2));
        byte[] signatureBytes = Base64.getUrlDecoder().decode(str.substring(indexOf2 + 1));
        // The signed content is everything before the second dot, dot included; for "a.b.c" that
        // is "a.b".
        String substring = str.substring(0, indexOf2);
        byte[] signedBytes = substring == null ? null : substring.getBytes(StandardCharsets.UTF_8);
        JsonReader jsonStreamReader = new JsonReader(new InputStreamReader(new ByteArrayInputStream(headerBytes), StandardCharsets.UTF_8));
        try {
            header = new Gson().fromJson(jsonStreamReader, JwtHeader.class);
        } finally {
            jsonStreamReader.close();
        }
        // header.k() must be non-null; the same value picks the signature algorithm further down.
        Preconditions.checkArgument(header.k() != null);
        JsonReader jsonStreamReader2 = new JsonReader(new InputStreamReader(new ByteArrayInputStream(payloadBytes), StandardCharsets.UTF_8));
        try {
            headerPayload = new Gson().fromJson(jsonStreamReader2, TokenPayload.class);
        } finally {
            jsonStreamReader2.close();
        }
        headerPayload.getClass();
        signatureBytes.getClass();
        signedBytes.getClass();
        // The arrays are copied, so the SignedJwt keeps its own signature and content bytes.
        SignedJwt signedJwt = new SignedJwt(header, headerPayload, Arrays.copyOf(signatureBytes, signatureBytes.length), Arrays.copyOf(signedBytes, signedBytes.length));
        isValid = false;
        Collection collection = this.issuers;
        // signedJwt.h().m() must be in issuers unless issuers is null.
        if (collection == null || collection.contains(signedJwt.h().m())) {
            Collection collection2 = this.audiences;
            boolean audienceAccepted = true;
            if (collection2 != null) {
                Collection tokenAudiences = signedJwt.h().j();
                // An empty audience list is rejected as well.
                if (tokenAudiences.isEmpty() || !collection2.containsAll(tokenAudiences)) {
                    audienceAccepted = false;
                }
            }
            if (audienceAccepted) {
                this.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long expiresAt = signedJwt.h().k();
                long skew = this.clockSkew;
                // The window is (l() - skew)*1000 ≤ now ≤ (k() + skew)*1000; e.g. k() 1000 with
                // skew 60 accepts until 1,060,000 ms.
                if (currentTimeMillis <= (expiresAt + skew) * 1000 && currentTimeMillis >= (signedJwt.h().l().longValue() - skew) * 1000) {
                    isValid = true;
                } else {
                    isValid = false;
                }
            }
        }
        boolean verified = false;
        if (isValid) {
            // The lock guards the key list b and the time c. keySource.b() runs when b is null or
            // when c is less than 300000 ms (five minutes) ahead. The list is read under the lock
            // and iterated after the lock is released.
            ReentrantLock reentrantLock = keySource.e;
            reentrantLock.lock();
            List keys;
            try {
                if (keySource.b != null) {
                    keySource.f.getClass();
                    if (System.currentTimeMillis() + 300000 > keySource.c) {
                        keySource.b();
                    }
                } else {
                    keySource.b();
                }
                keys = keySource.b;
            } finally {
                reentrantLock.unlock();
            }
            // The first key that verifies wins. An empty key list, an unknown algorithm or a
            // SignatureException from verify all count as no match, and the method then returns
            // null.
            for (Object key : keys) {
                PublicKey publicKey = (PublicKey) key;
                byte[] content = (byte[]) signedJwt.e;
                byte[] signature = (byte[]) signedJwt.d;
                String algorithm = ((JwtHeader) signedJwt.b).k();
                boolean matches = false;
                if ("RS256".equals(algorithm)) {
                    Signature instance = Signature.getInstance("SHA256withRSA");
                    instance.initVerify(publicKey);
                    instance.update(content);
                    try {
                        matches = instance.verify(signature);
                    } catch (SignatureException ignored) {
                    }
                } else if ("ES256".equals(algorithm)) {
                    Signature instance2 = Signature.getInstance("SHA256withECDSA");
                    // An ES256 signature must be exactly 64 bytes: r in the first 32 and s in the
                    // last 32.
                    Preconditions.checkArgument(signature.length == 64);
                    // Convert the raw R||S signature into its DER sequence form.
                    byte[] rBytes = new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)).toByteArray();
                    byte[] sBytes = new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)).toByteArray();
                    // Layout is 48 (SEQUENCE), length, 2, r length, r, 2, s length, s, which is
                    // six header bytes. E.g. 32-byte r and 33-byte s give 71 bytes with length
                    // byte 69; at most 70 bytes, so one length byte is enough.
                    byte[] derSignature = new byte[(sBytes.length + rBytes.length + 6)];
                    derSignature[0] = 48;
                    derSignature[1] = (byte) (derSignature.length - 2);
                    derSignature[2] = 2;
                    derSignature[3] = (byte) rBytes.length;
                    System.arraycopy(rBytes, 0, derSignature, 4, rBytes.length);
                    int length = rBytes.length;
                    derSignature[length + 4] = 2;
                    derSignature[length + 5] = (byte) sBytes.length;
                    System.arraycopy(sBytes, 0, derSignature, length + 6, sBytes.length);
                    instance2.initVerify(publicKey);
                    instance2.update(content);
                    try {
                        matches = instance2.verify(derSignature);
                    } catch (SignatureException ignored) {
                    }
                }
                if (matches) {
                    verified = true;
                    break;
                }
            }
        }
        if (verified) {
            return signedJwt;
        }
        // A token that fails the issuer, audience, time or signature check yields null rather than
        // an exception.
        return null;
    }
}
