// Stand-in for the AppsFlyer SDK's AFAdRevenueData (com.appsflyer), which is not served: one ad
// revenue report (source, mediation network, currency, revenue).
package com.appsflyer;

public class AFAdRevenueData {
    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork, String currencyIso4217Code, double revenue) {
    }
}
