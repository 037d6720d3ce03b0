/*
 * Small helpers over a Track list: finding a track's index by data id, and joining all data ids
 * into a comma-separated string.
 */
package com.galnevex.businesssdk.player.util;

import com.galnevex.businesssdk.network.bean.track.Track;

import java.util.List;

public class TrackUtils {
    private static final String TAG = "TrackUtils";

    /**
     * Returns 0 for a null or empty list and when no track matches, so 0 is both the first index
     * and the not-found result; among duplicate ids the first match wins.
     */
    public static int getPositionByTrackId(List<Track> trackList, long trackId) {
        int position = 0;
        if (CommonUtils.isNullOrEmpty(trackList)) {
            return position;
        }

        for (int index = 0; index < trackList.size(); index++) {
            Track track = trackList.get(index);
            if (track != null && track.getDataId() == trackId) {
                position = index;
                break;
            }
        }
        return position;
    }

    public static String getTrackIds(List<Track> trackList) {
        if ((trackList != null) && (!trackList.isEmpty())) {
            StringBuilder ids = new StringBuilder();
            for (Track track : trackList) {
                ids.append(track.getDataId()).append(",");
            }
            // Drops the trailing comma: ids 5 and 9 build "5,9," and return "5,9".
            if (ids.length() > 1) {
                return ids.substring(0, ids.length() - 1);
            }
        }
        return "";
    }

    public static final String KEY_SELECT_RECOMMEND_TAB_NAME = "key_select_recommend_tab_name";
    public static final String KEY_SELECT_RECOMMEND_TAB_ID = "key_select_recommend_tab_id";
}
