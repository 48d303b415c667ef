package com.sydenex.android.cep.myCoke.provider.address.comparator

import com.sydenex.android.cep.myCoke.model.Outlet

class AddressComparator : Comparator<Outlet> {
    override fun compare(outlet1: Outlet, outlet2: Outlet): Int {
        // The primary outlet sorts first, the rest by account name
        if (outlet1.isPrimary && !outlet2.isPrimary) {
            return -1
        }
        if (outlet2.isPrimary && !outlet1.isPrimary) {
            return 1
        }
        // When both or neither are primary, order by account name, ignoring case.
        return outlet1.accountName.compareTo(outlet2.accountName, true)
    }
}
