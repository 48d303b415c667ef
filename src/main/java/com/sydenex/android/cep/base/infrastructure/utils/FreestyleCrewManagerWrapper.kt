package com.sydenex.android.cep.base.infrastructure.utils
