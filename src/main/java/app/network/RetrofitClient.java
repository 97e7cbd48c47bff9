/*
 * Builds a fresh OkHttpClient and Retrofit each time an API interface is requested. Each one
 * points at UrlConstants' base URL, with Gson conversion and RxJava 2 Observables, so presenters
 * hold separate clients.
 */
package app.network;

import lib.base.core.util.UserManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shared.common.core.config.UrlConstants;

/**
 * Creates the app.network.api interfaces against the configured backend; each call carries the
 * signed-in user's token in the "token" header.
 */
public class RetrofitClient {

    public static <T> T create(Class<T> api) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on each request, not at create time, so an API made before
                    // login sends the token set later.
                    String token = UserManager.getInstance().getToken();
                    // A null or empty token sends no header.
                    if (token != null && !token.isEmpty()) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(UrlConstants.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }
}
