/*
 * Endpoints of the stand-in server (see ApiServer) for complaints, housekeeping, renovation, announcements and feedback.
 */
package stubs.server;

final class ComplainEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private ComplainEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
