/*
 * Builds OkHttpClient instances whose TLS trust comes from the certificate asset rawdoc.crt.
 * getMPayCertificate hands the file to the SslUtils helper. getUnsafeOkHttpClient loads the file
 * into an in-memory KeyStore itself and adds 80-second timeouts. Both read assets through
 * App.getContext(), so that context must already be available.
 */
package com.pelrovo.model;

import android.content.Context;
import android.content.res.AssetManager;

import com.ixvara.sslutilsandroid.SslUtils;
import com.pelrovo.App;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {

    /**
     * Keeps OkHttp's default timeouts, unlike getUnsafeOkHttpClient.
     */
    public static OkHttpClient getMPayCertificate() {
        Context context = App.getContext();
        SSLContext sslContext = SslUtils.getSslContextForCertificateFile(context, "rawdoc.crt");
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        return new OkHttpClient.Builder().sslSocketFactory(socketFactory).build();
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Create a trust manager that validates certificate chains against the bundled certificate
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty keystore, so the certificate added next
            // is its only trust anchor and servers must chain to it.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("rawdoc", getCertFromFile());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Takes the first trust manager, and the cast requires it to be an X509TrustManager.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key-manager array means the client presents no certificate of its own.
            sslContext.init(null, new TrustManager[]{trustManager}, new java.security.SecureRandom());

            // Create an ssl socket factory with our trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(80, TimeUnit.SECONDS)
                    .writeTimeout(80, TimeUnit.SECONDS)
                    .readTimeout(80, TimeUnit.SECONDS);
            // OkHttp takes the trust manager together with the factory, because the one-argument
            // form is deprecated.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static X509Certificate getCertFromFile() throws Exception {
        AssetManager am = App.getContext().getAssets();
        InputStream certificate = null;
        try {
            certificate = am.open("rawdoc.crt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedInputStream bis = new BufferedInputStream(certificate);
        // Parses the first X.509 certificate from the stream, so the asset must hold a PEM or DER
        // encoded certificate.
        CertificateFactory cf = CertificateFactory.getInstance("X509");
        X509Certificate cert = (X509Certificate) cf.generateCertificate(bis);
        BigInteger sno = cert.getSerialNumber();
        return cert;
    }
}
