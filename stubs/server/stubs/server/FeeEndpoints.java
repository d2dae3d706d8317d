/*
 * Endpoints of the stand-in server (see ApiServer) for bills, bill history, invoices and fee payment.
 */
package stubs.server;

final class FeeEndpoints {

    private static final String V2 = "app/api/v1/v2/";

    private FeeEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
