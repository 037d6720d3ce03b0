package com.galnevex.businesssdk.player.core.interceptor;

import android.text.TextUtils;

import com.galnevex.businesssdk.BusinessSDK;
import com.galnevex.businesssdk.db.entity.PlayRecordInfo;
import com.galnevex.businesssdk.player.entity.Playable;
import com.galnevex.businesssdk.player.playrecord.UploadRecordsManager;
import com.galnevex.businesssdk.utils.Logger;

/** Hook told when a track starts and when its listening time is to be saved. */
public interface PlayRecordable {
    void onRecordStart(Playable playable, boolean remote);

    /**
     * @param playTimeTotal seconds listened since the track started
     * @param progressSeconds position reached, in seconds
     * @param used true when the track's session is over (track change, completion, stop)
     */
    void onRecordSave(int playTimeTotal, int progressSeconds, boolean used);

    /**
     * Stores each listening session as a play record in the SDK database and, when a session is
     * over, has the records uploaded.
     */
    class DefaultPlayRecordable implements PlayRecordable {
        private static final String TAG = "PlayRecordable";
        private Playable current;
        private long startAt;

        @Override
        public void onRecordStart(Playable playable, boolean remote) {
            current = playable;
            startAt = System.currentTimeMillis();
        }

        @Override
        public void onRecordSave(int playTimeTotal, int progressSeconds, boolean used) {
            Playable playable = current;
            if (playable == null || TextUtils.isEmpty(playable.getId()) || playTimeTotal <= 0) {
                return;
            }
            try {
                PlayRecordInfo record = BusinessSDK.getInstance().getDatabaseManager().getPlayRecord(playable.getId());
                if (record != null && record.getStartAt() == startAt) {
                    BusinessSDK.getInstance().getDatabaseManager().updatePlayRecord(playable.getId(), progressSeconds, playTimeTotal);
                } else {
                    PlayRecordInfo info = new PlayRecordInfo();
                    info.setTrackId(playable.getId());
                    info.setAlbumId(playable.invalidAlbum() ? 0 : parseLong(playable.getAlbumId()));
                    info.setDuration(playable.getDuration());
                    info.setPlaySeconds(progressSeconds);
                    info.setPlayTimeTotal(playTimeTotal);
                    info.setStartAt(startAt);
                    BusinessSDK.getInstance().getDatabaseManager().insertPlayRecord(info);
                }
                if (used) {
                    UploadRecordsManager.getInstance().upload(true);
                    current = null;
                }
            } catch (Exception e) {
                Logger.e(TAG, "save play record failed", e);
            }
        }

        private static long parseLong(String value) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
