/*
 * Reads one Firebase Remote Config value by key and hands it to the listener, either as the raw
 * string or parsed by Gson into the requested class. perform starts fetchAndActivate.
 * onFetchComplete then calls deliverValue whether or not the fetch succeeded, so the listener
 * receives whatever value is currently active. onFetchFailure only logs.
 */
package com.sydenex.android.cep.base.provider.remoteConfig;

import com.sydenex.android.cep.base.infrastructure.error.TechnicalException;
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType;
import com.sydenex.android.cep.base.provider.base.BaseOperation;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Locale;

public class FirebaseRemoteProvider<T> extends BaseOperation<T> {

  public String key;
  /**
   * Only set from the Class<T> constructor argument, and the unchecked casts in deliverValue rely
   * on that.
   */
  public final Class<?> type;
  public FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

  public FirebaseRemoteProvider(String key, Class<T> type, Listener<T> listener) {
    super(listener);
    this.key = key;
    this.type = type;
  }

  @Override
  public void perform() {
    // The complete callback also runs after a failed fetch, so the value is delivered once either way.
    remoteConfig.fetchAndActivate()
        .addOnCompleteListener(this::onFetchComplete)
        .addOnFailureListener(this::onFetchFailure);
  }

  public final void deliverValue() {
    String retrievedValue = remoteConfig.getString(key);
    LogUtil.i(String.format(Locale.US, "[RemoteConfigProvider] getUpgradeCase returning value: %s ", retrievedValue));
    try {
      // True for String and also for its supertypes such as Object or CharSequence, so those all
      // receive the raw text without Gson.
      if (type.isAssignableFrom(String.class)) {
        //noinspection unchecked
        listener.onSuccess((T) retrievedValue);
      } else {
        T object = new Gson().fromJson(retrievedValue, (Type) type);
        // Gson returns null for empty input. A key with no remote or default value yields "" from
        // getString and ends here as a GENERIC error.
        if (object == null) {
          LogUtil.e("[RemoteConfigProvider] Retrieved value from provided key is null");
          listener.onError(new TechnicalException(TechnicalErrorType.GENERIC));
        } else {
          listener.onSuccess(object);
        }
      }
    } catch (JsonIOException | JsonSyntaxException e) {
      // Malformed JSON, for example plain text under a key read as an object, becomes a PARSE
      // error instead of propagating.
      listener.onError(new TechnicalException(TechnicalErrorType.PARSE));
    }
  }

  public final void onFetchComplete(Task<Boolean> task) {
    LogUtil.i(String.format(Locale.US, "[RemoteConfigProvider] OnCompleteListener called: isSuccessful: %s ", task.isSuccessful()));
    deliverValue();
  }

  /**
   * Sends nothing to the listener, so a failed fetch cannot produce a second callback.
   */
  public final void onFetchFailure(Exception e) {
    LogUtil.e(String.format(Locale.US, "[RemoteConfigProvider] OnFailureListener called. Exception: %s ", e.getMessage()));
    LogUtil.e(e);
  }
}
