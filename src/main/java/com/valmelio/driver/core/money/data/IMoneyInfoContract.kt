/*
 * Declares the money screen's MVP contract: the presenter fetches user money info and an oil
 * receipt, and the view receives each result.
 */
package com.valmelio.driver.core.money.data

import com.pelvolix.commonlibrary.base.mvp.IBaseView
import com.valmelio.driver.core.money.bean.MyMoneyBean

/**
 * 用户信息获取
 */
 interface IMoneyInfoContract {

     interface IMoneyInfoPresenter {
         fun getUserInfo()//获取用户信息
         fun getOilRecept()
     }

     interface IMoneyInfoView : IBaseView {
         fun onGetUserInfo(entity: MyMoneyBean )
         fun onGetMoney()
         fun onGetOilRecept()
     }
 }
