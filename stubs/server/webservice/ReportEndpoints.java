// STAND-IN: not the real web service. Endpoints of the stand-in for reports, complaints and the dashboard.
package webservice;

class ReportEndpoints {
    static void register(WebServiceStandIn server) {
    }
}
