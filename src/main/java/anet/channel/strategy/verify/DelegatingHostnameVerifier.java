/*
 * Checks TLS sessions with the platform default verifier.
 */
package anet.channel.strategy.verify;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {

    DelegatingHostnameVerifier() {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The passed hostname is ignored; the host comes from VerifyHost.getHost().
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(VerifyHost.getHost(), session);
    }
}
