/*
 * Bridges the activity and the repository: requestBlackList runs the repository fetch inside
 * viewModelScope through fullRemoteByScope, and the result lands in blackList, the LiveData the
 * activity observes.
 */
package com.valmelio.driver.core.blacklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import com.valmelio.driver.data.entity.BlackListItem

class BlackListVM : JBaseViewModel() {
    val isSearch = MutableLiveData<Boolean>(false)
    val blackList = MutableLiveData<RemoteData<List<BlackListItem>>>()
    /**
     * Created on the first request, not when the ViewModel is built.
     */
    private val blackListDepository: BlackListDepository by lazy { BlackListDepository() }
    fun requestBlackList(params: Map<String, Any>) {
        viewModelScope.fullRemoteByScope(blackList) { blackListDepository.getBlackList(params) }
    }
}
