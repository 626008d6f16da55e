/*
 * Base Android view model that builds a Retrofit client for CondoApi when it is constructed and
 * offers one-shot fetches, each returning a fresh MutableLiveData of Resource. A fetch enqueues a
 * call, maps a 2xx reply to SUCCESS and any other status to ERROR with the HTTP code, and routes
 * transport failures through handleFailure, which the callback classes also reuse. Holidays are
 * the one result cached on the instance. Init blocks run in source order, so the API client exists
 * before the logger.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.CondoApi
import app.session.SessionManager
import app.util2.CommonUtils
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.CondoBlock
import com.jalletia.woodsquare.model.Holiday
import com.jalletia.woodsquare.model.SystemConfigData
import com.jalletia.woodsquare.model.SystemData
import com.jalletia.woodsquare.model.TenantUnit
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.viewmodel.Status
import net.garrobex.ApiClientComponent
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.subjects.PublishSubject
import mu.KLogger
import mu.KotlinLogging

open class UserViewModel (application: Application)
    : AndroidViewModel(application) {

    lateinit var sessionManager: SessionManager

    /**
     * The JVM name keeps the property's generated getter from clashing with the explicit
     * getApiService() below, which has the same JVM signature.
     */
    @get:JvmName("apiServiceValue")
    lateinit var apiService : CondoApi

    /** The API service, in the function forms callers use. */
    fun getApiService(): CondoApi = apiService

    fun apiService(): CondoApi = apiService

    /**
     * The application must be an App whose appComponent is an ApiClientComponent; otherwise these
     * casts throw ClassCastException and the view model cannot be built.
     */
    init {
        // Resolve dependencies from the application component and build the API client
        val component = (application as App).appComponent as ApiClientComponent
        component.repositoryProvider.get()
        sessionManager = component.sessionManagerProvider.get()
        component.contextProvider.get()
        val client = component.okHttpClient()
        val builder = Retrofit.Builder()
        // The backend is https://prod-api.example unless the system property woodsquare.api.baseUrl
        // names another one (e.g. a stand-in backend on this machine).
        builder.baseUrl(System.getProperty("woodsquare.api.baseUrl", "https://prod-api.example"))
        val gson = Gson()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(client)
        apiService = builder.build().create(CondoApi::class.java)

        val subject: Observable<Any> = PublishSubject.create()

        // Subscribes an observer bound to this view model to the new subject. The shrinker's
        // lambda classes for filter, onNext and onError have no bodies in the source; the subject
        // is local and never emits, so they never run.
        val filter = Predicate<Any> { true }
        val onNext = Consumer<Any> { }
        val onError = Functions.ON_ERROR_MISSING
        val onComplete = Functions.EMPTY_ACTION
        val onSubscribe = Functions.emptyConsumer<Disposable>()
        val observer = LambdaObserver<Any>(onNext, onError, onComplete, onSubscribe)
        // A NullPointerException passes through unchanged. Any other throwable goes to
        // rethrowIfFatal, is reported to RxJavaPlugins' global error handler, then is rethrown
        // inside a NullPointerException that keeps the original as its cause.
        try {
            subject.filter(filter).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            CommonUtils.rethrowIfFatal(e)
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
    }

    protected val holidays= MutableLiveData<List<Holiday>>()

    /**
     * Assigned in the second init block, so code in the first init block must neither log nor call
     * handleFailure.
     */
    val logger: KLogger

    init {
        // Logger named after this class, with lambda and file-class suffixes stripped
        val nameSource: () -> Unit = {}
        // The empty lambda's class is nested in the enclosing class, so its name starts with that
        // class name; e.g. app.viewmodel.UserViewModel$logger$1 trims to
        // app.viewmodel.UserViewModel.
        var name = nameSource.javaClass.name
        // This check has to come first: FooKt$bar$1 gives Foo here, whereas the plain $ branch
        // would leave FooKt.
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            name = name.substringBefore("$")
        }
        logger = KotlinLogging.logger(name)
    }

    /**
     * Returns the same LiveData on every call and sends the request only while the cached value is
     * null, so after holidays load no further requests go out.
     */
    public fun getHolidays(): LiveData<List<Holiday>> {
        if (holidays.value == null) {
            // The value stays null until the first response lands, so a second call made before
            // then enqueues another request.
            apiService.getHolidays(19).enqueue(object : Callback<ReturnObject<Holiday>>{
                override fun onResponse(
                    call: Call<ReturnObject<Holiday>>,
                    response: Response<ReturnObject<Holiday>>
                ) {
                    if (response.isSuccessful)
                        // entities!! throws if a 2xx reply has no body or no entities; non-2xx
                        // replies post nothing, leaving the value null so the next call retries.
                        holidays.postValue(response.body()?.entities!!)
                }

                // Failures are dropped without logging or posting, so observers see no change and
                // the next getHolidays call tries again.
                override fun onFailure(call: Call<ReturnObject<Holiday>>, t: Throwable) {
                }
            })
        }
        return holidays
    }

    /**
     * Generic over the payload so that any Resource LiveData can share it. It logs the throwable,
     * then posts CONNECTION_FAILURE with null data and a message and code chosen by exception
     * type.
     */
    fun <T> handleFailure(t: Throwable?, data: MutableLiveData<Resource<T>>) {
        logger.error(t){"processException in UserViewModel"}
        // SocketTimeoutException extends IOException, so its branch must stay first. E.g. a read
        // timeout gives ERROR_CONNECTION_TIMEOUT, a refused connection ERROR_INTERNET_CONNECTION,
        // and a null or non-I/O throwable ERROR_SERVER_MAINTENANCE.
        when (t) {
            is SocketTimeoutException -> data.postValue(Resource(Status.CONNECTION_FAILURE, null,
                message = "Connection Time out. Please try again.", errorCode = Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error))
            is IOException -> data.postValue(Resource(Status.CONNECTION_FAILURE, null,
                message = "No Internet Connection", errorCode = Constants.ERROR.ERROR_INTERNET_CONNECTION.error))
            else -> data.postValue(Resource(Status.CONNECTION_FAILURE, null,
                message = "Server Error. Please reconnect again later", errorCode = Constants.ERROR.ERROR_SERVER_MAINTENANCE.error))
        }
    }

    /**
     * Each call creates a new LiveData and a new request, and the view model keeps no reference to
     * it, so the caller must observe the returned object.
     */
    fun fetchCondoBlock(condoBlockId: Long): MutableLiveData<Resource<ReturnObject<CondoBlock>>> {
        val data = MutableLiveData<Resource<ReturnObject<CondoBlock>>>()

        apiService.getCondoBlocks(condoBlockId).enqueue(object: Callback<ReturnObject<CondoBlock>>{
            override fun onResponse(
                call: Call<ReturnObject<CondoBlock>>,
                response: Response<ReturnObject<CondoBlock>>
            ) {
                if (response.isSuccessful) {
                    // setValue needs the main thread, which is where Retrofit on Android delivers
                    // enqueue callbacks; errorCode 0 marks success.
                    data.setValue(Resource(Status.SUCCESS, response.body(), message = null, errorCode = 0))
                } else {
                    // errorMsg stays null when there is no error body; errorCode carries the HTTP
                    // status, e.g. 500.
                    val errorMsg = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, response.code()) }
                    data.postValue(Resource(Status.ERROR, null, message = errorMsg, errorCode = response.code()))
                }
            }

            override fun onFailure(call: Call<ReturnObject<CondoBlock>>, t: Throwable) {
                handleFailure(t, data)
            }
        })

        return data
    }

    fun fetchTenantUnit(condoId: Long, tenantId: Long): MutableLiveData<Resource<ReturnObject<TenantUnit>>> {
        val data = MutableLiveData<Resource<ReturnObject<TenantUnit>>>()

        apiService.getTenantUnits(condoId, tenantId).enqueue(object: Callback<ReturnObject<TenantUnit>>{
            override fun onResponse(
                call: Call<ReturnObject<TenantUnit>>,
                response: Response<ReturnObject<TenantUnit>>
            ) {
                if (response.isSuccessful) {
                    data.setValue(Resource(Status.SUCCESS, response.body(), message = null, errorCode = 0))
                } else {
                    val errorMsg = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, response.code()) }
                    data.postValue(Resource(Status.ERROR, null, message = errorMsg, errorCode = response.code()))
                }
            }

            override fun onFailure(call: Call<ReturnObject<TenantUnit>>, t: Throwable) {
                handleFailure(t, data)
            }
        })

        return data
    }

    /**
     * Unlike the other fetches, success carries only the entities list rather than the
     * ReturnObject wrapper.
     */
    fun fetchSystemConfigs(): MutableLiveData<Resource<List<SystemConfigData>>> {
        val data = MutableLiveData<Resource<List<SystemConfigData>>>()

        apiService.getSystemConfigurations(19).enqueue(object: Callback<ReturnObject<SystemConfigData>>{
            override fun onResponse(
                call: Call<ReturnObject<SystemConfigData>>,
                response: Response<ReturnObject<SystemConfigData>>
            ) {
                if (response.isSuccessful) {
                    // The !! throws inside the callback when a 2xx reply has no body or no
                    // entities, so no Resource is set in that case.
                    data.setValue(Resource(Status.SUCCESS, response.body()?.entities!!, message = null, errorCode = 0))
                } else {
                    val errorMsg = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, response.code()) }
                    data.postValue(Resource(Status.ERROR, null, message = errorMsg, errorCode = response.code()))
                }
            }

            override fun onFailure(call: Call<ReturnObject<SystemConfigData>>, t: Throwable) {
                handleFailure(t, data)
            }
        })

        return data
    }

    fun fetchSystemData(condoId: Long, dataCategory: String): MutableLiveData<Resource<ReturnObject<SystemData>>> {
        val data = MutableLiveData<Resource<ReturnObject<SystemData>>>()

        apiService.getSystemData(condoId, dataCategory).enqueue(object: Callback<ReturnObject<SystemData>>{
            override fun onResponse(
                call: Call<ReturnObject<SystemData>>,
                response: Response<ReturnObject<SystemData>>
            ) {
                if (response.isSuccessful) {
                    data.setValue(Resource(Status.SUCCESS, response.body(), message = null, errorCode = 0))
                } else {
                    val errorMsg = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, response.code()) }
                    data.postValue(Resource(Status.ERROR, null, message = errorMsg, errorCode = response.code()))
                }
            }

            override fun onFailure(call: Call<ReturnObject<SystemData>>, t: Throwable) {
                handleFailure(t, data)
            }
        })

        return data
    }
}
