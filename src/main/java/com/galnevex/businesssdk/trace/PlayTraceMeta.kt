package com.galnevex.businesssdk.trace

/**
 * 播放业务专用 metaId。
 */
object PlayTraceMeta {

    /** 启动播放 */
    const val START_PLAY = 71865

    /** 结束播放 */
    const val END_PLAY = 71864
}
