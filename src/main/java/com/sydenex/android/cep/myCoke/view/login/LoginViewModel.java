/*
 * Runs a two-step sign-in and exposes its outcome to the fragment as LiveData. A LoginOperation
 * checks the credentials on a new thread. On success, the identity token and name from its
 * response go to the user repository's mock login, and loginSuccess is set to true only when that
 * second step also succeeds. A failure at either step is posted to loginError.
 */
package com.sydenex.android.cep.myCoke.view.login;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.cep.myCoke.model.Login;
import com.sydenex.android.cep.myCoke.model.User;
import com.sydenex.android.cep.myCoke.provider.user.LoginOperation;
import com.sydenex.android.cep.myCoke.provider.user.UserRepository;
import com.sydenex.android.loggingsdk.util.LogUtil;

public class LoginViewModel extends ViewModel {

    /**
     * Both values are posted from background callbacks, so observers receive them later on the
     * main thread; loginSuccess is only ever set to true here.
     */
    private MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    private MutableLiveData<TechnicalException> loginError = new MutableLiveData<>();

    public void login(Fragment fragment, Editable cardNumber, Editable password) {
        LogUtil.i("Login button clicked");
        // The Editable contents are copied to Strings before the operation starts, so later edits
        // to the fields do not affect this attempt.
        LoginOperation loginOperation = new LoginOperation(cardNumber.toString(), password.toString(), new Listener<Login>() {
            @Override
            public void onError(@NonNull FCException error) {
                LogUtil.e("Login failed " + error.getTypeName());
                // The cast requires the error to be a TechnicalException, which is the type the
                // fragment's observer reads.
                loginError.postValue((TechnicalException) error);
            }

            @Override
            public void onSuccess(Login response) {
                String userIdp = response.getIdpToken();
                String userName = response.getName();
                // Placeholder token derived from the user name
                String oAuth = "mock-" + response.getName();
                String userDisplayName = response.getName();

                // The name is passed both as the display name and as the user name, and the fourth
                // argument is null.
                UserRepository.getInstance().loginWithMock(userIdp, userDisplayName, userName, null,
                        new Listener<User>() {
                            @Override
                            public void onError(@NonNull FCException error) {
                                LogUtil.e("OAuth failed " + error.getTypeName());
                                loginError.postValue((TechnicalException) error);
                            }

                            @Override
                            public void onSuccess(@NonNull User response) {
                                LogUtil.i("OAuth token updated");
                                loginSuccess.postValue(true);
                            }
                        }
                );
            }
        });
        // Because the operation runs on a new thread, the callbacks use postValue rather than
        // setValue.
        loginOperation.executeInNewThread();
    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public MutableLiveData<TechnicalException> getLoginError() {
        return loginError;
    }
}
