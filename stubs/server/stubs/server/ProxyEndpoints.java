/*
 * Endpoints of the stand-in server (see ApiServer) for lettings, viewing requests, spaces and product orders.
 */
package stubs.server;

final class ProxyEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private ProxyEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
