// Stands in for FreeTSA (https://freetsa.org/tsr): an RFC 3161 responder on loopback, signing with its own TSA certificate under the root in src/main/assets/freetsa-root.der.
package freetsa;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

/** POST /tsr with an RFC 3161 query; answers with a token over the query's imprint and nonce, policy 1.2.3.4.1. */
public final class TimestampResponder {
    /** Where the TSA key and certificate (and the root's key that issued it) are kept. */
    public static final File KEYS = new File("stubs/freetsa");
    public static final String POLICY = "1.2.3.4.1";

    private final HttpServer server;
    private final TimeStampResponseGenerator generator;
    private BigInteger serial = BigInteger.ONE;
    /** The queries received, in order. */
    public final List<TimeStampRequest> requests = Collections.synchronizedList(new ArrayList<>());

    private TimestampResponder(int port) throws Exception {
        PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(
                new PKCS8EncodedKeySpec(Files.readAllBytes(new File(KEYS, "tsa-key.der").toPath())));
        X509CertificateHolder certificate = new X509CertificateHolder(Files.readAllBytes(new File(KEYS, "tsa-cert.der").toPath()));
        TimeStampTokenGenerator tokens = new TimeStampTokenGenerator(
                new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withECDSA", key, certificate),
                new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)),
                new ASN1ObjectIdentifier(POLICY));
        tokens.addCertificates(new JcaCertStore(List.of(certificate)));
        generator = new TimeStampResponseGenerator(tokens, TSPAlgorithms.ALLOWED, Set.of(POLICY));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/tsr", exchange -> {
            byte[] reply;
            int status = 200;
            try {
                TimeStampRequest request = new TimeStampRequest(exchange.getRequestBody().readAllBytes());
                // Only queries that parse are recorded here. A caller of the public service has no
                // such list to read.
                requests.add(request);
                TimeStampResponse response;
                synchronized (this) {
                    response = generator.generate(request, serial, new Date());
                    serial = serial.add(BigInteger.ONE);
                }
                reply = ASN1Primitive.fromByteArray(response.getEncoded()).getEncoded("DER");
            } catch (Exception e) {
                status = 400;
                reply = String.valueOf(e.getMessage()).getBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", "application/timestamp-reply");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    /** Starts on a free loopback port (0) or on the given one. */
    public static TimestampResponder start(int port) throws Exception {
        return new TimestampResponder(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to give the app as system property bearing.tsa.url. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + port() + "/tsr";
    }

    public void stop() {
        server.stop(0);
    }
}
