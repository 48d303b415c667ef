package com.sydenex.android.freestyle.crew.sdk.internal.manager

import android.content.Context

import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil
import com.fullstory.FS

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

internal class AppSyncManager {

	/**
	 * Kept in the companion, so every AppSyncManager instance shares one client, and setClient
	 * replaces it for all of them.
	 */
	companion object {
		private var appSyncClient: AWSAppSyncClient? = null

		fun setClient(client: AWSAppSyncClient?) {
			appSyncClient = client
		}
	}

	fun getAppSyncClient(): AWSAppSyncClient? = appSyncClient

	fun <T> getCallback(listener: Listener<T>): GraphQLCall.Callback<T> = object : GraphQLCall.Callback<T>() {
		override fun onFailure(exception: ApolloException) {
			LogUtil.i("Full app sync failure: $exception")
			// An HTTP 401 is reported as an invalid JWT. Any other failure becomes a server error
			// carrying the exception message, or an empty string.
			if (exception is ApolloHttpException && exception.code() == 401) {
				listener.onError(FreestyleCrewError.InvalidJwtError())
			} else {
				listener.onError(FreestyleCrewError.AppSyncServerError(exception.localizedMessage ?: ""))
			}
		}

		override fun onResponse(response: Response<T>) {
			// Only the first entry of d() is reported, and b() is then ignored. With no entries
			// and a null b(), the listener is never called.
			response.d().getOrNull(0)?.let { error ->
				LogUtil.i("Full app sync errors: ${response.d()}")
				listener.onError(FreestyleCrewError.AppSyncServerError(error.b() ?: ""))
			} ?: let {
				response.b()?.let { data ->
					listener.onSuccess(data)
				}
			}
		}
	}

	fun <T> getSubscriptionCallback(listener: Listener<T>): AppSyncSubscriptionCall.Callback<T> = object : AppSyncSubscriptionCall.Callback<T> {
		override fun onCompleted() {
			LogUtil.i("Subscription completed")
		}

		override fun onFailure(exception: ApolloException) {
			LogUtil.i("Full app sync failure: $exception")
			if (exception is ApolloHttpException && exception.code() == 401) {
				listener.onError(FreestyleCrewError.InvalidJwtError())
			} else {
				listener.onError(FreestyleCrewError.AppSyncServerError(exception.localizedMessage ?: ""))
			}
		}

		override fun onResponse(response: Response<T>) {
			// Same rule as the query callback: the first d() entry wins over b().
			response.d().getOrNull(0)?.let { error ->
				LogUtil.i("Full app sync errors: ${response.d()}")
				listener.onError(FreestyleCrewError.AppSyncServerError(error.b() ?: ""))
			} ?: let {
				response.b()?.let { data ->
					listener.onSuccess(data)
				}
			}
		}
	}


	fun updateState(stateManager: StateManager, applicationContext: Context) {
		// Built only once. Later calls keep the existing client even when a different StateManager
		// is passed, unless setClient(null) has cleared it.
		if (appSyncClient == null) {
			val okHttpClientBuilder = okhttp3.OkHttpClient.Builder()
			FS.okhttp_addInterceptors(okHttpClientBuilder)
			val okHttpClient = okHttpClientBuilder
				.c(1, TimeUnit.MINUTES)
				.d(1, TimeUnit.MINUTES)
				.K(1, TimeUnit.MINUTES)
				.c(1, TimeUnit.MINUTES)
				.M(1, TimeUnit.MINUTES)
				.a()
			appSyncClient = AWSAppSyncClient.b()
				.c(applicationContext)
				// Supplies the current JWT, or an empty token if none is set
				.d { stateManager.getJwt() ?: "" }
				.e(okHttpClient)
				.a(
					AWSConfiguration(
						applicationContext,
						stateManager.getAppSyncConfigurationResource()
					)
				)
				.b()
			LogUtil.i("App sync client created")
		}
	}
}
