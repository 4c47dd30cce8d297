package com.pelrovo;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.login.ILoginModel;
import com.pelrovo.login.LoginModel;
import com.pelrovo.model.UnsafeOkHttpClient;
import com.pelrovo.userContent.UserDetails;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WebServiceContractTest extends StandInTest {
    /**
     * An instance field, so JUnit's new instance per test starts each test with an empty list.
     */
    private final List<String> replies = new ArrayList<>();

    private void login(String userName, String password, String userType) throws Exception {
        JSONObject json = new JSONObject();
        json.put("UserName", userName);
        json.put("Password", password);
        json.put("UserType", userType);
        LoginModel model = new LoginModel();
        model.delegate = new ILoginModel() {
            public void loginResponse(String body) { replies.add("SUCCESS " + decrypt(body)); }
            public void loginResponseFail(String body) { replies.add("FAILURE " + decrypt(body)); }
            public void errorAlert(String message) { replies.add("ERROR " + message); }
        };
        // Counting first lets each login wait for its own reply, even when earlier logins in the
        // same test have already added entries.
        final int before = replies.size();
        model.webserviceMethod(new Cryptography_Android().Encrypt(json.toString()), "");
        waitFor(() -> replies.size() > before);
    }

    private static String decrypt(String body) {
        try {
            return new Cryptography_Android().Decrypt(body);
        } catch (Exception e) {
            // Wrapping in an unchecked exception lets decrypt be called from callbacks whose
            // signatures declare no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void partnerLogsInAndItsSessionKeyReadsTheBalance() throws Exception {
        login("rt3001", "rt@123", "Partner");
        assertTrue(replies.get(0).startsWith("SUCCESS "));
        // substring(8) drops the eight-character "SUCCESS " prefix, leaving the decrypted JSON
        // array of users.
        JsonArray users = new JsonParser().parse(replies.get(0).substring(8)).getAsJsonArray();
        assertEquals("Retailer", users.get(0).getAsJsonObject().get("UserType").getAsString());
        UserDetails.UserId = users.get(0).getAsJsonObject().get("UserID").getAsInt();
        // The token issued by this login replaces anything signIn would set, so the balance
        // request below depends on the session the login produced.
        UserDetails.Token = users.get(0).getAsJsonObject().get("Token").getAsString();

        final List<AvailableBalancePojo> balance = new ArrayList<>();
        new AvailableBalancePresenter(list -> balance.addAll(list)).getAvailableBalance();
        waitFor(() -> !balance.isEmpty());
        assertEquals(5000.5, balance.get(0).getCurrentBalance(), 0.001);
    }

    @Test
    public void loginRefusesWrongPasswordTypeAndUser() throws Exception {
        // The four logins change one thing each from the good one: a wrong password, another user
        // under the Partner type, the partner under the Customer type, and an unknown name. All
        // get the same reply.
        login("rt3001", "wrong", "Partner");
        login("9800000006", "cu@123", "Partner");
        login("rt3001", "rt@123", "Customer");
        login("nobody", "x", "Partner");
        assertEquals(4, replies.size());
        for (String reply : replies) {
            assertEquals("FAILURE Invalid User", reply);
        }
    }

    @Test
    public void aStaleSessionKeyGetsNoBalance() throws Exception {
        signIn("rt3001");
        UserDetails.Token = "stale";
        final List<String> failures = new ArrayList<>();
        // The success lambda adds a marker too, so an unexpected success also ends the wait but
        // then fails the message check.
        new AvailableBalancePresenter(list -> failures.add("balance")) {
            @Override
            public void AvailableBalanceFailResponse(String response) {
                failures.add(decrypt(response));
            }
        }.getAvailableBalance();
        waitFor(() -> !failures.isEmpty());
        assertEquals("Session expired, please login again", failures.get(0));
    }

    @Test
    public void unsafeClientTrustsTheBundledCertificate() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // The bundled PKCS12 key store gives the local HTTPS server its certificate and private
        // key.
        try (InputStream in = getClass().getResourceAsStream("/rawdoc.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Only the server side needs keys; null trust managers and randomness select the platform
        // defaults.
        context.init(keys.getKeyManagers(), null, null);
        // Port 0 asks the system for a free port, which is read back with getAddress when building
        // the URL.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        https.createContext("/", exchange -> {
            // The declared length of 2 matches the two bytes written, so the client reads the
            // whole body.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        https.start();
        try {
            // The body reads "ok" only if this client completes the TLS handshake with the bundled
            // certificate.
            OkHttpClient client = UnsafeOkHttpClient.getUnsafeOkHttpClient();
            try (Response response = client.newCall(new Request.Builder().url("https://127.0.0.1:" + https.getAddress().getPort() + "/").build()).execute()) {
                assertEquals("ok", response.body().string());
            }
        } finally {
            // A delay of zero stops the server at once instead of waiting for open exchanges.
            https.stop(0);
        }
    }
}
