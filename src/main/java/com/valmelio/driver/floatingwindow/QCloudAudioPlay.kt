/*
 * Plays one audio buffer at a time through a lazily built QCloudMediaPlayer held in a process-wide
 * singleton. isPlayer gates playAudio, so a buffer that arrives while another is playing is
 * dropped. The player callback clears the flag when playback waits or fails, and then calls
 * release. release stops the player and asks FloatingNotificationManager to dismiss its
 * notification after a delay.
 */
package com.valmelio.driver.floatingwindow

import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudMediaPlayer
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError

class QCloudAudioPlay private constructor() {

    companion object{
        // 单例实例
        @Volatile
        private var instance: QCloudAudioPlay? = null

        /**
         * 获取单例实例
         */
        fun getInstance(): QCloudAudioPlay  {
            // Double-checked locking: once the instance exists, the outer read skips the lock. The
            // second check inside synchronized stops two racing threads from each building an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: QCloudAudioPlay().also { instance = it }
            }
        }
    }

    //当前是否正在播放
    var isPlayer = false
    private val mediaPlayer: QCloudMediaPlayer by lazy {
        QCloudMediaPlayer(object : QCloudPlayerCallback {
            override fun onTTSPlayStart() {
                isPlayer = true
            }
            override fun onTTSPlayPause() {
            }

            override fun onTTSPlayResume() {
            }

            override fun onTTSPlayStop() {
            }

            // Clearing the flag and releasing here lets the next playAudio call through again.
            override fun onTTSPlayWait() {
                isPlayer = false
                release()
            }

            override fun onTTSPlayError(error: QPlayerError?) {
                isPlayer = false
                release()
            }

            override fun onTTSPlayNext(text: String?, utteranceId: String?) {
            }

            override fun onTTSPlayProgress(currentWord: String?, currentIndex: Int) {
            }

        })
    }

    fun playAudio(audioByte: ByteArray?) {
        // Only a non-null, zero-length array returns early here.
        if(audioByte!=null&&audioByte.size==0)return
        if(isPlayer){
            return
        }
        // The flag is set before enqueue, so a second call made before onTTSPlayStart fires is
        // already rejected.
        this.isPlayer = true
        mediaPlayer.enqueue(audioByte,"","")
    }

    fun stop(){
        this.isPlayer = false
        mediaPlayer.StopPlay()
    }


    fun pause(){
        mediaPlayer.PausePlay()
    }

    fun resume(){
        mediaPlayer.ResumePlay()
    }

    fun release(){
        this.isPlayer = false
        mediaPlayer.StopPlay()
        FloatingNotificationManager.getInstance().dismissNotificationDelayed()
    }

}
