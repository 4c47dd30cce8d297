/*
 * Declares the server's endpoints as a Retrofit service, together with the shared HTTP client and
 * Retrofit instances that build it. Callers create an implementation with retrofit.create or
 * retrofit2.create and call one method to get a Call, which they then enqueue or execute. Each
 * @GET path is resolved against the base URL of the instance that created the service. Every
 * endpoint is a GET taking the query parameters Request and Keydata, and every reply is JSON
 * converted by Gson into WebserviceResponsePojo. Interface fields are implicitly static and final,
 * so the client and both Retrofit instances are built once and shared by all callers.
 */
package com.pelrovo.model;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.userContent.ApplicationURL;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IWebServicesModel {
  /**
   * Shared by every service built from retrofit. Connect, write and read each time out after 80
   * seconds, so a slow call can wait that long in each phase before failing.
   */
  public static final OkHttpClient client =new OkHttpClient.Builder()
          .connectTimeout(80, TimeUnit.SECONDS)
          .writeTimeout(80,TimeUnit.SECONDS)
          .readTimeout(80,TimeUnit.SECONDS)
          .build();
    /**
     * Retrofit requires this base URL to end with a slash, and the relative paths below are
     * appended after its last path segment.
     */
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApplicationURL.base_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build();
    /**
     * A second instance for the electricity-bill URL. It sets no client, so it uses OkHttp's
     * default timeouts rather than the 80-second ones.
     */
    public static final Retrofit retrofit2 = new Retrofit.Builder()
            .baseUrl(ApplicationURL.electricityBill_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();


    /**
     * Both values are sent as URL query parameters and percent-encoded by Retrofit because encoded
     * is not set. A null value makes Retrofit omit that parameter.
     */
    @GET("UserActivation.asmx/SelectUpline")
    Call<WebserviceResponsePojo> GetUpline(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("androidrecharge.asmx/AllOperator")
    Call<WebserviceResponsePojo> GetOperatorWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * UserRegistration also exists under FreeUserRegistration.asmx below, and only the service
     * prefix tells the two endpoints apart.
     */
    @GET("UserActivation.asmx/UserRegistration")
    Call<WebserviceResponsePojo> UserActivationWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("CommisionStructure.asmx/SelectCommissionReport")
    Call<WebserviceResponsePojo> CommissionSructureWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("MessageBox.asmx/MessageBoxSelect")
    Call<WebserviceResponsePojo> MessageBoxWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("FreeUserRegistration.asmx/UserRegistration")
    Call<WebserviceResponsePojo> FreeUserWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("QuickSearch.asmx/SelectRechargeReport")
    Call<WebserviceResponsePojo> SearchNumberWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("UserActivation.asmx/SelectUserName")
    Call<WebserviceResponsePojo> GetUserNameWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * LoginModel calls this with the encrypted login JSON as Request and an empty Keydata.
     */
    @GET("LoginUser.asmx/SelectUser")
    Call<WebserviceResponsePojo> LoginWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("LoginUser.asmx/SelectBalance")
    Call<WebserviceResponsePojo> GetAvailableBalance(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("complaint.asmx/ComplaintReport")
    Call<WebserviceResponsePojo> ViewComplaintWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("complaint.asmx/ComplaintInsert")
    Call<WebserviceResponsePojo> AddComplaintWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("LoginUser.asmx/SelectBalanceWithNotification")
    Call<WebserviceResponsePojo> BalanceNotification(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * Paths are sent exactly as written, so capitalisation such as AndroidRecharge.ASMX here and
     * androidrecharge.asmx above is part of each URL.
     */
    @GET("AndroidRecharge.ASMX/Recharge")
    Call<WebserviceResponsePojo> RechargeWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);



    @GET("SimplePlans.asmx/SelectDTHPlans")
    Call<WebserviceResponsePojo> DTHPlansWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("SimplePlans.asmx/Select")
    Call<WebserviceResponsePojo> BrowesPlansWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("ROffers.asmx/Select")
    Call<WebserviceResponsePojo> RofferWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * Roffers.asmx here differs in case from ROffers.asmx above, which is one more reason to keep
     * each path string unchanged.
     */
    @GET("Roffers.asmx/SelectOperatorName")
    Call<WebserviceResponsePojo> RofferOperatorNameWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("Roffers.asmx/SelectDTHOperatorName")
    Call<WebserviceResponsePojo> SelectedDTHOperatorNameWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("Balancetransferreport.asmx/WalletTransfer")
    Call<WebserviceResponsePojo> WalletTransReport(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * WalletReceiver appears twice, here under the report service and below under
     * BalanceTransfer.asmx, and the two are separate endpoints.
     */
    @GET("BalanceTransferReport.asmx/WalletReceiver")
    Call<WebserviceResponsePojo> WalletReceiveReport(@Query("Request") String Request,@Query("Keydata") String KeyData);



    @GET("DateWiseReport.asmx/RechargeReport")
    Call<WebserviceResponsePojo> DayReportWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("ForgotPassword.asmx/ResetPassword")
    Call<WebserviceResponsePojo> ForgotWebService(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("DownlineReport.asmx/DownlineMember")
    Call<WebserviceResponsePojo> DownLineListWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("SelectNotification.asmx/selectNotification")
    Call<WebserviceResponsePojo> NotificationWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("BalanceTransfer.asmx/WalletReceiver")
    Call<WebserviceResponsePojo> ViewUserWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("BalanceTransfer.asmx/BalanceReceiver")
    Call<WebserviceResponsePojo> DownLineForDropWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("BalanceTransfer.asmx/BalTransfer")
    Call<WebserviceResponsePojo> BalanceTransferWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("update.asmx/ResetPin")
    Call<WebserviceResponsePojo> ResetPinWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("update.asmx/UpdatePin")
    Call<WebserviceResponsePojo> ChangePinWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("BalanceRequest.asmx/BalRequest")
    Call<WebserviceResponsePojo> StockRequest(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    Call<WebserviceResponsePojo> LastTransactionWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("Balancetransferreport.asmx/BalanceTransfer")
    Call<WebserviceResponsePojo> BalanceTransferReport(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("Balancetransferreport.asmx/BalanceReceive")
    Call<WebserviceResponsePojo> BalanceReceiveReport(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("Balancetransferreport.asmx/BalanceReverseReport")
    Call<WebserviceResponsePojo> ReverseReport(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("BalanceReverse.asmx/BalReverse")
    Call<WebserviceResponsePojo> BalanceReverseWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("BalanceReverse.asmx/SelectSenderData")
    Call<WebserviceResponsePojo> senderDetailsWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("UserWiseSales.asmx/SelectUserWiseSales")
    Call<WebserviceResponsePojo> SaleReportWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * These five methods share SelectDashboardDatewise.asmx and differ only in the operation name.
     */
    @GET("SelectDashboardDatewise.asmx/SelectTodaysTotalCommision")
    Call<WebserviceResponsePojo> CommissionWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("SelectDashboardDatewise.asmx/SelectTodaysSuccessRecharge")
    Call<WebserviceResponsePojo> TodaysSuccessRecharge(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("SelectDashboardDatewise.asmx/SelectTodaysFailRecharge")
    Call<WebserviceResponsePojo> TodaysFailRecharge(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("SelectDashboardDatewise.asmx/SelectTodaysPendingRecharge")
    Call<WebserviceResponsePojo> TodaysPendingRecharge(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("SelectDashboardDatewise.asmx/SelectRechargeStatusCount")
    Call<WebserviceResponsePojo> RechargeStatusCount(@Query("Request") String Request,@Query("Keydata") String KeyData);


    @GET("ChangePassword.asmx/UpdatePassword")
    Call<WebserviceResponsePojo> ChangePasswordWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * These endpoints resolve against whichever instance created the service. Built from
     * retrofit2, they go to the electricity-bill URL instead of the main one.
     */
    @GET("ElectricityUserInfo.asmx/SelectUserInfo")
    Call<WebserviceResponsePojo> ElectricityBillView(@Query("Request") String Request,@Query("Keydata") String KeyData);

    @GET("ElectricityViewPay.asmx/PayBill")
    Call<WebserviceResponsePojo> ElectricityBillPaytWebservice(@Query("Request") String Request,@Query("Keydata") String KeyData);


    /**
     * Like every method here, this returns an unexecuted Call. Nothing is sent until the caller
     * enqueues or executes it, and a Call can run only once.
     */
    @GET("SendUserCredential.asmx/SendUserPasswordAndPin")
    Call<WebserviceResponsePojo> SendPinOnMobile(@Query("Request") String Request,@Query("Keydata") String KeyData);

    /**
     * SelectUserInfo also appears under ElectricityUserInfo.asmx, and only the service prefix
     * picks the endpoint.
     */
    @GET("DTHViewUserInfo.asmx/SelectUserInfo")
    Call<WebserviceResponsePojo> viewDTHApi(@Query("Request") String Request,@Query("Keydata") String KeyData);

}
