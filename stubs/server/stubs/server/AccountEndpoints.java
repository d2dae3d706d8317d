/*
 * Endpoints of the stand-in server (see ApiServer) for account jobs: registration, password reset, house verification, password change.
 */
package stubs.server;

final class AccountEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private AccountEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
