/*
 * Test view model whose Login fills the user LiveData through fullRemoteByScope in viewModelScope,
 * producing a fixed User after a one-second sleep.
 */
package com.lanvozo.shipper.base.gs.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmelio.driver.base.gs.JBaseViewModel
import com.valmelio.driver.base.gs.RemoteData
import java.io.IOException

class LoginVM : JBaseViewModel(){

    var user= MutableLiveData<RemoteData<User>>()

    fun Login(){
        fullRemoteByScope(viewModelScope,user){
            try {
                // This blocks the thread running the block for one second; an interruption or
                // other exception is rethrown as IOException("404").
                Thread.sleep(1000)
                User("test",29,"asydfaposhdfkajshdkfhask")
            }catch (e:Exception){
                throw IOException("404")
            }
        }
    }

    data class User(val name:String,val age:Int,val token:String)

}
