/*
 * Builds two shared Retrofit clients, one for the main API under "api/" and one for the doctor
 * service. Each gets its own OkHttp client from getUnsafeOkHttpClient, plus Gson conversion and
 * main-thread callbacks. Base URLs come from MainApplication when it supplies them, otherwise from
 * fixed hosts chosen by isDebug. All of this runs once, when the object is first touched, so the
 * URLs stay fixed from then on. A failure in client setup surfaces as an
 * ExceptionInInitializerError.
 */
package com.welsalio.bigtreehealth.webservice

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.welsalio.bigtreehealth.application.MainApplication
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.JvmField
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * web service 重複使用
 */
object WebServiceUtil {

    /**
     * Callbacks on the main thread, as Retrofit gives them on a device; hosts whose VM is not named Dalvik
     * (Robolectric) would get them on OkHttp's threads otherwise.
     */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * Must stay below mainThread, because object properties initialize top to bottom; placed above
     * it, this would hand Retrofit an uninitialized executor.
     */
    @JvmField
    val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl() + "api/")
            .client(getUnsafeOkHttpClient().build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(mainThread)
            .build()


    @JvmField
    val doctorRetrofit = Retrofit.Builder()
            .baseUrl(doctorAPIURL())
            .client(getUnsafeOkHttpClient().build())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(mainThread)
            .build()

    /**
     * Read only when the hostname verifier runs during a handshake, after object init, so its
     * place below the Retrofit fields does not leave it unset. Any host listed here is refused,
     * and the empty array refuses none.
     */
    private val VERIFY_HOST_NAME_ARRAY = arrayOf<String>()

    /**
     * Trusts the platform's default CA store: a null KeyStore makes the factory load the system
     * certificates. The first X509TrustManager then backs both the SSLContext and OkHttp's
     * certificate checks.
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            val x509TrustManager = trustManagers.filterIsInstance<X509TrustManager>().first()
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())

            val sslSocketFactory = sslContext.socketFactory
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                    .addInterceptor(ConnectionInterceptor(MainApplication.sIns))
                    .hostnameVerifier { hostname, session -> // 验证主机名是否匹配
                        if (TextUtils.isEmpty(hostname)) false else !VERIFY_HOST_NAME_ARRAY.contains(hostname) &&
                                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                    }
            // 设置证书
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
            // Logs full headers and bodies of requests and responses in debuggable builds only. As
            // a network interceptor, it runs after the application interceptor
            // ConnectionInterceptor and sees what goes over the wire.
            if (isDebug()) {
                // 打印log
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addNetworkInterceptor(httpLoggingInterceptor)
            }
            return builder
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun apiUrl(): String {
        MainApplication.sIns?.apiUrl?.let { return it }
        return if (isDebug()) {
            "https://apptest.service.example/"
        } else "https://app.service.example/"
    }

    fun doctorAPIURL(): String? {
        // Retrofit requires a base URL that ends in "/", so an override from doctorApiUrl must end
        // with one too.
        MainApplication.sIns?.doctorApiUrl?.let { return it }
        return "https://external.partner.example/"
    }

    fun isDebug(): Boolean {
        return try {
            // Infix and binds tighter than !=, so this checks whether the FLAG_DEBUGGABLE bit is
            // set. Any exception while reading the application info counts as not debuggable.
            0 != MainApplication.sIns.applicationInfo.flags and
                    ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {
            false
        }
    }

}
