/*
 * Endpoints of the stand-in server (see ApiServer) for repairs and help requests, with their media uploads and ratings.
 */
package stubs.server;

final class RepairEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private RepairEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
