package net.garrobex;

import okhttp3.OkHttpClient;

/**
 * The client factory of the API component: builds the OkHttp client the app talks to its backend with.
 */
public interface ApiClient {

    OkHttpClient createClient();
}
