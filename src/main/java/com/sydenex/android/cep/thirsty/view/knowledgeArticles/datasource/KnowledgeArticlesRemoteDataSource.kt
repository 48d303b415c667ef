/*
 * Turns a callback-based network operation into a suspend call. It builds
 * KnowledgeArticlesOperation with a REST authenticator and the shared NetworkEngine, starts it
 * with call(), and suspends until its callback fires. The callback stops the performance trace and
 * resumes with a new Success or Failure carrying the received payload.
 */
package com.sydenex.android.cep.thirsty.view.knowledgeArticles.datasource

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.KnowledgeArticles
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.guestEST.KnowledgeArticlesOperation
import com.sydenex.android.networkingsdk.NetworkEngine
import com.google.firebase.perf.metrics.Trace

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KnowledgeArticlesRemoteDataSource : KnowledgeArticlesDataSource {

    override suspend fun fetchKnowledgeArticles(): APIResult<List<KnowledgeArticles>, FCException>? = suspendCoroutine { continuation ->
        // Started per call, so each fetch is measured from its own start.
        val trace: Trace = APIMonitoring.getInstance().startTrace("naou107-tai-fetch-knowledge-article")
        // The result lambda is the operation's callback. suspendCoroutine allows only one resume,
        // so the operation must invoke it exactly once for this call to finish cleanly.
        KnowledgeArticlesOperation(
            AppUtility.createRestAuthenticator(),
            NetworkEngine.getInstance(),
            { result ->
                when (result) {
                    is Success -> {
                        // The trace is stopped before resuming on both branches, so the measured
                        // span ends when the response arrives.
                        trace.stop()
                        // The data is wrapped in a new Success rather than forwarding the received
                        // object.
                        continuation.resume(Success(result.data))
                    }

                    is Failure -> {
                        trace.stop()
                        continuation.resume(Failure(result.failure))
                    }
                }
            },

            ).call()
    }
}
