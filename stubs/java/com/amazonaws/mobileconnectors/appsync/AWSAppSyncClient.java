/*
 * Part of the AppSync stand-in: the AppSync runtime (com.amazonaws:aws-android-sdk-appsync) is not served by the
 * package registries, only its API types (aws-android-sdk-appsync-api) are. This is its client (how it works: below).
 */
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.sigv4.OidcAuthProvider;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Stand-in for the AppSync runtime's AWSAppSyncClient: com.amazonaws:aws-android-sdk-appsync is not
 * served (only its API types, aws-android-sdk-appsync-api, are). A small working client over those
 * real API types:
 * - each query or mutation is posted as GraphQL-over-HTTP JSON ({"query", "variables",
 *   "operationName"}) to the ApiUrl of the "AppSync" section of the AWSConfiguration, with the
 *   OIDC provider's token in the Authorization header; the answer's "data" goes through the
 *   operation's own response mapper and its "errors" become the Response's errors; a non-2xx status
 *   is an ApolloHttpException, a transport or parse failure an ApolloException;
 * - a subscription is a long poll of the same endpoint: each post of the subscription document
 *   answers with the next event (and an "extensions.cursor" to continue after it) or with null data
 *   when none came in time; it is posted again until the call is cancelled.
 * Callbacks run on OkHttp's threads, as the real client's run off the main thread.
 */
public class AWSAppSyncClient {
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  private final OkHttpClient okHttpClient;
  private final String apiUrl;
  private final OidcAuthProvider authProvider;

  AWSAppSyncClient(Builder builder) {
    JSONObject appSync = builder.awsConfiguration.optJsonObject("AppSync");
    this.apiUrl = appSync == null ? null : appSync.optString("ApiUrl", null);
    if (apiUrl == null) {
      throw new IllegalArgumentException("AppSync ApiUrl missing in the AWS configuration");
    }
    this.okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient();
    this.authProvider = builder.oidcAuthProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncQueryCall<T> query(Query<D, T, V> query) {
    return new HttpCall<>(query);
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> mutate(Mutation<D, T, V> mutation) {
    return new HttpCall<>(mutation);
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncSubscriptionCall<T> subscribe(
      Subscription<D, T, V> subscription) {
    return new PollingSubscriptionCall<>(subscription);
  }

  private Request request(Operation<?, ?, ?> operation, JsonObject extensions) throws IOException {
    JsonObject body = new JsonObject();
    body.addProperty("query", operation.queryDocument());
    body.add("variables", JsonInputFieldWriter.marshal(operation.variables().marshaller()));
    body.addProperty("operationName", operation.name().name());
    if (extensions != null) {
      body.add("extensions", extensions);
    }
    Request.Builder request = new Request.Builder().url(apiUrl).post(RequestBody.create(body.toString(), JSON));
    String token = authProvider == null ? null : authProvider.getLatestAuthToken();
    if (token != null) {
      request.header("Authorization", token);
    }
    return request.build();
  }

  private static <D extends Operation.Data, T> Response<T> parse(Operation<D, T, ?> operation, JsonObject root) {
    JsonElement data = root.get("data");
    T wrapped = null;
    if (data != null && data.isJsonObject()) {
      D mapped = operation.responseFieldMapper().map(new JsonResponseReader(data.getAsJsonObject()));
      wrapped = operation.wrapData(mapped);
    }
    List<Error> errors = new ArrayList<>();
    JsonElement errorList = root.get("errors");
    if (errorList != null && errorList.isJsonArray()) {
      for (JsonElement error : (JsonArray) errorList) {
        JsonElement message = error.isJsonObject() ? error.getAsJsonObject().get("message") : null;
        Map<String, Object> attributes = new HashMap<>();
        if (error.isJsonObject()) {
          for (Map.Entry<String, JsonElement> entry : error.getAsJsonObject().entrySet()) {
            attributes.put(entry.getKey(), entry.getValue().toString());
          }
        }
        errors.add(new Error(message == null || message.isJsonNull() ? null : message.getAsString(),
            Collections.<Error.Location>emptyList(), attributes));
      }
    }
    return Response.<T>builder(operation).data(wrapped).errors(errors).build();
  }

  private static JsonObject readRoot(okhttp3.Response response) throws ApolloException {
    if (!response.isSuccessful()) {
      throw new ApolloHttpException(response);
    }
    try {
      return JsonParser.parseString(response.body() == null ? "" : response.body().string()).getAsJsonObject();
    } catch (IOException | RuntimeException e) {
      throw new ApolloException("Failed to parse the GraphQL answer", e);
    }
  }

  /** One query or mutation, posted once. */
  private final class HttpCall<D extends Operation.Data, T> implements AppSyncQueryCall<T> {
    private final Operation<D, T, ?> operation;
    private volatile Call call;
    private volatile boolean canceled;

    HttpCall(Operation<D, T, ?> operation) {
      this.operation = operation;
    }

    @Override
    public AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher) {
      return this;
    }

    @Override
    public void enqueue(final GraphQLCall.Callback<T> callback) {
      try {
        call = okHttpClient.newCall(request(operation, null));
      } catch (IOException | RuntimeException e) {
        callback.onFailure(new ApolloException("Failed to build the request", e));
        return;
      }
      call.enqueue(new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          if (!canceled) {
            callback.onFailure(new ApolloException("Failed to execute the http call", e));
          }
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
          Response<T> result;
          try {
            result = parse(operation, readRoot(response));
          } catch (ApolloException e) {
            callback.onFailure(e);
            return;
          } catch (RuntimeException e) {
            callback.onFailure(new ApolloException("Failed to map the GraphQL answer", e));
            return;
          } finally {
            response.close();
          }
          callback.onResponse(result);
        }
      });
    }

    @Override
    public void cancel() {
      canceled = true;
      Call current = call;
      if (current != null) {
        current.cancel();
      }
    }
  }

  /** A subscription as a long poll: posted again after each answer until cancelled. */
  private final class PollingSubscriptionCall<D extends Operation.Data, T> implements AppSyncSubscriptionCall<T> {
    private final Operation<D, T, ?> operation;
    private volatile boolean canceled;
    private volatile Call call;

    PollingSubscriptionCall(Operation<D, T, ?> operation) {
      this.operation = operation;
    }

    @Override
    public void execute(final Callback<T> callback) {
      final long since = System.currentTimeMillis();
      Thread poller = new Thread(new Runnable() {
        @Override
        public void run() {
          JsonElement cursor = null;
          while (!canceled) {
            JsonObject extensions = new JsonObject();
            if (cursor == null) {
              extensions.addProperty("since", since);
            } else {
              extensions.add("after", cursor);
            }
            JsonObject root;
            try {
              call = okHttpClient.newCall(request(operation, extensions));
              try (okhttp3.Response response = call.execute()) {
                root = readRoot(response);
              }
            } catch (ApolloException e) {
              if (canceled) {
                break;
              }
              callback.onFailure(e);
              return;
            } catch (IOException | RuntimeException e) {
              if (canceled) {
                break;
              }
              callback.onFailure(new ApolloException("Failed to execute the http call", e));
              return;
            }
            JsonElement answerExtensions = root.get("extensions");
            if (answerExtensions != null && answerExtensions.isJsonObject()
                && answerExtensions.getAsJsonObject().has("cursor")) {
              cursor = answerExtensions.getAsJsonObject().get("cursor");
            }
            JsonElement data = root.get("data");
            boolean event = (data != null && data.isJsonObject()) || root.has("errors");
            if (event && !canceled) {
              try {
                callback.onResponse(parse(operation, root));
              } catch (RuntimeException e) {
                callback.onFailure(new ApolloException("Failed to map the GraphQL answer", e));
                return;
              }
            } else if (!event) {
              // No event came in time: wait a moment, so that a server answering at once does not
              // make this a busy loop.
              try {
                Thread.sleep(500);
              } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
              }
            }
          }
          callback.onCompleted();
        }
      }, "appsync-subscription");
      poller.setDaemon(true);
      poller.start();
    }

    @Override
    public void cancel() {
      canceled = true;
      Call current = call;
      if (current != null) {
        current.cancel();
      }
    }
  }

  public static class Builder {
    private AWSConfiguration awsConfiguration;
    private OkHttpClient okHttpClient;
    private OidcAuthProvider oidcAuthProvider;

    Builder() {
    }

    public Builder context(Context context) {
      return this;
    }

    public Builder oidcAuthProvider(OidcAuthProvider oidcAuthProvider) {
      this.oidcAuthProvider = oidcAuthProvider;
      return this;
    }

    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = okHttpClient;
      return this;
    }

    public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
      this.awsConfiguration = awsConfiguration;
      return this;
    }

    public AWSAppSyncClient build() {
      return new AWSAppSyncClient(this);
    }
  }
}
