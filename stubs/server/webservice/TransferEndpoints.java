// STAND-IN: not the real web service. Endpoints of the stand-in for balance transfer, reverse, wallet transfer, downline and stock request.
package webservice;

class TransferEndpoints {
    static void register(WebServiceStandIn server) {
    }
}
