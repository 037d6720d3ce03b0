/*
 * Builder that collects popup placement settings. In create, it checks that the location, target
 * and content generator are set, builds a PopView on the target's context and fills it with the
 * generator's view. It also listens to the popup and clears the generator's PopView reference on
 * dismiss.
 */
package com.valmelio.driver.widget.popView

import android.view.View

class PopViewManager : OnPopListener{
    private val mPopViewConfig : PopViewConfig = PopViewConfig()
    private var generatorView : PopGeneratorView? = null

    /**
     * Defaults are no offset and not floating. Location and target have no default and must be set
     * before create.
     */
    init {
        mPopViewConfig.apply {
            offsetY = 0
            offsetX = 0
            viewIsFloating = false
        }
    }


    fun setPopLocation(popLocation: PopLocation): PopViewManager {
        mPopViewConfig.popLocation = popLocation
        return this
    }

    fun setTargetView(targetView: View): PopViewManager {
        mPopViewConfig.targetView = targetView
        return this
    }

    fun setIsFloating(isFloating: Boolean): PopViewManager {
        mPopViewConfig.viewIsFloating = isFloating
        return this
    }
    fun setOffset(offsetX: Int, offsetY: Int): PopViewManager {
        mPopViewConfig.apply {
            this.offsetX = offsetX
            this.offsetY = offsetY
        }
        return this
    }

    fun setPopAnyWhereGenerator(generatorView: PopGeneratorView): PopViewManager {
        this.generatorView = generatorView
        return this
    }



    /**
     * The checks run first, so a missing setting fails with a named NullPointerException rather
     * than at the !! calls below.
     */
    fun create(): PopView {
        checkPopViewConfig()
        checkPopAnyWhere()
        val popView = PopView(mPopViewConfig.targetView!!.context)
        popView.setConfig(mPopViewConfig)
        popView.setOnPopListener(this)
        // The generator gets the PopView as its parent, and it is given that PopView only after
        // its content is built.
        val generatorView = this.generatorView!!.generator(popView)
        this.generatorView!!.mPopView = popView
        popView.setContent(generatorView)
        return popView
    }

    private fun checkPopAnyWhere(){
        this.generatorView?: throw NullPointerException("generatorView must set")
    }

    private fun checkPopViewConfig(){
        mPopViewConfig.popLocation?: throw NullPointerException("popLocation must set")
        mPopViewConfig.targetView?: throw NullPointerException("targetView must set")
    }

    override fun onShow() {

    }

    override fun onDismiss() {
        generatorView!!.mPopView = null
    }


}
