package com.galnevex.businesssdk.webview.bridge.callback

/**
 * VIP 票据提供者接口
 * 
 * 用于获取 VIP 票据信息的外部提供者接口
 */
interface VipTicketProvider {
    
    /**
     * VIP 票据回调接口
     */
    interface VipTicketCallback {
        /**
         * 成功回调
         * @param ticket 票据字符串
         */
        fun onSuccess(ticket: String)
        
        /**
         * 失败回调
         * @param errorCode 错误码
         * @param errorMessage 错误信息
         */
        fun onError(errorCode: Int, errorMessage: String)
    }
    
    /**
     * 获取 VIP 票据信息
     * 
     * @param callback 回调接口
     */
    fun getVipTicket(callback: VipTicketCallback)
    
    /**
     * VIP 设备信息回调接口
     */
    interface VipDeviceInfoCallback {
        /**
         * 成功回调
         * @param deviceInfo 设备信息字符串
         */
        fun onSuccess(deviceInfo: String)
        
        /**
         * 失败回调
         * @param errorCode 错误码
         * @param errorMessage 错误信息
         */
        fun onError(errorCode: Int, errorMessage: String)
    }
    
    /**
     * 获取 VIP 设备信息
     * 
     * @param callback 回调接口
     */
    fun getVipDeviceInfo(callback: VipDeviceInfoCallback) {
        // 默认实现：返回空数据
        callback.onSuccess("{}")
    }
    
    /**
     * 第三方设备信息回调接口
     */
    interface ThirdDeviceInfoCallback {
        /**
         * 成功回调
         * @param deviceInfo 设备信息字符串
         */
        fun onSuccess(deviceInfo: String)
        
        /**
         * 失败回调
         * @param errorCode 错误码
         * @param errorMessage 错误信息
         */
        fun onError(errorCode: Int, errorMessage: String)
    }
    
    /**
     * 获取第三方设备信息
     * 
     * @param callback 回调接口
     */
    fun getThirdDeviceInfo(callback: ThirdDeviceInfoCallback) {
        // 默认实现：返回空数据
        callback.onSuccess("{}")
    }
    
    /**
     * VIP 权益领取结果回调
     * 
     * @param result 领取结果
     */
    fun onVipClaimResult(result: String)
}
