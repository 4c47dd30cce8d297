// STAND-IN: not the real web service. Endpoints of the stand-in for password, PIN, credentials, user activation and free-user sign-up.
package webservice;

class SettingsEndpoints {
    static void register(WebServiceStandIn server) {
    }
}
