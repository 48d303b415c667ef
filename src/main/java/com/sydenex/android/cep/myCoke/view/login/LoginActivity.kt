package com.sydenex.android.cep.myCoke.view.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.sydenex.android.cep.MCLoginActivityBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity

/**
 * Host of the mock sign-in (card number and password). The fragment sets the result
 * MC_LOGIN_UPDATE_USER_IN_DASHBOARD and finishes this activity once the mock user is stored.
 */
class LoginActivity : BaseActivity() {

    private var binding: MCLoginActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mc_activity_login)
        binding?.lifecycleOwner = this
        // A recreated activity keeps the fragment the framework restores.
        if (savedInstanceState == null) {
            binding?.fragmentContainer?.let { container ->
                supportFragmentManager.beginTransaction()
                    .replace(container.id, LoginFragment.newInstance(true))
                    .commit()
            }
        }
    }
}
