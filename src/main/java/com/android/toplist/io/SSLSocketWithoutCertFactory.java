/*
 * Apache SSLSocketFactory subclass that creates its sockets from its own SSLContext rather than
 * from the parent's setup. The keystore constructor passes the truststore to the parent and
 * initialises a TLS context with default key and trust managers; the other constructor uses the
 * given context as it is. Layered sockets have their host name checked with the parent's verifier
 * after creation.
 */
package com.android.toplist.io;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 使用系统默认证书校验的SSLSocketFactory
 */
class SSLSocketWithoutCertFactory extends SSLSocketFactory {

    private SSLContext sslContext = SSLContext.getInstance("TLS");
    public SSLSocketWithoutCertFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException {
        super(truststore);
        sslContext.init(null, null, null);
    }

    public SSLSocketWithoutCertFactory(SSLContext context) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableKeyException {
        super((KeyStore) null);
        sslContext = context;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // A mismatch throws from verify, so the socket is not returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

}
