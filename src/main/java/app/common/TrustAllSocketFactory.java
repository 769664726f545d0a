/*
 * Apache HttpClient socket factory that opens TLS connections from a lazily built TLS context with
 * the platform's default key and trust managers, then checks the server certificate against the
 * requested host with browser-compatible rules. connectSocket handles direct connections and the
 * four-argument createSocket layers TLS over an existing connection; both call verifyHostname
 * before returning. Every instance compares equal and reports any socket as secure.
 */
package app.common;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TrustAllSocketFactory implements SocketFactory, LayeredSocketFactory {
    private SSLContext sslContext = null;
    private static final X509HostnameVerifier hostnameVerifier = new BrowserCompatHostnameVerifier();

    /**
     * Closes the socket before rethrowing a failed check, so the caller never gets a connection
     * whose certificate doesn't match host; close errors are swallowed so the verification error
     * is the one reported.
     */
    private static void verifyHostname(String host, SSLSocket sock) throws IOException {
        try {
            hostnameVerifier.verify(host, sock);
        } catch (IOException e) {
            try {
                sock.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    /**
     * Any setup failure is rethrown as IOException carrying only the message, so the original type
     * and cause are lost.
     */
    public static SSLContext createTlsContext() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // default trust managers, so server certificates are verified
            context.init(null, null, null);
            return context;
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Built on first use, then reused for every socket this instance creates.
     */
    public SSLContext getSslContext() throws IOException {
        if (sslContext == null) {
            sslContext = createTlsContext();
        }
        return sslContext;
    }

    /*
     * Connects an SSL socket to the given host and port, binding it to the
     * local address first when one is given.
     */
    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddr, int localPort, HttpParams params) throws IOException {

        // Zero from the params means no limit, for connecting and for reads.
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);

        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A socket passed in must be an SSLSocket, normally one from createSocket(), or the cast
        // throws ClassCastException.
        SSLSocket sock = (SSLSocket) ((socket != null) ? socket : createSocket());

        if ((localAddr != null) || (localPort > 0)) {
            // we need to bind explicitly
            if (localPort < 0) {
                localPort = 0; // indicates "any"
            }
            InetSocketAddress isa = new InetSocketAddress(localAddr, localPort);
            sock.bind(isa);
        }
        sock.connect(remoteAddress, connTimeout);
        sock.setSoTimeout(soTimeout);
        verifyHostname(host, sock);

        return sock;

    }

    @Override
    public Socket createSocket() throws IOException {
        SSLSocketFactory factory = this.getSslContext().getSocketFactory();
        Socket sock = factory.createSocket();

        return sock;
    }

    @Override
    public boolean equals(Object object) {
        // Equality by exact class ignores the cached context, and hashCode below matches it, so
        // any two instances are interchangeable as keys.
        return object != null && object.getClass().equals(TrustAllSocketFactory.class);
    }

    @Override
    public int hashCode() {
        return TrustAllSocketFactory.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket sock) {
        // Answers true without inspecting the socket.
        return true;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket, for example one tunnelled through a proxy, in TLS for
        // host; autoClose decides whether closing the TLS socket also closes s.
        SSLSocket sslSocket = (SSLSocket) this.getSslContext().getSocketFactory().createSocket(s, host, port, autoClose);
        verifyHostname(host, sslSocket);
        return sslSocket;
    }

}
