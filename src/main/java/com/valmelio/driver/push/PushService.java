/*
 * Extends JPush's JCommonService without adding or overriding any behaviour.
 */
package com.valmelio.driver.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
