/*
 * Endpoints of the stand-in server (see ApiServer) for the forum: posts, comments, drafts and reports.
 */
package stubs.server;

final class ForumEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private ForumEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
