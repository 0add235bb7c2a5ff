/*
 * Builds TLS socket factories and hostname checks for an HTTP client to use. Both rely on the
 * platform's default trust store.
 */
package com.lordatix.lib_net.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 说明：SSL相关操作
 */

public class SslConfig {
    /**
     * 使用系统默认证书校验的SSLSocketFactory
     *
     * @return SSLSocketFactory
     */
    public SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers means no client certificate is offered. Server certificates are
            // checked by the default trust managers.
            sslContext.init(null, createDefaultTrustManagers(), new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked setup errors, such as an unknown protocol, surface as an unchecked
            // RuntimeException, so callers need no throws clause.
            throw new RuntimeException(e);
        }

        return sslSocketFactory;
    }

    private TrustManager[] createDefaultTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore loads the system's installed certificate authorities.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
