/*
 * Shows a dialog about a bank card problem, with buttons chosen by type. On creation it asks
 * BankCardListPresenter for the user's cards and then builds the view. The presenter answers
 * through onGetBankCardList, which keeps the first card in mCheckBankCard. In type 1, the retry
 * button checks the cached user with AuthorityDialog and opens AddBankActivity with that card. Any
 * other type shows a single button that leads to MyMoneyActivity. The loading and toast callbacks
 * of the view contract do nothing here.
 */
package com.valmelio.driver.core.money

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.pelvolix.commonlibrary.base.BaseActivity
import com.valmelio.driver.R
import com.valmelio.driver.core.bank.AddBankActivity
import com.valmelio.driver.core.bank.data.BankCardListPresenter
import com.valmelio.driver.core.bank.data.IBankCardListContract
import com.valmelio.driver.data.entity.BankCardEntity
import com.valmelio.driver.data.manager.AuthorityDialog
import com.valmelio.driver.data.manager.UserCacheManger

class ChangeBankCardDialog : Dialog, IBankCardListContract.IBankCardListView {
    private lateinit var view: View
    lateinit var mActivity: BaseActivity
    private lateinit var bankCardListPresenter :BankCardListPresenter
    lateinit var msg: String
    // 1: prompt to change the bank card, otherwise: withdrawal failed
    var type = 1
    /**
     * Holds the first card from the presenter's list, and stays null until a non-empty list
     * arrives. It is passed to AddBankActivity as it stands, so it can still be null if retry is
     * tapped before the list comes back.
     */
    var mCheckBankCard: BankCardEntity? = null

    constructor(context: BaseActivity, type: Int, msg: String) : super(context, R.style.Dialog) {
        this.type = type
        this.msg = msg
        this.mActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter takes this dialog as the view for its callbacks, together with the
        // activity. It must be built before getBankCardList is called.
        bankCardListPresenter = BankCardListPresenter(this,mActivity)
        // The chosen card is set in onGetBankCardList.
        bankCardListPresenter.getBankCardList()


        initView()
    }


    fun initView() {

        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent, so setContentView below supplies the layout
        // params: full width and wrapped height.
        view = inflater.inflate(R.layout.layout_dialog_change_bank_card, null, false)
        val content = view.findViewById<TextView>(R.id.tv_content)
        content.setText(msg)
        // Type 1 shows the cancel and retry pair and hides btn_cancal1. Every other value shows
        // only btn_cancal1.
        if (type == 1) {
            view.findViewById<View>(R.id.btn_cancel).setVisibility(View.VISIBLE)
            view.findViewById<View>(R.id.btn_retry).setVisibility(View.VISIBLE)
            view.findViewById<View>(R.id.btn_cancal1).setVisibility(View.GONE)
            view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
            view.findViewById<View>(R.id.btn_retry).setOnClickListener {
                // dismiss runs right after salfGet is called, whatever the authority check
                // returns, because it sits outside the callback.
                UserCacheManger.getInstance().salfGet { user ->
                    if (AuthorityDialog.authorityUserCanUse(mActivity, user)) {
                        AddBankActivity.start(context, mCheckBankCard)
                    }
                }
                dismiss()
            }
            (view.findViewById<View>(R.id.tv_title) as TextView).setText("提示")
            (view.findViewById<View>(R.id.btn_cancel) as Button).setText("稍后再说")
            (view.findViewById<View>(R.id.btn_retry) as Button).setText("去更换银行卡")
        } else {
            view.findViewById<View>(R.id.btn_cancel).setVisibility(View.GONE)
            view.findViewById<View>(R.id.btn_retry).setVisibility(View.GONE)
            view.findViewById<View>(R.id.btn_cancal1).setVisibility(View.VISIBLE)
            view.findViewById<View>(R.id.btn_cancal1).setOnClickListener {
                MyMoneyActivity.start(context,"0")
                dismiss()

            }
            (view.findViewById<View>(R.id.tv_title) as TextView).setText("发起提现失败")
        }
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    override fun showLoading() {

    }

    override fun showToast(msg: String?) {

    }

    override fun onGetBankCardList(bankEntities: MutableList<BankCardEntity?>?) {
        if(bankEntities!=null&&bankEntities.size>0){
            mCheckBankCard = bankEntities.get(0);
        }
    }

    override fun closeLoading() {

    }

}
