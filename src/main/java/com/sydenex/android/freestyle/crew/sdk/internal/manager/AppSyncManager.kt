/*
 * Keeps one process-wide AWSAppSyncClient in the companion object, so every AppSyncManager
 * instance reads and builds the same client. updateState builds it lazily on first call from the
 * StateManager's JWT and configuration resource, and setClient can replace it directly. The two
 * callback factories turn Apollo and AppSync results into Listener calls: an HTTP 401 becomes
 * InvalidJwtError, and other failures and GraphQL errors become AppSyncServerError.
 */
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

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

internal class AppSyncManager {

	companion object {
		/**
		 * Null until updateState or setClient runs, so getAppSyncClient returns null before either
		 * is called.
		 */
		private var appSyncClient: AWSAppSyncClient? = null

		/**
		 * Overwrites the client unconditionally. Passing null makes the next updateState build a
		 * fresh client.
		 */
		fun setClient(client: AWSAppSyncClient?) {
			appSyncClient = client
		}
	}

	fun getAppSyncClient(): AWSAppSyncClient? = appSyncClient

	fun <T> getCallback(listener: Listener<T>): GraphQLCall.Callback<T> = object : GraphQLCall.Callback<T>() {
		override fun onFailure(exception: ApolloException) {
			LogUtil.i("Full app sync failure: $exception")
			// Only a 401 HTTP status maps to InvalidJwtError. Any other status, or a network or
			// parse failure, falls through to AppSyncServerError.
			if (exception is ApolloHttpException && exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				listener.onError(FreestyleCrewError.InvalidJwtError())
			} else {
				// A null message is reported as an empty string rather than being dropped.
				listener.onError(FreestyleCrewError.AppSyncServerError(exception.localizedMessage ?: ""))
			}
		}

		override fun onResponse(response: Response<T>) {
			// Only the first entry of errors() is reported, and data() is then ignored. With no
			// entries and a null data(), the listener is never called.
			response.errors().getOrNull(0)?.let { error ->
				LogUtil.i("Full app sync errors: ${response.errors()}")
				listener.onError(FreestyleCrewError.AppSyncServerError(error.message() ?: ""))
			} ?: let {
				response.data()?.let { data ->
					listener.onSuccess(data)
				}
			}
		}
	}

	/**
	 * Same error mapping as getCallback, applied to each subscription event.
	 */
	fun <T> getSubscriptionCallback(listener: Listener<T>): AppSyncSubscriptionCall.Callback<T> = object : AppSyncSubscriptionCall.Callback<T> {
		// Completion is only logged, so the listener hears nothing when the subscription ends.
		override fun onCompleted() {
			LogUtil.i("Subscription completed")
		}

		override fun onFailure(exception: ApolloException) {
			LogUtil.i("Full app sync failure: $exception")
			if (exception is ApolloHttpException && exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				listener.onError(FreestyleCrewError.InvalidJwtError())
			} else {
				listener.onError(FreestyleCrewError.AppSyncServerError(exception.localizedMessage ?: ""))
			}
		}

		override fun onResponse(response: Response<T>) {
			// Same rule as the query callback: the first errors() entry wins over data().
			response.errors().getOrNull(0)?.let { error ->
				LogUtil.i("Full app sync errors: ${response.errors()}")
				listener.onError(FreestyleCrewError.AppSyncServerError(error.message() ?: ""))
			} ?: let {
				response.data()?.let { data ->
					listener.onSuccess(data)
				}
			}
		}
	}


	fun updateState(stateManager: StateManager, applicationContext: Context) {
		// The client is built once. Later calls keep it even if the StateManager's JWT provider or
		// configuration resource would now differ.
		if (appSyncClient == null) {
			val okHttpClientBuilder = okhttp3.OkHttpClient.Builder()
			FS.okhttp_addInterceptors(okHttpClientBuilder)
			// callTimeout is set twice with the same value. Connect, read, write and whole-call
			// limits are each one minute.
			val okHttpClient = okHttpClientBuilder
				.callTimeout(1, TimeUnit.MINUTES)
				.connectTimeout(1, TimeUnit.MINUTES)
				.readTimeout(1, TimeUnit.MINUTES)
				.callTimeout(1, TimeUnit.MINUTES)
				.writeTimeout(1, TimeUnit.MINUTES)
				.build()
			// The auth lambda reads stateManager.jwt each time it is invoked, not when the client
			// is built, so a JWT updated later is picked up.
			appSyncClient = AWSAppSyncClient.builder()
				.context(applicationContext)
				// Supplies the current JWT, or an empty token if none is set
				.oidcAuthProvider { stateManager.jwt ?: "" }
				.okHttpClient(okHttpClient)
				.awsConfiguration(
					AWSConfiguration(
						applicationContext,
						stateManager.getAppSyncConfigurationResource()
					)
				)
				.build()
			LogUtil.i("App sync client created")
		}
	}
}
