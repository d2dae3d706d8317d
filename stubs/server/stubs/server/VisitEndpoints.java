/*
 * Endpoints of the stand-in server (see ApiServer) for visitor passes and invitations.
 */
package stubs.server;

final class VisitEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private VisitEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
