// STAND-IN: not the real web service. Endpoints of the stand-in for recharges, operators, plans, R-offers, DTH and electricity.
package webservice;

class RechargeEndpoints {
    static void register(WebServiceStandIn server) {
    }
}
