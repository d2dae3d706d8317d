/*
 * Endpoints of the stand-in server (see ApiServer) for the shop on the EC server: stores, goods, cart, addresses, orders and reviews.
 */
package stubs.server;

final class ShopEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private ShopEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
