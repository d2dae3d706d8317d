/*
 * Endpoints of the stand-in server (see ApiServer) for profile, houses, the convenience hub and help pages.
 */
package stubs.server;

final class ProfileEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private ProfileEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
